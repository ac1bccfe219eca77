/*
 * Reads game settings from the application meta-data in the manifest, and the saved login token
 * from the msdk shared-preferences file.
 */
package com.common.sdk.m.model;

import android.content.Context;
import android.content.pm.PackageManager;

import com.common.sdk.open.utils.SpUtils;

public class MConfigManager {

    public static final String SP_FILE = "msdk";
    public static final String SP_USER_TOKEN = "user_token";

    public static String getGameId(Context context) {
        return getMetaData(context, "game_id");
    }

    public static String getGamePid(Context context) {
        return getMetaData(context, "game_pid");
    }

    /** The backend's address, such as http://host:port. */
    public static String getHost(Context context) {
        return getMetaData(context, "sdk_host");
    }

    /** The token that the last login saved. */
    public static String getUserToken(Context context) {
        // Returns an empty string until a login has saved a token.
        return SpUtils.get(context, SP_FILE, SP_USER_TOKEN, "");
    }

    private static String getMetaData(Context context, String name) {
        try {
            // String.valueOf turns a missing key's null into the text null and a number entry into
            // its decimal text; a package that cannot be found gives an empty string.
            return String.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get(name));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
