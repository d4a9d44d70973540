/*
 * Wires ModifyPayPwdActivity's annotated fields to its layout views and sends clicks on the
 * get-code text and the confirm button to the activity's onClick. The constructor resolves each
 * required view and keeps the two clickable ones in fields. unbind detaches their listeners and
 * nulls every field, and it may run only once.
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

public class ModifyPayPwdActivity_ViewBinding implements Unbinder {
  private ModifyPayPwdActivity target;

  private View view2131624130;

  private View view2131624134;

  @UiThread
  public ModifyPayPwdActivity_ViewBinding(ModifyPayPwdActivity target) {
    // The decor view is the lookup root, so the activity must set its content view first, as
    // initView does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPayPwdActivity_ViewBinding(final ModifyPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleText'", TextView.class);
    target.telephoneEdit = Utils.findRequiredViewAsType(source, R.id.telephone_edit, "field 'telephoneEdit'", EditText.class);
    // The get-code view is both a field and a click target, so it is found once, cast, and
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.getcode_text, "field 'mGetCodeText' and method 'onClick'");
    target.mGetCodeText = Utils.castView(view, R.id.getcode_text, "field 'mGetCodeText'", TextView.class);
    view2131624130 = view;
    // The debouncing listener drops rapid repeat taps, so one tap starts a single registration
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.verifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.verify_code_edit, "field 'verifyCodeEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'passwordEdit'", EditText.class);
    // The confirm button has no field, only a click listener kept for unbind.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    view2131624134 = view;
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
    ModifyPayPwdActivity target = this.target;
    // Calling unbind a second time fails fast, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.telephoneEdit = null;
    target.mGetCodeText = null;
    target.verifyCodeEdit = null;
    target.passwordEdit = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // destroyed activity.
    view2131624130.setOnClickListener(null);
    view2131624130 = null;
    view2131624134.setOnClickListener(null);
    view2131624134 = null;
  }
}
