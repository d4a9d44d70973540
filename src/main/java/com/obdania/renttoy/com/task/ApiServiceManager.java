/*
 * Provides one Retrofit APIService for the app, built lazily against the base address from a
 * system property, with Gson conversion and callbacks delivered on the main thread. getService
 * reads getBaseUrl on every call and rebuilds the service when the address changes.
 */
package com.obdania.renttoy.com.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 持有 Retrofit 的接口服务 APIService。
 * 服务器地址是一项设置：系统属性 "renttoy.server"，默认 http://localhost:8080/renttoy/（本机的后台）。
 */
public class ApiServiceManager {

    /** 服务器地址的设置项 */
    public static final String SERVER_PROPERTY = "renttoy.server";

    private static final String DEFAULT_SERVER = "http://localhost:8080/renttoy/";

    private static APIService mService;
    /** mService 所用的地址；设置改变后重新创建 */
    private static String mServiceUrl;

    /**
     * 服务器地址（以/结尾），接口与图片都从这里取
     */
    public static String getBaseUrl() {
        String url = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        // Retrofit rejects a base address without a trailing slash, so one is appended when
        // missing; "x" becomes "x/".
        return url.endsWith("/") ? url : url + "/";
    }

    public static synchronized APIService getService() {
        String url = getBaseUrl();
        // Rebuilt on first use or when the property now gives another address; synchronized keeps
        // the two static fields in step.
        if (mService == null || !url.equals(mServiceUrl)) {
            mService = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    // 回调在主线程执行，回调里直接更新界面
                    .callbackExecutor(new MainThreadExecutor())
                    .build()
                    .create(APIService.class);
            mServiceUrl = url;
        }
        return mService;
    }

    /**
     * 同 getService()；地址不随页面而变
     */
    public static APIService getService(Context context) {
        // The context is ignored.
        return getService();
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable r) {
            // Posting to the main Looper runs each Retrofit callback on the UI thread.
            handler.post(r);
        }
    }
}
