/*
 * Binds YearCardPauseResumeActivity's four view fields and sends clicks on the confirm text, its
 * only clickable view, to the activity's onClick, which runs the day-count check. The constructor
 * fails on any missing or mistyped view. unbind clears the fields, removes the listener, and
 * throws if it is called again.
 */
package com.obdania.renttoy.com.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class YearCardPauseResumeActivity_ViewBinding implements Unbinder {
  private YearCardPauseResumeActivity target;

  private View confirmPauseCardClickView;

  @UiThread
  public YearCardPauseResumeActivity_ViewBinding(YearCardPauseResumeActivity target) {
    // Looks up views under the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YearCardPauseResumeActivity_ViewBinding(final YearCardPauseResumeActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.timeDaysEdit = Utils.findRequiredViewAsType(source, R.id.time_days_edit, "field 'timeDaysEdit'", EditText.class);
    target.stopDescText = Utils.findRequiredViewAsType(source, R.id.stop_desc_text, "field 'stopDescText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_pause_card_text, "field 'confirmPauseCardText' and method 'onClick'");
    target.confirmPauseCardText = Utils.castView(view, R.id.confirm_pause_card_text, "field 'confirmPauseCardText'", TextView.class);
    confirmPauseCardClickView = view;
    // Clicks that follow another before the listener re-enables itself on the main thread are
    // ignored.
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
    YearCardPauseResumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.timeDaysEdit = null;
    target.stopDescText = null;
    target.confirmPauseCardText = null;

    // The listener is removed through the saved view because target.confirmPauseCardText was
    // nulled just above.
    confirmPauseCardClickView.setOnClickListener(null);
    confirmPauseCardClickView = null;
  }
}
