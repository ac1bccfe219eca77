package com.common.sdk.channel;

import com.common.sdk.open.utils.C;

/**
 * 配置文件选择,切换包 用
 */
public class ChannelConfig {

    private static String platformClass = C.o("");

}
