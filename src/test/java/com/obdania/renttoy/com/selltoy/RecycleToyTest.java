/*
 * Walks both ways of selling a toy through the screens against the stub server. One goes from the
 * recycle home to a hot toy's condition questions and the order commit; the other uses the plain
 * sell form with its type, condition sheets, address and picture. The local next helper builds
 * each screen from the intent the one before started, picker results are fed back with
 * receiveResult, and the order list fetched over the API at the end must hold the entered name and
 * address. Taps go through SellUser.click, which idles the main looper after each.
 */
package com.obdania.renttoy.com.selltoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.home.selltoy.RecycleCategoryActivity;
import com.obdania.renttoy.com.home.selltoy.RecycleCommitOrderActivity;
import com.obdania.renttoy.com.home.selltoy.RecycleConditionActivity;
import com.obdania.renttoy.com.home.selltoy.RecycleGetCouponActivity;
import com.obdania.renttoy.com.home.selltoy.RecycleProcessActivity;
import com.obdania.renttoy.com.home.selltoy.RecycleToyActivity;
import com.obdania.renttoy.com.home.selltoy.SellToyActivity;
import com.obdania.renttoy.com.home.selltoy.ShareActivity;
import com.obdania.renttoy.com.home.selltoy.ToyTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Recycle: a hot toy, its condition, a picture from the album, the sale order committed. */
@RunWith(RobolectricTestRunner.class)
public class RecycleToyTest {

    @Test
    public void aHotToyIsDescribedPicturedAndCommitted() throws Exception {
        SellUser user = new SellUser();
        RecycleToyActivity home = Robolectric.setupActivity(RecycleToyActivity.class);
        // Opening the process page consumes its intent, so the following next call sees the
        // category screen's intent.
        SellUser.click(home, R.id.recycle_process_line);
        next(home, RecycleProcessActivity.class);
        SellUser.click(home, R.id.sell_commit_btn);
        // The category screen is built only to wait for its grid; the hot toy is tapped on the
        // home screen.
        GridView categories = next(home, RecycleCategoryActivity.class).findViewById(R.id.category_gridview);
        Backend.waitUntil(() -> categories.getCount() > 0);
        // The hot toy image does nothing until its data has arrived, so it is tapped on every poll
        // until a started intent appears; peek leaves that intent for next to consume.
        Backend.waitUntil(() -> {
            SellUser.click(home, R.id.hot_first_img);
            return shadowOf(home).peekNextStartedActivity() != null;
        });

        RecycleConditionActivity condition = next(home, RecycleConditionActivity.class);
        ExpandableListView list = condition.findViewById(R.id.condition_expandlistview);
        Backend.waitUntil(() -> list.getExpandableListAdapter() != null);
        // Answers the first choice of group 0, then group 1, and so on, until the next button
        // shows; with three groups the loop runs three times, and it runs for as long as the
        // button stays hidden.
        for (int group = 0; condition.findViewById(R.id.next_btn).getVisibility() != View.VISIBLE; group++) {
            // The child's packed position is turned into the flat list position that
            // performItemClick expects.
            list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0)), 0);
        }
        SellUser.click(condition, R.id.next_btn);
        // With the name still empty, next is refused with the missing-name toast.
        assertEquals(condition.getString(R.string.toy_name_null), ShadowToast.getTextOfLatestToast());
        ((EditText) condition.findViewById(R.id.recycle_toy_name_edit)).setText("Old robot");
        SellUser.click(condition, R.id.next_btn);

        RecycleCommitOrderActivity order = next(condition, RecycleCommitOrderActivity.class);
        SellUser.click(order, R.id.address_line);
        // The address picker's answer is fed back with result code 17 and the detailAdd extra; the
        // final check finds this address in the order.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivity(), 17, new Intent().putExtra("detailAdd", "Road 1"));
        SellUser.click(order, R.id.commit_btn);
        // Commit with no picture is refused before any dialog opens.
        assertEquals(order.getString(R.string.pic_not_null), ShadowToast.getTextOfLatestToast());

        SellUser.pickPicture(order);
        SellUser.click(order, R.id.commit_btn);
        // Confirming both dialogs finishes the commit, after which the coupon page is started.
        SellUser.confirmCommit(order);
        assertEquals(RecycleGetCouponActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        String orders = user.call("order?orderList", "orderType", "2").toString();
        // The order list is the assertion message, so a failure prints what the server holds.
        assertTrue(orders, orders.contains("Old robot") && orders.contains("Road 1") && orders.contains("productRecovery"));
    }

    @Test
    public void aToyOfferedOnTheSellFormIsCommitted() throws Exception {
        SellUser user = new SellUser();
        SellToyActivity form = Robolectric.setupActivity(SellToyActivity.class);
        ((EditText) form.findViewById(R.id.toy_name_text)).setText("Old doll");
        ((EditText) form.findViewById(R.id.remark_edit)).setText("Clean");
        // The type list's result goes back with the types screen's own intent as the request,
        // pairing it with the form's request for that list.
        SellUser.click(form, R.id.toy_type_line);
        ToyTypeActivity types = next(form, ToyTypeActivity.class);
        ListView list = types.findViewById(R.id.common_listview);
        Backend.waitUntil(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(types.getIntent(), shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        // Each of the three condition rows opens a sheet dialog; child 1 of the sheet's root is
        // tapped, which for the condition row gives new_old_item[0], as the final check confirms.
        for (int row : new int[] {R.id.toy_new_old_line, R.id.parts_complete_line, R.id.buy_time_line}) {
            SellUser.click(form, row);
            ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            sheet.getChildAt(1).performClick();
        }
        SellUser.click(form, R.id.address_text);
        // The address is fed back the same way as on the recycle order screen.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 17, new Intent().putExtra("detailAdd", "Road 2"));
        SellUser.pickPicture(form);
        SellUser.click(form, R.id.sell_commit_btn);
        SellUser.confirmCommit(form);
        // The sell form leads to the share page, not to the coupon page the recycle order opens.
        assertEquals(ShareActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        String orders = user.call("order?orderList", "orderType", "2").toString();
        assertTrue(orders, orders.contains("Old doll") && orders.contains(form.getResources().getStringArray(R.array.new_old_item)[0]) && orders.contains("Road 2"));
    }

    /**
     * Builds the requested type whatever component the intent names, so a wrong screen shows up
     * only through later lookups failing.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }
}
