/*
 * Shows book categories as pages of a ViewPager with a scrolling tab strip above it. loadData
 * reads the starting page index from the launching intent and requests the category list. When the
 * request succeeds, initIndicatorViewpager builds the pager adapter and the tab adapter from that
 * same list, links the tabs to the pager and opens the starting page. The category list and start
 * index are shared state that the callback and tab code read later.
 */
package com.obdania.renttoy.com.home.picturebook;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.BookCategoryPagerAdapter;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.CommonBean;
import com.obdania.renttoy.com.bean.ToyCategoryBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class PictureBookCategoryActivity extends BaseActivity {

  @BindView(R.id.title_name_text)
  TextView titleNameText;
  @BindView(R.id.book_category_indicator)
  MagicIndicator bookCategoryIndicator;
  @BindView(R.id.book_category_view_pager)
  ViewPager bookCategoryViewPager;

  private Context mContext;
  private ApiWrapperManager wrapper;
  private BookCategoryPagerAdapter mBookAdapter;
  /**
   * Categories from the request; null until it succeeds. The pager adapter and the tab adapter
   * both read this list.
   */
  private List<ToyCategoryBean> mDataList;
  private CommonNavigator mCommonNavigator;
  /**
   * Starting page, kept as the string from the "index" extra and parsed to an int only when the
   * tabs are built.
   */
  private String mIndex;

  @Override protected void initView() {
    mContext = this;
    setContentView(R.layout.activity_picture_book_category);
    ButterKnife.bind(this);
  }

  @Override protected void initData() {
    titleNameText.setText(getString(R.string.book_category));
  }

  @Override protected void initListener() {

  }

  @Override protected void initTitle() {

  }

  @Override protected void loadData() {
    mIndex = getIntent().getStringExtra("index");
    wrapper = new ApiWrapperManager(mContext);
    getCategoryList();
  }

  private void getCategoryList() {
    // The rows arrive in the listener; the cast to ToyCategoryBean is unchecked, so an element of
    // another type would fail only when it is read.
    wrapper.getBookCategoryList("4", "0", new ApiWrapperManager.OnSuccessGetListener() {
      @Override public void onSuccess(ArrayList<? extends CommonBean> rows) {
        mDataList = (List<ToyCategoryBean>) rows;
        initIndicatorViewpager();
      }
    });
  }

  private void initIndicatorViewpager() {
    mBookAdapter = new BookCategoryPagerAdapter(mContext, mDataList);
    bookCategoryViewPager.setAdapter(mBookAdapter);

    mCommonNavigator = new CommonNavigator(this);
    mCommonNavigator.setSkimOver(true);
    mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
      // One tab per category, the same count the pager adapter is built from.
      @Override public int getCount() {
        return mDataList.size();
      }
      // Each tab shows its category name in dark grey, with the title colour clipped over it as it
      // becomes selected; tapping a tab moves the pager to that tab's index.
      @Override public IPagerTitleView getTitleView(Context context, final int index) {
        ClipPagerTitleView titleView = new ClipPagerTitleView(context);
        titleView.setText(mDataList.get(index).getCategoryName());
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setClipColor(mContext.getResources().getColor(R.color.title_bg_color));
        titleView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            bookCategoryViewPager.setCurrentItem(index);
          }
        });
        return titleView;
      }

      @Override public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(mContext.getResources().getColor(R.color.title_bg_color));
        return indicator;
      }
    });
    bookCategoryIndicator.setNavigator(mCommonNavigator);
    // Forwards the pager's scroll and page-selected events to the indicator so the highlight
    // follows swipes.
    ViewPagerHelper.bind(bookCategoryIndicator, bookCategoryViewPager);
    // The indicator is told directly as well, because a pager already on the requested page fires
    // no change: with index "0" only this call highlights the first tab, while with "2" both calls
    // move to page 2.
    bookCategoryIndicator.onPageSelected(Integer.parseInt(mIndex));
    bookCategoryViewPager.setCurrentItem(Integer.parseInt(mIndex));
  }

  /**
   * The annotation lists no view ids, so nothing routes here and the method does nothing.
   */
  @OnClick({
  }) @Override public void onClick(View view) {

  }
}
