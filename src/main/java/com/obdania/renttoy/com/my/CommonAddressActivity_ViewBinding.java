/*
 * Connects CommonAddressActivity's annotated fields to views in its layout and routes clicks on
 * the save text and the city row to its onClick. The constructor looks up each required view and
 * assigns it to the activity. It keeps the two clickable views in fields so unbind can later
 * detach their listeners and clear every reference.
 */
package com.obdania.renttoy.com.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class CommonAddressActivity_ViewBinding implements Unbinder {
  private CommonAddressActivity target;

  private View view2131624120;

  private View view2131624625;

  @UiThread
  public CommonAddressActivity_ViewBinding(CommonAddressActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonAddressActivity_ViewBinding(final CommonAddressActivity target, View source) {
    this.target = target;

    View view;
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.title_right_opera_text, "field 'titleRightOperaText' and method 'onClick'");
    target.titleRightOperaText = Utils.castView(view, R.id.title_right_opera_text, "field 'titleRightOperaText'", TextView.class);
    view2131624625 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on save does not trigger
    // commitInfo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'cityText'", TextView.class);
    target.streetEdit = Utils.findRequiredViewAsType(source, R.id.street_edit, "field 'streetEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.city_line, "method 'onClick'");
    view2131624120 = view;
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
    CommonAddressActivity target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.titleRightOperaText = null;
    target.cityText = null;
    target.streetEdit = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131624625.setOnClickListener(null);
    view2131624625 = null;
    view2131624120.setOnClickListener(null);
    view2131624120 = null;
  }
}
