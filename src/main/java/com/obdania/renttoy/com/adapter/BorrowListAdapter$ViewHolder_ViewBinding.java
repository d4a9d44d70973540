/*
 * Links the six view fields of a BorrowListAdapter.ViewHolder to the views with matching ids in a
 * row layout, and releases them on unbind. unbind takes target and clears it first, so a second
 * call finds null and throws IllegalStateException.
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

/**
 * ButterKnife 生成
 */
public class BorrowListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BorrowListAdapter.ViewHolder target;

    @UiThread
    public BorrowListAdapter$ViewHolder_ViewBinding(BorrowListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup names its field in the message, so a missing or wrongly typed view can be
        // traced back to the field.
        target.toyPhotoImg = Utils.findRequiredViewAsType(source, R.id.toy_photo_img, "field 'toyPhotoImg'", ImageView.class);
        target.noStoreImg = Utils.findRequiredViewAsType(source, R.id.no_store_img, "field 'noStoreImg'", ImageView.class);
        target.memberDiscountText = Utils.findRequiredViewAsType(source, R.id.member_discount_text, "field 'memberDiscountText'", TextView.class);
        target.toyNameText = Utils.findRequiredViewAsType(source, R.id.toy_name_text, "field 'toyNameText'", TextView.class);
        target.nowPriceText = Utils.findRequiredViewAsType(source, R.id.now_price_text, "field 'nowPriceText'", TextView.class);
        target.marketPriceText = Utils.findRequiredViewAsType(source, R.id.market_price_text, "field 'marketPriceText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BorrowListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the holder's references to the row's views.
        target.toyPhotoImg = null;
        target.noStoreImg = null;
        target.memberDiscountText = null;
        target.toyNameText = null;
        target.nowPriceText = null;
        target.marketPriceText = null;
    }
}
