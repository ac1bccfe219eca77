package com.common.sdk.channel.demos;

import static org.junit.Assert.fail;

import android.os.Looper;

import com.common.sdk.backend.LoginServer;
import com.common.sdk.m.model.MConfigManager;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Launches the demo as its user does; answers arrive on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class DemoTest {

    DemoActivity activity;
    private HttpServer server;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(DemoActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    void startLoginServer() throws IOException {
        server = LoginServer.start(MConfigManager.getHost(activity));
    }

    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickDialog(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    /** The latest toast, once it starts with prefix; waits at most ten seconds. */
    static String awaitToast(String prefix) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle();
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && toast.startsWith(prefix)) return toast;
        }
        fail("no toast " + prefix + ", latest: " + ShadowToast.getTextOfLatestToast());
        return null;
    }
}
