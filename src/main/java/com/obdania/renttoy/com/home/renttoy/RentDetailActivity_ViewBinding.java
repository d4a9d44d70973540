/*
 * Connects the view fields of RentDetailActivity to views in its window and sends clicks on six of
 * those views to the activity's onClick. The two-argument constructor looks up each id under
 * source, casts it to the field's type and writes it straight into the target's field. It also
 * keeps its own reference to each clickable view so that unbind can detach the listeners later.
 * Construction must run on the UI thread after the content view exists, since any missing id or
 * wrong view class makes a lookup throw. unbind may run only once, and it nulls both the target's
 * fields and the listeners.
 */
package com.obdania.renttoy.com.home.renttoy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class RentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the bindings were already
   * released.
   */
  private RentDetailActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the other five View fields below
   * serve the same purpose for their views.
   */
  private View viewBuyMemberText;

  private View viewCouponLine;

  private View viewAddressRela;

  private View viewRentTypeLine;

  private View viewRentAgreementText;

  private View viewConfirmPayText;

  @UiThread
  public RentDetailActivity_ViewBinding(RentDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentDetailActivity_ViewBinding(final RentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // absent under source or the view is not of the requested class.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.acceptPersonNameText = Utils.findRequiredViewAsType(source, R.id.accept_person_text, "field 'acceptPersonNameText'", TextView.class);
    target.telephoneEdit = Utils.findRequiredViewAsType(source, R.id.telephone_edit, "field 'telephoneEdit'", EditText.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    target.toyPicImg = Utils.findRequiredViewAsType(source, R.id.toy_pic_img, "field 'toyPicImg'", ImageView.class);
    target.toyNameText = Utils.findRequiredViewAsType(source, R.id.toy_name_text, "field 'toyNameText'", TextView.class);
    target.depositMoneyText = Utils.findRequiredViewAsType(source, R.id.deposit_money_text, "field 'depositMoneyText'", TextView.class);
    target.rentMemberMoneyText = Utils.findRequiredViewAsType(source, R.id.rent_money_member_price_text, "field 'rentMemberMoneyText'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast for the field,
    // so the field, the unbind reference and the listener all share the same View.
    view = Utils.findRequiredView(source, R.id.to_buy_member_text, "field 'buyMemberText' and method 'onClick'");
    target.buyMemberText = Utils.castView(view, R.id.to_buy_member_text, "field 'buyMemberText'", TextView.class);
    viewBuyMemberText = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not run onClick twice; doClick passes the clicked view
    // on to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rent_type_text is bound as a plain TextView field; only rent_type_line, further down,
    // receives clicks.
    target.rentTypeMoneyText = Utils.findRequiredViewAsType(source, R.id.rent_type_text, "field 'rentTypeMoneyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cash_coupon_line, "field 'couponLine' and method 'onClick'");
    target.couponLine = Utils.castView(view, R.id.cash_coupon_line, "field 'couponLine'", LinearLayout.class);
    viewCouponLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.distributionVoucherLine = Utils.findRequiredViewAsType(source, R.id.distribution_voucher_line, "field 'distributionVoucherLine'", LinearLayout.class);
    target.couponNameText = Utils.findRequiredViewAsType(source, R.id.cash_coupon_name_text, "field 'couponNameText'", TextView.class);
    target.distributionNumText = Utils.findRequiredViewAsType(source, R.id.distribution_coupon_num_text, "field 'distributionNumText'", TextView.class);
    target.azMoneyText = Utils.findRequiredViewAsType(source, R.id.azmoney_text, "field 'azMoneyText'", TextView.class);
    target.azMoneySwitch = Utils.findRequiredViewAsType(source, R.id.azMoney_switch, "field 'azMoneySwitch'", Switch.class);
    target.walletMoneyText = Utils.findRequiredViewAsType(source, R.id.left_money_text, "field 'walletMoneyText'", TextView.class);
    target.walletMoneySwitch = Utils.findRequiredViewAsType(source, R.id.left_money_switch, "field 'walletMoneySwitch'", Switch.class);
    target.rentFeeDetailRela = Utils.findRequiredViewAsType(source, R.id.rent_fee_detail_rela, "field 'rentFeeDetailRela'", RelativeLayout.class);
    target.rentMoneyDescText = Utils.findRequiredViewAsType(source, R.id.rentmoney_desc_text, "field 'rentMoneyDescText'", TextView.class);
    target.rentMoneyText = Utils.findRequiredViewAsType(source, R.id.rent_money_text, "field 'rentMoneyText'", TextView.class);
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.remark_edit, "field 'remarkEdit'", EditText.class);
    target.detailDepositMoneyText = Utils.findRequiredViewAsType(source, R.id.detail_deposit_money_text, "field 'detailDepositMoneyText'", TextView.class);
    target.voucherMoneyText = Utils.findRequiredViewAsType(source, R.id.voucher_money_text, "field 'voucherMoneyText'", TextView.class);
    target.deliverPriceText = Utils.findRequiredViewAsType(source, R.id.deliver_price_text, "field 'deliverPriceText'", TextView.class);
    target.totalMoneyText = Utils.findRequiredViewAsType(source, R.id.total_money_text, "field 'totalMoneyText'", TextView.class);
    target.rentAgreeLine = Utils.findRequiredViewAsType(source, R.id.rent_agreement_line, "field 'rentAgreeLine'", LinearLayout.class);
    target.rentCheckbox = Utils.findRequiredViewAsType(source, R.id.rent_agree_checkbox, "field 'rentCheckbox'", CheckBox.class);
    target.leftPayMoneyText = Utils.findRequiredViewAsType(source, R.id.left_paymoney_text, "field 'leftPayMoneyText'", TextView.class);
    // address_rela, rent_type_line, rent_agreement_text and confirm_pay_text get no field on the
    // target, only a click listener, so no cast is done.
    view = Utils.findRequiredView(source, R.id.address_rela, "method 'onClick'");
    viewAddressRela = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rent_type_line, "method 'onClick'");
    viewRentTypeLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rent_agreement_text, "method 'onClick'");
    viewRentAgreementText = view;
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
    RentDetailActivity target = this.target;
    // A second call throws instead of doing nothing, so a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later call hits the state check even if a step below
    // fails.
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds views through them.
    target.titleNameText = null;
    target.acceptPersonNameText = null;
    target.telephoneEdit = null;
    target.addressText = null;
    target.toyPicImg = null;
    target.toyNameText = null;
    target.depositMoneyText = null;
    target.rentMemberMoneyText = null;
    target.buyMemberText = null;
    target.rentTypeMoneyText = null;
    target.couponLine = null;
    target.distributionVoucherLine = null;
    target.couponNameText = null;
    target.distributionNumText = null;
    target.azMoneyText = null;
    target.azMoneySwitch = null;
    target.walletMoneyText = null;
    target.walletMoneySwitch = null;
    target.rentFeeDetailRela = null;
    target.rentMoneyDescText = null;
    target.rentMoneyText = null;
    target.remarkEdit = null;
    target.detailDepositMoneyText = null;
    target.voucherMoneyText = null;
    target.deliverPriceText = null;
    target.totalMoneyText = null;
    target.rentAgreeLine = null;
    target.rentCheckbox = null;
    target.leftPayMoneyText = null;

    // Each anonymous listener captures target, so removing it drops that reference from the view.
    // These fields cannot be null here, because the constructor would have thrown before
    // finishing.
    viewBuyMemberText.setOnClickListener(null);
    viewBuyMemberText = null;
    viewCouponLine.setOnClickListener(null);
    viewCouponLine = null;
    viewAddressRela.setOnClickListener(null);
    viewAddressRela = null;
    viewRentTypeLine.setOnClickListener(null);
    viewRentTypeLine = null;
    viewRentAgreementText.setOnClickListener(null);
    viewRentAgreementText = null;
    viewConfirmPayText.setOnClickListener(null);
    viewConfirmPayText = null;
  }
}
