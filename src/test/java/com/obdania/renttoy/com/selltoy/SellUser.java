package com.obdania.renttoy.com.selltoy;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.loginregister.LoginActivity;
import com.obdania.renttoy.com.utils.CommonStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import renttoy.server.StubServer;

/** A new account on the server stand-in, logged in on the app's login screen. */
final class SellUser {
    final StubServer server = Backend.start();
    final String phone = String.valueOf(13100000000L + System.nanoTime() % 1000000000L);
    private String session = "";

    SellUser() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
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

    /** Adds a picture from the album to the form's picture grid, as the picker hands it back, and waits for its upload. */
    static void pickPicture(Activity form) throws java.io.IOException {
        GridView pics = form.findViewById(R.id.add_pic_gridview);
        pics.getAdapter().getView(pics.getAdapter().getCount() - 1, null, pics).findViewById(R.id.moment_photo_img).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        File jpeg = File.createTempFile("toy", ".jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        int count = pics.getAdapter().getCount();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        Backend.waitUntil(() -> pics.getAdapter().getCount() == count + 1);
    }

    /** Confirms the commit dialog and, once the order is in, the success dialog. */
    static void confirmCommit(Activity form) {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
        Backend.waitUntil(() -> {
            TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_text);
            return message != null && form.getString(R.string.commit_success).equals(message.getText().toString());
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
    }

    /** One request to the server stand-in; fails the test unless it answers "0000". */
    JsonObject call(String action, String... keyValues) {
        return Backend.call(session, action, keyValues);
    }
}
