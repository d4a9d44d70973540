/*
 * Binds the registration screen. Four edit texts, a checkbox and the get-code text are stored on
 * the activity, and four views, including the get-code text, send clicks to the activity's single
 * onClick. Lookups run in order, and any missing or mistyped id throws from the constructor,
 * leaving only the earlier fields set. unbind nulls the six fields, then detaches the four
 * listeners, and refuses a second call.
 */
package com.obdania.renttoy.com.loginregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Same view as target.getCodeText, held here as a View so its listener can be removed after the
   * activity field is cleared.
   */
  private View getCodeText;

  private View loginNowText;

  private View registerBtn;

  private View userAgreementText;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.registerUsernameEdit = Utils.findRequiredViewAsType(source, R.id.register_username_edit, "field 'registerUsernameEdit'", EditText.class);
    target.verifycodeEdit = Utils.findRequiredViewAsType(source, R.id.verifycode_edit, "field 'verifycodeEdit'", EditText.class);
    target.registerUserpwdEdit = Utils.findRequiredViewAsType(source, R.id.register_userpwd_edit, "field 'registerUserpwdEdit'", EditText.class);
    // invitecode_edit is required like the others; a layout without it makes the constructor
    // throw.
    target.invitecodeEdit = Utils.findRequiredViewAsType(source, R.id.invitecode_edit, "field 'invitecodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getcode_text, "field 'getCodeText' and method 'onClick'");
    // The view is found once and then cast, so the field and the listener refer to one object.
    target.getCodeText = Utils.castView(view, R.id.getcode_text, "field 'getCodeText'", TextView.class);
    getCodeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The agreement checkbox is stored for the activity to read; it gets no listener here.
    target.registerCheckbox = Utils.findRequiredViewAsType(source, R.id.register_agree_checkbox, "field 'registerCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_now_text, "method 'onClick'");
    loginNowText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'onClick'");
    registerBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // All four click views call the same onClick, so the activity picks the action by v.getId().
    view = Utils.findRequiredView(source, R.id.user_agreement_text, "method 'onClick'");
    userAgreementText = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerUsernameEdit = null;
    target.verifycodeEdit = null;
    target.registerUserpwdEdit = null;
    target.invitecodeEdit = null;
    // Only the activity's reference is cleared here; the listener on the same view is removed
    // below through the local field.
    target.getCodeText = null;
    target.registerCheckbox = null;

    getCodeText.setOnClickListener(null);
    getCodeText = null;
    loginNowText.setOnClickListener(null);
    loginNowText = null;
    registerBtn.setOnClickListener(null);
    registerBtn = null;
    userAgreementText.setOnClickListener(null);
    userAgreementText = null;
  }
}
