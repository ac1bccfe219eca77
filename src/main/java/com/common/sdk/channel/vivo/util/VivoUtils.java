/*
 * Prepares vivo union payments and confirms them after the fact. getSignature signs the order and
 * role fields with APP_KEY through VivoSignUtils, and createPayInfo puts the same fields plus that
 * signature and the vivo user id into a VivoPayInfo. completeOrder asks the server at the address
 * from getQueryOrderUrl whether an order is paid, and only a paid answer leads to
 * reportOrderComplete, which passes transaction numbers to VivoUnionSDK.
 */
package com.common.sdk.channel.vivo.util;

import android.content.Context;
import android.text.TextUtils;

import com.common.sdk.channel.vivo.bean.OrderBean;
import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.m.http.MReqPublic;
import com.common.sdk.m.model.MConfigManager;
import com.common.sdk.open.utils.C;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.SpUtils;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class VivoUtils {
    /**
     * APP_ID is both signed and set on the pay info, while APP_KEY is only passed to VivoSignUtils
     * as the signing key.
     */
    public static String APP_ID = C.o("");
    public static String APP_KEY = C.o("");
    public static String CP_ID = C.o("");

    /**
     * 获取支付签名信息
     */
    public static String getSignature(OrderBean orderBean) {
        // Each entry pairs a C.o key with the same getter that createPayInfo sets on the builder,
        // so changing a field in one method but not the other makes the signature cover values
        // different from those sent.
        HashMap<String, String> signatureParams = new HashMap<String, String>();
        signatureParams.put(C.o(""), APP_ID);                               //appId
        signatureParams.put(C.o(""), orderBean.getCpOrderNumber());   //订单号
        signatureParams.put(C.o(""), orderBean.getExtInfo());                 //扩展信息
        signatureParams.put(C.o(""), orderBean.getNotifyUrl());               //回调地址
        signatureParams.put(C.o(""), orderBean.getOrderAmount());         //商品金额
        signatureParams.put(C.o(""), orderBean.getProductDesc());         //商品描述
        signatureParams.put(C.o(""), orderBean.getProductName());         //商品名称

        // An order whose getRoleInfoBean returns null fails here with a NullPointerException
        // before any signing happens.
        signatureParams.put(C.o(""), orderBean.getRoleInfoBean().getBalance());         //游戏币余额
        signatureParams.put(C.o(""), orderBean.getRoleInfoBean().getVip());                     //VIP等级
        signatureParams.put(C.o(""), orderBean.getRoleInfoBean().getLevel());               //游戏角色等级
        signatureParams.put(C.o(""), orderBean.getRoleInfoBean().getParty());               //所在帮派
        signatureParams.put(C.o(""), orderBean.getRoleInfoBean().getRoleId());              //角色ID
        signatureParams.put(C.o(""), orderBean.getRoleInfoBean().getRoleName());        //角色名
        signatureParams.put(C.o(""), orderBean.getRoleInfoBean().getServerName());  //游戏区服

        return VivoSignUtils.getVivoSign(signatureParams, APP_KEY);
    }

    public static VivoPayInfo createPayInfo(String vivoUid, OrderBean orderBean) {
        // The signature is built first from the same OrderBean; vivoUid is only set as the
        // external user id and is not part of the signed map.
        String signature = getSignature(orderBean);
        return new VivoPayInfo.Builder()
                .setAppId(APP_ID)
                .setCpOrderNo(orderBean.getCpOrderNumber())
                .setExtInfo(orderBean.getExtInfo())
                .setNotifyUrl(orderBean.getNotifyUrl())
                .setOrderAmount(orderBean.getOrderAmount())
                .setProductDesc(orderBean.getProductDesc())
                .setProductName(orderBean.getProductName())

                .setBalance(orderBean.getRoleInfoBean().getBalance())
                .setVipLevel(orderBean.getRoleInfoBean().getVip())
                .setRoleLevel(orderBean.getRoleInfoBean().getLevel())
                .setParty(orderBean.getRoleInfoBean().getParty())
                .setRoleId(orderBean.getRoleInfoBean().getRoleId())
                .setRoleName(orderBean.getRoleInfoBean().getRoleName())
                .setServerName(orderBean.getRoleInfoBean().getServerName())

                .setVivoSignature(signature)
                .setExtUid(vivoUid)
                .build();
    }

    /**
     * Cached query address; while it is empty, every getQueryOrderUrl call reads the stored init
     * data again.
     */
    private static String queryOrderUrl = C.o("");

    /**
     * 查询订单状态接口地址
     */
    private static String getQueryOrderUrl(Context context) {
        if(!TextUtils.isEmpty(queryOrderUrl)) return queryOrderUrl;
        try {
            // If the stored text is not JSON or either nested object is missing, the exception is
            // printed and the cache keeps its earlier value, while a missing final field leaves it
            // empty because optString then returns an empty string.
            String dataInit = SpUtils.get(context, C.o(""), C.o(""), C.o(""));
            JSONObject json = new JSONObject(dataInit);
            queryOrderUrl = json.optJSONObject(C.o("")).optJSONObject(C.o("")).optString(C.o(""));
            OUtils.log(C.o("") + queryOrderUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queryOrderUrl;
    }

    /** 查询订单状态，已支付则上报交易信息 */
    public static void completeOrder(final Context context, final OrderResultInfo orderResultInfo, final boolean isReOrder){
        HashMap<String, String> params = new HashMap<>();
        params.put(C.o(""), MConfigManager.getGamePid(context));                   //游戏pid
        params.put(C.o(""), MConfigManager.getGameId(context));                   //游戏id
        params.put(C.o(""), orderResultInfo.getCpOrderNumber());           //CP订单号
        params.put(C.o(""), MConfigManager.getUserToken(context));        //用户登录凭证
        params.put(C.o(""), C.o(""));                           //客户端类型
        // Time in whole seconds, for example 1700000000123 ms becomes 1700000000 after integer
        // division.
        params.put(C.o(""), C.o("") + System.currentTimeMillis() / 1000);      //时间戳（秒）
        OUtils.log(C.o("") + getQueryOrderUrl(context));

        MReqPublic.requestFree(context, C.o(""), getQueryOrderUrl(context), params, new HttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    OUtils.log(C.o("") + orderResultInfo + C.o("") + isReOrder + C.o("") + content);
                    JSONObject json = new JSONObject(content);
                    // Reporting happens only when the top-level code is 200 and the data flag is
                    // 1; any other answer, unparsable content or a failed request (onFail is
                    // empty) ends without reporting or retrying.
                    if (json.optInt(C.o("")) == 200) {
                        JSONObject data = json.optJSONObject(C.o(""));
                        if(data != null && data.optInt(C.o("")) == 1) {
                            // The query is keyed by the CP order number, but the report uses the
                            // vivo transaction number from the same OrderResultInfo.
                            reportOrderComplete(orderResultInfo.getTransNo(), isReOrder);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * 完成支付，上报交易信息
     */
    public static void reportOrderComplete(String orderNumber, boolean isReOrder) {
        // A null or empty number is dropped without reporting; any other number is wrapped in a
        // one-element list for the list overload.
        if (TextUtils.isEmpty(orderNumber)) {
            return;
        }
        List<String> orderList = new ArrayList<String>();
        orderList.add(orderNumber);
        reportOrderComplete(orderList, isReOrder);
    }

    /**
     * 完成支付，上报交易信息
     */
    public static void reportOrderComplete(List<String> orderList, boolean isReOrder) {
        OUtils.log(C.o("") + orderList + C.o("") + isReOrder);
        VivoUnionSDK.reportOrderComplete(orderList, isReOrder);
    }
}
