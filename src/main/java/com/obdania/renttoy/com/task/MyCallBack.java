/*
 * Base Retrofit callback that turns each reply into exactly one outcome. The outcome is either
 * onSuc, onFail with a message, or app-wide handling of session expiry and server error dialogs.
 * An HTTP 200 closes the loading dialog and dispatches on the body's code. Any other status goes
 * to onFailure, which closes the dialog and passes a generic no-network message to onFail.
 * Subclasses supply onSuc and onFail.
 */
package com.obdania.renttoy.com.task;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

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

/**
 * Bounding T to CommonBean gives access to getCode, getMsg, getMsgUrl and getDatas on every body.
 */
public abstract class MyCallBack<T extends CommonBean> implements Callback<T> {
    /**
     * This context must be an Activity whenever a code "1003" reply can arrive, because that path
     * casts it.
     */
    private Context mContext;

    public MyCallBack(Context context) {
        mContext = context;
    }

    public abstract void onSuc(Response<T> response);

    public abstract void onFail(String msg);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        //请求链接测试，只记录参数名，不记录密码等参数值
        Log.e("renttoy", "请求地址...." + response.raw().request().url().encodedPath()
                + "?" + response.raw().request().url().queryParameterNames());
        // This checks the raw HTTP status; the body's own code is dispatched inside.
        if (response.raw().code() == 200) {
            MyDialog.onfinishDialog(mContext);
            Log.e("renttoy", "请求数据...." + String.valueOf(response.body().getDatas()));
            // Server codes: "0000" means success, "1003" means session expired, "8888" shows an
            // error dialog, "7777" shows an error dialog with a link, and anything else goes to
            // onFail.
            if ("0000".equals(response.body().getCode())) {
                onSuc(response);
            } else if ("1003".equals(response.body().getCode())) {
                // 会话过期，清除sessionId并跳转登录
                CommonStore.storeString(mContext, "sessionId", "");
                // The blanked sessionId is followed by a toast, a jump to the login screen and
                // closing the current Activity; neither onSuc nor onFail runs.
                ToastUtil.makeLongText(mContext, mContext.getString(R.string.session_out_time));
                UtilOperation.toNewActivity(mContext, LoginActivity.class);
                ((Activity) mContext).finish();
            } else if ("8888".equals(response.body().getCode())) {
                CommonUtil.showErrorDialog(mContext, response.body().getMsg());
            } else if ("7777".equals(response.body().getCode())) {
                CommonUtil.showRequestErrorDialog(mContext, response.body().getMsg(), response.body().getMsgUrl());
            } else {
                onFail(response.body().getMsg());
            }
        } else {
            // With a non-200 status the caller's onFail receives the generic no-network text, not
            // the status.
            onFailure(call, new RuntimeException("response error,detail = " + response.raw().toString()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {

        MyDialog.onfinishDialog(mContext);
        if(t instanceof SocketTimeoutException || t instanceof ConnectException )
        {

        } else if (t instanceof RuntimeException) {
        }
        try {
            // The try keeps a logging failure, such as one caused by a null message, from skipping
            // onFail.
            Log.e("renttoy_net_error",t.getMessage());
        } catch (Exception e){
            e.printStackTrace();
        }

        // The same string is reported for every kind of failure.
        onFail(mContext.getString(R.string.waiting_no_net));
    }
}
