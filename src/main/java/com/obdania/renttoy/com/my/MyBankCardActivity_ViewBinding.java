/*
 * Connects MyBankCardActivity's bound fields to views in its layout and sends taps on the
 * title-bar save text to the activity's onClick. unbind reverses this: it clears every field and
 * removes the click listener.
 */
package com.obdania.renttoy.com.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  private View titleRightOperaView;

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set; initView
    // calls setContentView before binding for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type, so a layout change
    // shows up at bind time rather than as a later null.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_opera_text, "field 'titleRightOperaText' and method 'onClick'");
    target.titleRightOperaText = Utils.castView(view, R.id.title_right_opera_text, "field 'titleRightOperaText'", TextView.class);
    // Kept so unbind can detach the listener from this same view.
    titleRightOperaView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap on save does not
    // open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.cardUserNameEdit = Utils.findRequiredViewAsType(source, R.id.card_user_name_edit, "field 'cardUserNameEdit'", EditText.class);
    target.cardNumberEdit = Utils.findRequiredViewAsType(source, R.id.card_number_edit, "field 'cardNumberEdit'", EditText.class);
    target.belongBankText = Utils.findRequiredViewAsType(source, R.id.belong_bank_text, "field 'belongBankText'", TextView.class);
    target.belongBankLine = Utils.findRequiredViewAsType(source, R.id.belong_bank_line, "field 'belongBankLine'", LinearLayout.class);
    target.cardBelongAddressEdit = Utils.findRequiredViewAsType(source, R.id.card_belong_address_edit, "field 'cardBelongAddressEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCardActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.titleRightOperaText = null;
    target.cardUserNameEdit = null;
    target.cardNumberEdit = null;
    target.belongBankText = null;
    target.belongBankLine = null;
    target.cardBelongAddressEdit = null;

    // Removing the listener stops the view from keeping a reference to the finished activity.
    titleRightOperaView.setOnClickListener(null);
    titleRightOperaView = null;
  }
}
