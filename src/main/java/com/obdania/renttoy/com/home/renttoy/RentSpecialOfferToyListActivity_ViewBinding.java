/*
 * Connects RentSpecialOfferToyListActivity's three view fields to the views with ids
 * title_name_text, content_view and refresh_view, and sets them back to null on unbind.
 * findRequiredViewAsType fails if a view is missing or has another type, and its message uses the
 * quoted field name.
 */
package com.obdania.renttoy.com.home.renttoy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.pulltorefresh.PullToRefreshLayout;
import com.obdania.renttoy.com.pulltorefresh.PullableGridView;

public class RentSpecialOfferToyListActivity_ViewBinding implements Unbinder {
    private RentSpecialOfferToyListActivity target;

    @UiThread
    public RentSpecialOfferToyListActivity_ViewBinding(RentSpecialOfferToyListActivity target) {
        // With no source view given, the lookup searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RentSpecialOfferToyListActivity_ViewBinding(RentSpecialOfferToyListActivity target, View source) {
        this.target = target;

        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
        target.toyListGridView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'toyListGridView'", PullableGridView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshLayout'", PullToRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RentSpecialOfferToyListActivity target = this.target;
        // target is nulled before the fields, so a second unbind call always ends at this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleNameText = null;
        target.toyListGridView = null;
        target.refreshLayout = null;
    }
}
