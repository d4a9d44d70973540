/*
 * Shows a pull-to-refresh list of picture books for the block id passed in the intent extra
 * "hbblock", under the more-picture-book title. initView sets the layout and binds the views that
 * initData and loadData use, so it must run before them. loadData hands the list, refresh layout
 * and container to a PictureBookSearchListAdapter, configured with an empty keyword and that
 * block.
 */
package com.obdania.renttoy.com.home.picturebook;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.PictureBookSearchListAdapter;
import com.obdania.renttoy.com.base.BaseCommonActivity;

public class PictureBookMoreListActivity extends BaseCommonActivity
{
  private Context mContext;

  @BindView(R.id.activity_ptr_listview)
  ListView mListView;

  @BindView(R.id.rl_listview_refresh)
  BGARefreshLayout mRefreshLayout;
  private PictureBookSearchListAdapter mSearchToyAdapter;

  @BindView(R.id.ptr_rela)
  RelativeLayout ptrRela;

  @BindView(R.id.title_name_text)
  TextView titleNameText;
  /**
   * Starts empty and is replaced in loadData by the intent extra, which is null if the extra is
   * absent.
   */
  private String mHbBlock = "";

  @Override
  @OnClick({})
  public void onClick(View view)
  {
  }

  @Override
  protected void initData()
  {
    this.titleNameText.setText(getString(R.string.more_picture_book));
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
    setContentView(R.layout.activity_picture_book_more_list);
    ButterKnife.bind(this);
  }

  @Override
  protected void loadData()
  {
    this.mHbBlock = getIntent().getStringExtra("hbblock");
    // A new adapter is built on each loadData call. Its keyword and the refresh header are set
    // before setView attaches it to the views.
    this.mSearchToyAdapter = new PictureBookSearchListAdapter(this.mContext);
    this.mSearchToyAdapter.setKeyWord("", this.mHbBlock);
    this.mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this.mContext, true));
    this.mSearchToyAdapter.setView(this.mListView, this.mRefreshLayout, this.ptrRela);
  }
}
