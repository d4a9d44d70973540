/*
 * Binds three views of PictureBookCategoryActivity into its fields by id, failing if any is
 * missing or has the wrong type. unbind nulls those fields once, and a second call throws. No
 * listeners are set here, so unbind has nothing else to release.
 */
package com.obdania.renttoy.com.home.picturebook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PictureBookCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private PictureBookCategoryActivity target;

  /**
   * Searches the whole window by using its decor view as the source.
   */
  @UiThread
  public PictureBookCategoryActivity_ViewBinding(PictureBookCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureBookCategoryActivity_ViewBinding(PictureBookCategoryActivity target, View source) {
    this.target = target;

    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.bookCategoryIndicator = Utils.findRequiredViewAsType(source, R.id.book_category_indicator, "field 'bookCategoryIndicator'", MagicIndicator.class);
    target.bookCategoryViewPager = Utils.findRequiredViewAsType(source, R.id.book_category_view_pager, "field 'bookCategoryViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureBookCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.bookCategoryIndicator = null;
    target.bookCategoryViewPager = null;
  }
}
