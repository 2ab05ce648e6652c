package com.bytedance.applog;

import android.content.Context;

import java.util.Map;

/** Stand-in for ByteDance's analytics (a remote service): keeps the config it is started with. */
public class AppLog {
    public static InitConfig config;

    public static void init(Context context, InitConfig initConfig, Map<String, String> packConfig) {
        config = initConfig;
    }

    public static void setEncryptAndCompress(boolean enable) {
    }
}
