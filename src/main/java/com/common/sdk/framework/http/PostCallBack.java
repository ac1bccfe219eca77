/*
 * Hands the result of a request sent through OpenHttpUtils.post back to the caller's HttpCallBack,
 * first dismissing the client's shared loading dialog if it is showing. The method and url are
 * kept only for the log lines.
 */
package com.common.sdk.framework.http;

import com.common.sdk.open.main.OpenHttpUtils;
import com.common.sdk.open.utils.C;

class PostCallBack implements OpenHttpUtils.OpenCallBack {
    final HttpClient client;
    final String method;
    final String url;
    final HttpCallBack callback;

    PostCallBack(HttpClient client, String method, String url, HttpCallBack callback) {
        this.client = client;
        this.method = method;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onFail(int code, String msg) {
        if (client.loadingDialog != null && client.loadingDialog.isShowing()) {
            client.loadingDialog.dismiss();
        }
        client.logDebug(C.o("") + method + C.o("") + url + C.o("") + msg);
        // Failures are logged at debug level and reach the caller with a C.o prefix, while success
        // content is passed on unchanged.
        callback.onFail(code, C.o("") + msg);
    }

    @Override
    public void onSuccess(String content) {
        if (client.loadingDialog != null && client.loadingDialog.isShowing()) {
            client.loadingDialog.dismiss();
        }
        client.logInfo(C.o("") + method + C.o("") + url + C.o("") + content);
        callback.onSuccess(content);
    }
}
