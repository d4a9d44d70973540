package com.obdania.renttoy.com.rent;

import static com.obdania.renttoy.com.rent.RentUser.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;

import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.home.renttoy.RentSpecialOfferToyListActivity;
import com.obdania.renttoy.com.home.renttoy.RentToyActivity;
import com.obdania.renttoy.com.pulltorefresh.PullToRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The special offers to rent, page by page, a toy's page from them, and collecting it. */
@RunWith(RobolectricTestRunner.class)
public class RentToyTest {

    @Test
    public void anOfferOpensItsToyPageWhichCollectsTheToy() {
        RentUser user = new RentUser().login();
        RentSpecialOfferToyListActivity list = Robolectric.setupActivity(RentSpecialOfferToyListActivity.class);
        final GridView grid = list.findViewById(R.id.content_view);
        Backend.waitUntil(() -> grid.getCount() > 0);
        grid.performItemClick(null, 0, 0);

        RentToyActivity toy = Robolectric.buildActivity(RentToyActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        final TextView name = toy.findViewById(R.id.toy_name_text);
        Backend.waitUntil(() -> name.length() > 0);
        tap(toy, R.id.collect_img);
        Backend.waitUntil(() -> toy.getString(R.string.collect_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(user.call("product?collectList").toString().contains(name.getText()));
        assertEquals(10, grid.getCount());
        // pulled up, the list asks for its second page (page size 10)
        ((PullToRefreshLayout.OnRefreshListener) grid.getAdapter()).onLoadMore(list.findViewById(R.id.refresh_view));
        Backend.waitUntil(() -> grid.getCount() == 11);
    }
}
