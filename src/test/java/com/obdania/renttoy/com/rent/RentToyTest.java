/*
 * Drives the rent flow on Robolectric screens against the stub server. A logged-in user opens the
 * special-offer grid, taps the first offer, collects that toy and pages the grid. A page for a toy
 * id the server rejects refuses to collect. A known toy's carousel opens the preview gallery with
 * all its picture paths. Each screen is built from the intent the screen before it started, and
 * every asynchronous result is polled with Backend.waitUntil.
 */
package com.obdania.renttoy.com.rent;

import static com.obdania.renttoy.com.rent.RentUser.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.home.renttoy.RentSpecialOfferToyListActivity;
import com.obdania.renttoy.com.home.renttoy.RentToyActivity;
import com.obdania.renttoy.com.preview.ImageDetailFragment;
import com.obdania.renttoy.com.preview.PreviewGalleryActivity;
import com.obdania.renttoy.com.pulltorefresh.PullToRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The special offers to rent, page by page, a toy's page from them, its pictures, and collecting it. */
@RunWith(RobolectricTestRunner.class)
public class RentToyTest {

    @Test
    public void anOfferOpensItsToyPageWhichCollectsTheToy() {
        // Logging in through the real login screen leaves a session in the app's store for the
        // screens' requests; the returned user queries the collect list with that same session.
        RentUser user = new RentUser().login();
        RentSpecialOfferToyListActivity list = Robolectric.setupActivity(RentSpecialOfferToyListActivity.class);
        final GridView grid = list.findViewById(R.id.content_view);
        // The grid fills from a network reply, so item 0 exists only once the count is above zero.
        Backend.waitUntil(() -> grid.getCount() > 0);
        grid.performItemClick(null, 0, 0);

        // The toy page is built from the very intent the offer tap started, as Android would build
        // it.
        RentToyActivity toy = Robolectric.buildActivity(RentToyActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        final TextView name = toy.findViewById(R.id.toy_name_text);
        // A non-empty name shows the toy's details have arrived; collecting before that gets the
        // no-network toast, as the second test shows.
        Backend.waitUntil(() -> name.length() > 0);
        tap(toy, R.id.collect_img);
        Backend.waitUntil(() -> toy.getString(R.string.collect_success).equals(ShadowToast.getTextOfLatestToast()));
        // The collected toy's name must appear in the user's collect list on the server.
        assertTrue(user.call("product?collectList").toString().contains(name.getText()));
        // Ten items means only the first page arrived; the eleven awaited after onLoadMore show
        // the second page appended to the first, not replacing it.
        assertEquals(10, grid.getCount());
        // pulled up, the list asks for its second page (page size 10)
        ((PullToRefreshLayout.OnRefreshListener) grid.getAdapter()).onLoadMore(list.findViewById(R.id.refresh_view));
        Backend.waitUntil(() -> grid.getCount() == 11);
    }

    @Test
    public void aToyPageThatDidNotLoadCollectsNothing() {
        // Only the server is started; no account exists and nobody is logged in.
        Backend.start();
        RentToyActivity toy = Robolectric.buildActivity(RentToyActivity.class, new Intent().putExtra("productId", "999")).setup().get();
        // The server's error message for product 999 arrives as a toast, which shows the load
        // attempt has finished.
        Backend.waitUntil(() -> "没有这个玩具".equals(ShadowToast.getTextOfLatestToast()));
        tap(toy, R.id.collect_img);
        // Checked at once, with no wait: the refusal toast is shown during the tap because the
        // page holds no loaded toy.
        assertEquals(toy.getString(R.string.waiting_no_net), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aToyPageShowsItsPicturesAndATapPreviewsThem() {
        Backend.start();
        RentToyActivity toy = Robolectric.buildActivity(RentToyActivity.class, new Intent().putExtra("productId", "101")).setup().get();
        ViewPager gallery = toy.findViewById(R.id.vp_carousel_image_viewpager);
        // The carousel gets its adapter only after the toy's details arrive.
        Backend.waitUntil(() -> gallery.getAdapter() != null);
        ImageView picture = gallery.getChildAt(0).findViewById(R.id.iv_carousel_image);
        // A drawable shows the first picture has loaded before it is tapped.
        Backend.waitUntil(() -> picture.getDrawable() != null);
        picture.performClick();

        Intent intent = shadowOf(toy).getNextStartedActivity();
        // Both pictures of toy 101 are handed to the preview, in order, not only the tapped one.
        assertEquals(Arrays.asList("img/toy-101.png", "img/toy-101-2.png"), intent.getStringArrayListExtra("selectedUrl"));
        PreviewGalleryActivity preview = Robolectric.buildActivity(PreviewGalleryActivity.class, intent).setup().get();
        // the pager's two pages (Glide keeps a fragment of its own beside them)
        Backend.waitUntil(() -> preview.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof ImageDetailFragment)
                .filter(page -> ((ImageView) page.getView()).getDrawable() != null).count() == 2);
    }
}
