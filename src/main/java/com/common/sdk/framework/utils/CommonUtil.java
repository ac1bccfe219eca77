/*
 * Loads a java.util.Properties file from the app's assets folder.
 */
package com.common.sdk.framework.utils;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

public class CommonUtil {

    /** The properties of assets/name, or null when they can't be read. */
    public static Properties readPropertites(Context context, String name) {
        try {
            InputStream in = context.getAssets().open(name);
            try {
                Properties properties = new Properties();
                properties.load(in);
                return properties;
            } finally {
                // Closed in finally, so a failed load still releases the stream; the outer catch
                // then returns null for that failure or for a missing asset.
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
