/*
 * Debug logging that prints only while Constants.isDebug is true.
 */
package com.common.sdk.open.utils;

import android.util.Log;

public class OUtils {

    private static final String TAG = "OUtils";

    public static void log(String msg) {
        if (Constants.isDebug) Log.d(TAG, msg);
    }
}
