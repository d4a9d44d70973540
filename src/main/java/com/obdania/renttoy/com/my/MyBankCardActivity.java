/*
 * Lets the user enter or change the bank card holder name, card number and card address, prefilled
 * from an AccountBean passed in the intent under "accountBean". The views bound in initView are
 * used by initData, initListener and loadData, so those hooks must run after it. Tapping the save
 * text in the title bar runs commitInfo, which validates the fields and asks for confirmation.
 * saveInfo then sends the data through ApiWrapperManager, and on success sets result code 17 and
 * finishes; MyWalletActivity treats that code as a signal to finish itself too.
 */
package com.obdania.renttoy.com.my;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.AccountBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.widget.MyDialog;

public class MyBankCardActivity extends BaseActivity {

	@BindView(R.id.title_name_text)
	TextView titleNameText;
	@BindView(R.id.title_right_opera_text)
	TextView titleRightOperaText;
	@BindView(R.id.card_user_name_edit)
	EditText cardUserNameEdit;
	@BindView(R.id.card_number_edit)
	EditText cardNumberEdit;
	@BindView(R.id.belong_bank_text)
	TextView belongBankText;
	@BindView(R.id.belong_bank_line)
	LinearLayout belongBankLine;
	@BindView(R.id.card_belong_address_edit)
	EditText cardBelongAddressEdit;

	private Context mContext;

	/**
	 * Filled from the bean in loadData and later overwritten from the edit fields in commitInfo;
	 * mBankNumber keeps the stored number, while mInputBankNumber holds only what the user typed.
	 */
	private String mBankUserName = "";
	private String mBankNumber = "";
	private String mInputBankNumber = "";
	private String mBelongAddress = "";
	private String mBelongBank = "";

	private AccountBean mAccountBean;

	@Override
	protected void initTitle() {
	}

	@Override
	protected void initView() {
		mContext = this;
		setContentView(R.layout.activity_my_bank_card);
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		titleNameText.setText(getString(R.string.bank_card));
	}

	@Override
	protected void initListener() {
		titleRightOperaText.setText(getString(R.string.save));
		titleRightOperaText.setVisibility(View.VISIBLE);
	}

	@Override
	protected void loadData() {

		// A missing extra leaves mAccountBean null, and every field keeps its empty-string
		// default.
		mAccountBean = (AccountBean)getIntent().getSerializableExtra("accountBean");
		if(mAccountBean != null){
			mBankUserName = mAccountBean.getCardUserName();
			mBankNumber = mAccountBean.getCardNO();
			mBelongAddress = mAccountBean.getCardBankAddress();
			mBelongBank = mAccountBean.getCardBank();

			// Fields are filled only when a holder name is already stored; with no name, the bank
			// row is hidden and the bank name is never shown.
			if(!StringHelper.isEmpty(mBankUserName)){
				cardUserNameEdit.setText(mBankUserName);

				if(!StringHelper.isEmpty(mBankNumber)){
					// The stored number goes in as a masked hint, not as text, so the field reads
					// empty unless the user types a new number.
					cardNumberEdit.setHint(StringHelper.replaceBankNo(mBankNumber));
				}
				belongBankText.setText(mBelongBank);

				cardBelongAddressEdit.setText(mBelongAddress);
			}else{
				belongBankLine.setVisibility(View.GONE);
			}

		}

	}

	@OnClick(R.id.title_right_opera_text)
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_right_opera_text:
			commitInfo();
			break;
		default:
			break;
		}
	}

	private void commitInfo() {
		// Trimming makes whitespace-only input count as empty in the checks below.
		mBankUserName = cardUserNameEdit.getText().toString().trim();
		mInputBankNumber = cardNumberEdit.getText().toString().trim();
		mBelongAddress = cardBelongAddressEdit.getText().toString().trim();

		if (StringHelper.isShowNullToast(mContext, mBankUserName, getString(R.string.card_user_name_null_error))) {
			return;
		}

		// A card number fails only when nothing was typed and none is stored; for example, a
		// stored number with a blank field passes and is kept.
		if(StringHelper.isEmpty(mInputBankNumber) && StringHelper.isEmpty(mBankNumber)){
			ToastUtil.makeShortText(mContext, getString(R.string.card_number_null_error));
			return;
		}

		if (StringHelper.isShowNullToast(mContext, mBelongAddress, getString(R.string.card_belong_address_null_error))) {
			return;
		}

		// Nothing is sent until the user confirms this dialog; cancelling leaves the fields and
		// server data unchanged.
		MyDialog.confirmAndCancleCommonDialog(mContext, mContext.getString(R.string.reform_text),
				mContext.getString(R.string.save_bank_info_confrim),
				true, new MyDialog.CommitConfiListener() {
					@Override
					public void onClick() {
						saveInfo();
					}
				});
	}

	private void saveInfo(){
		// A typed number replaces the stored one; a blank field sends the stored number unchanged.
		// mBelongBank is not part of the request.
		if(!StringHelper.isEmpty(mInputBankNumber)) mBankNumber = mInputBankNumber;

		ApiWrapperManager apiWrapperManager = new ApiWrapperManager(mContext);
		apiWrapperManager.updateBankInfo(mBankUserName, mBankNumber, mBelongAddress, new ApiWrapperManager.OnCallBackListener() {
			@Override
			public void onSuccess() {
				ToastUtil.makeShortText(mContext,getString(R.string.update_info_success));
				// Result code 17 is the value MyWalletActivity checks in onActivityResult.
				setResult(17);
				finish();
			}
		});
	}


	private void judgeIsCanReturn() {
		if (mAccountBean != null) {
			Double money = mAccountBean.getMoney().doubleValue();
			// The balance must be at least 100: 99.9 shows the deposit error, while 150 moves on
			// to the holder-name check.
			if(money < 100){
				ToastUtil.makeShortText(mContext, getString(R.string.deposit_price_error_text));

			}else if(StringHelper.isEmpty(mAccountBean.getCardUserName())){
				ToastUtil.makeShortText(mContext,getString(R.string.bind_card_reform));
			}else{
				MyDialog.payCommonDialog(mContext,
						String.format(mContext.getString(R.string.return_deposit_money),money),
						true, new MyDialog.CommitPayListener() {
							@Override
							public void onClik(String mPayPwd) {
								commitReturnDeposit(mPayPwd);
							}
						});
			}
		}
	}

	private void commitReturnDeposit(String payPwd){
		ApiWrapperManager apiWrapperManager = new ApiWrapperManager(mContext);
		MyDialog.onCreateLoadingDialog(mContext);
		apiWrapperManager.returnDeposit(payPwd, new ApiWrapperManager.OnCallBackListener() {
			@Override
			public void onSuccess() {
				setResult(17);
				finish();
			}
		});
	}

}
