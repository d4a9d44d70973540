package com.obdania.renttoy.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.views.AutoVerticalScrollTextView;
import com.obdania.renttoy.com.views.ViewPagerGallery;

/**
 * Binds the views of HomeFragment and sends the clicks of its @OnClick ids to onClick.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private static final int[] CLICK_IDS = {R.id.buy_borrow_card_img, R.id.rent_rela, R.id.buy_rela,
      R.id.buy_member_img, R.id.search_img, R.id.borrow_toy_img, R.id.borrow_more_text,
      R.id.zero_six_month_img, R.id.six_twelve_month_img, R.id.one_three_year_img,
      R.id.three_six_year_img, R.id.select_city_text, R.id.contact_customer_service_text,
      R.id.rent_toy_img, R.id.buy_toy_img, R.id.sell_toy_img, R.id.picture_book_img,
      R.id.buy_year_card_img};

  private HomeFragment target;

  private View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.viewPagerGallery = Utils.findRequiredViewAsType(source, R.id.logoGalleryImg, "field 'viewPagerGallery'", ViewPagerGallery.class);
    target.rollTextView = Utils.findRequiredViewAsType(source, R.id.auto_roll_text, "field 'rollTextView'", AutoVerticalScrollTextView.class);
    target.rentListView = Utils.findRequiredViewAsType(source, R.id.rent_special_listview, "field 'rentListView'", ListView.class);
    target.buyListView = Utils.findRequiredViewAsType(source, R.id.buy_special_listview, "field 'buyListView'", ListView.class);
    target.borrowGridView = Utils.findRequiredViewAsType(source, R.id.borrow_toy_gridview, "field 'borrowGridView'", GridView.class);
    target.recommendGridView = Utils.findRequiredViewAsType(source, R.id.recommend_gridview, "field 'recommendGridView'", GridView.class);
    target.memberCardFrame = Utils.findRequiredViewAsType(source, R.id.buy_member_card_frame, "field 'memberCardFrame'", FrameLayout.class);
    target.memberCardText = Utils.findRequiredViewAsType(source, R.id.member_card_desc_text, "field 'memberCardText'", TextView.class);
    target.pictureBookImg = Utils.findRequiredViewAsType(source, R.id.picture_book_img, "field 'pictureBookImg'", ImageView.class);
    target.buyYearCardImg = Utils.findRequiredViewAsType(source, R.id.buy_year_card_img, "field 'buyYearCardImg'", ImageView.class);
    target.selectCityText = Utils.findRequiredViewAsType(source, R.id.select_city_text, "field 'selectCityText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshlayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.borrowRela = Utils.findRequiredViewAsType(source, R.id.borrow_view_rela, "field 'borrowRela'", RelativeLayout.class);
    target.buyMemberCardImg = Utils.findRequiredViewAsType(source, R.id.buy_member_card_bg_img, "field 'buyMemberCardImg'", ImageView.class);
    target.buyBorrowCardImg = Utils.findRequiredViewAsType(source, R.id.buy_borrow_card_img, "field 'buyBorrowCardImg'", ImageView.class);
    // All click sources share one debouncing listener, so a quick second tap is dropped.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    for (int i = 0; i < CLICK_IDS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerGallery = null;
    target.rollTextView = null;
    target.rentListView = null;
    target.buyListView = null;
    target.borrowGridView = null;
    target.recommendGridView = null;
    target.memberCardFrame = null;
    target.memberCardText = null;
    target.pictureBookImg = null;
    target.buyYearCardImg = null;
    target.selectCityText = null;
    target.mRefreshLayout = null;
    target.borrowRela = null;
    target.buyMemberCardImg = null;
    target.buyBorrowCardImg = null;

    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
