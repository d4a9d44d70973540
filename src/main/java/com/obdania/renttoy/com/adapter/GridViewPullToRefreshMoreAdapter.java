/*
 * Base adapter for a GridView inside a PullToRefreshLayout that loads data in pages. setView
 * stores the views and starts the first load, and the layout's refresh and load-more events call
 * onRefresh and onLoadMore. onLoadMore asks the subclass's loadPage for a page, and the reply
 * comes back through onSuccess or onFail. Four flags shared across these calls decide whether the
 * list is cleared, which finish animation runs, and whether a new request may start.
 * showRefreshStatus runs after every reply and resets those flags.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.AdapterView;
import android.widget.GridView;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.CommonBean;
import com.obdania.renttoy.com.pulltorefresh.PullToRefreshLayout;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.widget.MyDialog;

import java.util.ArrayList;

import retrofit2.Response;

public abstract class GridViewPullToRefreshMoreAdapter<T extends CommonBean> extends MySimpleAdapter
        implements AdapterView.OnItemClickListener, PullToRefreshLayout.OnRefreshListener {

    private Context mContext;
    private GridView mGridView;
    private PullToRefreshLayout mRefreshLayout;
    private ApiWrapperManager mWrapManager;
    /**
     * The backing list for every row, read by get and getCount; replies are appended to it, and it
     * is cleared on the first load and on refresh.
     */
    public ArrayList<Object> mList = new ArrayList<>();
    /**
     * 第一次加载页面和刷新时需要清空数据
     * 判断是否为刷新操作
     */
    private boolean isOnRefresh = false;
    /**
     * 当前是下拉刷新操作，
     */
    private boolean isPullToRefresh = false;
    /**
     * 防止同时多此请求
     */
    private boolean gettingData = false;
    /**
     * 是否是第一次加载
     */
    private boolean isFirst = true;

    public GridViewPullToRefreshMoreAdapter(Context context) {
        super(context);
        mContext = context;
        // The manager is created once here and passed to every loadPage call.
        mWrapManager = new ApiWrapperManager(mContext);
    }

    /**
     * 初始化控件
     *
     * @param isOnRefresh
     * @param gridView
     * @param layout
     */
    public void setView(boolean isOnRefresh, GridView gridView, PullToRefreshLayout layout) {
        // Passing true makes the first reply replace the list instead of appending to it.
        this.isOnRefresh = isOnRefresh;
        mGridView = gridView;
        mRefreshLayout = layout;
        mGridView.setOnItemClickListener(this);
        startFirstLoad();
    }

    /*第一次加载数据*/
    protected void startFirstLoad() {
        // The listener and adapter are set and the list is cleared before startLoad, so rows from
        // an earlier search are gone when the first reply arrives.
        mRefreshLayout.setOnRefreshListener(this);
        mGridView.setAdapter(this);
        mList.clear();
        MyDialog.onCreateDialog(mContext, mContext.getString(R.string.loading));
        mRefreshLayout.startLoad();
    }

    /**
     * 获取指定位置的数据
     *
     * @return
     */
    public Object get(int index) {
        // A negative index returns null instead of throwing; an index past the end still throws.
        return index >= 0 ? mList.get(index) : null;
    }

    /**
     * 获取总数据数
     *
     * @return
     */
    public int getTotalSize() {
        return mList.size();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        isOnRefresh = true;
        isPullToRefresh = true;
        mRefreshLayout.startLoad();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // While a request is in progress, further load-more events are dropped; showRefreshStatus
        // clears this flag after each reply.
        if (!gettingData) {
            gettingData = true;
            int nextPage = mRefreshLayout.getNextPageIndex();
            //非首次加载且非刷新时，下一页为0则改为加载第1页
            if (!isFirst && nextPage == 0 && !isOnRefresh) {
                nextPage++;
                mRefreshLayout.setNextPageIndex(nextPage);
            }
            loadPage(nextPage, mWrapManager);
        }
    }

    /*加载网络接口*/
    protected abstract void loadPage(int page, ApiWrapperManager wrapManager);

    @Override
    public void onSuccess(Response response) {
        analysisSuccessData(response);
        //下拉刷新 上拉加载更多
        showRefreshStatus();
    }

    @Override
    public void onFail(String errorMsg) {
        // The error text is shown only when the network is unavailable; other failures only end
        // the loading animation.
        if (!CommonUtil.isNetworkAvailable(mContext)) {
            ToastUtil.makeShortText(mContext, errorMsg);
        }
        //下拉刷新 上拉加载更多
        showRefreshStatus();
    }


    /**
     * 解析接口返回的数据
     *
     * @param response
     */
    private void analysisSuccessData(Response<T> response) {
        // A reply with no data list leaves mList unchanged, but the grid is still told to redraw.
        if (response.body().getDatas() != null) {
            if (isOnRefresh) {//更新数据要先清空list集合
                mList.clear();
            }
            mList.addAll(response.body().getDatas());
        }
        //通知界面更新
        notifyDataSetChanged();
    }


    private void showRefreshStatus() {
        // After the first load and outside a refresh, a load-more just finished; its animation
        // ends one second later as succeeded or failed, depending on whether the network is
        // available at that moment.
        if (!isOnRefresh && !isFirst) {
            //加载更多
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if(CommonUtil.isNetworkAvailable(mContext)){
                        // Success or failure, chosen by the current network state.
                        mRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    }else {
                        mRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                    }
                }
            }.sendEmptyMessageDelayed(0, 1000);
        } else if (isOnRefresh && !isFirst) {//刷新状态
            isOnRefresh = false;
            if (isPullToRefresh) {//当前为手动下拉刷新，延迟结束刷新动画
                isPullToRefresh = false;
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if(CommonUtil.isNetworkAvailable(mContext)){
                            mRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                        }else {
                            mRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                        }
                    }
                }.sendEmptyMessageDelayed(0, 1000);
            }
        }
        // These resets run for every reply, so once the first reply arrives, every later load is
        // treated as load-more unless onRefresh sets isOnRefresh again.
        gettingData = false;
        isOnRefresh = false;
        isFirst = false;
    }
}
