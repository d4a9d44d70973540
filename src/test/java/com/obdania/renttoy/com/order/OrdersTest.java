/*
 * Tests MyOrderActivity's order pages by type and the detail screen each page's first row opens,
 * using orders created straight through OrderUser.call. The "position" extra picks the page: these
 * tests use "0" for rent, "1" for buy, "2" for book borrowing and "3" for sale orders. Each test
 * makes a fresh user, creates one kind of order on the backend, opens the page, taps the first row
 * and waits for the detail's status before acting. Money checks read the wallet from
 * account?myInfo after the screen actions.
 */
package com.obdania.renttoy.com.order;

import static com.obdania.renttoy.com.order.OrderUser.next;
import static com.obdania.renttoy.com.order.OrderUser.tap;
import static com.obdania.renttoy.com.order.OrderUser.tapDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.home.renttoy.RenewRentDetailActivity;
import com.obdania.renttoy.com.views.PreviewPicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** My orders by type, as the my page opens them, and each type's detail with its actions. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /** Opens my orders on a page, as the my page does, and waits for its first orders. */
    private static ListView page(MyOrderActivity[] orders, String position) {
        // The position extra selects the page, and the same value indexes the activity's views
        // array below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("position", position);
        // The array is an out-parameter: callers need the activity to follow the detail screen it
        // starts, while the method returns the list.
        orders[0] = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        // Reflection reaches the private per-page views; parseInt throws on a non-numeric
        // position.
        View page = ((View[]) ReflectionHelpers.getField(orders[0], "views"))[Integer.parseInt(position)];
        ListView list = page.findViewById(R.id.activity_ptr_listview);
        // Footers count in the adapter, so only a count above the footer count means at least one
        // order row has loaded.
        Backend.waitUntil(() -> list.getAdapter().getCount() > list.getFooterViewsCount());
        return list;
    }

    /** Taps the first order of a page of my orders. */
    private static <T extends android.app.Activity> T detail(String position, Class<T> type) {
        MyOrderActivity[] orders = new MyOrderActivity[1];
        // Row 0 is the first order, which in most tests is the only one.
        page(orders, position).performItemClick(null, 0, 0);
        return next(orders[0], type);
    }

    private static void waitForStatus(android.app.Activity detail, String status) {
        TextView text = detail.findViewById(R.id.order_status_text);
        // Waits until the status text contains the given status, that is, until the detail reply
        // has been shown.
        Backend.waitUntil(() -> text.getText().toString().contains(status));
    }

    @Test
    public void aPaidRentIsRenewedOrReturnedEarlyFromItsDetail() {
        // The 600 wallet pays the 300 order (rent 100 plus deposit 200), leaving 300.
        OrderUser user = new OrderUser("600");
        String id = user.call("order?orderCreate", "productId", "101", "deliverType", "1", "spotId", "1", "rentType", "3",
                "rentMoney", "100", "depositMoney", "200", "money", "300").get("orderId").getAsString();
        // Pays the rent order from the wallet with the pay password set by OrderUser, so the page
        // lists it as a paid rent.
        user.call("pay?createPayOrder", "module", "0", "dataId", id, "resource", "3", "payPassword", "888888", "payMoneyAccount", "300");
        RentOrderDetailActivity rent = detail("0", RentOrderDetailActivity.class);
        waitForStatus(rent, "租用中");
        tap(rent, R.id.toy_renew_text);
        // Only the start of the renew screen is checked; its intent is popped and the screen is
        // never built.
        assertEquals(RenewRentDetailActivity.class.getName(), shadowOf(rent).getNextStartedActivity().getComponent().getClassName());
        tap(rent, R.id.reback_toy_text);
        tapDialog(R.id.dialog_confirm_btn);
        waitForStatus(rent, "已归还");
        // Once returned, the return action is hidden.
        assertEquals(View.GONE, rent.findViewById(R.id.reback_toy_text).getVisibility());
        // The 300 left after paying, plus the 200 deposit back on the early return, gives 500.
        assertEquals(500, user.info().get("money").getAsInt());
    }

    @Test
    public void aSaleValuationIsAgreedFromItsDetail() {
        OrderUser user = new OrderUser("0");
        // The sale carries a picture path, so the detail shows an image that opens a preview.
        user.call("order?saleOrderCreate", "productName", "Old car", "recoveryOrgMoney", "30", "pics", "img/old-car.png");
        SellOrderDetailActivity sale = detail("3", SellOrderDetailActivity.class);
        // The agree/refuse row appears once the pending valuation has loaded.
        Backend.waitUntil(() -> sale.findViewById(R.id.agree_refuse_line).getVisibility() == View.VISIBLE);
        tap(sale, R.id.toy_pic_img);
        ImageView picture = next(sale, PreviewPicActivity.class).findViewById(R.id.photo_view);
        // The preview holds a drawable only after the picture has loaded.
        Backend.waitUntil(() -> picture.getDrawable() != null);
        assertTrue(sale.findViewById(R.id.agree_btn).isShown() && sale.findViewById(R.id.refuse_btn).isShown());
        tap(sale, R.id.agree_btn);
        tapDialog(R.id.dialog_confirm_btn);
        Backend.waitUntil(sale::isFinishing);
        // Agreeing credits the 30 valuation to an empty wallet, giving 30.
        assertEquals(30, user.info().get("money").getAsInt());
        // a finished sale offers neither
        SellOrderDetailActivity done = detail("3", SellOrderDetailActivity.class);
        // Opening the page again loads the updated order.
        waitForStatus(done, "回收完成");
        assertFalse(done.findViewById(R.id.agree_btn).isShown() || done.findViewById(R.id.refuse_btn).isShown());
    }

    @Test
    public void aSaleWithOneAttributeShowsItInItsDetail() {
        OrderUser user = new OrderUser("0");
        // descAttribute joins a name and its value with '#'; the detail numbers each attribute and
        // shows this one as "1、 成色  全新\n".
        user.call("order?saleOrderCreate", "productName", "Old car", "recoveryOrgMoney", "30", "descAttribute", "成色#全新");
        SellOrderDetailActivity sale = detail("3", SellOrderDetailActivity.class);
        waitForStatus(sale, "待确认");
        assertEquals("1、 成色  全新\n", ((TextView) sale.findViewById(R.id.toy_descri_attribute_text)).getText().toString());
    }

    @Test
    public void aBookBorrowShowsOnTheFreeBorrowPageWithItsBooks() {
        OrderUser user = new OrderUser("0");
        // Two products separated by '*' give two rows in the detail's book list.
        user.call("order?bookOrderCreate", "productIds", "501#1*502#1");
        FreeBorrowOrderDetailActivity books = detail("2", FreeBorrowOrderDetailActivity.class);
        waitForStatus(books, "借阅中");
        assertEquals(2, ((ListView) books.findViewById(R.id.multi_book_listview)).getAdapter().getCount());
    }

    @Test
    public void aBuyOrderShowsOnTheBuyPage() {
        OrderUser user = new OrderUser("0");
        // orderType "1" makes a buy order, which appears on page "1" still unpaid.
        user.call("order?orderCreate", "orderType", "1", "productId", "102", "deliverType", "1", "spotId", "1", "money", "80");
        waitForStatus(detail("1", BuyOrderDetailActivity.class), "待付款");
    }

    @Test
    public void aLongListLoadsItsNextPageAndThenSaysThereIsNoMore() {
        OrderUser user = new OrderUser("0");
        // Eleven sales, one more than the first page shows, so a second load is needed.
        for (int i = 0; i < 11; i++) {
            user.call("order?saleOrderCreate", "productName", "Old car " + i, "recoveryOrgMoney", "30");
        }
        ListView list = page(new MyOrderActivity[1], "3");
        // The first load shows 10 of the 11 orders and leaves one for the next page.
        assertEquals(10, list.getAdapter().getCount() - list.getFooterViewsCount());
        ((BGARefreshLayout) list.getParent()).beginLoadingMore();
        Backend.waitUntil(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 11);
        // The no-more text belongs to the wrapped adapter, which HeaderViewListAdapter sits in
        // front of.
        Object adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(View.VISIBLE, ((View) ReflectionHelpers.getField(adapter, "mNoMoreDataText")).getVisibility());
    }
}
