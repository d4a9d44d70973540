package com.obdania.renttoy.com.task;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.CommonBean;
import com.obdania.renttoy.com.loginregister.LoginActivity;
import com.obdania.renttoy.com.utils.CommonStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The answers that MyCallBack handles for every request: session expiry, error dialogs, no network. */
@RunWith(RobolectricTestRunner.class)
public class MyCallBackTest {

    private LoginActivity activity;
    private final String[] failed = new String[1];

    @Before
    public void setUp() {
        Backend.start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private MyCallBack<CommonBean> callBack() {
        return new MyCallBack<CommonBean>(activity) {
            @Override
            public void onSuc(Response<CommonBean> response) {
            }

            @Override
            public void onFail(String msg) {
                failed[0] = msg;
            }
        };
    }

    private Dialog answer(String json) {
        callBack().onResponse(null, Response.success(new Gson().fromJson(json, CommonBean.class)));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        CommonStore.storeString(activity, "sessionId", "expired");
        new ApiWrapperManager(activity).getUserInfo(new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object result) {
            }
        });
        Backend.waitUntil(activity::isFinishing);
        assertEquals("", CommonStore.readString(activity, "sessionId"));
        assertEquals(activity.getString(R.string.session_out_time), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void errorCodesShowTheirDialogs() {
        Dialog error = answer("{\"code\":\"8888\",\"msg\":\"系统维护\"}");
        assertTrue(error.isShowing());
        assertEquals("系统维护", ((TextView) error.findViewById(R.id.dialog_message_text)).getText().toString());

        Dialog request = answer("{\"code\":\"7777\",\"msg\":\"请查看说明\",\"msgUrl\":\"http://m.toyrental.example/notice\"}");
        assertEquals("请查看说明", ((TextView) request.findViewById(R.id.dialog_message_text)).getText().toString());
        request.findViewById(R.id.dialog_confirm_btn).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://m.toyrental.example/notice", link.getStringExtra("url"));
        assertEquals(null, failed[0]);
    }

    @Test
    public void noConnectionShowsNoNetwork() {
        System.setProperty("renttoy.server", "http://127.0.0.1:1/renttoy/");
        ((TextView) activity.findViewById(R.id.login_username_edit)).setText("13904019999");
        ((TextView) activity.findViewById(R.id.login_userpwd_edit)).setText("secret1");
        activity.findViewById(R.id.login_btn).performClick();
        String noNet = activity.getString(R.string.waiting_no_net);
        Backend.waitUntil(() -> noNet.equals(ShadowToast.getTextOfLatestToast()));
    }
}
