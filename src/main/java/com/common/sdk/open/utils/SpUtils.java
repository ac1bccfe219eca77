/*
 * Reads and writes string values in a named private shared-preferences file.
 */
package com.common.sdk.open.utils;

import android.content.Context;

public class SpUtils {

    public static String get(Context context, String file, String key, String defaultValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void put(Context context, String file, String key, String value) {
        // apply writes to disk in the background, but get sees the new value at once.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
