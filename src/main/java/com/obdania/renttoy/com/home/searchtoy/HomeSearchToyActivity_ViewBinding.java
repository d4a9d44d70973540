/*
 * Binds the views of a HomeSearchToyActivity layout into the activity's fields and routes clicks
 * on seven views to the activity's onClick, then undoes all of it in unbind. The constructor looks
 * up each view by resource id under a root view and casts it to the field's type. It also keeps
 * its own reference to every clickable view so unbind can later detach their listeners. unbind may
 * run once; afterwards the activity's bound fields are null and the views no longer point back to
 * the activity.
 */
package com.obdania.renttoy.com.home.searchtoy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.views.HeaderFooterGridView;

public class HomeSearchToyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private HomeSearchToyActivity target;

  /**
   * Each of these seven View fields exists only so unbind can remove the listener set in the
   * constructor; six of them have no matching field on the activity.
   */
  private View titleRightOperaImgView;

  private View backImgView;

  private View toySearchTextView;

  private View yearsLineView;

  private View sizeLineView;

  private View categoryLineView;

  private View brandLineView;

  @UiThread
  public HomeSearchToyActivity_ViewBinding(HomeSearchToyActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window; the
    // activity's content view must already be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread, and source must contain every id looked up below.
   */
  @UiThread
  public HomeSearchToyActivity_ViewBinding(final HomeSearchToyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent or the view has another type, so a layout change that drops any of these ids
    // breaks binding as soon as it runs.
    target.searchTextEdit = Utils.findRequiredViewAsType(source, R.id.search_text_edit, "field 'searchTextEdit'", EditText.class);
    target.titleNormalLine = Utils.findRequiredViewAsType(source, R.id.title_normal_line, "field 'titleNormalLine'", LinearLayout.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    // This view is both a field and a click target, so it is fetched untyped first, then cast for
    // the field, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.title_right_opera_img, "field 'searchNormalImg' and method 'onClick'");
    target.searchNormalImg = Utils.castView(view, R.id.title_right_opera_img, "field 'searchNormalImg'", ImageView.class);
    titleRightOperaImgView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the main thread has
    // finished with the pending one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners forward to the same target.onClick, which must tell the views apart
        // by their id.
        target.onClick(v);
      }
    });
    target.searchLine = Utils.findRequiredViewAsType(source, R.id.title_search_line, "field 'searchLine'", LinearLayout.class);
    target.conditionLine = Utils.findRequiredViewAsType(source, R.id.condition_line, "field 'conditionLine'", LinearLayout.class);
    target.yearText = Utils.findRequiredViewAsType(source, R.id.years_text, "field 'yearText'", TextView.class);
    target.sizeText = Utils.findRequiredViewAsType(source, R.id.size_text, "field 'sizeText'", TextView.class);
    target.brandText = Utils.findRequiredViewAsType(source, R.id.brand_text, "field 'brandText'", TextView.class);
    target.categoryText = Utils.findRequiredViewAsType(source, R.id.category_text, "field 'categoryText'", TextView.class);
    target.yearsArrowImg = Utils.findRequiredViewAsType(source, R.id.years_arrow_img, "field 'yearsArrowImg'", ImageView.class);
    target.sizeArrowImg = Utils.findRequiredViewAsType(source, R.id.size_arrow_img, "field 'sizeArrowImg'", ImageView.class);
    target.brandArrowImg = Utils.findRequiredViewAsType(source, R.id.brand_arrow_img, "field 'brandArrowImg'", ImageView.class);
    target.categoryArrowImg = Utils.findRequiredViewAsType(source, R.id.category_arrow_img, "field 'categoryArrowImg'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_refreshlayou, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.searchGridView = Utils.findRequiredViewAsType(source, R.id.search_gridview, "field 'searchGridView'", HeaderFooterGridView.class);
    target.ptrRela = Utils.findRequiredViewAsType(source, R.id.ptr_rela, "field 'ptrRela'", RelativeLayout.class);
    target.conditionRela = Utils.findRequiredViewAsType(source, R.id.condition_rela, "field 'conditionRela'", RelativeLayout.class);
    // back_img, toy_search_text and the four condition rows have no activity field; only their
    // click listener is set.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toy_search_text, "method 'onClick'");
    toySearchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.years_line, "method 'onClick'");
    yearsLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.size_line, "method 'onClick'");
    sizeLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_line, "method 'onClick'");
    categoryLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_line, "method 'onClick'");
    brandLineView = view;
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
    HomeSearchToyActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the guard above trips for any later call.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind; activity code that
    // reads them after this point sees null.
    target.searchTextEdit = null;
    target.titleNormalLine = null;
    target.titleNameText = null;
    target.searchNormalImg = null;
    target.searchLine = null;
    target.conditionLine = null;
    target.yearText = null;
    target.sizeText = null;
    target.brandText = null;
    target.categoryText = null;
    target.yearsArrowImg = null;
    target.sizeArrowImg = null;
    target.brandArrowImg = null;
    target.categoryArrowImg = null;
    target.mRefreshLayout = null;
    target.searchGridView = null;
    target.ptrRela = null;
    target.conditionRela = null;

    // Removing the listeners releases the anonymous listener objects, each of which holds the
    // activity through its captured target.
    titleRightOperaImgView.setOnClickListener(null);
    titleRightOperaImgView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    toySearchTextView.setOnClickListener(null);
    toySearchTextView = null;
    yearsLineView.setOnClickListener(null);
    yearsLineView = null;
    sizeLineView.setOnClickListener(null);
    sizeLineView = null;
    categoryLineView.setOnClickListener(null);
    categoryLineView = null;
    brandLineView.setOnClickListener(null);
    brandLineView = null;
  }
}
