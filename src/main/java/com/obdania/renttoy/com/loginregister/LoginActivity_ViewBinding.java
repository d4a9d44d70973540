/*
 * Binds the login screen. The username and password edit texts are stored on the activity, while
 * the login, register and forgot-password views only get debounced click listeners that all call
 * the activity's onClick. unbind nulls both fields, detaches the three listeners and throws if
 * called twice.
 */
package com.obdania.renttoy.com.loginregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The three click views are kept here only for unbind; the activity reaches them through the
   * View passed to onClick.
   */
  private View loginBtn;

  private View registerText;

  private View forgetPwdText;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginUsernameEdit = Utils.findRequiredViewAsType(source, R.id.login_username_edit, "field 'loginUsernameEdit'", EditText.class);
    target.loginUserpwdEdit = Utils.findRequiredViewAsType(source, R.id.login_userpwd_edit, "field 'loginUserpwdEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    loginBtn = view;
    // Each listener captures the final target, which is why unbind must remove the listener rather
    // than only null target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_text, "method 'onClick'");
    registerText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_text, "method 'onClick'");
    forgetPwdText = view;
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
    LoginActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginUsernameEdit = null;
    target.loginUserpwdEdit = null;

    loginBtn.setOnClickListener(null);
    loginBtn = null;
    registerText.setOnClickListener(null);
    registerText = null;
    forgetPwdText.setOnClickListener(null);
    forgetPwdText = null;
  }
}
