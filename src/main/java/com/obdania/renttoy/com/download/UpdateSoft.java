/*
 * Starts the APK download by binding to DownloadService as soon as an instance is built, and acts
 * on the result the service reports. When the connection comes up, the callback is registered
 * before start, so every terminal message finds it. The callback unbinds first, then installs the
 * APK on "finish" or shows a short toast on "cancel" or "network_error".
 */
package com.obdania.renttoy.com.download;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.IBinder;

import com.obdania.renttoy.com.utils.Constants;
import com.obdania.renttoy.com.utils.ToastUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class UpdateSoft {
    public Context mContext;
    private DownloadService.DownloadBinder binder;

    public UpdateSoft(Context mContext) {
        this.mContext = mContext;
        // Binding begins in the constructor, so creating an UpdateSoft is what starts a download.
        startDownService();
    }

    /**
     * Opens the system installer for the downloaded file; nothing happens if the file is missing,
     * and a file signed differently from this app is deleted instead.
     */
    private void installApk() {// 安装Apk

        File file = new File(Constants.DOWNLOAD_STORAGE_URL);
        if (!file.exists()) {
            return;
        }
        if (!hasSameSignature(mContext, file)) {
            file.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FLAG_ACTIVITY_NEW_TASK lets the installer be started from a non-activity context such as
        // the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = DownloadService.getUriForFile(mContext, file.toString());
        //调用系统的安装方法
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        List<ResolveInfo> resInfoList = mContext.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);//查询所有符合 intent 的 Activity，返回一个 List。
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            mContext.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        mContext.startActivity(intent);
    }

    /**
     * Same check as DownloadService.hasSameSignature: matching package name and equal signature
     * sets, false on any missing data.
     */
    private static boolean hasSameSignature(Context context, File apk) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void startDownService() {
        Intent intent = new Intent(mContext,
                DownloadService.class);
        // Bound through the application context, which is also where the callback unbinds, since
        // unbinding must use the context that bound.
        mContext.getApplicationContext().bindService(intent, conn, mContext.BIND_AUTO_CREATE);

    }

    private ServiceConnection conn = new ServiceConnection() {

        // Nothing is cleared here, so binder keeps its last value after a disconnect.
        public void onServiceDisconnected(ComponentName name) {

        }

        public void onServiceConnected(ComponentName name, IBinder binders) {
            binder = (DownloadService.DownloadBinder) binders;
            System.out.println("服务启动!!!");
            // The callback is added before start because each terminal handler branch calls it.
            binder.addCallback(callback);
            binder.start();
        }
    };


    private DownloadService.ICallbackResult callback = new DownloadService
            .ICallbackResult() {

        public void OnBackResult(Object result) {
            // Unbinding comes first on every result, so the service can be destroyed once it has
            // stopped itself.
            mContext.getApplicationContext().unbindService(conn); // 断开服务
            if ("finish".equals(result.toString())) {
                installApk();
            } else if ("cancel".equals(result.toString())) {
                ToastUtil.makeShortText(mContext, "下载已取消");
            } else if ("network_error".equals(result.toString())) {
                ToastUtil.makeShortText(mContext, "请检查网络连接");
            }
        }

    };

}
