/*
 * Shows one rental toy's details, lets the user mark it as a favorite, and sends the rent button
 * to either a year-card rent screen or the normal rent screen. loadData requests the product by
 * the productId from the intent. The success callback stores mToyBean and calls showDetail, which
 * fills the views and starts a user-info request for the year-card count. The click handlers later
 * read state that showDetail leaves behind (mStore, isCollect, memberDisc, mYearCardCount). Until
 * those requests succeed, the handlers see defaults: stock 0, not collected, and no year cards.
 */
package com.obdania.renttoy.com.home.renttoy;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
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
import com.obdania.renttoy.com.bean.AccountBean;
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

public class RentToyActivity extends BaseActivity {

    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.logoGalleryImg)
    ViewPagerGallery viewPagerGallery;
    @BindView(R.id.vp_carousel_image_viewpager)
    ViewPager vpCarouselImageViewpager;
    @BindView(R.id.toy_name_text)
    TextView toyNameText;
    @BindView(R.id.rent_count_text)
    TextView rentCountText;
    @BindView(R.id.rent_money_text)
    TextView rentMoneyText;
    @BindView(R.id.member_discount_text)
    TextView memberDiscountText;
    @BindView(R.id.deposit_text)
    TextView depositText;
    @BindView(R.id.toy_year_text)
    TextView toyYearText;
    @BindView(R.id.belong_sex_text)
    TextView toyBelongSexText;
    @BindView(R.id.belong_brand_text)
    TextView toyBrandText;
    @BindView(R.id.toy_detail_text)
    TextView toyDetailText;
    @BindView(R.id.collect_img)
    ImageView collectImg;
    @BindView(R.id.recommend_text)
    TextView recommendText;
    @BindView(R.id.recommend_gridview)
    GridView recommendGridView;
    @BindView(R.id.detail_webview)
    LinkView detailWebView;

    private Context mContext;
    private ToyBean mToyBean;
    private String productId;
    /**
     * Favorite flag as text. Only "0" counts as collected; "1", null or any other value counts as
     * not collected.
     */
    private String isCollect;
    /**
     * Filled by getMemberDiscount, then shown on screen and passed to the next rent screen under
     * "memberdiscount".
     */
    private int memberDisc;
    private String rentType;

    private RentBuyRecommendAdapter mRecommendAdapter;
    private ArrayList<ToyBean> recommendList;

    private ApiWrapperManager wrapper;
    /**
     * Stock copied from the bean. A value of 0, which is also the value when no bean has loaded,
     * blocks renting in onClick.
     */
    private int mStore;
    /**
     * Replaced in loadData by the "tabtoy" extra, which is null when the intent lacks it, and then
     * forwarded unchanged to the rent screens.
     */
    private String isTabToy ="";
    /**
     * Set only when the user-info request succeeds. It stays 0 before that, so an early rent click
     * skips the year-card dialog.
     */
    private int mYearCardCount;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_rent_toy);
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
        // getStringExtra returns null when the extra is absent, and that null is then passed to
        // getProductDetail.
        productId = getIntent().getStringExtra("productId");
        isTabToy = getIntent().getStringExtra("tabtoy");
        wrapper = new ApiWrapperManager(mContext);
        MyDialog.onCreateLoadingDialog(mContext);
        wrapper.getProductDetail(productId, new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                // The result is cast to ToyBean here, outside showDetail's try block, so a result
                // of another type throws at this line.
                mToyBean = (ToyBean) o;
                showDetail();
            }
        });
    }
    private void showDetail() {
        // Runs alongside the view filling below. Its callback only stores the count, which onClick
        // reads later through judgeIsUseYearCard.
        wrapper.getUserInfo(new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object object) {
                mYearCardCount = ((AccountBean)object).getYearCardCount();
            }
        });
        // Any exception while filling views is printed, and the views after the failing line keep
        // their layout defaults.
        try {
            if(mToyBean != null) {
                mStore = mToyBean.getStore();
                isCollect = mToyBean.getIsCollect();
                if(isCollect()) {
                    collectImg.setImageResource(R.drawable.icon_collect_img);
                }else {
                    collectImg.setImageResource(R.drawable.icon_uncollect_img);
                }
                // getMemberDiscount picks the stored discount key from the product type. The
                // result goes into the member_discount format string.
                memberDisc = getMemberDiscount();
                memberDiscountText.setText(String.format(getString(R.string.member_discount), String.valueOf(memberDisc)));
                toyNameText.setText(mToyBean.getProductName());
                rentCountText.setText(String.format(getString(R.string.have_rent_count),String.valueOf(mToyBean.getCountRent())));
                // A null amount shows just the label instead of the label followed by the amount.
                if(mToyBean.getRentMoneyExt() == null) {
                    rentMoneyText.setText(getString(R.string.rent_price));
                }else {
                    rentMoneyText.setText(getString(R.string.rent_price) + mToyBean.getRentMoneyExt());
                }
                if(mToyBean.getDepositMoney() == null) {
                    depositText.setText(getString(R.string.deposit_price));
                }else {
                    depositText.setText(getString(R.string.deposit_price) + mToyBean.getDepositMoney());
                }
                toyYearText.setText(String.format(getString(R.string.year_range), String.valueOf(mToyBean.getBabyAge())));
                String sex = mToyBean.getSex();
                // Maps sex codes to text: "0" male, "1" female, "2" no gender. Any other value is
                // appended unchanged, and a null shows as "null".
                if("0".equals(sex)) {
                    sex = getString(R.string.male);
                }else if("1".equals(sex)) {
                    sex = getString(R.string.female);
                }else if("2".equals(sex)) {
                    sex = getString(R.string.no_gender);
                }
                toyBelongSexText.setText(getString(R.string.belong_sex) + sex);
                toyBrandText.setText(getString(R.string.belong_brand) + mToyBean.getBrandName());
                toyDetailText.setText(String.valueOf(mToyBean.getDescriptions()));
                final ArrayList<String> picList = mToyBean.getPicList();
                if (!StringHelper.isListEmpty(picList)) {
                    // Only the first picture is downloaded here, at the base URL plus its stored
                    // path, to measure the gallery height.
                    Glide.with(mContext).load(ApiWrapperManager.getBaseUrl()
                            + picList.get(0)).asBitmap()
                            .into(new SimpleTarget<Bitmap>(){
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    int w = bitmap.getWidth();
                                    int h = bitmap.getHeight();
                                    int[] deviceWH = CommonUtil.getDeviceWH(mContext);
                                    // Scales the height to full device width with the same aspect
                                    // ratio. For example, a 800x600 bitmap on a 1080-wide screen
                                    // gives 600*1080/800 = 810. Multiplying before dividing keeps
                                    // integer precision.
                                    int devicePicHeight = h * deviceWH[0] / w;
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, devicePicHeight);
                                    viewPagerGallery.setLayoutParams(layoutParams);
                                    // The gallery receives the whole picture list, with every
                                    // image sized to the height computed from the first one.
                                    viewPagerGallery.initOnlyImage(mContext, picList, devicePicHeight);
                                }
                            });
                }
                // The web detail page is shown only when a detail path exists; otherwise the view
                // is removed from the layout.
                if(!StringHelper.isEmpty(mToyBean.getDetailUrl())) {
                    detailWebView.setVisibility(View.VISIBLE);
                    detailWebView.load(ApiWrapperManager.getBaseUrl() + mToyBean.getDetailUrl(), false);
                }else{
                    detailWebView.setVisibility(View.GONE);
                }
                recommendList = mToyBean.getRecommendList();
                // With no recommendations, both the heading and the grid are hidden, not left
                // empty.
                if(!StringHelper.isListEmpty(recommendList)) {
                    mRecommendAdapter = new RentBuyRecommendAdapter(mContext, recommendGridView, recommendList);
                    recommendGridView.setAdapter(mRecommendAdapter);
                }else{
                    recommendText.setVisibility(View.GONE);
                    recommendGridView.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //是否收藏
    private boolean isCollect() {
        // Returns true only for the exact string "0", so a null flag reads as not collected.
        return "0".equals(isCollect);
    }

    //获取用户会员折扣 租
    private int getMemberDiscount() {
        // Also stores the type in rentType. Type "0" reads "rebateRent"; any other type, including
        // null, reads "rebateRentCheap".
        rentType = mToyBean.getProductType();
        if("0".equals(rentType)) {
            return CommonStore.readInteger(mContext, "rebateRent");
        }else {
            return CommonStore.readInteger(mContext, "rebateRentCheap");
        }
    }

    @Override
    @OnClick({R.id.toy_rent_btn, R.id.collect_img})
    public void onClick(View v) {
        // ButterKnife routes clicks on toy_rent_btn and collect_img here. Other ids fall through
        // the switch and do nothing.
        switch (v.getId()) {
            case R.id.toy_rent_btn:
                //租
                if(mStore == 0) {
                    //不可立即出租
                    ToastUtil.makeShortText(mContext, getString(R.string.store_unenough));
                }else {
                    // Only a stock of exactly 0 is refused. Any other value, including a negative
                    // one, goes on to renting.
                    judgeIsUseYearCard();
                }
                break;
            case R.id.collect_img:
                //收藏 取消收藏
                collectOperate();
                break;
        }
    }

    private void collectOperate() {
        // A missing bean or a product id of 0 is treated as not yet loaded, so no collect request is sent.
        if(mToyBean == null || mToyBean.getProductId() == 0) {
            ToastUtil.makeShortText(mContext, getString(R.string.waiting_no_net));
        }else{
            // The current flag decides whether to cancel or add. The flag and icon change only in
            // the success callback, so a failed request leaves both as they were.
            if(isCollect()) {
                //取消收藏
                wrapper.cancelCollect(String.valueOf(mToyBean.getProductId()), new ApiWrapperManager.OnCallBackListener() {
                    @Override
                    public void onSuccess() {
                        // "1" marks the product as not collected, so the next tap sends
                        // addCollect.
                        isCollect = "1";
                        ToastUtil.makeShortText(mContext, mContext.getString(R.string.cancel_collect_success));
                        collectImg.setImageResource(R.drawable.icon_uncollect_img);
                    }
                });
            }else {
                //收藏
                wrapper.addCollect(String.valueOf(mToyBean.getProductId()), new ApiWrapperManager.OnCallBackListener() {
                    @Override
                    public void onSuccess() {
                        isCollect = "0";
                        ToastUtil.makeShortText(mContext, getString(R.string.collect_success));
                        collectImg.setImageResource(R.drawable.icon_collect_img);
                    }
                });
            }
        }
    }

    private void judgeIsUseYearCard() {
        // With at least one year card, a dialog asks whether to use one. Confirm opens
        // RentDetailYearCardActivity, and cancel takes the normal rent path. Both pass the same
        // bean, tab flag and discount extras.
        if(mYearCardCount>0) {
            MyDialog.confirmCancelDialog(mContext, mContext.getString(R.string.use_year_card_rent_title_confirm),getString(R.string.use_year_card_rent_confirm), mContext.getString(R.string.yes_use), mContext.getString(R.string.no_use), true, new MyDialog.ConfirmCancelListener() {
                @Override
                public void onConfirmClick() {
                    UtilOperation.toNewActivityWithStringIntSerialBean(mContext, RentDetailYearCardActivity.class, "toybean",mToyBean, "tabtoy",isTabToy, "memberdiscount", memberDisc);
                }

                @Override
                public void onCancelClick() {
                   toNormalActivity();
                }
            });
        }else{
            toNormalActivity();
        }
    }

    private void toNormalActivity() {
        // The extras are the bean under "toybean", isTabToy under "tabtoy" and memberDisc under
        // "memberdiscount", matching the year-card path.
        UtilOperation.toNewActivityWithStringIntSerialBean(mContext, RentDetailActivity.class, "toybean",mToyBean, "tabtoy",isTabToy, "memberdiscount", memberDisc);
    }
}
