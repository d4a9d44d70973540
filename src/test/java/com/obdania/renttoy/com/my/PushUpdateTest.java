/*
 * Checks push handling, the version update, location upload and picture preview under Robolectric.
 * Every test starts from a MyUser; all but the preview test also start the app and log in. Events
 * are fed in directly: a push payload through PushManager, a DownloadService built by hand and
 * bound to the application, a location fix passed to the home fragment's listener, and preview
 * intents. Outcomes are read back from screens and toasts, and from the server either through
 * user.call or by reading its fields with ReflectionHelpers.
 */
package com.obdania.renttoy.com.my;

import static com.obdania.renttoy.com.my.MyUser.confirm;
import static com.obdania.renttoy.com.home.Member.next;
import static com.obdania.renttoy.com.home.Member.tap;
import static com.obdania.renttoy.com.my.MyUser.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.igexin.sdk.PushManager;
import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.activity.TabActivity;
import com.obdania.renttoy.com.download.DownloadService;
import com.obdania.renttoy.com.download.UpdateSoft;
import com.obdania.renttoy.com.loginregister.LoginActivity;
import com.obdania.renttoy.com.order.SellOrderDetailActivity;
import com.obdania.renttoy.com.preview.PreviewGalleryActivity;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.Constants;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.views.PreviewPicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

/** Push, version update, location and picture preview, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PushUpdateTest {

    /** The push client ids that the server stand-in holds for the account. */
    private static Set<String> cids(MyUser user) {
        // Reads the server's byPhone map of accounts, then the cids set on this phone's entry.
        // This shows which push ids are bound without going through an API call.
        Map<String, Object> accounts = ReflectionHelpers.getField(user.server.backend(), "byPhone");
        return ReflectionHelpers.getField(accounts.get(user.phone), "cids");
    }

    @Test
    public void pushIdBoundAMessageOpensItsOrderOnceAndLogoutRemovesTheId() {
        MyUser user = new MyUser().start(3);
        String cid = PushManager.getInstance().getClientid(user.tab);
        // The client id is bound after login, so the test waits for it to appear on the server.
        Backend.waitUntil(() -> cids(user).contains(cid));
        String order = user.call("order?saleOrderCreate", "productName", "old toy", "recoveryOrgMoney", "30").get("orderId").getAsString();
        // The payload points at the new order: module 2, with extData made of the order id and _2.
        // The screen that opens must carry that same orderId.
        String payload = "{\"content\":\"估价\",\"module\":\"2\",\"extData\":\"" + order + "_2\",\"msgUrl\":\"\"}";
        PushManager.getInstance().sendTransmitMessage(user.tab.getApplicationContext(), payload.getBytes(StandardCharsets.UTF_8));
        assertEquals(order, next(user.tab, SellOrderDetailActivity.class).getIntent().getStringExtra("orderId"));

        tap(user.tab, R.id.exit_login_text);
        confirm();
        Backend.waitUntil(user.tab::isFinishing);
        // Logout unbinds the id, so it is gone from the server once the tab screen finishes.
        assertFalse(cids(user).contains(cid));

        // the push handled on the open tab screen does not open again at the next login
        LoginActivity login = next(user.tab, LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_username_edit)).setText(user.phone);
        ((EditText) login.findViewById(R.id.login_userpwd_edit)).setText("123456");
        tap(login, R.id.login_btn);
        Backend.waitUntil(login::isFinishing);
        TabActivity tab = Robolectric.buildActivity(TabActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // Every screen started by the new tab screen is drained. None may be the sale order
        // detail, so the earlier push is not opened a second time.
        for (Intent started; (started = shadowOf(tab).getNextStartedActivity()) != null; ) {
            assertFalse(new ComponentName(tab, SellOrderDetailActivity.class).equals(started.getComponent()));
        }
    }

    @Test
    public void aNewerVersionIsDownloadedOrReportsNoNetwork() {
        // Tab 0 is home. start() already waited for a download URL, so the new version dialog is
        // up.
        MyUser user = new MyUser().start(0);
        Application app = RuntimeEnvironment.getApplication();
        // Registering the service's binder with the application shadow lets bindService from the
        // update code reach this instance.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(null));
        assertEquals(app.getString(R.string.new_version_avaliable),
                ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_text)).getText().toString());
        confirm();
        waitToast("下载完成!");
        assertFalse(new File(Constants.DOWNLOAD_STORAGE_URL).exists());

        // Port 1 on the local host normally refuses connections, so this download ends in the
        // network toast.
        CommonStore.storeString(app, "downloadUrl", "http://127.0.0.1:1/renttoy.apk");
        service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(null));
        new UpdateSoft(user.tab);
        waitToast("请检查网络连接");

        // a file missing on the server is not reported as downloaded
        CommonStore.storeString(app, "downloadUrl", user.server.url() + "page/missing.apk");
        // Each attempt builds and binds its own service.
        service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(null));
        // Toasts are reset so only this attempt's count. The wait ends on either outcome, and then
        // the success toast must be absent.
        ShadowToast.reset();
        new UpdateSoft(user.tab);
        Backend.waitUntil(() -> ShadowToast.showedToast("请检查网络连接") || ShadowToast.showedToast("下载完成!"));
        assertFalse(ShadowToast.showedToast("下载完成!"));
    }

    @Test
    public void aLocationFixReachesTheServer() {
        MyUser user = new MyUser().start(0);
        // Another 3 seconds of main looper time pass before the home fragment's mLocationManager
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Object manager = ReflectionHelpers.getField(user.tab.getSupportFragmentManager().findFragmentByTag("tab_container:0"), "mLocationManager");
        AMapLocation fix = new AMapLocation("gps");
        // In the AMap library, error code 0 marks a successful fix. The fields set below are what
        // the server should receive.
        fix.setErrorCode(0);
        fix.setAddress("北京市朝阳区建国路1号");
        fix.setCity("北京市");
        fix.setDistrict("朝阳区");
        fix.setStreet("建国路");
        fix.setLongitude(116.46);
        fix.setLatitude(39.91);
        ((AMapLocationListener) ReflectionHelpers.getField(manager, "locationListener")).onLocationChanged(fix);
        // The server stores the address, city, district and street joined with *, and the
        // longitude as sent.
        Backend.waitUntil(() -> user.call("account?myInfo").toString().contains("北京市朝阳区建国路1号*北京市*朝阳区*建国路"));
        assertTrue(user.call("account?myInfo").toString().contains("116.46"));
    }

    @Test
    public void picturesArePreviewed() {
        // The app is not started; this test only needs the server's URL.
        MyUser user = new MyUser();
        PreviewPicActivity one = Robolectric.buildActivity(PreviewPicActivity.class,
                new Intent().putExtra("imgUrl", user.server.url() + "img/a.png")).setup().get();
        // The list holds three kinds of picture address: a full URL on the test server, a
        // server-relative files/ path and a local file URI.
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(user.server.url() + "img/a.png", "files/b.jpg", "file:///sdcard/c.jpg"));
        UtilOperation.toPreviewPicActivity(one, 1, urls);
        PreviewGalleryActivity gallery = next(one, PreviewGalleryActivity.class);
        TextView position = gallery.findViewById(R.id.textPosition);
        // Index 1 of 3 is shown one-based as 2/3. Moving the pager to index 2 gives 3/3.
        assertEquals("2/3", position.getText().toString());
        ((ViewPager) gallery.findViewById(R.id.gallery01)).setCurrentItem(2);
        assertEquals("3/3", position.getText().toString());
        // A click on the first fragment's view closes the gallery. A tap on the single preview's
        // photo then closes that screen.
        gallery.getSupportFragmentManager().getFragments().get(0).getView().performClick();
        assertTrue(gallery.isFinishing());
        tap(one, R.id.photo_view);
        assertTrue(one.isFinishing());
    }
}
