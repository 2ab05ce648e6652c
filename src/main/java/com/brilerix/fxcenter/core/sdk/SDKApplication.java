/*
 * Application entry point that sets up xUtils, reads the manifest meta-data into the shared
 * OpenBean and starts the ad analytics before any activity runs. The static getters serve the rest
 * of the code and return null until onCreate has run.
 */
package com.brilerix.fxcenter.core.sdk;

import android.app.Application;

import com.brilerix.fxcenter.core.open.OpenBean;
import com.brilerix.fxcenter.core.sdk.ads.AdsManager;
import com.brilerix.fxcenter.core.sdk.ads.IAds;
import com.brilerix.fxcenter.pack.PackUtils;
import com.eldavo.rxdt.mi.BuildConfig;

import org.xutils.x;

import java.util.Map;

public class SDKApplication extends Application {
    private static SDKApplication instance;
    private static OpenBean sdkConfig;

    public static SDKApplication getInstance() {
        return instance;
    }

    public static OpenBean getSdkConfig() {
        return sdkConfig;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance must be set before PackUtils.getConfig runs, because getConfig reaches the
        // package manager through getInstance.
        instance = this;
        x.Ext.init(this);
        Map<String, String> config = PackUtils.getConfig();
        sdkConfig = new OpenBean(config);
        IAds ads = AdsManager.create();
        // When the ads object reports that it overrides the package, its getPkg answer is used;
        // otherwise the pkgId meta-data is used.
        String pkgId = ads.overWritePkg() ? ads.getPkg(this) : sdkConfig.getPkgId();
        ads.initAds(this, pkgId, String.valueOf(BuildConfig.VERSION_CODE), BuildConfig.VERSION_NAME, config, BuildConfig.DEBUG);
    }
}
