/*
 * Shows one toy's detail page. loadData reads a product id from the launching intent and fetches
 * the product through ApiWrapperManager. showDetail then fills the text views, a width-scaled
 * image gallery and an optional HTML description from the returned ToyBean. The bean's collect
 * flag and stock count are copied into fields that the click handler reads later, so the favourite
 * toggle and the borrow button depend on the fetch having succeeded. Toggling the favourite calls
 * add or cancel on the same wrapper and flips the local flag only in the success callback, while
 * borrowing forwards the loaded bean to FreeBorrowDetailActivity.
 */
package com.obdania.renttoy.com.home.freeborrow;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.ToyBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.views.MyWebView;
import com.obdania.renttoy.com.views.ViewPagerGallery;
import com.obdania.renttoy.com.widget.MyDialog;

import java.util.ArrayList;

public class FreeBorrowToyActivity extends BaseActivity {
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
    @BindView(R.id.market_price_text)
    TextView marketPriceText;
    @BindView(R.id.toy_year_text)
    TextView toyYearText;
    @BindView(R.id.belong_sex_text)
    TextView toyBelongSexText;
    @BindView(R.id.belong_brand_text)
    TextView toyBrandText;
    @BindView(R.id.toy_detail_text)
    TextView toyDetailText;
    @BindView(R.id.detail_webview)
    MyWebView detailWebView;
    @BindView(R.id.collect_img)
    ImageView collectImg;

    /**
     * Set to this activity in initView and used as the context for requests, toasts, dialogs and
     * image loading.
     */
    private Context mContext;
    /**
     * Created in loadData and reused by collectOperate, so favourite requests rely on loadData
     * having run first.
     */
    private ApiWrapperManager wrapper;
    private ToyBean mToyBean;
    private String productId;
    /**
     * Collect flag held as text: "0" means collected, and any other value, including null before
     * loading, means not collected. It is updated locally after each successful add or cancel.
     */
    private String isCollect;
    /**
     * Stock copied from the bean. It stays 0 until the detail loads, so a borrow tap before then
     * shows the out-of-stock toast.
     */
    private int mStore;

    @Override
    protected void initView() {
        mContext = this;
        // The layout must be set before ButterKnife.bind, which looks the bound views up inside
        // it.
        setContentView(R.layout.activity_free_borrow_toy);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        titleNameText.setText(getString(R.string.toy_detail));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        productId = getIntent().getStringExtra("productId");
        wrapper = new ApiWrapperManager(mContext);
        // A loading dialog is opened before the request; this class does not dismiss it.
        MyDialog.onCreateLoadingDialog(mContext);
        wrapper.getProductDetail(productId, new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                // The success payload is cast to ToyBean, so the wrapper must deliver that type
                // for a product detail request.
                mToyBean = (ToyBean) data;
                showDetail();
            }
        });

    }

    private void showDetail() {
        // Any exception while filling the views is printed and swallowed, so views not yet reached
        // keep their previous content.
        try {
            isCollect = mToyBean.getIsCollect();
            if (isCollect()) {
                collectImg.setImageResource(R.drawable.icon_collect_img);
            } else {
                collectImg.setImageResource(R.drawable.icon_uncollect_img);
            }
            mStore = mToyBean.getStore();

            toyNameText.setText(mToyBean.getProductName());
            rentCountText.setText(String.format(getString(R.string.have_borrow_count), String.valueOf(mToyBean.getCountBorrow())));
            String marketMoney = String.valueOf(mToyBean.getMarketMoney());
            // An empty price string is replaced by a fixed placeholder; any other value gets a
            // currency-sign prefix.
            marketMoney = StringHelper.isEmpty(marketMoney) ? "无" : ("￥" + marketMoney);
            marketPriceText.setText(getString(R.string.market_price) + marketMoney);
            toyYearText.setText(String.format(getString(R.string.year_range), String.valueOf(mToyBean.getBabyAge())));
            String sex = mToyBean.getSex();
            // Codes "0", "1" and "2" map to localized labels, and any other value is shown
            // unchanged.
            if ("0".equals(sex)) {
                sex = getString(R.string.male);
            } else if ("1".equals(sex)) {
                sex = getString(R.string.female);
            } else if ("2".equals(sex)) {
                sex = getString(R.string.no_gender);
            }
            toyBelongSexText.setText(getString(R.string.belong_sex) + sex);
            toyBrandText.setText(getString(R.string.belong_brand) + mToyBean.getBrandName());
            toyDetailText.setText(mToyBean.getDescriptions() + "");
            final ArrayList<String> picList = mToyBean.getPicList();
            // Only the first picture is downloaded here, to learn its aspect ratio; the whole list
            // is handed to the gallery afterwards.
            if (!StringHelper.isListEmpty(picList)) {
                Glide.with(mContext).load(ApiWrapperManager.getBaseUrl() + picList.get(0)).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        int screenWidth = CommonUtil.getDeviceWH(mContext)[0];
                        // Scales the gallery height so the first image keeps its aspect ratio at
                        // full screen width. Multiplying before dividing keeps integer precision:
                        // an 800x600 image on a 1080-pixel-wide screen gives 600*1080/800 = 810.
                        int myHeight = height * screenWidth / width;
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, myHeight);
                        viewPagerGallery.setLayoutParams(params);
                        viewPagerGallery.initOnlyImage(mContext, picList, myHeight);
                    }
                });
            }
            // The web view is shown only when there is HTML detail text, and is hidden otherwise
            // so it takes no space.
            if (!StringHelper.isEmpty(mToyBean.getDetailDesc())) {
                detailWebView.setVisibility(View.VISIBLE);
                detailWebView.load(mToyBean.getDetailDesc());
            } else {
                detailWebView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 是否已经收藏了
     */
    private boolean isCollect() {
        return "0".equals(isCollect);
    }

    @OnClick({R.id.collect_img, R.id.free_borrow_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.free_borrow_btn:
                // A stock of 0 blocks borrowing with a toast; any other value, including a
                // negative one, opens the borrow screen.
                if (mStore == 0){
                    ToastUtil.makeShortText(mContext, getString(R.string.store_unenough));
                }else {
                    toNormalActivity();
                }
                break;
            case R.id.collect_img:
                collectOperate();
                break;
        }
    }

    private void collectOperate() {
        // A null bean or a product id of 0 is taken as "detail not loaded yet".
        if (mToyBean == null || mToyBean.getProductId() == 0) {
            ToastUtil.makeShortText(mContext, getString(R.string.waiting_no_net));
        } else if (isCollect()) {
            // In both branches the icon and flag change only inside the success callback, so a
            // failed request leaves the shown state as it was.
            wrapper.cancelCollect(String.valueOf(mToyBean.getProductId()), new ApiWrapperManager.OnCallBackListener() {
                @Override
                public void onSuccess() {
                    isCollect = "1";
                    ToastUtil.makeShortText(mContext, mContext.getString(R.string.cancel_collect_success));
                    collectImg.setImageResource(R.drawable.icon_uncollect_img);
                }
            });
        } else {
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

    private void toNormalActivity() {
        // Passes the loaded bean to FreeBorrowDetailActivity under the key "toybean".
        UtilOperation.toNewActivityWithSerialBean(mContext, FreeBorrowDetailActivity.class, "toybean", mToyBean);

    }
}
