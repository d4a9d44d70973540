/*
 * Binds the two views of a BookCategoryListAdapter.ViewHolder. The constructor finds each required
 * view by id in the row layout and stores it in the holder, and unbind sets those fields back to
 * null. After unbind the binding is used up, and a second unbind throws IllegalStateException.
 */
package com.obdania.renttoy.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.views.TwoThreeImageView;

/**
 * ButterKnife 生成
 */
public class BookCategoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BookCategoryListAdapter.ViewHolder target;

    @UiThread
    public BookCategoryListAdapter$ViewHolder_ViewBinding(BookCategoryListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.categoryImg = Utils.findRequiredViewAsType(source, R.id.category_img, "field 'categoryImg'", TwoThreeImageView.class);
        target.toyTypeText = Utils.findRequiredViewAsType(source, R.id.toy_type_text, "field 'toyTypeText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookCategoryListAdapter.ViewHolder target = this.target;
        // target is cleared before the fields, so a repeated call always reaches the throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryImg = null;
        target.toyTypeText = null;
    }
}
