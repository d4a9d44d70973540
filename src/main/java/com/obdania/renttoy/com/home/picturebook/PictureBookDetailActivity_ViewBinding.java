/*
 * Connects a PictureBookDetailActivity to its layout. The constructor looks up each required view
 * by id, casts it and stores it in the activity's fields. It also routes clicks on the back image,
 * cart icon, add-to-cart text and order text to the activity's single onClick. Those four
 * clickable views are kept here so unbind can detach their listeners. unbind clears the activity's
 * view fields and the listeners, and a second call throws IllegalStateException.
 */
package com.obdania.renttoy.com.home.picturebook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.views.LinkView;
import com.obdania.renttoy.com.views.MyGridView;

public class PictureBookDetailActivity_ViewBinding implements Unbinder
{
  private PictureBookDetailActivity target;
  /**
   * These four views have click listeners and are held only so unbind can remove them; of the
   * four, only the back image is also stored on the activity.
   */
  private View backImgView;
  private View buyCarImgView;
  private View addCarTextView;
  private View bookOrderTextView;

  @UiThread
  public PictureBookDetailActivity_ViewBinding(PictureBookDetailActivity activity)
  {
    // Searches from the window's decor view, so any id in the activity's view tree can be found;
    // the content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PictureBookDetailActivity_ViewBinding(final PictureBookDetailActivity target, View source)
  {
    this.target = target;
    // Each findRequiredViewAsType call throws an exception naming the quoted field if the id is
    // missing from source or the view has another class, so a layout change shows up at bind time
    // rather than as a later null field.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.bookPicImg = Utils.findRequiredViewAsType(source, R.id.book_pic_img, "field 'bookPicImg'", ImageView.class);
    target.bookNameText = Utils.findRequiredViewAsType(source, R.id.book_name_text, "field 'bookNameText'", TextView.class);
    target.bookAuthorText = Utils.findRequiredViewAsType(source, R.id.book_author_text, "field 'bookAuthorText'", TextView.class);
    target.bookPressText = Utils.findRequiredViewAsType(source, R.id.book_press_text, "field 'bookPressText'", TextView.class);
    target.marketPriceText = Utils.findRequiredViewAsType(source, R.id.market_price_text, "field 'marketPriceText'", TextView.class);
    target.borrowCountText = Utils.findRequiredViewAsType(source, R.id.borrow_count_text, "field 'borrowCountText'", TextView.class);
    target.bookDescText = Utils.findRequiredViewAsType(source, R.id.book_desc_text, "field 'bookDescText'", TextView.class);
    target.recommendTextView = Utils.findRequiredViewAsType(source, R.id.recommend_text, "field 'recommendTextView'", TextView.class);
    target.recommendGridview = Utils.findRequiredViewAsType(source, R.id.recommend_gridview, "field 'recommendGridview'", MyGridView.class);
    target.detailWebview = Utils.findRequiredViewAsType(source, R.id.detail_webview, "field 'detailWebview'", LinkView.class);
    // The back image is both a field and a click target, so it is looked up once untyped, cast for
    // the field, and that same view gets the listener.
    View clickView = Utils.findRequiredView(source, R.id.btn_back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(clickView, R.id.btn_back_img, "field 'backImg'", ImageView.class);
    this.backImgView = clickView;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // dispatched, so a fast double tap calls onClick once; the activity tells the four buttons
    // apart by view id.
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    target.buyCarCountText = Utils.findRequiredViewAsType(source, R.id.cart_count_text, "field 'buyCarCountText'", TextView.class);
    target.cartFrame = Utils.findRequiredViewAsType(source, R.id.cart_frame, "field 'cartFrame'", FrameLayout.class);
    clickView = Utils.findRequiredView(source, R.id.book_buy_car_img, "method 'onClick'");
    this.buyCarImgView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    clickView = Utils.findRequiredView(source, R.id.add_car_text, "method 'onClick'");
    this.addCarTextView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // Reuses the source parameter for the last lookup; any lookup added after this line would
    // search inside the order view instead of the whole layout.
    source = Utils.findRequiredView(source, R.id.book_order_text, "method 'onClick'");
    this.bookOrderTextView = source;
    source.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    PictureBookDetailActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above instead of
    // nulling fields twice.
    this.target = null;
    target.titleNameText = null;
    target.bookPicImg = null;
    target.bookNameText = null;
    target.bookAuthorText = null;
    target.bookPressText = null;
    target.marketPriceText = null;
    target.borrowCountText = null;
    target.bookDescText = null;
    target.recommendTextView = null;
    target.recommendGridview = null;
    target.detailWebview = null;
    target.backImg = null;
    target.buyCarCountText = null;
    target.cartFrame = null;
    // Removing the listeners stops the views from holding the anonymous listener objects, and
    // through them the activity.
    this.backImgView.setOnClickListener(null);
    this.backImgView = null;
    this.buyCarImgView.setOnClickListener(null);
    this.buyCarImgView = null;
    this.addCarTextView.setOnClickListener(null);
    this.addCarTextView = null;
    this.bookOrderTextView.setOnClickListener(null);
    this.bookOrderTextView = null;
  }
}
