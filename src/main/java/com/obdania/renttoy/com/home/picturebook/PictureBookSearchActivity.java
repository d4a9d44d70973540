/*
 * Lets the user type a keyword and search picture books, with results in a pull-to-refresh list.
 * loadData first attaches a PictureBookSearchListAdapter that has no keyword. Tapping the search
 * text trims the input and rejects an empty value with a toast. Otherwise it passes the keyword to
 * that same adapter and reattaches it to the list. The back view finishes the activity.
 */
package com.obdania.renttoy.com.home.picturebook;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.PictureBookSearchListAdapter;
import com.obdania.renttoy.com.base.BaseCommonActivity;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;

public class PictureBookSearchActivity extends BaseCommonActivity
{
  private Context mContext;

  @BindView(R.id.activity_ptr_listview)
  ListView mListView;

  @BindView(R.id.rl_listview_refresh)
  BGARefreshLayout mRefreshLayout;
  private PictureBookSearchListAdapter mSearchToyAdapter;

  @BindView(R.id.ptr_rela)
  RelativeLayout ptrRela;

  @BindView(R.id.search_text_edit)
  EditText searchTextEdit;
  /**
   * Holds the last submitted keyword after trimming; an empty value never reaches the adapter.
   */
  private String keyword = "";

  @Override
  @OnClick({2131624098, 2131624099})
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.back_img:
      finish();
      break;
    case R.id.toy_search_text:
      // Trimming makes input of only spaces count as empty: "  " becomes "" and triggers the
      // toast.
      this.keyword = this.searchTextEdit.getText().toString().trim();
      if (StringHelper.isEmpty(this.keyword))
      {
        ToastUtil.makeShortText(this.mContext, getString(R.string.search_keyword_null));
        break;
      }
      // The block argument is empty here, whereas the more-list screen passes a block and an empty
      // keyword. mSearchToyAdapter is created in loadData, so a search tap before loadData would
      // find it null.
      this.mSearchToyAdapter.setKeyWord(this.keyword, "");
      this.mSearchToyAdapter.setView(this.mListView, this.mRefreshLayout, this.ptrRela);
      break;
    default:
      break;
    }
  }

  @Override
  protected void initData()
  {
  }

  @Override
  protected void initListener()
  {
  }

  @Override
  protected void initTitle()
  {
  }

  @Override
  protected void initView()
  {
    this.mContext = this;
    setContentView(R.layout.activity_picture_book_search);
    ButterKnife.bind(this);
  }

  @Override
  protected void loadData()
  {
    // The adapter is created once here and reused by every later search.
    this.mSearchToyAdapter = new PictureBookSearchListAdapter(this.mContext);
    this.mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this.mContext, true));
    this.mSearchToyAdapter.setView(this.mListView, this.mRefreshLayout, this.ptrRela);
  }
}
