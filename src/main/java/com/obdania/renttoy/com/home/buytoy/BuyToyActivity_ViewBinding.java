/*
 * Fills the sixteen @BindView fields of BuyToyActivity from a root view and attaches click
 * listeners to the collect icon and the buy button. Both listeners forward to the activity's
 * onClick. unbind nulls every field, then detaches both listeners and drops the views it kept.
 */
package com.obdania.renttoy.com.home.buytoy;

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

public class BuyToyActivity_ViewBinding implements Unbinder {
  private BuyToyActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View collectImgView;
  private View buyBtnView;

  @UiThread
  public BuyToyActivity_ViewBinding(BuyToyActivity target) {
    // With no root given, the lookups search the activity window's decor view, so the layout must
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyToyActivity_ViewBinding(final BuyToyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has another type;
    // the quoted text names the field in that error.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.viewPagerGallery = Utils.findRequiredViewAsType(source, R.id.logoGalleryImg, "field 'viewPagerGallery'", ViewPagerGallery.class);
    target.vpCarouselImageViewPager = Utils.findRequiredViewAsType(source, R.id.vp_carousel_image_viewpager, "field 'vpCarouselImageViewPager'", ViewPager.class);
    target.toyNameText = Utils.findRequiredViewAsType(source, R.id.toy_name_text, "field 'toyNameText'", TextView.class);
    target.nowPriceText = Utils.findRequiredViewAsType(source, R.id.now_price_text, "field 'nowPriceText'", TextView.class);
    target.marketPriceText = Utils.findRequiredViewAsType(source, R.id.market_price_text, "field 'marketPriceText'", TextView.class);
    target.memberDiscountText = Utils.findRequiredViewAsType(source, R.id.member_discount_text, "field 'memberDiscountText'", TextView.class);
    target.saleCountText = Utils.findRequiredViewAsType(source, R.id.sale_count_text, "field 'saleCountText'", TextView.class);
    target.toyYearText = Utils.findRequiredViewAsType(source, R.id.toy_year_text, "field 'toyYearText'", TextView.class);
    target.toyBelongSexText = Utils.findRequiredViewAsType(source, R.id.belong_sex_text, "field 'toyBelongSexText'", TextView.class);
    target.toyBrandText = Utils.findRequiredViewAsType(source, R.id.belong_brand_text, "field 'toyBrandText'", TextView.class);
    target.toyDetailText = Utils.findRequiredViewAsType(source, R.id.toy_detail_text, "field 'toyDetailText'", TextView.class);
    target.detailWebView = Utils.findRequiredViewAsType(source, R.id.detail_webview, "field 'detailWebView'", LinkView.class);
    // The collect icon is looked up once as a plain view, because it serves both as a field and as
    // a click source, and is then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.collect_img, "field 'collectImg' and method 'onClick'");
    target.collectImg = Utils.castView(view, R.id.collect_img, "field 'collectImg'", ImageView.class);
    collectImgView = view;
    // The debouncing listener drops repeat clicks that come too soon after one another, so a quick
    // double tap does not send two collect requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recommendText = Utils.findRequiredViewAsType(source, R.id.recommend_text, "field 'recommendText'", TextView.class);
    target.recommendGridView = Utils.findRequiredViewAsType(source, R.id.recommend_gridview, "field 'recommendGridView'", GridView.class);
    // The buy button has no field in the activity and is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.toy_buy_btn, "method 'onClick'");
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyToyActivity target = this.target;
    // Clearing target on the first unbind makes any later unbind throw instead of running the
    // cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.viewPagerGallery = null;
    target.vpCarouselImageViewPager = null;
    target.toyNameText = null;
    target.nowPriceText = null;
    target.marketPriceText = null;
    target.memberDiscountText = null;
    target.saleCountText = null;
    target.toyYearText = null;
    target.toyBelongSexText = null;
    target.toyBrandText = null;
    target.toyDetailText = null;
    target.detailWebView = null;
    target.collectImg = null;
    target.recommendText = null;
    target.recommendGridView = null;

    // Detaching the listeners stops clicks from reaching the activity after unbind, and nulling
    // the kept views lets them be released.
    collectImgView.setOnClickListener(null);
    collectImgView = null;
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
  }
}
