package com.bytedance.applog;

/** Stand-in for ByteDance's analytics: AppLog's settings; only the ids are kept. */
public class InitConfig {
    public final String appId;
    public final String channel;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    /**
     * Each setter here drops its argument, while the real InitConfig keeps the setting.
     */
    public void setUriConfig(int uriConfig) {
    }

    public void setEnablePlay(boolean enablePlay) {
    }

    public void setAutoTrackEnabled(boolean autoTrackEnabled) {
    }

    public void setLogEnable(boolean logEnable) {
    }

    public void setLogger(ILogger logger) {
    }
}
