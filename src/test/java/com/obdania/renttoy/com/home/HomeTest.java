/*
 * Exercises the home tab and the screens it opens against a StubServer that Backend starts afresh
 * for each test. Most tests call home(), which goes through the splash, the guide and registration
 * with the SMS code the server recorded, then waits until the home lists have their expected row
 * counts. Each click idles the main looper, and Backend.waitUntil polls until server replies have
 * been handled. Assertions read the activity each click started, its extras, and what CommonStore
 * saved. setUp stops the news scroll thread and the @After method cancels Glide loads, so nothing
 * posted by one test runs in the next.
 */
package com.obdania.renttoy.com.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fe.library.TabContainerView;
import com.google.gson.JsonObject;
import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.activity.GuideActivity;
import com.obdania.renttoy.com.activity.MainActivity;
import com.obdania.renttoy.com.activity.TabActivity;
import com.obdania.renttoy.com.adapter.MyBaseAdapter;
import com.obdania.renttoy.com.bean.BrandCategoryBean;
import com.obdania.renttoy.com.bean.SelectAddressBean;
import com.obdania.renttoy.com.home.buymember.BuyBorrowCardActivity;
import com.obdania.renttoy.com.home.buymember.BuyMemberPackageActivity;
import com.obdania.renttoy.com.home.buytoy.BuySpecialOfferToyListActivity;
import com.obdania.renttoy.com.home.buyyearcard.BuyYearCardActivity;
import com.obdania.renttoy.com.home.freeborrow.BorrowSearchToyActivity;
import com.obdania.renttoy.com.home.picturebook.PictureBookActivity;
import com.obdania.renttoy.com.home.renttoy.RentSpecialOfferToyListActivity;
import com.obdania.renttoy.com.home.renttoy.RentToyActivity;
import com.obdania.renttoy.com.home.searchtoy.HomeSearchToyActivity;
import com.obdania.renttoy.com.home.searchtoy.RentCategoryToyView;
import com.obdania.renttoy.com.home.searchtoy.RentSearchToyActivity;
import com.obdania.renttoy.com.home.searchtoy.SearchToyResultActivity;
import com.obdania.renttoy.com.home.selltoy.RecycleToyActivity;
import com.obdania.renttoy.com.loginregister.LoginActivity;
import com.obdania.renttoy.com.loginregister.RegisterActivity;
import com.obdania.renttoy.com.manager.GetHomeNewsManager;
import com.obdania.renttoy.com.task.ApiServiceManager;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.views.LinkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import renttoy.server.StubServer;

import static com.obdania.renttoy.com.home.Member.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tab, city, categories, search, collect, carousel and web pages, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Static, so it keeps counting across the tests in one run: each home() registers a new
     * number, e.g. 13905050000 and then 13905050001; past 9999 the number gains a digit.
     */
    private static int sCount;
    /**
     * Set in setUp; home() reads SMS codes from it, and tests change its backend data or build
     * expected URLs from its address.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Each test has a new application, so Backend starts a new server here and data changed by
        // one test, such as borrowStatus, is not seen by the next.
        server = Backend.start();
        // Robolectric's SystemClock.sleep returns at once, so the news scroll thread would flood the main looper.
        GetHomeNewsManager.isRunning = false;
    }

    /**
     * Glide hands a loaded picture to the main looper. One handed over after the test would lay out
     * the test's screen again in the next test's setup, where that screen can no longer load
     * pictures, so the loads still in flight are cancelled.
     */
    @After
    public void cancelPictureLoads() {
        // Reflection into Glide's engine: its "jobs" map holds the loads that are still running.
        Map<?, ?> loading = ReflectionHelpers.getField(ReflectionHelpers.getField(Glide.get(RuntimeEnvironment.getApplication()), "engine"), "jobs");
        // Iterating over a copy keeps the loop apart from any change that cancel makes to the map.
        for (Object load : new ArrayList<>(loading.values())) {
            ReflectionHelpers.callInstanceMethod(load, "cancel");
        }
    }

    /**
     * Idling after the click runs what it posted to the main looper, such as ButterKnife's task
     * that takes clicks again, so the next click is not dropped.
     */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** The rows of a list; the cells of a grid's footer row (id -1) are left out. */
    static int count(Activity a, int id) {
        // Rows whose id is -1 are not counted: an adapter of 5 items, two of them with id -1,
        // counts 3.
        android.widget.ListAdapter rows = ((AbsListView) a.findViewById(id)).getAdapter();
        int count = 0;
        for (int i = 0; i < rows.getCount(); i++) {
            count += rows.getItemId(i) == -1 ? 0 : 1;
        }
        return count;
    }

    /**
     * Waits for exactly that count, so more rows than expected also end in the thirty-second
     * failure.
     */
    static void waitCount(Activity a, int id, int count) {
        Backend.waitUntil(() -> count(a, id) == count);
    }

    /** Starts the app, passes the guide, registers a new user and arrives on the home tab with its lists. */
    TabActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two seconds of looper time let MainActivity start the guide, which next() then reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        GuideActivity guide = next(main, GuideActivity.class);
        ((ViewPager) guide.findViewById(R.id.guide_viewpager)).setCurrentItem(2);
        click(guide, R.id.guide_enter_btn);
        LoginActivity login = next(guide, LoginActivity.class);
        click(login, R.id.register_text);
        RegisterActivity reg = next(login, RegisterActivity.class);
        // %04d pads the counter to four digits, giving an eleven-digit number while the counter
        // stays below 10000.
        String phone = String.format("1390505%04d", sCount++);
        ((EditText) reg.findViewById(R.id.register_username_edit)).setText(phone);
        click(reg, R.id.getcode_text);
        // The code request is answered off the main thread, so this polls until the server has
        // recorded a code for this phone.
        Backend.waitUntil(() -> server.backend().smsCode(phone) != null);
        ((EditText) reg.findViewById(R.id.verifycode_edit)).setText(server.backend().smsCode(phone));
        ((EditText) reg.findViewById(R.id.register_userpwd_edit)).setText("secret1");
        ((CheckBox) reg.findViewById(R.id.register_agree_checkbox)).setChecked(true);
        click(reg, R.id.register_btn);
        // The register screen finishes only once the registration reply has been handled; the tabs
        // it started are read after that.
        Backend.waitUntil(reg::isFinishing);
        TabActivity tab = next(reg, TabActivity.class);
        // These counts follow the server's data: two recommended items, three borrow rows, and at
        // least one row in each special-offer list.
        Backend.waitUntil(() -> count(tab, R.id.recommend_gridview) == 2 && count(tab, R.id.borrow_toy_gridview) == 3
                && count(tab, R.id.rent_special_listview) > 0 && count(tab, R.id.buy_special_listview) > 0);
        return tab;
    }

    @Test
    public void homeShowsListsAndNewsAndItsEntriesOpenTheirScreens() {
        TabActivity tab = home();
        assertEquals("北京", ((TextView) tab.findViewById(R.id.select_city_text)).getText().toString());
        // entries[i] must open screens[i]; the two arrays have to stay the same length and in the
        // same order.
        int[] entries = {R.id.rent_rela, R.id.buy_rela, R.id.buy_member_img, R.id.buy_borrow_card_img,
                R.id.borrow_toy_img, R.id.sell_toy_img, R.id.picture_book_img, R.id.buy_year_card_img,
                R.id.select_city_text, R.id.search_img, R.id.contact_customer_service_text};
        Class<?>[] screens = {RentSpecialOfferToyListActivity.class, BuySpecialOfferToyListActivity.class,
                BuyMemberPackageActivity.class, BuyBorrowCardActivity.class, BorrowSearchToyActivity.class,
                RecycleToyActivity.class, PictureBookActivity.class, BuyYearCardActivity.class,
                SelectCityActivity.class, HomeSearchToyActivity.class, LinkActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(tab, entries[i]);
            // getNextStartedActivity takes the intent out of the shadow's queue, so each loop step
            // sees only the screen its own click started.
            assertEquals(screens[i].getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        }
        click(tab, R.id.buy_toy_img);
        // The buy-toy entry and the age entry start screens whose extras are checked instead of
        // their class.
        assertEquals("1", shadowOf(tab).getNextStartedActivity().getStringExtra("saleType"));
        click(tab, R.id.one_three_year_img);
        assertEquals("3", shadowOf(tab).getNextStartedActivity().getStringExtra("babyAge"));
        ((AbsListView) tab.findViewById(R.id.recommend_gridview)).performItemClick(null, 0, 0);
        // Position 0 of the recommended grid is the server's product "101".
        assertEquals("101", next(tab, RentToyActivity.class).getIntent().getStringExtra("productId"));

        // 滚动新闻：显示第一条，点击打开它的网页
        View news = tab.findViewById(R.id.auto_roll_text);
        // The news arrives after the home lists, and only then does the text get its click
        // listener.
        Backend.waitUntil(() -> news.hasOnClickListeners());
        click(news);
        LinkActivity link = next(tab, LinkActivity.class);
        assertEquals("租玩具新用户领代金券", ((TextView) link.findViewById(R.id.title_name_text)).getText().toString());
        String url = shadowOf((android.webkit.WebView) link.findViewById(R.id.web)).getLastLoadedUrl();
        // The expected page address is the server address, the news page path and the account id
        // that CommonStore saved at registration.
        assertEquals(server.url() + "page/news-1?from=app&myId=" + CommonStore.readString(tab, "account_id"), url);
    }

    @Test
    public void aClosedBorrowServiceHidesTheBorrowRowWithItsList() {
        ((JsonObject) ReflectionHelpers.getField(server.backend(), "cat")).getAsJsonObject("config").addProperty("borrowStatus", "1");
        TabActivity tab = home();
        Backend.waitUntil(() -> tab.findViewById(R.id.borrow_toy_gridview).getVisibility() == View.GONE);
        // The list still fills with its three rows while hidden, so only its visibility, and its
        // row's, shows the closed service.
        waitCount(tab, R.id.borrow_toy_gridview, 3);
        assertEquals(View.GONE, tab.findViewById(R.id.borrow_view_rela).getVisibility());
    }

    @Test
    public void carouselPagesOpenTheirTargets() {
        TabActivity tab = home();
        ViewPager pager = tab.findViewById(R.id.vp_carousel_image_viewpager);
        // The adapter is set only once the carousel data has been handled.
        Backend.waitUntil(() -> pager.getAdapter() != null);
        Set<String> opened = new HashSet<>();
        // At each of the two positions, every page child the pager holds is clicked; the set keeps
        // distinct targets, so pages met twice count once.
        for (int page : new int[]{1000, 1002}) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int i = 0; i < pager.getChildCount(); i++) {
                ImageView picture = pager.getChildAt(i).findViewById(R.id.iv_carousel_image);
                // Glide sets the picture asynchronously; the click waits until it is there.
                Backend.waitUntil(() -> picture.getDrawable() != null);
                click(picture);
                opened.add(shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
            }
        }
        // Four distinct targets are expected across the pages clicked.
        assertEquals(new HashSet<>(Arrays.asList(HomeSearchToyActivity.class.getName(), LinkActivity.class.getName(),
                PictureBookActivity.class.getName(), BuyYearCardActivity.class.getName())), opened);
    }

    @Test
    public void chosenCityIsKeptAndShown() {
        TabActivity tab = home();
        click(tab, R.id.select_city_text);
        SelectCityActivity city = next(tab, SelectCityActivity.class);
        Backend.waitUntil(() -> count(city, R.id.common_listview) > 0);
        ListView list = city.findViewById(R.id.common_listview);
        // The bean is read at position 2 before the click on the same position, so the stored name
        // and code can be compared with it.
        SelectAddressBean chosen = (SelectAddressBean) ((MyBaseAdapter) list.getAdapter()).get(2);
        list.performItemClick(null, 2, 0);
        // Checked right after the click with no waiting: choosing a city stores it and finishes
        // the screen within the click.
        assertTrue(city.isFinishing());
        assertEquals(chosen.getCityName(), CommonStore.readString(city, "cityname"));
        assertEquals(chosen.getCityCode(), CommonStore.readString(city, "citycode"));
        // The home tab, still open beneath, shows the chosen city too.
        assertEquals(chosen.getCityName(), ((TextView) tab.findViewById(R.id.select_city_text)).getText().toString());
    }

    @Test
    public void categoriesTabOpensTheToysOfAChoice() {
        TabActivity tab = home();
        TabContainerView tabs = tab.findViewById(R.id.title_bar_container);
        // Chooses a tab by its position in the bar: child 1 of the bar's child 2;
        // deleteFirstCollected reaches the collect tab the same way with child 2.
        click(((ViewGroup) tabs.getChildAt(2)).getChildAt(1));
        ViewPager pager = tab.findViewById(R.id.category_viewpager);
        RentCategoryToyView rent = null;
        // The pager's children are searched for the rent view; the last match wins.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof RentCategoryToyView) {
                rent = (RentCategoryToyView) pager.getChildAt(i);
            }
        }
        AbsListView types = rent.findViewById(R.id.toy_type_gridview);
        // The type grid fills only after the category reply, and its first item is clicked later.
        Backend.waitUntil(() -> types.getAdapter() != null && types.getAdapter().getCount() > 0);
        click(rent.findViewById(R.id.six_twelve_month_img));
        Intent age = shadowOf(tab).getNextStartedActivity();
        assertEquals("2", age.getStringExtra("babyAge"));
        // The age image starts a search with babyAge "2" for rent toys (saleType "0").
        assertEquals("0", age.getStringExtra("saleType"));
        // the size codes run from 超大型 (1) to 小型 (5): the two biggest rent toys
        click(rent.findViewById(R.id.super_size_img));
        HomeSearchToyActivity bySize = next(tab, HomeSearchToyActivity.class);
        assertEquals("超大型", ((TextView) bySize.findViewById(R.id.size_text)).getText().toString());
        // Two rent toys on the server have the size 超大型.
        waitCount(bySize, R.id.search_gridview, 2);

        types.performItemClick(null, 0, 0);
        HomeSearchToyActivity search = next(tab, HomeSearchToyActivity.class);
        // The category comes in the intent, and its name must appear in the category field.
        BrandCategoryBean category = (BrandCategoryBean) search.getIntent().getSerializableExtra("categoryBean");
        assertEquals(category.getCategoryName(), ((TextView) search.findViewById(R.id.category_text)).getText().toString());
        waitCount(search, R.id.search_gridview, 1);

        click(tab, R.id.buy_toy_rbtn);
        // The buy radio button turns the category pager to page 1.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void searchByKeywordAndByCondition() {
        TabActivity tab = home();
        click(tab, R.id.search_img);
        HomeSearchToyActivity search = next(tab, HomeSearchToyActivity.class);
        // Ten rows before any condition; the later waits compare with this.
        waitCount(search, R.id.search_gridview, 10);
        click(search, R.id.title_right_opera_img);
        ((EditText) search.findViewById(R.id.search_text_edit)).setText("乐高");
        click(search, R.id.toy_search_text);
        waitCount(search, R.id.search_gridview, 1);

        click(search, R.id.years_line);
        ListView ages = search.findViewById(R.id.common_listview);
        assertEquals(View.VISIBLE, search.findViewById(R.id.condition_rela).getVisibility());
        // Age item 4 sets the label to 3-6岁, empties the keyword field and leaves two rows.
        ages.performItemClick(null, 4, 0);
        assertEquals("3-6岁", ((TextView) search.findViewById(R.id.years_text)).getText().toString());
        assertEquals("", ((EditText) search.findViewById(R.id.search_text_edit)).getText().toString());
        waitCount(search, R.id.search_gridview, 2);
        // 第一项"全部"去掉年龄条件
        click(search, R.id.years_line);
        ages.performItemClick(null, 0, 0);
        // Item 0 puts back the label from R.string.year_text and the unfiltered ten rows.
        assertEquals(search.getString(R.string.year_text), ((TextView) search.findViewById(R.id.years_text)).getText().toString());
        waitCount(search, R.id.search_gridview, 10);
    }

    @Test
    public void searchWithAnEmptyKeywordAsksForOne() {
        TabActivity tab = home();
        click(tab, R.id.search_img);
        HomeSearchToyActivity search = next(tab, HomeSearchToyActivity.class);
        click(search, R.id.toy_search_text);
        // An empty keyword sends no request; a toast asks for one.
        assertEquals(search.getString(R.string.search_keyword_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rentSearchKeywordOpensPagedResults() {
        // The activity is built directly, with no login, and saleType "0".
        Backend.start();
        RentSearchToyActivity rent = Robolectric.buildActivity(RentSearchToyActivity.class,
                new Intent().putExtra("saleType", "0")).setup().get();
        ((EditText) rent.findViewById(R.id.search_text_edit)).setText("乐高");
        click(rent, R.id.toy_search_text);
        SearchToyResultActivity result = next(rent, SearchToyResultActivity.class);
        waitCount(result, R.id.content_view, 1);
    }

    @Test
    public void anAgeTappedWithNoConditionsLoadedOpensNothing() throws IOException {
        // The property is set only while StubServer.start runs and is cleared in finally, so only
        // this new server sees it; the app is then pointed at this server, not at setUp's.
        System.setProperty("renttoy.server.answer", "8888:系统维护中");
        try {
            System.setProperty(ApiServiceManager.SERVER_PROPERTY, StubServer.start(0).url());
        } finally {
            System.clearProperty("renttoy.server.answer");
        }
        RentSearchToyActivity rent = Robolectric.buildActivity(RentSearchToyActivity.class,
                new Intent().putExtra("saleType", "0")).setup().get();
        click(rent, R.id.age_one_text);
        // With no conditions loaded, tapping an age starts no screen.
        assertNull(shadowOf(rent).getNextStartedActivity());
    }

    @Test
    public void collectFromToyPageThenDeleteOnCollectTab() {
        TabActivity tab = home();
        ((AbsListView) tab.findViewById(R.id.recommend_gridview)).performItemClick(null, 0, 0);
        RentToyActivity toy = next(tab, RentToyActivity.class);
        Backend.waitUntil(() -> ((TextView) toy.findViewById(R.id.toy_name_text)).length() > 0);
        click(toy, R.id.collect_img);
        ImageView collect = toy.findViewById(R.id.collect_img);
        // Collecting is confirmed when the server's reply has switched the icon to
        // icon_collect_img.
        Backend.waitUntil(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.icon_collect_img);
        // One collected row is expected; after deleting it the empty-list image shows.
        deleteFirstCollected(tab, 1);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.no_data_img).getVisibility());
    }

    @Test
    public void aFreeBorrowRowLeftAfterDeletingASaleRowShowsNoUsableAzMoney() {
        Member member = new Member();
        // Both products are collected through the API before login, so the collect tab opens with
        // two rows.
        member.call("product?collectAdd", "productId", "201");
        member.call("product?collectAdd", "productId", "301");
        ListView list = deleteFirstCollected(member.login(), 2);
        // Idling lays the list out again so its remaining row has its views.
        shadowOf(Looper.getMainLooper()).idle();
        // The row left after the delete shows no usable money count.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.use_azmoney_count_text).getVisibility());
    }

    /** Opens the collect tab, waits for its rows and deletes the first one; returns its list. */
    private static ListView deleteFirstCollected(TabActivity tab, int rows) {
        TabContainerView tabs = tab.findViewById(R.id.title_bar_container);
        click(((ViewGroup) tabs.getChildAt(2)).getChildAt(2));
        // Looking up inside new_rela ties the common_listview id to that container.
        ListView list = (ListView) tab.findViewById(R.id.new_rela).findViewById(R.id.common_listview);
        Backend.waitUntil(() -> list.getAdapter().getCount() == rows);
        // Idling lays out the rows so that getChildAt(0) has a row to tap.
        shadowOf(Looper.getMainLooper()).idle();
        click(list.getChildAt(0).findViewById(R.id.collect_delete_btn));
        // The delete is answered asynchronously; the list shrinks by one only after the reply.
        Backend.waitUntil(() -> list.getAdapter().getCount() == rows - 1);
        return list;
    }
}
