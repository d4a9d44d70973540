/*
 * Order screen for borrowing one toy with a borrow card. loadData reads the toy from the intent
 * and fills in the phone and recipient name from CommonStore. It then shows the toy, reads the
 * toy's delivery fee and asks the server for the account, which gives the address and wallet
 * balance. The card, pickup-spot and address pickers report back through onActivityResult. Picking
 * a card or toggling the wallet switch runs calcuTotalMoney again, which splits the fee between
 * wallet and third-party payment. Submitting checks the phone, address and card, asks for
 * confirmation, and then sends the order with these amounts.
 */
package com.obdania.renttoy.com.home.freeborrow;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.AccountBean;
import com.obdania.renttoy.com.bean.SelectAddressBean;
import com.obdania.renttoy.com.bean.ToyBean;
import com.obdania.renttoy.com.bean.YearCardBean;
import com.obdania.renttoy.com.home.SelectReceiveAddressActivity;
import com.obdania.renttoy.com.my.MyBorrowCardActivity;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.DoubleOperationUtil;
import com.obdania.renttoy.com.utils.PicassoLoadImage;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.widget.MyDialog;

import java.math.BigDecimal;
import java.util.ArrayList;

public class FreeBorrowDetailActivity extends BaseActivity {

	@BindView(R.id.title_name_text)
	TextView titleNameText;
	@BindView(R.id.accept_person_text)
	TextView acceptPersonNameText;
	@BindView(R.id.telephone_edit)
	EditText telephoneEdit;
	@BindView(R.id.address_text)
	TextView addressText;
	@BindView(R.id.toy_pic_img)
	ImageView toyPicImg;
	@BindView(R.id.toy_name_text)
	TextView toyNameText;
	@BindView(R.id.deliver_price_text)
	TextView deliverPriceText;
	@BindView(R.id.borrow_card_name_text)
	TextView borrowCardNameText;
	@BindView(R.id.left_money_text)
	TextView walletMoneyText;
	@BindView(R.id.left_money_switch)
	Switch walletMoneySwitch;
	@BindView(R.id.remark_edit)
	EditText remarkEdit;
	@BindView(R.id.left_paymoney_text)
	TextView leftPayMoneyText;

	private Context mContext;

	// 展示的玩具bean对象
	private ToyBean toybean;

	/**
	 * Account returned by getUserInfo; null until that request succeeds.
	 */
	private AccountBean mBean;

	// 配送方式 (默认为普通配送) .0：普通配送；1：自提点配送
	private String deliverType = "0";

	// 自提点ID ，仅deliverType=1时有效
	private String mSpotId = "";

	// 收货地址 ，仅deliverType=0时有效
	private String mLinkAddress = "";

	// 收件人电话
	private String mLinkTelephone = "";

	// 收件人姓名 客户注册时的姓名
	private String mConsignee = "";

	// 选中借卡的记录ID
	private String mCardId = "";

	// 订单备注
	private String mOrderRemark = "";

	/**
	 * Set only by the card result (code 19); setExpressCoupon treats null as no card chosen.
	 */
	private YearCardBean mYearCardBean;// 选中年卡

	private int mCardUseCount = 0;//选中借卡已使用次数

	/**
	 * Read in loadData from the borrowFreeCount key; a card used fewer times than this gets free
	 * delivery.
	 */
	private int mFreeCount;//当前会员卡的配额次数

	/**
	 * 物流费用
	 */
	private BigDecimal mPsqMoney = new BigDecimal(0);

	/** 实际的总售价 */
	private double money = 0.00;

	/**
	 * Set from the account balance, and raised to zero in calcuTotalMoney if it is negative.
	 */
	private double mLeftMoney;// 可用的剩余金额

	private boolean isUseWalletMoney;// 是否使用余额

	/**
	 * The smaller of balance and fee when the wallet switch is on, otherwise 0.
	 */
	private double useWalletMoney;// 使用钱包金额总数

	/**
	 * money minus useWalletMoney; sent with the order and shown unless it is zero.
	 */
	private double useThirdMoney;// 需第三方支付的金额

	@Override
	protected void initView() {
		mContext = this;
		setContentView(R.layout.activity_free_borrow_detail);
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		titleNameText.setText(getString(R.string.order_detail_title));
	}

	@Override
	protected void loadData() {
		mFreeCount = CommonStore.readInteger(mContext,"borrowFreeCount");
		//获得选中玩具的详细信息
		toybean = (ToyBean) getIntent().getSerializableExtra("toybean");
		mLinkTelephone = CommonStore.readString(mContext, "telephone");
		mConsignee = CommonStore.readString(mContext, "user_name");
		if (!StringHelper.isEmpty(mLinkTelephone)) {
			telephoneEdit.setText(mLinkTelephone);
			telephoneEdit.setSelection(mLinkTelephone.length());
		}
		// With no stored name, the phone number is shown as the recipient.
		if (StringHelper.isEmpty(mConsignee)) {
			acceptPersonNameText.setText(mLinkTelephone);
		} else {
			acceptPersonNameText.setText(mConsignee);
		}
		//显示玩具的相关信息
		showToyInfo();
		//显示实际总价格信息
		showMoney();
	}

	private void showToyInfo() {
		ArrayList<String> picList = toybean.getPicList();
		// Only the first picture is shown; when the list is empty, no image is loaded.
		if (!StringHelper.isListEmpty(picList)) {
			new PicassoLoadImage(mContext).loadImg(picList.get(0), toyPicImg);
		}
		toyNameText.setText(toybean.getProductName());
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initTitle() {
		// Each toggle stores the choice and computes the wallet/third-party split again right
		// away.
		walletMoneySwitch
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
												 boolean isChecked) {
						isUseWalletMoney = isChecked;
						calcuTotalMoney();
					}
				});
	}

	/**
	 * 读取物流费用并查询钱包余额
	 */
	private void showMoney() {
		// Exceptions from reading the fee or starting the request are only printed; the screen
		// stays open with the fee as it was before.
		try {
			mPsqMoney = toybean.getPsqMoney();
			//钱包余额获取接口
			getUserInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取用户详细信息
	 */
	private void getUserInfo() {
		ApiWrapperManager manager = new ApiWrapperManager(mContext);
		MyDialog.onCreateLoadingDialog(mContext);
		manager.getUserInfo(new ApiWrapperManager.OnGetSuccessListener() {

			@Override
			public void onSuccess(Object data) {
				mBean = (AccountBean) data;
				//订单收货地址
				if (!StringHelper.isEmpty(mBean.getCityName())) {
					addressText.setText(mBean.getCityName()
							+ mBean.getAddress());
					// City name and address are joined with no separator. They are only set when
					// the city name is present, so otherwise an address or spot has to be picked
					// before submitting.
					mLinkAddress = mBean.getCityName() + mBean.getAddress();
				}
				//可用余额
				if (!StringHelper.isEmpty(mBean.getMoney().toString())) {
					// The balance is parsed from the string form of the account money, and an
					// empty string gives 0.0. The wallet label is not refreshed here; that waits
					// for the next card pick or switch toggle.
					mLeftMoney = Double.parseDouble(mBean.getMoney().toString());
				} else {
					mLeftMoney = 0.0;
				}
			}
		});
	}

	@Override
	@OnClick({R.id.address_rela, R.id.confirm_pay_text, R.id.borrow_card_line})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.address_rela://选择地址
				// The address picker answers with result code 21 (pickup spot) or 22 (plain
				// address), handled in onActivityResult.
				UtilOperation.toNewActivityWithStringExtraForResult(mContext,SelectReceiveAddressActivity.class,"mLinkAddress",mLinkAddress);
				break;
			case R.id.borrow_card_line://选择借卡
				// The card picker answers with result code 19.
				UtilOperation.toNewActivityForResult(mContext, MyBorrowCardActivity.class);
				break;
			case R.id.confirm_pay_text:
				//提交订单
				commitCreateOrder();
				break;
		}
	}

	/**
	 * 提交订单
	 */
	private void commitCreateOrder() {
		mOrderRemark = remarkEdit.getText().toString();
		mLinkTelephone = telephoneEdit.getText().toString().trim();
		// Checks run in order: valid mobile number, then an address or spot, then a chosen card.
		// The first one that fails shows its toast and stops the submission.
		if (!StringHelper.isMobileNumber(mLinkTelephone)) {
			ToastUtil.makeShortText(mContext, getString(R.string.input_right_telephone));
		} else if (StringHelper.isEmpty(mSpotId) && StringHelper.isEmpty(mLinkAddress)) {
			ToastUtil.makeShortText(mContext, getString(R.string.select_delivery_type));
		} else {
			if(!StringHelper.isShowNullToast(mContext, mCardId, getString(R.string.unselect_borrow_card_error))){
				// Clears the field that does not match deliverType, so only one of spot id and
				// address is sent. Example: a spot is picked (type 1) and then a plain address
				// (type 0), so mSpotId is cleared here.
				if ("0".equals(deliverType)) {
					this.mSpotId = "";
				} else if ("1".equals(deliverType)) {
					this.mLinkAddress = "";
				}
				showDialog();
			}
		}
	}

	/**
	 * 重置所有价格
	 */
	private void calcuTotalMoney() {
		// Example: fee 10.00, balance 6.5, switch on gives wallet 6.5 and third-party 3.5, and 3.5
		// is shown. With balance 15 the wallet covers all 10, the third-party part is 0 and its
		// label is hidden.
		double freeProtageMoney = mPsqMoney.doubleValue();
		// The order total is the delivery fee alone; the toy itself adds nothing.
		money = freeProtageMoney;
		if (mLeftMoney < 0.0) {
			mLeftMoney = 0.0;
		}
		// The wallet label shows what the wallet could cover, capped at the fee, even while the
		// switch is off.
		walletMoneyText.setText("￥" + String.valueOf(mLeftMoney > freeProtageMoney ? freeProtageMoney : mLeftMoney));
		if (isUseWalletMoney) {
			useWalletMoney = mLeftMoney > freeProtageMoney ? freeProtageMoney : mLeftMoney;
			useThirdMoney = DoubleOperationUtil.sub(money, useWalletMoney);
		} else {
			useWalletMoney = 0.0;
			useThirdMoney = money;
		}
		// The zero check is made on the string form of the amount.
		if (StringHelper.isEqualZero(String.valueOf(useThirdMoney))) {
			leftPayMoneyText.setVisibility(View.GONE);
		} else {
			leftPayMoneyText.setVisibility(View.VISIBLE);
			leftPayMoneyText.setText(getString(R.string.left_pay_money) + String.valueOf(useThirdMoney));
		}
	}

	private void showDialog() {
		// 显示对话框
		MyDialog.confirmAndCancleCommonDialog(mContext,
				mContext.getString(R.string.reform_text),
				mContext.getString(R.string.commit_order_confirm), true,
				new MyDialog.CommitConfiListener() {

					@Override
					public void onClick() {
						uploadServer();
					}
				});
	}

	private void uploadServer() {
		ApiWrapperManager manager = new ApiWrapperManager(mContext);
		MyDialog.onCreateLoadingDialog(mContext);
		// Called only from the confirm dialog's positive action. The amounts are sent as the
		// string form of the doubles, so 3.5 becomes "3.5".
		manager.freeBorrowOrderCreate("3", deliverType, String.valueOf(toybean.getProductId()), mSpotId, mLinkAddress, mLinkTelephone, String.valueOf(useWalletMoney), String.valueOf(useThirdMoney), String.valueOf(money), mCardId, mOrderRemark);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The switch is on resultCode, not requestCode: each picker tells which kind of result it
		// returns through that code.
		switch (resultCode) {
			case 19://选择年卡
				mYearCardBean = (YearCardBean) data.getSerializableExtra("yearBean");
				mCardId = String.valueOf(mYearCardBean.getRecordId());
				mCardUseCount = mYearCardBean.getUseCount();
				borrowCardNameText.setText(mYearCardBean.getCardName());
				//重置邮费
				setExpressCoupon();
				break;
			case 21://自提点
				SelectAddressBean addressBean = (SelectAddressBean) data.getSerializableExtra("addressbean");
				mSpotId = String.valueOf(addressBean.getSpotId());
				addressText.setText(addressBean.getAddress());
				// Switches to pickup delivery; the old address stays set until commitCreateOrder
				// clears it.
				deliverType = "1";
				break;
			case 22://普通地址
				mLinkAddress = data.getStringExtra("commonAddress");
				addressText.setText(mLinkAddress);
				deliverType = "0";
				break;
		}
	}

	/**
	 * 借卡后重新计算邮费显示和总价格
	 */
	private void setExpressCoupon() {
		//判断选中的借卡是否可以使用配额
		if(mYearCardBean!=null&&mCardUseCount<mFreeCount){
			deliverPriceText.setText("￥0");
			mPsqMoney  = new BigDecimal(0);
		}else{
			//物流费用
			mPsqMoney = toybean.getPsqMoney();
			// The label uses the BigDecimal's string form, so a fee stored as 10.00 shows as
			// ￥10.00.
			deliverPriceText.setText("￥" + mPsqMoney);
		}
		//重置订单总价格
		calcuTotalMoney();
	}

}
