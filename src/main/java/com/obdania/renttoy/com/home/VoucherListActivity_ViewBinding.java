/*
 * Connects VoucherListActivity's two @BindView fields to their views and clears them again;
 * ButterKnife.bind(this) in the activity creates it. The one-argument constructor searches the
 * window's decor view. unbind can run only once, since it nulls target first and a second call
 * throws IllegalStateException.
 */
package com.obdania.renttoy.com.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

/**
 * 代金券列表.
 */
public class VoucherListActivity_ViewBinding implements Unbinder {
    private VoucherListActivity target;

    @UiThread
    public VoucherListActivity_ViewBinding(VoucherListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoucherListActivity_ViewBinding(VoucherListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, so a layout mismatch fails at bind time rather than later.
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'",
                TextView.class);
        target.voucherListListView = Utils.findRequiredViewAsType(source, R.id.voucher_listview, "field 'voucherListListView'",
                ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoucherListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleNameText = null;
        target.voucherListListView = null;
    }
}
