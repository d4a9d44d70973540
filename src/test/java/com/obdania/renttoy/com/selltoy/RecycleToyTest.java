package com.obdania.renttoy.com.selltoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.home.selltoy.RecycleCategoryActivity;
import com.obdania.renttoy.com.home.selltoy.RecycleCommitOrderActivity;
import com.obdania.renttoy.com.home.selltoy.RecycleConditionActivity;
import com.obdania.renttoy.com.home.selltoy.RecycleGetCouponActivity;
import com.obdania.renttoy.com.home.selltoy.RecycleProcessActivity;
import com.obdania.renttoy.com.home.selltoy.RecycleToyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Recycle: a hot toy, its condition, a picture from the album, the sale order committed. */
@RunWith(RobolectricTestRunner.class)
public class RecycleToyTest {

    @Test
    public void aHotToyIsDescribedPicturedAndCommitted() throws Exception {
        SellUser user = new SellUser();
        RecycleToyActivity home = Robolectric.setupActivity(RecycleToyActivity.class);
        SellUser.click(home, R.id.recycle_process_line);
        assertEquals(RecycleProcessActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        SellUser.click(home, R.id.sell_commit_btn);
        assertEquals(RecycleCategoryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Backend.waitUntil(() -> {
            SellUser.click(home, R.id.hot_first_img);
            return shadowOf(home).peekNextStartedActivity() != null;
        });

        RecycleConditionActivity condition = next(home, RecycleConditionActivity.class);
        ExpandableListView list = condition.findViewById(R.id.condition_expandlistview);
        Backend.waitUntil(() -> list.getExpandableListAdapter() != null);
        for (int group = 0; condition.findViewById(R.id.next_btn).getVisibility() != View.VISIBLE; group++) {
            list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0)), 0);
        }
        SellUser.click(condition, R.id.next_btn);
        assertEquals(condition.getString(R.string.toy_name_null), ShadowToast.getTextOfLatestToast());
        ((EditText) condition.findViewById(R.id.recycle_toy_name_edit)).setText("Old robot");
        SellUser.click(condition, R.id.next_btn);

        RecycleCommitOrderActivity order = next(condition, RecycleCommitOrderActivity.class);
        SellUser.click(order, R.id.address_line);
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivity(), 17, new Intent().putExtra("detailAdd", "Road 1"));
        SellUser.click(order, R.id.commit_btn);
        assertEquals(order.getString(R.string.pic_not_null), ShadowToast.getTextOfLatestToast());

        // 从相册选一张图片，上传
        GridView pics = order.findViewById(R.id.add_pic_gridview);
        pics.getAdapter().getView(0, null, pics).findViewById(R.id.moment_photo_img).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        File jpeg = File.createTempFile("toy", ".jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        Backend.waitUntil(() -> pics.getAdapter().getCount() == 2);

        SellUser.click(order, R.id.commit_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
        Backend.waitUntil(() -> {
            TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_text);
            return message != null && order.getString(R.string.commit_success).equals(message.getText().toString());
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
        assertEquals(RecycleGetCouponActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        String orders = user.call("order?orderList", "orderType", "2").toString();
        assertTrue(orders, orders.contains("Old robot") && orders.contains("Road 1") && orders.contains("productRecovery"));
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }
}
