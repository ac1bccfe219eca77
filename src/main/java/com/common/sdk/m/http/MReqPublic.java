/*
 * Builds requests to the backend through HttpClient. requestFree sends any method with no loading
 * dialog, and mLogin posts login data.
 */
package com.common.sdk.m.http;

import android.content.Context;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.framework.http.HttpClient;
import com.common.sdk.framework.http.RequestParams;
import com.common.sdk.m.model.MConfigManager;

import java.util.HashMap;

public class MReqPublic {

    public static final String LOGIN_PATH = "/login";

    public static void requestFree(Context context, String method, String url, HashMap params, HttpCallBack callBack) {
        new HttpClient(context).request(method, new RequestParams(url, params, false, null), callBack);
    }

    /** Posts the channel's login data, with the game's id and pid, to the backend's login path. */
    public static void mLogin(Context context, String data, HttpCallBack callBack, boolean showLoading) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("data", data);
        // The game id and pid are read from the manifest meta-data on every call.
        params.put("game_id", MConfigManager.getGameId(context));
        params.put("game_pid", MConfigManager.getGamePid(context));
        new HttpClient(context).post2(new RequestParams(MConfigManager.getHost(context) + LOGIN_PATH, params,
                showLoading, null), callBack);
    }
}
