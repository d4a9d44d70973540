/*
 * Binds RecycleProcessActivity's title text and process image from the source view with
 * ButterKnife and clears both fields on unbind; it sets no click listeners.
 */
package com.obdania.renttoy.com.home.selltoy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class RecycleProcessActivity_ViewBinding implements Unbinder {
    private RecycleProcessActivity target;

    @UiThread
    public RecycleProcessActivity_ViewBinding(RecycleProcessActivity target) {
        // The single-argument form searches the decor view of the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecycleProcessActivity_ViewBinding(RecycleProcessActivity target, View source) {
        this.target = target;


        // Each lookup throws if the id is absent from the layout or the view is not of the given
        // type.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleText'", TextView.class);
        target.recycleImg = Utils.findRequiredViewAsType(source, R.id.recycle_process_img, "field 'recycleImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecycleProcessActivity target = this.target;
        // unbind works only once; after the first call target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.recycleImg = null;

    }
}
