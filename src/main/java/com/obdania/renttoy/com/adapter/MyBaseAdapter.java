/*
 * Shows list or grid data fetched over the network and owns the shared item list. Each constructor
 * attaches the adapter and its item-click listener to the given GridView or ListView. It also
 * builds an ApiWrapperManager from the context. Calling the no-argument getView() hands that
 * manager to the subclass's loadData. The subclasses shown enqueue a call with this adapter as the
 * callback. MySimpleAdapter routes a successful response to onSuccess, which replaces mList,
 * toggles the empty-state image and refreshes the view.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.CommonBean;
import com.obdania.renttoy.com.eventbusmsg.HomeBorrowListMsgEvent;
import com.obdania.renttoy.com.home.SelectReceiveAddressActivity;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.StringHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public abstract class MyBaseAdapter<T extends CommonBean> extends MySimpleAdapter<T> implements AdapterView.OnItemClickListener {

    /**
     * Items are stored as plain Objects, so subclasses cast them on read. getAllList returns this
     * same instance rather than a copy, so callers that change it change the adapter's data.
     */
    public ArrayList<Object> mList = new ArrayList<>();
    private Context mContext;
    private RelativeLayout mPtrRela;
    private ImageView mNoDataImg;
    private ApiWrapperManager mWrapManager;
    /**
     * Only the three-argument GridView constructor sets this. When it is true, getCount posts an
     * emptiness event on every call.
     */
    private boolean mIsBorrowList;

    public MyBaseAdapter(Context context, GridView gv) {
        super(context);
        mContext = context;
        initApiManager();
        gv.setAdapter(this);
        gv.setOnItemClickListener(this);
    }

    public MyBaseAdapter(Context context, GridView gv,
                         boolean isBorrowList) {
        super(context);
        mContext = context;
        mIsBorrowList = isBorrowList;
        initApiManager();
        gv.setAdapter(this);
        gv.setOnItemClickListener(this);
    }

    public MyBaseAdapter(Context context, ListView lv) {
        super(context);
        mContext = context;
        initApiManager();
        lv.setAdapter(this);
        lv.setOnItemClickListener(this);
    }

    public MyBaseAdapter(Context context, ListView lv,
                         RelativeLayout ptrRela) {
        super(context);
        mContext = context;
        mPtrRela = ptrRela;
        if (mPtrRela != null) {
            // Only this constructor looks up the empty-state image. With the other constructors
            // mNoDataImg stays null, and showView and hideView then do nothing.
            mNoDataImg = (ImageView) mPtrRela
                    .findViewById(R.id.no_data_img);
        }
        initApiManager();
        lv.setAdapter(this);
        lv.setOnItemClickListener(this);
    }

    private void initApiManager() {
        mWrapManager = new ApiWrapperManager(mContext);
    }

    /**
     * This is separate from the adapter's getView(int, View, ViewGroup). It only starts a request,
     * and the items arrive later through onSuccess.
     */
    public void getView() {
        loadData(mWrapManager);
    }

    @Override
    public void onSuccess(Response<T> result) {
        // Clearing before addAll makes each response replace the list rather than append to it.
        // For example, 5 old items and a response with 3 leave 3 items. A null datas leaves the
        // list empty, which shows the empty image.
        mList.clear();
        if (result.body().getDatas() != null) {
            mList.addAll(result.body().getDatas());
        }
        if (mList.size() == 0) {
            showView(mNoDataImg);
            // Besides showing the image, an empty result also tells SelectReceiveAddressActivity
            // to hide its text when that activity is the context.
            if (mContext instanceof SelectReceiveAddressActivity){
                ((SelectReceiveAddressActivity) mContext).setTextHide();
            }
        } else {
            hideView(mNoDataImg);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onFail(String error) {
        // Only non-empty messages are logged. mList is not touched, so items from an earlier
        // success stay on screen.
        if (!StringHelper.isEmpty(error)) {
            Log.i("请求失败error=", error);
        }

    }

    @Override
    public int getCount() {
        // The list view calls getCount often, so subscribers can receive the same true or false
        // event many times in a row.
        if (mIsBorrowList) {
            if (mList.size() == 0) {
                EventBus.getDefault().post(new HomeBorrowListMsgEvent(true));
            } else {
                EventBus.getDefault().post(new HomeBorrowListMsgEvent(false));
            }
        }
        return mList.size();
    }

    public Object get(int position) {
        // A negative position yields null. A position at or past the size throws
        // IndexOutOfBoundsException from ArrayList.
        return position >= 0 ? mList.get(position) : null;
    }

    public ArrayList<Object> getAllList() {
        return mList;
    }

    protected abstract void loadData(ApiWrapperManager api);

    private void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

}
