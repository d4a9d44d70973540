package com.obdania.renttoy.com.my;

import static com.obdania.renttoy.com.home.Member.next;
import static com.obdania.renttoy.com.home.Member.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fe.library.TabContainerView;

import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.activity.GuideActivity;
import com.obdania.renttoy.com.bean.AccountBean;
import com.obdania.renttoy.com.activity.MainActivity;
import com.obdania.renttoy.com.activity.TabActivity;
import com.obdania.renttoy.com.loginregister.LoginActivity;
import com.obdania.renttoy.com.manager.GetHomeNewsManager;
import com.obdania.renttoy.com.task.ApiServiceManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import renttoy.server.StubServer;

/** A new account on the server stand-in, then the app started, logged in and on a tab, as a user does. */
final class MyUser {
    final StubServer server = Backend.start();
    final String phone = String.valueOf(13100000000L + System.nanoTime() % 1000000000L);
    String session = "";
    ActivityController<TabActivity> tabScreen;
    TabActivity tab;

    MyUser() {
        // each test has a new main looper: the service's replies go to the new one
        ReflectionHelpers.setStaticField(ApiServiceManager.class, "mService", null);
        // Robolectric's SystemClock.sleep returns at once: the home news scroll would flood the main looper
        GetHomeNewsManager.isRunning = false;
        call("sms?sendValidateSms", "telephone", phone);
        session = call("sec?register", "telephone", phone, "password", "123456",
                "smsCode", server.backend().smsCode(phone)).get("sessionId").getAsString();
    }

    /** Starts the app (splash, guide), logs in on the login screen and shows the given tab. */
    MyUser start(int tabIndex) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        GuideActivity guide = next(main, GuideActivity.class);
        ((ViewPager) guide.findViewById(R.id.guide_viewpager)).setCurrentItem(2);
        tap(guide, R.id.guide_enter_btn);
        LoginActivity login = next(guide, LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_username_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.login_userpwd_edit)).setText("123456");
        tap(login, R.id.login_btn);
        Backend.waitUntil(login::isFinishing);
        tabScreen = Robolectric.buildActivity(TabActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        tab = tabScreen.get();
        ((TabContainerView) tab.findViewById(R.id.title_bar_container)).setCurrentItem(tabIndex);
        // the home tab checks the version 3 s after it opens: its update dialog comes now, not on top of a later one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Backend.waitUntil(() -> !CommonStore.readString(tab, "downloadUrl").isEmpty());
        return this;
    }

    /** Pay password 888888 and the given sum in the wallet (money from a recycled toy). */
    MyUser wallet(String money) {
        call("sms?sendValidateSms", "telephone", phone);
        call("sec?resetPayPassword", "telephone", phone, "password", "888888", "smsCode", server.backend().smsCode(phone));
        String order = call("order?saleOrderCreate", "productName", "old toy", "recoveryOrgMoney", money).get("orderId").getAsString();
        call("order?saleOrderConfirm", "orderId", order, "saleOrderConfirmStatus", "0");
        return this;
    }

    /** The user comes back to the tab screen (it resumes). */
    void back() {
        tabScreen.pause().resume();
        ShadowLooper.idleMainLooper();
    }

    /** The account that the my page shows. */
    AccountBean account() {
        return ReflectionHelpers.getField(tab.getSupportFragmentManager().findFragmentByTag("tab_container:3"), "mBean");
    }

    /** Confirms the dialog on top. */
    static void confirm() {
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
    }

    static void waitToast(String text) {
        Backend.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** One request to the server stand-in as this account; fails the test unless it answers "0000". */
    JsonObject call(String action, String... keyValues) {
        return Backend.call(session, action, keyValues);
    }
}
