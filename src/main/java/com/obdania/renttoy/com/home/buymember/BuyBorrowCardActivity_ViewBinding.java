/*
 * Connects BuyBorrowCardActivity's annotated view fields to its layout and routes clicks on the
 * two buy images to its onClick. The constructor looks up every view by id and fails at once if
 * one is missing or has the wrong type. It keeps the two clickable views so unbind can detach
 * their listeners. unbind clears the target's view fields and listeners so nothing keeps the
 * activity or its views alive, and it may run only once.
 */
package com.obdania.renttoy.com.home.buymember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class BuyBorrowCardActivity_ViewBinding implements Unbinder {
  private BuyBorrowCardActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View buyMemberImgView;

  private View buyBorrowImgView;

  @UiThread
  public BuyBorrowCardActivity_ViewBinding(BuyBorrowCardActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyBorrowCardActivity_ViewBinding(final BuyBorrowCardActivity target, View source) {
    this.target = target;

    View view;
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.memberRewardText = Utils.findRequiredViewAsType(source, R.id.member_reward_text, "field 'memberRewardText'", TextView.class);
    target.memberPriceText = Utils.findRequiredViewAsType(source, R.id.member_price_text, "field 'memberPriceText'", TextView.class);
    target.buyMemberRela = Utils.findRequiredViewAsType(source, R.id.buy_member_rela, "field 'buyMemberRela'", RelativeLayout.class);
    target.buyBorrowRela = Utils.findRequiredViewAsType(source, R.id.buy_borrow_rela, "field 'buyBorrowRela'", RelativeLayout.class);
    target.borrowPriceText = Utils.findRequiredViewAsType(source, R.id.borrow_price_text, "field 'borrowPriceText'", TextView.class);
    target.buyMemberDescText = Utils.findRequiredViewAsType(source, R.id.buy_member_descri_text, "field 'buyMemberDescText'", TextView.class);
    target.buyBorrowDescText = Utils.findRequiredViewAsType(source, R.id.buy_borrow_descri_text, "field 'buyBorrowDescText'", TextView.class);
    target.borrowTopBgImg = Utils.findRequiredViewAsType(source, R.id.borrow_top_bg_img, "field 'borrowTopBgImg'", ImageView.class);
    // The description string names the bound method for the error raised when this view is absent.
    view = Utils.findRequiredView(source, R.id.buy_member_img, "method 'onClick'");
    buyMemberImgView = view;
    // Clicks pass through a debouncing listener before reaching onClick, which both images share
    // and which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_borrow_img, "method 'onClick'");
    buyBorrowImgView = view;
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
    BuyBorrowCardActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.memberRewardText = null;
    target.memberPriceText = null;
    target.buyMemberRela = null;
    target.buyBorrowRela = null;
    target.borrowPriceText = null;
    target.buyMemberDescText = null;
    target.buyBorrowDescText = null;
    target.borrowTopBgImg = null;

    // Removing the listeners drops the anonymous classes that hold the final target reference.
    buyMemberImgView.setOnClickListener(null);
    buyMemberImgView = null;
    buyBorrowImgView.setOnClickListener(null);
    buyBorrowImgView = null;
  }
}
