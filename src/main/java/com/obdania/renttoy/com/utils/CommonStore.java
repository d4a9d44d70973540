/*
 * Wraps one private SharedPreferences file as static read and write helpers for strings, integers
 * and booleans, and saves each write with commit.
 */
package com.obdania.renttoy.com.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储（SharedPreferences）：登录信息、系统配置、推送消息等
 */
public class CommonStore {

    private static final String STORE_NAME = "renttoy_store";

    private static SharedPreferences getStore(Context context) {
        // The application context is used so the preferences object does not hold on to the
        // caller's Activity.
        return context.getApplicationContext().getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    public static void storeString(Context context, String key, String value) {
        // commit writes synchronously on the calling thread, and its success result is discarded.
        getStore(context).edit().putString(key, value).commit();
    }

    /**
     * 未存过时返回""
     */
    public static String readString(Context context, String key) {
        return getStore(context).getString(key, "");
    }

    public static void storeInteger(Context context, String key, int value) {
        getStore(context).edit().putInt(key, value).commit();
    }

    /**
     * 未存过时返回0
     */
    public static int readInteger(Context context, String key) {
        return getStore(context).getInt(key, 0);
    }

    public static void storeBoolean(Context context, String key, boolean value) {
        getStore(context).edit().putBoolean(key, value).commit();
    }

    /**
     * Unlike the other readers, the caller chooses the default here.
     */
    public static boolean readBoolean(Context context, String key, boolean defValue) {
        return getStore(context).getBoolean(key, defValue);
    }
}
