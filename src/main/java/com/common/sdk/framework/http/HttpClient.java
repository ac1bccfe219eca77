/*
 * Sends requests described by RequestParams through the OpenHttpUtils singleton and reports the
 * outcome to an HttpCallBack. request checks the params and url, can show a loading dialog that
 * this client keeps, logs the call and picks post or get. The PostCallBack or GetCallBack it
 * creates dismisses that dialog and forwards the result. Logging starts enabled only when
 * SdkConfig.debug is set.
 */
package com.common.sdk.framework.http;

import android.content.Context;
import android.text.TextUtils;

import com.common.sdk.framework.utils.SdkConfig;
import com.common.sdk.framework.view.loading.LoadingDialog;
import com.common.sdk.m.confuse.log.Logger;
import com.common.sdk.open.main.OpenHttpUtils;
import com.common.sdk.open.utils.C;

import java.net.HttpURLConnection;
import java.util.HashMap;

public class HttpClient {
    public final String paramEmptyMsg = C.o("");
    public final String urlEmptyMsg = C.o("");
    public final String methodGet = C.o("");
    public final String methodPost = C.o("");

    private Context context;
    private boolean logEnabled = SdkConfig.debug;
    /**
     * Created lazily by the first request that asks for loading and then reused; package-visible
     * so the callbacks can dismiss it, which means the first callback to return closes it.
     */
    LoadingDialog loadingDialog;

    public HttpClient(Context context) {
        this.context = context;
    }

    public void post2(RequestParams requestParams, HttpCallBack callBack) {
        request(methodPost, requestParams, callBack);
    }

    public void get2(RequestParams requestParams, HttpCallBack callBack) {
        request(methodGet, requestParams, callBack);
    }

    public void request(String method, RequestParams requestParams, HttpCallBack callBack) {
        // A null RequestParams fails with code 0 and an empty url fails with 404, both
        // synchronously before any dialog or network call.
        if(requestParams == null) {
            callBack.onFail(0, paramEmptyMsg);
            return;
        }
        String url = requestParams.getUrl();
        HashMap params = requestParams.getParams();
        boolean isLoading = requestParams.isShowLoading();
        String msg = requestParams.getLoadingMsg();

        if (TextUtils.isEmpty(url)) {
            callBack.onFail(HttpURLConnection.HTTP_NOT_FOUND, urlEmptyMsg);
            logDebug(urlEmptyMsg);
            return;
        }
        if(isLoading) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
                // Not cancelable, so it stays up until a callback dismisses it.
                loadingDialog.setCancelable(false);
            }
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
                // The message is set only if it is non-empty and the dialog was not already
                // showing.
                if(!TextUtils.isEmpty(msg)) loadingDialog.setMessage(msg);
            }
        }
        logInfo(C.o("") + method + C.o("") + url + C.o("") + params.toString());

        // Only a method equal to this C.o value goes through post; every other value goes through
        // get.
        if (C.o("").equals(method)) {
            OpenHttpUtils.getInstance().post(url, params, new PostCallBack(this, method, url, callBack));
        } else {
            OpenHttpUtils.getInstance().get(url, params, new GetCallBack(this, method, url, callBack));
        }
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    final void logDebug(String log) {
        if(logEnabled) Logger.debug(C.o(""), log);
    }

    void logInfo(String log) {
        if(logEnabled) Logger.info(C.o(""), log);
    }
}
