/*
 * Static helpers used across screens. They route the app after start-up by the stored sessionId,
 * handle double back-press exit, show server error dialogs, and give screen and pixel measures.
 * They also check the network and soft keyboard, format money, save the server's system
 * configuration into CommonStore, and load images with Glide, resolving relative paths against
 * ApiServiceManager's base address. The only state kept is lastBackTime for the exit check and the
 * location_date entry for isOverDayTime.
 */
package com.obdania.renttoy.com.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.activity.TabActivity;
import com.obdania.renttoy.com.loginregister.LoginActivity;
import com.obdania.renttoy.com.bean.SystemConfigBean;
import com.obdania.renttoy.com.task.ApiServiceManager;
import com.obdania.renttoy.com.widget.MyDialog;

import java.math.BigDecimal;

/**
 * 公共方法：启动后的去向、退出、错误提示、屏幕尺寸、网络、图片加载、系统配置的保存
 */
public class CommonUtil {

    /** 两次按返回键的间隔，在此之内退出 */
    private static final long EXIT_INTERVAL = 2000;
    /**
     * Static, so the two presses may come from different screens; 0 means no press is pending.
     */
    private static long lastBackTime;

    /**
     * 启动页、引导页之后的去向：已登录（存有会话）进入主页面，否则去登录；并关闭当前页面
     */
    public static void isNoLoginEnter(Context context) {
        // The choice rests only on whether StringHelper.isEmpty treats the stored sessionId as
        // empty; readString gives an empty string when nothing was saved.
        Class<?> next = StringHelper.isEmpty(CommonStore.readString(context, "sessionId")) ? LoginActivity.class : TabActivity.class;
        context.startActivity(new Intent(context, next));
        // Only an Activity context is finished.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 返回键按两次退出程序：第一次提示，2秒内再按则关闭所有页面
     *
     * @return 返回键时为true（已处理），其它键为false
     */
    public static boolean isExit(int keyCode, KeyEvent event, Context context) {
        // Only the key-down of back counts, so the up event of the same press does not reach the
        // timer.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        long now = System.currentTimeMillis();
        // Example: a press at 10000ms with no pending press (lastBackTime 0) shows the hint;
        // another press at 11500ms comes 1500ms later, within 2000, so everything closes and the
        // timer resets to 0.
        if (now - lastBackTime > EXIT_INTERVAL) {
            lastBackTime = now;
            ToastUtil.makeShortText(context, context.getString(R.string.dialog_exit_again));
        } else {
            lastBackTime = 0;
            UtilOperation.finishAllActivity();
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
        return true;
    }

    /**
     * 服务端的错误提示（8888）
     */
    public static void showErrorDialog(Context context, String msg) {
        MyDialog.confirmWhiteCommonDialog(context, context.getString(R.string.dialog_title), msg, true, null);
    }

    /**
     * 服务端的错误提示（7777），确认后打开说明页面
     */
    public static void showRequestErrorDialog(final Context context, String msg, final String msgUrl) {
        MyDialog.confirmAndCancleCommonDialog(context, context.getString(R.string.dialog_title), msg, true,
                new MyDialog.CommitConfiListener() {
                    @Override
                    public void onClick() {
                        // The confirm action opens the link page only when msgUrl is non-empty;
                        // otherwise it does nothing more.
                        if (!StringHelper.isEmpty(msgUrl)) {
                            UtilOperation.toLinkActivity(context, context.getString(R.string.dialog_title), msgUrl);
                        }
                    }
                });
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
        // which becomes 5, not 4.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 屏幕宽高（像素）：[0]宽 [1]高
     */
    public static int[] getDeviceWH(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name, and returns 0 when the
        // resource is not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static void hideSoftInput(Context context) {
        // Only an Activity has a focused view to take the window token from; for other contexts
        // nothing happens.
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and a missing active network both count as unavailable.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 距上次记录的日期是否已过 days 天（未记录过也算）；是则记下今天
     */
    public static boolean isOverDayTime(Context context, int days) {
        String lastDate = CommonStore.readString(context, "location_date");
        String today = TimeUtil.getDateYMDLine();
        // Stores today whenever it returns true, so the next count of days starts from this call.
        if (StringHelper.isEmpty(lastDate) || TimeUtil.getBetweenDaysReal(lastDate, today) >= days) {
            CommonStore.storeString(context, "location_date", today);
            return true;
        }
        return false;
    }

    /**
     * 金额保留两位小数，如 "12.5" → "12.50"；不是数字时原样返回
     */
    public static String moneyPointValue(String money) {
        if (StringHelper.isEmpty(money)) {
            return money;
        }
        try {
            // Rounds HALF_UP to scale 2: 12.345 gives 12.35 and 7 gives 7.00. toPlainString avoids
            // exponent form for very large or small values, and text that is not a number comes
            // back unchanged.
            return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return money;
        }
    }

    /**
     * 保存系统配置，供各页面计算折扣、Q币、服务费等
     */
    public static void saveConfigInfo(Context context, SystemConfigBean bean) {
        CommonStore.storeInteger(context, "rebateRent", bean.getRebateRent());
        CommonStore.storeInteger(context, "rebateRentCheap", bean.getRebateRentCheap());
        CommonStore.storeInteger(context, "rebateSale", bean.getRebateSale());
        CommonStore.storeInteger(context, "rebateSaleCheap", bean.getRebateSaleCheap());
        CommonStore.storeInteger(context, "azMoneyCard", bean.getAzMoneyCard());
        CommonStore.storeInteger(context, "azMoneyMember", bean.getAzMoneyMember());
        // Some keys differ from the getter names, such as borrowFreeCount and bookborrowcount, and
        // readers must use these keys.
        CommonStore.storeInteger(context, "borrowFreeCount", bean.getBorrowCardFreeCount());
        CommonStore.storeInteger(context, "bookborrowcount", bean.getBookBorrowCount());
        // Money values are stored as plain strings, and a null amount becomes the empty string
        // through moneyText.
        CommonStore.storeString(context, "bookborrowservicefee", moneyText(bean.getBookServiceMoney()));
        CommonStore.storeString(context, "memberrentMoney", moneyText(bean.getMemberServiceMoney()));
        CommonStore.storeString(context, "shareFriendRewardAz", moneyText(bean.getShareFriendRewardAz()));
        CommonStore.storeString(context, "shareFriendRewardMoney", moneyText(bean.getShareFriendRewardMoney()));
        CommonStore.storeString(context, "shareMomentsRewardAz", moneyText(bean.getShareMomentsRewardAz()));
        CommonStore.storeString(context, "shareMomentsRewardMoney", moneyText(bean.getShareMomentsRewardMoney()));
        CommonStore.storeString(context, "borrowStatus", bean.getBorrowStatus());
        CommonStore.storeString(context, "memberAgreement", bean.getMemberAgreement());
    }

    private static String moneyText(BigDecimal money) {
        return money == null ? "" : money.toPlainString();
    }

    /************************************ 图片加载（Glide） ************************************/

    /**
     * 服务器上的图片的完整地址：相对路径接在服务器地址之后，完整地址不变
     */
    static String getServerImageUrl(String pic) {
        if (StringHelper.isEmpty(pic) || pic.startsWith("http://") || pic.startsWith("https://")) {
            return pic;
        }
        // The base address always ends with '/', so a leading '/' on the path is dropped:
        // "/img/a.jpg" and "img/a.jpg" give the same address.
        return ApiServiceManager.getBaseUrl() + (pic.startsWith("/") ? pic.substring(1) : pic);
    }

    /**
     * @param isFullUrl true：url 为完整地址；false：服务器上的相对路径
     */
    public static void loadNetImage(Context context, ImageView imageView, String url, boolean isFullUrl) {
        Glide.with(context).load(isFullUrl ? url : getServerImageUrl(url)).into(imageView);
    }

    /**
     * 服务器上的图片，不缓存（图片内容会在同一地址更新）
     */
    public static void loadImgNocache(Context context, ImageView imageView, String url) {
        // Skipping both the memory and disk caches makes Glide fetch the image again on every
        // load.
        Glide.with(context).load(getServerImageUrl(url))
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    /**
     * 完整地址的图片，不缓存
     */
    public static void loadNoServerImageNoCache(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }
}
