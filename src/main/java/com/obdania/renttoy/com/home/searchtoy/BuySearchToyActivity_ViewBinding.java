package com.obdania.renttoy.com.home.searchtoy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

/**
 * Binds the views of BuySearchToyActivity and sends the clicks of its @OnClick ids to onClick.
 */
public class BuySearchToyActivity_ViewBinding implements Unbinder {
  private static final int[] CLICK_IDS = {R.id.back_img, R.id.toy_search_text, R.id.all_toy_text};

  private BuySearchToyActivity target;

  private View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public BuySearchToyActivity_ViewBinding(final BuySearchToyActivity target, View source) {
    this.target = target;

    target.searchTextEdit = Utils.findRequiredViewAsType(source, R.id.search_text_edit, "field 'searchTextEdit'", EditText.class);
    target.toyCategoryGridView = Utils.findRequiredViewAsType(source, R.id.toy_type_gridview, "field 'toyCategoryGridView'", GridView.class);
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
    BuySearchToyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTextEdit = null;
    target.toyCategoryGridView = null;

    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
