/*
 * Shows the membership offer, then either the purchase image with its agreement text or the
 * current membership deadline. loadData first fills the description from a locally stored fee.
 * getUserInfo then supplies the account type and validity date, which isMember uses to adjust the
 * screen. Tapping the buy image passes the fetched account bean on to BuyMemberPayActivity.
 */
package com.obdania.renttoy.com.home.buymember;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.AccountBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.UtilOperation;

public class BuyMemberPackageActivity extends BaseActivity {
    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.buy_member_img)
    ImageView buyMemberImg;
    @BindView(R.id.member_desc_text)
    TextView memberDescText;
    @BindView(R.id.member_agreement_text)
    TextView memberAgreementText;

    private ApiWrapperManager wrapper;
    private Context mContext;
    private String memberFee;


    private AccountBean mAccountBean;
    private String mMemberType;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_buy_member_package);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleNameText.setText(getString(R.string.buy_member));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Membership validity text from the account, displayed only for account type "2".
     */
    private String deadlineTime;

    @Override
    protected void loadData() {
        // Read from local storage, so the description appears before any request returns.
        memberFee = CommonStore.readString(mContext, "memberrentMoney");
        memberDescText.setText(String.format(getString(R.string.buy_member_desc), memberFee));

        wrapper = new ApiWrapperManager(mContext);
        wrapper.getUserInfo(new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                mAccountBean = (AccountBean) data;
                deadlineTime = mAccountBean.getMemberValidity();
                mMemberType = mAccountBean.getAccountType();
                // The fetched type is cached under "accounttype" before the screen reacts to it.
                CommonStore.storeString(mContext, "accounttype", mMemberType);
                isMember();
            }
        });
    }

    private void isMember() {
        // For type "1", the agreement text replaces the layout's text only when a stored value
        // exists. Types other than "1" and "2" change nothing.
        if ("1".equals(mMemberType)) {//不是会员
            String agreementUrl = CommonStore.readString(mContext, "memberAgreement");
            if( !StringHelper.isEmpty(agreementUrl)){
                memberAgreementText.setText(agreementUrl);
            }
        } else if ("2".equals(mMemberType)) {//会员
            // Hiding the image also removes the only tap target bound to onClick on this screen.
            buyMemberImg.setVisibility(View.GONE);
            memberAgreementText.setText(String.format(getString(R.string.member_deadline), deadlineTime));
        }
    }

    @OnClick({R.id.buy_member_img})
    @Override
    public void onClick(View view) {
        // Carries whatever mAccountBean holds at tap time; it is set only in the getUserInfo
        // callback.
        UtilOperation.toNewActivityWithSerialBean(mContext, BuyMemberPayActivity.class, "mAccountBean", mAccountBean);
    }
}
