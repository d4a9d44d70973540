/*
 * Covers the picture-book section under Robolectric against the Backend server. It checks the ways
 * to find a book: category, the classical block, keyword search and the ad page. It also runs a
 * two-copy order from detail page to cart, order page and wallet payment, checked afterwards
 * through the member's account, the stock and the order's page. Two more tests check the refusals
 * on a page that failed to load and on cart and order rules. Lists are paged and carry a footer,
 * so rows counts only the wrapped adapter's items, and every count is polled with
 * Backend.waitUntil.
 */
package com.obdania.renttoy.com.home.picturebook;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.activity.TabActivity;
import com.obdania.renttoy.com.home.Member;
import com.obdania.renttoy.com.home.WalletPayOrderActivity;
import com.obdania.renttoy.com.my.MyBorrowCardActivity;
import com.obdania.renttoy.com.order.FreeBorrowOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.obdania.renttoy.com.home.Member.confirm;
import static com.obdania.renttoy.com.home.Member.next;
import static com.obdania.renttoy.com.home.Member.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PictureBookTest {

    @Test
    public void booksAreFoundByCategoryBlockAndKeyword() {
        new Member().login();
        PictureBookActivity home = Robolectric.buildActivity(PictureBookActivity.class).setup().get();
        final GridView categories = home.findViewById(R.id.category_gridview);
        // More than two categories must be loaded so that position 2 exists to click.
        Backend.waitUntil(() -> categories.getCount() > 2);
        categories.performItemClick(null, 2, 0);
        PictureBookCategoryActivity category = next(home, PictureBookCategoryActivity.class);
        final ViewPager pager = category.findViewById(R.id.book_category_view_pager);
        Backend.waitUntil(() -> pager.getAdapter() != null);
        // The category page must open on the same index as the clicked category.
        assertEquals(2, pager.getCurrentItem());

        // The home screen stays alive and each tap on it starts one screen, which next then takes
        // off the queue in the same order.
        tap(home, R.id.classical_rela);
        PictureBookMoreListActivity more = next(home, PictureBookMoreListActivity.class);
        final ListView block = more.findViewById(R.id.activity_ptr_listview);
        Backend.waitUntil(() -> rows(block) == 3);

        tap(home, R.id.search_img);
        PictureBookSearchActivity search = next(home, PictureBookSearchActivity.class);
        final ListView found = search.findViewById(R.id.activity_ptr_listview);
        // Eight books are expected with no keyword and one after searching, so the second wait
        // only passes once the filtered answer arrives.
        Backend.waitUntil(() -> rows(found) == 8);
        ((EditText) search.findViewById(R.id.search_text_edit)).setText("月亮");
        tap(search, R.id.toy_search_text);
        Backend.waitUntil(() -> rows(found) == 1);
        found.performItemClick(null, 0, 0);
        // Only the started intent is checked; the detail page is not built.
        assertEquals(PictureBookDetailActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        tap(home, R.id.ad_img);
        next(home, PictureBookRuleActivity.class);
    }

    @Test
    public void bookFromTheCartIsBorrowedWithACardAndPaidFromTheWallet() {
        Member member = new Member().borrowCard();
        TabActivity tabs = member.login();
        tap(tabs, R.id.picture_book_img);
        PictureBookActivity home = next(tabs, PictureBookActivity.class);
        final GridView classical = home.findViewById(R.id.classical_gridview);
        // The grid's adapter is set only when the classical block arrives, so both the adapter and
        // a first item are waited for.
        Backend.waitUntil(() -> classical.getAdapter() != null && classical.getCount() > 0);
        classical.performItemClick(null, 0, 0);

        PictureBookDetailActivity detail = next(home, PictureBookDetailActivity.class);
        final TextView name = detail.findViewById(R.id.book_name_text);
        Backend.waitUntil(() -> name.length() > 0);
        final ViewGroup screen = (ViewGroup) detail.getWindow().getDecorView();
        // Two taps put two copies of the same book in the cart, which the order's "#2" checks
        // below.
        for (int i = 0; i < 2; i++) {
            // each book added flies into the cart on a layer of its own
            final int layers = screen.getChildCount() + 1;
            tap(detail, R.id.add_car_text);
            // With, say, 3 layers before the tap, the wait ends at 4, when that add has been
            // answered and the next one may start.
            Backend.waitUntil(() -> screen.getChildCount() == layers);
        }
        tap(detail, R.id.book_buy_car_img);

        ShoppingCarActivity cart = next(detail, ShoppingCarActivity.class);
        final ListView rows = cart.findViewById(R.id.common_listview);
        Backend.waitUntil(() -> rows.getCount() > 0);
        // The ListView is not laid out here, so the row is built from the adapter, and its
        // checkbox is set to choose the item.
        View row = rows.getAdapter().getView(0, null, rows);
        ((CheckBox) row.findViewById(R.id.car_select_checkbox)).setChecked(true);
        tap(cart, R.id.car_pay_text);

        BookPayActivity order = next(cart, BookPayActivity.class);
        String book = detail.getIntent().getStringExtra("productId");
        // The order is passed as the book's id and its count joined by '#', so two copies give
        // "id#2".
        assertEquals(book + "#2", order.getIntent().getStringExtra("productIds"));
        final TextView wallet = order.findViewById(R.id.left_money_text);
        Backend.waitUntil(() -> wallet.length() > 0);
        // the address chooser hands back a common address (result 22)
        tap(order, R.id.address_rela);
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivity(), 22,
                new Intent().putExtra("commonAddress", "杭州市西湖区文三路 1 号"));
        tap(order, R.id.borrow_card_line);
        MyBorrowCardActivity cards = next(order, MyBorrowCardActivity.class);
        final ListView cardRows = cards.findViewById(R.id.voucher_listview);
        Backend.waitUntil(() -> cardRows.getCount() > 0);
        cardRows.performItemClick(null, 0, 0);
        // As in the free borrow, the card list's result is handed back to the order page by hand,
        // as the two were built apart.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent,
                shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        ((Switch) order.findViewById(R.id.left_money_switch)).setChecked(true);
        tap(order, R.id.confirm_pay_text);
        confirm();

        Backend.waitUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
        WalletPayOrderActivity pay = next(order, WalletPayOrderActivity.class);
        assertEquals("14", pay.getIntent().getStringExtra("module"));
        tap(pay, R.id.wallet_pay_text);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pay_pwd_edit)).setText(Member.PAY_PASSWORD);
        confirm();
        // 200 from the recycled toy, 99 for the card, the service fee 5 for the books
        Backend.waitUntil(() -> member.call("account?myInfo").get("money").getAsDouble() == 96);
        Backend.assertNoPasswordInAddress("createPayOrder");
        // two of the book: two off its stock of 3, "x2" on the order's page
        assertEquals(1, member.call("product?detail", "productId", book).get("store").getAsInt());
        // The first entry in the list of order type "4" is taken as the order just placed.
        String orderId = member.call("order?orderList", "orderType", "4").getAsJsonArray("datas").get(0).getAsJsonObject().get("orderId").getAsString();
        FreeBorrowOrderDetailActivity page = Robolectric.buildActivity(FreeBorrowOrderDetailActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        final ListView books = page.findViewById(R.id.multi_book_listview);
        Backend.waitUntil(() -> books.getAdapter() != null);
        // The order page's book list must show the count as "x2".
        assertEquals("x2", ((TextView) books.getAdapter().getView(0, null, books).findViewById(R.id.book_count_text)).getText().toString());
    }

    @Test
    public void aBookPageThatDidNotLoadTakesNoOrderAndBackLeavesIt() {
        // No member logs in; product "999" comes back with the error toast and no detail.
        Backend.start();
        PictureBookDetailActivity detail = Robolectric.buildActivity(PictureBookDetailActivity.class,
                new Intent().putExtra("productId", "999")).setup().get();
        Backend.waitUntil(() -> "没有这个玩具".equals(ShadowToast.getTextOfLatestToast()));
        // Both the cart and the order tap must give the no-network message and start nothing.
        for (int id : new int[]{R.id.add_car_text, R.id.book_order_text}) {
            tap(detail, id);
            assertEquals(detail.getString(R.string.waiting_no_net), ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(detail).getNextStartedActivity());
        // back opens the picture-book home once and leaves this page, so back from there does not return here
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back must start the picture-book home and finish this page.
        assertEquals(PictureBookActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void cartAndBookOrderRefuseWhatTheRulesForbid() {
        new Member().login();
        // Book "508" must be refused at the cart with its own toast before the rest of the test
        // fills the cart.
        PictureBookDetailActivity borrowedOut = book("508");
        tap(borrowedOut, R.id.add_car_text);
        assertEquals(borrowedOut.getString(R.string.car_store_empty_reform), ShadowToast.getTextOfLatestToast());
        // Three copies each of "502" and "505" give two cart rows holding six books.
        for (String id : new String[]{"502", "505"}) {
            PictureBookDetailActivity detail = book(id);
            final ViewGroup screen = (ViewGroup) detail.getWindow().getDecorView();
            for (int i = 0; i < 3; i++) {
                // each book added flies into the cart on a layer of its own
                final int layers = screen.getChildCount() + 1;
                tap(detail, R.id.add_car_text);
                Backend.waitUntil(() -> screen.getChildCount() == layers);
            }
        }
        ShoppingCarActivity cart = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
        final ListView rows = cart.findViewById(R.id.common_listview);
        Backend.waitUntil(() -> rows.getCount() == 2);
        // With no row chosen the pay tap must give the empty-cart toast.
        tap(cart, R.id.car_pay_text);
        assertEquals(cart.getString(R.string.car_null_error), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 2; i++) {
            ((CheckBox) rows.getAdapter().getView(i, null, rows).findViewById(R.id.car_select_checkbox)).setChecked(true);
        }
        tap(cart, R.id.car_pay_text);
        // 6 books against the limit of 5
        assertEquals(String.format(cart.getString(R.string.borrow_card_total_count), "5"), ShadowToast.getTextOfLatestToast());

        // The order page is opened straight from an intent shaped as the cart sends it, one copy
        // of "501", to check its own refusals.
        BookPayActivity order = Robolectric.buildActivity(BookPayActivity.class,
                new Intent().putExtra("productIds", "501#1").putExtra("isCarEnter", "1")).setup().get();
        // The delivery check comes first, and after an address is given the card check refuses
        // next.
        tap(order, R.id.confirm_pay_text);
        assertEquals(order.getString(R.string.select_delivery_type), ShadowToast.getTextOfLatestToast());
        tap(order, R.id.address_rela);
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivity(), 22,
                new Intent().putExtra("commonAddress", "杭州市西湖区文三路 1 号"));
        tap(order, R.id.confirm_pay_text);
        assertEquals(order.getString(R.string.unselect_borrow_card_error), ShadowToast.getTextOfLatestToast());
    }

    /** The rows of a paged list, without its footer. */
    private static int rows(ListView list) {
        // A null adapter counts as 0, so waits can poll before the first page arrives. The cast
        // holds only while the list wraps its adapter for the footer.
        return list.getAdapter() == null ? 0 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** A book's page as the lists open it, once its detail is shown. */
    private static PictureBookDetailActivity book(String productId) {
        PictureBookDetailActivity detail = Robolectric.buildActivity(PictureBookDetailActivity.class,
                new Intent().putExtra("productId", productId)).setup().get();
        final TextView name = detail.findViewById(R.id.book_name_text);
        Backend.waitUntil(() -> name.length() > 0);
        return detail;
    }
}
