/*
 * Base class for adapters that are also Retrofit callbacks. bindView inflates rows with the
 * subclass's layout and view holder. onResponse turns each reply into onSuccess, onFail or a
 * global action. An HTTP 200 reply closes the dialog and dispatches on the body code: "0000" means
 * success and "1003" ends the session. "8888" and "7777" show error dialogs, and any other code
 * goes to onFail with the message. A reply with any other status goes to onFailure, which reports
 * a fixed no-network message through onFail.
 */
package com.obdania.renttoy.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.CommonBean;
import com.obdania.renttoy.com.loginregister.LoginActivity;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.widget.MyDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MySimpleAdapter<T extends CommonBean> extends BaseAdapter implements Callback<T> {
    protected Context context;
    private LayoutInflater mInflater;

    public MySimpleAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null, so subclasses reach their rows through their own accessor,
        // such as MyBaseAdapter.get.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected abstract int getLayoutId();

    protected abstract Object createViewHolder(View convertView);

    /**
     * A recycled convertView is returned unchanged with its existing tag. A new view gets its
     * holder as the tag, which subclasses read back with getTag.
     */
    public View bindView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(getLayoutId(), parent, false);
            convertView.setTag(createViewHolder(convertView));
        }
        return convertView;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Log.e("renttoy", "请求地址...." + response.raw().request().url().toString());
        // Only exactly 200 counts as a reply here, and any other status takes the onFailure path.
        if (response.raw().code() == 200) {
            MyDialog.onfinishDialog(context);
            Log.e("renttoy", "返回数据...." + String.valueOf(response.body().getDatas()));
            CommonBean data = response.body();
            if (data.getCode().equals("0000")) {
                onSuccess(response);
            } else if (data.getCode().equals("1003")) {
                // The stored sessionId is cleared to empty, a toast is shown, login opens, and the
                // current Activity finishes. The context must be an Activity for the cast.
                CommonStore.storeString(context, "sessionId", "");
                ToastUtil.makeLongText(context, context.getString(R.string.session_out_time));
                UtilOperation.toNewActivity(context, LoginActivity.class);
                ((Activity) context).finish();
            } else if ("8888".equals(response.body().getCode())) {
                // The "8888" and "7777" codes show dialogs without calling onSuccess or onFail, so
                // the subclass gets no callback for them.
                CommonUtil.showErrorDialog(context, response.body().getMsg());
            } else if ("7777".equals(response.body().getCode())) {
                CommonUtil.showRequestErrorDialog(context, response.body().getMsg(), response.body().getMsgUrl());
            } else {
                onFail(data.getMsg());
            }
        } else {
            // The raw response is wrapped in an exception so that bad HTTP statuses share the
            // network-failure path.
            onFailure(call, new RuntimeException("response error,detail = " + response.raw().toString()));
        }
    }

    public abstract void onSuccess(Response<T> result);

    public abstract void onFail(String error);

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        MyDialog.onfinishDialog(context);
        boolean netProblem = false;
        if (t instanceof SocketTimeoutException) {
            netProblem = true;
        }
        if (t instanceof ConnectException) {
            netProblem = true;
        }
        if (t instanceof RuntimeException) {
        } else {
            netProblem = true;
        }
        if (t != null) {
            // The try keeps a failure while logging from escaping the callback.
            try {
                String netError = t.getMessage();
                Log.e("renttoy_net_error", netError);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every failure, whatever its cause, reaches the subclass as the same waiting_no_net
        // string.
        onFail(context.getString(R.string.waiting_no_net));
    }
}
