package com.obdania.renttoy.com.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.activity.TabActivity;
import com.obdania.renttoy.com.loginregister.LoginActivity;
import com.obdania.renttoy.com.utils.CommonStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import renttoy.server.StubServer;

/**
 * A new account on the server stand-in, set up through the server's own API (SMS code, pay
 * password, money from a recycled toy), then logged in on the app's login screen.
 */
final class RentUser {
    final StubServer server = Backend.start();
    final String phone = String.valueOf(13000000000L + System.nanoTime() % 1000000000L);
    private String session = "";

    RentUser() {
        call("sms?sendValidateSms", "telephone", phone);
        session = call("sec?register", "telephone", phone, "password", "123456",
                "smsCode", server.backend().smsCode(phone)).get("sessionId").getAsString();
    }

    /** Pay password 888888 and the given sum in the wallet. */
    RentUser wallet(String money) {
        call("sms?sendValidateSms", "telephone", phone);
        call("sec?resetPayPassword", "telephone", phone, "password", "888888", "smsCode", server.backend().smsCode(phone));
        String order = call("order?saleOrderCreate", "productName", "old toy", "recoveryOrgMoney", money).get("orderId").getAsString();
        call("order?saleOrderConfirm", "orderId", order, "saleOrderConfirmStatus", "0");
        return this;
    }

    /** Logs in on the login screen, as a user does. */
    RentUser login() {
        final Activity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_username_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.login_userpwd_edit)).setText("123456");
        tap(login, R.id.login_btn);
        Backend.waitUntil(login::isFinishing);
        assertEquals(TabActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        session = CommonStore.readString(login, "sessionId");
        return this;
    }

    JsonObject info() {
        return call("account?myInfo");
    }

    /** Creates the screen that {@code from} opened last, as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a view that opens a screen for a result, lets the user act on it, hands the result back. */
    static <T extends Activity> void result(Activity from, int id, Class<T> type, Consumer<T> user) {
        tap(from, id);
        T screen = next(from, type);
        user.accept(screen);
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Taps a view of a screen once the taps before it are handled (taps are debounced). */
    static void tap(Activity screen, int id) {
        ShadowLooper.idleMainLooper();
        screen.findViewById(id).performClick();
    }

    /** Taps the first row of a list once it has loaded. */
    static void tapFirstRow(Activity screen, int listId) {
        final AbsListView list = screen.findViewById(listId);
        Backend.waitUntil(() -> list.getCount() > 0);
        list.performItemClick(null, 0, 0);
    }

    /** Taps the view of the dialog on top, found by id. */
    static void tapDialog(int id) {
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** Taps the choice of the dialog on top whose text starts so. */
    static void tapChoice(String start) {
        assertTrue(start, tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), start));
    }

    private static boolean tapText(View view, String start) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(start)) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapText(((ViewGroup) view).getChildAt(i), start)) {
                return true;
            }
        }
        return false;
    }

    /** Types the pay password into the dialog on top and confirms it. */
    static void payPassword(String password) {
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
