/*
 * Wires RecycleCommitOrderActivity's eight annotated view fields and its two click targets to the
 * activity's layout, and tears them down in unbind. Each field is looked up by id and cast to its
 * declared type. The commit button and the address row get debouncing listeners that both call the
 * activity's onClick, which tells them apart by view id. The two clickable views are kept in
 * fields so unbind can detach their listeners.
 */
package com.obdania.renttoy.com.home.selltoy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.views.MyGridView;

public class RecycleCommitOrderActivity_ViewBinding implements Unbinder {
  private RecycleCommitOrderActivity target;

  private View view2131624031;

  private View view2131624245;

  @UiThread
  public RecycleCommitOrderActivity_ViewBinding(RecycleCommitOrderActivity target) {
    // Searches the window's decor view, which holds the layout's views only once the content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecycleCommitOrderActivity_ViewBinding(final RecycleCommitOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleText'", TextView.class);
    target.deliveryAddressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'deliveryAddressText'", TextView.class);
    target.toyRemarkEdit = Utils.findRequiredViewAsType(source, R.id.remark_edit, "field 'toyRemarkEdit'", EditText.class);
    target.telephoneEdit = Utils.findRequiredViewAsType(source, R.id.telephone_edit, "field 'telephoneEdit'", EditText.class);
    target.buyPriceEdit = Utils.findRequiredViewAsType(source, R.id.buy_price_text, "field 'buyPriceEdit'", EditText.class);
    target.hopePriceEdit = Utils.findRequiredViewAsType(source, R.id.hope_price_text, "field 'hopePriceEdit'", EditText.class);
    target.acceptPersonNameText = Utils.findRequiredViewAsType(source, R.id.accept_person_text, "field 'acceptPersonNameText'", TextView.class);
    target.addPicGridview = Utils.findRequiredViewAsType(source, R.id.add_pic_gridview, "field 'addPicGridview'", MyGridView.class);
    // Only a listener is wanted for these two ids, so each view is looked up without being stored
    // in an activity field.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onClick'");
    view2131624245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_line, "method 'onClick'");
    view2131624031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleCommitOrderActivity target = this.target;
    // Bindings can be cleared only once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.deliveryAddressText = null;
    target.toyRemarkEdit = null;
    target.telephoneEdit = null;
    target.buyPriceEdit = null;
    target.hopePriceEdit = null;
    target.acceptPersonNameText = null;
    target.addPicGridview = null;

    // Listeners are removed so later clicks no longer reach the released activity, and then the
    // held views are dropped.
    view2131624245.setOnClickListener(null);
    view2131624245 = null;
    view2131624031.setOnClickListener(null);
    view2131624031 = null;
  }
}
