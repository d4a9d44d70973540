/*
 * Drives the my tab and the screens it opens, end to end under Robolectric. Each test builds a
 * fresh MyUser, which registers an account on the test server, starts the app, logs in and opens
 * tab 3. The test then taps views, types into fields and follows the screens that get started.
 * Results are checked in two places: on the device through views, toasts and result codes, and on
 * the server through user.call("account?myInfo") or the server's records. Anything answered by the
 * server is awaited with Backend.waitUntil rather than assumed done, because replies come back
 * later on the main looper.
 */
package com.obdania.renttoy.com.my;

import static com.obdania.renttoy.com.my.MyUser.confirm;
import static com.obdania.renttoy.com.home.Member.next;
import static com.obdania.renttoy.com.home.Member.tap;
import static com.obdania.renttoy.com.my.MyUser.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.home.SelectCityActivity;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.views.LinkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/** The my page and the pages it opens, from the app's start, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {

    /**
     * Replaces the whole text of the EditText with this id. The screen must already be created, or
     * the lookup finds nothing and the call throws.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Returns the list only once it holds at least one real row. The adapter count includes header
     * and footer views, so with one header and no footer the wait lasts until the count reaches 2.
     */
    private static ListView loaded(Activity screen, int id) {
        ListView list = screen.findViewById(id);
        Backend.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        return list;
    }

    @Test
    public void myInfoEditedWithANewAvatar() throws Exception {
        // The name field on the my page first shows the phone number. The wait on the next lines
        // relies on that to know the account has loaded.
        MyUser user = new MyUser().start(3);
        TextView name = user.tab.findViewById(R.id.username_text);
        Backend.waitUntil(() -> user.phone.equals(name.getText().toString()));
        // Tapping the avatar on the tab opens the info screen. Tapping it there opens a popup
        // whose photo item starts the album picker.
        tap(user.tab, R.id.user_head_img);
        UserInfoActivity info = next(user.tab, UserInfoActivity.class);
        type(info, R.id.nickname_edit, "Bobo");
        tap(info, R.id.user_head_img);
        // The popup is not among the activity's views, so it is reached through the application
        // shadow's latest popup window.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        Intent album = shadowOf(info).getNextStartedActivity();
        // the album lists the user's photos, which lie in the external media store
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.getData());
        // A real 40 by 40 JPEG is written so that the picked file is a valid image the screen can
        // read.
        File jpeg = File.createTempFile("head", ".jpg");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // Handing back the file URI as the album's result makes the screen start the crop step,
        // which is checked on the next two lines.
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop activity never runs here. Its output is made by writing a 30 by 30 JPEG into
        // the file the screen keeps in capfile, then returning RESULT_OK with no data.
        ImageIO.write(new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB), "jpg", (File) ReflectionHelpers.getField(info, "capfile"));
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        // headPic turns into a files/ path once the cropped picture is uploaded. The wait puts the
        // upload before the save is tapped.
        Backend.waitUntil(() -> ((String) ReflectionHelpers.getField(info, "headPic")).startsWith("files/"));
        tap(info, R.id.title_right_opera_text);
        confirm();
        Backend.waitUntil(info::isFinishing);
        String mine = user.call("account?myInfo").toString();
        // The nickname is stored as babyName, and the uploaded picture under a files/headPic-
        // path.
        assertTrue(mine, mine.contains("\"babyName\":\"Bobo\"") && mine.contains("\"headPic\":\"files/headPic-"));
        // Resuming the tab screen makes the my page reload, after which the name shows the new
        // nickname.
        user.back();
        Backend.waitUntil(() -> "Bobo".equals(name.getText().toString()));
    }

    @Test
    public void commonAddressWithTheCityChosen() {
        MyUser user = new MyUser().start(3);
        // Saving with no city yet must give the city error toast, before the street is checked.
        tap(user.tab, R.id.common_address_line);
        CommonAddressActivity address = next(user.tab, CommonAddressActivity.class);
        tap(address, R.id.title_right_opera_text);
        waitToast(address.getString(R.string.city_error));
        tap(address, R.id.city_line);
        SelectCityActivity city = next(address, SelectCityActivity.class);
        ListView cities = loaded(city, R.id.common_listview);
        // Picking row 0 fills the city text. The name is read from the screen rather than written
        // into the test, and is compared with the server's cityName later.
        cities.performItemClick(null, 0, 0);
        TextView cityText = address.findViewById(R.id.city_text);
        assertTrue(cityText.length() > 0);
        // With a city chosen but no street, saving now gives the street error instead.
        tap(address, R.id.title_right_opera_text);
        waitToast(address.getString(R.string.street_null_error));
        type(address, R.id.street_edit, "Road 9");
        tap(address, R.id.title_right_opera_text);
        confirm();
        Backend.waitUntil(address::isFinishing);
        String mine = user.call("account?myInfo").toString();
        assertTrue(mine, mine.contains("\"cityName\":\"" + cityText.getText() + "\"") && mine.contains("Road 9"));
    }

    @Test
    public void walletBankCardWithdrawAndTradeDetail() {
        // wallet("80") sets pay password 888888 and puts 80 in the wallet through a confirmed sale
        // order.
        MyUser user = new MyUser().wallet("80").start(3);
        TextView wallet = user.tab.findViewById(R.id.wallet_text);
        Backend.waitUntil(() -> wallet.getText().toString().startsWith("80"));
        tap(user.tab, R.id.my_wallet_line);
        MyWalletActivity mine = next(user.tab, MyWalletActivity.class);
        // With 80 in the wallet, the withdraw entry answers with the deposit price error.
        tap(mine, R.id.title_right_opera_text);
        waitToast(mine.getString(R.string.deposit_price_error_text));

        // A second sale order adds 40, so after resuming, the tab reads 80 + 40 = 120.
        user.wallet("40");
        user.back();
        Backend.waitUntil(() -> wallet.getText().toString().startsWith("120"));
        tap(user.tab, R.id.my_wallet_line);
        mine = next(user.tab, MyWalletActivity.class);
        // With 120 the next check is the bank card. None is bound yet, so the bind card toast
        // appears.
        tap(mine, R.id.title_right_opera_text);
        waitToast(mine.getString(R.string.bind_card_reform));
        tap(mine, R.id.my_bank_card_line);
        MyBankCardActivity card = next(mine, MyBankCardActivity.class);
        type(card, R.id.card_user_name_edit, "Li Lei");
        // A holder name alone is refused with the card number error.
        tap(card, R.id.title_right_opera_text);
        waitToast(card.getString(R.string.card_number_null_error));
        type(card, R.id.card_number_edit, "6222020200112233445");
        type(card, R.id.card_belong_address_edit, "ICBC Beijing");
        tap(card, R.id.title_right_opera_text);
        confirm();
        Backend.waitUntil(card::isFinishing);
        assertEquals(17, shadowOf(card).getResultCode());

        user.back();
        // The my page fragment keeps the account in mBean. Its card holder name changes only after
        // the reload that back() triggers.
        Backend.waitUntil(() -> "Li Lei".equals(user.account().getCardUserName()));
        tap(user.tab, R.id.my_wallet_line);
        mine = next(user.tab, MyWalletActivity.class);
        tap(mine, R.id.title_right_opera_text);
        WithdrawActivity withdraw = next(mine, WithdrawActivity.class);
        // The withdraw screen offers the whole balance of 120, shown with the currency sign and
        // one decimal.
        assertEquals("￥120.0", ((TextView) withdraw.findViewById(R.id.withdraw_text)).getText().toString());
        // The commit button opens a dialog. The pay password is typed into it and the dialog is
        // then confirmed.
        tap(withdraw, R.id.withdraw_commit_btn);
        ((EditText) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pay_pwd_edit)).setText("888888");
        confirm();
        Backend.waitUntil(withdraw::isFinishing);
        // Withdrawing the full 120 leaves 0 on the server.
        assertTrue(user.call("account?myInfo").toString().contains("\"money\":0"));
        Backend.assertNoPasswordInAddress("withdraw");

        tap(mine, R.id.trade_detail_line);
        TradeDetailActivity trades = next(mine, TradeDetailActivity.class);
        ListView bills = loaded(trades, R.id.activity_ptr_listview);
        // Row 0 is expected to be the withdrawal just made, checked by its bill type text.
        TextView first = bills.getAdapter().getView(0, null, bills).findViewById(R.id.bill_type_text);
        assertTrue(first.getText().toString(), first.getText().toString().startsWith("提现到银行卡"));
    }

    @Test
    public void payPasswordResetBySmsCode() {
        MyUser user = new MyUser().start(3);
        tap(user.tab, R.id.my_wallet_line);
        MyWalletActivity mine = next(user.tab, MyWalletActivity.class);
        tap(mine, R.id.modify_pay_pwd_line);
        ModifyPayPwdActivity pwd = next(mine, ModifyPayPwdActivity.class);
        // A five-digit number is refused before any code is sent, giving the login_user_error
        // toast.
        type(pwd, R.id.telephone_edit, "12345");
        tap(pwd, R.id.getcode_text);
        waitToast(pwd.getString(R.string.login_user_error));
        type(pwd, R.id.telephone_edit, user.phone);
        tap(pwd, R.id.getcode_text);
        // The code is read from the server's records instead of a real SMS.
        Backend.waitUntil(() -> user.server.backend().smsCode(user.phone) != null);
        // the server keeps the code before it answers: the answer's toast must not come after the next ones
        waitToast(pwd.getString(R.string.send_code_success));
        // A new password without a verification code gives the input_verify_code toast.
        type(pwd, R.id.password_edit, "654321");
        tap(pwd, R.id.confirm_btn);
        waitToast(pwd.getString(R.string.input_verify_code));
        type(pwd, R.id.verify_code_edit, user.server.backend().smsCode(user.phone));
        tap(pwd, R.id.confirm_btn);
        confirm();
        Backend.waitUntil(pwd::isFinishing);
        // The success toast is read once the screen is finishing, so it is the latest one shown.
        assertEquals(pwd.getString(R.string.set_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Backend.assertNoPasswordInAddress("resetPayPassword");
    }

    @Test
    public void vouchersNotificationsAndPages() throws Exception {
        MyUser user = new MyUser().start(3);
        // The first coupon in the market list is received first, so the voucher list has a row for
        // loaded to wait for.
        user.call("coupon?receiveCoupon", "couponId", user.call("coupon?marketCouponList").getAsJsonArray("datas").get(0).getAsJsonObject().get("couponrId").getAsString());
        tap(user.tab, R.id.my_wallet_line);
        MyWalletActivity mine = next(user.tab, MyWalletActivity.class);
        tap(mine, R.id.voucher_line);
        loaded(next(mine, MyVoucherListActivity.class), R.id.voucher_listview);

        tap(user.tab, R.id.notify_news_img);
        NotifyMsgListActivity messages = next(user.tab, NotifyMsgListActivity.class);
        // Clicking the first notification opens it in a LinkActivity.
        loaded(messages, R.id.activity_ptr_listview).performItemClick(null, 0, 0);
        // the welcome message opens its page on the stand-in
        LinkActivity message = next(messages, LinkActivity.class);
        String url = shadowOf((android.webkit.WebView) message.findViewById(R.id.web)).getLastLoadedUrl();
        // The shadow WebView only records the URL, so the page is fetched over HTTP from the test
        // server to check its content.
        assertTrue(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("注册成功"));

        tap(user.tab, R.id.contact_us_line);
        // Contact us and join us each start LinkActivity with a title extra. Only the started
        // intents are checked; the screens are never run.
        Intent page = shadowOf(user.tab).getNextStartedActivity();
        assertEquals(LinkActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(user.tab.getString(R.string.contact_us), page.getStringExtra("title"));
        tap(user.tab, R.id.join_us_line);
        assertEquals(user.tab.getString(R.string.join_us), shadowOf(user.tab).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void logoutEndsTheSessionAlsoWhenTheScreenIsLeftBeforeTheReply() {
        MyUser user = new MyUser().start(3);
        tap(user.tab, R.id.exit_login_text);
        confirm();
        // The tab screen is torn down right after confirming, before the logout reply arrives. The
        // session id must still be cleared from CommonStore.
        user.tabScreen.pause().stop().destroy();
        Backend.waitUntil(() -> CommonStore.readString(user.tab, "sessionId").isEmpty());
    }
}
