/*
 * Runs the account flows from a cold app start against the Backend server: registering with an SMS
 * code, logging in, finding a lost password and logging out. Each test starts the server in setUp.
 * start() runs the splash and, on a first run, the guide, and returns the intent of the screen
 * picked next. registered() builds an account and then clears the stored session, so a later start
 * lands on login. The server's own record of the SMS code is read to fill the form. click idles
 * the main looper, and screens are built from the intents their callers started.
 */
package com.obdania.renttoy.com.loginregister;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fe.library.TabContainerView;
import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.activity.GuideActivity;
import com.obdania.renttoy.com.activity.MainActivity;
import com.obdania.renttoy.com.activity.TabActivity;
import com.obdania.renttoy.com.manager.GetHomeNewsManager;
import com.obdania.renttoy.com.utils.CommonStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import renttoy.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Register, log in and find password from the app's start, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * Static, so it keeps counting across the fresh instance JUnit makes for each test, and every
     * newPhone call gives a number not used in this run.
     */
    private static int sCount;
    /**
     * Set in setUp and read by askCode and registered to fetch the code the server kept for a
     * phone.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    static String newPhone() {
        // The counter fills four digits: 7 gives "13904010007"; past 9999 the number grows a
        // digit.
        return String.format("1390401%04d", sCount++);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs the tasks the click posted, so its effects show before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue; with none started it is null and
        // the assert fails on getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void assertNext(Activity from, Class<?> type) {
        assertEquals(type.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** Waits for the toast that a check or an answer shows. */
    static void waitToast(String text) {
        // An older toast with the same text passes at once, which is why the code-request steps
        // use waitNewToast.
        Backend.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Waits for a toast shown after {@code before} toasts. The server keeps an SMS code before it
     * answers, so the answer's toast can come after the code is read; ToastUtil shows every text on
     * one toast, so an earlier "code sent" looks the same as a new one.
     */
    static void waitNewToast(int before, String text) {
        Backend.waitUntil(() -> ShadowToast.shownToastCount() > before && text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A start of the app: the splash, on a first run the guide, then the screen the code picks. */
    static Intent start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two seconds of looper time let the splash's delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent intent = shadowOf(main).getNextStartedActivity();
        if (!GuideActivity.class.getName().equals(intent.getComponent().getClassName())) {
            return intent;
        }
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        ((ViewPager) guide.findViewById(R.id.guide_viewpager)).setCurrentItem(2);
        click(guide, R.id.guide_enter_btn);
        return shadowOf(guide).getNextStartedActivity();
    }

    static LoginActivity startToLogin() {
        Intent intent = start();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Opens the register form and asks for a code; the count-down runs. */
    RegisterActivity askCode(LoginActivity login, String phone) {
        click(login, R.id.register_text);
        RegisterActivity reg = next(login, RegisterActivity.class);
        type(reg, R.id.register_username_edit, phone);
        // The count is taken before the tap so that only a toast shown after it can end the wait.
        int toasts = ShadowToast.shownToastCount();
        click(reg, R.id.getcode_text);
        // The code is waited for on the server side first, since the toast may come after the code
        // is stored.
        Backend.waitUntil(() -> server.backend().smsCode(phone) != null);
        waitNewToast(toasts, reg.getString(R.string.send_code_success));
        return reg;
    }

    /** Registers and is taken into the app; then the session is dropped (logged out). */
    void registered(String phone, String pwd) {
        RegisterActivity reg = askCode(startToLogin(), phone);
        type(reg, R.id.verifycode_edit, server.backend().smsCode(phone));
        type(reg, R.id.register_userpwd_edit, pwd);
        ((CheckBox) reg.findViewById(R.id.register_agree_checkbox)).setChecked(true);
        click(reg, R.id.register_btn);
        Backend.waitUntil(reg::isFinishing);
        assertNext(reg, TabActivity.class);
        // Emptying the stored session makes the next start go to login as a logged-out member.
        CommonStore.storeString(reg, "sessionId", "");
    }

    @Test
    public void registerWithSmsCodeAndAgreementLogsIn() {
        String phone = newPhone();
        RegisterActivity reg = askCode(startToLogin(), phone);
        TextView getCode = reg.findViewById(R.id.getcode_text);
        waitToast(reg.getString(R.string.send_code_success));
        // The button is disabled while the count-down runs, and its text is expected to reach the
        // 59-second form.
        assertFalse(getCode.isEnabled());
        String second = String.format(reg.getString(R.string.left_second_text), "59");
        Backend.waitUntil(() -> second.equals(getCode.getText().toString()));

        click(reg, R.id.user_agreement_text);
        WebView web = next(reg, UserAgreementActivity.class).findViewById(R.id.agreement_webview);
        // The agreement screen must load the bundled asset page.
        assertEquals("file:///android_asset/agreement.html", shadowOf(web).getLastLoadedUrl());

        type(reg, R.id.verifycode_edit, server.backend().smsCode(phone));
        type(reg, R.id.register_userpwd_edit, "secret1");
        ((CheckBox) reg.findViewById(R.id.register_agree_checkbox)).setChecked(true);
        click(reg, R.id.register_btn);
        Backend.waitUntil(reg::isFinishing);
        assertNext(reg, TabActivity.class);
        // Registration must store the phone and a non-empty session.
        assertEquals(phone, CommonStore.readString(reg, "telephone"));
        assertFalse(CommonStore.readString(reg, "sessionId").isEmpty());
        Backend.assertNoPasswordInAddress("register");
    }

    @Test
    public void loginStoresSessionAndLaterStartsGoStraightIn() {
        String phone = newPhone();
        registered(phone, "secret1");
        LoginActivity login = startToLogin();
        // The login form must come filled with the phone registered before.
        assertEquals(phone, ((EditText) login.findViewById(R.id.login_username_edit)).getText().toString());
        type(login, R.id.login_userpwd_edit, "secret1");
        click(login, R.id.login_btn);
        Backend.waitUntil(login::isFinishing);
        assertNext(login, TabActivity.class);
        assertFalse(CommonStore.readString(login, "sessionId").isEmpty());
        assertFalse(CommonStore.readString(login, "account_id").isEmpty());
        Backend.assertNoPasswordInAddress("applogin");

        // With a session stored, a new start skips login and goes straight to the tab screen.
        assertEquals(TabActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void findPasswordThenLogInWithTheNewOne() {
        String phone = newPhone();
        registered(phone, "secret1");
        LoginActivity login = startToLogin();
        click(login, R.id.forget_pwd_text);
        FindPwdActivity find = next(login, FindPwdActivity.class);
        type(find, R.id.telephone_edit, phone);
        int toasts = ShadowToast.shownToastCount();
        click(find, R.id.getcode_text);
        Backend.waitUntil(() -> server.backend().smsCode(phone) != null);
        waitNewToast(toasts, find.getString(R.string.send_code_success));
        type(find, R.id.verify_code_edit, server.backend().smsCode(phone));
        type(find, R.id.password_edit, "secret2");
        click(find, R.id.confirm_btn);
        // The find screen finishes once the reset is answered, and the set-success toast must be
        // the latest.
        Backend.waitUntil(find::isFinishing);
        assertEquals(find.getString(R.string.set_success), ShadowToast.getTextOfLatestToast());
        Backend.assertNoPasswordInAddress("resetPassword");

        // The same login screen opened before the reset is reused, so the new password is typed
        // there.
        type(login, R.id.login_userpwd_edit, "secret2");
        click(login, R.id.login_btn);
        Backend.waitUntil(login::isFinishing);
        assertNext(login, TabActivity.class);
    }

    @Test
    public void registerFormChecks() {
        String used = newPhone();
        registered(used, "secret1");
        LoginActivity login = startToLogin();
        click(login, R.id.register_text);
        RegisterActivity reg = next(login, RegisterActivity.class);
        // A five-digit number must fail the phone check before any code is asked; a used number
        // must be refused as already registered.
        type(reg, R.id.register_username_edit, "12345");
        click(reg, R.id.getcode_text);
        waitToast(reg.getString(R.string.login_user_error));
        type(reg, R.id.register_username_edit, used);
        click(reg, R.id.getcode_text);
        waitToast(reg.getString(R.string.phone_number_registerd));

        type(reg, R.id.register_username_edit, newPhone());
        // The register checks run in order: missing code, then unchecked agreement, then the
        // server's rejection of the code "x".
        click(reg, R.id.register_btn);
        waitToast(reg.getString(R.string.input_verify_code));
        type(reg, R.id.verifycode_edit, "x");
        type(reg, R.id.register_userpwd_edit, "secret1");
        click(reg, R.id.register_btn);
        waitToast(reg.getString(R.string.uncheck_error));
        ((CheckBox) reg.findViewById(R.id.register_agree_checkbox)).setChecked(true);
        click(reg, R.id.register_btn);
        waitToast("验证码错误");
        // After the server refuses the code the form must stay open.
        assertFalse(reg.isFinishing());
    }

    @Test
    public void loginAndFindPasswordChecks() {
        String phone = newPhone();
        registered(phone, "secret1");
        LoginActivity login = startToLogin();
        // An empty phone is refused first, then a missing password, then the server's answer for a
        // wrong one.
        type(login, R.id.login_username_edit, "");
        click(login, R.id.login_btn);
        waitToast(login.getString(R.string.login_user_error));
        type(login, R.id.login_username_edit, phone);
        click(login, R.id.login_btn);
        waitToast(login.getString(R.string.input_pwd));
        type(login, R.id.login_userpwd_edit, "wrong1");
        click(login, R.id.login_btn);
        waitToast("手机号或密码错误");
        assertFalse(login.isFinishing());

        click(login, R.id.forget_pwd_text);
        FindPwdActivity find = next(login, FindPwdActivity.class);
        // A fresh, never-registered number must be refused when asking for a code.
        type(find, R.id.telephone_edit, newPhone());
        click(find, R.id.getcode_text);
        waitToast(find.getString(R.string.phone_number_unregisterd));
    }

    @Test
    public void logOutFromMySettingsClearsTheSession() {
        String phone = newPhone();
        registered(phone, "secret1");
        LoginActivity login = startToLogin();
        type(login, R.id.login_userpwd_edit, "secret1");
        click(login, R.id.login_btn);
        Backend.waitUntil(login::isFinishing);
        // Robolectric's SystemClock.sleep returns at once: the home news scroll thread would flood the looper
        GetHomeNewsManager.isRunning = false;
        TabActivity tab = next(login, TabActivity.class);
        ((TabContainerView) tab.findViewById(R.id.title_bar_container)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        click(tab, R.id.exit_login_text);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(tab.getString(R.string.reform_text), ((TextView) confirm.findViewById(R.id.dialog_title_text)).getText().toString());
        assertEquals(tab.getString(R.string.exit_current_user_confirm), ((TextView) confirm.findViewById(R.id.dialog_message_text)).getText().toString());
        // The confirm dialog must hide its pay-password field and have no loading text.
        assertEquals(View.GONE, confirm.findViewById(R.id.dialog_pay_pwd_edit).getVisibility());
        assertNull(confirm.findViewById(R.id.dialog_loading_text));
        assertEquals(tab.getString(R.string.dialog_cancel), ((TextView) confirm.findViewById(R.id.dialog_cancel_btn)).getText().toString());
        assertEquals(tab.getString(R.string.dialog_confirm), ((TextView) confirm.findViewById(R.id.dialog_confirm_btn)).getText().toString());
        // Confirming must finish the tab screen, open login and leave an empty session.
        confirm.findViewById(R.id.dialog_confirm_btn).performClick();
        Backend.waitUntil(tab::isFinishing);
        assertNext(tab, LoginActivity.class);
        assertEquals("", CommonStore.readString(tab, "sessionId"));
    }
}
