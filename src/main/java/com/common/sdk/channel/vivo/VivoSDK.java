package com.common.sdk.channel.vivo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.common.sdk.channel.vivo.bean.OrderBean;
import com.common.sdk.channel.vivo.bean.RoleInfoBean;
import com.common.sdk.channel.vivo.util.VivoUtils;
import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.m.controller.PlatformCore;
import com.common.sdk.m.http.MReqPublic;
import com.common.sdk.m.interfaces.MLoginCallback;
import com.common.sdk.m.model.constant.MsdkConstant;
import com.common.sdk.open.utils.C;
import com.common.sdk.open.utils.OUtils;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;

import org.json.JSONObject;

public class VivoSDK extends PlatformCore {

    private static final String PlatformName = C.o("");

    private Activity mActivity;

    private Context mContext;

    private boolean isPlatformSwitch = false;

    private String mUid = C.o("");

    @Override
    public void mInit(Context context) {
        super.mInit(context);
        mContext = context;
        mActivity = (Activity) mContext;
        sendLog(C.o(""));
        detailInit();
    }

    @Override
    public void mUserLogin(Context context) {
        super.mUserLogin(context);
        sendLog(C.o(""));
        isPlatformSwitch = false;
        detailUserLogin();
    }

    @Override
    public void mUserLogout(Context context) {
        super.mUserLogout(context);
        sendLog(C.o(""));
        detailUserLogout();
    }

    @Override
    public void mUserSwitch(Context context) {
        super.mUserSwitch(context);
        sendLog(C.o(""));
        isPlatformSwitch = true;
        detailUserSwitch();
    }

    @Override
    public void mUserPay(Context context, final HashMap<String, String> params) {
        super.mUserPay(context, params);
        sendLog(C.o(""));
        runOnUiThread(mContext, new Runnable() {
            @Override
            public void run() {
                detailUserPay(params);
            }
        });
    }

    @Override
    public void mExitGame(Context context) {
        super.mExitGame(context);
        sendLog(C.o(""));
        detailExitGame();
    }

    @Override
    public void mRoleCreate(HashMap<String, String> roleInfo) {
        super.mRoleCreate(roleInfo);
        sendLog(C.o(""));
        detailRoleCreate(roleInfo);
    }

    @Override
    public void mRoleEnterGame(HashMap<String, String> roleInfo) {
        super.mRoleEnterGame(roleInfo);
        sendLog(C.o(""));
        detailRoleEnterGame(roleInfo);
    }

    @Override
    public void mRoleUpgrade(HashMap<String, String> roleInfo) {
        super.mRoleUpgrade(roleInfo);
        sendLog(C.o(""));
        detailRoleUpgrade(roleInfo);
    }

    @Override
    public void mRoleUpdate(HashMap<String, String> roleInfo) {
        super.mRoleUpgrade(roleInfo);
        sendLog(C.o(""));
        detailRoleUpdate(roleInfo);
    }

    /**
     * sdk初始化
     */
    private void detailInit() {
        // 检查是否完成初始化
        VivoApplication application = (VivoApplication)mActivity.getApplication();
        if (application.isDoInit()) {
            getPlatformCallBack().onInitSuccess();
        }else {
            getPlatformCallBack().onInitFail(C.o(""));
        }
        // 添加回调
        initCallback();
    }

    /**
     * 登录
     */
    private void detailUserLogin() {
        VivoUnionSDK.login(mActivity);
    }

    /**
     * 支付
     * @param params
     */
    private void detailUserPay(HashMap<String, String> params) {
        // 支付
        String orderCchData = params.get(MsdkConstant.PAY_ORDER_CCH_DATA);
        if (TextUtils.isEmpty(orderCchData)) {
            sendLog(C.o(""));
            return;
        }

        String zero = C.o("");
        String orderExtra = params.get(MsdkConstant.PAY_ORDER_EXTRA);
        String roleLevel = params.get(MsdkConstant.PAY_ROLE_LEVEL);
        String roleId = params.get(MsdkConstant.PAY_ROLE_ID);
        String roleName = params.get(MsdkConstant.PAY_ROLE_NAME);
        String serverName = params.get(MsdkConstant.PAY_SERVER_NAME);
        RoleInfoBean roleInfoBean = new RoleInfoBean(C.o(""), zero, roleLevel, C.o(""), roleId, roleName, serverName);

        try {
            JSONObject paramsMain = new JSONObject(orderCchData);
            JSONObject subParams = paramsMain.optJSONObject(C.o(""));

            String cpOrderNumber = subParams.optString(C.o(""));
            String notifyUrl = subParams.optString(C.o(""));
            String orderAmount = subParams.optString(C.o(""));
            String orderTitle = subParams.optString(C.o(""));
            String orderDesc = subParams.optString(C.o(""));

            OrderBean bean = new OrderBean(cpOrderNumber, orderExtra, notifyUrl, orderAmount,
                    orderTitle, orderDesc, roleInfoBean);

            VivoPayInfo payInfo = VivoUtils.createPayInfo(mUid, bean);
            VivoUnionSDK.payV2(mActivity,payInfo , mVivoPayCallBack);
        }catch (Exception e) {
            e.printStackTrace();
            getPlatformCallBack().onPayFail(C.o(""));
        }
    }

    /**
     * 退出游戏
     */
    private void detailExitGame() {
        VivoUnionSDK.exit(mActivity, mVivoExitCallBack);
    }

    /**
     * 登出
     */
    private void detailUserLogout() {

    }

    private void detailUserSwitch() {

    }

    private void detailRoleCreate(HashMap<String, String> roleInfo) {
        // 角色创建
        sdkSubmitExtendData(roleInfo, C.o(""));
    }

    private void detailRoleEnterGame(HashMap<String, String> roleInfo) {
        // 进入游戏
        sdkSubmitExtendData(roleInfo, C.o(""));
    }

    private void detailRoleUpgrade(HashMap<String, String> roleInfo) {
        // 角色升级
        sdkSubmitExtendData(roleInfo, C.o(""));
    }

    private void detailRoleUpdate(HashMap<String, String> roleInfo) {
        // 角色更新
        sdkSubmitExtendData(roleInfo, C.o(""));
    }

    /**
     * 数据提交
     * @param params
     * @param roleEventType
     */
    private void sdkSubmitExtendData(HashMap<String, String> params, String roleEventType) {
        if (!C.o("").equals(roleEventType)) {
            return;
        }
        String roleId = params.get(MsdkConstant.SUBMIT_ROLE_ID);
        String roleLevel = params.get(MsdkConstant.SUBMIT_ROLE_LEVEL);
        String roleName = params.get(MsdkConstant.SUBMIT_ROLE_NAME);
        String zoneId = params.get(MsdkConstant.SUBMIT_SERVER_ID);
        String zoneName = params.get(MsdkConstant.SUBMIT_SERVER_NAME);
        VivoRoleInfo roleInfo = new VivoRoleInfo(roleId, roleLevel, roleName, zoneId, zoneName);

        // 调用该方法，进行基础数据的传递
        VivoUnionSDK.reportRoleInfo(roleInfo);
        // 查询是否漏单信息
        OUtils.log(C.o("") + mUid);
        VivoUnionSDK.queryMissOrderResult(mUid);
    }

    /**
     * 回调初始化
     */
    private void initCallback() {
        // 注册账号回调
        VivoUnionSDK.registerAccountCallback(mActivity, mVivoLoginCallback);
    }

    private VivoAccountCallback mVivoLoginCallback = new VivoAccountCallback() {

        @Override
        public void onVivoAccountLogin(final String userName, final String uid, final String authToken) {
            sendLog(C.o("") + C.o("") + uid + C.o("") + userName);
            mUid = uid;
            /**
             * 获取渠道信息
             */
            VivoUnionSDK.getChannelInfo(new ChannelInfoCallback() {

                @Override
                public void onReadResult(final String channelInfo) {
                    // 登录渠道相关信息
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put(C.o(""), authToken);
                    params.put(C.o(""), channelInfo);
                    MReqPublic.mLogin(mContext, PlatformCore.mapToJson(params), new HttpCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            mLoginSuccess(result, new MLoginCallback() {
                                @Override
                                public void onSuccess(Bundle bundle) {
                                    sendLog(C.o("") + bundle.toString());
                                    postEventPlatformLoginSuccess();
                                    handleLoginAndSwitchCallbackBundle(isPlatformSwitch, bundle);
                                    /**
                                     * 登录成功后查询漏单信息
                                     */
                                    OUtils.log(C.o("") + mUid);
                                    VivoUnionSDK.queryMissOrderResult(mUid);
                                }

                                @Override
                                public void onFail(String msg) {
                                    handleLoginAndSwitchCallbackFail(isPlatformSwitch, msg);
                                }

                                @Override
                                public void onSwitch() {

                                }
                            });
                        }

                        @Override
                        public void onFail(int errorCode, String error) {
                            handleLoginAndSwitchCallbackFail(isPlatformSwitch, error);
                        }
                    }, false);
                    try {
                        JSONObject channelInfoJson = new JSONObject();
                        channelInfoJson.put(C.o(""), channelInfo);
                        setPlatformPayData(channelInfoJson.toString());
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onVivoAccountLogout(int code) {
            getPlatformCallBack().onLogoutSuccess();
        }

        @Override
        public void onVivoAccountLoginCancel() {
            handleLoginAndSwitchCallbackCancel(isPlatformSwitch);
        }
    };

    /**
     * 退出游戏回调
     */
    private VivoExitCallback mVivoExitCallBack = new VivoExitCallback() {
        @Override
        public void onExitConfirm() {
            // 确认退出，关闭当前界面
            mActivity.finish();
            getPlatformCallBack().onExitGameSuccess();
        }

        @Override
        public void onExitCancel() {
            getPlatformCallBack().onExitGameFail();
        }
    };

    /**
     * vivoSDK支付回调
     */
    private VivoPayCallback mVivoPayCallBack = new VivoPayCallback() {
        /**
         * @param resultCode 支付结果码
         * @param orderResultInfo 支付的具体结果信息
         */
        @Override
        public void onVivoPayResult(int resultCode, final OrderResultInfo orderResultInfo) {
            sendLog(C.o("") + orderResultInfo.getTransNo());
            sendLog(C.o("") + orderResultInfo.getCpOrderNumber());
            if (resultCode == 0) {
                // 只有返回0，才是成功的支付
                sendLog(C.o(""));
                VivoUtils.completeOrder(mContext, orderResultInfo, false);
                sendLog(C.o("") + orderResultInfo.getTransNo());
            }else if (resultCode == -1) {
                // 用户取消支付
                sendLog(C.o(""));
                getPlatformCallBack().onPayFail(MsdkConstant.CALLBACK_PAY_CANCEL);
            }else if (resultCode == -100) {
                // 订单状态未知，同样走完成订单流程
                sendLog(C.o(""));
                VivoUtils.completeOrder(mContext, orderResultInfo, false);
            }else {
                // 支付失败
                sendLog(C.o(""));
                getPlatformCallBack().onPayFail(MsdkConstant.CALLBACK_PAY_FAIL);
            }
        }
    };

}
