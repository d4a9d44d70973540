/*
 * Connects BuyMemberPackageActivity's view fields to its layout and routes taps on the buy image
 * to its onClick. unbind clears those fields and the listener, and throws if it is called a second
 * time.
 */
package com.obdania.renttoy.com.home.buymember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class BuyMemberPackageActivity_ViewBinding implements Unbinder {
  private BuyMemberPackageActivity target;

  private View buyMemberImgView;

  @UiThread
  public BuyMemberPackageActivity_ViewBinding(BuyMemberPackageActivity target) {
    // The lookup root is the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyMemberPackageActivity_ViewBinding(final BuyMemberPackageActivity target, View source) {
    this.target = target;

    View view;
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.buy_member_img, "field 'buyMemberImg' and method 'onClick'");
    target.buyMemberImg = Utils.castView(view, R.id.buy_member_img, "field 'buyMemberImg'", ImageView.class);
    // Kept separately so unbind can still remove the listener after the target's field is nulled.
    buyMemberImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining fields are looked up after the listener is attached; a missing view here still
    // fails the whole bind.
    target.memberDescText = Utils.findRequiredViewAsType(source, R.id.member_desc_text, "field 'memberDescText'", TextView.class);
    target.memberAgreementText = Utils.findRequiredViewAsType(source, R.id.member_agreement_text, "field 'memberAgreementText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyMemberPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.buyMemberImg = null;
    target.memberDescText = null;
    target.memberAgreementText = null;

    buyMemberImgView.setOnClickListener(null);
    buyMemberImgView = null;
  }
}
