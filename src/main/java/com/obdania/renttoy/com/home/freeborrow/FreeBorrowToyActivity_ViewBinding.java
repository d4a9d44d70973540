/*
 * Connects FreeBorrowToyActivity's annotated fields to views found by id under a source view. It
 * also attaches click listeners to the favourite icon and the borrow button, and both forward to
 * the activity's onClick. The constructor fills the fields and listeners, and unbind reverses this
 * exactly once by nulling the fields and removing the listeners.
 */
package com.obdania.renttoy.com.home.freeborrow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.views.MyWebView;
import com.obdania.renttoy.com.views.ViewPagerGallery;

public class FreeBorrowToyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind nulls it, which is how a second unbind is detected.
   */
  private FreeBorrowToyActivity target;

  private View viewCollectImg;

  /**
   * Kept only so unbind can remove its listener; the borrow button has no matching field in the
   * activity.
   */
  private View viewFreeBorrowBtn;

  @UiThread
  public FreeBorrowToyActivity_ViewBinding(FreeBorrowToyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeBorrowToyActivity_ViewBinding(final FreeBorrowToyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted description
    // names the field in the error message.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.viewPagerGallery = Utils.findRequiredViewAsType(source, R.id.logoGalleryImg, "field 'viewPagerGallery'", ViewPagerGallery.class);
    target.vpCarouselImageViewpager = Utils.findRequiredViewAsType(source, R.id.vp_carousel_image_viewpager, "field 'vpCarouselImageViewpager'", ViewPager.class);
    target.toyNameText = Utils.findRequiredViewAsType(source, R.id.toy_name_text, "field 'toyNameText'", TextView.class);
    target.rentCountText = Utils.findRequiredViewAsType(source, R.id.rent_count_text, "field 'rentCountText'", TextView.class);
    target.marketPriceText = Utils.findRequiredViewAsType(source, R.id.market_price_text, "field 'marketPriceText'", TextView.class);
    target.toyYearText = Utils.findRequiredViewAsType(source, R.id.toy_year_text, "field 'toyYearText'", TextView.class);
    target.toyBelongSexText = Utils.findRequiredViewAsType(source, R.id.belong_sex_text, "field 'toyBelongSexText'", TextView.class);
    target.toyBrandText = Utils.findRequiredViewAsType(source, R.id.belong_brand_text, "field 'toyBrandText'", TextView.class);
    target.toyDetailText = Utils.findRequiredViewAsType(source, R.id.toy_detail_text, "field 'toyDetailText'", TextView.class);
    target.detailWebView = Utils.findRequiredViewAsType(source, R.id.detail_webview, "field 'detailWebView'", MyWebView.class);
    // The favourite icon is both a bound field and a click source, so it is found once, then cast
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.collect_img, "field 'collectImg' and method 'onClick'");
    target.collectImg = Utils.castView(view, R.id.collect_img, "field 'collectImg'", ImageView.class);
    viewCollectImg = view;
    // The debouncing listener ignores repeat taps that arrive before it re-enables itself, which
    // keeps a burst of taps from reaching onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_borrow_btn, "method 'onClick'");
    viewFreeBorrowBtn = view;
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
    FreeBorrowToyActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.viewPagerGallery = null;
    target.vpCarouselImageViewpager = null;
    target.toyNameText = null;
    target.rentCountText = null;
    target.marketPriceText = null;
    target.toyYearText = null;
    target.toyBelongSexText = null;
    target.toyBrandText = null;
    target.toyDetailText = null;
    target.detailWebView = null;
    target.collectImg = null;

    // Removing the listeners drops the references they hold to the activity through the captured
    // target.
    viewCollectImg.setOnClickListener(null);
    viewCollectImg = null;
    viewFreeBorrowBtn.setOnClickListener(null);
    viewFreeBorrowBtn = null;
  }
}
