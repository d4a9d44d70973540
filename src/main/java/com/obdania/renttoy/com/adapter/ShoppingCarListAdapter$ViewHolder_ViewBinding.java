/*
 * Fills the ShoppingCarListAdapter.ViewHolder fields with the views that carry the matching ids
 * inside one row, and clears them again on unbind. Binding happens once in the constructor, and
 * unbind may follow only once.
 */
package com.obdania.renttoy.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class ShoppingCarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCarListAdapter.ViewHolder target;

  @UiThread
  public ShoppingCarListAdapter$ViewHolder_ViewBinding(ShoppingCarListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and checks that it is the given class. The quoted
    // field name labels the exception raised when the view is missing or has another type.
    target.carSelectCheckbox = Utils.findRequiredViewAsType(source, R.id.car_select_checkbox, "field 'carSelectCheckbox'", CheckBox.class);
    target.bookPicImg = Utils.findRequiredViewAsType(source, R.id.book_pic_img, "field 'bookPicImg'", ImageView.class);
    target.bookNameText = Utils.findRequiredViewAsType(source, R.id.book_name_text, "field 'bookNameText'", TextView.class);
    target.bookAuthorText = Utils.findRequiredViewAsType(source, R.id.book_author_text, "field 'bookAuthorText'", TextView.class);
    target.bookPressText = Utils.findRequiredViewAsType(source, R.id.book_press_text, "field 'bookPressText'", TextView.class);
    target.subtraImg = Utils.findRequiredViewAsType(source, R.id.subtra_img, "field 'subtraImg'", ImageView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'countText'", TextView.class);
    target.addImg = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'addImg'", ImageView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.adapter_delete_btn, "field 'deleteBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarListAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // holder even if clearing is interrupted.
    this.target = null;

    // Nulling every field releases the row's views while the holder object itself may still be
    // referenced elsewhere.
    target.carSelectCheckbox = null;
    target.bookPicImg = null;
    target.bookNameText = null;
    target.bookAuthorText = null;
    target.bookPressText = null;
    target.subtraImg = null;
    target.countText = null;
    target.addImg = null;
    target.deleteBtn = null;
  }
}
