/*
 * Lets the user view and edit a city and street address, in one of two modes chosen by the
 * "deliverAdd" and "isRecycle" intent extras. loadData fetches the profile through
 * ApiWrapperManager, and judgeAddress fills the views from it. A city picked in SelectCityActivity
 * arrives as a CommonAddressSelectCityMsgEvent through the EventBus subscription that is
 * registered in initView and removed in onDestroy. With neither extra set, saving asks for
 * confirmation and updates the profile on the server. With either extra set, the joined address is
 * returned to the caller as an activity result instead.
 */
package com.obdania.renttoy.com.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.AccountBean;
import com.obdania.renttoy.com.eventbusmsg.CommonAddressSelectCityMsgEvent;
import com.obdania.renttoy.com.home.SelectCityActivity;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.widget.MyDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommonAddressActivity extends BaseActivity {

    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.title_right_opera_text)
    TextView titleRightOperaText;
    @BindView(R.id.city_text)
    TextView cityText;
    @BindView(R.id.street_edit)
    EditText streetEdit;
    private Context mContext;
    private AccountBean mAccountBean;
    /**
     * These hold the address being edited: set from the profile, then possibly replaced by the
     * stored city or by a city-picker event.
     */
    private String mCityName = "";
    private String mCityCode = "";
    private String mStreet = "";
    /**
     * Non-empty means the screen was opened to pick a delivery address; together with mIsRecycle
     * it switches city editing and saving into caller-result mode.
     */
    private String mIsDeliverAdd;
    private String mIsRecycle;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_common_address);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        titleNameText.setText(getString(R.string.my_address));

    }

    @Override
    protected void initListener() {

        titleRightOperaText.setText(getString(R.string.save));
        titleRightOperaText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        // The extras are read before the request starts, so judgeAddress, which runs in the
        // callback, sees them.
        mIsDeliverAdd = getIntent().getStringExtra("deliverAdd");
        mIsRecycle = getIntent().getStringExtra("isRecycle");
        ApiWrapperManager apiWrapperManager = new ApiWrapperManager(mContext);
        apiWrapperManager.getUserInfo(new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                mAccountBean = (AccountBean) result;
                mCityName = mAccountBean.getCityName();
                mCityCode = mAccountBean.getCityCode();
                mStreet = mAccountBean.getAddress();

              judgeAddress();
            }
        });
    }

    private void judgeAddress() {

        // Only in delivery or recycle mode does the city stored under "cityname" override the
        // profile. For example, profile city A with street S and stored city B shows B with an
        // empty street, since S belongs to A. If the stored city is empty or equals A, the profile
        // values stay.
        if (!StringHelper.isEmpty(mIsDeliverAdd)||!StringHelper.isEmpty(mIsRecycle)){
            //判断城市是否有变换
            String cityName = CommonStore.readString(mContext, "cityname");
            String cityCode = CommonStore.readString(mContext, "citycode");

            if (!StringHelper.isEmpty(cityName)&&(!cityName.equals(mCityName))){
                mCityName = cityName;
                mCityCode = cityCode;
                mStreet = "";
            }
        }

        cityText.setText(mCityName);
        streetEdit.setText(mStreet);
    }


    @OnClick({R.id.city_line, R.id.title_right_opera_text})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.city_line:
                //投递地址和回收地址需要判断
                if (StringHelper.isEmpty(mIsDeliverAdd)&& StringHelper.isEmpty(mIsRecycle)|| StringHelper.isEmpty(mCityName)) {
                    // The chosen city comes back through onEventMainThread, not through an
                    // activity result.
                    UtilOperation.toNewActivityWithStringExtra(mContext, SelectCityActivity.class,"code","10000");
                } else {
                    if (!StringHelper.isEmpty(mIsDeliverAdd)){
                        ToastUtil.makeShortText(mContext,getString(R.string.modify_city_erro));
                    }else if (!StringHelper.isEmpty(mIsRecycle)){
                        ToastUtil.makeShortText(mContext,getString(R.string.no_modify_city));
                    }

                }
                break;
            case R.id.title_right_opera_text://提交修改
                commitInfo();
                break;
        }

    }

    private void commitInfo() {
        // Values are re-read from the views, so both manual street edits and picker changes are
        // captured; trimming makes whitespace-only input fail the checks below.
        mCityName = cityText.getText().toString().trim();
        mStreet = streetEdit.getText().toString().trim();

        // City is checked before street, and the method stops at the first check that reports a
        // problem.
        if (StringHelper.isShowNullToast(mContext, mCityName, getString(R.string.city_error))) {
            return;
        }else if(StringHelper.isShowNullToast(mContext,mStreet,getString(R.string.street_null_error))){
            return;
        }else {
            if (StringHelper.isEmpty(mIsDeliverAdd)&& StringHelper.isEmpty(mIsRecycle)){
                MyDialog.confirmAndCancleCommonDialog(mContext, mContext.getString(R.string.reform_text), mContext.getString(R.string.save_address_confrim), true, new MyDialog.CommitConfiListener() {
                    @Override
                    public void onClick() {
                        saveInfo();
                    }
                });
            }else{
                // In caller-result mode there is no server call: city and street are joined with
                // no separator and returned with result code 17.
                String detailAdd = mCityName+mStreet;
                Intent intent = new Intent();
                intent.putExtra("detailAdd",detailAdd);
                setResult(17,intent);
                finish();
            }

        }
    }


    private void saveInfo() {
        ApiWrapperManager apiWrapperManager = new ApiWrapperManager(mContext);
        // The screen stays open until the success callback runs; it then caches the joined address
        // under "address" and closes.
        apiWrapperManager.updateAddress(mCityName, mCityCode, mStreet, new ApiWrapperManager.OnCallBackListener() {
            @Override
            public void onSuccess() {
                ToastUtil.makeShortText(mContext,getString(R.string.update_info_success));
                CommonStore.storeString(mContext,"address",mCityName+mStreet);
                finish();
            }
        });
    }


    /**
     * 注册订阅消息
     */
    @Subscribe
    public void onEventMainThread(CommonAddressSelectCityMsgEvent msgEvent) {
        // Only the city name and code change; the street keeps whatever the user typed.
        mCityName = msgEvent.getCityName();
        mCityCode = msgEvent.getCityCode();
        cityText.setText(mCityName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in initView, so the destroyed activity receives no
        // further city events.
        EventBus.getDefault().unregister(this);
    }
}
