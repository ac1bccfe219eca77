/*
 * Thin wrappers over android.util.Log at the debug and info levels, with no debug-flag check.
 */
package com.common.sdk.m.confuse.log;

import android.util.Log;

public class Logger {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
