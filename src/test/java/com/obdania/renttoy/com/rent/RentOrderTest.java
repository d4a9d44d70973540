/*
 * Covers the rent order screen reached from a toy page and each way of paying it. The order helper
 * fills the screen (season rent, first pickup spot, wallet switch), and confirm goes through the
 * question dialog to the pay screen. The switch decides which pay screen opens:
 * WalletPayOrderActivity when on, PayMultiTypeOrderActivity when off. Results are read from
 * toasts, dialog messages and the backend's wallet and order list.
 */
package com.obdania.renttoy.com.rent;

import static com.obdania.renttoy.com.rent.RentUser.dialogMessage;
import static com.obdania.renttoy.com.rent.RentUser.next;
import static com.obdania.renttoy.com.rent.RentUser.payPassword;
import static com.obdania.renttoy.com.rent.RentUser.result;
import static com.obdania.renttoy.com.rent.RentUser.tap;
import static com.obdania.renttoy.com.rent.RentUser.tapChoice;
import static com.obdania.renttoy.com.rent.RentUser.tapDialog;
import static com.obdania.renttoy.com.rent.RentUser.tapFirstRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.home.PayMultiTypeOrderActivity;
import com.obdania.renttoy.com.home.SelectReceiveAddressActivity;
import com.obdania.renttoy.com.home.VoucherListActivity;
import com.obdania.renttoy.com.home.WalletPayOrderActivity;
import com.obdania.renttoy.com.home.renttoy.RentDetailActivity;
import com.obdania.renttoy.com.home.renttoy.RentToyActivity;
import com.obdania.renttoy.com.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Renting a toy from its page: the order screen, then payment by wallet, Alipay or WeChat. */
@RunWith(RobolectricTestRunner.class)
public class RentOrderTest {

    /** A toy from its page to the order screen, rent by the season, picked up at the first spot. */
    private static RentDetailActivity order(String toyId, boolean fromWallet) {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), RentToyActivity.class).putExtra("productId", toyId);
        RentToyActivity toy = Robolectric.buildActivity(RentToyActivity.class, page).setup().get();
        final TextView name = toy.findViewById(R.id.toy_name_text);
        // Waits for the toy name, that is, for the product reply, before renting.
        Backend.waitUntil(() -> name.length() > 0);
        tap(toy, R.id.toy_rent_btn);
        RentDetailActivity order = next(toy, RentDetailActivity.class);
        final TextView vouchers = order.findViewById(R.id.cash_coupon_name_text);
        // Waits for the voucher text, which fills once the order screen's data has arrived, before
        // choosing anything.
        Backend.waitUntil(() -> vouchers.length() > 0);
        tap(order, R.id.rent_type_line);
        tapChoice("季租");
        // Picks the first pickup spot on the address screen's list.
        result(order, R.id.address_rela, SelectReceiveAddressActivity.class, spots -> tapFirstRow(spots, R.id.common_listview));
        ((Switch) order.findViewById(R.id.left_money_switch)).setChecked(fromWallet);
        return order;
    }

    private static Activity confirm(RentDetailActivity order, Class<? extends Activity> payScreen) {
        tap(order, R.id.confirm_pay_text);
        tapDialog(R.id.dialog_confirm_btn);
        // The pay screen is started from a reply, so the wait comes before next checks its class.
        Backend.waitUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
        return next(order, payScreen);
    }

    @Test
    public void aRentPickedUpWithAVoucherIsPaidFromTheWallet() {
        RentUser user = new RentUser().wallet("500");
        // Voucher 1 is used on the rent below.
        user.call("coupon?receiveCoupon", "couponId", "1");
        user.login();
        RentDetailActivity order = order("101", true);
        result(order, R.id.cash_coupon_line, VoucherListActivity.class, list -> tapFirstRow(list, R.id.voucher_listview));
        // The season rent with the voucher comes to 310.0.
        assertEquals("￥310.0", ((TextView) order.findViewById(R.id.total_money_text)).getText().toString());

        Activity pay = confirm(order, WalletPayOrderActivity.class);
        tap(pay, R.id.wallet_pay_text);
        // The wallet tap asks for the pay password in a dialog.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pay_pwd_edit).getVisibility());
        payPassword("888888");
        Backend.waitUntil(() -> pay.getString(R.string.pay_success_text).equals(dialogMessage()));
        // 500 minus the 310 total leaves 190.
        assertEquals(190, user.info().get("money").getAsInt());
        // The voucher is spent, so none remain.
        assertEquals(0, user.info().get("djqCount").getAsInt());
    }

    @Test
    public void aWrongPayPasswordOrAWalletEmptiedMeanwhileLeavesTheOrderUnpaid() {
        RentUser user = new RentUser().wallet("500").login();
        Activity pay = confirm(order("102", true), WalletPayOrderActivity.class);
        tap(pay, R.id.wallet_pay_text);
        payPassword("111111");
        // A wrong pay password is refused with a toast.
        Backend.waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        user.call("account?bindBankCard", "cardUserName", "Li", "cardNO", "6222020200112233445", "cardBankAddress", "Bank");
        // Withdrawing 400 of the 500 leaves 100, below this toy's season total, which is 230.00
        // when paid outside the wallet.
        user.call("account?withdraw", "payPassword", "888888", "money", "400");
        tap(pay, R.id.wallet_pay_text);
        payPassword("888888");
        Backend.waitUntil(() -> "钱包余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // The wallet still holds 100, so neither attempt took money.
        assertEquals(100, user.info().get("money").getAsInt());
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderWaits() {
        RentUser user = new RentUser().login();
        final Activity pay = confirm(order("102", false), PayMultiTypeOrderActivity.class);
        // Toy 102 by the season with no voucher comes to 230.00.
        assertEquals("230.00", ((TextView) pay.findViewById(R.id.pay_money_text)).getText().toString());
        tap(pay, R.id.ali_pay_text);
        // Alipay answers unpaid, so the pay screen closes with a pay_fail toast.
        Backend.waitUntil(pay::isFinishing);
        assertEquals(pay.getString(R.string.pay_fail), ShadowToast.getTextOfLatestToast());
        // paid "0" means the order stays unpaid.
        assertEquals("0", user.call("order?orderList").getAsJsonArray("datas").get(0).getAsJsonObject().get("paid").getAsString());
    }

    @Test
    public void weChatAnswersUnpaidAndThePayScreenSaysSo() {
        new RentUser().login();
        final Activity pay = confirm(order("104", false), PayMultiTypeOrderActivity.class);
        tap(pay, R.id.wechat_pay_text);
        Backend.waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // The pay screen starts WXPayEntryActivity, which is built here before the pay_fail dialog
        // is awaited.
        next(pay, WXPayEntryActivity.class);
        Backend.waitUntil(() -> pay.getString(R.string.pay_fail).equals(dialogMessage()));
        tapDialog(R.id.dialog_confirm_btn);
        // Confirming the failure dialog closes the pay screen.
        assertEquals(true, pay.isFinishing());
    }

    @Test
    public void theOrderNeedsARentTypeAndAnAddress() {
        new RentUser().login();
        Intent page = new Intent(RuntimeEnvironment.getApplication(), RentToyActivity.class).putExtra("productId", "102");
        RentToyActivity toy = Robolectric.buildActivity(RentToyActivity.class, page).setup().get();
        final TextView name = toy.findViewById(R.id.toy_name_text);
        Backend.waitUntil(() -> name.length() > 0);
        tap(toy, R.id.toy_rent_btn);
        RentDetailActivity order = next(toy, RentDetailActivity.class);
        // Confirming with nothing chosen is refused for the missing rent type first.
        tap(order, R.id.confirm_pay_text);
        assertEquals(order.getString(R.string.select_rent_type), ShadowToast.getTextOfLatestToast());
        tap(order, R.id.rent_type_line);
        tapChoice("日租");
        // With a rent type chosen, the missing delivery choice is refused next.
        tap(order, R.id.confirm_pay_text);
        assertEquals(order.getString(R.string.select_delivery_type), ShadowToast.getTextOfLatestToast());
    }
}
