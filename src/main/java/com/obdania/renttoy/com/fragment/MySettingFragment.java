/*
 * Shows the signed-in account's profile and balances on the "my" screen and routes taps to the
 * order, wallet, address, password, profile and info screens, plus logout. Each onResume calls
 * getUserInfo, whose success callback stores the AccountBean in mBean and fills the bound views
 * through showInfo. onClick passes mBean on to the profile and wallet screens, so they get
 * whatever the last fetch returned, which is null before the first success. Logout runs in three
 * steps. A confirm dialog starts unbinding the push client id on the server, and then
 * clearUserInfo empties the stored session keys and opens the login screen, whether the unbind
 * succeeds or fails.
 */
package com.obdania.renttoy.com.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseFragment;
import com.obdania.renttoy.com.bean.AccountBean;
import com.obdania.renttoy.com.bean.CommonBean;
import com.obdania.renttoy.com.loginregister.FindPwdActivity;
import com.obdania.renttoy.com.loginregister.LoginActivity;
import com.obdania.renttoy.com.my.CommonAddressActivity;
import com.obdania.renttoy.com.my.MyWalletActivity;
import com.obdania.renttoy.com.my.NotifyMsgListActivity;
import com.obdania.renttoy.com.my.UserInfoActivity;
import com.obdania.renttoy.com.order.MyOrderActivity;
import com.obdania.renttoy.com.sign.SignTools;
import com.obdania.renttoy.com.task.ApiServiceManager;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.task.MyCallBack;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.DoubleOperationUtil;
import com.obdania.renttoy.com.utils.PicassoLoadImage;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.widget.MyDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * 我的
 */

public class MySettingFragment extends BaseFragment {

    /**
     * The views below are bound by ButterKnife.bind in createView and are null until then.
     */
    @BindView(R.id.user_head_img)
    ImageView headImg;
    @BindView(R.id.username_text)
    TextView usernameText;
    @BindView(R.id.baby_age_text)
    TextView babyAgeText;
    @BindView(R.id.wallet_text)
    TextView walletMoneyText;
    @BindView(R.id.azmoney_text)
    TextView azmoneyText;
    @BindView(R.id.deposit_money_text)
    TextView depositMoneyText;

    /**
     * Kept across createView calls so the layout is inflated only once per fragment instance;
     * later calls rebind ButterKnife to the same view tree.
     */
    private View rootView;
    private Context mContext;
    /**
     * Account id read from storage under "account_id" in loadData.
     */
    private String myId;

    /**
     * Latest account data from getUserInfo; it stays null until the first successful fetch and is
     * what the head image and wallet entries forward.
     */
    private AccountBean mBean;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        if(rootView==null) {
            rootView = inflater.inflate(R.layout.fragment_my_setting, container, false);
        }
        ButterKnife.bind(this,rootView);
        // The hosting activity; clearUserInfo later casts it to Activity to finish it.
        mContext = getActivity();
        return rootView;
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        myId = CommonStore.readString(mContext,"account_id");
    }

    private void getUserInfo(){
        // The listener here implements only onSuccess, so a failed fetch changes nothing and the
        // previously shown values stay.
        new ApiWrapperManager(mContext).getUserInfo(new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object subject) {
                mBean = (AccountBean)subject;
                if(mBean!=null){
                    showInfo();
                }
            }
        });
    }


    private void showInfo(){
        try{
            // Persists the account type under "accounttype" every time the info is shown.
            String accountType = mBean.getAccountType();
            CommonStore.storeString(mContext,"accounttype",accountType);
            String babyName = mBean.getBabyName();
            String showName = "";
            // The display name falls back to the phone number when the baby name is empty, e.g.
            // babyName "" shows getTelephone().
            if(StringHelper.isEmpty(babyName)){
                showName = mBean.getTelephone();
            }else{
                showName = babyName;
            }
            usernameText.setText(showName);
            babyAgeText.setText(getString(R.string.bage_age)+mBean.getBabyAge());

            // The wallet figure is cash money plus extra money added through DoubleOperationUtil,
            // then shown through String.valueOf, so a total of 12.5 displays as "12.5" and zero as
            // "0.0".
            double moneyTotal = DoubleOperationUtil.add(mBean.getMoney().doubleValue(),mBean.getMoneyExt().doubleValue());
            String totalMoneyCash = String.valueOf(moneyTotal);
            if(StringHelper.isEmpty(totalMoneyCash)){
                walletMoneyText.setText("0");
            }else{
                walletMoneyText.setText(String.valueOf(moneyTotal));
            }

            // Shown through intValue(), so any fractional part of the AZ money is dropped before
            // display.
            String azMoneyStr = String.valueOf(mBean.getAzMoney().intValue());
            if(StringHelper.isEmpty(azMoneyStr)){
                azmoneyText.setText("0");
            }else{
                azmoneyText.setText(String.valueOf(mBean.getAzMoney().intValue()));
            }

            String depositMoneyCash = String.valueOf(mBean.getFreezeMoney());
            if(StringHelper.isEmpty(depositMoneyCash)){
                depositMoneyText.setText("0");
            }else{
                depositMoneyText.setText(String.valueOf(mBean.getFreezeMoney()));
            }

            // The head image is loaded only when a URL is present; otherwise headImg keeps what it
            // already showed.
            String headPicUrl = mBean.getHeadPic();
            if(!StringHelper.isEmpty(headPicUrl)){
                new PicassoLoadImage(mContext).loadImg(headPicUrl,headImg);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick({R.id.rent_agreement_line,R.id.common_address_line,R.id.user_head_img,
            R.id.notify_news_img,R.id.rent_order_text,R.id.buy_order_text,R.id.borrow_order_text,
            R.id.recycle_order_text,R.id.my_wallet_line,R.id.modify_login_pwd_line,R.id.disinfection_line,
            R.id.recycle_line,R.id.contact_us_line,R.id.join_us_line,R.id.online_service_line,
            R.id.exit_login_text})
    @Override
    public void onClick(View v) {
        // Every id handled here must also be listed in the @OnClick annotation above, or its tap
        // never reaches this method.
        switch (v.getId()){
            case R.id.rent_agreement_line:
                // Info entries open a link screen with a title string and a fixed page address
                // that differs only in its module parameter.
                UtilOperation.toLinkActivity(mContext,getString(R.string.rent_agreement),"http://m.toyrental.example/web/common/about?module=0");
                break;
            case R.id.common_address_line:
                UtilOperation.toNewActivity(mContext,CommonAddressActivity.class);
                break;
            case R.id.user_head_img:
                // Passes mBean as a serializable extra under "accountBean"; before the first
                // successful fetch this is null.
                UtilOperation.toNewActivityWithSerialBean(mContext,UserInfoActivity.class,"accountBean",mBean);
                break;
            case R.id.notify_news_img:
                UtilOperation.toNewActivity(mContext,NotifyMsgListActivity.class);
                break;
            // The four order buttons open MyOrderActivity with position "0" to "3", one per order
            // type.
            case R.id.rent_order_text:
                toOrderActivity("0");
                break;
            case R.id.buy_order_text:
                toOrderActivity("1");
                break;
            case R.id.borrow_order_text:
                toOrderActivity("2");
                break;
            case R.id.recycle_order_text:
                toOrderActivity("3");
                break;
            case R.id.my_wallet_line:
                UtilOperation.toNewActivityWithSerialBean(mContext,MyWalletActivity.class,"accountBean",mBean);
                break;
            case R.id.modify_login_pwd_line:
                UtilOperation.toNewActivity(mContext,FindPwdActivity.class);
                break;
            case R.id.disinfection_line:
                UtilOperation.toLinkActivity(mContext,getString(R.string.disinfection_progress),"http://m.toyrental.example/web/common/about?module=1");
                break;
            case R.id.recycle_line:
                UtilOperation.toLinkActivity(mContext,getString(R.string.recycle_progress),"http://m.toyrental.example/web/common/about?module=4");
                break;
            case R.id.join_us_line:
                UtilOperation.toLinkActivity(mContext,getString(R.string.join_us),"http://m.toyrental.example/web/common/about?module=2");
                break;
            case R.id.contact_us_line:
                UtilOperation.toLinkActivity(mContext,getString(R.string.contact_us),"http://m.toyrental.example/web/common/about?module=3");
                break;
            case R.id.online_service_line:
                UtilOperation.toYeyingContact(mContext);
                break;
            case R.id.exit_login_text:
                exitCurrentUser();
                break;
            default:
                break;
        }
    }

    /**
     * The position is sent as a String extra under "position", not as an int.
     */
    private void toOrderActivity(String orderType){
        UtilOperation.toNewActivityWithStringExtra(mContext,MyOrderActivity.class,"position",orderType);
    }


    private void exitCurrentUser(){
        // Nothing is cleared unless the user confirms; confirming starts the unbind request.
        MyDialog.confirmAndCancleCommonDialog(mContext, mContext.getString(R.string.reform_text),
                mContext.getString(R.string.exit_current_user_confirm), true, new MyDialog.CommitConfiListener() {
                    @Override
                    public void onClick() {
                        unBindClientId();
                    }
                });
    }

    private void unBindClientId(){
        // Prefers the client id saved under "gepush_clientid"; if that is empty, it asks the push
        // SDK for the current one.
        String clientId = CommonStore.readString(mContext,"gepush_clientid");
        if(StringHelper.isEmpty(clientId)){
            clientId = PushManager.getInstance().getClientid(mContext);
        }
        Map<String,String> unBindIdParams = new HashMap<>();
        unBindIdParams.put("CID",clientId);
        // The parameters go through SignTools.initSignParams, and the returned map is what gets
        // sent.
        Map<String,String> signMap = SignTools.initSignParams(mContext,unBindIdParams);
        // Both outcomes end in clearUserInfo, so a failed unbind request never blocks logout.
        ApiServiceManager.getService().unbindGePushCid(signMap).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
                clearUserInfo();
            }
            @Override
            public void onFail(String errorDes) {
                clearUserInfo();
            }
        });
    }

    private void clearUserInfo(){
        //清除本地数据，退出
        CommonStore.storeString(mContext,"sessionId", "");
        // The keys are overwritten with empty strings rather than removed.
        CommonStore.storeString(mContext,"citycode","");
        CommonStore.storeString(mContext,"cityname","");
        CommonStore.storeString(mContext,"account_id","");
        CommonStore.storeString(mContext,"user_name","");
        CommonStore.storeString(mContext,"gepush_clientid","");
        // The login screen is started before the host activity is finished.
        UtilOperation.toNewActivity(mContext,LoginActivity.class);
        ((Activity)mContext).finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so the shown values refresh each time the fragment returns to
        // the foreground.
        getUserInfo();
    }
}
