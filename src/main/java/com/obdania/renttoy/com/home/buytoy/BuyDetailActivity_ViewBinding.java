/*
 * Connects BuyDetailActivity's annotated fields to views in its layout and sends clicks on three
 * views to its onClick. The constructor looks up each view by id, casts it to the field's type and
 * assigns it. For the three clickable views it installs a debouncing listener and keeps the view
 * in a field, so unbind can detach the listener and clear every field afterward. unbind must be
 * called at most once.
 */
package com.obdania.renttoy.com.home.buytoy;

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

public class BuyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterward, which marks the binding as released.
   */
  private BuyDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view2131624071;

  private View view2131624065;

  private View view2131624598;

  @UiThread
  public BuyDetailActivity_ViewBinding(BuyDetailActivity target) {
    // Uses the activity window's decor view as the root, so any view in the set content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyDetailActivity_ViewBinding(final BuyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing or the
    // view has another type, so the layout and the field declarations must stay in step.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.acceptPersonNameText = Utils.findRequiredViewAsType(source, R.id.accept_person_text, "field 'acceptPersonNameText'", TextView.class);
    target.telephoneEdit = Utils.findRequiredViewAsType(source, R.id.telephone_edit, "field 'telephoneEdit'", EditText.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    target.toyPicImg = Utils.findRequiredViewAsType(source, R.id.toy_pic_img, "field 'toyPicImg'", ImageView.class);
    target.toyNameText = Utils.findRequiredViewAsType(source, R.id.toy_name_text, "field 'toyNameText'", TextView.class);
    target.productMoneyText = Utils.findRequiredViewAsType(source, R.id.product_money_text, "field 'productMoneyText'", TextView.class);
    target.productMemberMoneyText = Utils.findRequiredViewAsType(source, R.id.rent_money_member_price_text, "field 'productMemberMoneyText'", TextView.class);
    // This view is both a bound field and a click source, so it is looked up once and then cast,
    // with the description naming both uses.
    view = Utils.findRequiredView(source, R.id.to_buy_member_text, "field 'buyMemberText' and method 'onClick'");
    target.buyMemberText = Utils.castView(view, R.id.to_buy_member_text, "field 'buyMemberText'", TextView.class);
    view2131624071 = view;
    // The debouncing listener drops a repeated tap that arrives before the previous one has been
    // handled, which helps keep a double tap from firing onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.distributionVoucherLine = Utils.findRequiredViewAsType(source, R.id.distribution_voucher_line, "field 'distributionVoucherLine'", LinearLayout.class);
    target.distributionNumText = Utils.findRequiredViewAsType(source, R.id.distribution_coupon_num_text, "field 'distributionNumText'", TextView.class);
    target.azMoneyText = Utils.findRequiredViewAsType(source, R.id.azmoney_text, "field 'azMoneyText'", TextView.class);
    target.azMoneySwitch = Utils.findRequiredViewAsType(source, R.id.azMoney_switch, "field 'azMoneySwitch'", Switch.class);
    target.walletMoneyText = Utils.findRequiredViewAsType(source, R.id.left_money_text, "field 'walletMoneyText'", TextView.class);
    target.walletMoneySwitch = Utils.findRequiredViewAsType(source, R.id.left_money_switch, "field 'walletMoneySwitch'", Switch.class);
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.remark_edit, "field 'remarkEdit'", EditText.class);
    target.rentFeeDetailRela = Utils.findRequiredViewAsType(source, R.id.rent_fee_detail_rela, "field 'rentFeeDetailRela'", RelativeLayout.class);
    target.detailProductMoneyDescText = Utils.findRequiredViewAsType(source, R.id.rentmoney_desc_text, "field 'detailProductMoneyDescText'", TextView.class);
    target.detailProductMoneyText = Utils.findRequiredViewAsType(source, R.id.rent_money_text, "field 'detailProductMoneyText'", TextView.class);
    target.depositDescMoneyText = Utils.findRequiredViewAsType(source, R.id.depositemoney_desc_text, "field 'depositDescMoneyText'", TextView.class);
    target.detailDepositMoneyText = Utils.findRequiredViewAsType(source, R.id.detail_deposit_money_text, "field 'detailDepositMoneyText'", TextView.class);
    target.voucherMoneyText = Utils.findRequiredViewAsType(source, R.id.voucher_money_text, "field 'voucherMoneyText'", TextView.class);
    target.deliverPriceText = Utils.findRequiredViewAsType(source, R.id.deliver_price_text, "field 'deliverPriceText'", TextView.class);
    target.totalMoneyText = Utils.findRequiredViewAsType(source, R.id.total_money_text, "field 'totalMoneyText'", TextView.class);
    target.leftPayMoneyText = Utils.findRequiredViewAsType(source, R.id.left_paymoney_text, "field 'leftPayMoneyText'", TextView.class);
    // Views that only take clicks are not stored on the activity; only the local reference is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.address_rela, "method 'onClick'");
    view2131624065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This click leads to the order-confirmation path in BuyDetailActivity.onClick.
    view = Utils.findRequiredView(source, R.id.confirm_pay_text, "method 'onClick'");
    view2131624598 = view;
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
    BuyDetailActivity target = this.target;
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view references are cleared so the activity no longer points to views after unbinding.
    target.titleNameText = null;
    target.acceptPersonNameText = null;
    target.telephoneEdit = null;
    target.addressText = null;
    target.toyPicImg = null;
    target.toyNameText = null;
    target.productMoneyText = null;
    target.productMemberMoneyText = null;
    target.buyMemberText = null;
    target.distributionVoucherLine = null;
    target.distributionNumText = null;
    target.azMoneyText = null;
    target.azMoneySwitch = null;
    target.walletMoneyText = null;
    target.walletMoneySwitch = null;
    target.remarkEdit = null;
    target.rentFeeDetailRela = null;
    target.detailProductMoneyDescText = null;
    target.detailProductMoneyText = null;
    target.depositDescMoneyText = null;
    target.detailDepositMoneyText = null;
    target.voucherMoneyText = null;
    target.deliverPriceText = null;
    target.totalMoneyText = null;
    target.leftPayMoneyText = null;

    // Removing the listeners drops the anonymous classes that capture the activity, and nulling
    // the fields releases the views themselves.
    view2131624071.setOnClickListener(null);
    view2131624071 = null;
    view2131624065.setOnClickListener(null);
    view2131624065 = null;
    view2131624598.setOnClickListener(null);
    view2131624598 = null;
  }
}
