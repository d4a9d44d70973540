/*
 * Checks the shared handling of replies through real login and user-info requests from a
 * LoginActivity set up before each test: an expired session, error codes with their dialogs, and a
 * refused connection. Tests point the app at another server by setting
 * ApiServiceManager.SERVER_PROPERTY, either to a fresh StubServer whose canned answer comes from
 * the renttoy.server.answer property or to a port with nothing listening, then wait for the dialog
 * or toast the app shows.
 */
package com.obdania.renttoy.com.task;

import android.app.Dialog;
import android.widget.TextView;

import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.loginregister.LoginActivity;
import com.obdania.renttoy.com.utils.CommonStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import renttoy.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The answers that MyCallBack handles for every request: session expiry, error dialogs, no network. */
@RunWith(RobolectricTestRunner.class)
public class MyCallBackTest {

    private LoginActivity activity;

    @Before
    public void setUp() {
        Backend.start();
        // A fresh login screen per test, with the server already running, is where every request
        // starts.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Logs in against a stand-in started with the setting renttoy.server.answer; returns the dialog showing msg. */
    private Dialog loginAnswered(String setting, String msg) throws IOException {
        // The answer setting is read while the server starts; clearing it in finally keeps it from
        // reaching later servers even if start throws.
        System.setProperty("renttoy.server.answer", setting);
        try {
            // Port 0 lets the system pick a free port, so each call starts its own server.
            System.setProperty(ApiServiceManager.SERVER_PROPERTY, StubServer.start(0).url());
        } finally {
            System.clearProperty("renttoy.server.answer");
        }
        ((TextView) activity.findViewById(R.id.login_username_edit)).setText("13904019999");
        ((TextView) activity.findViewById(R.id.login_userpwd_edit)).setText("secret1");
        activity.findViewById(R.id.login_btn).performClick();
        Backend.waitUntil(() -> {
            // Before any dialog the latest one is null, and a loading dialog has no message view,
            // so both count as not yet.
            TextView text = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_text);
            return text != null && msg.equals(text.getText().toString());
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        // The stored session is one the server does not accept.
        CommonStore.storeString(activity, "sessionId", "expired");
        ApiWrapperManager asking = new ApiWrapperManager(activity);
        // a screen opened since then builds its own manager: the reply still goes to the screen that asked
        LoginActivity newest = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This manager is built after the asking one, so the test can show the expiry reply is not
        // sent to whichever screen is newest.
        new ApiWrapperManager(newest);
        asking.getUserInfo(new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object result) {
            }
        });
        // Waiting for either screen to finish, then asserting which one did, fails clearly instead
        // of waiting out the timeout.
        Backend.waitUntil(() -> activity.isFinishing() || newest.isFinishing());
        assertTrue(activity.isFinishing());
        assertFalse(newest.isFinishing());
        // Expiry clears the stored session to an empty string.
        assertEquals("", CommonStore.readString(activity, "sessionId"));
        assertEquals(activity.getString(R.string.session_out_time), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void errorCodesShowTheirDialogs() throws IOException {
        // The setting is code and message separated by a colon; code 8888 leaves its dialog
        // showing.
        assertTrue(loginAnswered("8888:系统维护", "系统维护").isShowing());

        // A third part gives a page path; confirming the 7777 dialog opens a screen whose url ends
        // with that path under renttoy.
        Dialog request = loginAnswered("7777:请查看说明:page/agreement", "请查看说明");
        request.findViewById(R.id.dialog_confirm_btn).performClick();
        String url = shadowOf(activity).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.endsWith("/renttoy/page/agreement"));
    }

    @Test
    public void noConnectionShowsNoNetwork() {
        // Nothing listens on port 1 locally, so the login request fails to connect.
        System.setProperty(ApiServiceManager.SERVER_PROPERTY, "http://127.0.0.1:1/renttoy/");
        ((TextView) activity.findViewById(R.id.login_username_edit)).setText("13904019999");
        ((TextView) activity.findViewById(R.id.login_userpwd_edit)).setText("secret1");
        activity.findViewById(R.id.login_btn).performClick();
        String noNet = activity.getString(R.string.waiting_no_net);
        // A failed connection shows the no-network toast, not a dialog.
        Backend.waitUntil(() -> noNet.equals(ShadowToast.getTextOfLatestToast()));
    }
}
