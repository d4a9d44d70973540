/*
 * Connects RentToyActivity's view fields to their ids and sends clicks on collect_img and
 * toy_rent_btn to the activity's onClick. It keeps those two clickable views in fields so that
 * unbind can detach their listeners after nulling every bound field. Each required lookup fails at
 * once if an id is missing or a view has the wrong type. Calling unbind a second time throws.
 */
package com.obdania.renttoy.com.home.renttoy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.views.LinkView;
import com.obdania.renttoy.com.views.ViewPagerGallery;

public class RentToyActivity_ViewBinding implements Unbinder {
    private RentToyActivity target;

    private View collectImgView;
    private View toyRentBtnView;

    @UiThread
    public RentToyActivity_ViewBinding(RentToyActivity target) {
        // With no source view given, every id is looked up inside the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RentToyActivity_ViewBinding(final RentToyActivity target, View source) {
        this.target = target;

        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
        target.viewPagerGallery = Utils.findRequiredViewAsType(source, R.id.logoGalleryImg, "field 'viewPagerGallery'", ViewPagerGallery.class);
        target.vpCarouselImageViewpager = Utils.findRequiredViewAsType(source, R.id.vp_carousel_image_viewpager, "field 'vpCarouselImageViewpager'", ViewPager.class);
        target.toyNameText = Utils.findRequiredViewAsType(source, R.id.toy_name_text, "field 'toyNameText'", TextView.class);
        target.rentCountText = Utils.findRequiredViewAsType(source, R.id.rent_count_text, "field 'rentCountText'", TextView.class);
        target.rentMoneyText = Utils.findRequiredViewAsType(source, R.id.rent_money_text, "field 'rentMoneyText'", TextView.class);
        target.memberDiscountText = Utils.findRequiredViewAsType(source, R.id.member_discount_text, "field 'memberDiscountText'", TextView.class);
        target.depositText = Utils.findRequiredViewAsType(source, R.id.deposit_text, "field 'depositText'", TextView.class);
        target.toyYearText = Utils.findRequiredViewAsType(source, R.id.toy_year_text, "field 'toyYearText'", TextView.class);
        target.toyBelongSexText = Utils.findRequiredViewAsType(source, R.id.belong_sex_text, "field 'toyBelongSexText'", TextView.class);
        target.toyBrandText = Utils.findRequiredViewAsType(source, R.id.belong_brand_text, "field 'toyBrandText'", TextView.class);
        target.toyDetailText = Utils.findRequiredViewAsType(source, R.id.toy_detail_text, "field 'toyDetailText'", TextView.class);
        View view;
        // collect_img is both a field and a click target, so it is found as a plain View first,
        // then cast for the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.collect_img, "field 'collectImg' and method 'onClick'");
        target.collectImg = Utils.castView(view, R.id.collect_img, "field 'collectImg'", ImageView.class);
        collectImgView = view;
        // DebouncingOnClickListener drops further clicks until its posted re-enable runs on the
        // main thread, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.recommendText = Utils.findRequiredViewAsType(source, R.id.recommend_text, "field 'recommendText'", TextView.class);
        target.recommendGridView = Utils.findRequiredViewAsType(source, R.id.recommend_gridview, "field 'recommendGridView'", GridView.class);
        target.detailWebView = Utils.findRequiredViewAsType(source, R.id.detail_webview, "field 'detailWebView'", LinkView.class);
        // toy_rent_btn has no field in the activity, only a click binding, so it is kept here
        // alone for unbind.
        view = Utils.findRequiredView(source, R.id.toy_rent_btn, "method 'onClick'");
        toyRentBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RentToyActivity target = this.target;
        // target is nulled before any field, so every call after the first reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleNameText = null;
        target.viewPagerGallery = null;
        target.vpCarouselImageViewpager = null;
        target.toyNameText = null;
        target.rentCountText = null;
        target.rentMoneyText = null;
        target.memberDiscountText = null;
        target.depositText = null;
        target.toyYearText = null;
        target.toyBelongSexText = null;
        target.toyBrandText = null;
        target.toyDetailText = null;
        target.collectImg = null;
        target.recommendText = null;
        target.recommendGridView = null;
        target.detailWebView = null;

        // The anonymous listeners hold the activity through target, so they are removed to stop
        // the views from keeping it alive.
        collectImgView.setOnClickListener(null);
        collectImgView = null;
        toyRentBtnView.setOnClickListener(null);
        toyRentBtnView = null;
    }
}
