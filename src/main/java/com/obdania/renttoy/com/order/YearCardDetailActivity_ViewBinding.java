/*
 * Binds YearCardDetailActivity's six view fields from its layout and forwards clicks on the title
 * bar's right text, its only clickable view, to the activity's onClick. The constructor fails if
 * any id is missing or has the wrong type. unbind clears the fields and the listener, and it may
 * run only once.
 */
package com.obdania.renttoy.com.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class YearCardDetailActivity_ViewBinding implements Unbinder {
  private YearCardDetailActivity target;

  private View rightTextClickView;

  @UiThread
  public YearCardDetailActivity_ViewBinding(YearCardDetailActivity target) {
    // Uses the decor view, so setContentView must already have run, as initView does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YearCardDetailActivity_ViewBinding(final YearCardDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    // The view is found once and used both for the field and for the listener, and it is kept in
    // rightTextClickView for unbind.
    view = Utils.findRequiredView(source, R.id.title_right_opera_text, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.title_right_opera_text, "field 'rightText'", TextView.class);
    rightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.leftCountText = Utils.findRequiredViewAsType(source, R.id.left_count_text, "field 'leftCountText'", TextView.class);
    target.depositText = Utils.findRequiredViewAsType(source, R.id.deposit_text, "field 'depositText'", TextView.class);
    target.expirationText = Utils.findRequiredViewAsType(source, R.id.expiration_text, "field 'expirationText'", TextView.class);
    target.curuseProductNameText = Utils.findRequiredViewAsType(source, R.id.curuse_product_name_text, "field 'curuseProductNameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YearCardDetailActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.rightText = null;
    target.leftCountText = null;
    target.depositText = null;
    target.expirationText = null;
    target.curuseProductNameText = null;

    // The listener is detached through the saved view because target.rightText is already null.
    rightTextClickView.setOnClickListener(null);
    rightTextClickView = null;
  }
}
