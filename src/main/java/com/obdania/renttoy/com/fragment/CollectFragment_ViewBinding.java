/*
 * Finds the collect fragment's four annotated views in its inflated layout by id and type. On
 * unbind it drops the fragment reference before nulling each field, so a second unbind throws
 * IllegalStateException.
 */
package com.obdania.renttoy.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment target;

  @UiThread
  public CollectFragment_ViewBinding(CollectFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not of the requested
    // class, and the quoted field name appears in that message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleText'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.btn_back_img, "field 'backImg'", ImageView.class);
    target.newRela = Utils.findRequiredViewAsType(source, R.id.new_rela, "field 'newRela'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.common_listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.backImg = null;
    target.newRela = null;
    target.listView = null;
  }
}
