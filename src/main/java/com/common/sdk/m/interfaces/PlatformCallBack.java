/*
 * Callbacks a channel uses to tell the game how init, login, switch, logout, pay and exit ended;
 * pay has only a failure method.
 */
package com.common.sdk.m.interfaces;

import android.os.Bundle;

/** The game's callback. */
public interface PlatformCallBack {

    void onInitSuccess();

    void onInitFail(String msg);

    void onLoginSuccess(Bundle bundle);

    void onLoginFail(String msg);

    void onSwitchSuccess(Bundle bundle);

    void onSwitchFail(String msg);

    void onLogoutSuccess();

    void onPayFail(String msg);

    void onExitGameSuccess();

    void onExitGameFail();
}
