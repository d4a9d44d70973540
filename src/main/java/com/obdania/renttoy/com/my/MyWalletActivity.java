/*
 * Shows wallet figures and counts from an AccountBean passed in the intent, and opens the related
 * screens when their rows are tapped. The Withdraw text in the title bar opens WithdrawActivity
 * only when judgeIsCanReturn allows it. The bank card and withdraw screens are started with the
 * bean to return a result, and result code 17 makes this activity finish. loadData's display logic
 * runs inside a try block, so a missing figure leaves the remaining views at their layout
 * defaults.
 */
package com.obdania.renttoy.com.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.AccountBean;
import com.obdania.renttoy.com.home.SelectMyYearCardActivity;
import com.obdania.renttoy.com.utils.DoubleOperationUtil;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;

public class MyWalletActivity extends BaseActivity {

	@BindView(R.id.title_name_text)
	TextView titleNameText;
	@BindView(R.id.title_right_opera_text)
	TextView rightText;
	@BindView(R.id.azmoney_text)
	TextView azMoneyText;
	@BindView(R.id.deposit_money_text)
	TextView freezonDepositText;
	@BindView(R.id.withdraw_money_text)
	TextView withdrawMoneyText;
	@BindView(R.id.wallet_text)
	TextView walletMoneyText;
	@BindView(R.id.voucher_count_text)
	TextView voucherCountText;
	@BindView(R.id.borrowcard_count_text)
	TextView borrowCardCountText;
	@BindView(R.id.yearcard_count_text)
	TextView yearCardCountText;

	private Context mContext;

	private String mWalletMoney;

	private AccountBean mAccountBean;

	@Override
	protected void initTitle() {
	}

	@Override
	protected void initView() {
		mContext = this;
		setContentView(R.layout.activity_mywallet);
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		titleNameText.setText(getString(R.string.my_wallet));
	}

	@Override
	protected void initListener() {
		rightText.setVisibility(View.VISIBLE);
		rightText.setText(getString(R.string.withdraw_text));
	}

	@Override
	protected void loadData() {
		try{
			mAccountBean = (AccountBean) getIntent().getSerializableExtra("accountBean");

			if(mAccountBean != null){

				// intValue drops any fractional part before display.
				if(StringHelper.isEmpty(String.valueOf(mAccountBean.getAzMoney().intValue())) ){
					azMoneyText.setText("0");
				}else{
					azMoneyText.setText(String.valueOf(mAccountBean.getAzMoney().intValue()));
				}

				if(StringHelper.isEmpty(String.valueOf(mAccountBean.getFreezeMoney()))){
					freezonDepositText.setText("￥0");
				}else{
					// The frozen amount is shown as received, after a currency sign.
					freezonDepositText.setText("￥"+mAccountBean.getFreezeMoney());
				}
				// The wallet total is money plus moneyExt; for example, 100.5 and 20 give 120.5.
				double walletMoney = DoubleOperationUtil.add(mAccountBean.getMoney().doubleValue(),mAccountBean.getMoneyExt().doubleValue());

				if(StringHelper.isEmpty(String.valueOf(walletMoney))){
					walletMoneyText.setText("0");
				}else{
					walletMoneyText.setText(String.valueOf(walletMoney));

					// The withdrawable line appears only when moneyExt is positive and then shows
					// money alone; with money 100.5 and moneyExt 20 it shows 100.5, and with
					// moneyExt 0 the line is hidden.
					if(mAccountBean.getMoneyExt().doubleValue() > 0){
						withdrawMoneyText.setText(String.format(getString(R.string.withdraw_money_text),String.valueOf(mAccountBean.getMoney().doubleValue())));
					}else{
						withdrawMoneyText.setVisibility(View.GONE);
					}

				}

				// The voucher count is the sum of two bean counts, for example 2 + 3 = 5, followed
				// by the piece unit string.
				int voucherCount = (mAccountBean.getPsqCount().intValue()+mAccountBean.getDjqCount().intValue());
				voucherCountText.setText(String.valueOf(voucherCount)+getString(R.string.piece));
				borrowCardCountText.setText(mAccountBean.getBorrowCardCount()+getString(R.string.piece));
				yearCardCountText.setText(mAccountBean.getYearCardCount()+getString(R.string.piece));

			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	@OnClick({R.id.title_right_opera_text, R.id.borrow_card_line,R.id.my_bank_card_line
			, R.id.voucher_line, R.id.trade_detail_line, R.id.year_card_line,R.id.modify_pay_pwd_line})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.borrow_card_line:
			// "0" is the value MyBorrowCardActivity checks to show the user's own cards.
			UtilOperation.toNewActivityWithStringExtra(mContext, MyBorrowCardActivity.class,"borrowcard","0");
			break;

		case R.id.my_bank_card_line:
			// Started for a result so that result code 17 from MyBankCardActivity reaches
			// onActivityResult.
			UtilOperation.toNewActivityWithSerialBeanResult(mContext, MyBankCardActivity.class,"accountBean",mAccountBean);
			break;
		case R.id.year_card_line:
			UtilOperation.toNewActivityWithStringExtra(mContext, SelectMyYearCardActivity.class,"myyearcard","0");
			break;
		case R.id.voucher_line:
			UtilOperation.toNewActivity(mContext, MyVoucherListActivity.class);
			break;

		case R.id.trade_detail_line:
			UtilOperation.toNewActivity(mContext, TradeDetailActivity.class);
			break;
		case R.id.modify_pay_pwd_line:
			UtilOperation.toNewActivity(mContext, ModifyPayPwdActivity.class);
			break;

		case R.id.title_right_opera_text:{
			// When the check fails, its toast has already explained why and nothing is opened.
			if(judgeIsCanReturn()){
				UtilOperation.toNewActivityWithSerialBeanResult(mContext, WithdrawActivity.class,"accountBean",mAccountBean);
			}
		}
		default:
			break;
		}
	}


	/**
	 * The balance is checked before the card: money under 100 shows the deposit error, and an
	 * empty holder name shows the bind-card message. For example, money 150 with a bound name
	 * returns true. A null bean returns false with no toast.
	 */
	private boolean judgeIsCanReturn() {
		boolean isCanReturn = false;
		if (mAccountBean != null) {
			Double money = mAccountBean.getMoney().doubleValue();
			if(money < 100){
				ToastUtil.makeShortText(mContext, getString(R.string.deposit_price_error_text));
			}else if(StringHelper.isEmpty(mAccountBean.getCardUserName())){
				ToastUtil.makeShortText(mContext,getString(R.string.bind_card_reform));
			}else{
				isCanReturn = true;
			}
		}

		return isCanReturn;
	}

	/*入参说明：
	requestCode即请求码,它要与调用startActivityForResult传入的请求码一致,唯一的标识某对activity。
	resultCode即结果码。一般在新activity的setResult()方法中指定。
	data即保存返回数据的。
	* */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is ignored; any returning screen that sets 17, such as
		// MyBankCardActivity after a save, closes this one too.
		if(17 == resultCode){
			finish();
		}
	}
}
