/*
 * Binds RecycleToyActivity's views for ButterKnife. The constructor finds each required view in
 * the source view and stores it in the activity's fields. It also gives the five hot images, the
 * commit button and the process line a debouncing click listener that calls the activity's
 * onClick. Each of those seven clickable views is kept in one of the numbered view fields so that
 * unbind can remove its listener. The title, banner, grid and two info images get no listener.
 */
package com.obdania.renttoy.com.home.selltoy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.views.MyGridView;

public class RecycleToyActivity_ViewBinding implements Unbinder {
    private RecycleToyActivity target;
    /**
     * Each of these fields holds one clickable view from binding until unbind, which nulls it.
     */
    private View view2131624262;
    private View view2131624255;
    private View view2131624256;
    private View view2131624257;
    private View view2131624258;
    private View view2131624259;
    private View view2131624260;

    @UiThread
    public RecycleToyActivity_ViewBinding(RecycleToyActivity target) {
        // Without a source view, lookups run against the decor view of the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecycleToyActivity_ViewBinding(final RecycleToyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the layout lacks the id or the view has another type;
        // the quoted text is used in that message.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleText'", TextView.class);
        target.adImg = Utils.findRequiredViewAsType(source, R.id.ad_img, "field 'adImg'", ImageView.class);
        target.categoryGridview = Utils.findRequiredViewAsType(source, R.id.category_gridview, "field 'categoryGridview'", MyGridView.class);
        // Each hot image is found once, cast into its field, kept for unbind and given a listener,
        // and the same steps repeat for all five.
        view = Utils.findRequiredView(source, R.id.hot_first_img, "field 'hotFirstImg' and method 'onClick'");
        target.hotFirstImg = Utils.castView(view, R.id.hot_first_img, "field 'hotFirstImg'", ImageView.class);
        view2131624255 = view;
        // The listener passes on the tapped view, so onClick tells the slots apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.hot_second_img, "field 'hotSecondImg' and method 'onClick'");
        target.hotSecondImg = Utils.castView(view, R.id.hot_second_img, "field 'hotSecondImg'", ImageView.class);
        view2131624256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.hot_third_img, "field 'hotThirdImg' and method 'onClick'");
        target.hotThirdImg = Utils.castView(view, R.id.hot_third_img, "field 'hotThirdImg'", ImageView.class);
        view2131624257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.hot_fourth_img, "field 'hotFourthImg' and method 'onClick'");
        target.hotFourthImg = Utils.castView(view, R.id.hot_fourth_img, "field 'hotFourthImg'", ImageView.class);
        view2131624258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.hot_fifth_img, "field 'hotFifthImg' and method 'onClick'");
        target.hotFifthImg = Utils.castView(view, R.id.hot_fifth_img, "field 'hotFifthImg'", ImageView.class);
        view2131624259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These two images are only displayed and get no listener.
        target.recycleProcessImg = Utils.findRequiredViewAsType(source, R.id.recycle_process_img, "field 'recycleProcessImg'", ImageView.class);
        target.recycleDescImg = Utils.findRequiredViewAsType(source, R.id.recycle_desc_img, "field 'recycleDescImg'", ImageView.class);
        // The commit button and the process line are only click targets, so they are not stored in
        // any activity field.
        view = Utils.findRequiredView(source, R.id.sell_commit_btn, "method 'onClick'");
        view2131624262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.recycle_process_line, "method 'onClick'");
        view2131624260 = view;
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
        RecycleToyActivity target = this.target;
        // unbind runs only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so the activity's code must not touch
        // them once unbind has run.
        target.titleText = null;
        target.adImg = null;
        target.categoryGridview = null;
        target.hotFirstImg = null;
        target.hotSecondImg = null;
        target.hotThirdImg = null;
        target.hotFourthImg = null;
        target.hotFifthImg = null;
        target.recycleProcessImg = null;
        target.recycleDescImg = null;

        // Removing each listener breaks the link from the view to the anonymous listener that
        // holds the activity.
        view2131624255.setOnClickListener(null);
        view2131624255 = null;
        view2131624256.setOnClickListener(null);
        view2131624256 = null;
        view2131624257.setOnClickListener(null);
        view2131624257 = null;
        view2131624258.setOnClickListener(null);
        view2131624258 = null;
        view2131624259.setOnClickListener(null);
        view2131624259 = null;
        view2131624262.setOnClickListener(null);
        view2131624262 = null;
        view2131624260.setOnClickListener(null);
        view2131624260 = null;
    }
}
