/*
 * Base for a channel SDK: it keeps the packed config for subclasses and declares the init, login,
 * pay and exit calls that each channel must supply.
 */
package com.brilerix.fxcenter.core.open;

import android.app.Activity;

import java.util.HashMap;

public abstract class OpenSDK {
    protected final OpenBean configInfo;

    public OpenSDK(OpenBean configInfo) {
        this.configInfo = configInfo;
    }

    public abstract void init(Activity act);

    public abstract void login(Activity act);

    public abstract void pay(Activity act, HashMap<String, String> payInfo);

    public abstract void exitGame(Activity act);
}
