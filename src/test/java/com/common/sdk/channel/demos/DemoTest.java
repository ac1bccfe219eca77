/*
 * Base class for the demo's Robolectric tests. Each test gets a freshly launched DemoActivity and
 * may start a local login server at the manifest's sdk_host, which is stopped afterwards. HTTP
 * answers and channel callbacks are posted to the main looper, so the helpers idle that looper,
 * click a button on the latest alert dialog, and poll until a condition holds or a toast prefix
 * appears.
 */
package com.common.sdk.channel.demos;

import static org.junit.Assert.fail;

import android.os.Looper;

import com.common.sdk.backend.LoginServer;
import com.common.sdk.m.model.MConfigManager;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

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
        // server is null in tests that never call startLoginServer.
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

    /** Idles the main looper until done holds, ten seconds at most. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Each pass idles the looper and then sleeps 10 ms, so work posted from background threads
        // gets a chance to run; after 10000 ms the test fails and names the latest toast.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) fail("no answer; latest toast: " + ShadowToast.getTextOfLatestToast());
            idle();
        }
    }

    static String awaitToast(String prefix) throws InterruptedException {
        // String.valueOf turns a missing toast into the text null, so the check does not throw
        // before the first toast.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(prefix));
        return ShadowToast.getTextOfLatestToast();
    }
}
