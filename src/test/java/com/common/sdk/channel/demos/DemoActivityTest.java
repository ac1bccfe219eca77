/*
 * Checks that launching the demo activity runs the application's init and that the game receives
 * onInitSuccess, which shows up as the latest toast right after setup.
 */
package com.common.sdk.channel.demos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.sdk.channel.vivo.VivoApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The start: the demo comes up through VivoApplication and VivoSDK.mInit. */
public class DemoActivityTest extends DemoTest {

    @Test
    public void launchInitialisesVivoAndTellsTheGame() {
        assertTrue(((VivoApplication) activity.getApplication()).isDoInit());
        assertEquals("onInitSuccess", ShadowToast.getTextOfLatestToast());
    }
}
