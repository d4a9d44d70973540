/*
 * Shows the detail page of one toy for sale and lets the user collect it or go on to buy it.
 * loadData reads the product id from the intent and requests the product detail. The success
 * callback stores the ToyBean and calls showDetail, which fills every view and sets the shared
 * state: isCollect, memberDisc and mStore. onClick later reads that state. The collect icon
 * toggles through collectOperate, and the buy button opens BuyDetailActivity with the loaded bean.
 */
package com.obdania.renttoy.com.home.buytoy;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.RentBuyRecommendAdapter;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.ToyBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.views.LinkView;
import com.obdania.renttoy.com.views.ViewPagerGallery;
import com.obdania.renttoy.com.widget.MyDialog;

import java.util.ArrayList;

/**
 * 购买玩具详情
 */
public class BuyToyActivity extends BaseActivity{
    @BindView(R.id.title_name_text)TextView titleNameText;
    @BindView(R.id.logoGalleryImg)ViewPagerGallery viewPagerGallery;
    @BindView(R.id.vp_carousel_image_viewpager)ViewPager vpCarouselImageViewPager;
    @BindView(R.id.toy_name_text)TextView toyNameText;
    @BindView(R.id.now_price_text)TextView nowPriceText;
    @BindView(R.id.market_price_text)TextView marketPriceText;
    @BindView(R.id.member_discount_text)TextView memberDiscountText;
    @BindView(R.id.sale_count_text)TextView saleCountText;
    @BindView(R.id.toy_year_text)TextView toyYearText;
    @BindView(R.id.belong_sex_text)TextView toyBelongSexText;
    @BindView(R.id.belong_brand_text)TextView toyBrandText;
    @BindView(R.id.toy_detail_text)TextView toyDetailText;
    @BindView(R.id.detail_webview)LinkView detailWebView;
    @BindView(R.id.collect_img)ImageView collectImg;
    @BindView(R.id.recommend_text)TextView recommendText;
    @BindView(R.id.recommend_gridview)GridView recommendGridView;

    /**
     * Read from the "tabtoy" extra and only passed on to BuyDetailActivity.
     */
    private String isTabToy = "";
    /**
     * Both stay 0 until showDetail runs, so a buy tap before the detail arrives gets the
     * not-enough-stock message.
     */
    private int memberDisc, mStore;
    /**
     * isCollect holds the collect flag as text: "0" means collected and "1" means not collected,
     * as the collect callbacks set it.
     */
    private String productId, isCollect, buyType;
    private Context mContext;
    private ToyBean mToyBean;
    private RentBuyRecommendAdapter mRecommendAdapter;
    private ArrayList<ToyBean> recommendList;
    /**
     * Created in loadData and reused by collectOperate for the add and cancel collect requests.
     */
    private ApiWrapperManager wrapper;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_buy_toy);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleNameText.setText(getString(R.string.toy_detail));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void loadData() {
        // getStringExtra gives null when the extra is absent, and that null is then passed on
        // unchanged.
        isTabToy = getIntent().getStringExtra("tabtoy");
        productId = getIntent().getStringExtra("productId");

        wrapper = new ApiWrapperManager(mContext);
        MyDialog.onCreateLoadingDialog(mContext);
        // The detail is only shown from this callback, so every view stays empty until the request
        // succeeds.
        wrapper.getProductDetail(productId, new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object object) {
                mToyBean = (ToyBean) object;
                showDetail();
            }
        });
    }

    private void showDetail() {
        // Any exception while filling views is printed and swallowed, so the views after the
        // failing one stay unfilled.
        try {
            if (mToyBean != null) {
                isCollect = mToyBean.getIsCollect();
                // The icon shows the collect state that the server reported for this product.
                if (isCollect()){
                    collectImg.setImageResource(R.drawable.icon_collect_img);
                } else {
                    collectImg.setImageResource(R.drawable.icon_uncollect_img);
                }

                // Must run before the text below, which shows the discount that is later passed to
                // the buy screen.
                memberDisc = getMemberDiscount();
                mStore = mToyBean.getStore();
                memberDiscountText.setText(String.format(getString(R.string.member_discount),String.valueOf(memberDisc)));
                toyNameText.setText(mToyBean.getProductName());

                if (StringHelper.isEmpty(String.valueOf(mToyBean.getSaleMoney()))) {
                    nowPriceText.setText(getString(R.string.now_price));
                } else {
                    nowPriceText.setText(getString(R.string.now_price)+mToyBean.getSaleMoney());
                }

                String marketMoney = String.valueOf(mToyBean.getMarketMoney());
                if (StringHelper.isEmpty(marketMoney)) {
                    marketMoney = getString(R.string.no_text);
                }
                marketPriceText.setText(getString(R.string.market_price)+marketMoney);

                toyYearText.setText(String.format(getString(R.string.year_range),String.valueOf(mToyBean.getBabyAge())));

                // Codes "0", "1" and "2" map to male, female and no gender; any other value is
                // appended as is, and null shows as "null" through string concatenation.
                String sex = mToyBean.getSex();
                if ("0".equals(sex)) {
                    sex = getString(R.string.male);
                } else if ("1".equals(sex)) {
                    sex = getString(R.string.female);
                } else if ("2".equals(sex)) {
                    sex = getString(R.string.no_gender);
                }
                toyBelongSexText.setText(getString(R.string.belong_sex)+sex);

                toyBrandText.setText(getString(R.string.belong_brand)+mToyBean.getBrandName());
                toyDetailText.setText(String.valueOf(mToyBean.getDescriptions()));
                saleCountText.setText(String.format(getString(R.string.have_sale_count),String.valueOf(mToyBean.getCountSale())));

                final ArrayList<String> picList = mToyBean.getPicList();
                // Only the first picture is loaded here, to measure its size before the gallery is
                // laid out.
                if (!StringHelper.isListEmpty(picList)) {
                    Glide.with(mContext).load(ApiWrapperManager.getBaseUrl()+picList.get(0)).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();

                            // scale the gallery height to the screen width, keeping the image ratio
                            int logoHeight = height * CommonUtil.getDeviceWH(mContext)[0]/width;
                            // The height keeps the image ratio at full screen width: with an
                            // 800x600 picture on a 1080-pixel-wide screen, 600*1080/800 gives 810.
                            // Multiplying before dividing keeps the integer result exact to the
                            // pixel.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, logoHeight);
                            viewPagerGallery.setLayoutParams(params);

                            // The gallery gets the whole picture list and uses the height worked
                            // out from the first picture.
                            viewPagerGallery.initOnlyImage(mContext, picList,logoHeight);
                        }
                    });
                }

                // The web detail is shown only when the product has a detail URL, which is
                // appended to the API base URL.
                if (!StringHelper.isEmpty(mToyBean.getDetailUrl())) {
                    detailWebView.setVisibility(View.VISIBLE);
                    detailWebView.load(ApiWrapperManager.getBaseUrl()+mToyBean.getDetailUrl(), false);
                } else {
                    detailWebView.setVisibility(View.GONE);
                }

                recommendList = mToyBean.getRecommendList();
                // With no recommendations, both the heading and the grid are hidden, so no empty
                // section is left.
                if (!StringHelper.isListEmpty(recommendList)) {
                    mRecommendAdapter = new RentBuyRecommendAdapter(mContext, recommendGridView, recommendList);
                    recommendGridView.setAdapter(mRecommendAdapter);
                } else {
                    recommendText.setVisibility(View.GONE);
                    recommendGridView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only "0" counts as collected; null or any other value counts as not collected.
     */
    private boolean isCollect(){
        return "0".equals(isCollect);
    }

    /**
     * Product type "0" reads the "rebateSale" value; any other type, null included, reads
     * "rebateSaleCheap".
     */
    private int getMemberDiscount(){
        int disc;
        buyType = mToyBean.getProductType();
        if ("0".equals(buyType)){
            disc = CommonStore.readInteger(mContext, "rebateSale");
        } else {
            disc = CommonStore.readInteger(mContext, "rebateSaleCheap");
        }
        return disc;
    }

    /**
     * The binding class attaches this handler to both the collect icon and the buy button.
     */
    @OnClick({R.id.collect_img, R.id.toy_buy_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.collect_img :
                collectOperate();
                break;
            case R.id.toy_buy_btn :
                // The checks run in order: network first, then stock. Each failing check shows its
                // toast and leaves the switch without opening the buy screen.
                if (!CommonUtil.isNetworkAvailable(mContext)) {
                    ToastUtil.makeShortText(mContext, getString(R.string.waiting_no_net));
                    break;
                }

                if (mStore == 0) {
                    ToastUtil.makeShortText(mContext, getString(R.string.store_unenough));
                    break;
                }

                // Passes the loaded bean, the tab flag and the member discount to the buy screen.
                UtilOperation.toNewActivityWithStringIntSerialBean(mContext, BuyDetailActivity.class, "toybean", mToyBean, "tabtoy", isTabToy, "memberdiscount", memberDisc);
                break;
        }
    }

    private void collectOperate() {
        // A missing detail or product id 0 is treated as the detail not having loaded, and the same
        // no-network message is shown.
        if (mToyBean == null || mToyBean.getProductId() == 0) {
            ToastUtil.makeShortText(mContext, getString(R.string.waiting_no_net));
        } else {
            // The local flag and the icon change only in the success callbacks, so a failed
            // request leaves both as they were.
            if (isCollect()){
                wrapper.cancelCollect(String.valueOf(mToyBean.getProductId()), new ApiWrapperManager.OnCallBackListener() {
                    @Override
                    public void onSuccess() {
                        // After a cancel, the flag becomes "1", so the next tap sends an add
                        // request.
                        isCollect = "1";
                        ToastUtil.makeShortText(mContext, mContext.getString(R.string.cancel_collect_success));
                        collectImg.setImageResource(R.drawable.icon_uncollect_img);
                    }
                });
            } else {
                wrapper.addCollect(String.valueOf(mToyBean.getProductId()), new ApiWrapperManager.OnCallBackListener() {
                    @Override
                    public void onSuccess() {
                        // After an add, the flag becomes "0", so the next tap sends a cancel
                        // request.
                        isCollect = "0";
                        ToastUtil.makeShortText(mContext, getString(R.string.collect_success));
                        collectImg.setImageResource(R.drawable.icon_collect_img);
                    }
                });
            }
        }
    }
}
