package com.obdania.renttoy.com.home.selltoy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.views.MyGridView;

/**
 * Binds the form fields of SellToyActivity and routes clicks on its rows, the address and the
 * commit button to its onClick.
 */
public class SellToyActivity_ViewBinding implements Unbinder {
  private SellToyActivity target;

  private View viewToyTypeLine;

  private View viewToyNewOldLine;

  private View viewPartsCompleteLine;

  private View viewBuyTimeLine;

  private View viewAddressText;

  private View viewSellCommitBtn;

  @UiThread
  public SellToyActivity_ViewBinding(SellToyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellToyActivity_ViewBinding(final SellToyActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleText'", TextView.class);
    target.addPicGridview = Utils.findRequiredViewAsType(source, R.id.add_pic_gridview, "field 'addPicGridview'", MyGridView.class);
    target.toyNameEdit = Utils.findRequiredViewAsType(source, R.id.toy_name_text, "field 'toyNameEdit'", EditText.class);
    target.newOldText = Utils.findRequiredViewAsType(source, R.id.new_old_text, "field 'newOldText'", TextView.class);
    target.partsCompleteText = Utils.findRequiredViewAsType(source, R.id.parts_complete_text, "field 'partsCompleteText'", TextView.class);
    target.buyTimeText = Utils.findRequiredViewAsType(source, R.id.buy_time_text, "field 'buyTimeText'", TextView.class);
    target.toyTypeText = Utils.findRequiredViewAsType(source, R.id.toy_type_text, "field 'toyTypeText'", TextView.class);
    target.telephoneEdit = Utils.findRequiredViewAsType(source, R.id.telephone_edit, "field 'telephoneEdit'", EditText.class);
    target.toyRemarkEdit = Utils.findRequiredViewAsType(source, R.id.remark_edit, "field 'toyRemarkEdit'", EditText.class);
    target.acceptPersonNameText = Utils.findRequiredViewAsType(source, R.id.accept_person_text, "field 'acceptPersonNameText'", TextView.class);
    target.acceptPersonDescText = Utils.findRequiredViewAsType(source, R.id.accept_person_desc_text, "field 'acceptPersonDescText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toy_type_line, "method 'onClick'");
    viewToyTypeLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toy_new_old_line, "method 'onClick'");
    viewToyNewOldLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parts_complete_line, "method 'onClick'");
    viewPartsCompleteLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_time_line, "method 'onClick'");
    viewBuyTimeLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_text, "field 'deliveryAddressText' and method 'onClick'");
    target.deliveryAddressText = Utils.castView(view, R.id.address_text, "field 'deliveryAddressText'", TextView.class);
    viewAddressText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_commit_btn, "method 'onClick'");
    viewSellCommitBtn = view;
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
    SellToyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.addPicGridview = null;
    target.toyNameEdit = null;
    target.newOldText = null;
    target.partsCompleteText = null;
    target.buyTimeText = null;
    target.toyTypeText = null;
    target.telephoneEdit = null;
    target.toyRemarkEdit = null;
    target.acceptPersonNameText = null;
    target.acceptPersonDescText = null;
    target.deliveryAddressText = null;

    viewToyTypeLine.setOnClickListener(null);
    viewToyTypeLine = null;
    viewToyNewOldLine.setOnClickListener(null);
    viewToyNewOldLine = null;
    viewPartsCompleteLine.setOnClickListener(null);
    viewPartsCompleteLine = null;
    viewBuyTimeLine.setOnClickListener(null);
    viewBuyTimeLine = null;
    viewAddressText.setOnClickListener(null);
    viewAddressText = null;
    viewSellCommitBtn.setOnClickListener(null);
    viewSellCommitBtn = null;
  }
}
