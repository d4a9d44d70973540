/*
 * Finds each of the five views the fragment marks with BindView in the inflated source view and
 * assigns it to the matching field, then nulls those fields on unbind. Fields are package-private
 * in the fragment, so this class in the same package can write them directly.
 */
package com.obdania.renttoy.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class CategoryClassifyFragment_ViewBinding implements Unbinder {
  private CategoryClassifyFragment target;

  @UiThread
  public CategoryClassifyFragment_ViewBinding(CategoryClassifyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the quoted field name appears in that message.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.rentToyRbtn = Utils.findRequiredViewAsType(source, R.id.rent_toy_rbtn, "field 'rentToyRbtn'", RadioButton.class);
    target.buyToyRbtn = Utils.findRequiredViewAsType(source, R.id.buy_toy_rbtn, "field 'buyToyRbtn'", RadioButton.class);
    target.categoryRadiogroup = Utils.findRequiredViewAsType(source, R.id.category_radiogroup, "field 'categoryRadiogroup'", RadioGroup.class);
    target.categoryViewpager = Utils.findRequiredViewAsType(source, R.id.category_viewpager, "field 'categoryViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryClassifyFragment target = this.target;
    // The target reference is cleared before the fields, so a second unbind throws, and callers
    // must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.rentToyRbtn = null;
    target.buyToyRbtn = null;
    target.categoryRadiogroup = null;
    target.categoryViewpager = null;
  }
}
