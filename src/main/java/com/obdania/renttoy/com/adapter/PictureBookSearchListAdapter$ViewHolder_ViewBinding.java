/*
 * Fills and later clears the five view fields of a PictureBookSearchListAdapter.ViewHolder, taking
 * each from the row view by id.
 */
package com.obdania.renttoy.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class PictureBookSearchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the same holder; null once unbound.
   */
  private PictureBookSearchListAdapter.ViewHolder target;

  @UiThread
  public PictureBookSearchListAdapter$ViewHolder_ViewBinding(PictureBookSearchListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws an exception that names the field.
    target.bookPicImg = Utils.findRequiredViewAsType(source, R.id.book_pic_img, "field 'bookPicImg'", ImageView.class);
    target.bookNameText = Utils.findRequiredViewAsType(source, R.id.book_name_text, "field 'bookNameText'", TextView.class);
    target.bookAuthorText = Utils.findRequiredViewAsType(source, R.id.book_author_text, "field 'bookAuthorText'", TextView.class);
    target.bookPressText = Utils.findRequiredViewAsType(source, R.id.book_press_text, "field 'bookPressText'", TextView.class);
    target.bookDescText = Utils.findRequiredViewAsType(source, R.id.book_desc_text, "field 'bookDescText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureBookSearchListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target along with every view
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookPicImg = null;
    target.bookNameText = null;
    target.bookAuthorText = null;
    target.bookPressText = null;
    target.bookDescText = null;
  }
}
