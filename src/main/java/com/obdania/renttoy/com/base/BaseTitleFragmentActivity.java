/*
 * Base for fragment-hosting activities: onCreate adds the activity to UtilOperation and calls the
 * single initView hook, and onDestroy removes it again. checkPermissions requests any runtime
 * permissions not yet held and returns whether all of them were already granted. The answers come
 * back to onRequestPermissionsResult, where code 1 handles the camera and code 4 logs a
 * multi-permission result. Resume and pause are reported to Umeng analytics.
 */
package com.obdania.renttoy.com.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.StatusCode;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description fragment activity
 */
public abstract class BaseTitleFragmentActivity extends FragmentActivity {
    private final static String TAG = "BaseTitleActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addToLinkedActivity();
        this.initView();
    }

    /**
     * 将Activity添加到UtilOperation，方便统一控制
     */
    private void addToLinkedActivity(){
        UtilOperation.addActivity(this);
    }

    private void initWindow(){
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void initTitleBarMargin(){
        View mTitleBarContainer = findViewById(R.id.title_bar_container);
        if(null == mTitleBarContainer) return;

        ViewGroup.LayoutParams lp = mTitleBarContainer.getLayoutParams();
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) lp;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
            ll.setMargins(0, CommonUtil.getStatusBarHeight(this),0,0);
        }else {
            ll.setMargins(0,0,0,0);
        }
        mTitleBarContainer.setLayoutParams(ll);
    }

    /**
     * 诸如定位权限都需先进行判断，是否被授予了权限
     */
    protected boolean checkPermissions(String[] permissions,int requestCode){
        // Returns true below API 23 without checking; on newer systems it requests only the
        // missing permissions and returns false. For example, with camera granted and storage
        // missing, only storage is requested.
        boolean isNeedOrdered = true;
        //6.0(包括)以上才进行动态授权
        if (Build.VERSION.SDK_INT >= 23) {
            // 创建一个mPerList，逐个判断哪些权限未授予，未授予的权限存储到mPerList中
            List<String> mPerList = new ArrayList<>();
            // A null array is treated as empty, so nothing is requested and the method returns
            // true.
            for(int i = 0; permissions != null && i < permissions.length;i ++){
                if(checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED){
                    mPerList.add(permissions[i]);// 添加未授权的权限
                }
            }
            int nSize = mPerList.size();
            // Every permission is already held, so no request is made and the caller may go ahead
            // at once.
            if(nSize == 0) return true;
            // 必须传入string[]类型的参数
            requestPermissions(mPerList.toArray(new String[nSize]),
                    requestCode);
            isNeedOrdered = false;// 标识没有全部同意
        }
        return isNeedOrdered;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result means the request was cancelled; returning here also keeps
        // grantResults[0] below from going out of bounds.
        if(grantResults.length == 0) return;// 被取消权限时直接返回
        switch (requestCode) {
            case 1: // 相机权限
                // Only the first result is read; a denial offers a dialog leading to the app's
                // settings page, and a grant shows a toast.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    String tips = "摄像头使用权限被禁止，拍照功能无法正常使用。是否开启该权限？(步骤：应用信息->权限->'勾选'相机)";
                    popAlterDialog("相机",tips);
                }else{
                    showShortMsg("您已经授予相机权限");
                }
                break;
            case 4: // 多权限
                // Here code 4 pairs the results with the permissions actually requested, such as
                // the missing ones that checkPermissions passed.
                doPermissionAll(permissions,grantResults);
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
        // Toasts here go through ToastUtil.
        ToastUtil.makeShortText(this,msg);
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
                            // fails, a toast reports it instead of the app crashing.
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
        // Reports page start and end to Umeng analytics for every subclass.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed after super.onDestroy, so UtilOperation stops tracking the activity once it is
        // destroyed.
        UtilOperation.removeActivity(this);// 将其移除
    }

    protected abstract void initView();
}
