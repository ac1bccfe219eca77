/*
 * Shared keys and messages. PAY_ keys name the order and role entries in a pay map, SUBMIT_ keys
 * name the entries in role-report maps, and CALLBACK_ strings are failure messages given to the
 * game.
 */
package com.common.sdk.m.model.constant;

public class MsdkConstant {

    public static final String PAY_ORDER_CCH_DATA = "order_cch_data";
    public static final String PAY_ORDER_EXTRA = "order_extra";
    public static final String PAY_ROLE_LEVEL = "pay_role_level";
    public static final String PAY_ROLE_ID = "pay_role_id";
    public static final String PAY_ROLE_NAME = "pay_role_name";
    public static final String PAY_SERVER_NAME = "pay_server_name";

    public static final String SUBMIT_ROLE_ID = "role_id";
    public static final String SUBMIT_ROLE_LEVEL = "role_level";
    public static final String SUBMIT_ROLE_NAME = "role_name";
    public static final String SUBMIT_SERVER_ID = "server_id";
    public static final String SUBMIT_SERVER_NAME = "server_name";

    /**
     * Sent as the login or switch failure message when the user cancels; tests compare toasts
     * against it.
     */
    public static final String CALLBACK_LOGIN_CANCEL = "login cancelled";
    public static final String CALLBACK_PAY_CANCEL = "pay cancelled";
    public static final String CALLBACK_PAY_FAIL = "pay failed";
}
