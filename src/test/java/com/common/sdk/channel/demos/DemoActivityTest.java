package com.common.sdk.channel.demos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.sdk.channel.vivo.VivoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start: the demo comes up through VivoApplication and VivoSDK.mInit. */
@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {

    @Test
    public void launchInitialisesVivoAndTellsTheGame() {
        DemoActivity activity = Robolectric.buildActivity(DemoActivity.class).setup().get();

        assertTrue(((VivoApplication) activity.getApplication()).isDoInit());
        assertEquals("onInitSuccess", ShadowToast.getTextOfLatestToast());
    }
}
