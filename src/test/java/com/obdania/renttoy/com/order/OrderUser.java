/*
 * Creates one registered, logged-in user per test, plus the tap helpers that drive screens through
 * Robolectric. The constructor first talks to the backend directly with call: it registers, sets
 * the pay password and can fund the wallet through a sale order the user accepts. It then logs in
 * through LoginActivity, so the app's own stored session and system config are in place. The
 * static helpers idle the main looper or wait on Backend.waitUntil before acting, because replies
 * and debounced clicks arrive as posted tasks. Later requests through call use the session read
 * back after the UI login.
 */
package com.obdania.renttoy.com.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import butterknife.internal.DebouncingOnClickListener;

import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.activity.TabActivity;
import com.obdania.renttoy.com.loginregister.LoginActivity;
import com.obdania.renttoy.com.bean.SystemConfigBean;
import com.obdania.renttoy.com.task.ApiServiceManager;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.CommonStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import renttoy.server.StubServer;

/** A new account on the server stand-in (pay password 888888, money in the wallet), logged in on the app's login screen. */
final class OrderUser {
    final StubServer server = Backend.start();
    /**
     * Adds the clock's nanoseconds mod 1e9 to a fixed base, so the number changes from run to run;
     * for example, a remainder of 123456789 gives 13323456789.
     */
    final String phone = String.valueOf(13200000000L + System.nanoTime() % 1000000000L);
    /**
     * Holds the registration session until the UI login replaces it with the one the app stored;
     * call sends whichever is current.
     */
    private String session;

    OrderUser(String money) {
        // each test has a new main looper: replies and ButterKnife's re-enabling left on the old one never run
        ReflectionHelpers.setStaticField(ApiServiceManager.class, "mService", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Registration needs an SMS code, which is read back from the backend for this phone.
        call("sms?sendValidateSms", "telephone", phone);
        session = call("sec?register", "telephone", phone, "password", "123456",
                "smsCode", server.backend().smsCode(phone)).get("sessionId").getAsString();
        // A second SMS request gives a new code for the pay password reset, since the first code
        // was spent on registering.
        call("sms?sendValidateSms", "telephone", phone);
        call("sec?resetPayPassword", "telephone", phone, "password", "888888", "smsCode", server.backend().smsCode(phone));
        // The wallet is funded through a sale order the user accepts (status "0"), which credits
        // recoveryOrgMoney; "0" skips it. The tests show OrderUser("600") starting with 600.
        if (!"0".equals(money)) {
            String order = call("order?saleOrderCreate", "productName", "old toy", "recoveryOrgMoney", money).get("orderId").getAsString();
            call("order?saleOrderConfirm", "orderId", order, "saleOrderConfirmStatus", "0");
        }
        Activity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_username_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.login_userpwd_edit)).setText("123456");
        // tap idles the looper first, so the text just set and any pending tasks are settled
        // before the click.
        tap(login, R.id.login_btn);
        // Login is done once LoginActivity finishes; only then is the session read from the store.
        Backend.waitUntil(login::isFinishing);
        session = CommonStore.readString(login, "sessionId");
        // getNextStartedActivity also pops the intent, so the tab screen is checked here and not
        // left queued for later next calls.
        assertEquals(TabActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // 系统配置（会员费、年卡爱赚币比例）照首页那样保存
        new ApiWrapperManager(login).getSystemConfig(result -> CommonUtil.saveConfigInfo(login, (SystemConfigBean) result));
        // Waits until the saved config holds memberrentMoney; an empty string means the save has
        // not run yet.
        Backend.waitUntil(() -> !CommonStore.readString(login, "memberrentMoney").isEmpty());
    }

    /**
     * Returns the account JSON that tests read money and djqCount from. For example, it shows 500
     * after a 600 wallet pays 300 and gets 200 back.
     */
    JsonObject info() {
        return call("account?myInfo");
    }

    /**
     * Builds, creates, starts and resumes the screen in one step, with no intent extras.
     */
    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Creates the screen that {@code from} opened last, as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // The start happens in a reply callback, hence the wait; peek leaves the intent queued for
        // the pop below.
        Backend.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Passing the popped intent hands its extras, such as an order id, to the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a view once the taps before it are handled (taps are debounced). */
    static void tap(Activity screen, int id) {
        // Runs the tasks posted to the main looper, including ButterKnife re-enabling clicks after
        // the last tap; without it, a quick second tap would be dropped.
        ShadowLooper.idleMainLooper();
        screen.findViewById(id).performClick();
    }

    /**
     * Clicks a list row once the list holds at least row + 1 entries; the listener gets a null
     * view and id 0.
     */
    static void tapRow(Activity screen, int listId, int row) {
        final AbsListView list = screen.findViewById(listId);
        Backend.waitUntil(() -> list.getCount() > row);
        list.performItemClick(null, row, 0);
    }

    static void tapDialog(int id) {
        // Idling first lets a dialog shown by a posted task become the latest dialog before its
        // button is clicked.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** Confirms the question, then pays the whole sum from the wallet with the pay password. */
    static void confirmAndPayFromWallet(Activity order, Class<? extends Activity> payScreen, String password) {
        tap(order, R.id.confirm_pay_text);
        tapDialog(R.id.dialog_confirm_btn);
        // The question dialog's confirm starts the pay screen, and next checks its class.
        Activity pay = next(order, payScreen);
        tap(pay, R.id.wallet_pay_text);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pay_pwd_edit)).setText(password);
        tapDialog(R.id.dialog_confirm_btn);
    }

    /** The message of the dialog on top ("" for a loading dialog). */
    static String dialogMessage() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_text);
        return message == null ? "" : message.getText().toString();
    }

    /** One request to the server stand-in; fails the test unless it answers "0000". */
    JsonObject call(String action, String... keyValues) {
        return Backend.call(session, action, keyValues);
    }
}
