package com.common.sdk.channel.vivo;

import android.util.Log;

import com.common.sdk.CommonSdkApplication;
import com.common.sdk.channel.vivo.util.VivoUtils;
import com.common.sdk.m.model.bean.MsdkBean;
import com.common.sdk.open.utils.C;
import com.common.sdk.open.utils.Constants;
import com.common.sdk.open.utils.OUtils;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.List;

public class VivoApplication extends CommonSdkApplication {

    private static final String TAG = C.o("");

    /**
     * 异常订单查询回调接口
     */
    private final MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {
        @Override
        public void process(List<OrderResultInfo> orderResultInfos) {
            Log.i(TAG, C.o("") + orderResultInfos);
            checkOrder(orderResultInfos);
        }
    };

    private boolean doInit;
    @Override
    public void onCreate() {
        super.onCreate();
        // 初使化 config
        initApplication(this);
        MsdkBean mBean = MacConfig.initConfig(getApplicationContext());
        if (mBean != null) {
            VivoUtils.APP_ID = mBean.getmAppId();
            VivoUtils.APP_KEY = mBean.getmAppKey();
            VivoUtils.CP_ID = mBean.getExtra1();
            OUtils.log(C.o("") + VivoUtils.APP_ID + C.o("") + VivoUtils.CP_ID);
            /**
             * SDK 初始化，在 Application 中进行
             *
             * @param context 上下文，请使用Applicaition
             * @param appId vivo为游戏开发者分配的appid
             * @param debug 是否打印调试日志
             */
            VivoUnionSDK.initSdk(this, VivoUtils.APP_ID, Constants.isDebug);
            /**
             * 注册漏单事件查询回调，用于获取成功订单的补偿通知
             *
             * @param context 上下文
             * @param callback 漏单事件查询回调
             */
            VivoUnionSDK.registerMissOrderEventHandler(this, this.mMissOrderEventHandler);
            doInit = true;
        }
    }

    /**
     *  异常订单查询回调接口
     * @param list 订单结果
     */
    public void checkOrder(final List<OrderResultInfo> list) {
        if (list != null) {
            if (!list.isEmpty()) {
                OUtils.log(C.o("") + list.size());
                for (int i = 0; i < list.size(); i++) {
                    OUtils.log(C.o("") + list.get(i));
                    VivoUtils.completeOrder(getApplicationContext(), list.get(i), true);
                }
            }
        }
    }

    public boolean isDoInit() {
        return doInit;
    }
}
