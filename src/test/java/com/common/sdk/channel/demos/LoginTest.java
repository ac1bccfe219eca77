/*
 * Tests account flows from start to finish. The positive button of the channel's sign-in dialog
 * leads through the login server to onLoginSuccess with the saved token, and the negative button
 * fails with the cancel message. With no server running, the login fails with a connection error.
 */
package com.common.sdk.channel.demos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.common.sdk.m.model.MConfigManager;
import com.common.sdk.m.model.constant.MsdkConstant;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;

/** Login, switch and logout, from vivo's account UI through the login server to the game. */
public class LoginTest extends DemoTest {

    @Test
    public void loginReachesTheGameWithTheServersToken() throws Exception {
        startLoginServer();
        activity.sdk.mUserLogin(activity);
        clickDialog(AlertDialog.BUTTON_POSITIVE);

        String toast = awaitToast("onLoginSuccess");
        String token = MConfigManager.getUserToken(activity);
        assertFalse(token.isEmpty());
        // The toast prints the Bundle, so its text must hold the saved token and a uid entry.
        assertTrue(toast, toast.contains("token=" + token) && toast.contains("uid="));
    }

    @Test
    public void switchSignsInAgainAndTellsTheGameASwitch() throws Exception {
        startLoginServer();
        activity.sdk.mUserSwitch(activity);
        // After mUserSwitch, a sign-in started by VivoUnionSDK.login is reported to the game as a
        // switch, not as a login.
        VivoUnionSDK.login(activity);
        clickDialog(AlertDialog.BUTTON_POSITIVE);

        assertTrue(awaitToast("onSwitch").startsWith("onSwitchSuccess: "));
    }

    @Test
    public void logoutInVivosUiReachesTheGame() throws Exception {
        VivoUnionSDK.logout();

        awaitToast("onLogoutSuccess");
    }

    @Test
    public void cancelledSignInAndServerDownFailTheLogin() throws Exception {
        activity.sdk.mUserLogin(activity);
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("onLoginFail: " + MsdkConstant.CALLBACK_LOGIN_CANCEL, awaitToast("onLogin"));

        // No server was started in this test, so the second sign-in's post cannot connect.
        activity.sdk.mUserLogin(activity);
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        awaitToast("onLoginFail: java.net.ConnectException");
    }
}
