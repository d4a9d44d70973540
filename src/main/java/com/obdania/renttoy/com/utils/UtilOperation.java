/*
 * Static app-wide helpers. They cover a list of open activities, filled through addActivity and
 * removeActivity and walked by finishAllActivity and backToTab to close pages. There are Intent
 * builders that start pages with extras, and routing after an order or payment. A local
 * picture-book cart is kept as one string in CommonStore, and there are version, directory,
 * upload-form and bitmap-saving helpers. Each cart method reloads the whole map from storage,
 * changes it and writes it all back, so no cart state stays in memory between calls.
 */
package com.obdania.renttoy.com.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.activity.TabActivity;
import com.obdania.renttoy.com.order.MyOrderActivity;
import com.obdania.renttoy.com.preview.PreviewGalleryActivity;
import com.obdania.renttoy.com.views.LinkActivity;
import com.obdania.renttoy.com.eventbusmsg.HomeSpecialMsgEvent;
import com.obdania.renttoy.com.manager.SelectPictureManager;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 页面跳转、打开的页面栈、绘本购物车（本地）、版本号等公共操作
 */
public class UtilOperation {

    /** 以 startActivityForResult 打开的页面都用这个请求码；结果按 resultCode 区分 */
    private static final int REQUEST_CODE = 1;

    /** 在线客服页面 */
    private static final String ONLINE_SERVICE_URL = "http://m.toyrental.example/web/common/about?module=3";

    /** 绘本购物车的存储键：值为 "商品id#数量*商品id#数量" */
    private static final String SHOPPING_CAR = "shopping_car";

    /** 打开着的页面，先打开的在前 */
    private static List<Activity> activityList = new ArrayList<>();

    /**
     * There is no duplicate check. Adding the same activity twice leaves two entries, and
     * removeActivity drops only the first.
     */
    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 关闭所有页面（退出程序）
     */
    static void finishAllActivity() {
        // Walks a copy so that any removeActivity call made during the loop cannot change the list
        // being iterated.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        // Clearing empties the list right away instead of waiting for each page to unregister
        // itself.
        activityList.clear();
    }

    /************************************ 页面跳转 ************************************/

    public static void toNewActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException. Every for-result
     * helper here uses the same REQUEST_CODE, so results can only be told apart by resultCode or
     * the returned data.
     */
    public static void toNewActivityForResult(Context context, Class<?> cls) {
        ((Activity) context).startActivityForResult(new Intent(context, cls), REQUEST_CODE);
    }

    /**
     * Intent extras are a key-value bundle, so if keys repeat in the multi-extra helpers, the
     * later putExtra wins.
     */
    public static void toNewActivityWithStringExtra(Context context, Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    public static void toNewActivityWithStringExtraForResult(Context context, Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    public static void toNewActivityWithTwoStringExtra(Context context, Class<?> cls, String key1, String value1,
                                                       String key2, String value2) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        context.startActivity(intent);
    }

    public static void toNewActivityWithTwoStringExtraForResult(Context context, Class<?> cls, String key1, String value1,
                                                                String key2, String value2) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    public static void toNewActivityWithThreeStringExtra(Context context, Class<?> cls, String key1, String value1,
                                                         String key2, String value2, String key3, String value3) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        intent.putExtra(key3, value3);
        context.startActivity(intent);
    }

    public static void toNewActivityWithEightStringExtra(Context context, Class<?> cls, String key1, String value1,
                                                         String key2, String value2, String key3, String value3,
                                                         String key4, String value4, String key5, String value5,
                                                         String key6, String value6, String key7, String value7,
                                                         String key8, String value8) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        intent.putExtra(key3, value3);
        intent.putExtra(key4, value4);
        intent.putExtra(key5, value5);
        intent.putExtra(key6, value6);
        intent.putExtra(key7, value7);
        intent.putExtra(key8, value8);
        context.startActivity(intent);
    }

    public static void toNewActivityWithSerialBean(Context context, Class<?> cls, String key, Serializable bean) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, bean);
        context.startActivity(intent);
    }

    public static void toNewActivityWithSerialBeanResult(Context context, Class<?> cls, String key, Serializable bean) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, bean);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    public static void toNewActivityWithStringSerialBean(Context context, Class<?> cls, String beanKey, Serializable bean,
                                                         String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(beanKey, bean);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    /**
     * The int value goes in as an int extra, so the receiver must read it with getIntExtra, not
     * getStringExtra.
     */
    public static void toNewActivityWithStringIntSerialBean(Context context, Class<?> cls, String beanKey, Serializable bean,
                                                            String strKey, String strValue, String intKey, int intValue) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(beanKey, bean);
        intent.putExtra(strKey, strValue);
        intent.putExtra(intKey, intValue);
        context.startActivity(intent);
    }

    /**
     * 打开网页（LinkActivity）
     */
    public static void toLinkActivity(Context context, String title, String url) {
        // The extras are keyed "title" and "url", and the opened page has to read those exact
        // keys.
        Intent intent = new Intent(context, LinkActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 大图预览，从第 index 张开始
     */
    public static void toPreviewPicActivity(Context context, int index, ArrayList<String> urlList) {
        // "position" is the starting index into the list sent as "selectedUrl". The index is not
        // checked against the list size here.
        Intent intent = new Intent(context, PreviewGalleryActivity.class);
        intent.putExtra("position", index);
        intent.putStringArrayListExtra("selectedUrl", urlList);
        context.startActivity(intent);
    }

    /**
     * 联系客服：打开在线客服页面
     */
    public static void toYeyingContact(Context context) {
        // The title comes from the dialog_online_service string resource, and the address is the
        // fixed ONLINE_SERVICE_URL.
        toLinkActivity(context, context.getString(R.string.dialog_online_service), ONLINE_SERVICE_URL);
    }

    /**
     * 下单（租、借）成功后的跳转：关闭下单经过的页面，回到主页面，打开我的订单
     *
     * @param position 我的订单的页：0租玩具 1购买 2免费借 3出售
     * @param tabIndex 主页面要显示的页签，随 "index" 交给 TabActivity
     */
    public static void rentBuyJump(Context context, String position, int tabIndex) {
        // Order matters: backToTab first finishes every listed page except TabActivity instances
        // and brings the tab page forward. MyOrderActivity then starts above it, not above the
        // finished checkout pages.
        backToTab(context, tabIndex);
        Intent intent = new Intent(context, MyOrderActivity.class);
        // The page index is sent as a String extra, not an int.
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * 支付成功后的处理：抢购（特价）商品刷新首页特价列表；订单类的支付打开对应的订单页，
     * 其余（会员、年卡、借书卡）回到主页面的"我的"页签。
     *
     * @param module    支付模块：0租 1买 2年卡 6续租 7会员 11借玩具 13借书卡 14绘本
     * @param tabtoy    "0"为特价（抢购）商品
     * @param isAzPay   在下单页只用Q币支付（没有打开支付页）
     */
    public static void paySuccessAction(Context context, String module, String tabtoy, boolean isAzPay) {
        if ("0".equals(tabtoy)) {
            // The event goes to whatever subscribers are registered on the default EventBus, and
            // only for special (tabtoy "0") items.
            EventBus.getDefault().post(new HomeSpecialMsgEvent());
        }
        String position = null;
        // Maps modules to order pages: rent "0" and renewal "6" go to page "0", buy "1" goes to
        // page "1", and "11" and "14" go to page "2". Any other module, for example "7", leaves
        // position null.
        if ("0".equals(module) || "6".equals(module)) {
            position = "0";
        } else if ("1".equals(module)) {
            position = "1";
        } else if ("11".equals(module) || "14".equals(module)) {
            position = "2";
        }
        // Both branches select tab 3. Only the null branch skips opening the order list.
        if (position != null) {
            rentBuyJump(context, position, 3);
        } else {
            backToTab(context, 3);
        }
    }

    /**
     * 关闭主页面之上的所有页面，主页面显示 tabIndex 页签
     */
    private static void backToTab(Context context, int tabIndex) {
        // Every listed page that is not a TabActivity is finished, and it walks a copy for the
        // same reason as finishAllActivity.
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!(activity instanceof TabActivity)) {
                activity.finish();
            }
        }
        Intent intent = new Intent(context, TabActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing TabActivity in the task has the pages above
        // it cleared. That instance is reused and gets this intent, with its "index", through
        // onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("index", tabIndex);
        context.startActivity(intent);
    }

    /************************************ 绘本购物车 ************************************/

    /**
     * 购物车：商品id → 数量（Integer），按加入的先后
     */
    public static Map getMapData(Context context) {
        // LinkedHashMap keeps the stored order, so entries are written back in the order they were
        // first added.
        Map<String, Integer> map = new LinkedHashMap<>();
        String value = CommonStore.readString(context, SHOPPING_CAR);
        if (!StringHelper.isEmpty(value)) {
            // '*' is escaped because split takes a regex. For example, "12#2*35#1" splits into
            // "12#2" and "35#1", giving {12=2, 35=1}.
            for (String item : value.split("\\*")) {
                String[] idCount = item.split("#");
                // Each item must hold an id, '#', and an integer count; with a repeated id, the
                // later count wins.
                map.put(idCount[0], Integer.parseInt(idCount[1]));
            }
        }
        return map;
    }

    /**
     * Rebuilds the "id#count*id#count" string. An empty map stores "", which getMapData reads back
     * as an empty cart.
     */
    private static void saveMapData(Context context, Map<String, Integer> map) {
        StringBuilder value = new StringBuilder();
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (value.length() > 0) {
                value.append('*');
            }
            value.append(entry.getKey()).append('#').append(entry.getValue());
        }
        CommonStore.storeString(context, SHOPPING_CAR, value.toString());
    }

    /**
     * The unchecked cast holds because getMapData always builds a Map of String to Integer.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Integer> getCar(Context context) {
        return (Map<String, Integer>) getMapData(context);
    }

    /**
     * 购物车中该商品的数量，没有时为0
     */
    public static int getStoreMapCount(Context context, String productId) {
        // An absent id gives null from the map, which is returned as 0.
        Integer count = getCar(context).get(productId);
        return count == null ? 0 : count;
    }

    /**
     * 购物车中的商品id
     */
    public static List<String> getStoreMapKey(Context context) {
        return new ArrayList<>(getCar(context).keySet());
    }

    /**
     * 该商品数量加一（没有时加入购物车）
     */
    public static boolean addStoreMap(Context context, String productId) {
        Map<String, Integer> map = getCar(context);
        Integer count = map.get(productId);
        // For example, a count of 2 becomes 3, and an id not yet in the cart starts at 1. The
        // result is always true.
        map.put(productId, count == null ? 1 : count + 1);
        saveMapData(context, map);
        return true;
    }

    /**
     * 该商品数量减一，减到0或 isDelete 时移出购物车；购物车中没有该商品时返回false
     */
    public static boolean subtracStoreMap(Context context, String productId, boolean isDelete) {
        Map<String, Integer> map = getCar(context);
        Integer count = map.get(productId);
        if (count == null) {
            return false;
        }
        // A count of 1 is removed instead of being stored as 0, so decrementing never leaves a
        // zero entry behind.
        if (isDelete || count <= 1) {
            map.remove(productId);
        } else {
            map.put(productId, count - 1);
        }
        saveMapData(context, map);
        return true;
    }

    /**
     * 下单后从购物车移除已下单的商品
     *
     * @param productIds "商品id#数量*商品id#数量"
     */
    public static void removeAllFromDB(Context context, String productIds) {
        Map<String, Integer> map = getCar(context);
        // Only the id before '#' is used, and the whole entry is removed whatever count was
        // ordered. Ids not in the cart are ignored.
        for (String item : productIds.split("\\*")) {
            map.remove(item.split("#")[0]);
        }
        saveMapData(context, map);
    }

    /************************************ 其它 ************************************/

    /**
     * 版本名称，取不到时为""
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 asks for no extra package details, which is enough for versionName.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 创建文件所在的目录
     */
    public static void createFileDirectory(File file) {
        File dir = file.getParentFile();
        // The mkdirs result is not checked. If the directory is still missing, the
        // FileOutputStream opened afterwards throws.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * 上传用的表单：文件放在 "file" 字段
     */
    public static MultipartBody filesToMultipartBody(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), body)
                .build();
    }

    /**
     * 把图片以JPEG保存到文件（目录不存在时先创建），结果交给监听
     */
    public static void saveBitmap(Bitmap bitmap, File file, Context context,
                                  SelectPictureManager.OnAlbumResultListener listener) {
        createFileDirectory(file);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The listener gets one callback: success after the JPEG (quality 100) is written and
            // flushed, or failure on a null bitmap, a false compress result or an IOException.
            if (bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                out.flush();
                listener.onGetSuccess(bitmap, file);
            } else {
                listener.onGetFail();
            }
        } catch (IOException e) {
            e.printStackTrace();
            listener.onGetFail();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
