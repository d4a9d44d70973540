/*
 * Connects a PictureBookActivity to the views of its layout: the constructor looks up each view
 * under a source view, stores ten of them in fields of the activity, and sends clicks on nine of
 * them to the activity's single onClick method. Each clicked view is also kept in a field of this
 * object so that unbind can detach its listener later. unbind works once after construction: it
 * clears the activity's fields and every listener set here, and a second call throws.
 */
package com.obdania.renttoy.com.home.picturebook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.views.MyGridView;

public class PictureBookActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private PictureBookActivity target;

  /**
   * This field and the eight like it below each hold one view that was given a click listener, so
   * unbind can remove it; only the constructor sets them.
   */
  private View view2131624207;

  private View view2131624212;

  private View view2131624215;

  private View view2131624208;

  private View view2131624213;

  private View view2131624220;

  private View view2131624216;

  private View view2131624218;

  private View view2131624210;

  /**
   * Uses the window's decor view as the source, so the lookups search the whole window.
   */
  @UiThread
  public PictureBookActivity_ViewBinding(PictureBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any required view that is missing or of the wrong type makes its Utils lookup fail; the quoted
   * text names the field or method for that error.
   */
  @UiThread
  public PictureBookActivity_ViewBinding(final PictureBookActivity target, View source) {
    this.target = target;

    // Reused as scratch for each view that needs both a field and a listener.
    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleText'", TextView.class);
    // Views that are both a field and a click target are looked up once and then cast, so the
    // field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.ad_img, "field 'adImg' and method 'onClick'");
    target.adImg = Utils.castView(view, R.id.ad_img, "field 'adImg'", ImageView.class);
    view2131624207 = view;
    // Every listener forwards the clicked view to the one target.onClick, which must tell the
    // views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.beautiful_book_img, "field 'quickBookImg' and method 'onClick'");
    target.quickBookImg = Utils.castView(view, R.id.beautiful_book_img, "field 'quickBookImg'", ImageView.class);
    view2131624212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_borrow_card_img, "field 'buyBorrowCardImg' and method 'onClick'");
    target.buyBorrowCardImg = Utils.castView(view, R.id.buy_borrow_card_img, "field 'buyBorrowCardImg'", ImageView.class);
    view2131624215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five container views only fill fields and get no listener.
    target.categoryGridview = Utils.findRequiredViewAsType(source, R.id.category_gridview, "field 'categoryGridview'", MyGridView.class);
    target.bookRecycleView = Utils.findRequiredViewAsType(source, R.id.book_recommend_recycleview, "field 'bookRecycleView'", RecyclerView.class);
    target.classicalGridView = Utils.findRequiredViewAsType(source, R.id.classical_gridview, "field 'classicalGridView'", GridView.class);
    target.zeroTwoGridView = Utils.findRequiredViewAsType(source, R.id.zero_two_book_gridview, "field 'zeroTwoGridView'", GridView.class);
    target.threeSixGridView = Utils.findRequiredViewAsType(source, R.id.three_six_book_gridview, "field 'threeSixGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.shopping_cart_img, "field 'shoppingCarImg' and method 'onClick'");
    target.shoppingCarImg = Utils.castView(view, R.id.shopping_cart_img, "field 'shoppingCarImg'", ImageView.class);
    view2131624220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next four views are click targets only; the activity has no field for them, so the only
    // references to them are this object's fields.
    view = Utils.findRequiredView(source, R.id.search_img, "method 'onClick'");
    view2131624208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classical_rela, "method 'onClick'");
    view2131624213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zero_two_book_rela, "method 'onClick'");
    view2131624216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_six_book_rela, "method 'onClick'");
    view2131624218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_book_rela, "method 'onClick'");
    view2131624210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureBookActivity target = this.target;
    // The target is read, checked and cleared before any other work, so a second call fails at
    // once instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.titleText = null;
    target.adImg = null;
    target.quickBookImg = null;
    target.buyBorrowCardImg = null;
    target.categoryGridview = null;
    target.bookRecycleView = null;
    target.classicalGridView = null;
    target.zeroTwoGridView = null;
    target.threeSixGridView = null;
    target.shoppingCarImg = null;

    // Each listener is removed before its view is dropped, releasing the anonymous listeners,
    // which all hold the activity.
    view2131624207.setOnClickListener(null);
    view2131624207 = null;
    view2131624212.setOnClickListener(null);
    view2131624212 = null;
    view2131624215.setOnClickListener(null);
    view2131624215 = null;
    view2131624220.setOnClickListener(null);
    view2131624220 = null;
    view2131624208.setOnClickListener(null);
    view2131624208 = null;
    view2131624213.setOnClickListener(null);
    view2131624213 = null;
    view2131624216.setOnClickListener(null);
    view2131624216 = null;
    view2131624218.setOnClickListener(null);
    view2131624218 = null;
    view2131624210.setOnClickListener(null);
    view2131624210 = null;
  }
}
