/*
 * Covers what follows a recycle sale against the stub server: taking a market coupon, which keys
 * leave the coupon page, and the share page reached from a confirmed sale order or from the coupon
 * page. The two share helpers open ShareActivity from the intent the caller started, tap the first
 * entry of the share chooser and press the dialog button they are given, so each test chooses
 * between sending and cancelling. Whether a share pays a reward depends on the system config the
 * app has saved locally: one test saves it first, the other does not.
 */
package com.obdania.renttoy.com.selltoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.SystemConfigBean;
import com.obdania.renttoy.com.home.selltoy.RecycleGetCouponActivity;
import com.obdania.renttoy.com.home.selltoy.RecycleToyActivity;
import com.obdania.renttoy.com.home.selltoy.ShareActivity;
import com.obdania.renttoy.com.order.SellOrderDetailActivity;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** After a recycle: the market coupons taken, and the share page with its reward. */
@RunWith(RobolectricTestRunner.class)
public class CouponShareTest {

    @Test
    public void aRecycleCouponIsTakenOnce() {
        // The new user is logged in, so the coupon page's requests carry that user's session.
        SellUser user = new SellUser();
        RecycleGetCouponActivity page = Robolectric.setupActivity(RecycleGetCouponActivity.class);
        ListView list = page.findViewById(R.id.common_listview);
        // The coupons come from a network reply; row 0 exists only once the adapter has a row.
        Backend.waitUntil(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        Backend.waitUntil(() -> page.getString(R.string.receive_success).equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one type-1 coupon is in the user's own list after one tap.
        assertEquals(1, user.call("coupon?couponList", "couponType", "1").getAsJsonArray("datas").size());

        // 列表刷新后该券为已领取，再点不再领取
        Backend.waitUntil(() -> list.getAdapter().getView(0, null, list).findViewById(R.id.coupon_rela).getBackground() != null
                && user.call("coupon?marketCouponList", "couponType", "1", "useType", "4").toString().contains("\"couponStatus\":\"1\""));
        // If the second tap started another claim it would open a dialog; the same dialog still on
        // top shows it did not.
        Dialog shown = ShadowDialog.getLatestDialog();
        list.performItemClick(null, 0, 0);
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void onlyTheBackKeyLeavesTheCouponPage() {
        new SellUser();
        RecycleGetCouponActivity page = Robolectric.setupActivity(RecycleGetCouponActivity.class);
        // A key other than back neither opens a screen nor is expected to close the page.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertNull(shadowOf(page).getNextStartedActivity());
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back does not just close the page: it starts RecycleToyActivity and finishes the coupon
        // page.
        assertEquals(RecycleToyActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aConfirmedSaleSharedWithFriendsGetsItsReward() {
        SellUser user = new SellUser();
        // A one-element array lets the callback, which cannot assign a local, report that the
        // config is saved.
        final boolean[] stored = {false};
        // 系统配置（分享奖励）照首页那样保存
        new ApiWrapperManager(RuntimeEnvironment.getApplication()).getSystemConfig(result -> {
            CommonUtil.saveConfigInfo(RuntimeEnvironment.getApplication(), (SystemConfigBean) result);
            stored[0] = true;
        });
        // The share page reads the saved config, so it must be stored before any share.
        Backend.waitUntil(() -> stored[0]);
        // The sale is created and confirmed through the API so that the order page shows its share
        // button.
        String order = user.call("order?saleOrderCreate", "productName", "Old car", "recoveryOrgMoney", "30").get("orderId").getAsString();
        user.call("order?saleOrderConfirm", "orderId", order, "saleOrderConfirmStatus", "0");
        // The first attempt is cancelled with the negative button.
        ShareActivity share = share(order, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(share.getString(R.string.wechat) + " 分享取消了！", ShadowToast.getTextOfLatestToast());
        // The same page is shared again, this time sent with the positive button.
        share.findViewById(R.id.share_img).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the posted share callbacks so their toast exists before it is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(share.getString(R.string.wechat_friend_success), ShadowToast.getTextOfLatestToast());
        // The reward text turns visible only once the server has granted the reward.
        Backend.waitUntil(() -> share.findViewById(R.id.reward_money_text).getVisibility() == View.VISIBLE);
        assertTrue(user.call("bill?bill").toString().contains("分享奖励"));
        // from the coupon page, with no order, a share earns the reward too
        ShareActivity noOrder = share(Robolectric.setupActivity(RecycleGetCouponActivity.class), R.id.reward_aibi_img, AlertDialog.BUTTON_POSITIVE);
        // The coupon-page share, with no order, also waits for the reward text.
        Backend.waitUntil(() -> noOrder.findViewById(R.id.reward_money_text).getVisibility() == View.VISIBLE);
        // 4 is the user's moneyExt after the order share and the coupon-page share.
        assertEquals(4, user.call("account?myInfo").get("moneyExt").getAsInt());
    }

    @Test
    public void withNoRewardsTheSharePageJustCloses() {
        SellUser user = new SellUser();
        String order = user.call("order?saleOrderCreate", "productName", "Old car", "recoveryOrgMoney", "30").get("orderId").getAsString();
        user.call("order?saleOrderConfirm", "orderId", order, "saleOrderConfirmStatus", "0");
        // Sent, not cancelled, so the success toast shows, yet with no config saved no reward
        // follows.
        ShareActivity share = share(order, AlertDialog.BUTTON_POSITIVE);
        assertEquals(share.getString(R.string.wechat_friend_success), ShadowToast.getTextOfLatestToast());
        // The page closes itself after a delay; advancing the looper clock 1.5 s runs that delayed
        // close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(share.isFinishing());
        // No share reward appears in the bill because no config was saved in this test.
        assertFalse(user.call("bill?bill").toString().contains("分享奖励"));
    }

    /** Opens the share page from the sold order's page; shares with WeChat friends, then sends or cancels. */
    private static ShareActivity share(String order, int button) {
        // The order page is opened directly with the order id, as the order list would open it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellOrderDetailActivity.class).putExtra("orderId", order);
        SellOrderDetailActivity detail = Robolectric.buildActivity(SellOrderDetailActivity.class, intent).setup().get();
        // The share button shows only after the order details have loaded.
        Backend.waitUntil(() -> detail.findViewById(R.id.share_img).getVisibility() == View.VISIBLE);
        return share(detail, R.id.share_img, button);
    }

    /** Opens the share page from a screen's button; shares with WeChat friends, then sends or cancels. */
    private static ShareActivity share(Activity from, int id, int button) {
        // The click helper idles the main looper after the tap, so the share page's intent has
        // been started before it is read.
        SellUser.click(from, id);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        SellUser.click(share, R.id.share_img);
        // Item 0 of the chooser is the WeChat friends share, matching the toasts the tests check.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling lets the button's handlers run and post their toasts before the caller checks
        // them.
        ShadowLooper.idleMainLooper();
        return share;
    }
}
