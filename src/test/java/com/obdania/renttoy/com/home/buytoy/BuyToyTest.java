/*
 * Walks a logged-in member through buying a toy under Robolectric against the Backend server: from
 * the home tab to the special-offer grid, the toy page, the order page and payment. Refusals for
 * stock, phone and delivery, and the collect tap on a toy whose detail failed, are checked through
 * the latest toast. Server answers fill views only after a while, so before acting on a screen
 * each step polls a view with Backend.waitUntil. Each screen is reached with Member.next from the
 * one before it, so steps follow the order in which the app starts screens.
 */
package com.obdania.renttoy.com.home.buytoy;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.activity.TabActivity;
import com.obdania.renttoy.com.home.Member;
import com.obdania.renttoy.com.home.PayMultiTypeOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.obdania.renttoy.com.home.Member.confirm;
import static com.obdania.renttoy.com.home.Member.next;
import static com.obdania.renttoy.com.home.Member.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuyToyTest {

    @Test
    public void specialOfferIsOrderedAndGoesToPayment() {
        TabActivity home = new Member().login();
        tap(home, R.id.buy_rela);
        BuySpecialOfferToyListActivity list = next(home, BuySpecialOfferToyListActivity.class);
        final GridView grid = list.findViewById(R.id.content_view);
        // The grid has no item at position 0 until the list answer arrives, so the click waits for
        // at least one row.
        Backend.waitUntil(() -> grid.getCount() > 0);
        grid.performItemClick(null, 0, 0);

        BuyToyActivity toy = next(list, BuyToyActivity.class);
        final TextView name = toy.findViewById(R.id.toy_name_text);
        // An empty name means the toy's detail has not arrived yet, and the buy tap is only
        // meaningful once it has.
        Backend.waitUntil(() -> name.length() > 0);
        tap(toy, R.id.toy_buy_btn);

        BuyDetailActivity order = next(toy, BuyDetailActivity.class);
        final TextView wallet = order.findViewById(R.id.left_money_text);
        // A filled balance shows the order page's own request has answered before the address and
        // pay taps.
        Backend.waitUntil(() -> wallet.length() > 0);
        // the address chooser hands back a common address (result 22)
        tap(order, R.id.address_rela);
        // The chooser is never built; its started intent is fed straight back into the order page
        // with result 22 and the address extra.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivity(), 22,
                new Intent().putExtra("commonAddress", "杭州市西湖区文三路 1 号"));
        tap(order, R.id.confirm_pay_text);
        confirm();

        // an empty wallet leaves the whole sum to WeChat or Alipay
        Backend.waitUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
        PayMultiTypeOrderActivity pay = next(order, PayMultiTypeOrderActivity.class);
        // Module "1" is the value this flow must pass on, and cash to pay must equal the total, as
        // the empty wallet covers nothing.
        assertEquals("1", pay.getIntent().getStringExtra("module"));
        assertEquals(pay.getIntent().getStringExtra("totalMoney"), pay.getIntent().getStringExtra("payMoneyCash"));
    }

    @Test
    public void buyingIsRefusedWithoutStockPhoneOrAddress() {
        new Member().login();
        // Product "204" is expected to be refused with the stock toast, and no order screen may
        // start.
        BuyToyActivity soldOut = open("204");
        tap(soldOut, R.id.toy_buy_btn);
        assertEquals(soldOut.getString(R.string.store_unenough), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(soldOut).getNextStartedActivity());

        BuyToyActivity toy = open("201");
        tap(toy, R.id.toy_buy_btn);
        BuyDetailActivity order = next(toy, BuyDetailActivity.class);
        final TextView wallet = order.findViewById(R.id.left_money_text);
        Backend.waitUntil(() -> wallet.length() > 0);
        EditText phone = order.findViewById(R.id.telephone_edit);
        // The shown number is kept so that it can be put back; the seven-digit "1380000" must be
        // rejected first.
        String number = phone.getText().toString();
        phone.setText("1380000");
        tap(order, R.id.confirm_pay_text);
        assertEquals(order.getString(R.string.input_right_telephone), ShadowToast.getTextOfLatestToast());
        // With the phone restored the refusal moves on to delivery, since this test never picks an
        // address.
        phone.setText(number);
        tap(order, R.id.confirm_pay_text);
        assertEquals(order.getString(R.string.select_delivery_type), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectingAToyWhoseDetailFailedShowsTheNoNetworkMessage() {
        new Member().login();
        // Product "999" gets the error toast instead of a detail, so the page stays without a
        // loaded toy.
        BuyToyActivity gone = Robolectric.buildActivity(BuyToyActivity.class,
                new Intent().putExtra("productId", "999")).setup().get();
        Backend.waitUntil(() -> "没有这个玩具".equals(ShadowToast.getTextOfLatestToast()));
        tap(gone, R.id.collect_img);
        assertEquals(gone.getString(R.string.waiting_no_net), ShadowToast.getTextOfLatestToast());
    }

    /** A toy's page as the lists open it, once its detail is shown. */
    private static BuyToyActivity open(String productId) {
        BuyToyActivity toy = Robolectric.buildActivity(BuyToyActivity.class,
                new Intent().putExtra("productId", productId)).setup().get();
        final TextView name = toy.findViewById(R.id.toy_name_text);
        Backend.waitUntil(() -> name.length() > 0);
        return toy;
    }
}
