/*
 * Writes a debug-level message to the Android log under the given tag.
 */
package com.brilerix.fxcenter.pack;

import android.util.Log;

public class PackLogger {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
