/*
 * Global debug switch, set from the debuggable flag by CommonSdkApplication.
 */
package com.common.sdk.framework.utils;

public class SdkConfig {

    public static boolean debug = false;
}
