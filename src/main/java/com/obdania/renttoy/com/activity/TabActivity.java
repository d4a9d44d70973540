/*
 * Hosts the four main tab pages and sends push messages to the right screen. Push data arrives in
 * two ways: it is saved in CommonStore under "extraData" and "msgUrl" and read once in initView,
 * or it comes live as a PushMsgEvent through EventBus while the activity is registered, from
 * initView until onDestroy. Both paths end in analysisData, which clears the stored values and
 * then opens the message URL or, for module "1" or "2", reads an order id and type and opens the
 * matching order detail screen. onNewIntent lets other screens come back here and pick a tab with
 * the "index" extra.
 */
package com.obdania.renttoy.com.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.fe.library.TabContainerView;
import com.fe.library.listener.OnTabSelectedListener;
import com.fe.library.widget.Tab;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseTitleFragmentActivity;
import com.obdania.renttoy.com.eventbusmsg.PushMsgEvent;
import com.obdania.renttoy.com.fragment.CategoryClassifyFragment;
import com.obdania.renttoy.com.fragment.CollectFragment;
import com.obdania.renttoy.com.fragment.HomeFragment;
import com.obdania.renttoy.com.fragment.MySettingFragment;
import com.obdania.renttoy.com.order.BuyOrderDetailActivity;
import com.obdania.renttoy.com.order.FreeBorrowOrderDetailActivity;
import com.obdania.renttoy.com.order.RentOrderDetailActivity;
import com.obdania.renttoy.com.order.SellOrderDetailActivity;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.StatusCode;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.UtilOperation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TabActivity extends BaseTitleFragmentActivity {

    private Context mContext;
    private TabContainerView container;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main_tab);
        mContext = this;
        container = (TabContainerView) findViewById(R.id.title_bar_container);
        // The array order sets the tab indexes: 0 HomeFragment, 1 CategoryClassifyFragment, 2
        // CollectFragment, 3 MySettingFragment. The "index" extra in onNewIntent uses these
        // positions.
        container.setAdapter(new MainTabContainerAdapter(getSupportFragmentManager(),
                new Fragment[]{
                        new HomeFragment(),
                        new CategoryClassifyFragment(),
                        new CollectFragment(),
                        new MySettingFragment()
                }));
        // The listener is empty, so selecting a tab does nothing beyond the container's own
        // switch.
        container.setOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
            }
        });
        container.setCurrentItem(0);
        //动态申请权限
        checkPermissions(StatusCode.permArray, 4);
        //注册EventBus
        EventBus.getDefault().register(this);
        // Handles any push message saved before this activity existed.
        initPushMsg();
    }

    /**
     * 支付或下单完成后回到主页面，显示 index 页签
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // With no "index" extra the first tab, 0, is shown.
        container.setCurrentItem(intent.getIntExtra("index", 0));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key handling is handed off, and its return value decides whether the key event counts as
        // consumed.
        return CommonUtil.isExit(keyCode, event, mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解注册EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * 从存储中取推送消息，进行分析处理
     */
    private void initPushMsg() {
        String extraData = CommonStore.readString(mContext, "extraData");
        String msgUrl = CommonStore.readString(mContext, "msgUrl");
        if (!StringHelper.isEmpty(extraData) || !StringHelper.isEmpty(msgUrl)) {
            //"module_*"或者"module_*_*"
            String module = "";
            String data = "";
            // Example: "2_15_0" splits into ["2","15","0"], giving module "2" and data "15_0".
            // "2_15" gives module "2" and empty data. A value with no "_" leaves module empty, so
            // no module case matches and only msgUrl can lead anywhere.
            if (extraData.contains("_")) {
                String[] moduleStrings = extraData.split("_");
                module = moduleStrings[0];
                if (moduleStrings.length > 2) {
                    data = moduleStrings[1] + "_" + moduleStrings[2];
                }
            }
            analysisData(module, data, msgUrl);
        }
    }

    /**
     * @param event push消息
     */
    @Subscribe
    public void onEventMainThread(PushMsgEvent event) {
        // Any exception thrown while reading or routing the event is caught and printed, so it
        // does not escape the EventBus call.
        try {
            // The text content is read but not used.
            event.getContent();    //文本
            String module = event.getModule();  //1
            String data = event.getExtData();    //文本1_文本2
            String url = event.getMsgUrl();  //可能为空
            analysisData(module, data, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分析处理模型
     */
    private void analysisData(String module, String data, String url) {
        // Both stored values are cleared first, so a saved message is handled only once, even when
        // the routing below opens nothing.
        CommonStore.storeString(mContext, "extraData", "");
        CommonStore.storeString(mContext, "msgUrl", "");
        // A non-empty URL takes precedence over module and data.
        if (!StringHelper.isEmpty(url)) {
            //跳转url
            UtilOperation.toLinkActivity(mContext, "详情", url);
        } else {
            switch (module) {
                // Module "1" has no break, so it runs the same code as "2".
                case "1":

                case "2":
                    // data must look like "orderId_orderType". For example, "15_3" opens
                    // FreeBorrowOrderDetailActivity with orderId "15". Without "_", or with fewer
                    // than two parts, nothing opens.
                    if (data.contains("_")) {
                        String[] orderArrays = data.split("_");
                        if (orderArrays.length > 1) {
                            String orderId = orderArrays[0];
                            String orderType = orderArrays[1];

                            // This class stays in place for an unknown order type, which sets type
                            // to -1.
                            Class<?> goCla = RentOrderDetailActivity.class;     //默认租赁订单详情

                            int type = 0;
                            switch (orderType) {
                                case "0":    //租赁
                                    type = 0;
                                    goCla = RentOrderDetailActivity.class;
                                    break;
                                case "1":    //换购
                                    type = 1;
                                    goCla = BuyOrderDetailActivity.class;
                                    break;
                                case "2":     //回收
                                    type = 2;
                                    goCla = SellOrderDetailActivity.class;
                                    break;
                                case "3":   //免费借用
                                    type = 3;
                                    goCla = FreeBorrowOrderDetailActivity.class;
                                    break;
                                default:
                                    type = -1;
                                    break;
                            }
                            // Picks the same class again from type. For -1 no case matches and the
                            // default class is kept.
                            switch (type) {
                                case 0:    //租赁
                                    goCla = RentOrderDetailActivity.class;
                                    break;
                                case 1:    //换购
                                    goCla = BuyOrderDetailActivity.class;
                                    break;
                                case 2:     //回收
                                    goCla = SellOrderDetailActivity.class;
                                    break;
                                case 3:   //免费借用
                                    goCla = FreeBorrowOrderDetailActivity.class;
                                    break;
                            }
                            //跳转到相应订单的详情页
                            UtilOperation.toNewActivityWithStringExtra(mContext, goCla, "orderId", orderId);
                        }
                    }
                    break;
                // Modules "3" to "7" are matched but do nothing here.
                case "3":
                    break;
                case "4":
                    break;
                case "5":

                case "6":
                    break;
                case "7":
                    break;
            }
        }
    }
}
