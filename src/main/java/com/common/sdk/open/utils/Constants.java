/*
 * Global debug switch read by OUtils.log; false until initApplication sets it.
 */
package com.common.sdk.open.utils;

public class Constants {

    public static boolean isDebug = false;
}
