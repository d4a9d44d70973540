/*
 * Binds the views of a user-info screen to its fields and sends taps to its click handler. The
 * constructor looks up six views by id in the given root and stores them in the target's fields.
 * It then puts one shared listener on the three views listed in CLICK_IDS. unbind clears those
 * fields, removes the listeners and forgets the target, so a second call throws.
 */
package com.obdania.renttoy.com.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.views.NestRadioGroup;

/**
 * Binds the views of UserInfoActivity and sends the clicks of its @OnClick ids to onClick.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The order is kept in clickViews, where clickViews[i] is the view for CLICK_IDS[i]; adding an
   * id here adds a tap target to both loops.
   */
  private static final int[] CLICK_IDS = {R.id.user_head_img, R.id.birthday_line, R.id.title_right_opera_text};

  private UserInfoActivity target;

  private View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches the whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.titleRightOperaText = Utils.findRequiredViewAsType(source, R.id.title_right_opera_text, "field 'titleRightOperaText'", TextView.class);
    target.birthdayText = Utils.findRequiredViewAsType(source, R.id.birthday_text, "field 'birthdayText'", TextView.class);
    target.nicknameEdit = Utils.findRequiredViewAsType(source, R.id.nickname_edit, "field 'nicknameEdit'", EditText.class);
    target.sexRadiogroup = Utils.findRequiredViewAsType(source, R.id.sex_radiogroup, "field 'sexRadiogroup'", NestRadioGroup.class);
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'userHeadImg'", ImageView.class);
    // All three views share this listener; after one tap it ignores further taps until the main
    // looper runs again.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    for (int i = 0; i < CLICK_IDS.length; i++) {
      // Throws if the id is not found under source.
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Clearing target first makes unbind run once; a repeat call throws here instead of running
    // the loop below again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.titleRightOperaText = null;
    target.birthdayText = null;
    target.nicknameEdit = null;
    target.sexRadiogroup = null;
    target.userHeadImg = null;

    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
