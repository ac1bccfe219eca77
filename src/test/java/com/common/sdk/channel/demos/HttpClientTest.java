/*
 * Drives HttpClient against the local login server. A POST shows a loading dialog until its answer
 * arrives, a GET with empty data gets the server's 400 answer, and an unknown path gives 404. Bad
 * request parameters fail through the callback before request returns.
 */
package com.common.sdk.channel.demos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.framework.http.HttpClient;
import com.common.sdk.framework.http.RequestParams;
import com.common.sdk.m.http.MReqPublic;
import com.common.sdk.m.model.MConfigManager;

import java.net.HttpURLConnection;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** HttpClient's requests through OpenHttpUtils to the login server, and its error answers. */
public class HttpClientTest extends DemoTest {

    /**
     * Records one answer. code stays null until a callback arrives, which await polls for;
     * onSuccess stores 200, so both outcomes can be read the same way.
     */
    static class Answer implements HttpCallBack {
        Integer code;
        String content;

        @Override
        public void onSuccess(String content) {
            this.code = HttpURLConnection.HTTP_OK;
            this.content = content;
        }

        @Override
        public void onFail(int code, String msg) {
            this.code = code;
            this.content = msg;
        }

        Answer await() throws InterruptedException {
            DemoTest.await(() -> code != null);
            return this;
        }
    }

    private RequestParams params(String path, String data, boolean showLoading) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("data", data);
        // The URL is the manifest's sdk_host plus the path, with the loading message Loading; data
        // is the only parameter.
        return new RequestParams(MConfigManager.getHost(activity) + path, params, showLoading, "Loading");
    }

    @Test
    public void postAndGetReachTheServerWithALoadingDialogMeanwhile() throws Exception {
        startLoginServer();
        Answer post = new Answer();
        new HttpClient(activity).post2(params(MReqPublic.LOGIN_PATH, "player", true), post);
        // The dialog must already be showing when post2 returns, before the answer has been idled
        // in.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        assertTrue(post.await().content, post.content.startsWith("{\"code\":200"));
        // Once the answer is delivered, the loading dialog is no longer showing.
        assertFalse(loading.isShowing());
        Answer get = new Answer();
        new HttpClient(activity).get2(params(MReqPublic.LOGIN_PATH, "", false), get);
        // The server's 400 body arrives as content whichever callback runs.
        assertEquals("{\"code\":400,\"msg\":\"no login data\"}", get.await().content);
    }

    @Test
    public void serverErrorAnswersItsCode() throws Exception {
        startLoginServer();
        Answer answer = new Answer();
        new HttpClient(activity).post2(params("/missing", "player", false), answer);

        assertEquals(HttpURLConnection.HTTP_NOT_FOUND, answer.await().code.intValue());
    }

    @Test
    public void noParamsOrEmptyUrlFailAtOnce() {
        HttpClient client = new HttpClient(activity);
        Answer none = new Answer();
        // There is no await here: both failures must reach the callback before request returns.
        client.request(client.methodPost, null, none);
        assertEquals(0, none.code.intValue());
        assertEquals(client.paramEmptyMsg, none.content);

        Answer empty = new Answer();
        client.request(client.methodPost, new RequestParams("", new HashMap(), false, null), empty);
        // An empty URL is reported as 404 with urlEmptyMsg, not as code 0.
        assertEquals(HttpURLConnection.HTTP_NOT_FOUND, empty.code.intValue());
        assertEquals(client.urlEmptyMsg, empty.content);
    }
}
