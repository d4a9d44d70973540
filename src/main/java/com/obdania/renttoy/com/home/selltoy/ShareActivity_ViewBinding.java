/*
 * Connects a ShareActivity to its layout. The constructor looks up four required views by id,
 * casts them into the activity's fields, and forwards clicks on the share image to onClick; unbind
 * undoes all of this. The one-argument constructor searches the activity window's decor view.
 */
package com.obdania.renttoy.com.home.selltoy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View view2131624304;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleText'", TextView.class);
    target.rewardMoneyText = Utils.findRequiredViewAsType(source, R.id.reward_money_text, "field 'rewardMoneyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onClick'");
    target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", ImageView.class);
    // Kept so that unbind can remove the click listener from this same view.
    view2131624304 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.shareCotnentImg = Utils.findRequiredViewAsType(source, R.id.share_content_img, "field 'shareCotnentImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rewardMoneyText = null;
    target.shareImg = null;
    target.shareCotnentImg = null;

    view2131624304.setOnClickListener(null);
    view2131624304 = null;
  }
}
