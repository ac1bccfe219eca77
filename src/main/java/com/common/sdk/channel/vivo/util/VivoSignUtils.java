package com.common.sdk.channel.vivo.util;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class VivoSignUtils {

    /**
     * vivo's pay signature: the non-empty entries sorted by key as k=v joined with &amp;,
     * then &amp; and the MD5 of the app key; the MD5 of that, in lower-case hex.
     */
    public static String getVivoSign(HashMap<String, String> params, String appKey) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts the keys in natural string order and throws on a null key. Null or empty
        // values are left out.
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())) {
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        // The loop's trailing & separates the pairs from the hashed key. With no non-empty entries
        // the input is just md5(appKey).
        return md5(sb.append(md5(appKey)).toString());
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Two hex digits per byte, so the result is always 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
