/*
 * Shows the account's withdrawable balance and bank card, then submits a withdrawal behind a
 * payment password. loadData reads an AccountBean from the intent and fills in the card holder,
 * the bank with the card's last four digits, and the balance. The commit button opens a password
 * dialog whose entry goes to returnDeposit. On success the activity returns result code 17 and
 * closes.
 */
package com.obdania.renttoy.com.my;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.AccountBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.widget.MyDialog;

public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.withdraw_text)
    TextView withdrawText;
    @BindView(R.id.bank_card_no_text)
    TextView bankCardNoText;
    @BindView(R.id.card_belong_name_text)
    TextView cardBelongNameText;

    private Context mContext;
    private AccountBean mAccountBean;
    private String mBankUserName = "";
    private String mBankNumber = "";
    private String mBelongBank = "";
    /**
     * Stays null when no bean arrived; it is also the amount formatted into the confirmation text.
     */
    private Double leftMoney;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_withdraw);

        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleNameText.setText(getString(R.string.withdraw_text));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void loadData() {
        mAccountBean = (AccountBean) getIntent().getSerializableExtra("accountBean");
        if (mAccountBean != null) {
            mBankUserName = mAccountBean.getCardUserName();
            mBankNumber = mAccountBean.getCardNO();
            mBelongBank = mAccountBean.getCardBank();
            // Card fields are set only when non-empty; otherwise the layout's own text remains.
            if (!StringHelper.isEmpty(mBankUserName)) {

                cardBelongNameText.setText(mBankUserName);
            }
            if (!StringHelper.isEmpty(mBankNumber)) {
                // Bank name followed by the last four digits, e.g. a card number ending in 6789
                // gives the bank name plus （尾号6789）.
                bankCardNoText.setText(mBelongBank + "（尾号" + StringHelper.getBankLastFour(mBankNumber) + "）");
            }

            // The amount is turned into a double, so 12.5 shows as ￥12.5.
            leftMoney = mAccountBean.getMoney().doubleValue();
            withdrawText.setText("￥" + leftMoney);
        }
    }

    @OnClick(R.id.withdraw_commit_btn)
    public void onClick(View v) {
        // The balance is formatted into return_deposit_money, and the password typed in the dialog
        // is passed on to commitReturnDeposit.
        MyDialog.payCommonDialog(mContext, String.format(mContext.getString(R.string.return_deposit_money), leftMoney), true, new MyDialog.CommitPayListener() {
            @Override
            public void onClik(String pwd) {
                commitReturnDeposit(pwd);
            }
        });
    }

    private void commitReturnDeposit( String payPwd) {
        ApiWrapperManager apiWrapperManager = new ApiWrapperManager(mContext);
        // A loading dialog opens before the request is sent.
        MyDialog.onCreateLoadingDialog(mContext);
        apiWrapperManager.returnDeposit(payPwd, new ApiWrapperManager.OnCallBackListener() {
            @Override
            public void onSuccess() {
                // Result 17 is set only on success, so the calling screen can tell a completed
                // withdrawal from a back press.
                setResult(17);

                finish();
            }
        });
    }


}
