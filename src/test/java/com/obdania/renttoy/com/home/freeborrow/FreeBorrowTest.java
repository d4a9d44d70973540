/*
 * Covers free borrowing under Robolectric against the Backend server. A member holding a borrow
 * card finds a toy by keyword, opens its page, picks an address and a card on the order page and
 * confirms. The test then checks the zero postage, the success toast, the order list it opens and
 * the card's detail. Two more tests check the toasts for a missing keyword or card, and for the
 * collect tap on a toy that failed to load. Views filled by server answers are polled with
 * Backend.waitUntil before each tap.
 */
package com.obdania.renttoy.com.home.freeborrow;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.activity.TabActivity;
import com.obdania.renttoy.com.home.Member;
import com.obdania.renttoy.com.my.MyBorrowCardActivity;
import com.obdania.renttoy.com.my.MyBorrowCardDetailActivity;
import com.obdania.renttoy.com.order.MyOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.obdania.renttoy.com.home.Member.confirm;
import static com.obdania.renttoy.com.home.Member.next;
import static com.obdania.renttoy.com.home.Member.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FreeBorrowTest {

    @Test
    public void toyFoundBySearchIsBorrowedFreeWithACard() {
        // The card picked later on the order page comes from the member built with borrowCard()
        // before logging in.
        TabActivity home = new Member().borrowCard().login();
        tap(home, R.id.borrow_toy_img);
        BorrowSearchToyActivity search = next(home, BorrowSearchToyActivity.class);
        final GridView grid = search.findViewById(R.id.search_gridview);
        // Three toys are expected with no keyword; the keyword search narrows this to one, and the
        // test waits for each count in turn.
        Backend.waitUntil(() -> grid.getCount() == 3);
        ((EditText) search.findViewById(R.id.search_text_edit)).setText("点读笔");
        tap(search, R.id.toy_search_text);
        Backend.waitUntil(() -> grid.getCount() == 1);
        grid.performItemClick(null, 0, 0);

        FreeBorrowToyActivity toy = next(search, FreeBorrowToyActivity.class);
        final TextView name = toy.findViewById(R.id.toy_name_text);
        Backend.waitUntil(() -> name.length() > 0);
        assertEquals("早教点读笔", name.getText().toString());
        tap(toy, R.id.free_borrow_btn);

        FreeBorrowDetailActivity order = next(toy, FreeBorrowDetailActivity.class);
        // the address chooser hands back a common address (result 22)
        tap(order, R.id.address_rela);
        // The address chooser is not run; its intent is handed back with result 22 and the address
        // extra, as in the buy flow.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivity(), 22,
                new Intent().putExtra("commonAddress", "杭州市西湖区文三路 1 号"));
        tap(order, R.id.borrow_card_line);
        MyBorrowCardActivity cards = next(order, MyBorrowCardActivity.class);
        final ListView cardRows = cards.findViewById(R.id.voucher_listview);
        Backend.waitUntil(() -> cardRows.getCount() > 0);
        cardRows.performItemClick(null, 0, 0);
        // The card list and the order page were built apart, so the result the card list set on
        // its row click is passed to the order page by hand.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent,
                shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        // the card's first borrows carry no postage
        assertEquals("￥0", ((TextView) order.findViewById(R.id.deliver_price_text)).getText().toString());
        tap(order, R.id.confirm_pay_text);
        confirm();

        // The success toast marks the server's answer; only then have the follow-on screens been
        // started.
        Backend.waitUntil(() -> order.getString(R.string.borrow_success).equals(ShadowToast.getTextOfLatestToast()));
        Intent orders = shadowOf(order).getNextStartedActivity();
        // Screens started before the order list are skipped; if none matches,
        // getNextStartedActivity returns null and the loop fails on getComponent.
        while (!MyOrderActivity.class.getName().equals(orders.getComponent().getClassName())) {
            orders = shadowOf(order).getNextStartedActivity();
        }
        // The order list must be opened with position "2".
        assertEquals("2", orders.getStringExtra("position"));
        // the card shows the toy borrowed with it
        MyBorrowCardActivity mine = Robolectric.buildActivity(MyBorrowCardActivity.class, new Intent().putExtra("borrowcard", "0")).setup().get();
        final ListView mineRows = mine.findViewById(R.id.voucher_listview);
        Backend.waitUntil(() -> mineRows.getCount() > 0);
        mineRows.performItemClick(null, 0, 0);
        MyBorrowCardDetailActivity card = next(mine, MyBorrowCardDetailActivity.class);
        assertEquals("早教点读笔", ((TextView) card.findViewById(R.id.curuse_product_name_text)).getText().toString());
    }

    @Test
    public void searchNeedsAKeywordAndBorrowingACard() {
        new Member().login();
        // The search tap with an empty keyword must be refused before any request.
        BorrowSearchToyActivity search = Robolectric.buildActivity(BorrowSearchToyActivity.class).setup().get();
        tap(search, R.id.toy_search_text);
        assertEquals(search.getString(R.string.search_keyword_null), ShadowToast.getTextOfLatestToast());

        FreeBorrowToyActivity toy = Robolectric.buildActivity(FreeBorrowToyActivity.class,
                new Intent().putExtra("productId", "301")).setup().get();
        final TextView name = toy.findViewById(R.id.toy_name_text);
        Backend.waitUntil(() -> name.length() > 0);
        // Product "301" loads normally; the order is refused only because no card was picked, the
        // address having been given.
        tap(toy, R.id.free_borrow_btn);
        FreeBorrowDetailActivity order = next(toy, FreeBorrowDetailActivity.class);
        tap(order, R.id.address_rela);
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivity(), 22,
                new Intent().putExtra("commonAddress", "杭州市西湖区文三路 1 号"));
        tap(order, R.id.confirm_pay_text);
        assertEquals(order.getString(R.string.unselect_borrow_card_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aToyThatDidNotLoadIsNotCollected() {
        // No member logs in here: the server is started bare, and the refusal must come from the
        // page alone.
        Backend.start();
        FreeBorrowToyActivity toy = Robolectric.buildActivity(FreeBorrowToyActivity.class,
                new Intent().putExtra("productId", "999")).setup().get();
        // The detail fails with the error toast, leaving the page without a toy, so the collect
        // tap must give the no-network message.
        Backend.waitUntil(() -> "没有这个玩具".equals(ShadowToast.getTextOfLatestToast()));
        tap(toy, R.id.collect_img);
        assertEquals(toy.getString(R.string.waiting_no_net), ShadowToast.getTextOfLatestToast());
    }
}
