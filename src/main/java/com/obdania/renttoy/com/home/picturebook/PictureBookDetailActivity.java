/*
 * Shows one book's details, fetched by the product id from the intent, and lets the user open the
 * cart, add the book to the cart, or go on to order it. Back navigation returns to the
 * picture-book home screen. loadData starts the detail request; the result is kept in mBookBean,
 * which the click handlers check before acting, and showDetail fills the views from it. Adding to
 * the cart writes through UtilOperation's stored map, then a handler runs an animation of an icon
 * flying toward the cart, after which the cart badge is refreshed. The badge is also refreshed on
 * every resume.
 */
package com.obdania.renttoy.com.home.picturebook;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.RentBuyRecommendAdapter;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.ShoppingCarBean;
import com.obdania.renttoy.com.bean.ToyBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.PicassoLoadImage;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.views.LinkView;
import com.obdania.renttoy.com.views.MyGridView;
import com.obdania.renttoy.com.widget.MyDialog;

import java.util.ArrayList;
import java.util.Map;

public class PictureBookDetailActivity extends BaseActivity {

  @BindView(R.id.title_name_text)
  TextView titleNameText;
  @BindView(R.id.btn_back_img)
  ImageView backImg;
  @BindView(R.id.cart_frame)
  FrameLayout cartFrame;
  @BindView(R.id.book_name_text)
  TextView bookNameText;
  @BindView(R.id.book_author_text)
  TextView bookAuthorText;
  @BindView(R.id.book_press_text)
  TextView bookPressText;
  @BindView(R.id.market_price_text)
  TextView marketPriceText;
  @BindView(R.id.borrow_count_text)
  TextView borrowCountText;
  @BindView(R.id.book_desc_text)
  TextView bookDescText;
  @BindView(R.id.detail_webview)
  LinkView detailWebview;
  @BindView(R.id.recommend_text)
  TextView recommendTextView;
  @BindView(R.id.recommend_gridview)
  MyGridView recommendGridview;
  @BindView(R.id.book_pic_img)
  ImageView bookPicImg;
  @BindView(R.id.cart_count_text)
  TextView buyCarCountText;

  private Context mContext;
  private ApiWrapperManager wrapper;
  /**
   * Book details from the request; null until it succeeds.
   */
  private ShoppingCarBean mBookBean;
  private RentBuyRecommendAdapter mRecommendAdapter;
  private String mProductId;
  private ArrayList<ToyBean> recommendList;
  /**
   * ball and startLocation are set by insertdata and read by the handler when message 0 arrives;
   * each successful add replaces both.
   */
  private ImageView ball;
  private ViewGroup anim_mask_layout;
  private int[] startLocation;
  /**
   * Created while the activity is constructed, so it delivers on that thread's looper; message 0
   * lets insertdata's worker thread have setAnim run there.
   */
  private Handler handler = new Handler() {
    @Override public void handleMessage(Message msg) {
      switch (msg.what) {
        case 0:
          setAnim(ball, startLocation);
          break;
      }
    }
  };

  @Override protected void initView() {
    mContext = this;
    setContentView(R.layout.activity_picture_book_detail);
    ButterKnife.bind(this);
  }

  @Override protected void initData() {
    titleNameText.setText(getString(R.string.picture_book_detail));
  }

  @Override protected void initListener() {

  }

  @Override protected void initTitle() {
    backImg.setOnClickListener(this);
  }

  @Override protected void loadData() {
    mProductId = getIntent().getStringExtra("productId");
    wrapper = new ApiWrapperManager(mContext);
    MyDialog.onCreateLoadingDialog(mContext);
    // The result is cast to ShoppingCarBean and shown; the click handlers stay blocked until this
    // assignment happens.
    wrapper.getBookDetail(mProductId, new ApiWrapperManager.OnGetSuccessListener() {
      @Override public void onSuccess(Object obj) {
        mBookBean = (ShoppingCarBean) obj;
        showDetail();
      }
    });
  }

  @Override public void onResume() {
    super.onResume();
    showCarWithPoint();
  }

  /**
   * 显示购物车中件数
   */
  private void showCarWithPoint() {
    // The badge counts entries in the stored map, not quantities. For example, 5 entries shows "5"
    // at size 10, 120 shows "120" at size 8, and a null or empty map hides the badge.
    Map<String, String> maps = UtilOperation.getMapData(mContext);
    if (null != maps && 0 != maps.size()) {
      buyCarCountText.setVisibility(View.VISIBLE);
      buyCarCountText.setText("" + maps.size());
      if (maps.size() > 99) {
        buyCarCountText.setTextSize(8.0f);
      } else {
        buyCarCountText.setTextSize(10.0f);
      }
    } else {
      buyCarCountText.setVisibility(View.GONE);
    }
  }

  private void showDetail() {
    // An exception while filling the views is only printed, and any views after the failing step
    // stay unfilled.
    try {
      if (null != mBookBean) {
        if (!StringHelper.isEmpty(mBookBean.getPic())) {
          new PicassoLoadImage(mContext).loadImg(mBookBean.getPic(), bookPicImg);
        }
        bookNameText.setText(mBookBean.getProductName());
        bookAuthorText.setText(mBookBean.getBookAuthor());
        bookPressText.setText(mBookBean.getBookPublishingHouse());
        marketPriceText.setText(getString(R.string.market_price) + "￥" + mBookBean.getMarketMoney());
        borrowCountText.setText(String.format(getString(R.string.have_borrow_count), String.valueOf(mBookBean.getCountBorrow())));
        bookDescText.setText(String.valueOf(mBookBean.getDescriptions()));
        if (!StringHelper.isEmpty(mBookBean.getDetailUrl())) {
          detailWebview.setVisibility(View.VISIBLE);
          // The detail URL is relative and is joined to the API base URL before loading.
          detailWebview.load(ApiWrapperManager.getBaseUrl() + mBookBean.getDetailUrl(), false);
        } else {
          detailWebview.setVisibility(View.GONE);
        }
        recommendList = mBookBean.getRecommendList();
        // With no recommendations, both the heading and the grid are hidden.
        if (!StringHelper.isListEmpty(recommendList)) {
          mRecommendAdapter = new RentBuyRecommendAdapter(mContext, recommendGridview, recommendList, true);
          recommendGridview.setAdapter(mRecommendAdapter);
        } else {
          recommendTextView.setVisibility(View.GONE);
          recommendGridview.setVisibility(View.GONE);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @OnClick({ R.id.book_buy_car_img, R.id.add_car_text, R.id.book_order_text, R.id.btn_back_img })
  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.book_buy_car_img:
        UtilOperation.toNewActivity(mContext, ShoppingCarActivity.class);
        break;
      case R.id.add_car_text:
        if (mBookBean == null) {
          ToastUtil.makeShortText(mContext, getString(R.string.waiting_no_net));
        } else {
          insertdata();
        }
        break;
      case R.id.book_order_text:
        // A stock of 0 blocks ordering. mBookBean is null until the detail request succeeds, so a
        // tap before then only shows the no-network message.
        if (mBookBean == null) {
          ToastUtil.makeShortText(mContext, getString(R.string.waiting_no_net));
        } else if (mBookBean.getStore() == 0) {
          ToastUtil.makeShortText(mContext, getString(R.string.car_store_empty_reform));
        } else {
          // The product id is sent with "#1" appended, for example "57" becomes "57#1", along with
          // isCarEnter "1".
          UtilOperation.toNewActivityWithTwoStringExtra(mContext, BookPayActivity.class, "productIds", mProductId + "#1", "isCarEnter", "1");
        }
        break;
      case R.id.btn_back_img:
        // Opens the home book screen before closing this one, the same as the back key below.
        UtilOperation.toNewActivity(mContext, PictureBookActivity.class);
        finish();
        break;
    }
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode != KeyEvent.KEYCODE_BACK) {
      return super.onKeyDown(keyCode, event);
    }
    // The back key opens the home book screen once per press, closes this one and is consumed;
    // other keys reach the default handling.
    if (event.getRepeatCount() == 0) {
      UtilOperation.toNewActivity(mContext, PictureBookActivity.class);
      finish();
    }
    return true;
  }

  private void insertdata() {
    // Stock is compared with the count already in the cart for this product: with a stock of 2 and
    // 2 already added, only the out-of-stock message is shown. The animation starts only when
    // addStoreMap reports success.
    int storeCount = mBookBean.getStore();
    int currentCount = UtilOperation.getStoreMapCount(mContext, mProductId);
    if (currentCount >= storeCount) {
      ToastUtil.makeShortText(mContext, getString(R.string.car_store_empty_reform));
    } else {
      boolean isSuccess = UtilOperation.addStoreMap(mContext, mProductId);
      if (isSuccess) {
        startLocation = new int[2];
        // The ball starts centred horizontally and 100 dp from the top, converted to pixels.
        startLocation[0] = CommonUtil.getDeviceWH(mContext)[0] / 2;
        startLocation[1] = CommonUtil.dip2px(mContext, 100.0f);
        ball = new ImageView(mContext);// 初始化小球
        ball.setImageResource(R.drawable.icon_add_to_car_img);// 设置小球图片
        // The message is posted from a new thread, and the handler runs setAnim back on its own
        // thread, where views may be touched.
        new Thread(new Runnable() {
          @Override public void run() {
            handler.sendEmptyMessage(0);
          }
        }).start();
      }
    }
  }

  /**
   * 小球飞入购物车的动画
   */
  private void setAnim(final View v, int[] start_location) {
    // Each call creates a new full-window layer on the decor view and places the ball in it at the
    // start location.
    anim_mask_layout = createAnimLayout();
    anim_mask_layout.addView(v);//把动画小球添加到动画层
    final View view = addViewToAnimLayout(v, start_location);
    int[] end_location = new int[2];//这是用来存储动画结束位置的X、Y坐标
    cartFrame.getLocationInWindow(end_location);//购物车的坐标

    //计算位移
    int endX = 0 - start_location[0] + 40;// 动画位移的X坐标
    int endY = end_location[1] - start_location[1];// 动画位移的y坐标
    TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
    translateAnimationX.setInterpolator(new LinearInterpolator());
    translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
    translateAnimationX.setFillAfter(true);

    TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
    translateAnimationY.setInterpolator(new AccelerateInterpolator());
    translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
    translateAnimationX.setFillAfter(true);

    // false keeps each child's own interpolator, so linear motion in X and accelerating motion in
    // Y trace a curve; the 800 ms duration applies to both.
    final AnimationSet set = new AnimationSet(false);
    set.setFillAfter(false);
    set.addAnimation(translateAnimationY);
    set.addAnimation(translateAnimationX);
    set.setDuration(800);// 动画的执行时间
    view.startAnimation(set);
    //动画监听事件
    set.setAnimationListener(new Animation.AnimationListener() {
      // 动画的开始
      @Override public void onAnimationStart(Animation animation) {
        v.setVisibility(View.VISIBLE);
      }

      @Override public void onAnimationRepeat(Animation animation) {

      }

      // 动画的结束
      @Override public void onAnimationEnd(Animation animation) {
        // cancel() of a running set reports the end again: this listener answers only once
        set.setAnimationListener(null);
        v.setVisibility(View.GONE);
        set.cancel();
        animation.cancel();
        // The badge is refreshed only after the flight ends, so the new count appears as the ball
        // reaches the cart.
        ToastUtil.makeShortText(mContext, getString(R.string.add_car_success));
        showCarWithPoint();
      }
    });
  }

   /**
   * 创建动画层
   */
  private ViewGroup createAnimLayout() {
    // The layer is added straight to the decor view, so it covers the whole window above the
    // content.
    ViewGroup rootView = (ViewGroup)getWindow().getDecorView();
    LinearLayout animLayout = new LinearLayout(this);
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    animLayout.setLayoutParams(lp);
    animLayout.setId(Integer.MAX_VALUE);
    animLayout.setBackgroundResource(android.R.color.transparent);
    rootView.addView(animLayout);
    return animLayout;
  }

  /**
   * 把动画小球添加到布局中
   */
  private View addViewToAnimLayout(final View view, int[] location) {
    // Inside the full-window LinearLayout, the left and top margins put the ball's top-left corner
    // at the given pixel location.
    int x = location[0];
    int y = location[1];
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    lp.leftMargin = x;
    lp.topMargin = y;
    view.setLayoutParams(lp);
    return view;
  }
}
