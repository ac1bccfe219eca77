/*
 * Channel settings parsed from a properties file: app id, app key, one extra string, and three
 * integer flags.
 */
package com.common.sdk.m.model.bean;

import android.content.Context;

import java.util.Properties;

public class MsdkBean {

    /**
     * The string fields start empty, so a bean built without inflactBean never holds null in them.
     */
    private String mAppId = "";
    private String mAppKey = "";
    private String extra1 = "";
    private int sdk;
    private int showSplash;
    private int showExit;

    /** A bean filled from the config's properties; null when there are none. */
    public static MsdkBean inflactBean(Context context, Properties properties) {
        // Null properties, which CommonUtil.readPropertites returns when a read fails, give a null
        // bean, so callers must check the result.
        if (properties == null) {
            return null;
        }
        MsdkBean bean = new MsdkBean();
        bean.mAppId = properties.getProperty("appId", "");
        bean.mAppKey = properties.getProperty("appKey", "");
        bean.extra1 = properties.getProperty("extra1", "");
        // A missing numeric key defaults to 0; a value that is not a number throws
        // NumberFormatException out of this method.
        bean.setSdk(Integer.parseInt(properties.getProperty("sdk", "0")));
        bean.setShowSplash(Integer.parseInt(properties.getProperty("showSplash", "0")));
        bean.setShowExit(Integer.parseInt(properties.getProperty("showExit", "0")));
        return bean;
    }

    public void setSdk(int sdk) {
        this.sdk = sdk;
    }

    public void setShowSplash(int showSplash) {
        this.showSplash = showSplash;
    }

    public void setShowExit(int showExit) {
        this.showExit = showExit;
    }

    public String getmAppId() {
        return mAppId;
    }

    public String getmAppKey() {
        return mAppKey;
    }

    public String getExtra1() {
        return extra1;
    }
}
