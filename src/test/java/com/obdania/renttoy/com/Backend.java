package com.obdania.renttoy.com;

import butterknife.internal.DebouncingOnClickListener;

import android.app.Application;

import com.obdania.renttoy.com.task.ApiServiceManager;
import com.obdania.renttoy.com.utils.ToastUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import renttoy.server.StubServer;

/**
 * Test support: the backend stand-in started in-process on a free port, with the app's server
 * setting pointed at it, and a wait that idles the main looper until a reply has been handled.
 */
public final class Backend {

    private static StubServer server;
    private static Application app;
    /** One external storage for the run: Constants keeps the first test's path in static fields */
    private static java.nio.file.Path storage;

    private Backend() {
    }

    /**
     * Starts a fresh server for each test (the same one for every call within a test, whose
     * application stays the same) and points the app's "renttoy.server" setting at it.
     */
    public static synchronized StubServer start() {
        if (server == null || app != RuntimeEnvironment.getApplication()) {
            if (server != null) {
                server.stop();
            }
            app = RuntimeEnvironment.getApplication();
            try {
                server = StubServer.start(0);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        System.setProperty(ApiServiceManager.SERVER_PROPERTY, server.url());
        try {
            if (storage == null) {
                storage = java.nio.file.Files.createTempDirectory("renttoy-storage");
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
        // ButterKnife takes clicks again from a runnable on the main looper; one left there by an
        // earlier test never runs, so a new test starts with clicks taken
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // ToastUtil keeps one toast, made on an earlier test's screen: each test makes its own
        ReflectionHelpers.setStaticField(ToastUtil.class, "toast", null);
        ReflectionHelpers.setStaticField(ToastUtil.class, "duration", 0);
        return server;
    }

    /** Runs the main looper until the condition holds; fails after thirty seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Fails unless MyCallBack logged the address of a request to the action and none of those
     * addresses has a password parameter.
     */
    public static void assertNoPasswordInAddress(String action) {
        StringBuilder addresses = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("renttoy")) {
            if (item.msg.startsWith("请求地址") && item.msg.contains("[" + action)) {
                addresses.append(item.msg).append('\n');
            }
        }
        if (addresses.length() == 0 || addresses.toString().matches("(?s).*, (password|payPassword)[,\\]].*")) {
            throw new AssertionError(action + ": " + addresses);
        }
    }

    /** One request to the server stand-in under the given session; fails the test unless it answers "0000". */
    public static JsonObject call(String session, String action, String... keyValues) {
        try {
            StringBuilder url = new StringBuilder(server.url() + action + "&sessionId=" + session);
            for (int i = 0; i < keyValues.length; i += 2) {
                url.append('&').append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            HttpURLConnection http = (HttpURLConnection) new URL(url.toString()).openConnection();
            http.setRequestMethod("POST");
            JsonObject reply = new Gson().fromJson(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
            if (!"0000".equals(reply.get("code").getAsString())) {
                throw new AssertionError(action + ": " + reply);
            }
            return reply;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
