/*
 * Contract for an ad analytics reporter. SDKApplication calls getPkg, overWritePkg and initAds at
 * startup; the login, register, role, pay and lifecycle hooks report the matching game events.
 */
package com.brilerix.fxcenter.core.sdk.ads;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public interface IAds {
    String getPkg(Context context);

    void initAds(Context context, String pkgId, String cVer, String gver, Map<String, String> map, boolean isDebugMode);

    void onEvLogin(Activity act, String s, String method);

    void onEvActive(Activity act);

    void onEvPause(Activity act);

    void onEvPay(Activity activity, String orderId, String name, String code, String fee);

    void onEvPayNoReport(Activity activity, String orderId, String name, String code, String fee);

    void onEvRegister(Activity act, String method, String pkgId);

    void onEvResume(Activity act);

    void onExit(Activity act);

    /**
     * Returning true makes SDKApplication use getPkg's answer instead of the pkgId meta-data.
     */
    boolean overWritePkg();

    void onRoleCreate(Activity activity, String roleId, String nickName);
}
