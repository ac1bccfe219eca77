/*
 * Immutable bundle for one request: the URL, a raw parameter map, and whether to show a loading
 * dialog with which message.
 */
package com.common.sdk.framework.http;

import java.util.HashMap;

public class RequestParams {

    private final String url;
    /**
     * A raw HashMap, so keys and values may be of any type; the caller's own map is stored, not a
     * copy.
     */
    private final HashMap params;
    private final boolean showLoading;
    private final String loadingMsg;

    public RequestParams(String url, HashMap params, boolean showLoading, String loadingMsg) {
        this.url = url;
        this.params = params;
        this.showLoading = showLoading;
        this.loadingMsg = loadingMsg;
    }

    public String getUrl() {
        return url;
    }

    public HashMap getParams() {
        return params;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public String getLoadingMsg() {
        return loadingMsg;
    }
}
