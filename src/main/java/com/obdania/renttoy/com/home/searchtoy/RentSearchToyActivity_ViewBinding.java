package com.obdania.renttoy.com.home.searchtoy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

/**
 * Binds the views of RentSearchToyActivity and sends the clicks of its @OnClick ids to onClick.
 */
public class RentSearchToyActivity_ViewBinding implements Unbinder {
  private static final int[] CLICK_IDS = {R.id.back_img, R.id.toy_search_text, R.id.all_toy_text,
      R.id.girl_img, R.id.boy_img, R.id.age_one_text, R.id.age_three_text, R.id.age_two_text,
      R.id.age_four_text};

  private RentSearchToyActivity target;

  private View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public RentSearchToyActivity_ViewBinding(final RentSearchToyActivity target, View source) {
    this.target = target;

    target.searchTextEdit = Utils.findRequiredViewAsType(source, R.id.search_text_edit, "field 'searchTextEdit'", EditText.class);
    target.toyCategoryGridView = Utils.findRequiredViewAsType(source, R.id.toy_type_gridview, "field 'toyCategoryGridView'", GridView.class);
    target.toyBrandGridView = Utils.findRequiredViewAsType(source, R.id.toy_brand_gridview, "field 'toyBrandGridView'", GridView.class);
    target.ageOneText = Utils.findRequiredViewAsType(source, R.id.age_one_text, "field 'ageOneText'", TextView.class);
    target.ageThreeText = Utils.findRequiredViewAsType(source, R.id.age_three_text, "field 'ageThreeText'", TextView.class);
    target.ageTwoText = Utils.findRequiredViewAsType(source, R.id.age_two_text, "field 'ageTwoText'", TextView.class);
    target.ageFourText = Utils.findRequiredViewAsType(source, R.id.age_four_text, "field 'ageFourText'", TextView.class);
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
    RentSearchToyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTextEdit = null;
    target.toyCategoryGridView = null;
    target.toyBrandGridView = null;
    target.ageOneText = null;
    target.ageThreeText = null;
    target.ageTwoText = null;
    target.ageFourText = null;

    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
