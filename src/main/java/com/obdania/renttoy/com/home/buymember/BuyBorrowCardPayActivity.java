/*
 * Pay screen for a card chosen on BuyBorrowCardActivity. It splits the fee between the wallet
 * balance and a third-party payment, then submits the order. loadData reads the card bean, wallet
 * balance and module code from the Intent, picks the fee by module and runs calcuTotalMoney. The
 * wallet switch reruns the same calculation whenever it flips. Confirming the dialog sends the
 * last computed split through buyBorrowCard.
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
import com.obdania.renttoy.com.bean.YearCardBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.DoubleOperationUtil;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.widget.MyDialog;

public class BuyBorrowCardPayActivity extends BaseActivity {
    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.borrowcard_fee_text)
    TextView borrowcardFeeText;

    @BindView(R.id.left_money_switch)
    Switch leftMoneySwitch;
    @BindView(R.id.left_paymoney_text)
    TextView leftPaymoneyText;

    private Context mContext;
    private ApiWrapperManager wrapper;
    private YearCardBean mCardBean;
    private String mCardId;
    private String mModule;
    /**
     * Fee for the selected card: the member service money for module "7", the rent money
     * otherwise.
     */
    private double borrowCardFee;
    private double mLeftMoney;
    /**
     * Mirrors the wallet switch; it stays false until the user turns the switch on.
     */
    private boolean isUseWalletMoney;
    /**
     * Results of the last calcuTotalMoney call, which toPayOrder sends unchanged.
     */
    private double useWalletMoney;
    private double useThirdMoney;
    /**
     * 租金总金额
     */
    private double money = 0f;
    @BindView(R.id.left_money_text)
    TextView leftMoneyText;


    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_buy_borrow_pay);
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
        leftMoneySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isUseWalletMoney = isChecked;
                calcuTotalMoney();
            }
        });
    }

    @Override
    protected void loadData() {
        wrapper = new ApiWrapperManager(mContext);
        try {
            mCardBean = (YearCardBean) getIntent().getSerializableExtra("cardBean");
            // If the walletMoney text isn't numeric, the catch skips everything below. The module,
            // card id and fee then stay unset and calcuTotalMoney is not called.
            mLeftMoney = Double.parseDouble(getIntent().getStringExtra("walletMoney"));
            mModule = getIntent().getStringExtra("module");
            mCardId = String.valueOf(mCardBean.getCardId());
            if ("7".equals(mModule)) {
                borrowCardFee=mCardBean.getMemberServiceMoney().doubleValue();
            }else {
                borrowCardFee=mCardBean.getRentMoney().doubleValue();
            }
            // Shows the double's text, so a fee of 99 reads "￥99.0".
            borrowcardFeeText.setText("￥" + String.valueOf(borrowCardFee));
            calcuTotalMoney();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


    }

    @OnClick(R.id.confirm_pay_text)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_pay_text:
                showDialog();
                break;
        }
    }

    private void showDialog() {
        // The order is sent only after the user confirms this dialog.
        MyDialog.confirmAndCancleCommonDialog(mContext, getString(R.string.reform_text), getString(R.string.commit_buy_year_card_confirm), true, new MyDialog.CommitConfiListener() {
            @Override
            public void onClick() {
                toPayOrder();
            }
        });
    }

    /**
     * 提交订单
     */
    private void toPayOrder() {
        // Amounts go out as double text, for example "30.0" from the wallet, "69.0" by third party
        // and "99.0" in total, together with the module code and card id.
        wrapper.buyBorrowCard(String.valueOf(useWalletMoney), String.valueOf(useThirdMoney), String.valueOf(borrowCardFee), mModule, mCardId);
    }

    /**
     * 计算抵扣金额和剩余待支付金额
     */
    private void calcuTotalMoney() {
        //只有租金
        money = borrowCardFee;

        // A negative balance is clamped to zero and stays clamped in the field, so the wallet part
        // can never be negative.
        if (mLeftMoney < 0) {
            mLeftMoney = 0;
        }
        // Shows how much the wallet could cover, the smaller of balance and fee, whether or not
        // the switch is on.
        leftMoneyText.setText(String.valueOf(mLeftMoney > money ? money : mLeftMoney));

        if (isUseWalletMoney) {
            // With a fee of 99 and a balance of 30, the wallet covers 30 and the third-party part
            // is sub(99, 30). With a balance of 120, the wallet covers all 99 and the third-party
            // part is sub(99, 99).
            useWalletMoney = mLeftMoney > money ? money : mLeftMoney;
            useThirdMoney = DoubleOperationUtil.sub(money, useWalletMoney);
        } else {
            useWalletMoney = 0;
            useThirdMoney = money;
        }


        // The remaining-payment line is hidden when the third-party amount is zero, as when the
        // wallet covers the whole fee.
        if (StringHelper.isEqualZero(String.valueOf(useThirdMoney))) {
            leftPaymoneyText.setVisibility(View.GONE);
        } else {
            leftPaymoneyText.setVisibility(View.VISIBLE);
            leftPaymoneyText.setText(getString(R.string.left_pay_money) + String.valueOf(useThirdMoney));
        }

    }
}
