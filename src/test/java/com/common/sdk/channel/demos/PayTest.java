/*
 * Drives the demo activity's SDK pay call and checks the toasts that its callbacks show. The pay
 * result comes from VivoUnionSDK.payV2, which answers -2 unless setNextPayResult chose the next
 * code. The last test calls the vivo signing helper directly.
 */
package com.common.sdk.channel.demos;

import static org.junit.Assert.assertEquals;

import com.common.sdk.channel.vivo.util.VivoSignUtils;
import com.common.sdk.m.model.constant.MsdkConstant;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Pay: the order goes signed to vivo's stand-in, and its answer reaches the game. */
public class PayTest extends DemoTest {

    static final String ORDER = "{\"\":{\"\":\"6.00\"}}";

    /**
     * Builds a fresh map holding the given order data and a fixed role id and server name.
     */
    static HashMap<String, String> order(String cchData) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(MsdkConstant.PAY_ORDER_CCH_DATA, cchData);
        params.put(MsdkConstant.PAY_ROLE_ID, "r1");
        params.put(MsdkConstant.PAY_SERVER_NAME, "s1");
        return params;
    }

    @Test
    public void unpaidAndCancelledOrdersFailThePay() throws Exception {
        // No result was set, so payV2 answers -2, which the game should get as CALLBACK_PAY_FAIL.
        activity.sdk.mUserPay(activity, order(ORDER));
        assertEquals("onPayFail: " + MsdkConstant.CALLBACK_PAY_FAIL, awaitToast("onPayFail"));

        // The code applies only to the next payV2 call, which resets it to -2.
        VivoUnionSDK.setNextPayResult(-1);
        activity.sdk.mUserPay(activity, order(ORDER));
        awaitToast("onPayFail: " + MsdkConstant.CALLBACK_PAY_CANCEL);
    }

    @Test
    public void emptyOrderDataTellsNothingAndBrokenJsonFails() throws Exception {
        activity.sdk.mUserPay(activity, order(""));
        // The latest toast is still the init one, so paying with empty data showed nothing.
        idle();
        assertEquals("onInitSuccess", ShadowToast.getTextOfLatestToast());

        activity.sdk.mUserPay(activity, order("{"));
        assertEquals("onPayFail: ", awaitToast("onPayFail"));
    }

    @Test
    public void signatureSortsNonEmptyEntriesAndAppendsTheKeysMd5() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("b", "2");
        // The empty value is left out and the keys come out sorted, so the signed string is the
        // one that the comment below hashes.
        params.put("c", "");
        params.put("a", "1");
        // md5("a=1&b=2&" + md5("key"))
        assertEquals("885334e2c7832f5641612d28f75a0fba", VivoSignUtils.getVivoSign(params, "key"));
    }
}
