/*
 * Base for activities that are tracked in UtilOperation from create to destroy, with subclass
 * hooks run in a fixed order: initView, then initListener, initData, initTitle and loadData. A
 * subclass may call registerWxPayBroadcast to hear the pay result broadcast. The confirm dialog
 * then finishes the registered activity; on success it first sets result code 17, so the screen
 * that started it can tell that the payment went through. Resume and pause are reported to Umeng
 * analytics.
 */
package com.obdania.renttoy.com.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.widget.MyDialog;
import com.umeng.analytics.MobclickAgent;

/**
 *
 * 基activity
 */
public abstract class BaseCommonActivity extends Activity implements View.OnClickListener{

    private ImageView backImg;
    /**
     * Set by registerWxPayBroadcast and cleared when the receiver is unregistered; it hosts the
     * dialog and is the activity that gets finished.
     */
    private Context mContext;
    private BroadcastReceiver mHandlerMessageReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(final Context context, Intent intent) {
            // A status of "1" means failure; any other value, including a missing extra (null),
            // counts as success.
            final String status = intent.getStringExtra("status");
            final String payFail = getString(R.string.pay_fail);
            final String payComplete = getString(R.string.pay_success_text);
            // 判断微信支付是否错误
            String information = "1".equals(status) ? payFail : payComplete;

            MyDialog.confirmWhiteCommonDialog(mContext,getString(R.string.reform_text), information, false,
                    new MyDialog.CommitConfiListener(){
                        @Override
                        public void onClick() {
                            // Failure only finishes the activity; success also sets result code 17
                            // on it before finishing.
                            if("1".equals(status)){
                                // 支付失败  关闭activity
                                ((Activity)mContext).finish();
                            }else{
                                // 支付成功 ,向上传递UI改变
                                finishThis();
                            }
                        }
                    });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added before any subclass hook runs, so the activity is tracked from the start of
        // onCreate.
        addToLinkedActivity();
        this.initView();
        // Looked up after initView, so it is found only if the layout set there contains
        // btn_back_img; otherwise the back handling is skipped.
        backImg = (ImageView) findViewById(R.id.btn_back_img);
        if (null != backImg) {
            backImg.setVisibility(View.VISIBLE);
            backImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseCommonActivity.this.finish();
                }
            });
        }
        this.initListener();
        initData();
        initTitle();
        loadData();
    }

    /**
     * 将Activity添加到UtilOperation，方便统一控制
     */
    private void addToLinkedActivity(){
        UtilOperation.addActivity(this);
    }

    /**
     * 使用沉浸式状态栏
     */
    private void initWindow(){
        if (Build.VERSION.SDK_INT >= 19) {
            //windows status
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void initTitleBarMargin(){
        View mTitleBarContainer = findViewById(R.id.title_bar_container);
        if(null == mTitleBarContainer) return;
        if(mTitleBarContainer.getParent() instanceof RelativeLayout){
            ViewGroup.LayoutParams lp = mTitleBarContainer.getLayoutParams();
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) lp;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
                rl.setMargins(0, CommonUtil.getStatusBarHeight(this),0,0);
            }else {
                rl.setMargins(0,0,0,0);
            }
            mTitleBarContainer.setLayoutParams(rl);
        }else if(mTitleBarContainer.getParent() instanceof LinearLayout){
            ViewGroup.LayoutParams lp = mTitleBarContainer.getLayoutParams();
            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) lp;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
                ll.setMargins(0, CommonUtil.getStatusBarHeight(this),0,0);
            }else {
                ll.setMargins(0,0,0,0);
            }
            mTitleBarContainer.setLayoutParams(ll);
        }
    }


    /**
     * Registers for the action rent_wxpay_action on the given context, which must be an Activity,
     * since the dialog callbacks cast it to one to finish it.
     */
    public void registerWxPayBroadcast(Context context){
        mContext = context;
        IntentFilter filter=new IntentFilter();
        filter.addAction("rent_wxpay_action");
        mContext.registerReceiver(mHandlerMessageReceiver,filter);  // 注册监听函数
    }

    /**
     * 设置支付成功之后|微信支付完成后，需要更改页面的UI状态
     */
    private void finishThis(){
        ((Activity)mContext).setResult(17);
        ((Activity)mContext).finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterWxPayBroadcast();
        UtilOperation.removeActivity(this);// 将其移除
    }

    private void unRegisterWxPayBroadcast(){
        // Runs only if registerWxPayBroadcast was called; nulling mContext afterwards makes a
        // repeat call do nothing.
        if(null != mHandlerMessageReceiver && null != mContext){
            mContext.unregisterReceiver(mHandlerMessageReceiver);
            mContext = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports page start and end to Umeng analytics for every subclass.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected abstract void initView();
    protected abstract void initData();
    protected abstract void initListener();
    protected abstract void initTitle();
    protected abstract void loadData();
}
