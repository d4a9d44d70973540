/*
 * Backs a grid with paged data: pull-down asks the abstract loadPage for page 0, and pull-up asks
 * it for the next page. Each setView variant records the grid and a refresh control, then initView
 * attaches this adapter, clears mList and starts the first load. Replies arrive in onSuccess or
 * onFail. These first close whichever indicator matches mNewPageNumber, then merge, replace or
 * roll back the page. mNoMoreData, mNewPageNumber and mList are shared by those steps. Loads are
 * driven by either a BGARefreshLayout or a PullToRefreshLayout, never both.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.CommonBean;
import com.obdania.renttoy.com.pulltorefresh.PullToRefreshLayout;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.views.HeaderFooterGridView;
import com.obdania.renttoy.com.widget.MyDialog;

import java.util.ArrayList;

import retrofit2.Response;

public abstract class NewGridViewPullToRefreshMoreAdapter<T extends CommonBean> extends MySimpleAdapter<T>
        implements AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private Context mContext;
    private GridView mGridView;
    private HeaderFooterGridView mHeaderFooterGridView;
    private BGARefreshLayout mRefreshLayout;
    private PullToRefreshLayout mPullLayout;
    private boolean mNoMoreData;//是否没有更多数据了
    /**
     * Index of the page most recently requested; 0 means a refresh, which is how endLoadStatus and
     * analysisSuccessData tell a refresh from a load-more.
     */
    private int mNewPageNumber;
    /**
     * Rows of every loaded page in order, held as Object so callers cast them back to their bean
     * type.
     */
    public ArrayList<Object> mList = new ArrayList<>();
    private ApiWrapperManager mWrapManager;
    private RelativeLayout mPtrRela;
    private ImageView mNoDataImg;
    private TextView mNoMoreDataText;
    /**
     * True until the first successful reply, so the refresh listener stays silent for the initial
     * load that initView starts.
     */
    private boolean mIsFirstEnter = true;

    // 声明一个监听器
    public interface OnRefreshListener {
        public void onRefresh();
    }

    private OnRefreshListener mListener;

    public NewGridViewPullToRefreshMoreAdapter(Context context) {
        super(context);
        this.mContext = context;
        mWrapManager = new ApiWrapperManager(mContext);
    }

    /**
     * Plain grid with a BGARefreshLayout. The first page load starts inside initView, so any state
     * loadPage reads must be set before this call.
     */
    public void setView(GridView gridView, BGARefreshLayout bgaRefreshLayout) {
        mGridView = gridView;
        mRefreshLayout = bgaRefreshLayout;
        mGridView.setOnItemClickListener(this);
        initView();
    }

    /**
     * Only this path adds the no-more-data footer and looks up the empty-state image inside
     * ptrRela.
     */
    public void setView(HeaderFooterGridView headerFooterGridView, BGARefreshLayout bgaRefreshLayout, RelativeLayout ptrRela) {
        mHeaderFooterGridView = headerFooterGridView;
        mRefreshLayout = bgaRefreshLayout;
        mPtrRela = ptrRela;
        mHeaderFooterGridView.setOnItemClickListener(this);
        initView();
    }

    /**
     * 搜索结果页用PullToRefreshLayout：下拉刷新第0页，上拉加载下一页
     */
    public void setView(boolean isOnRefresh, GridView gridView, PullToRefreshLayout layout) {
        // Both pull gestures are routed to the BGA delegate methods with a null layout. When
        // load-more is refused because no data remains, the footer is closed at once with FAIL so
        // it does not stay open.
        mPullLayout = layout;
        mPullLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                onBGARefreshLayoutBeginRefreshing(null);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                if (!onBGARefreshLayoutBeginLoadingMore(null)) {
                    pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                }
            }
        });
        // Passing null leaves mRefreshLayout unset. initView skips setDelegate, and endLoadStatus
        // returns early on mPullLayout, so the null layout is never used.
        setView(gridView, null);
    }

    protected void initView() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setDelegate(this);
        }
        if (mPtrRela != null) {
            mNoDataImg = (ImageView) mPtrRela.findViewById(R.id.no_data_img);
        }
        if (mHeaderFooterGridView != null) {
            // Removing any earlier footer first keeps repeated setView calls from stacking a
            // second no-more-data footer.
            removeFootView();
            // Starts hidden; analysisSuccessData shows it only once a load-more page comes back
            // short or empty.
            mNoMoreDataText = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_no_more_data, null);
            mNoMoreDataText.setVisibility(View.GONE);
            mHeaderFooterGridView.addFooterView(mNoMoreDataText);
            mHeaderFooterGridView.setAdapter(this);
        } else {
            mGridView.setAdapter(this);
        }
        // Emptied before the first request so rows from an earlier setView don't stay on screen
        // while page 0 loads.
        mList.clear();
        MyDialog.onCreateDialog(mContext, mContext.getString(R.string.loading));
        onBGARefreshLayoutBeginRefreshing(mRefreshLayout);
    }

    /**
     * Negative positions give null; positions at or past getTotalSize throw from ArrayList.
     */
    public Object get(int i) {
        return i >= 0 ? mList.get(i) : null;
    }

    public int getTotalSize() {
        return mList.size();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Re-enables load-more and restarts at page 0. Rows are replaced only when the reply
        // arrives, so the old list stays visible meanwhile.
        mNoMoreData = false;
        mNewPageNumber = 0;
        loadPage(mNewPageNumber, mWrapManager);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false reports that nothing was started, and the page number stays put.
        if (mNoMoreData) {
            return false;
        }

        // Incremented before the request so the reply handlers see the new page; onFail or an
        // empty reply steps it back.
        mNewPageNumber++;
        loadPage(mNewPageNumber, mWrapManager);
        return true;
    }

    public void setRefreshListener(OnRefreshListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onSuccess(Response response) {
        // The indicator is closed first because analysisSuccessData may step an empty page back,
        // e.g. 1 to 0. That would make endLoadStatus end a refresh instead of the load-more.
        endLoadStatus();
        boolean isRefresh = mNewPageNumber == 0;
        analysisSuccessData(response);

        // isRefresh is read before analysisSuccessData can step an empty page back to 0, so the
        // listener does not fire for load-more pages.
        if (mListener != null && isRefresh && !mIsFirstEnter) {
            mListener.onRefresh();
        }

        if(mIsFirstEnter) {
            mIsFirstEnter = false;
        }
    }

    @Override
    public void onFail(String msg) {
        ToastUtil.makeShortText(mContext, msg);
        endLoadStatus(PullToRefreshLayout.FAIL);
        // The status is closed before rolling back. A failed page 2 ends the load-more indicator
        // and then returns to 1, so the next pull asks for page 2 again; page 0 stays 0.
        if (mNewPageNumber > 0) {
            mNewPageNumber--;
        }
    }

    private void endLoadStatus() {
        endLoadStatus(PullToRefreshLayout.SUCCEED);
    }

    /**
     * With a PullToRefreshLayout the BGA layout is null and this method returns before reaching
     * it.
     */
    private void endLoadStatus(int pullResult) {
        if (mPullLayout != null) {
            if (mNewPageNumber == 0) {
                mPullLayout.refreshFinish(pullResult);
            } else {
                mPullLayout.loadmoreFinish(pullResult);
            }
            return;
        }
        if (mNewPageNumber == 0) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    private void analysisSuccessData(Response<T> response) {
        // For a non-empty page, page 0 replaces the list and later pages append.
        if (!StringHelper.isListEmpty(response.body().getDatas())) {
            if (mNewPageNumber == 0) {
                mList.clear();
            }
            mList.addAll(response.body().getDatas());
            hideView(mNoDataImg);
            //如果获取的数据小于每页要求的个数则表示没有更多数据了
            if (response.body().getDatas().size() < 10) {
                // With 10 as the page size, a reply of 7 rows stops further load-more, while 10
                // rows keeps it enabled even if the next page turns out empty.
                mNoMoreData = true;
                if (mNewPageNumber > 0) {
                    showView(mNoMoreDataText);
                } else {
                    // A short first page means everything fits on one page, so the footer is
                    // removed instead of shown.
                    removeFootView();
                    hideView(mNoMoreDataText);
                }
            } else {
                hideView(mNoMoreDataText);
            }
        } else {
            // An empty page turns load-more off. After page 0 the number steps back, so it again
            // names the last page that had rows.
            mNoMoreData = true;
            if (mNewPageNumber > 0) {
                mNewPageNumber--;
                ToastUtil.makeShortText(mContext, "没有更多了哦");
                showView(mNoMoreDataText);
                hideView(mNoDataImg);
            } else {
                // An empty page 0 clears old rows and shows the empty-state image.
                mList.clear();
                showView(mNoDataImg);
                hideView(mNoMoreDataText);
            }
        }
        notifyDataSetChanged();
    }

    private void showView(View view) {
        if (view != null)
            view.setVisibility(View.VISIBLE);
    }

    private void hideView(View view) {
        if (view != null)
            view.setVisibility(View.GONE);
    }

    private void removeFootView() {
        // The null check also covers the plain grid path, where no footer text exists and
        // mHeaderFooterGridView is null.
        if (mNoMoreDataText != null) {
            mHeaderFooterGridView.removeFooterView(mNoMoreDataText);
        }
    }

    /**
     * Subclasses start the request for pageIndex. The indicators close only in onSuccess or
     * onFail, so the reply must come back through one of them.
     */
    protected abstract void loadPage(int pageIndex, ApiWrapperManager wrapperManager);
}
