/*
 * Works out how a membership fee is split across azMoney, the wallet balance and a remaining
 * third-party amount, then submits that split. loadData reads the user's balances from the
 * launching intent and the fee and azMoney rate from CommonStore, then calls calcuTotalMoney. Each
 * switch toggle records its flag and calls calcuTotalMoney again, which updates the amount fields
 * and the on-screen labels. Confirming the dialog passes the amounts from the latest calculation
 * to ApiWrapperManager.buyMember.
 */
package com.obdania.renttoy.com.home.buymember;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.AccountBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.DoubleOperationUtil;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.widget.MyDialog;

//开通会员
public class BuyMemberPayActivity extends BaseActivity {

    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.member_fee_text)
    TextView memberFeeText;
    @BindView(R.id.azmoney_text)
    TextView azMoneyText;
    @BindView(R.id.azMoney_switch)
    Switch azMoneySwitch;
    @BindView(R.id.left_money_text)
    TextView walletMoneyText;
    @BindView(R.id.left_money_switch)
    Switch walletMoneySwitch;
    @BindView(R.id.left_paymoney_text)
    TextView leftPayMoneyText;
    private Context mContext;
    private ApiWrapperManager wrapper;
    /**
     * These mirror the two switches, and only calcuTotalMoney reads them.
     */
    private boolean isUseAzMoney;
    private boolean isUseWalletMoney;

    private double memberFee;
    /**
     * This is a percentage of the fee that may be paid in azMoney, and calcuTotalMoney divides it
     * by 100.
     */
    private int azMoneyRate;

    /**
     * It is passed unchanged as the last argument of buyMember, and the shown code never changes
     * it.
     */
    private String isTabToy = "0";

    private double mAzMoneyBuy;//本单最多可用的爱子币
    private double mCanUseAzMoney;//实际使用的爱子币

    private double mUserAzMoney;//用户的爱子币余额

    private double mLeftMoney;//用户余额
    private double useWalletMoney;//用了多少余额


    /**
     * This holds the amount still owed as calcuTotalMoney takes out each funding source in turn.
     */
    private double money = 0;
    /**
     * This is what remains after azMoney and the wallet, and it is shown as the amount left to
     * pay.
     */
    private double useThirdMoney;

    private AccountBean mAccountBean;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_buy_member_pay);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleNameText.setText(getString(R.string.order_detail_title));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initTitle() {
        // Each toggle recomputes right away, so the labels and the amounts that toPayOrder sends
        // always match the current switch states.
        azMoneySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                isUseAzMoney = isCheck;
                calcuTotalMoney();
            }
        });
        walletMoneySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                isUseWalletMoney = isCheck;
                calcuTotalMoney();
            }
        });
    }

    @Override
    protected void loadData() {
        wrapper = new ApiWrapperManager(mContext);
        try {
            // The account comes from the intent extra "mAccountBean", and a null balance counts as
            // zero.
            mAccountBean = (AccountBean) getIntent().getSerializableExtra("mAccountBean");
            if (mAccountBean.getAzMoney() != null){
                mUserAzMoney = mAccountBean.getAzMoney();
            }else {
                mUserAzMoney = 0;
            }
            if (mAccountBean.getMoney() != null){
                mLeftMoney = mAccountBean.getMoney();
            }else {
                mLeftMoney = 0;
            }

            azMoneyRate = CommonStore.readInteger(mContext,"azMoneyMember");
            // The fee is stored as a string, so a non-numeric value throws here and the catch
            // skips both the fee label and the first calculation.
            memberFee = Double.parseDouble(CommonStore.readString(mContext,"memberrentMoney"));
            memberFeeText.setText("￥"+String.valueOf(memberFee));

            calcuTotalMoney();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.confirm_pay_text)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_pay_text :
                showDialog();
                break;
        }
    }

    private void showDialog() {
        MyDialog.confirmAndCancleCommonDialog(mContext, getString(R.string.reform_text), getString(R.string.commit_buy_member_confirm), true, new MyDialog.CommitConfiListener() {
            @Override
            public void onClick() {
                toPayOrder();
            }
        });
    }


    private void toPayOrder() {
        // No recalculation happens here. It sends the values left by the last calcuTotalMoney
        // call.
        wrapper.buyMember(String.valueOf(mCanUseAzMoney), String.valueOf(useWalletMoney), String.valueOf(useThirdMoney), String.valueOf(memberFee), isTabToy);
    }

    private void calcuTotalMoney() {

        money = memberFee;
        // For example, a fee of 99 with a rate of 30 gives floor(29.7) = 29 azMoney at most.
        mAzMoneyBuy = Math.floor(DoubleOperationUtil.mul(memberFee, DoubleOperationUtil.div(azMoneyRate,100.0)));

        // The usable amount is the smaller of the cap and the user's balance, so a balance of 50
        // gives 29 and a balance of 10 gives 10.
        double canUseAzMoney = mUserAzMoney > mAzMoneyBuy ? mAzMoneyBuy : mUserAzMoney;

        // The int cast drops any fraction for display, while the unrounded value is what gets
        // used.
        azMoneyText.setText(String.valueOf((int)canUseAzMoney));

        if (isUseAzMoney) {
            mCanUseAzMoney = canUseAzMoney;
            money = DoubleOperationUtil.sub(money, mCanUseAzMoney);
        }else {
            mCanUseAzMoney = 0;
        }

        // A negative balance is clamped to zero so it can never add to the amount owed.
        if (mLeftMoney < 0 ) {
            mLeftMoney = 0;
        }
        // This shows how much of the wallet could cover the remainder even when the switch is off.
        walletMoneyText.setText(String.valueOf(mLeftMoney > money ? money : mLeftMoney));

        if (isUseWalletMoney) {

            // Continuing the example, 99 − 29 = 70 remains, and a wallet of 40 covers 40 of it,
            // leaving useThirdMoney = 30.
            useWalletMoney =  mLeftMoney > money ? money : mLeftMoney;

            useThirdMoney = DoubleOperationUtil.sub(money, useWalletMoney);

        }else {
            useWalletMoney = 0;
            useThirdMoney = money;
        }

        // The remaining-payment line is hidden when StringHelper reports the third-party amount as
        // zero.
        if (StringHelper.isEqualZero(String.valueOf(useThirdMoney))) {
            leftPayMoneyText.setVisibility(View.GONE);
        }else {
            leftPayMoneyText.setVisibility(View.VISIBLE);
            leftPayMoneyText.setText(getString(R.string.left_pay_money)+String.valueOf(useThirdMoney));
        }
    }
}
