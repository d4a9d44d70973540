package com.obdania.renttoy.com.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.activity.TabActivity;
import com.obdania.renttoy.com.manager.GetHomeNewsManager;
import com.obdania.renttoy.com.loginregister.LoginActivity;
import com.obdania.renttoy.com.utils.CommonStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import renttoy.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: a new account on the server stand-in, set up through the server's API (SMS code,
 * pay password, wallet money from a recycled toy, a borrow card paid from the wallet), then logged
 * in on the app's login screen.
 */
public final class Member {
    public static final String PAY_PASSWORD = "888888";
    private final StubServer server = Backend.start();
    private final String phone = String.valueOf(13900000000L + System.nanoTime() % 100000000L);
    private String session = "";

    public Member() {
        call("sms?sendValidateSms", "telephone", phone);
        session = call("sec?register", "telephone", phone, "password", "123456",
                "smsCode", server.backend().smsCode(phone)).get("sessionId").getAsString();
    }

    /** 200 in the wallet, then a borrow card (99) paid from it with the pay password. */
    public Member borrowCard() {
        call("sms?sendValidateSms", "telephone", phone);
        call("sec?resetPayPassword", "telephone", phone, "password", PAY_PASSWORD, "smsCode", server.backend().smsCode(phone));
        String order = call("order?saleOrderCreate", "productName", "old toy", "recoveryOrgMoney", "200").get("orderId").getAsString();
        call("order?saleOrderConfirm", "orderId", order, "saleOrderConfirmStatus", "0");
        call("pay?createPayOrder", "module", "13", "dataId", "9", "resource", "3", "payMoneyAccount", "99",
                "payPassword", PAY_PASSWORD);
        return this;
    }

    /** Logs in on the login screen; returns the tabs it opens once the home tab has stored the settings. */
    public TabActivity login() {
        final Activity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_username_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.login_userpwd_edit)).setText("123456");
        tap(login, R.id.login_btn);
        Backend.waitUntil(login::isFinishing);
        session = CommonStore.readString(login, "sessionId");
        // Robolectric's SystemClock.sleep returns at once: the news scroll thread would flood the main looper
        GetHomeNewsManager.isRunning = false;
        final TabActivity tabs = next(login, TabActivity.class);
        Backend.waitUntil(() -> !CommonStore.readString(tabs, "bookborrowservicefee").isEmpty());
        // the home tab checks the version 3 s after it opens: its update dialog comes now, not on top of a later one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Backend.waitUntil(() -> !CommonStore.readString(tabs, "downloadUrl").isEmpty());
        while (shadowOf(tabs).getNextStartedActivity() != null) {
            // what the tabs started by themselves (the permission request) is not the user's
        }
        return tabs;
    }

    /** Creates the screen that {@code from} opened last, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Taps a view. ButterKnife takes one click a frame (a static flag set again by a posted task),
     * so the main looper runs before and after the click: no tap is lost, none left pending.
     */
    public static void tap(Activity screen, int id) {
        ShadowLooper.idleMainLooper();
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Confirms the dialog on top. */
    public static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
    }

    /** One request to the server stand-in; fails the test unless it answers "0000". */
    public JsonObject call(String action, String... keyValues) {
        return Backend.call(session, action, keyValues);
    }
}
