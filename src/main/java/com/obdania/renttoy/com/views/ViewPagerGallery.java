/*
 * Runs an auto-advancing image carousel: a ViewPager of images plus a row of dot indicators, both
 * found after inflation. Each init method builds a MyCarouselImageAdapter, from banner beans or
 * from plain url strings, and then initViewPager sets the adapter, jumps to item 1000, draws one
 * dot per image and installs a listener that enables the dot at currentItem % size.
 * startCarouselImage and stopCarouselImage drive a handler that moves one page forward every five
 * seconds.
 */
package com.obdania.renttoy.com.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.MyCarouselImageAdapter;
import com.obdania.renttoy.com.bean.CarouselBean;
import com.obdania.renttoy.com.utils.CommonUtil;

import java.util.ArrayList;

public class ViewPagerGallery extends LinearLayout {

  private Context mContext;
  private ViewPager mVp_Carousel_Image_ViewPager;
  private LinearLayout mLL_Carousel_Point;

  /**
   * Each tick clears all other queued ticks before advancing and rescheduling, so one five-second
   * chain stays active even if start was called more than once.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 1){
        removeCallbacksAndMessages(null);
        mVp_Carousel_Image_ViewPager.setCurrentItem(mVp_Carousel_Image_ViewPager.getCurrentItem() + 1);
        sendEmptyMessageDelayed(1,5000);
      }
      super.handleMessage(msg);
    }
  };

  public ViewPagerGallery(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // The init methods depend on these two views, so they must be in the inflated layout.
    mVp_Carousel_Image_ViewPager = (ViewPager) findViewById(R.id.vp_carousel_image_viewpager);
    mLL_Carousel_Point = (LinearLayout) findViewById(R.id.ll_carousel_point);
  }

  /**
   * 初始化头部轮播图
   *
   * @param context
   * @param imageInfos 轮播数据集合
   */
  public void initCarouselImage(Context context, ArrayList<CarouselBean> imageInfos) {
    // Must be called after inflation, because initViewPager uses the pager found in
    // onFinishInflate.
    mContext = context;
    MyCarouselImageAdapter myCarouselImageAdapter = new MyCarouselImageAdapter(mContext, imageInfos);
    initViewPager(imageInfos.size(), myCarouselImageAdapter);
  }

  /**
   * 初始化头部轮播图
   *
   * @param context
   * @param imageInfos 轮播数据集合
   * @param position 位置
   */
  public void initCarouselImage(Context context, ArrayList<CarouselBean> imageInfos,int position) {
    mContext = context;
    // The position is passed to the adapter only; the pager still starts at item 1000.
    MyCarouselImageAdapter myCarouselImageAdapter = new MyCarouselImageAdapter(mContext, imageInfos,position);
    initViewPager(imageInfos.size(), myCarouselImageAdapter);
  }

  public void initOnlyImage(Context context, ArrayList<String> imageUrl,int position) {
    mContext = context;
    // Same setup as above but with url strings instead of beans; the dot count is the number of
    // urls.
    MyCarouselImageAdapter myCarouselImageAdapter = new MyCarouselImageAdapter(mContext, imageUrl,true,position);
    initViewPager(imageUrl.size(), myCarouselImageAdapter);
  }

  /**
   * 初始化ViewPager
   *
   * @param size----轮播图长度
   * @param myCarouselImageAdapter-----轮播图适配器
   */
  private void initViewPager(int size, MyCarouselImageAdapter myCarouselImageAdapter) {
    mVp_Carousel_Image_ViewPager.setAdapter(myCarouselImageAdapter);
    // The dot shown first is 1000 % size; with three images 1000 % 3 = 1, so the second dot is
    // enabled.
    mVp_Carousel_Image_ViewPager.setCurrentItem(1000);
    initCarouselPoint(size);
    // Installed after the dots exist, because changePoint reaches them by index.
    mVp_Carousel_Image_ViewPager.setOnPageChangeListener(new MyOnPagerChangeListener(size));
  }


  /**
   * 设置轮播图点的位置
   *
   * @param size-----小圆点的数量
   */
  private void initCarouselPoint(int size) {
    // Clearing first stops a second init call from leaving extra dots from the previous list.
    mLL_Carousel_Point.removeAllViews();
    for (int i = 0; i < size; i++) {
      View pointView = new View(mContext);
      // Each dot is 8 dp square with a 5 dp left gap, converted to pixels by CommonUtil.dip2px.
      int pointWidth = CommonUtil.dip2px(mContext, 8f);
      LayoutParams layoutParams = new LayoutParams(pointWidth, pointWidth);
      layoutParams.leftMargin = CommonUtil.dip2px(mContext, 5f);
      pointView.setLayoutParams(layoutParams);
      pointView.setBackgroundResource(R.drawable.selector_carousel_point);
      // Only the dot at currentItem % size is enabled and the rest are disabled, the same state
      // changePoint keeps later; with size 0 the loop adds no dots.
      pointView.setEnabled(i == (mVp_Carousel_Image_ViewPager.getCurrentItem() % size));
      mLL_Carousel_Point.addView(pointView);
    }
  }

  /**
   * 开启轮播
   */
  public void startCarouselImage() {
    // Queues only the first tick; after that the handler reschedules itself.
    mHandler.sendEmptyMessageDelayed(1, 5000);
  }
  /**
   * 停止轮播
   */
  public void stopCarouselImage() {
    // Removes every pending tick, which ends the chain until start is called again.
    mHandler.removeCallbacksAndMessages(null);
  }

  /**
   * Keeps the dot row in step with the pager, using the image count captured when the adapter was
   * set.
   */
  class MyOnPagerChangeListener implements ViewPager.OnPageChangeListener{

    private int size;

    public MyOnPagerChangeListener(int size){
      this.size = size;
    }

    @Override
    public void onPageSelected(int position) {
      changePoint();
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    private void changePoint() {
      // Maps the pager's large index back to an image slot; item 1004 with five images gives 1004
      // % 5 = 4, the last dot.
      int currentItem = mVp_Carousel_Image_ViewPager.getCurrentItem() % size;
      for(int i=0;i<size;i++){
        mLL_Carousel_Point.getChildAt(i).setEnabled(i == currentItem);
      }
    }
  }

}
