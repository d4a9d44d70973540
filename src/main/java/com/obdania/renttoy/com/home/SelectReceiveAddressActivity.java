/*
 * Lets the user pick a delivery address and hands it back to the calling screen. The address comes
 * from the "mLinkAddress" intent extra or, when that is empty, from the user profile fetched
 * through ApiWrapperManager, and it is kept in mLinkAddress and shown in commonAddressText.
 * Editing opens CommonAddressActivity, whose result code 17 replaces the address. Tapping the
 * address line returns it with result code 22 and closes the screen.
 */
package com.obdania.renttoy.com.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.SelfAddressSpotListAdapter;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.AccountBean;
import com.obdania.renttoy.com.my.CommonAddressActivity;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;

/**
 * 选择收货地址
 */
public class SelectReceiveAddressActivity extends BaseActivity {

    @BindView(R.id.title_name_text)
    TextView titleText;
    @BindView(R.id.common_address_text)
    TextView commonAddressText;

    @BindView(R.id.common_listview)
    ListView listView;

    @BindView(R.id.self_get_text)
    TextView selfText;// 自提

    private Context mContext;

    /**
     * Address that is shown and returned. It stays empty until the intent extra, the profile
     * request or an edit result supplies one, and the address-line click refuses to return while
     * it is empty.
     */
    private String mLinkAddress;

    private SelfAddressSpotListAdapter mAdapter;

    @Override
    protected void initView() {
        mContext = SelectReceiveAddressActivity.this;
        setContentView(R.layout.activity_select_receive_address);
        // Binds the @BindView fields; initData and loadData read them, so this must run before
        // either.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleText.setText(getString(R.string.select_self_address_spot));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initTitle() {

    }

    public void setTextHide() {
        selfText.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {

        // The adapter is given the ListView and getView() is called once here; what the spot list
        // holds is decided inside the adapter.
        mAdapter = new SelfAddressSpotListAdapter(mContext, listView);
        mAdapter.getView();

        mLinkAddress = getIntent().getStringExtra("mLinkAddress");
        if (!StringHelper.isEmpty(mLinkAddress)) {
            commonAddressText.setText(mLinkAddress);
        } else {
            // 获取用户信息
            new ApiWrapperManager(mContext).getUserInfo(new ApiWrapperManager.OnGetSuccessListener() {

                @Override
                public void onSuccess(Object data) {
                    AccountBean bean = (AccountBean) data;
                    // City name and street are joined with no separator, e.g. city "A" and address
                    // "B12" give "AB12". This callback arrives after loadData returns, so a tap on
                    // the address line before then still finds it empty and gets the toast.
                    mLinkAddress = bean.getCityName() + bean.getAddress();
                    if (!StringHelper.isEmpty(mLinkAddress)) {
                        commonAddressText.setText(mLinkAddress);
                    }
                }
            });
        }
    }

    @OnClick({R.id.common_address_edit_text, R.id.common_address_line})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the address editor for a result, with extra "deliverAdd" set to "20000"; the
            // chosen address comes back through onActivityResult.
            case R.id.common_address_edit_text:// 编辑收货常用地址
                // 编辑常用地址
                UtilOperation.toNewActivityWithStringExtraForResult(mContext, CommonAddressActivity.class,
                        "deliverAdd", "20000");




                break;
            case R.id.common_address_line:// 点击常用地址

                // An empty address is rejected with a toast and the screen stays open; otherwise
                // result code 22 carries the text under "commonAddress".
                if (StringHelper.isEmpty(mLinkAddress)) {
                    ToastUtil.makeShortText(mContext, getString(R.string.select_address));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("commonAddress", mLinkAddress);
                    setResult(22, intent);
                    finish();
                }


                break;
        }
    }

    /**
     * 选择列表地址
     *
     * @param intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Dispatches on resultCode, not requestCode, so any child that finishes with 17 updates
        // the address.
        switch (resultCode) {
            case 17:// 常用地址选择
                // Also replaces mLinkAddress, so a later tap on the address line returns the
                // edited value.
                mLinkAddress = intent.getStringExtra("detailAdd");
                commonAddressText.setText(mLinkAddress);
                break;
            default:
                break;
        }
    }
}
