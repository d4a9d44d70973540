/*
 * Checkout screen for a year card (module "2") or a renewed rental (module "6"). loadData reads
 * the intent into the rent, deposit, total and azMoney rate fields and sets up the reward panel,
 * then getUserInfo fetches the account's azMoney and wallet balances. calcuTotalMoney splits the
 * total into azMoney, wallet and cash parts, and it reruns whenever either switch flips or the
 * account arrives. The reward rows change mGiveType, and the confirm button opens a dialog whose
 * confirmation sends the order id, module, total, the three parts and mGiveType to analysisMoney.
 */
package com.obdania.renttoy.com.home.buyyearcard;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.AccountBean;
import com.obdania.renttoy.com.bean.YearCardBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.DoubleOperationUtil;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.widget.MyDialog;

/**
 * 年卡租赁详情页面
 */

public class BuyYearCardPayActivity extends BaseActivity {
    private Context mContext;
    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.card_deposit_line)
    LinearLayout cardDepositLin;
    @BindView(R.id.deposit_price_text)
    TextView depositMoneyText;
    @BindView(R.id.descri_price_text)
    TextView rentMonDescText;
    @BindView(R.id.member_fee_text)
    TextView rentMoneyText;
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
    @BindView(R.id.reward_paradisecard_desc_text)
    TextView rewardParadisecardDescText;
    @BindView(R.id.paradise_card_line)
    LinearLayout paradiseCardLine;
    @BindView(R.id.reward_money_desc_text)
    TextView rewardMoneyDescText;
    @BindView(R.id.money_reward_line)
    LinearLayout moneyRewardLine;
    @BindView(R.id.acitivity_intro_text)
    TextView acitivityIntroText;
    @BindView(R.id.reward_title_text)
    TextView rewardTitleText;
    @BindView(R.id.reward_rela)
    RelativeLayout rewardRela;

    /**
     * These mirror the two switches; calcuTotalMoney reads them to decide whether azMoney and
     * wallet funds are spent.
     */
    private boolean isUseAzMoney, isUseWallet;
    private String isTabToy = "", mOrderId = "", mMoudle = "", mDialogString = "";
    private double payMoneyAz, payMoneyAccount, payMoneyCash; //使用爱赚币、钱包余额支付、现金支付金额
    private YearCardBean mYearBean;
    private double mAzMoneyBuy, mLeftMoney;//需使用爱赚币金额、现有余额
    private int azMoneyRate;
    private ApiWrapperManager wrapper;
    private AccountBean mAccountBean;
    private double mUserAzMoney;//用户拥有爱赚币
    private String mGiveType = "";//奖励活动
    private String giveStatus;//奖励活动判定赠送状态
    private String giveMoney;//奖励活动判定赠送金额
    /**
     * mTotalMoney is rent plus deposit for a card, or the rent alone for a renewal.
     */
    private double mCardRentMoney, mCardDepositMoney, mTotalMoney = 0;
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
        rentMonDescText.setText(getString(R.string.rent_price_text));
    }

    @Override
    protected void initTitle() {
        // Each toggle reruns the full split starting from mTotalMoney, so turning a switch off
        // restores the amount it had removed.
        azMoneySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isUseAzMoney = isChecked;
                calcuTotalMoney();
            }
        });
        walletMoneySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isUseWallet = isChecked;
                calcuTotalMoney();
            }
        });
    }

    @Override
    protected void loadData() {
        wrapper = new ApiWrapperManager(mContext);
        // The module code selects the branch below and is also sent to analysisMoney; any other
        // value leaves every amount at zero.
        mMoudle = getIntent().getStringExtra("module");
        try {
            //续租商品
            if ("6".equals(mMoudle)) {
                mOrderId = getIntent().getStringExtra("dataId");
                // A non-numeric rentMoney or azMoney extra throws NumberFormatException, which
                // skips the rest of this branch; getUserInfo still runs with whatever was already
                // set.
                mTotalMoney = Double.parseDouble(getIntent().getStringExtra("rentMoney"));
                // For a renewal the whole total counts as rent, so the azMoney limit is worked out
                // from all of it.
                mCardRentMoney = mTotalMoney;
                rentMoneyText.setText("￥" + String.valueOf(mTotalMoney));
                azMoneyRate = Integer.parseInt(getIntent().getStringExtra("azMoney"));
                mDialogString = getString(R.string.commit_renew_rent_product_confirm);
            } else if ("2".equals(mMoudle)) {   //购买会员卡
                cardDepositLin.setVisibility(View.VISIBLE);
                mYearBean = (YearCardBean) getIntent().getSerializableExtra("yearCardBean");
                giveStatus = mYearBean.getGiveStatus();//奖励活动活动状态判定
                // giveMoney stays null when the card has no give amount; otherwise it is shown as
                // a whole number, dropping any fraction.
                if (null != mYearBean.getGiveMoney())
                    giveMoney = String.valueOf(mYearBean.getGiveMoney().intValue());
                if ("0".equals(giveStatus)) {//无奖励活动
                    rewardRela.setVisibility(View.GONE);
                } else if ("1".equals(giveStatus)) {//赠送乐园卡
                    rewardRela.setVisibility(View.VISIBLE);
                    mGiveType = "1";
                    rewardParadisecardDescText.setBackgroundResource(R.drawable.buycard_reward_bottom_border_bg);
                    moneyRewardLine.setVisibility(View.GONE);
                    acitivityIntroText.setText(mYearBean.getGiveCardDesc());
                } else if ("2".equals(giveStatus)) {//赠送金额
                    rewardRela.setVisibility(View.VISIBLE);
                    mGiveType = "2";
                    paradiseCardLine.setVisibility(View.GONE);
                    rewardMoneyDescText.setBackgroundResource(R.drawable.buycard_reward_bottom_border_bg);
                    rewardMoneyDescText.setText(String.format(getString(R.string.leftmoney_reward_introduce), giveMoney));
                    acitivityIntroText.setText(mYearBean.getGiveMoneyDesc());
                } else {
                    mGiveType = "1";
                    rewardParadisecardDescText.setBackgroundResource(R.drawable.buycard_reward_bottom_border_bg);
                    //赠送乐园卡和金额
                    rewardRela.setVisibility(View.VISIBLE);

                    rewardTitleText.setText(getString(R.string.buy_year_card_reward));

                    acitivityIntroText.setText(mYearBean.getGiveCardDesc());
                    rewardMoneyDescText.setText(String.format(getString(R.string.leftmoney_reward_introduce), giveMoney));
                }
                mOrderId = String.valueOf(mYearBean.getCardId());
                // The rent is parsed from its string form; a null deposit counts as zero, so the
                // total then equals the rent.
                mCardRentMoney = Double.parseDouble(mYearBean.getRentMoney().toString());
                if (mYearBean.getDepositMoney() == null)
                    mCardDepositMoney = 0;
                else
                    mCardDepositMoney = Double.parseDouble(mYearBean.getDepositMoney().toString());
                //合计
                mTotalMoney = DoubleOperationUtil.add(mCardRentMoney, mCardDepositMoney);
                rentMoneyText.setText("￥" + String.valueOf(mCardRentMoney));
                depositMoneyText.setText("￥" + String.valueOf(mCardDepositMoney));
                // This branch reads its rate from CommonStore under "azMoneyCard" rather than from
                // the intent; calcuTotalMoney divides it by 100 before applying it to the rent.
                azMoneyRate = CommonStore.readInteger(mContext, "azMoneyCard");
                mDialogString = getString(R.string.commit_buy_year_card_confirm);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Until this request succeeds, mUserAzMoney and mLeftMoney stay 0, so a switch flipped
        // earlier moves nothing off the cash part.
        getUserInfo();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        wrapper.getUserInfo(new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object arg) {
                mAccountBean = (AccountBean) arg;

                try {
                    // A missing azMoney or money balance counts as zero.
                    if (mAccountBean.getAzMoney() != null) {
                        mUserAzMoney = mAccountBean.getAzMoney().doubleValue();
                    } else {
                        mUserAzMoney = 0;
                    }

                    if (mAccountBean.getMoney() != null) {
                        mLeftMoney = mAccountBean.getMoney().doubleValue();
                    } else {
                        mLeftMoney = 0;
                    }

                    calcuTotalMoney();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    @OnClick({R.id.paradise_card_line, R.id.money_reward_line, R.id.confirm_pay_text})
    public void onClick(View v) {
        // The reward rows only change which give type is highlighted and sent; the amounts stay
        // untouched.
        switch (v.getId()) {
            case R.id.paradise_card_line://乐园卡
                mGiveType = "1";
                setSelectedStatus(rewardParadisecardDescText, rewardMoneyDescText);
                acitivityIntroText.setText(mYearBean.getGiveCardDesc());
                break;
            case R.id.money_reward_line://奖励金额
                mGiveType = "2";
                setSelectedStatus(rewardMoneyDescText, rewardParadisecardDescText);
                acitivityIntroText.setText(mYearBean.getGiveMoneyDesc());
                break;
            case R.id.confirm_pay_text:  //确认支付
                // Only the dialog's confirm callback calls payOperate.
                showDialog();
                break;

        }
    }

    /**
     * 奖励活动：选择赠送金额或乐园卡
     */
    private void setSelectedStatus(TextView selectedTextView, TextView missTextView) {
        // Swapping the two backgrounds means exactly one reward row shows the selected border.
        selectedTextView.setBackgroundResource(R.drawable.buycard_reward_bottom_border_bg);
        missTextView.setBackgroundResource(R.drawable.buycard_reward_bottom_bg);
    }

    /**
     * 弹出确认对话框
     */
    private void showDialog() {
        MyDialog.confirmAndCancleCommonDialog(mContext, getString(R.string.reform_text), mDialogString, true, new MyDialog.CommitConfiListener() {
            @Override
            public void onClick() {
                payOperate();
            }
        });
    }

    /**
     * 支付操作
     */
    private void payOperate() {
        // Sends the split as last computed by calcuTotalMoney, so the parts match the current
        // switches; each amount is formatted by String.valueOf, for example 135.0.
        wrapper.analysisMoney(mOrderId, mMoudle, isTabToy, String.valueOf(mTotalMoney),
                String.valueOf(payMoneyAz), String.valueOf(payMoneyAccount), String.valueOf(payMoneyCash),
                mGiveType);
    }

    /**
     * 计算总共、剩余应支付金额
     */
    private void calcuTotalMoney() {
        // A local copy keeps mTotalMoney at the full price across reruns, so deductions never
        // compound.
        double totalMoney = mTotalMoney;
        //计算年卡需要消耗爱赚币数额
        mAzMoneyBuy = Math.floor(DoubleOperationUtil.mul(mCardRentMoney, DoubleOperationUtil.div(azMoneyRate, 100.0)));
        //可使用爱赚币：不超过用户拥有的数额
        double azMoneyUse;
        // The usable azMoney is the smaller of the required amount and the user's balance. For
        // example, a requirement of 20 with a balance of 15 uses 15, while a balance of 30 uses
        // 20.
        if (mUserAzMoney > mAzMoneyBuy)
            azMoneyUse = mAzMoneyBuy;
        else
            azMoneyUse = mUserAzMoney;

        // The display truncates to an int, while payMoneyAz keeps any fraction of the user's
        // balance.
        azMoneyText.setText(String.valueOf((int) azMoneyUse));

        if (isUseAzMoney) {  //使用爱赚币支付，在需要支付金额中减去该金额
            payMoneyAz = azMoneyUse;
            totalMoney = DoubleOperationUtil.sub(totalMoney, payMoneyAz);
        } else {
            payMoneyAz = 0;
        }

        // A negative wallet balance is clamped to zero so it never adds to the cash part.
        if (mLeftMoney < 0)
            mLeftMoney = 0;
        // The wallet row shows the smaller of the balance and what remains after azMoney, even
        // while its switch is off.
        walletMoneyText.setText(String.valueOf((mLeftMoney > totalMoney ? totalMoney : mLeftMoney)));
        if (isUseWallet) {   //使用钱包余额支付
            // For example, with 135 left and a balance of 200, the wallet pays 135 and nothing is
            // left in cash; with a balance of 50, it pays 50 and 85 remains in cash.
            payMoneyAccount = mLeftMoney > totalMoney ? totalMoney : mLeftMoney;
            payMoneyCash = DoubleOperationUtil.sub(totalMoney, payMoneyAccount);
        } else {
            payMoneyAccount = 0;
            payMoneyCash = totalMoney;
        }

        // The check goes through the value's string form, so the row hides whenever
        // StringHelper.isEqualZero accepts that string as zero.
        if (StringHelper.isEqualZero(String.valueOf(payMoneyCash))) {  //不需要支付剩余的钱
            leftPayMoneyText.setVisibility(View.GONE);
        } else {
            leftPayMoneyText.setVisibility(View.VISIBLE);
            leftPayMoneyText.setText(getString(R.string.left_pay_money) + String.valueOf(payMoneyCash));
        }
    }
}
