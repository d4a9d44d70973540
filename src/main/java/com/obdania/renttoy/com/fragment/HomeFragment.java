/*
 * Builds the home screen: it binds its views once, and on the first loadData call it fills the
 * special-offer lists, carousel, news ticker, borrow and recommend grids and the entry pictures,
 * mostly through adapters and manager classes. Server config decides which sections are visible,
 * and EventBus messages update the city label, the offer lists and the borrow section later.
 * loadData must run before the events or refresh callbacks arrive, because it creates the wrapper
 * and adapters that they use. The carousel runs between onStart and onStop, and onDestroy stops
 * the news thread and unregisters from EventBus.
 */
package com.obdania.renttoy.com.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.BorrowListAdapter;
import com.obdania.renttoy.com.adapter.BuySpecialOfferAdapter;
import com.obdania.renttoy.com.adapter.NewGridViewPullToRefreshMoreAdapter;
import com.obdania.renttoy.com.adapter.RecommendToyListAdapter;
import com.obdania.renttoy.com.adapter.RentSpecialOfferAdapter;
import com.obdania.renttoy.com.base.BaseFragment;
import com.obdania.renttoy.com.bean.CarouselBean;
import com.obdania.renttoy.com.bean.CommonBean;
import com.obdania.renttoy.com.bean.SystemConfigBean;
import com.obdania.renttoy.com.eventbusmsg.HomeBorrowListMsgEvent;
import com.obdania.renttoy.com.eventbusmsg.HomeSpecialMsgEvent;
import com.obdania.renttoy.com.eventbusmsg.SelectCityMsgEvent;
import com.obdania.renttoy.com.home.SelectCityActivity;
import com.obdania.renttoy.com.home.buymember.BuyBorrowCardActivity;
import com.obdania.renttoy.com.home.buymember.BuyMemberPackageActivity;
import com.obdania.renttoy.com.home.buytoy.BuySpecialOfferToyListActivity;
import com.obdania.renttoy.com.home.buyyearcard.BuyYearCardActivity;
import com.obdania.renttoy.com.home.freeborrow.BorrowSearchToyActivity;
import com.obdania.renttoy.com.home.picturebook.PictureBookActivity;
import com.obdania.renttoy.com.home.renttoy.RentSpecialOfferToyListActivity;
import com.obdania.renttoy.com.home.searchtoy.HomeSearchToyActivity;
import com.obdania.renttoy.com.home.selltoy.RecycleToyActivity;
import com.obdania.renttoy.com.manager.CheckVersionUpdateManager;
import com.obdania.renttoy.com.manager.GetHomeNewsManager;
import com.obdania.renttoy.com.manager.LocationPositionManager;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.views.AutoVerticalScrollTextView;
import com.obdania.renttoy.com.views.ViewPagerGallery;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.logoGalleryImg)
    ViewPagerGallery viewPagerGallery;
    @BindView(R.id.auto_roll_text)
    AutoVerticalScrollTextView rollTextView;
    @BindView(R.id.rent_special_listview)
    ListView rentListView;
    @BindView(R.id.buy_special_listview)
    ListView buyListView;
    @BindView(R.id.borrow_toy_gridview)
    GridView borrowGridView;
    @BindView(R.id.recommend_gridview)
    GridView recommendGridView;
    @BindView(R.id.buy_member_card_frame)
    FrameLayout memberCardFrame;
    @BindView(R.id.member_card_desc_text)
    TextView memberCardText;
    @BindView(R.id.picture_book_img)
    ImageView pictureBookImg;
    @BindView(R.id.buy_year_card_img)
    ImageView buyYearCardImg;
    @BindView(R.id.select_city_text)
    TextView selectCityText;
    @BindView(R.id.home_refreshlayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.borrow_view_rela)
    RelativeLayout borrowRela;
    @BindView(R.id.buy_member_card_bg_img)
    ImageView buyMemberCardImg;
    @BindView(R.id.buy_borrow_card_img)
    ImageView buyBorrowCardImg;

    /**
     * Last chosen city name; it starts from the stored "cityname" value and is replaced by
     * SelectCityMsgEvent.
     */
    private String cityName;
    //标识信息是否已加载，若已加载则不需要加载
    private boolean isLoaded;
    private Context mContext;
    /**
     * Created in loadData and shared by the carousel, config, version and location calls, so none
     * of them may run before it exists.
     */
    private ApiWrapperManager wrapper;
    private RentSpecialOfferAdapter mRentAdapter;
    private BuySpecialOfferAdapter mBuyAdapter;
    private BorrowListAdapter mBorrowAdapter;
    private RecommendToyListAdapter mRecommendAdapter;
    //定位管理类
    private LocationPositionManager mLocationManager;
    //版本信息管理类
    private CheckVersionUpdateManager mUpdateManager;
    //首页资讯管理类
    private GetHomeNewsManager mNewsAdapter;
    //轮播图数据
    private ArrayList<CarouselBean> mCarouselList;
    /**
     * The inflated layout is cached across view recreation, so createView inflates it at most once
     * per fragment instance.
     */
    private View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the event handlers stay live for the
        // whole fragment lifetime, not just while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
        }
        // Binding runs on every createView call, even when the cached rootView is reused, so the
        // @BindView fields always point into rootView.
        ButterKnife.bind(this, rootView);
        // Every adapter, manager and store call in this class uses this activity context.
        mContext = getActivity();
        return rootView;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        // Guards the whole setup so that returning to this fragment does not start a second set of
        // requests, adapters and listeners.
        if (!isLoaded) {
            isLoaded = true;
            wrapper = new ApiWrapperManager(mContext);
            // The version check and the location update are posted 3000 ms later on the main
            // thread, so they start after the home content requests.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkAppVersion();
                    getLocationAndCommit();
                }
            }, 3000);

            getConfigInfo();

            //显示本地保存的城市信息
            cityName = CommonStore.readString(mContext, "cityname");
            if (StringHelper.isEmpty(cityName)) {
                cityName = "北京";
            }
            // If nothing is stored for "cityname", the fixed default city name is shown instead.
            selectCityText.setText(cityName);

            // Both offer adapters must exist before refreshData, which calls getView on each; the
            // refresh listener and HomeSpecialMsgEvent also rely on them.
            mRentAdapter = new RentSpecialOfferAdapter(mContext, rentListView);
            mBuyAdapter = new BuySpecialOfferAdapter(mContext, buyListView);
            //给两个listview赋值
            refreshData();

            getCarousel();

            getNews();

            mRecommendAdapter = new RecommendToyListAdapter(mContext);
            //刷新设置
            mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
            mRecommendAdapter.setView(recommendGridView, mRefreshLayout);
            // getBorrowList assigns mBorrowAdapter, which the refresh listener below calls; this
            // order keeps it non-null when a refresh happens.
            getBorrowList();
            mRecommendAdapter.setRefreshListener(new NewGridViewPullToRefreshMoreAdapter.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull-to-refresh reloads the offer lists, carousel, config and borrow grid.
                    // The news ticker and city label are not reloaded here.
                    refreshData();
                    getCarousel();
                    getConfigInfo();
                    mBorrowAdapter.getView();
                }
            });
            isShowBuyMemberBorrowPic();
        }
    }

    /**
     * 根据本地保存的会员卡状态判断是否显示购买借玩具身份图片
     */
    private void isShowBuyMemberBorrowPic() {
        // Status "2" hides the picture. Statuses "0" and "1" each pick their own picture URL. For
        // any other value the URL stays empty and the view is shown.
        String cardStatus = CommonStore.readString(mContext, "membercardstatus");
        String picUrl = "";
        if ("2".equals(cardStatus)) {
            buyBorrowCardImg.setVisibility(View.GONE);
        } else {
            buyBorrowCardImg.setVisibility(View.VISIBLE);
            if ("0".equals(cardStatus)) {
                picUrl = "https://m.toys.example/uploadFile/configPic/borrow_01.jpg";
            } else if ("1".equals(cardStatus)) {
                picUrl = "https://m.toys.example/uploadFile/configPic/borrow_02.jpg";
            }
            CommonUtil.loadNoServerImageNoCache(mContext, buyBorrowCardImg, picUrl);
        }
    }

    private void getLocationAndCommit() {
        //判断当日是否已经定位
        if(CommonUtil.isOverDayTime(mContext,1)){
            mLocationManager = new LocationPositionManager(mContext, wrapper);
        }
    }

    private void getBorrowList() {
        // The final true is passed to BorrowListAdapter's constructor, and getView then fills
        // borrowGridView. Its result comes back through HomeBorrowListMsgEvent.
        mBorrowAdapter = new BorrowListAdapter(mContext, borrowGridView, true);
        mBorrowAdapter.getView();
    }

    private void getNews() {
        mNewsAdapter = new GetHomeNewsManager();
        // The manager drives the vertical ticker itself; onDestroy stops it through the static
        // isRunning flag.
        mNewsAdapter.getHomeNewsList(mContext, rollTextView);
    }

    private void getCarousel() {
        wrapper.getCarouselList(new ApiWrapperManager.OnSuccessGetListener() {
            @Override
            public void onSuccess(ArrayList<? extends CommonBean> list) {
                // The list is cast to CarouselBean, assuming the carousel call returns only that
                // type.
                mCarouselList = (ArrayList<CarouselBean>) list;
                // Only the first item's picture is downloaded, and its size sets the height of the
                // whole gallery.
                if (!StringHelper.isListEmpty(mCarouselList)) {
                    Glide.with(mContext)
                            .load(ApiWrapperManager.getBaseUrl() + mCarouselList.get(0).getPic())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    int imgWidth = resource.getWidth();
                                    int imgHeight = resource.getHeight();
                                    //计算图片显示的高度
                                    int imgShowHeight = imgHeight * CommonUtil.getDeviceWH(mContext)[0] / imgWidth;
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imgShowHeight);
                                    viewPagerGallery.setLayoutParams(params);
                                    // The gallery receives the whole list plus the computed
                                    // height, so every slide uses the first image's proportions.
                                    viewPagerGallery.initCarouselImage(mContext, mCarouselList, imgShowHeight);
                                }
                            });
                }
            }
        });
    }

    /**
     * 获取系统配置：保存配置，显示借玩具和绘本馆入口，显示年卡图片
     */
    private void getConfigInfo() {
        wrapper.getSystemConfig(new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                // The result is cast to SystemConfigBean and saved before the views are updated.
                SystemConfigBean bean = (SystemConfigBean) result;
                //保存系统配置信息
                CommonUtil.saveConfigInfo(mContext, bean);
                // "0" means the borrow section is enabled. Its header is hidden with the grid
                // here, and HomeBorrowListMsgEvent may hide it again when there is no data.
                if ("0".equals(bean.getBorrowStatus())) {
                    borrowGridView.setVisibility(View.VISIBLE);
                    borrowRela.setVisibility(View.VISIBLE);
                } else {
                    borrowGridView.setVisibility(View.GONE);
                    borrowRela.setVisibility(View.GONE);
                }
                // The picture-book entry follows the same rule: "0" shows it, and any other value
                // hides it.
                if ("0".equals(bean.getBookStatus())) {
                    pictureBookImg.setVisibility(View.VISIBLE);
                } else {
                    pictureBookImg.setVisibility(View.GONE);
                }
                // The year-card picture URL comes from config, so it changes with each config load
                // and each pull-to-refresh.
                String activityPicUrl = bean.getPicIndexYearCard();
                CommonUtil.loadImgNocache(mContext, buyYearCardImg, activityPicUrl);
            }
        });
    }

    /**
     * 检查app版本，并提示升级
     */
    protected void checkAppVersion() {
        mUpdateManager = new CheckVersionUpdateManager(mContext);
        // The manager uses the shared wrapper, so this method may only run after loadData has
        // created it; the delayed post in loadData ensures that.
        mUpdateManager.checkVersion(wrapper);
    }

    @Override
    @OnClick({R.id.buy_borrow_card_img, R.id.rent_rela, R.id.buy_rela, R.id.buy_member_img, R.id.search_img, R.id.borrow_toy_img, R.id.borrow_more_text, R.id.zero_six_month_img, R.id.six_twelve_month_img, R.id.one_three_year_img, R.id.three_six_year_img, R.id.select_city_text, R.id.contact_customer_service_text, R.id.rent_toy_img, R.id.buy_toy_img, R.id.sell_toy_img, R.id.picture_book_img, R.id.buy_year_card_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rent_rela://租玩具-优惠专场
                UtilOperation.toNewActivity(mContext, RentSpecialOfferToyListActivity.class);
                break;
            case R.id.buy_rela://买玩具-优惠专场
                UtilOperation.toNewActivity(mContext, BuySpecialOfferToyListActivity.class);
                break;
            case R.id.buy_member_img://买会员包
                UtilOperation.toNewActivity(mContext, BuyMemberPackageActivity.class);
                break;
            case R.id.buy_borrow_card_img://购买借玩具身份
                UtilOperation.toNewActivity(mContext, BuyBorrowCardActivity.class);
                break;
            case R.id.search_img://搜索
                toSearchActivity("");
                break;
            case R.id.borrow_toy_img://借玩具
            case R.id.borrow_more_text:
                // The stored "borrowStatus" is checked on each click, so the borrow search opens
                // only when it equals "0"; otherwise a toast asks the user to wait.
                if ("0".equals(CommonStore.readString(mContext, "borrowStatus"))) {
                    UtilOperation.toNewActivity(mContext, BorrowSearchToyActivity.class);
                } else {
                    ToastUtil.makeShortText(mContext, getString(R.string.wait_for_update));
                }
                break;
            case R.id.zero_six_month_img://0-6个月
                // The four age pictures pass babyAge codes "1" to "4" into the search screen.
                toSearchActivity("1");
                break;
            case R.id.six_twelve_month_img:
                toSearchActivity("2");
                break;
            case R.id.one_three_year_img://1-3岁
                toSearchActivity("3");
                break;
            case R.id.three_six_year_img:
                toSearchActivity("4");
                break;
            case R.id.select_city_text://选择城市
                UtilOperation.toNewActivity(mContext, SelectCityActivity.class);
                break;
            case R.id.contact_customer_service_text://联系客服
                UtilOperation.toYeyingContact(mContext);
                break;
            case R.id.rent_toy_img://租玩具
                // The rent entry and the search icon open the same search with an empty age. The
                // buy entry instead passes saleType "1" with no age.
                toSearchActivity("");
                break;
            case R.id.buy_toy_img://买玩具
                UtilOperation.toNewActivityWithStringExtra(mContext, HomeSearchToyActivity.class, "saleType", "1");
                break;
            case R.id.sell_toy_img://卖玩具
                UtilOperation.toNewActivity(mContext, RecycleToyActivity.class);
                break;
            case R.id.picture_book_img://绘本馆
                UtilOperation.toNewActivity(mContext, PictureBookActivity.class);
                break;
            case R.id.buy_year_card_img://购买年卡，显示最新活动图片
                UtilOperation.toNewActivity(mContext, BuyYearCardActivity.class);
                break;
        }
    }

    private void toSearchActivity(String babyAge) {
        // Every search from this screen uses saleType "0"; only babyAge changes.
        UtilOperation.toNewActivityWithTwoStringExtra(mContext, HomeSearchToyActivity.class, "saleType", "0", "babyAge", babyAge);
    }

    @Subscribe
    public void onEventMainThread(SelectCityMsgEvent event) {
        // A city picked in SelectCityActivity arrives here and updates the label. This handler
        // does not reload data.
        cityName = event.getCityName();
        selectCityText.setText(cityName);
    }

    @Subscribe
    public void onEventMainThread(HomeSpecialMsgEvent event) {
        // Reloads both offer lists through the adapters created in loadData.
        refreshData();
    }

    /**
     * 添加订阅者接收发布的消息，若无数据，则隐藏借玩具栏
     *
     * @param event
     */
    @Subscribe
    public void onEventMainThread(HomeBorrowListMsgEvent event) {
        if (event.isNoData()) {
            borrowRela.setVisibility(View.GONE);
        } else if (borrowGridView.getVisibility() == View.VISIBLE) {
            borrowRela.setVisibility(View.VISIBLE);
        }
    }

    private void refreshData() {
        // Both adapters load their data through their own getView calls and fill the list views
        // passed to their constructors.
        mRentAdapter.getView();
        mBuyAdapter.getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check covers the time before ButterKnife has bound the view; the same check is
        // used in onStop.
        if (viewPagerGallery != null) {
            viewPagerGallery.startCarouselImage();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewPagerGallery != null) {
            viewPagerGallery.stopCarouselImage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //结束获取news的线程
        GetHomeNewsManager.isRunning = false;
        EventBus.getDefault().unregister(this);
    }

}
