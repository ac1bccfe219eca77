/*
 * Stand-in for vivo's union SDK, which can't be had here: sign-in and billing are not rebuilt.
 * Its login and exit are plain dialogs; payV2 answers unpaid unless a test sets the result; paid
 * orders stay unreported for their uid until reportOrderComplete, and queryMissOrderResult hands
 * them to the registered handler.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class VivoUnionSDK {

    /** What payV2 answers when no test set a result: a failure. */
    public static final int PAY_RESULT_FAILED = -2;

    private static final String LOCAL_USER = "vivo_player";
    private static final String LOCAL_UID = "vivo_local_1";

    private static String appId;
    private static VivoAccountCallback accountCallback;
    private static MissOrderEventHandler missOrderEventHandler;
    private static VivoRoleInfo lastRoleInfo;
    private static int nextPayResult = PAY_RESULT_FAILED;
    private static final Map<String, List<OrderResultInfo>> unreportedOrders = new HashMap<String, List<OrderResultInfo>>();

    public static void initSdk(Context context, String id, boolean debug) {
        appId = id;
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderEventHandler = handler;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /** vivo's sign-in: a dialog that signs the local account in, or is cancelled. */
    public static void login(Activity activity) {
        ask(activity, "Sign in to vivo as " + LOCAL_USER + "?", "Sign in",
                () -> accountCallback.onVivoAccountLogin(LOCAL_USER, LOCAL_UID, UUID.randomUUID().toString()),
                () -> accountCallback.onVivoAccountLoginCancel());
    }

    /** vivo's account UI: the player logs out. */
    public static void logout() {
        accountCallback.onVivoAccountLogout(0);
    }

    public static void getChannelInfo(ChannelInfoCallback callback) {
        callback.onReadResult("vivo:" + appId);
    }

    /** Answers unpaid; only a test's own setNextPayResult changes the next answer. */
    public static void setNextPayResult(int resultCode) {
        nextPayResult = resultCode;
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        int resultCode = nextPayResult;
        nextPayResult = PAY_RESULT_FAILED;
        OrderResultInfo result = new OrderResultInfo(UUID.randomUUID().toString(), payInfo.getCpOrderNo());
        if (resultCode == 0) {
            if (!unreportedOrders.containsKey(payInfo.getExtUid())) {
                unreportedOrders.put(payInfo.getExtUid(), new ArrayList<OrderResultInfo>());
            }
            unreportedOrders.get(payInfo.getExtUid()).add(result);
        }
        callback.onVivoPayResult(resultCode, result);
    }

    /** Hands the miss-order handler the uid's paid orders not yet reported complete. */
    public static void queryMissOrderResult(String uid) {
        List<OrderResultInfo> held = unreportedOrders.get(uid);
        missOrderEventHandler.process(held == null ? new ArrayList<OrderResultInfo>() : new ArrayList<OrderResultInfo>(held));
    }

    public static void reportOrderComplete(List<String> transNos, boolean isReOrder) {
        for (List<OrderResultInfo> orders : unreportedOrders.values()) {
            for (Iterator<OrderResultInfo> it = orders.iterator(); it.hasNext(); ) {
                if (transNos.contains(it.next().getTransNo())) it.remove();
            }
        }
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        lastRoleInfo = roleInfo;
    }

    public static VivoRoleInfo getLastRoleInfo() {
        return lastRoleInfo;
    }

    /** vivo's exit dialog: confirm or cancel. */
    public static void exit(Activity activity, VivoExitCallback callback) {
        ask(activity, "Exit the game?", "Exit", () -> callback.onExitConfirm(), () -> callback.onExitCancel());
    }

    private static void ask(Activity activity, String title, String yes, Runnable onYes, Runnable onCancel) {
        DialogInterface.OnClickListener listener = (dialog, which) ->
                (which == DialogInterface.BUTTON_POSITIVE ? onYes : onCancel).run();
        new AlertDialog.Builder(activity).setTitle(title).setPositiveButton(yes, listener)
                .setNegativeButton("Cancel", listener).setCancelable(false).show();
    }
}
