/*
 * Copies the app's manifest meta-data into a map of strings, which SDKApplication uses as the SDK
 * config. String.valueOf turns numbers and booleans into text, and a failed package lookup leaves
 * the map empty.
 */
package com.brilerix.fxcenter.pack;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.brilerix.fxcenter.core.sdk.SDKApplication;

import java.util.HashMap;
import java.util.Map;

public class PackUtils {

    public static Map<String, String> getConfig() {
        Map<String, String> config = new HashMap<>();
        // Needs SDKApplication's instance to be set already; onCreate sets it before calling this
        // method.
        SDKApplication app = SDKApplication.getInstance();
        try {
            Bundle metaData = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            for (String key : metaData.keySet()) {
                config.put(key, String.valueOf(metaData.get(key)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return config;
    }
}
