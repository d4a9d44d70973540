/*
 * Base for the app's activities: each one is added to UtilOperation on create and removed on
 * destroy, and subclass hooks run in a fixed order, initView first, then initListener, initData,
 * initTitle and loadData. A subclass may call registerWxPayBroadcast to hear the pay result
 * broadcast; the receiver shows a dialog, then either finishes the registered activity or passes
 * success on to UtilOperation. Runtime permission results for request codes 1, 3 and 4 get
 * dialogs, toasts or logging. Resume and pause are reported to Umeng analytics.
 */
package com.obdania.renttoy.com.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.home.PayMultiTypeOrderActivity;
import com.obdania.renttoy.com.utils.StatusCode;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.widget.MyDialog;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * activity的父类
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener{

    private ImageView backImg;
    /**
     * Context passed to registerWxPayBroadcast; it is non-null only while the receiver is
     * registered, and it hosts the dialog and is the activity finished on failure.
     */
    private Context mContext;
    private BroadcastReceiver mHandlerMessageReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(final Context context, Intent intent) {
            // A status of "1" means failure; any other value, including a missing extra (null), is
            // treated as success.
            final String status = intent.getStringExtra("status");
            final String payFail = getString(R.string.pay_fail);
            final String payComplete = getString(R.string.pay_success_text);
            // 判断微信支付是否错误
            String information = "1".equals(status) ? payFail : payComplete;

            MyDialog.confirmWhiteCommonDialog(mContext,getString(R.string.reform_text), information, false,
                    new MyDialog.CommitConfiListener(){
                        @Override
                        public void onClick() {
                            // Failure closes the activity that registered; success leaves it open
                            // and hands the current module and tab to UtilOperation instead.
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
        // Looked up only after initView, so it is found only if the layout set there contains
        // btn_back_img; without one the back handling is simply skipped.
        backImg = (ImageView) findViewById(R.id.btn_back_img);
        if (null != backImg) {
            backImg.setVisibility(View.VISIBLE);
            backImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity.this.finish();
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

    private void initWindow(){
        if (Build.VERSION.SDK_INT >= 19) {
            //windows status
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        // eanble status bar tint
        tintManager.setStatusBarTintEnabled(true);
        // enable navigation bar tint
        tintManager.setNavigationBarTintEnabled(true);
        tintManager.setStatusBarTintColor(getResources().getColor(R.color.title_bg_color));
    }

    /**
     * Sets or clears only the translucent status bit and keeps the other window flags;
     * setAttributes applies the change.
     */
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public void registerWxPayBroadcast(Context context){
        // onDestroy unregisters from the context stored here, so the receiver stays registered
        // from this call until the activity is destroyed.
        mContext = context;
        IntentFilter filter=new IntentFilter();
        filter.addAction("rent_wxpay_action");
        mContext.registerReceiver(mHandlerMessageReceiver,filter);  // 注册监听函数
    }

    /**
     * 设置支付成功之后|微信支付完成后，需要更改页面的UI状态
     */
    private void finishThis(){

        // Both values come from static fields of PayMultiTypeOrderActivity, so they hold whatever
        // those fields contain when the dialog is confirmed.
        String currentModule = PayMultiTypeOrderActivity.mModule;
        String currentTabToy = PayMultiTypeOrderActivity.isTabToy;
        UtilOperation.paySuccessAction(mContext,currentModule,currentTabToy,false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterWxPayBroadcast();
        UtilOperation.removeActivity(this);// 将其移除
    }

    private void unRegisterWxPayBroadcast(){
        // mContext is set only by registerWxPayBroadcast, so activities that never listened skip
        // the unregister; nulling it afterwards makes a repeat call do nothing.
        if(null != mHandlerMessageReceiver && null != mContext){
            mContext.unregisterReceiver(mHandlerMessageReceiver);
            mContext = null;
        }
    }

    /********************************** 6.0 系统权限适配  *********************************************/
    /**
     * 是否授权，未授权时请求该权限
     */
    public boolean isPermissionGranted(String permission, int requestCode){
        // Returns true at once below API 23 or when the permission is already held; otherwise it
        // starts the request and returns false, and the answer arrives in
        // onRequestPermissionsResult under the same requestCode.
        boolean isPremGranted = true;
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permission)!= PackageManager.PERMISSION_GRANTED) {
            String [] permissions = {permission};
            requestPermissions(permissions,requestCode);
            isPremGranted = false;
        }
        return isPremGranted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result means the request was cancelled; returning here also keeps
        // grantResults[0] below from going out of bounds.
        if(grantResults.length == 0) return;// 被取消权限时直接返回
        switch (requestCode) {
            // Codes 1 and 3 read only the first result: a denial offers a dialog that leads to the
            // app's settings page, and a grant shows a toast.
            case 1: // 相机权限
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    String tips = "摄像头使用权限被禁止，拍照功能无法正常使用。是否开启该权限？(步骤：应用信息->权限->'勾选'相机)";
                    popAlterDialog("相机",tips);
                }else{
                    showShortMsg("您已经授予相机权限");
                }
                break;
            case 4: // 多权限
                // The names come from StatusCode.permArray rather than the permissions argument,
                // so results are paired with that array by index and a code 4 request must list
                // permissions in the same order.
                doPermissionAll(StatusCode.permArray,grantResults);
                break;
            case 3: // 存储权限
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    String tips = "读写权限被禁止，无法保存图片到本地。是否开启该权限？(步骤：应用信息->权限->'勾选'存储)";
                    popAlterDialog("存储",tips);
                }else{
                    showShortMsg("您已经授予存储权限");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * 统计已允许的权限并打印日志
     */
    private void doPermissionAll(String[] permissions,int[] grantResults){
        // Every name in StatusCode.permArray starts at -1, then each result overwrites its entry;
        // for example results {0, -1} mark the first name granted and the second denied,
        // grantCount ends at 1, and both pairs are logged.
        int permissionsLength = permissions.length;
        int grantResultsLength = grantResults.length;
        if(permissionsLength == 0 || grantResultsLength == 0) return;

        Map<String,Integer> permissionMap = new HashMap<>();
        for(String temp : StatusCode.permArray){
            permissionMap.put(temp, -1);
        }

        int grantCount = 0;
        // The loop runs over the results, so permissions needs at least as many entries or
        // permissions[i] throws.
        for(int i = 0; i < grantResultsLength;i ++){
            String permission = permissions[i];
            permissionMap.put(permission,grantResults[i]);
            // 权限已经成功允许
            if(permissionMap.get(permission) == PackageManager.PERMISSION_GRANTED){
                grantCount ++;
            }
            Log.d("Debug", "权限：" + permissions[i] + "-->" + grantResults[i]);
        }
    }


    private void showShortMsg(String msg){
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * 弹出警告对话框
     */
    private void popAlterDialog(String title,String msg){
        new AlertDialog.Builder(this)
                .setTitle("使用警告")
                .setMessage(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Opens this app's details page in the system settings; if starting it
                            // fails, a toast says so instead of the app crashing.
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception e) {
                            showShortMsg("跳转失败");
                        }
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports page start and end to Umeng analytics, so every subclass is counted without its
        // own calls.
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
