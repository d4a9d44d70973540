/*
 * Drives three flows for a RentUser whose wallet and backend state are set up through call before
 * login: renting with a year card, renewing a paid rent by the week, and the voucher list's two
 * refusals. The open helper builds each screen with string extras. Later screens are followed with
 * next or filled through result, which runs a block on a picker screen. Checks then read the
 * backend, such as the order's address, the card's remaining count or the wallet balance.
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
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.home.SelectMyYearCardActivity;
import com.obdania.renttoy.com.home.SelectReceiveAddressActivity;
import com.obdania.renttoy.com.home.VoucherListActivity;
import com.obdania.renttoy.com.home.WalletPayOrderActivity;
import com.obdania.renttoy.com.home.renttoy.RenewRentDetailActivity;
import com.obdania.renttoy.com.home.renttoy.RentDetailYearCardActivity;
import com.obdania.renttoy.com.home.renttoy.RentToyActivity;
import com.obdania.renttoy.com.order.RentOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Renting with a year card, renewing a rent, and the checks of the voucher list. */
@RunWith(RobolectricTestRunner.class)
public class RentCardRenewTest {

    /**
     * Takes extras as alternating key, value pairs: ("productId", "101") puts one extra, and an
     * odd count makes extras[i + 1] throw.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void aYearCardRentsTheToyWithoutPayment() {
        RentUser user = new RentUser().wallet("700");
        // The address set here is what the order later records, checked as the city name plus the
        // address.
        user.call("account?updateAddress", "cityName", "杭州市", "cityCode", "330100", "address", "文三路 1 号");
        // Buys a year card (module "2") with 599 of the 700, before any screen is opened.
        user.call("pay?createPayOrder", "module", "2", "dataId", "2", "resource", "3", "payPassword", "888888", "payMoneyAccount", "599");
        // Logs in after the setup calls, so the app's session sees the card and the address.
        user.login();
        final RentToyActivity toy = open(RentToyActivity.class, "productId", "101");
        // Waits for the toy page to count the user's cards; the field is private and is read by
        // reflection.
        Backend.waitUntil(() -> (int) ReflectionHelpers.getField(toy, "mYearCardCount") > 0);
        tap(toy, R.id.toy_rent_btn);
        tapDialog(R.id.dialog_confirm_btn);
        RentDetailYearCardActivity order = next(toy, RentDetailYearCardActivity.class);
        // Picks the first card on the card picker.
        result(order, R.id.year_card_line, SelectMyYearCardActivity.class, cards -> tapFirstRow(cards, R.id.voucher_listview));
        result(order, R.id.address_rela, SelectReceiveAddressActivity.class, addresses -> {
            final TextView mine = addresses.findViewById(R.id.common_address_text);
            // The address row is tapped only after its text has loaded.
            Backend.waitUntil(() -> mine.length() > 0);
            tap(addresses, R.id.common_address_line);
        });
        tap(order, R.id.confirm_pay_text);
        tapDialog(R.id.dialog_confirm_btn);
        // The rent_success toast is what this screen shows on success.
        Backend.waitUntil(() -> order.getString(R.string.rent_success).equals(ShadowToast.getTextOfLatestToast()));
        // linkAddress is cityName and address joined with nothing between them.
        assertEquals("杭州市文三路 1 号", user.call("order?orderList").getAsJsonArray("datas").get(0).getAsJsonObject().get("linkAddress").getAsString());
        // Reads the first card's countBalance after this one rent.
        assertEquals(5, user.call("coupon?yearCardList").getAsJsonArray("datas").get(0).getAsJsonObject().get("countBalance").getAsInt());
    }

    @Test
    public void aPaidRentIsRenewedFromItsOrderPageByTheWeekFromTheWallet() {
        RentUser user = new RentUser().wallet("500");
        // A weekly rent (rentType "2") of 10 plus a deposit of 150 makes money 160.
        String rent = user.call("order?orderCreate", "productId", "102", "rentType", "2", "rentMoney", "10", "depositMoney", "150",
                "money", "160", "deliverType", "1", "spotId", "1").get("orderId").getAsString();
        // The 500 wallet pays 160, leaving 340.
        user.call("pay?createPayOrder", "module", "0", "dataId", rent, "resource", "3", "payPassword", "888888", "payMoneyAccount", "160");
        user.login();
        Activity detail = open(RentOrderDetailActivity.class, "orderId", rent);
        // the renew text shows before the order has loaded (a tap then does nothing): wait for the order
        final TextView orderId = detail.findViewById(R.id.order_id_text);
        Backend.waitUntil(() -> orderId.getText().toString().endsWith(rent));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.toy_renew_text).getVisibility());
        tap(detail, R.id.toy_renew_text);
        RenewRentDetailActivity renew = next(detail, RenewRentDetailActivity.class);
        final TextView vouchers = renew.findViewById(R.id.cash_coupon_name_text);
        // Waits for the voucher text to fill, that is, for the renew screen's data.
        Backend.waitUntil(() -> vouchers.length() > 0);
        tap(renew, R.id.rent_type_line);
        // Picks the weekly rent from the choice list.
        tapChoice("周租");
        ((Switch) renew.findViewById(R.id.left_money_switch)).setChecked(true);
        tap(renew, R.id.confirm_pay_text);
        tapDialog(R.id.dialog_confirm_btn);
        Backend.waitUntil(() -> shadowOf(renew).peekNextStartedActivity() != null);
        Activity pay = next(renew, WalletPayOrderActivity.class);
        tap(pay, R.id.wallet_pay_text);
        payPassword("888888");
        Backend.waitUntil(() -> pay.getString(R.string.pay_success_text).equals(dialogMessage()));
        // The 340 left after the rent, minus the 10 weekly renewal, gives 330.
        assertEquals(330, user.info().get("money").getAsInt());
    }

    @Test
    public void aVoucherMustBeWorthLessThanTheRentAndItsMinimumSpendMet() {
        RentUser user = new RentUser();
        // Gives the user voucher 1, which is the list's first row.
        user.call("coupon?receiveCoupon", "couponId", "1");
        user.login();
        // saleMoney is the amount the voucher is checked against; at 10.0 the voucher is refused
        // as worth too much.
        Activity list = open(VoucherListActivity.class, "saleMoney", "10.0");
        tapFirstRow(list, R.id.voucher_listview);
        assertEquals(list.getString(R.string.coupon_money_over_error), ShadowToast.getTextOfLatestToast());
        // At 45.0 the value check passes, but the minimum spend is still not met.
        list = open(VoucherListActivity.class, "saleMoney", "45.0");
        tapFirstRow(list, R.id.voucher_listview);
        assertEquals(list.getString(R.string.pay_money_low_error), ShadowToast.getTextOfLatestToast());
        // A refused voucher leaves the list open instead of returning it.
        assertFalse(list.isFinishing());
    }
}
