package com.obdania.renttoy.com.selltoy;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.loginregister.LoginActivity;
import com.obdania.renttoy.com.utils.CommonStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import renttoy.server.StubServer;

/** A new account on the server stand-in, logged in on the app's login screen. */
final class SellUser {
    final StubServer server = Backend.start();
    final String phone = String.valueOf(13100000000L + System.nanoTime() % 1000000000L);
    private String session = "";

    SellUser() {
        call("sms?sendValidateSms", "telephone", phone);
        call("sec?register", "telephone", phone, "password", "123456", "smsCode", server.backend().smsCode(phone));
        Activity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_username_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.login_userpwd_edit)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        Backend.waitUntil(login::isFinishing);
        session = CommonStore.readString(login, "sessionId");
        shadowOf(login).getNextStartedActivity();
    }

    /** A tap on a view; ButterKnife takes the next tap only after the main looper has run. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** One request to the server stand-in; fails the test unless it answers "0000". */
    JsonObject call(String action, String... keyValues) {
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
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
