/*
 * Wires RecycleGetCouponActivity's views for ButterKnife. The constructor looks up each required
 * view in the source view, stores it in the activity's fields, and gives the back, reward and
 * borrow images a debouncing click listener that forwards to the activity's onClick. The three
 * clickable views are kept in fields so that unbind can detach their listeners later, and unbind
 * may run only once.
 */
package com.obdania.renttoy.com.home.selltoy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.views.MyGridView;

public class RecycleGetCouponActivity_ViewBinding implements Unbinder {
    private RecycleGetCouponActivity target;
    private View view2131624251;
    private View view2131624252;
    private View view2131624624;

    @UiThread
    public RecycleGetCouponActivity_ViewBinding(RecycleGetCouponActivity target) {
        // With no source given, lookups search the whole decor view of the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecycleGetCouponActivity_ViewBinding(final RecycleGetCouponActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleText'", TextView.class);
        target.recommendGridview = Utils.findRequiredViewAsType(source, R.id.recommend_gridview, "field 'recommendGridview'", MyGridView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.common_listview, "field 'listView'", ListView.class);
        // The back image is both a field and a click target, so it is found once, cast for the
        // field and then given the listener.
        view = Utils.findRequiredView(source, R.id.btn_back_img, "field 'backImg' and method 'onClick'");
        target.backImg = Utils.castView(view, R.id.btn_back_img, "field 'backImg'", ImageView.class);
        view2131624624 = view;
        // Each listener calls target.onClick with the tapped view, and onClick picks the action by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.reward_aibi_img, "method 'onClick'");
        view2131624251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.borrow_toy_img, "method 'onClick'");
        view2131624252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecycleGetCouponActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.recommendGridview = null;
        target.listView = null;
        target.backImg = null;

        // Detaching the listeners removes the anonymous classes that hold the activity as their
        // final target.
        view2131624624.setOnClickListener(null);
        view2131624624 = null;
        view2131624251.setOnClickListener(null);
        view2131624251 = null;
        view2131624252.setOnClickListener(null);
        view2131624252 = null;
    }
}
