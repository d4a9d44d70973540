/*
 * Binds the password-recovery screen: the title, phone, code and password fields are stored on the
 * activity, and the code and confirm views send clicks to its onClick. The get-code view is both a
 * field and a click source, so it is found once, cast, and then wired. unbind clears the fields
 * and listeners and works only once.
 */
package com.obdania.renttoy.com.loginregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  private View getCodeText;

  private View confirmBtn;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleText'", TextView.class);
    target.telephoneEdit = Utils.findRequiredViewAsType(source, R.id.telephone_edit, "field 'telephoneEdit'", EditText.class);
    // The description names both uses, so a missing getcode_text reports the field and the method
    // together in the thrown message.
    view = Utils.findRequiredView(source, R.id.getcode_text, "field 'mGetCodeText' and method 'onClick'");
    // castView fails if the view is not a TextView, before any listener is set.
    target.mGetCodeText = Utils.castView(view, R.id.getcode_text, "field 'mGetCodeText'", TextView.class);
    // Stored as a plain View so unbind can still detach the listener after target.mGetCodeText is
    // nulled.
    getCodeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.verifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.verify_code_edit, "field 'verifyCodeEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'passwordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    confirmBtn = view;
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
    FindPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.telephoneEdit = null;
    target.mGetCodeText = null;
    target.verifyCodeEdit = null;
    target.passwordEdit = null;

    // This is the same view as mGetCodeText; it is reached through the local reference because the
    // activity field is already cleared.
    getCodeText.setOnClickListener(null);
    getCodeText = null;
    confirmBtn.setOnClickListener(null);
    confirmBtn = null;
  }
}
