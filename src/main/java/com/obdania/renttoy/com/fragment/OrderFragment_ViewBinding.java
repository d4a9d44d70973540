/*
 * Binds the OrderFragment's four radio buttons, its radio group, ViewPager and title text to the
 * views found in the fragment's inflated layout, and clears them on unbind. The lookups use Butter
 * Knife's required-view helper, so a missing id or wrong view class fails when binding. unbind
 * nulls its target first, so a second call throws instead of clearing twice.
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

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are assigned. Null after unbind, and that null marks the bindings as
   * already cleared.
   */
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // The field name in quotes appears in the error raised when this id is not in the layout.
    target.rentOrderRbtn = Utils.findRequiredViewAsType(source, R.id.rent_order_rbtn, "field 'rentOrderRbtn'", RadioButton.class);
    target.buyOrderRbtn = Utils.findRequiredViewAsType(source, R.id.buy_order_rbtn, "field 'buyOrderRbtn'", RadioButton.class);
    target.sellOrderRbtn = Utils.findRequiredViewAsType(source, R.id.sell_order_rbtn, "field 'sellOrderRbtn'", RadioButton.class);
    target.yearCardRbtn = Utils.findRequiredViewAsType(source, R.id.year_card_rbtn, "field 'yearCardRbtn'", RadioButton.class);
    target.orderRadiogroup = Utils.findRequiredViewAsType(source, R.id.order_radiogroup, "field 'orderRadiogroup'", RadioGroup.class);
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", ViewPager.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // Throws on any unbind after the first; each binding supports exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the destroyed view tree be released while the
    // fragment instance lives on.
    target.rentOrderRbtn = null;
    target.buyOrderRbtn = null;
    target.sellOrderRbtn = null;
    target.yearCardRbtn = null;
    target.orderRadiogroup = null;
    target.orderViewpager = null;
    target.titleText = null;
  }
}
