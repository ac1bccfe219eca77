package com.common.sdk.channel.vivo;

import android.content.Context;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.m.model.bean.MsdkBean;
import com.common.sdk.open.utils.C;

public class MacConfig {

    public static String CONFIG_FILE_NAME = C.o("");

    // 初始化可以用到的配置
    public static MsdkBean initConfig(Context context){

        // 读取配置文件
        MsdkBean mBean = MsdkBean.inflactBean(context, CommonUtil.readPropertites(context, CONFIG_FILE_NAME));

        // 配置缺失时使用默认值
        if (mBean == null) {
            mBean = new MsdkBean();
            mBean.setSdk(101);
            mBean.setShowSplash(1);
            mBean.setShowExit(1);
        }

        return mBean;
    }

}
