/*
 * Binds RecycleConditionActivity's seven annotated view fields to its layout by id, and routes
 * clicks on the next button to the activity's onClick through a debouncing listener. The
 * constructor fills the fields; unbind clears them, detaches the listener and refuses a second
 * call.
 */
package com.obdania.renttoy.com.home.selltoy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.views.MyExpandableListView;

public class RecycleConditionActivity_ViewBinding implements Unbinder {
  private RecycleConditionActivity target;

  private View view2131624250;

  @UiThread
  public RecycleConditionActivity_ViewBinding(RecycleConditionActivity target) {
    // Uses the decor view of the activity window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecycleConditionActivity_ViewBinding(final RecycleConditionActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleText'", TextView.class);
    target.lineRateText = Utils.findRequiredViewAsType(source, R.id.line_rate_text, "field 'lineRateText'", TextView.class);
    target.conditionExpandlistview = Utils.findRequiredViewAsType(source, R.id.condition_expandlistview, "field 'conditionExpandlistview'", MyExpandableListView.class);
    target.categoryNameText = Utils.findRequiredViewAsType(source, R.id.category_name_text, "field 'categoryNameText'", TextView.class);
    target.recycleToyNameEdit = Utils.findRequiredViewAsType(source, R.id.recycle_toy_name_edit, "field 'recycleToyNameEdit'", EditText.class);
    target.categoryLine = Utils.findRequiredViewAsType(source, R.id.category_line, "field 'categoryLine'", LinearLayout.class);
    // The next button is both a field and a click target, so one lookup serves both: castView
    // checks its type, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    view2131624250 = view;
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
    RecycleConditionActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.lineRateText = null;
    target.conditionExpandlistview = null;
    target.categoryNameText = null;
    target.recycleToyNameEdit = null;
    target.categoryLine = null;
    target.nextBtn = null;

    // With the listener removed, a click after unbind cannot call onClick on the released
    // activity.
    view2131624250.setOnClickListener(null);
    view2131624250 = null;
  }
}
