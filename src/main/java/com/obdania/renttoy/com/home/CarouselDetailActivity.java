/*
 * Shows a carousel item's detail content in a web view under a fixed title. initView sets the
 * layout and binds the views, so it must run before loadData. loadData reads the CarouselBean
 * passed under "carouselBean" and loads its detail text into the web view only when that text is
 * non-empty.
 */
package com.obdania.renttoy.com.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.CarouselBean;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.views.MyWebView;

/**
 * 轮播图广告  详情
 */

public class CarouselDetailActivity extends BaseActivity {
    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.detail_webview)
    MyWebView detailWebView;

    private Context mContext;
    private CarouselBean mCarouselBean;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_carousel_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleNameText.setText(getString(R.string.carousel_detail));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void loadData() {
        // The intent must carry a CarouselBean under "carouselBean", because showDetail
        // dereferences it directly.
        mCarouselBean = (CarouselBean)getIntent().getSerializableExtra("carouselBean");
        showDetail();
    }

    private void showDetail(){
        // Empty detail text leaves the web view unloaded.
        if(!StringHelper.isEmpty(mCarouselBean.getDetail())){
            detailWebView.load(mCarouselBean.getDetail());
        }
    }
    @Override
    public void onClick(View view) {

    }
}
