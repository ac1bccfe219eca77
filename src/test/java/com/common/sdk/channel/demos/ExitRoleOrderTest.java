/*
 * Tests exit, role reports and missed orders against VivoUnionSDK. The exit dialog's two buttons
 * lead to onExitGameFail or onExitGameSuccess, and a role report reaches the channel with its five
 * fields. A paid order stays in the missed-order list until it is reported complete with its own
 * transaction number.
 */
package com.common.sdk.channel.demos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.common.sdk.channel.vivo.util.VivoUtils;
import com.common.sdk.m.model.constant.MsdkConstant;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

/** Exit, role reports and missed orders, through vivo's stand-in. */
public class ExitRoleOrderTest extends DemoTest {

    @Test
    public void exitCancelledThenConfirmed() throws Exception {
        activity.sdk.mExitGame(activity);
        // The negative button cancels the exit, so the same activity can ask a second time.
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        awaitToast("onExitGameFail");

        activity.sdk.mExitGame(activity);
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        awaitToast("onExitGameSuccess");
        // Confirming the exit finishes the activity as well as telling the game.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void roleReportReachesVivo() {
        HashMap<String, String> role = new HashMap<String, String>();
        role.put(MsdkConstant.SUBMIT_ROLE_ID, "r1");
        role.put(MsdkConstant.SUBMIT_ROLE_LEVEL, "10");
        role.put(MsdkConstant.SUBMIT_ROLE_NAME, "Hero");
        role.put(MsdkConstant.SUBMIT_SERVER_ID, "s1");
        role.put(MsdkConstant.SUBMIT_SERVER_NAME, "Zone 1");
        activity.sdk.mRoleUpgrade(role);

        // The role info's text joins id, level, name, server id and server name with |, in that
        // order.
        assertEquals("r1|10|Hero|s1|Zone 1", VivoUnionSDK.getLastRoleInfo().toString());
    }

    @Test
    public void paidOrderIsMissedUntilReportedComplete() {
        final List<OrderResultInfo> missed = new ArrayList<OrderResultInfo>();
        VivoUnionSDK.registerMissOrderEventHandler(activity, new MissOrderEventHandler() {
            @Override
            public void process(List<OrderResultInfo> orders) {
                missed.clear();
                missed.addAll(orders);
            }
        });
        // A first query records how many orders are already missed, so the later counts are
        // measured from that number.
        VivoUnionSDK.queryMissOrderResult("");
        int before = missed.size();
        // The next payment is given result 0, after which the missed list is expected to hold one
        // more order.
        VivoUnionSDK.setNextPayResult(0);
        activity.sdk.mUserPay(activity, PayTest.order(PayTest.ORDER));
        idle();
        VivoUnionSDK.queryMissOrderResult("");
        assertEquals(before + 1, missed.size());

        // An empty transaction number matches no order, so the count does not change.
        VivoUtils.reportOrderComplete("", false);
        VivoUnionSDK.queryMissOrderResult("");
        assertEquals(before + 1, missed.size());
        VivoUtils.reportOrderComplete(missed.get(before).getTransNo(), false);
        VivoUnionSDK.queryMissOrderResult("");
        assertEquals(before, missed.size());
    }
}
