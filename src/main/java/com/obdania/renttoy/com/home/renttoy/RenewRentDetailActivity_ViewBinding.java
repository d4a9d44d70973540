/*
 * Binds views from an activity's layout to fields of RenewRentDetailActivity and routes clicks on
 * five of them to its single onClick method. The constructor looks up each required view by
 * resource id under a source view, casts it and stores it on the activity. It also keeps its own
 * reference to each clickable view so that unbind can later detach the listeners. unbind reverses
 * all of this and may run only once per binding.
 */
package com.obdania.renttoy.com.home.renttoy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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

public class RenewRentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that null to detect a
   * second call.
   */
  private RenewRentDetailActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the four View fields below serve
   * the same purpose.
   */
  private View buyMemberView;

  private View couponLineView;

  private View rentTypeLineView;

  private View rentAgreementView;

  private View confirmPayView;

  @UiThread
  public RenewRentDetailActivity_ViewBinding(RenewRentDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's window. This must run after the content view is set, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenewRentDetailActivity_ViewBinding(final RenewRentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class; the
    // quoted text names the field in that error.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.addressRela = Utils.findRequiredViewAsType(source, R.id.address_rela, "field 'addressRela'", RelativeLayout.class);
    target.depositMoneyLine = Utils.findRequiredViewAsType(source, R.id.deposit_money_line, "field 'depositMoneyLine'", LinearLayout.class);
    target.toyPicImg = Utils.findRequiredViewAsType(source, R.id.toy_pic_img, "field 'toyPicImg'", ImageView.class);
    target.toyNameText = Utils.findRequiredViewAsType(source, R.id.toy_name_text, "field 'toyNameText'", TextView.class);
    target.rentMemberMoneyText = Utils.findRequiredViewAsType(source, R.id.rent_money_member_price_text, "field 'rentMemberMoneyText'", TextView.class);
    // A clickable view is looked up once as a plain View and then cast into its field, so the same
    // instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.to_buy_member_text, "field 'buyMemberText' and method 'onClick'");
    target.buyMemberText = Utils.castView(view, R.id.to_buy_member_text, "field 'buyMemberText'", TextView.class);
    buyMemberView = view;
    // The debouncing listener ignores further debounced clicks until the main thread runs its next
    // posted task, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners pass the clicked view to the same onClick, so the activity must tell
        // them apart by view id.
        target.onClick(clicked);
      }
    });
    target.rentTypeMoneyText = Utils.findRequiredViewAsType(source, R.id.rent_type_text, "field 'rentTypeMoneyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cash_coupon_line, "field 'couponLine' and method 'onClick'");
    target.couponLine = Utils.castView(view, R.id.cash_coupon_line, "field 'couponLine'", LinearLayout.class);
    couponLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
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
    target.leftPayMoneyText = Utils.findRequiredViewAsType(source, R.id.left_paymoney_text, "field 'leftPayMoneyText'", TextView.class);
    // This row and the next two views have no field on the activity; only their click listeners
    // are bound.
    view = Utils.findRequiredView(source, R.id.rent_type_line, "method 'onClick'");
    rentTypeLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rent_agreement_text, "method 'onClick'");
    rentAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The pay button gets the same debounced handling, so a fast double tap does not call onClick
    // twice in a row.
    view = Utils.findRequiredView(source, R.id.confirm_pay_text, "method 'onClick'");
    confirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewRentDetailActivity target = this.target;
    // target is cleared before anything else, so a second call to unbind fails here instead of
    // dereferencing the nulled View fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views; any later code that reads
    // them will see null.
    target.titleNameText = null;
    target.addressRela = null;
    target.depositMoneyLine = null;
    target.toyPicImg = null;
    target.toyNameText = null;
    target.rentMemberMoneyText = null;
    target.buyMemberText = null;
    target.rentTypeMoneyText = null;
    target.couponLine = null;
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
    target.leftPayMoneyText = null;

    // Each listener holds a reference to the activity, so the listener is removed before the view
    // reference is dropped, and this binding ends up holding no views.
    buyMemberView.setOnClickListener(null);
    buyMemberView = null;
    couponLineView.setOnClickListener(null);
    couponLineView = null;
    rentTypeLineView.setOnClickListener(null);
    rentTypeLineView = null;
    rentAgreementView.setOnClickListener(null);
    rentAgreementView = null;
    confirmPayView.setOnClickListener(null);
    confirmPayView = null;
  }
}
