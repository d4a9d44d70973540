/*
 * Acts as the launch screen: it starts the push SDK, saves the client id it reports, then after a
 * two-second delay sends the user either to GuideActivity or on through CommonUtil.isNoLoginEnter.
 * The guide is chosen when the stored "first_time" flag is set or when the stored "appversion"
 * differs from the running version name. The current version is saved before leaving, so the
 * version test alone will not send the same version to the guide again.
 */
package com.obdania.renttoy.com.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.igexin.sdk.PushManager;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.service.DemoIntentService;
import com.obdania.renttoy.com.service.PushService;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.UtilOperation;

public class MainActivity extends BaseActivity {

    private Context mContext;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_main);
        //个推
        //PushService,用来接收Cid
        //DemoIntentService,用来接收透传消息
        PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);
        // The id is read right after initialize and saved under "gepush_clientid", so it can be
        // read back later from CommonStore.
        String cid = PushManager.getInstance().getClientid(this);
        CommonStore.storeString(mContext, "gepush_clientid", cid);
        Log.d("PlayHouse", "当前应用的cid为：" + cid);
        // 注册个推通道
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void loadData() {
        goToNextPage();
    }

    private void goToNextPage() {
        //首次使用APP启动引导页 //更新后版本启动引导页面
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startGuideOrMain();
            }
        }, 2000);
    }

    private void startGuideOrMain() {
        // "first_time" counts as true when nothing has been stored under it.
        if (CommonStore.readBoolean(mContext, "first_time", true) || updatedNewVersion()) {
            //非本版第一次进入
            CommonStore.storeString(mContext, "appversion", UtilOperation.getVersionName(mContext));
            //跳转到使用引导页
            startActivity(new Intent(mContext, GuideActivity.class));
            //关闭启动页面
            finish();
        } else {
            CommonUtil.isNoLoginEnter(mContext);
        }
    }

    /**
     * Example: a stored "1.2" with a running "1.3" gives true, and equal names give false.
     */
    private boolean updatedNewVersion() {
        //是否更新了新版本
        return !UtilOperation.getVersionName(mContext).equals(CommonStore.readString(mContext, "appversion"));
    }

}
