/*
 * Binds PictureBookSearchActivity to its layout. Four view fields are looked up by id, and the
 * back and search views get debounced click listeners that call the activity's onClick, which
 * switches on the view id. The two clickable views are held here only so unbind can remove their
 * listeners. unbind clears the fields and listeners, and throws if called again.
 */
package com.obdania.renttoy.com.home.picturebook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obdania.renttoy.com.R;

public class PictureBookSearchActivity_ViewBinding
  implements Unbinder
{
  private PictureBookSearchActivity target;
  private View backImgView;
  /**
   * Neither clickable view is a field of the activity; these references exist only for listener
   * removal in unbind.
   */
  private View toySearchTextView;

  @UiThread
  public PictureBookSearchActivity_ViewBinding(PictureBookSearchActivity activity)
  {
    // With the decor view as root, every id in the window can be found once the content view is
    // set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PictureBookSearchActivity_ViewBinding(final PictureBookSearchActivity target, View source)
  {
    this.target = target;
    // Each lookup throws an exception naming the field if the id is missing or the view has the
    // wrong class.
    target.searchTextEdit = Utils.findRequiredViewAsType(source, R.id.search_text_edit, "field 'searchTextEdit'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_listview_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.activity_ptr_listview, "field 'mListView'", ListView.class);
    target.ptrRela = Utils.findRequiredViewAsType(source, R.id.ptr_rela, "field 'ptrRela'", RelativeLayout.class);
    View clickView = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    this.backImgView = clickView;
    // Debouncing drops a second click that arrives before the first is dispatched, so a double tap
    // on search runs one query.
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    clickView = Utils.findRequiredView(source, R.id.toy_search_text, "method 'onClick'");
    this.toySearchTextView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    PictureBookSearchActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.searchTextEdit = null;
    target.mRefreshLayout = null;
    target.mListView = null;
    target.ptrRela = null;
    // Removing the listeners releases the anonymous listener objects, which reference the
    // activity.
    this.backImgView.setOnClickListener(null);
    this.backImgView = null;
    this.toySearchTextView.setOnClickListener(null);
    this.toySearchTextView = null;
  }
}
