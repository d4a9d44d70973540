/*
 * Binds PictureBookMoreListActivity's four view fields from a layout root by id and nulls them in
 * unbind. No click listeners are installed, so unbind only clears fields. Calling it a second time
 * throws IllegalStateException.
 */
package com.obdania.renttoy.com.home.picturebook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obdania.renttoy.com.R;

public class PictureBookMoreListActivity_ViewBinding
  implements Unbinder
{
  private PictureBookMoreListActivity target;

  @UiThread
  public PictureBookMoreListActivity_ViewBinding(PictureBookMoreListActivity activity)
  {
    // The decor view covers the whole window, so setContentView must have run before this
    // constructor.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PictureBookMoreListActivity_ViewBinding(PictureBookMoreListActivity target, View source)
  {
    this.target = target;
    // A missing id or a view of another class raises an exception naming the quoted field, at bind
    // time.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_listview_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.activity_ptr_listview, "field 'mListView'", ListView.class);
    target.ptrRela = Utils.findRequiredViewAsType(source, R.id.ptr_rela, "field 'ptrRela'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    PictureBookMoreListActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above marks this binding as spent.
    this.target = null;
    target.titleNameText = null;
    target.mRefreshLayout = null;
    target.mListView = null;
    target.ptrRela = null;
  }
}
