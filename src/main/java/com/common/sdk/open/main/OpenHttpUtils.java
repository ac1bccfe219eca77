/*
 * Runs an HTTP GET or POST with form-encoded parameters on a new thread for each call, then hands
 * the result to an OpenCallBack on the main thread. request builds the query with encode, sends it
 * in the body for POST or adds it to the URL for GET, and reads the reply with read. deliver then
 * calls onSuccess only for status 200 and onFail for everything else, including I/O errors
 * reported as code 0. The single shared instance holds no state.
 */
package com.common.sdk.open.main;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/** HTTP on a background thread; the answer reaches the callback on the main thread. */
public class OpenHttpUtils {

    public interface OpenCallBack {
        void onSuccess(String content);

        void onFail(int code, String msg);
    }

    private static final OpenHttpUtils INSTANCE = new OpenHttpUtils();

    public static OpenHttpUtils getInstance() {
        return INSTANCE;
    }

    public void post(String url, HashMap params, OpenCallBack callBack) {
        request(true, url, params, callBack);
    }

    public void get(String url, HashMap params, OpenCallBack callBack) {
        request(false, url, params, callBack);
    }

    private void request(final boolean post, final String url, final HashMap<?, ?> params, final OpenCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String content;
                try {
                    String query = encode(params);
                    String target = post || query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
                    HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
                    if (post) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        OutputStream out = connection.getOutputStream();
                        out.write(query.getBytes("UTF-8"));
                        out.close();
                    }
                    code = connection.getResponseCode();
                    // Statuses of 400 and above read the error stream, so a 404 body still reaches
                    // onFail; if getErrorStream returns null, read turns it into an empty string.
                    content = read(code < 400 ? connection.getInputStream() : connection.getErrorStream());
                    connection.disconnect();
                } catch (IOException e) {
                    // Code 0 marks a transport failure, and the exception's toString, such as
                    // java.net.ConnectException followed by its message, becomes the message.
                    code = 0;
                    content = String.valueOf(e);
                }
                deliver(callBack, code, content);
            }
        }).start();
    }

    private static void deliver(final OpenCallBack callBack, final int code, final String content) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Only exactly 200 counts as success; a 201 or 204 goes to onFail with its body.
                if (code == HttpURLConnection.HTTP_OK) {
                    callBack.onSuccess(content);
                } else {
                    callBack.onFail(code, content);
                }
            }
        });
    }

    private static String encode(Map<?, ?> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                // Keys and values are URL-encoded as UTF-8, so spaces become +; the order of the
                // entries follows the HashMap and is not fixed.
                if (sb.length() > 0) sb.append('&');
                sb.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
