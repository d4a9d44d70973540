/*
 * Fills PictureBookRuleActivity's title text and rule image fields from a layout root by id, and
 * nulls them in unbind; a second unbind throws IllegalStateException.
 */
package com.obdania.renttoy.com.home.picturebook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class PictureBookRuleActivity_ViewBinding
  implements Unbinder
{
  private PictureBookRuleActivity target;

  @UiThread
  public PictureBookRuleActivity_ViewBinding(PictureBookRuleActivity activity)
  {
    // Using the decor view as root lets the lookup see the whole window, so the content view must
    // already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PictureBookRuleActivity_ViewBinding(PictureBookRuleActivity target, View source)
  {
    this.target = target;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view is
    // not the expected class.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleText'", TextView.class);
    target.pictureBookRuleImg = Utils.findRequiredViewAsType(source, R.id.picture_book_rule_img, "field 'pictureBookRuleImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    PictureBookRuleActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleText = null;
    target.pictureBookRuleImg = null;
  }
}
