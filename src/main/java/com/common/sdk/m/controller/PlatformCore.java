/*
 * Base class for a channel. The game calls its m-prefixed methods; here they do nothing except
 * mInit, which stores the application context, and channels override them. Answers go to the game
 * through the PlatformCallBack set by setPlatformCallBack, and the handleLoginAndSwitch methods
 * send one answer to either the login or the switch callback according to a flag. mLoginSuccess
 * needs appContext, so mInit must run before it.
 */
package com.common.sdk.m.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.common.sdk.m.interfaces.MLoginCallback;
import com.common.sdk.m.interfaces.PlatformCallBack;
import com.common.sdk.m.model.MConfigManager;
import com.common.sdk.m.model.constant.MsdkConstant;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.SpUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** The calls a game makes; each channel overrides them. */
public class PlatformCore {

    private PlatformCallBack platformCallBack;

    /**
     * The application context rather than the activity, so holding it does not tie this object to
     * one activity; null until mInit runs.
     */
    private Context appContext;

    private String platformPayData;

    public void mInit(Context context) {
        appContext = context.getApplicationContext();
    }

    public void mUserLogin(Context context) {
    }

    public void mUserLogout(Context context) {
    }

    public void mUserSwitch(Context context) {
    }

    public void mUserPay(Context context, HashMap<String, String> params) {
    }

    public void mExitGame(Context context) {
    }

    public void mRoleCreate(HashMap<String, String> roleInfo) {
    }

    public void mRoleEnterGame(HashMap<String, String> roleInfo) {
    }

    public void mRoleUpgrade(HashMap<String, String> roleInfo) {
    }

    public void mRoleUpdate(HashMap<String, String> roleInfo) {
    }

    public void setPlatformCallBack(PlatformCallBack platformCallBack) {
        this.platformCallBack = platformCallBack;
    }

    public PlatformCallBack getPlatformCallBack() {
        return platformCallBack;
    }

    public void sendLog(String msg) {
        OUtils.log(msg);
    }

    public void runOnUiThread(Context context, Runnable runnable) {
        // Posting to a handler on the main looper runs the runnable later on the UI thread, even
        // when the caller is already on that thread.
        new Handler(context.getMainLooper()).post(runnable);
    }

    public static String mapToJson(HashMap<String, String> map) {
        // For example, a map holding role_id r1 gives {"role_id":"r1"}.
        return new JSONObject(map).toString();
    }

    /** Reads the backend's login answer: code 200 saves the token and hands on its data. */
    public void mLoginSuccess(String result, MLoginCallback callback) {
        try {
            JSONObject json = new JSONObject(result);
            // optInt gives 0 when code is missing or not a number, so such a reply also fails,
            // with the msg text, which is empty when msg is absent.
            if (json.optInt("code") != 200) {
                callback.onFail(json.optString("msg"));
                return;
            }
            // getJSONObject throws when data is missing; the catch turns that into onFail with the
            // exception's message.
            JSONObject data = json.getJSONObject("data");
            Bundle bundle = new Bundle();
            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Each value is stored as a string, so numbers and nested objects reach the Bundle
                // in their text form.
                bundle.putString(key, data.optString(key));
            }
            // A missing token is stored as an empty string; MConfigManager.getUserToken reads this
            // entry back.
            SpUtils.put(appContext, MConfigManager.SP_FILE, MConfigManager.SP_USER_TOKEN, data.optString("token"));
            callback.onSuccess(bundle);
        } catch (JSONException e) {
            callback.onFail(e.getMessage());
        }
    }

    public void postEventPlatformLoginSuccess() {
        sendLog("platform login success");
    }

    public void handleLoginAndSwitchCallbackBundle(boolean isSwitch, Bundle bundle) {
        if (isSwitch) {
            platformCallBack.onSwitchSuccess(bundle);
        } else {
            platformCallBack.onLoginSuccess(bundle);
        }
    }

    public void handleLoginAndSwitchCallbackFail(boolean isSwitch, String msg) {
        if (isSwitch) {
            platformCallBack.onSwitchFail(msg);
        } else {
            platformCallBack.onLoginFail(msg);
        }
    }

    public void handleLoginAndSwitchCallbackCancel(boolean isSwitch) {
        handleLoginAndSwitchCallbackFail(isSwitch, MsdkConstant.CALLBACK_LOGIN_CANCEL);
    }

    public void setPlatformPayData(String platformPayData) {
        this.platformPayData = platformPayData;
    }
}
