package com.obdania.renttoy.com.home.picturebook;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.home.Member;
import com.obdania.renttoy.com.home.WalletPayOrderActivity;
import com.obdania.renttoy.com.my.MyBorrowCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.obdania.renttoy.com.home.Member.confirm;
import static com.obdania.renttoy.com.home.Member.next;
import static com.obdania.renttoy.com.home.Member.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PictureBookTest {

    @Test
    public void bookFromTheCartIsBorrowedWithACardAndPaidFromTheWallet() {
        Member member = new Member().borrowCard().login();
        PictureBookActivity home = Robolectric.buildActivity(PictureBookActivity.class).setup().get();
        final GridView classical = home.findViewById(R.id.classical_gridview);
        Backend.waitUntil(() -> classical.getAdapter() != null && classical.getCount() > 0);
        classical.performItemClick(null, 0, 0);

        PictureBookDetailActivity detail = next(home, PictureBookDetailActivity.class);
        final TextView name = detail.findViewById(R.id.book_name_text);
        Backend.waitUntil(() -> name.length() > 0);
        tap(detail, R.id.add_car_text);
        tap(detail, R.id.book_buy_car_img);

        ShoppingCarActivity cart = next(detail, ShoppingCarActivity.class);
        final ListView rows = cart.findViewById(R.id.common_listview);
        Backend.waitUntil(() -> rows.getCount() > 0);
        View row = rows.getAdapter().getView(0, null, rows);
        ((CheckBox) row.findViewById(R.id.car_select_checkbox)).setChecked(true);
        tap(cart, R.id.car_pay_text);

        BookPayActivity order = next(cart, BookPayActivity.class);
        assertEquals(detail.getIntent().getStringExtra("productId") + "#1", order.getIntent().getStringExtra("productIds"));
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
    }
}
