/*
 * Binds the shopping-car activity's views to its fields by looking each one up under a source
 * view, forwards debounced clicks on the pay text to the activity's onClick, and undoes all of
 * this in unbind. The binding keeps the target and the pay view so that unbind can clear both.
 * Unbind may run only once; a second call throws.
 */
package com.obdania.renttoy.com.home.picturebook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class ShoppingCarActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null value is how a repeated unbind is detected.
   */
  private ShoppingCarActivity target;

  private View carPayView;

  @UiThread
  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
    this.target = target;

    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.common_listview, "field 'listView'", ListView.class);
    target.serviceFeeText = Utils.findRequiredViewAsType(source, R.id.car_service_fee_text, "field 'serviceFeeText'", TextView.class);
    View view;
    // The pay text is fetched once as a plain View so that one reference can be cast into the
    // field, kept for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.car_pay_text, "field 'carPayText' and method 'onClick'");
    target.carPayText = Utils.castView(view, R.id.car_pay_text, "field 'carPayText'", TextView.class);
    carPayView = view;
    // The debouncing listener keeps a rapid double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.newRela = Utils.findRequiredViewAsType(source, R.id.new_rela, "field 'newRela'", RelativeLayout.class);
    target.noDataImg = Utils.findRequiredViewAsType(source, R.id.no_data_img, "field 'noDataImg'", ImageView.class);
    target.settleFeeLine = Utils.findRequiredViewAsType(source, R.id.settle_fee_line, "field 'settleFeeLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarActivity target = this.target;
    // The target reference is the only state that marks the bindings as live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.listView = null;
    target.serviceFeeText = null;
    target.carPayText = null;
    target.newRela = null;
    target.noDataImg = null;
    target.settleFeeLine = null;

    // Dropping the listener stops the view from keeping the activity reachable through the
    // anonymous class.
    carPayView.setOnClickListener(null);
    carPayView = null;
  }
}
