package com.bytedance.hume.readapk;

import android.content.Context;

/** Stand-in for ByteDance's channel reader: returns the channel a caller set, none by default. */
public class HumeSDK {
    public static String channel;

    public static String getChannel(Context context) {
        return channel;
    }
}
