/*
 * Downloads an APK on a background thread and reports its state through one status-bar
 * notification and a callback to the bound client. A client binds, registers an ICallbackResult
 * through DownloadBinder and calls start. The runnable streams the HTTP body to a file and posts
 * messages to mHandler, which does every notification change on the main thread: 10 builds the
 * progress notification, 1 updates its percentage, and 0, 2 and 3 end the download as finished,
 * cancelled or failed. Each of those three unregisters the cancel receiver, posts a final
 * notification, calls the callback and stops the service. The canceled flag is shared by the
 * binder, the receiver, the handler and the download thread, which checks it after each chunk.
 */
package com.obdania.renttoy.com.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class DownloadService extends Service {
    /**
     * Every notify call uses this one ID, so each final notification replaces the progress one
     * instead of adding a second entry.
     */
    private static final int NOTIFY_ID = 10;
    /**
     * Whole percent of the body written so far; the download thread writes it and getProgress
     * reads it from the client's thread.
     */
    private int progress;
    private boolean canceled;
    /**
     * Set to true only by the three terminal handler branches, not by onDestroy; the client reads
     * it through serviceIsDestroy().
     */
    private boolean serviceIsDestroy;

    private NotificationManager mNotificationManager;
    Notification notification;
    /**
     * The same string is both the action the receiver filters on and the action of the broadcast
     * sent when the notification is tapped.
     */
    private String ACTION_CANCEL = "action.down.cancel";
    /**
     * Assigned while the service object is constructed, so it refers to the service itself.
     */
    private Context mContext = this;

    @Override
    public IBinder onBind(Intent intent) {
        System.out.println("是否执行了 onBind");
        // The binder is created in onCreate, which the system runs before onBind.
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reached when the service is destroyed while the receiver is still registered, that is,
        // before any terminal message has unregistered it.
        if (onClickReceiver != null) {
            unregisterReceiver(onClickReceiver);
            onClickReceiver = null;
        }
        System.out.println("downloadservice ondestroy");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        System.out.println("downloadservice onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        System.out.println("downloadservice onRebind");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        serviceIsDestroy = false;
        // The URL is read once per service instance; a new download URL takes effect only once a
        // new instance is created.
        apkUrl = CommonStore.readString(mContext, "downloadUrl");
        binder = new DownloadBinder();
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    private void startDownload() {
        // Reset so a loop stopped by an earlier cancel or finish runs again.
        canceled = false;
        downloadApk();
    }


    /**
     * Handed to clients from onBind; its methods run on the client's thread and share the
     * service's fields with the download thread.
     */
    public class DownloadBinder extends Binder {
        // 开始下载
        public void start() {
            // Guards against a second download while downLoadThread is alive; startDownload
            // assigns it before start() returns.
            if (downLoadThread == null || !downLoadThread.isAlive()) {
                Toast.makeText(mContext, "开始下载更新...", Toast.LENGTH_LONG).show();

                // Progress and lastRate are reset here so a restarted download sends progress
                // updates from the start.
                progress = 0;
                lastRate = 0;
                startDownload();
            }
        }

        // 取消下载
        public void cancel() {
            // Only stops the read loop after the current chunk; no message is posted, so no
            // callback or notification change follows unless cancelNotification is also called.
            canceled = true;
        }

        // 获取下载进度
        public int getProgress() {
            return progress;
        }

        // 获取下载状态
        public boolean isCanceled() {
            return canceled;
        }

        // 获取服务是否已结束
        public boolean serviceIsDestroy() {
            return serviceIsDestroy;
        }

        // 给出取消通知提示
        public void cancelNotification() {
            // Message 2 does the cancel bookkeeping on the main thread: receiver removal, the
            // cancelled notification and the "cancel" callback.
            mHandler.sendEmptyMessage(2);
        }

        public void addCallback(ICallbackResult callback) {
            // Must be set before start, because each terminal handler branch calls it.
            DownloadService.this.callback = callback;
        }
    }

    /**
     * Runs only from message 10, so it is on the main thread before any progress message is
     * handled.
     */
    private void setUpNotification() {
        long when = System.currentTimeMillis();

        notification = new Notification(R.mipmap.ic_launcher, "开始下载", when);
        //常驻通知栏
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        //将下载任务添加到任务栏中

        RemoteViews contentView = new RemoteViews(getPackageName(),
                R.layout.download_notification_layout);
        contentView.setTextViewText(R.id.name, "正在下载...(点击取消下载)");
        notification.contentView = contentView;

        // Tapping the ongoing notification sends the cancel broadcast; building that intent also
        // registers the receiver.
        notification.contentIntent = getPendingIntent0();

        // The layout's progress views are filled in later by message 1.
        mNotificationManager.notify(NOTIFY_ID, notification);
    }

    // 下载最新版本APK
    private Thread downLoadThread;

    private void downloadApk() {
        // A new thread per start; start() checks this reference to refuse a second concurrent
        // download.
        downLoadThread = new Thread(mdownApkRunnable);//创建下载线程
        downLoadThread.start();//开始线程
    }

    /**
     * Builds the tap action for the finished notification. Returns null when the file is missing
     * or signed differently from the installed app; the second case also deletes the file.
     */
    private PendingIntent getPendingIntent() {
        File file = new File(Constants.DOWNLOAD_STORAGE_URL);

        if (!file.exists()) {//如果文件不存在
            return null;
        }
        if (!hasSameSignature(mContext, file)) {
            file.delete();
            return null;
        }
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = getUriForFile(mContext, file.toString());
        //调用系统的安装方法
        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Each activity that can open the package URI gets its own grant, since a FileProvider
        // content URI is readable only by apps granted access.
        List<ResolveInfo> resInfoList = mContext.getPackageManager()
                .queryIntentActivities(installIntent,
                        PackageManager.MATCH_DEFAULT_ONLY);//查询所有符合 intent 的 Activity，返回一个 List。
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            mContext.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // FLAG_UPDATE_CURRENT with request code 0 reuses one PendingIntent and replaces its extras
        // and data with this intent's.
        PendingIntent contextIntent = PendingIntent.getActivity(mContext, 0,
                installIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        return contextIntent;
    }

    /**
     * True only when the APK declares this app's package name and its signature set equals the
     * installed app's. A missing archive, no signatures, a different package name or the app not
     * being found all give false.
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
            // Set comparison ignores the order of the signatures; both sides must hold exactly the
            // same ones.
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static Uri getUriForFile(Context context, String fileAbsolutePath) {
        if (context == null || fileAbsolutePath == null) {
            // Null input is rejected explicitly instead of failing later inside FileProvider or
            // string concatenation.
            throw new NullPointerException();
        }
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.obdania.renttoy.com.fileprovider", new File(fileAbsolutePath));
        } else {
            uri = Uri.parse("file://" + fileAbsolutePath);
        }
        return uri;
    }

    private PendingIntent getPendingIntent0() {

        // Each call creates and registers a new receiver and overwrites the field, so only the
        // latest one can be unregistered through it.
        onClickReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(ACTION_CANCEL)) {
                    // canceled is also set after a finish, so a tap that arrives then posts no
                    // cancel.
                    if (!canceled) {
                        Message message = mHandler.obtainMessage();
                        message.what = 2;
                        mHandler.sendMessage(message);
                    }
                }
            }
        };
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction(ACTION_CANCEL);
        registerReceiver(onClickReceiver, iFilter);

        return PendingIntent.getBroadcast(this, 0,
                new Intent(ACTION_CANCEL), 0);
    }

    private BroadcastReceiver onClickReceiver;

    /**
     * Created during construction on the main thread, so every message, including those posted by
     * the download thread, is handled on the main looper in the order posted.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Toast.makeText(mContext, "下载完成!", Toast.LENGTH_LONG).show();

                    // onClickReceiver is cleared after unregistering, so a later terminal message
                    // or onDestroy does not unregister it again.
                    if (onClickReceiver != null) {
                        unregisterReceiver(onClickReceiver);
                        onClickReceiver = null;
                    }

                    System.out.println("下载完毕!!!!!!!!!!!");

                    // May be null, in which case the finished notification has no tap action.
                    PendingIntent contextIntent = getPendingIntent();
                    Notification.Builder builder = new Notification
                            .Builder(mContext);
                    builder.setContentTitle("下载完成");
                    builder.setContentText("文件已下载完毕");
                    builder.setContentIntent(contextIntent);
                    builder.setSmallIcon(R.mipmap.ic_launcher);
                    notification = builder.getNotification();
                    notification.flags = Notification.FLAG_AUTO_CANCEL;


                    serviceIsDestroy = true;
                    mNotificationManager.notify(NOTIFY_ID, notification);
                    // Clears the layout reference so a progress message still queued behind this
                    // one leaves the views alone.
                    notification.contentView = null;

                    callback.OnBackResult("finish");

                    stopSelf();

                    break;
                case 1:
                    int rate = msg.arg1;
                    // Values above 100 skip the view update but still repost the notification.
                    if (rate <= 100) {
                        RemoteViews contentview = notification.contentView;
                        if (contentview != null) {
                            contentview.setTextViewText(R.id.tv_progress, rate
                                    + "%");
                            contentview.setProgressBar(R.id.progressbar, 100,
                                    rate, false);
                        }

                    }
                    mNotificationManager.notify(NOTIFY_ID, notification);
                    break;
                case 2:
                    canceled = true;

                    if (onClickReceiver != null) {
                        unregisterReceiver(onClickReceiver);
                        onClickReceiver = null;
                    }

                    System.out.println("下载取消!!!!!!!!!!!");

                    Notification.Builder builder2 = new Notification
                            .Builder(mContext);
                    builder2.setContentTitle("下载取消");
                    builder2.setContentText("文件取消下载");
                    PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0,
                            new Intent(), 0);
                    builder2.setContentIntent(pendingIntent);
                    builder2.setSmallIcon(R.mipmap.ic_launcher);
                    notification = builder2.getNotification();
                    notification.flags = Notification.FLAG_AUTO_CANCEL;

                    // The three terminal branches run the same steps and differ only in texts and
                    // the callback string.
                    serviceIsDestroy = true;
                    mNotificationManager.notify(NOTIFY_ID, notification);
                    notification.contentView = null;

                    callback.OnBackResult("cancel");

                    stopSelf();
                    break;
                case 3:
                    // The thread may already have left its loop; setting the flag also makes any
                    // later receiver broadcast post nothing.
                    canceled = true;

                    if (onClickReceiver != null) {
                        unregisterReceiver(onClickReceiver);
                        onClickReceiver = null;
                    }

                    System.out.println("下载取消!!!!!!!!!!!");

                    Notification.Builder builder3 = new Notification
                            .Builder(mContext);
                    builder3.setContentTitle("网络问题");
                    builder3.setContentText("请检查网络情况");
                    PendingIntent pendingIntent3 = PendingIntent.getActivity(mContext, 0,
                            new Intent(), 0);
                    builder3.setContentIntent(pendingIntent3);
                    builder3.setSmallIcon(R.mipmap.ic_launcher);
                    notification = builder3.getNotification();
                    notification.flags = Notification.FLAG_AUTO_CANCEL;

                    serviceIsDestroy = true;
                    mNotificationManager.notify(NOTIFY_ID, notification);
                    notification.contentView = null;

                    callback.OnBackResult("network_error");

                    stopSelf();
                    break;
                case 10:
                    // Message 10 is posted from the download thread once the response has a body
                    // stream.
                    setUpNotification();
                    break;
            }
        }
    };
    private DownloadBinder binder;
    private File saveFile;

    /**
     * Last percentage sent to the handler; start() resets it together with progress.
     */
    private int lastRate = 0;
    private String apkUrl;
    private ICallbackResult callback;

    /**
     * Runs on downLoadThread. Any failure before or during the loop ends in message 3; end of
     * stream ends in message 0; a cancel flag ends the loop with no message.
     */
    private Runnable mdownApkRunnable = new Runnable() {
        public void run() {
            InputStream isStream = null;
            FileOutputStream fos = null;
            try {
                HttpClient httpClient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(apkUrl);

                HttpResponse response = httpClient.execute(httpGet);
                // A status other than 200 is turned into an exception so it takes the
                // network-error path instead of saving an error body.
                if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                    throw new ClientProtocolException("status " + response.getStatusLine().getStatusCode());
                }

                HttpEntity entity = response.getEntity();

                long length = entity.getContentLength();
                Log.isLoggable("DownTag", (int) length);
                isStream = entity.getContent();
                if (isStream == null) {
                    System.out.println("下载出错 isStream is null");
                    throw new RuntimeException("isStream is null");
                }
                // Sent before any progress message, so the handler builds the notification before
                // the first message 1 reads its contentView.
                Message mm = mHandler.obtainMessage();
                mm.what = 10;
                mHandler.sendMessage(mm);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                try {
                    saveFile = new File(Constants.RENTTOY_FILE_STORAGE);
                    if (!saveFile.exists()) {
                        saveFile.mkdirs();
                    }
                    // Every .apk in the folder is deleted first; because the stream below opens in
                    // append mode, this is what keeps bytes from an earlier download out of
                    // renttoy.apk.
                    File oldFiles[] = saveFile.listFiles();
                    if (oldFiles != null && oldFiles.length > 0) {
                        for (int i = 0; i < oldFiles.length; i++) {
                            if (oldFiles[i].toString().endsWith(".apk")) {
                                oldFiles[i].delete();
                            }
                        }
                    }
                    File file = new File(saveFile, "renttoy.apk");
                    fos = new FileOutputStream(file, true);
                } catch (Exception e) {
                    // A failure here is only logged; fos stays null and the first write throws a
                    // NullPointerException, which the outer catch reports through the
                    // network-error branch.
                    e.printStackTrace();
                }

                int count = 0;
                byte buf[] = new byte[1024];

                do {
                    int numread = isStream.read(buf);
                    // read returns -1 at end of stream, so the final pass lowers count by one
                    // before the end branch below.
                    count += numread;

                    // Float division then truncation: with length 204800 and count 102400 this
                    // gives 50.
                    progress = (int) (((float) count / length) * 100);

                    Message msg2 = mHandler.obtainMessage();
                    msg2.what = 1;
                    msg2.arg1 = progress;
                    //进度每增加1%就通知刷新一次

                    if (progress >= (lastRate + 1)) {
                        mHandler.sendMessage(msg2);
                        lastRate = progress;
                    }
                    // A read of zero or fewer bytes ends the download as finished, before the
                    // write so a negative count is never passed to write.
                    if (numread <= 0) {

                        mHandler.sendEmptyMessage(0);
                        // Leaves canceled true after success so isCanceled and the cancel receiver
                        // treat the download as over.
                        canceled = true;
                        break;
                    }

                    fos.write(buf, 0, numread);

                } while (!canceled);

            } catch (ClientProtocolException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(3);
            } catch (SocketException e) {

                // Every failure reaches the network-error branch, so the client always gets a
                // callback.
                mHandler.sendEmptyMessage(3);
            } catch (IOException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(3);
            } catch (Exception e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(3);
            } finally {
                // Both streams are closed on every path; a failing close is only printed.
                try {
                    if (isStream != null) {
                        isStream.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Scans all headers, URL-decoding each value as UTF-8, and returns the text between the quotes
     * after the first filename=". For a header of attachment; filename="app.apk" the start is
     * index plus 10, skipping the nine characters of filename= and the quote, giving app.apk.
     * Returns null when no header has it.
     */
    public static String getDownloadFileName(HttpResponse response) {
        Header[] headers = response.getAllHeaders();
        for (Header header : headers) {
            String content = "";
            try {
                content = URLDecoder.decode(header.getValue(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            int index = content.indexOf("filename=\"");
            if (index >= 0) {
                String name = content.substring(index
                        + "filename=".length() + 1, content.indexOf("\"",
                        index + "filename=".length() + 1));
                return name;
            }
        }

        return null;
    }

    /**
     * The results handed over are the strings "finish", "cancel" and "network_error", one per
     * terminal handler message.
     */
    public interface ICallbackResult {
        void OnBackResult(Object result);
    }
}
