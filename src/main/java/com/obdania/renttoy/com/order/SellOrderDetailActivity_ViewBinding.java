/*
 * Binds the views of SellOrderDetailActivity's layout into the activity's fields and routes clicks
 * on the toy picture, the agree button, the refuse button and the share image to the activity's
 * single onClick(View), which receives the clicked view. The constructor looks up every view in
 * the source tree and fails if any is absent, so it can only run after the layout is inflated.
 * unbind later nulls every field and detaches the four listeners, and it may run only once per
 * binding.
 */
package com.obdania.renttoy.com.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class SellOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the binding as already cleared.
   */
  private SellOrderDetailActivity target;

  /**
   * Each clickable view is kept here, apart from the activity field, so that unbind can still
   * remove its listener after the activity field has been nulled.
   */
  private View toyPicImgClickView;

  private View agreeBtnClickView;

  private View refuseBtnClickView;

  private View shareImgClickView;

  @UiThread
  public SellOrderDetailActivity_ViewBinding(SellOrderDetailActivity target) {
    // Binds against the window's decor view, so the activity must already have called
    // setContentView or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellOrderDetailActivity_ViewBinding(final SellOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has another type; the quoted description only feeds that
    // message.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    // Clickable views are found untyped first, so the same View can be cast into the field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.toy_pic_img, "field 'toyPicImg' and method 'onClick'");
    target.toyPicImg = Utils.castView(view, R.id.toy_pic_img, "field 'toyPicImg'", ImageView.class);
    toyPicImgClickView = view;
    // DebouncingOnClickListener ignores a click that follows another before it re-enables itself
    // on the main thread; the activity tells the four clickable views apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toyNameText = Utils.findRequiredViewAsType(source, R.id.toy_name_text, "field 'toyNameText'", TextView.class);
    target.orderIdText = Utils.findRequiredViewAsType(source, R.id.order_id_text, "field 'orderIdText'", TextView.class);
    target.orderCreateTimeText = Utils.findRequiredViewAsType(source, R.id.order_create_time_text, "field 'orderCreateTimeText'", TextView.class);
    target.orderStatusText = Utils.findRequiredViewAsType(source, R.id.order_status_text, "field 'orderStatusText'", TextView.class);
    // These layout ids are spelled differently from their fields (assessMoneyLine for assMoneyLin,
    // finish_money_Line for finishMoneyLin); the lookup goes by id, so renaming either side means
    // changing this line.
    target.assMoneyLin = Utils.findRequiredViewAsType(source, R.id.assessMoneyLine, "field 'assMoneyLin'", LinearLayout.class);
    target.finishMoneyLin = Utils.findRequiredViewAsType(source, R.id.finish_money_Line, "field 'finishMoneyLin'", LinearLayout.class);
    target.assessMoneyText = Utils.findRequiredViewAsType(source, R.id.assess_money_text, "field 'assessMoneyText'", TextView.class);
    target.finishMoneyText = Utils.findRequiredViewAsType(source, R.id.finish_money_text, "field 'finishMoneyText'", TextView.class);
    // The agree and refuse buttons share the same onClick as the picture and the share image.
    view = Utils.findRequiredView(source, R.id.agree_btn, "field 'agreeBtn' and method 'onClick'");
    target.agreeBtn = Utils.castView(view, R.id.agree_btn, "field 'agreeBtn'", Button.class);
    agreeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuse_btn, "field 'refuseBtn' and method 'onClick'");
    target.refuseBtn = Utils.castView(view, R.id.refuse_btn, "field 'refuseBtn'", Button.class);
    refuseBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toyDescriAttributeText = Utils.findRequiredViewAsType(source, R.id.toy_descri_attribute_text, "field 'toyDescriAttributeText'", TextView.class);
    target.userRemarkText = Utils.findRequiredViewAsType(source, R.id.user_remark_text, "field 'userRemarkText'", TextView.class);
    target.userRemarkLine = Utils.findRequiredViewAsType(source, R.id.user_remark_Line, "field 'userRemarkLine'", LinearLayout.class);
    target.failDescriText = Utils.findRequiredViewAsType(source, R.id.fail_descri_text, "field 'failDescriText'", TextView.class);
    target.failDescriLine = Utils.findRequiredViewAsType(source, R.id.fail_descri_Line, "field 'failDescriLine'", LinearLayout.class);
    target.agreeRefuseLine = Utils.findRequiredViewAsType(source, R.id.agree_refuse_line, "field 'agreeRefuseLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onClick'");
    target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", ImageView.class);
    shareImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acceptPersonText = Utils.findRequiredViewAsType(source, R.id.accept_person_text, "field 'acceptPersonText'", TextView.class);
    target.telephoneText = Utils.findRequiredViewAsType(source, R.id.telephone_text, "field 'telephoneText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellOrderDetailActivity target = this.target;
    // A second unbind call fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the check above catches any repeat call.
    this.target = null;

    // Nulling the fields drops the activity's references to the views; after this the activity
    // must not touch these fields.
    target.titleNameText = null;
    target.toyPicImg = null;
    target.toyNameText = null;
    target.orderIdText = null;
    target.orderCreateTimeText = null;
    target.orderStatusText = null;
    target.assMoneyLin = null;
    target.finishMoneyLin = null;
    target.assessMoneyText = null;
    target.finishMoneyText = null;
    target.agreeBtn = null;
    target.refuseBtn = null;
    target.toyDescriAttributeText = null;
    target.userRemarkText = null;
    target.userRemarkLine = null;
    target.failDescriText = null;
    target.failDescriLine = null;
    target.agreeRefuseLine = null;
    target.shareImg = null;
    target.acceptPersonText = null;
    target.telephoneText = null;
    target.addressText = null;

    // Listeners are removed through the saved views because the activity fields are already null;
    // the anonymous listeners hold the activity, so leaving them attached would keep it reachable
    // from the views.
    toyPicImgClickView.setOnClickListener(null);
    toyPicImgClickView = null;
    agreeBtnClickView.setOnClickListener(null);
    agreeBtnClickView = null;
    refuseBtnClickView.setOnClickListener(null);
    refuseBtnClickView = null;
    shareImgClickView.setOnClickListener(null);
    shareImgClickView = null;
  }
}
