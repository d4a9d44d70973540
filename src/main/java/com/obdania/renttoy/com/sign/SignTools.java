/*
 * Builds the parameter map for a signed request. It drops null values, adds the stored sessionId
 * and the current timestamp, and appends an MD5 sign computed over the sorted name=value pairs;
 * md5 renders the digest as lower-case hex.
 */
package com.obdania.renttoy.com.sign;

import android.content.Context;

import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.TimeUtil;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求参数签名：每个请求带上登录会话 sessionId、时间戳 timestamp 和签名 sign。
 * sign = MD5(按参数名排序的 "名=值" 用 & 连接)，小写十六进制，不含 sign 本身。
 */
public class SignTools {

    public static Map<String, String> initSignParams(Context context, Map<String, String> params) {
        // 排序后签名；值为null的参数不发送
        TreeMap<String, String> signParams = new TreeMap<>();
        // The caller's map is only read; the result is a new sorted map.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                signParams.put(entry.getKey(), entry.getValue());
            }
        }
        // These two entries overwrite any caller values with the same names; a sessionId that was
        // never stored goes in as the empty string that readString returns.
        signParams.put("sessionId", CommonStore.readString(context, "sessionId"));
        signParams.put("timestamp", TimeUtil.getTime());

        // TreeMap orders keys by String.compareTo, so {b=2, a=1} yields
        // "a=1&b=2&sessionId=…&timestamp=…", and upper-case names sort before lower-case ones.
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : signParams.entrySet()) {
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(entry.getKey()).append('=').append(entry.getValue());
        }
        // Added after the string is built, so the sign never covers itself.
        signParams.put("sign", md5(content.toString()));
        return signParams;
    }

    private static String md5(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes a negative byte print as two hex digits, for example -1
                // as ff, which gives 32 characters in all.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
