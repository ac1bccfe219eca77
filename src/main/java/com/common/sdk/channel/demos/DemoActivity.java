/*
 * A test activity that plays the game's part. It registers itself as the PlatformCallBack of a
 * VivoSDK and starts that SDK in onCreate. Each callback then becomes a log line and a short
 * toast, so tests can read the latest toast to see which answer arrived and with what message or
 * bundle.
 */
package com.common.sdk.channel.demos;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.common.sdk.channel.vivo.VivoSDK;
import com.common.sdk.m.interfaces.PlatformCallBack;

/** The demo game: starts the vivo channel and shows each answer it gets. */
public class DemoActivity extends Activity implements PlatformCallBack {

    private static final String TAG = "DemoActivity";

    /**
     * Package-private so tests can drive login, pay, exit and role calls on the same instance the
     * activity set up.
     */
    final VivoSDK sdk = new VivoSDK();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is set before mInit, so any answer mInit gives already has a receiver.
        sdk.setPlatformCallBack(this);
        sdk.mInit(this);
    }

    private void show(String text) {
        Log.i(TAG, text);
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitSuccess() {
        show("onInitSuccess");
    }

    @Override
    public void onInitFail(String msg) {
        show("onInitFail: " + msg);
    }

    @Override
    public void onLoginSuccess(Bundle bundle) {
        show("onLoginSuccess: " + bundle);
    }

    @Override
    public void onLoginFail(String msg) {
        show("onLoginFail: " + msg);
    }

    @Override
    public void onSwitchSuccess(Bundle bundle) {
        show("onSwitchSuccess: " + bundle);
    }

    @Override
    public void onSwitchFail(String msg) {
        show("onSwitchFail: " + msg);
    }

    @Override
    public void onLogoutSuccess() {
        show("onLogoutSuccess");
    }

    @Override
    public void onPayFail(String msg) {
        show("onPayFail: " + msg);
    }

    @Override
    public void onExitGameSuccess() {
        show("onExitGameSuccess");
    }

    @Override
    public void onExitGameFail() {
        show("onExitGameFail");
    }
}
