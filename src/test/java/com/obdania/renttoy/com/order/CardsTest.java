/*
 * Buys the member package, year card, season card and borrow card, and checks the account and card
 * lists on the server afterwards. Purchases through the screens use OrderUser's helpers to open
 * screens and pay from the wallet with pay password 888888. The tests of my year cards instead buy
 * with a direct pay?createPayOrder call, so they start from a card that already exists. A paying
 * screen is used only after its account data has arrived, which the tests await by reading fields
 * such as mAccountBean. The last test takes a card through pause, a refused pick while paused, and
 * resume.
 */
package com.obdania.renttoy.com.order;

import static com.obdania.renttoy.com.order.OrderUser.confirmAndPayFromWallet;
import static com.obdania.renttoy.com.order.OrderUser.dialogMessage;
import static com.obdania.renttoy.com.order.OrderUser.next;
import static com.obdania.renttoy.com.order.OrderUser.open;
import static com.obdania.renttoy.com.order.OrderUser.tap;
import static com.obdania.renttoy.com.order.OrderUser.tapDialog;
import static com.obdania.renttoy.com.order.OrderUser.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.home.PayMultiTypeOrderActivity;
import com.obdania.renttoy.com.home.SelectMyYearCardActivity;
import com.obdania.renttoy.com.home.WalletPayOrderActivity;
import com.obdania.renttoy.com.home.buymember.BuyBorrowCardActivity;
import com.obdania.renttoy.com.home.buymember.BuyBorrowCardPayActivity;
import com.obdania.renttoy.com.home.buymember.BuyMemberPackageActivity;
import com.obdania.renttoy.com.home.buymember.BuyMemberPayActivity;
import com.obdania.renttoy.com.home.buyyearcard.BuyYearCardActivity;
import com.obdania.renttoy.com.home.buyyearcard.BuyYearCardPayActivity;
import com.obdania.renttoy.com.my.MyBorrowCardActivity;
import com.obdania.renttoy.com.my.MyBorrowCardDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Member package, year card and borrow card bought from their home entries; my year cards and borrow cards. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    @Test
    public void aMemberPackageIsPaidFromTheWallet() {
        OrderUser user = new OrderUser("500");
        BuyMemberPackageActivity offer = open(BuyMemberPackageActivity.class);
        // The buy button is tapped only after the account has loaded into mAccountBean.
        Backend.waitUntil(() -> ReflectionHelpers.getField(offer, "mAccountBean") != null);
        tap(offer, R.id.buy_member_img);
        // With the balance switch turned on, the order is paid from the wallet.
        BuyMemberPayActivity order = next(offer, BuyMemberPayActivity.class);
        ((Switch) order.findViewById(R.id.left_money_switch)).setChecked(true);
        confirmAndPayFromWallet(order, WalletPayOrderActivity.class, "888888");
        Backend.waitUntil(() -> order.getString(R.string.pay_success_text).equals(dialogMessage()));
        // accountType becomes 2. The 500 given to OrderUser less the 301 left means 199 came out
        // of the wallet.
        assertEquals("2", user.info().get("accountType").getAsString());
        assertEquals(301, user.info().get("money").getAsInt());
        // 已是会员：不再提供购买，显示会员期限
        BuyMemberPackageActivity member = open(BuyMemberPackageActivity.class);
        // Opened again, the offer hides the buy button and shows the deadline built from the
        // server's memberValidity.
        Backend.waitUntil(() -> member.findViewById(R.id.buy_member_img).getVisibility() == View.GONE);
        assertEquals(String.format(member.getString(R.string.member_deadline), user.info().get("memberValidity").getAsString()),
                ((TextView) member.findViewById(R.id.member_agreement_text)).getText().toString());
    }

    /** 玩具年卡: 999 rent and 500 deposit, 100 given back to the wallet. */
    private static BuyYearCardPayActivity yearCardOrder(boolean fromWallet) {
        BuyYearCardActivity cards = open(BuyYearCardActivity.class);
        // Tapping row 0, the card from the comment above, starts its pay screen. That screen is
        // picked up with next after row 1's picture is checked.
        tapRow(cards, R.id.voucher_listview, 0);
        // 玩具季卡 (card type "2") shows the season card's picture
        ListView rows = cards.findViewById(R.id.voucher_listview);
        ImageView season = rows.getAdapter().getView(1, null, rows).findViewById(R.id.year_card_type_img);
        assertEquals(R.drawable.icon_season_card_img, shadowOf(season.getDrawable()).getCreatedFromResId());
        BuyYearCardPayActivity order = next(cards, BuyYearCardPayActivity.class);
        // the split to pay is worked out once the account's balances have come
        Backend.waitUntil(() -> ReflectionHelpers.getField(order, "mAccountBean") != null);
        ((Switch) order.findViewById(R.id.left_money_switch)).setChecked(fromWallet);
        return order;
    }

    @Test
    public void aYearCardIsPaidFromTheWalletWithItsReward() {
        OrderUser user = new OrderUser("1500");
        BuyYearCardPayActivity order = yearCardOrder(true);
        // From 1500, the wallet covers 999 + 500 = 1499, and the field reads 1499.0.
        Backend.waitUntil(() -> "1499.0".equals(((TextView) order.findViewById(R.id.left_money_text)).getText().toString()));
        confirmAndPayFromWallet(order, WalletPayOrderActivity.class, "888888");
        Backend.waitUntil(() -> order.getString(R.string.pay_success_text).equals(dialogMessage()));
        // 1500 − 1499 leaves 1 in money, and the 100 given back lands in moneyExt.
        assertEquals(1, user.info().get("money").getAsInt());
        assertEquals(100, user.info().get("moneyExt").getAsInt());
        assertEquals("玩具年卡", user.call("coupon?yearCardList").getAsJsonArray("datas").get(0).getAsJsonObject().get("cardName").getAsString());
    }

    @Test
    public void alipayAnswersUnpaidAndNoCardIsBought() {
        OrderUser user = new OrderUser("0");
        // With 0 in the wallet and the switch off, confirming leads to the multi-type pay screen.
        BuyYearCardPayActivity order = yearCardOrder(false);
        tap(order, R.id.confirm_pay_text);
        tapDialog(R.id.dialog_confirm_btn);
        Activity pay = next(order, PayMultiTypeOrderActivity.class);
        tap(pay, R.id.ali_pay_text);
        // Alipay answers unpaid here. The screen finishes with the pay fail toast and no year card
        // exists on the server.
        Backend.waitUntil(pay::isFinishing);
        assertEquals(pay.getString(R.string.pay_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(0, user.call("coupon?yearCardList").getAsJsonArray("datas").size());
    }

    @Test
    public void aBorrowCardIsBoughtAndShownInMyBorrowCards() {
        OrderUser user = new OrderUser("100");
        BuyBorrowCardActivity offer = open(BuyBorrowCardActivity.class);
        // Both the card offer and the wallet balance must have loaded before buying.
        Backend.waitUntil(() -> ReflectionHelpers.getField(offer, "mCardBean") != null
                && ReflectionHelpers.getField(offer, "mWalletMoney") != null);
        tap(offer, R.id.buy_borrow_img);
        BuyBorrowCardPayActivity order = next(offer, BuyBorrowCardPayActivity.class);
        ((Switch) order.findViewById(R.id.left_money_switch)).setChecked(true);
        confirmAndPayFromWallet(order, WalletPayOrderActivity.class, "888888");
        Backend.waitUntil(() -> order.getString(R.string.pay_success_text).equals(dialogMessage()));
        // From 100 the card takes 99, leaving 1.
        assertEquals(1, user.info().get("money").getAsInt());

        // The borrowcard extra of 0 opens the list directly. Row 0 is the card just bought, and
        // its detail title is checked.
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), MyBorrowCardActivity.class).putExtra("borrowcard", "0");
        MyBorrowCardActivity cards = Robolectric.buildActivity(MyBorrowCardActivity.class, mine).setup().get();
        tapRow(cards, R.id.voucher_listview, 0);
        MyBorrowCardDetailActivity card = next(cards, MyBorrowCardDetailActivity.class);
        assertEquals("借玩具卡", ((TextView) card.findViewById(R.id.title_name_text)).getText().toString());
    }

    /** 玩具季卡 (cardType "2"): 299 rent and 300 deposit. */
    @Test
    public void aSeasonCardShowsTheSeasonLabelInMyYearCards() {
        OrderUser user = new OrderUser("600");
        // A direct order for the season card with dataId 2, paying 299 + 300 = 599 out of 600.
        user.call("pay?createPayOrder", "module", "2", "dataId", "2", "resource", "3", "payPassword", "888888", "payMoneyAccount", "599");
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), SelectMyYearCardActivity.class).putExtra("myyearcard", "0");
        SelectMyYearCardActivity cards = Robolectric.buildActivity(SelectMyYearCardActivity.class, mine).setup().get();
        ListView list = cards.findViewById(R.id.voucher_listview);
        // The list fills after a reply, so row 0 is read only once it exists.
        Backend.waitUntil(() -> list.getCount() > 0);
        assertEquals(cards.getString(R.string.season_card),
                ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.card_type_text)).getText().toString());
    }

    @Test
    public void myYearCardIsPausedForTwentyToOneHundredEightyDaysAndResumed() {
        OrderUser user = new OrderUser("1500");
        // dataId 1 is the year card, paid as 999 + 500 = 1499 out of 1500.
        user.call("pay?createPayOrder", "module", "2", "dataId", "1", "resource", "3", "payPassword", "888888", "payMoneyAccount", "1499");
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), SelectMyYearCardActivity.class).putExtra("myyearcard", "0");
        SelectMyYearCardActivity cards = Robolectric.buildActivity(SelectMyYearCardActivity.class, mine).setup().get();
        tapRow(cards, R.id.voucher_listview, 0);
        YearCardDetailActivity detail = next(cards, YearCardDetailActivity.class);
        assertEquals(detail.getString(R.string.pause_card), ((TextView) detail.findViewById(R.id.title_right_opera_text)).getText().toString());
        tap(detail, R.id.title_right_opera_text);
        YearCardPauseResumeActivity pause = next(detail, YearCardPauseResumeActivity.class);
        EditText days = pause.findViewById(R.id.time_days_edit);
        // 19 days is below the 20-day minimum and gives the error toast; 30 is accepted.
        days.setText("19");
        tap(pause, R.id.confirm_pause_card_text);
        assertEquals(pause.getString(R.string.stop_card_days_error), ShadowToast.getTextOfLatestToast());
        days.setText("30");
        tap(pause, R.id.confirm_pause_card_text);
        tapDialog(R.id.dialog_confirm_btn);
        Backend.waitUntil(pause::isFinishing);
        // The detail's started screen is answered by hand with the pause screen's result code,
        // after which the detail finishes.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, shadowOf(pause).getResultCode(), null);
        assertEquals(true, detail.isFinishing());
        // After the pause, the server reports the card with status 3.
        assertEquals("3", user.call("coupon?yearCardList").getAsJsonArray("datas").get(0).getAsJsonObject().get("status").getAsString());
        // 租玩具选年卡时，暂停的卡不能选
        SelectMyYearCardActivity pick = open(SelectMyYearCardActivity.class);
        // Tapping the paused card while picking gives the paused-card toast and keeps the screen
        // open.
        tapRow(pick, R.id.voucher_listview, 0);
        assertEquals(pick.getString(R.string.card_pause_renew_use), ShadowToast.getTextOfLatestToast());
        assertEquals(false, pick.isFinishing());

        // 回到列表时刷新，暂停的卡从详情页恢复
        shadowOf(cards).getNextStartedActivity();
        // The intent started by the first row tap has been drained, so next finds the new one.
        // onResume reloads the list, and the wait lasts until row 0 shows its status label.
        cards.onResume();
        ListView list = cards.findViewById(R.id.voucher_listview);
        Backend.waitUntil(() -> list.getCount() > 0
                && list.getAdapter().getView(0, null, list).findViewById(R.id.year_card_status_text).getVisibility() == View.VISIBLE);
        tapRow(cards, R.id.voucher_listview, 0);
        YearCardDetailActivity stopped = next(cards, YearCardDetailActivity.class);
        // On the paused card the title action resumes it. After the confirm, the server status is
        // back to 0.
        tap(stopped, R.id.title_right_opera_text);
        tapDialog(R.id.dialog_confirm_btn);
        Backend.waitUntil(stopped::isFinishing);
        assertEquals("0", user.call("coupon?yearCardList").getAsJsonArray("datas").get(0).getAsJsonObject().get("status").getAsString());
    }
}
