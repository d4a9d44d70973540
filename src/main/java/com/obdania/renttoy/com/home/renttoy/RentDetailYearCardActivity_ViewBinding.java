/*
 * Connects the view fields of RentDetailYearCardActivity to views in its window and routes clicks
 * on four views to the activity's onClick. The two-argument constructor finds each id under
 * source, casts it to the field's type and stores it on the target, keeping its own reference to
 * each clickable view for unbind. A missing id or wrong view class makes construction throw.
 * unbind runs once, nulling the target's seventeen fields and removing the four listeners.
 */
package com.obdania.renttoy.com.home.renttoy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class RentDetailYearCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already released, and a further unbind then
   * throws.
   */
  private RentDetailYearCardActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the other three View fields below do the
   * same for their views.
   */
  private View viewYearCardLine;

  private View viewRentAgreementText;

  private View viewAddressRela;

  private View viewConfirmPayText;

  @UiThread
  public RentDetailYearCardActivity_ViewBinding(RentDetailYearCardActivity target) {
    // Searches from the window's decor view, so the whole content layout can be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentDetailYearCardActivity_ViewBinding(final RentDetailYearCardActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is missing
    // under source or the view has another class.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.acceptPersonNameText = Utils.findRequiredViewAsType(source, R.id.accept_person_text, "field 'acceptPersonNameText'", TextView.class);
    target.telephoneEdit = Utils.findRequiredViewAsType(source, R.id.telephone_edit, "field 'telephoneEdit'", EditText.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    target.toyPicImg = Utils.findRequiredViewAsType(source, R.id.toy_pic_img, "field 'toyPicImg'", ImageView.class);
    target.toyNameText = Utils.findRequiredViewAsType(source, R.id.toy_name_text, "field 'toyNameText'", TextView.class);
    // rent_type_line is bound as a field only, with no click listener, which matches the activity
    // hiding that row.
    target.rentTypeLine = Utils.findRequiredViewAsType(source, R.id.rent_type_line, "field 'rentTypeLine'", LinearLayout.class);
    // year_card_line is looked up once and used for the field, for the unbind reference and for
    // the listener.
    view = Utils.findRequiredView(source, R.id.year_card_line, "field 'yearCardLine' and method 'onClick'");
    target.yearCardLine = Utils.castView(view, R.id.year_card_line, "field 'yearCardLine'", LinearLayout.class);
    viewYearCardLine = view;
    // Ignores a repeated click while an earlier one is still being handled, then passes the view
    // on to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.yearCardNameText = Utils.findRequiredViewAsType(source, R.id.year_card_name_text, "field 'yearCardNameText'", TextView.class);
    target.depositLine = Utils.findRequiredViewAsType(source, R.id.deposit_money_line, "field 'depositLine'", LinearLayout.class);
    target.aizuMoneyLine = Utils.findRequiredViewAsType(source, R.id.aizu_money_line, "field 'aizuMoneyLine'", LinearLayout.class);
    target.walletMoneyLine = Utils.findRequiredViewAsType(source, R.id.wallet_money_line, "field 'walletMoneyLine'", LinearLayout.class);
    target.memberPriceLine = Utils.findRequiredViewAsType(source, R.id.member_price_line, "field 'memberPriceLine'", LinearLayout.class);
    target.leftPayMoneyText = Utils.findRequiredViewAsType(source, R.id.left_paymoney_text, "field 'leftPayMoneyText'", TextView.class);
    target.rentAgreeLine = Utils.findRequiredViewAsType(source, R.id.rent_agreement_line, "field 'rentAgreeLine'", LinearLayout.class);
    target.rentCheckbox = Utils.findRequiredViewAsType(source, R.id.rent_agree_checkbox, "field 'rentCheckbox'", CheckBox.class);
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.remark_edit, "field 'remarkEdit'", EditText.class);
    // These three views get only a click listener and no field, so they are not cast.
    view = Utils.findRequiredView(source, R.id.rent_agreement_text, "method 'onClick'");
    viewRentAgreementText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_rela, "method 'onClick'");
    viewAddressRela = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_pay_text, "method 'onClick'");
    viewConfirmPayText = view;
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
    RentDetailYearCardActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity stops holding those views.
    target.titleNameText = null;
    target.acceptPersonNameText = null;
    target.telephoneEdit = null;
    target.addressText = null;
    target.toyPicImg = null;
    target.toyNameText = null;
    target.rentTypeLine = null;
    target.yearCardLine = null;
    target.yearCardNameText = null;
    target.depositLine = null;
    target.aizuMoneyLine = null;
    target.walletMoneyLine = null;
    target.memberPriceLine = null;
    target.leftPayMoneyText = null;
    target.rentAgreeLine = null;
    target.rentCheckbox = null;
    target.remarkEdit = null;

    // Each listener captures target, so removing it releases that reference. These fields are
    // non-null here, since the constructor would otherwise have thrown.
    viewYearCardLine.setOnClickListener(null);
    viewYearCardLine = null;
    viewRentAgreementText.setOnClickListener(null);
    viewRentAgreementText = null;
    viewAddressRela.setOnClickListener(null);
    viewAddressRela = null;
    viewConfirmPayText.setOnClickListener(null);
    viewConfirmPayText = null;
  }
}
