/*
 * Pages rows into a ListView driven by a BGARefreshLayout: pull-down asks loadPage for page 0,
 * pull-up for the next page, and a footer text marks the end of the data. setView must be called
 * first, since initView installs the delegate, footer and adapter and starts page 0 at once.
 * onSuccess and onFail close the matching indicator based on mNewPageNumber, then merge, replace
 * or roll back the page. A failure leaves mList unchanged.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.CommonBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.widget.MyDialog;

import java.util.ArrayList;

import retrofit2.Response;

public abstract class NewPullToRefreshMoreAdapter<T extends CommonBean> extends MySimpleAdapter<T>
        implements AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private Context mContext;
    private ListView mListView;
    private BGARefreshLayout mRefreshLayout;
    private boolean mNoMoreData;//是否没有更多数据了
    /**
     * Page last requested; 0 marks a refresh in endLoadStatus and analysisSuccessData.
     */
    private int mNewPageNumber;
    /**
     * Rows from every loaded page in order; subclasses cast entries to their bean types.
     */
    public ArrayList<Object> mList = new ArrayList<>();
    private ApiWrapperManager mWrapManager;
    private RelativeLayout mPtrRela;
    private ImageView mNoDataImg;
    private TextView mNoMoreDataText;

    public NewPullToRefreshMoreAdapter(Context context) {
        super(context);
        this.mContext = context;
        mWrapManager = new ApiWrapperManager(mContext);
    }

    /**
     * mRefreshLayout is required, because initView and endLoadStatus call it without a null check.
     * A null ptrRela leaves no empty-state image.
     */
    public void setView(ListView listView, BGARefreshLayout bgaRefreshLayout, RelativeLayout ptrRela) {
        mListView = listView;
        mRefreshLayout = bgaRefreshLayout;
        mPtrRela = ptrRela;
        mListView.setOnItemClickListener(this);
        initView();
    }

    protected void initView() {
        mRefreshLayout.setDelegate(this);
        if (mPtrRela != null)
            mNoDataImg = (ImageView) mPtrRela.findViewById(R.id.no_data_img);
        // Drops a footer left by an earlier setView before inflating a new one, so only one footer
        // exists. On the first call nothing is removed.
        removeFootView();
        mNoMoreDataText = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_no_more_data, null);
        mNoMoreDataText.setVisibility(View.GONE);
        // The footer row reports id -1 through the wrapping header/footer adapter, which is why
        // the subclasses' onItemClick skip that id.
        mListView.addFooterView(mNoMoreDataText);
        mListView.setAdapter(this);
        mList.clear();
        MyDialog.onCreateDialog(mContext, mContext.getString(R.string.loading));
        // Starts page 0 immediately, so the inputs loadPage reads must already be set.
        onBGARefreshLayoutBeginRefreshing(mRefreshLayout);
    }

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
        mNoMoreData = false;
        mNewPageNumber = 0;
        loadPage(mNewPageNumber, mWrapManager);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Refuses while the last reply was short or empty; a refresh clears the flag.
        if (mNoMoreData) {
            return false;
        }

        mNewPageNumber++;
        loadPage(mNewPageNumber, mWrapManager);
        return true;
    }

    @Override
    public void onSuccess(Response response) {
        // The indicator closes before analysisSuccessData can roll an empty page back, e.g. 2 to
        // 1, which keeps endLoadStatus on load-more.
        endLoadStatus();
        analysisSuccessData(response);
    }

    @Override
    public void onFail(String msg) {
        ToastUtil.makeShortText(mContext, msg);
        // The indicator ends the same way as on success, then the page steps back so a retry asks
        // for the same page, e.g. a failed page 3 returns to 2.
        endLoadStatus();
        if(mNewPageNumber > 0) {
            mNewPageNumber--;
        }
    }

    private void endLoadStatus() {
        if (mNewPageNumber == 0) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    private void analysisSuccessData(Response<T> response) {
        if (!StringHelper.isListEmpty(response.body().getDatas())) {
            if (mNewPageNumber == 0) {
                mList.clear();
            }
            mList.addAll(response.body().getDatas());
            hideView(mNoDataImg);
            //如果获取的数据小于每页要求的个数则表示没有更多数据了
            if (response.body().getDatas().size() < 10) {
                // Page size is 10: 4 rows ends paging, 10 rows leaves it on.
                mNoMoreData = true;
                if(mNewPageNumber > 0) {
                    showView(mNoMoreDataText);
                } else {
                    // A first page below 10 rows drops the footer altogether.
                    removeFootView();
                    hideView(mNoMoreDataText);
                }
            } else {
                hideView(mNoMoreDataText);
            }
        } else {
            mNoMoreData = true;
            // An empty later page steps back to the last page with rows and shows the footer. An
            // empty page 0 clears the list and shows the empty-state image.
            if(mNewPageNumber > 0) {
                mNewPageNumber--;
                ToastUtil.makeShortText(mContext, "没有更多了哦");
                showView(mNoMoreDataText);
                hideView(mNoDataImg);
            } else {
                mList.clear();
                showView(mNoDataImg);
                hideView(mNoMoreDataText);
            }
        }
        notifyDataSetChanged();
    }

    private void showView(View view) {
        if(view != null)
            view.setVisibility(View.VISIBLE);
    }

    private void hideView(View view) {
        if(view != null)
            view.setVisibility(View.GONE);
    }

    private void removeFootView() {
        // This check keeps the first initView call from removing a footer that was never added.
        if (mNoMoreDataText != null) {
            mListView.removeFooterView(mNoMoreDataText);
        }
    }

    protected abstract void loadPage(int pageIndex, ApiWrapperManager wrapperManager);
}
