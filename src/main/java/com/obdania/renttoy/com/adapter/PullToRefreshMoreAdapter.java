/*
 * Drives a paged ListView backed by a PullToRefreshLayout. Subclasses supply loadPage to issue one
 * page request, and the response comes back through onSuccess or onFail. setView must be called
 * first: it wires the list, the hidden header and footer state views and the adapter, then asks
 * the layout to start loading. The flags isOnRefresh, isPullToRefresh, isFirst and gettingData are
 * set by onRefresh and onLoadMore and cleared in showRefreshStatus after each response. Together
 * they decide whether results replace or extend mList and which layout animation is finished.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.CommonBean;
import com.obdania.renttoy.com.pulltorefresh.PullToRefreshLayout;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.widget.MyDialog;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * 配合滑动加载、上拉刷新的出适配器
 *
 * @param <T>
 */
public abstract class PullToRefreshMoreAdapter<T extends CommonBean> extends MySimpleAdapter<T> implements AdapterView.OnItemClickListener,
        PullToRefreshLayout.OnRefreshListener {
    /**
     * When true, the next successful response replaces mList instead of appending to it. It is set
     * from setView's argument or by onRefresh, and cleared in showRefreshStatus.
     */
    private boolean isOnRefresh = false;//是否刷新
    private boolean isPullToRefresh = false;//是否下拉刷新
    /**
     * Makes onLoadMore ignore new events while a page request is in flight. It is reset in
     * showRefreshStatus after either success or failure.
     */
    private boolean gettingData = false;//是否正在加载数据
    private PullToRefreshLayout mRefreshLayout;//上拉刷新助手
    private ListView mListView;
    /**
     * Stays true until the first response has been handled. While it is true, showRefreshStatus
     * finishes no layout animation and onLoadMore does not bump page 0.
     */
    private boolean isFirst = true;//是否第一次获取数据
    private View headView, footView;//头布局,脚布局
    public ArrayList<Object> mList = new ArrayList<>();//所有数据
    private ApiWrapperManager mWrapManager;
    private Context mContext;

    public PullToRefreshMoreAdapter(Context context) {
        super(context);
        mContext = context;
        mWrapManager = new ApiWrapperManager(mContext);
    }

    /**
     * When true, initListView skips the loading dialog.
     */
    private boolean mIsViewpager;//是否是viewpager的类型

    public void setView(boolean isOnRefresh, ListView listView, PullToRefreshLayout rotationRefresh) {
        this.isOnRefresh = isOnRefresh;
        this.mListView = listView;
        mRefreshLayout = rotationRefresh;
        mListView.setOnItemClickListener(this);
        initListView();
    }

    /**
     * Same as the other overload, but also records whether the list sits in a pager, which
     * suppresses the loading dialog.
     */
    public void setView(boolean isOnRefresh, ListView listView, PullToRefreshLayout rotationRefresh, boolean
            isMyFragmentPage) {
        this.isOnRefresh = isOnRefresh;
        this.mListView = listView;
        mRefreshLayout = rotationRefresh;
        mIsViewpager = isMyFragmentPage;
        mListView.setOnItemClickListener(this);
        initListView();
    }

    /**
     * The old header and footer are removed first, so calling setView again does not stack
     * duplicates. Both are added before setAdapter, which older ListView versions require.
     */
    protected void initListView() {
        mRefreshLayout.setOnRefreshListener(this);
        removeHeadView();
        removeFootView();
        headView = LayoutInflater.from(mContext).inflate(R.layout.nodata_img, null);
        footView = LayoutInflater.from(mContext).inflate(R.layout.nonet_img, null);
        headView.setVisibility(View.GONE);
        footView.setVisibility(View.GONE);
        mListView.addHeaderView(headView);
        mListView.addFooterView(footView);
        mListView.setFooterDividersEnabled(false);
        mListView.setHeaderDividersEnabled(false);
        mListView.setAdapter(this);
        // mList is emptied before startLoad, so the first response starts from no rows.
        mList.clear();
        if (!mIsViewpager) {
            MyDialog.onCreateDialog(mContext, mContext.getString(R.string.loading));
        }
        mRefreshLayout.startLoad();
    }

    //获取泛型处理的javabean对象
    public Object get(int position) {
        // Returns null when the position is negative or mList is empty.
        if (position >= 0 && !StringHelper.isListEmpty(mList)) {
            return mList.get(position);
        } else {
            return null;
        }
    }

    public int getTotalSize() {
        return mList.size();
    }

    @Override
    public int getCount() {
        return StringHelper.isListEmpty(mList) ? 0 : mList.size();
    }

    /**
     * 删除head视图
     */
    private void removeHeadView() {
        if (headView != null) {
            mListView.removeHeaderView(headView);
        }
    }

    /**
     * 删除FootView视图
     */
    private void removeFootView() {
        if (footView != null) {
            mListView.removeFooterView(footView);
        }
    }

    //下拉刷新
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Marks the next response as a replacement and records that the pull animation must be
        // finished.
        isOnRefresh = true;
        isPullToRefresh = true;
        mRefreshLayout.startLoad();
    }

    //加载更多
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Load-more events that arrive while gettingData is true are dropped, so only one page
        // request runs at a time.
        if (!gettingData) {
            gettingData = true;
            int page = mRefreshLayout.getNextPageIndex();
            // Once the first load is done, a plain paging request for page 0 is sent as page 1 and
            // stored back in the layout. For example, index 0 becomes 1, while a refresh keeps 0.
            if (!isFirst && page == 0 && !isOnRefresh) {
                page = page + 1;
                mRefreshLayout.setNextPageIndex(page);
            }
            loadPage(page, mWrapManager);
        }
    }

    /**
     * 将请求封装给子类
     *
     * @param page
     */
    protected abstract void loadPage(int page, ApiWrapperManager manager);

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Response response) {
        // The cast is unchecked; the response body must carry a data list of type T.
        analysisSuccessData((Response<T>) response);
        showRefreshStatus();
    }

    @Override
    public void onFail(String failstr) {
        // Loss of network shows the no-network footer and a toast. Any other failure leaves the
        // views alone and only resets the flags.
        if (!CommonUtil.isNetworkAvailable(mContext)) {//加载异常
            removeFootView();
            mListView.addFooterView(footView);
            footView.setVisibility(View.VISIBLE);
            removeHeadView();
            ToastUtil.makeShortText(mContext, failstr);
        }
        showRefreshStatus();
    }

    /**
     * 解析请求成功后获取数据的模板方法
     *
     * @param r
     */
    private void analysisSuccessData(Response<T> r) {
        // A null data list leaves mList unchanged, but the view is still notified.
        if (r.body().getDatas() != null) {
            if (isOnRefresh) {//是上拉刷新
                mList.clear();
            }
            mList.addAll(r.body().getDatas());
            // The check runs after merging, so an empty page appended to existing rows does not
            // show the empty image.
            if (StringHelper.isListEmpty(mList)) {
                removeFootView();
                removeHeadView();
                mListView.addHeaderView(headView);
                headView.setVisibility(View.VISIBLE);
            } else {
                removeHeadView();
                removeFootView();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 显示刷新的状态
     */
    private void showRefreshStatus() {
        // Paging branch. The no-argument Handler uses the calling thread's Looper. The finish call
        // runs one second later and picks SUCCEED or FAIL from the network state at that moment,
        // not from the response.
        if (!isOnRefresh && !isFirst) {//分页
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (CommonUtil.isNetworkAvailable(mContext)) {//分页结束
                        mRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    } else {//根本没刷新数据,只是结束动画
                        mRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                    }
                }
            }.sendEmptyMessageDelayed(0, 1000);
        } else if (isOnRefresh && !isFirst) {//上拉刷新的逻辑分支
            isOnRefresh = false;
            // A refresh started through setView's flag has no pull animation to end, so only a
            // pull leads to refreshFinish.
            if (isPullToRefresh) {//如果是下拉刷新
                isPullToRefresh = false;
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (CommonUtil.isNetworkAvailable(mContext)) {//成功刷新
                            mRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                        } else {//根本没刷新数据,只是结束动画
                            mRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                        }
                    }
                }.sendEmptyMessageDelayed(0, 1000);
            }
        }
        // Runs after every response, including the first, which falls into neither branch above.
        gettingData = false;//结束刷新
        isOnRefresh = false;
        isFirst = false;
    }
}
