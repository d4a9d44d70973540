/*
 * Builds the order screen for renting one toy and submits the order. loadData reads the toy from
 * the Intent extras and the phone and name from CommonStore. It fills the rent-type choices and
 * starts an async user-info request; the reply supplies voucher counts, the default address, the
 * wallet balance and the azMoney balance. The rent-type picker, the address and voucher screens
 * (through onActivityResult) and the two switches each write shared fields and then call
 * calcuTotalMoney. calcuTotalMoney derives the total, the azMoney deduction, the wallet part and
 * the third-party part. commitCreateOrder validates the input and, after a confirm dialog,
 * uploadServer sends those derived fields.
 */
package com.obdania.renttoy.com.home.renttoy;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.obdania.renttoy.com.bean.SelectAddressBean;
import com.obdania.renttoy.com.bean.ToyBean;
import com.obdania.renttoy.com.bean.VoucherBean;
import com.obdania.renttoy.com.home.SelectReceiveAddressActivity;
import com.obdania.renttoy.com.home.VoucherListActivity;
import com.obdania.renttoy.com.home.buymember.BuyMemberPackageActivity;
import com.obdania.renttoy.com.manager.SelectTypeManager;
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
import java.util.List;

/**************************************************************************
 * 租赁-生成订单页
 *************************************************************************/
public class RentDetailActivity extends BaseActivity {
    // 租赁类型 1-日租 2-周租 3-月租 4-季租 5-半年租 6-年租
    // 配送方式 0-邮寄 1-自取
    private String payType = "0", deliverType = "", rentType = "";

    private Context mContext;
    /**
     * Built once by getRentTypeMoney; the rent-type picker shows it and its listener reads the
     * chosen entry back by position, so the two must keep the same text format.
     */
    private String[] rentTypeArray;
    /**
     * mDjqId stays empty until a voucher comes back with result code 23; calcuTotalMoney only
     * subtracts mDjqMoney while mDjqId is non-empty. isUsePsq starts as "1" and only changes in
     * commitCreateOrder.
     */
    private String mSpotId = "", mLinkAddress = "", mLinkTelephone = "", mConsignee = "",
            mDjqId = "", isUsePsq = "1", isTabToy = "", mOrderRemark = "";
    /**
     * Reset to zero when a newly chosen rent is lower than the voucher amount, so it never exceeds
     * rentMoney after a rent change.
     */
    private BigDecimal mDjqMoney = new BigDecimal(0);
    private BigDecimal mPsqMoney = new BigDecimal(0);
    private BigDecimal depositMoney = new BigDecimal(0);
    /**
     * rentMoney is parsed from the chosen picker entry, or is the member price. money is the total
     * before the azMoney and wallet deductions, and it is the value sent as the order amount.
     */
    private double rentMoney, money = 0.0;
    private double mAzMoneyRent;// 当前用户可用的阿租币
    private double mCanUseAzMoney;// 实际使用的阿租币
    private double mUserAzMoney;// 用户拥有的阿租币
    /**
     * azMoneyRate is a percentage of the rent (divided by 100 in calcuTotalMoney), and
     * memberDiscount is in tenths (divided by 10 in the rent-type listener).
     */
    private int psqCount, djqCount, azMoneyRate, memberDiscount;
    private boolean isUseAzMoney, isUseWalletMoney;// 是否使用阿租币和余额
    private SelectTypeManager mSelectTypeManager;
    private AccountBean mBean;
    private double mLeftMoney;// 余额
    private double useWalletMoney;// 使用余额
    private double useThirdMoney;// 需要用第三方支付的钱
    private String mMemberType;// 用户会员类型
    /**
     * Read from the "toybean" extra; every price field (rents, deposit, psq money, azMoney rate)
     * comes from it.
     */
    private ToyBean toybean;

    /**
     * Starts true, so the order goes through unless the agreement checkbox is actively unchecked.
     */
    private boolean mIsChecked = true;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_rent_detail);
        // Views are bound only here; the other lifecycle methods touch the bound fields, so they
        // rely on this having run first.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleNameText.setText(getString(R.string.order_detail_title));
    }

    @Override
    protected void initListener() {
        // These three sections are made visible unconditionally for this screen.
        couponLine.setVisibility(View.VISIBLE);
        distributionVoucherLine.setVisibility(View.VISIBLE);
        rentAgreeLine.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        // memberDiscount defaults to 0 when the extra is absent. In that case the member price
        // computed in the rent-type listener is 0.
        mSelectTypeManager = new SelectTypeManager();
        mMemberType = CommonStore.readString(mContext, "accounttype");

        memberDiscount = getIntent().getIntExtra("memberdiscount", 0);
        isTabToy = getIntent().getStringExtra("tabtoy");
        toybean = (ToyBean) getIntent().getSerializableExtra("toybean");

        // 联系电话和收货人
        mLinkTelephone = CommonStore.readString(mContext, "telephone");
        mConsignee = CommonStore.readString(mContext, "user_name");
        // Pre-fills the phone field and puts the cursor at its end; commitCreateOrder re-reads the
        // field, so edits by the user win.
        if (!StringHelper.isEmpty(mLinkTelephone)) {
            telephoneEdit.setText(mLinkTelephone);
            telephoneEdit.setSelection(mLinkTelephone.length());
        }

        // 收货人
        if (StringHelper.isEmpty(mConsignee)) {
            // Falls back to the phone number as the recipient name when no stored user name
            // exists.
            acceptPersonNameText.setText(mLinkTelephone);
        } else {
            acceptPersonNameText.setText(mConsignee);
        }

        // showToyInfo and showMoney both read toybean; a null toybean throws inside their try
        // blocks and is only logged, which leaves the price fields at their defaults.
        showToyInfo();
        showMoney();

        // 根据会员类型，显示“购买会员”
        buyMemberText.setVisibility("1".equals(mMemberType) ? View.VISIBLE : View.GONE);
    }

    // 显示玩具信息
    private void showToyInfo() {
        // The image is loaded only when the picture list is non-empty; only its first picture is
        // used.
        try {
            if (toybean != null) {
                ArrayList<String> picList = toybean.getPicList();
                if (!StringHelper.isListEmpty(picList)) {
                    new PicassoLoadImage(mContext).loadImg(picList.get(0), toyPicImg);
                }
                toyNameText.setText(toybean.getProductName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 显示金额并获取用户信息
    private void showMoney() {
        try {
            // mPsqMoney is the delivery fee charged for mailing when the user has no psq voucher
            // (see calcuTotalMoney).
            mPsqMoney = toybean.getPsqMoney();// 配送券金额
            azMoneyRate = toybean.getAzMoney();// 阿租币比率
            depositMoney = toybean.getDepositMoney();// 押金

            // The deposit is shown in two places, the summary and the fee detail; both show the
            // same BigDecimal.
            depositMoneyText.setText("￥" + depositMoney);
            detailDepositMoneyText.setText("￥" + depositMoney);

            // 显示租金类型
            getRentTypeMoney();

            // 获取用户最新信息
            getUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initTitle() {
        // 使用阿租币
        azMoneySwitch
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Each switch only stores its flag and recomputes; the amounts themselves
                        // are derived in calcuTotalMoney from the current state.
                        isUseAzMoney = isChecked;
                        calcuTotalMoney();
                    }
                });

        // 使用余额
        walletMoneySwitch
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        isUseWalletMoney = isChecked;
                        calcuTotalMoney();
                    }
                });

        // 勾选是否同意协议
        rentCheckbox.setOnCheckedChangeListener(mOnCheckChangeListener);
    }

    // 获取用户最新信息
    private void getUserInfo() {
        // The reply arrives later through the listener, so every field it sets (counts, address,
        // balances) holds its default until then.
        ApiWrapperManager manager = new ApiWrapperManager(mContext);
        MyDialog.onCreateLoadingDialog(mContext);

        manager.getUserInfo(new ApiWrapperManager.OnGetSuccessListener() {

            @Override
            public void onSuccess(Object object) {
                // When a default address exists, mail delivery (deliverType "0") is preselected
                // and the link address is city plus address.
                mBean = (AccountBean) object;
                djqCount = mBean.getDjqCount();
                psqCount = mBean.getPsqCount();

                // 是否有默认地址
                if (!StringHelper.isEmpty(mBean.getCityName())) {
                    // 0-邮寄 1-自取
                    deliverType = "0";
                    // 显示默认地址
                    addressText.setText(mBean.getCityName() + mBean.getAddress());
                    mLinkAddress = mBean.getCityName() + mBean.getAddress();

                    // The fee line reads "voucher used" only if the user holds a psq voucher and
                    // the toy's psq money is non-zero; otherwise the raw fee is shown.
                    if (psqCount > 0 && (mPsqMoney.intValue() != 0)) {
                        deliverPriceText.setText(getString(R.string.use_psq_voucher));
                        distributionNumText.setText("✔");
                    } else {
                        deliverPriceText
                                .setText("￥" + String.valueOf(mPsqMoney));
                    }

                    showHideDetailFee();
                }

                // The wallet balance is parsed from the bean's money text; an empty text gives 0.
                if (!StringHelper.isEmpty(mBean.getMoney().toString())) {
                    mLeftMoney = Double.parseDouble(mBean.getMoney().toString());
                } else {
                    mLeftMoney = 0;
                }

                // 是否显示代金券
                isShowCoupon();
            }
        });
    }

    // 获取租金类型及对应金额
    private void getRentTypeMoney() {
        // Builds one picker entry per rent period in the form name, price, yuan text and per-day
        // price. The per-day price divides by 7, 30, 91, 183 and 365 days; for example, a week
        // rent of 70 shows 70 / 7 = 10 per day.
        List<String> tempList = new ArrayList<String>();
        int size;
        // 日租
        if (!StringHelper.isEmpty(String.valueOf(toybean.getRentDay()))) {
            tempList.add("日租" + toybean.getRentDay() + getString(R.string.yuan) + "（"
                    + toybean.getRentDay() + "元/天）");
        }
        // 周租
        if (!StringHelper.isEmpty(String.valueOf(toybean.getRentWeek()))) {
            tempList.add("周租" + toybean.getRentWeek() + getString(R.string.yuan) + "（"
                    + DoubleOperationUtil.div(toybean.getRentWeek().doubleValue(), 7.0) + "元/天）");
        }
        // 月租
        if (!StringHelper.isEmpty(String.valueOf(toybean.getRentMonth()))) {
            tempList.add("月租" + toybean.getRentMonth() + getString(R.string.yuan) + "（"
                    + DoubleOperationUtil.div(toybean.getRentMonth().doubleValue(), 30.0) + "元/天）");
        }
        // 季租
        if (!StringHelper.isEmpty(String.valueOf(toybean.getRentSeason()))) {
            tempList.add("季租" + toybean.getRentSeason() + getString(R.string.yuan) + "（"
                    + DoubleOperationUtil.div(toybean.getRentSeason().doubleValue(), 91.0) + "元/天）");
        }
        // 半年租
        if (!StringHelper.isEmpty(String.valueOf(toybean.getRentHalfYear()))) {
            tempList.add("半年租" + toybean.getRentHalfYear() + getString(R.string.yuan) + "（"
                    + DoubleOperationUtil.div(toybean.getRentHalfYear().doubleValue(), 183.0) + "元/天）");
        }
        // 年租
        if (!StringHelper.isEmpty(String.valueOf(toybean.getRentYear()))) {
            tempList.add("年租" + toybean.getRentYear() + getString(R.string.yuan) + "（"
                    + DoubleOperationUtil.div(toybean.getRentYear().doubleValue(), 365.0) + "元/天）");
        }
        // rentTypeArray is assigned only when at least one entry exists; otherwise it keeps its
        // previous value.
        size = tempList.size();
        if (size > 0) {
            rentTypeArray = (String[]) tempList.toArray(new String[size]);
        }
    }

    // 是否显示代金券
    private void isShowCoupon() {
        try {
            // 显示代金券数量和配送券
            couponNameText.setText(djqCount > 0 ? djqCount + "张" : "无");
            distributionNumText.setText(psqCount > 0 ? "✔" : "无");

            // A null azMoney from the server counts as 0, so the azMoney deduction is 0.
            if (mBean.getAzMoney() != null) {
                mUserAzMoney = mBean.getAzMoney().doubleValue();// 获取用户阿租币
            } else {
                mUserAzMoney = 0;
            }

            // Recomputes now that the counts and balances are known, because a rent type may have
            // been picked before the reply came.
            calcuTotalMoney();// 更新总金额

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({ R.id.address_rela, R.id.cash_coupon_line, R.id.rent_type_line,
            R.id.confirm_pay_text, R.id.rent_agreement_text, R.id.to_buy_member_text })
    @Override
    public void onClick(View v) {
        // The address and voucher screens are started for a result; their choices return through
        // onActivityResult.
        switch (v.getId()) {
        case R.id.address_rela:// 地址
            UtilOperation.toNewActivityWithStringExtraForResult(mContext,
                    SelectReceiveAddressActivity.class, "mLinkAddress", mLinkAddress);
            break;
        case R.id.to_buy_member_text:// 购买会员礼包
            UtilOperation.toNewActivity(mContext, BuyMemberPackageActivity.class);
            break;
        case R.id.cash_coupon_line:// 选择抵用劵
            // A voucher can only be picked after a rent type, because the voucher list is sent the
            // current rentMoney as "saleMoney".
            if (StringHelper.isEmpty(rentType)) {
                ToastUtil.makeShortText(mContext, getString(R.string.select_rent_type));
                return;
            }
            UtilOperation.toNewActivityWithStringExtraForResult(mContext, VoucherListActivity.class,
                    "saleMoney", String.valueOf(rentMoney));
            break;
        // The listener maps the chosen entry back to a rent code and price.
        case R.id.rent_type_line:
            // 显示选择租赁类型
            mSelectTypeManager.selectType(mContext, mOnselectRentTypeListener, rentTypeArray,
                    getString(R.string.select_a_rent_type));
            break;
        case R.id.confirm_pay_text:// 立即支付/配送方式
            commitCreateOrder();
            break;
        case R.id.rent_agreement_text:// “租赁协议”
            UtilOperation.toLinkActivity(mContext, getString(R.string.rent_agreement),
                    "http://m.toyrental.example/web/common/about?module=0");
            break;
        default:
            break;
        }
    }

    /**
     * 提交创建订单数据
     */
    private void commitCreateOrder() {
        // Checks run in this order: phone number, rent type, delivery type, agreement. The first
        // failure shows a toast and stops.
        mOrderRemark = remarkEdit.getText().toString();
        mLinkTelephone = telephoneEdit.getText().toString().trim();

        if (!StringHelper.isMobileNumber(mLinkTelephone)) {
            ToastUtil.makeShortText(mContext, getString(R.string.input_right_telephone));
            return;
        }

        // 判断是否选择了租赁类型
        if (StringHelper.isEmpty(rentType)) {
            ToastUtil.makeShortText(mContext, getString(R.string.select_rent_type));
            return;
        }

        // 判断是否选择了配送方式
        if (StringHelper.isShowNullToast(mContext, deliverType, getString(R.string.select_delivery_type))) {
            // isShowNullToast shows the given message itself when deliverType is empty, i.e. no
            // address has been chosen yet.
            return;
        }

        // 判断是否同意租赁协议
        if (!mIsChecked) {
            ToastUtil.makeShortText(mContext, getString(R.string.uncheck_rent_error));
            return;
        }

        // 根据配送方式，获取不同地址
        if ("0".equals(deliverType)) {
            // Mail orders drop any pickup spot id and mark the psq voucher as used ("0") when the
            // user owns one. Pickup orders drop the mailing address and mark it unused ("1").
            mSpotId = "";
            if (psqCount > 0) {
                isUsePsq = "0";
            }
        } else if ("1".equals(deliverType)) {
            mLinkAddress = "";
            isUsePsq = "1";
        }

        // 确认后提交订单
        showDialog();
    }

    /**
     * 后台生成租赁订单
     */
    private void uploadServer() {
        // Sends the values from the last calcuTotalMoney run (money, mCanUseAzMoney,
        // useWalletMoney, useThirdMoney) without recomputing, so every change must have triggered
        // a recompute first.
        ApiWrapperManager manager = new ApiWrapperManager(mContext);
        MyDialog.onCreateLoadingDialog(mContext);

        // The first argument is always "0", and payType is never reassigned in this class.
        manager.rentOrderCreate("0", deliverType, mSpotId, String.valueOf(toybean.getProductId()),
                mLinkAddress, mLinkTelephone, mDjqId, payType, rentType, String.valueOf(mDjqMoney),
                String.valueOf(mPsqMoney), String.valueOf(rentMoney), String.valueOf(money), depositMoney
                .toString(), String.valueOf(mCanUseAzMoney), String.valueOf(useWalletMoney),
                String.valueOf(useThirdMoney), isUsePsq, isTabToy, mOrderRemark);
    }

    /**
     * 上个页面页面返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatch is by resultCode rather than requestCode. 21 carries a SelectAddressBean with a
        // spot id, 22 a plain address string, and 23 a VoucherBean.
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
        case 21:// 选择地址后的返回，显示地址名
            SelectAddressBean bean = (SelectAddressBean) data.getSerializableExtra("addressbean");
            // A spot choice switches to pickup (deliverType "1") and shows the delivery fee as 0.
            mSpotId = String.valueOf(bean.getSpotId());

            // 自取点
            addressText.setText(bean.getAddress());
            deliverType = "1";

            // 配送券为“0”
            distributionNumText.setText("无");
            deliverPriceText.setText("￥" + 0);

            // 显示详细费用
            showHideDetailFee();
            break;

        case 22:// 选择默认地址
            // A mailing address switches to delivery type "0"; the fee text follows the same rule
            // as the default address in getUserInfo.
            mLinkAddress = data.getStringExtra("commonAddress");
            addressText.setText(mLinkAddress);
            deliverType = "0";

            if (psqCount > 0 && (mPsqMoney.intValue() != 0)) {// 使用的是配送券
                deliverPriceText.setText(getString(R.string.use_psq_voucher));
                distributionNumText.setText("✔");

            } else {// 使用收费时金额
                deliverPriceText.setText("￥" + mPsqMoney);
            }

            // 显示详细费用
            showHideDetailFee();
            break;
        case 23:// 从优惠券页返回
            // The voucher's record id and amount are stored; calcuTotalMoney subtracts the amount
            // from the total and from the rent base for azMoney.
            VoucherBean voucherBean = (VoucherBean) data.getSerializableExtra("voucherBean");
            mDjqId = String.valueOf(voucherBean.getRecordId());// 优惠券ID
            mDjqMoney = voucherBean.getMoney();

            couponNameText.setText(voucherBean.getCouponName() + "抵" + mDjqMoney + "元");
            voucherMoneyText.setText("- " + "￥" + mDjqMoney);

            calcuTotalMoney();
            break;
        default:
            break;
        }
    }

    // 计算总金额
    private void calcuTotalMoney() {
        // Postage is charged only for mail delivery when the user holds no psq voucher; pickup and
        // voucher holders pay 0.
        double postFee = 0.0;
        // Example: mail, psqCount 0, mPsqMoney 10, rentMoney 30, deposit 200 gives 10 + 30 + 200 =
        // 240.
        if ("0".equals(deliverType) && psqCount == 0) {// 邮寄，且没有配送券
            postFee = mPsqMoney.doubleValue();
        }

        // 总金额 ＝ 邮寄费用 ＋ 租金 ＋ 押金
        double totalMoney = DoubleOperationUtil.add(postFee, DoubleOperationUtil.add(rentMoney, depositMoney
                .doubleValue()));
        // 租金-代金券金额 ＝ 需要计算阿租币的金额
        if (!StringHelper.isEmpty(mDjqId)) {
            // With a 5 voucher and azMoneyRate 20, the total becomes 235 and mAzMoneyRent becomes
            // floor((30 - 5) * 0.2) = 5. Without a voucher it would be floor(30 * 0.2) = 6.
            totalMoney = DoubleOperationUtil.sub(totalMoney, mDjqMoney.doubleValue());
            mAzMoneyRent = Math.floor(DoubleOperationUtil.mul(DoubleOperationUtil.sub(rentMoney, mDjqMoney
                    .doubleValue()), DoubleOperationUtil.div(Double.valueOf(azMoneyRate), 100.0)));

        } else {
            mAzMoneyRent = Math.floor(DoubleOperationUtil.mul(rentMoney, DoubleOperationUtil.div(Double
                    .valueOf(azMoneyRate), 100.0)));
        }

        // money is captured before the azMoney and wallet deductions, so the order amount sent is
        // the pre-deduction total.
        money = totalMoney;
        // 总金额
        totalMoneyText.setText("￥" + money);

        // 阿租币使用
        double tempAzMoney = mAzMoneyRent;
        // Usable azMoney is the smaller of the user's balance and mAzMoneyRent; with a balance of
        // 3 against 5, tempAzMoney is 3.
        if (mUserAzMoney > mAzMoneyRent) {// 拥有阿租币大于可用阿租币，显示可用阿租币
            tempAzMoney = mAzMoneyRent;
        } else {
            tempAzMoney = mUserAzMoney;
        }
        // Shown as a whole number; the value used in the sums keeps the double.
        azMoneyText.setText(String.valueOf((int) tempAzMoney));

        // When the switch is on, the usable amount is deducted: 235 - 3 = 232. When it is off,
        // mCanUseAzMoney is reset to 0 so a stale value is never sent.
        if (isUseAzMoney) {
            mCanUseAzMoney = tempAzMoney;
            // 总金额 - 可用的阿租币金额
            totalMoney = DoubleOperationUtil.sub(totalMoney, mCanUseAzMoney);
        } else {
            mCanUseAzMoney = 0;
        }

        // 余额使用
        if (mLeftMoney < 0) {
            // The wallet contribution is capped at the remaining total, so it never exceeds the
            // sum still owed.
            mLeftMoney = 0;
        }
        double tempWallet = mLeftMoney > totalMoney ? totalMoney : mLeftMoney;
        walletMoneyText.setText(String.valueOf(tempWallet));

        // 使用第三方支付金额
        if (isUseWalletMoney) {
            // Example: balance 100 against 232 uses 100 from the wallet and leaves 132 for
            // third-party payment. With the switch off, the whole 232 is third-party.
            useWalletMoney = mLeftMoney > totalMoney ? totalMoney : mLeftMoney;
            useThirdMoney = DoubleOperationUtil.sub(totalMoney, useWalletMoney);
        } else {
            useWalletMoney = 0;
            useThirdMoney = totalMoney;
        }

        // 判断使用第三方支付金额是否为0，如果不为0，则显示
        if (StringHelper.isEqualZero(String.valueOf(useThirdMoney))) {
            // The third-party line is hidden when that part is zero, as when the wallet covers the
            // full total.
            leftPayMoneyText.setVisibility(View.GONE);
        } else {
            leftPayMoneyText.setVisibility(View.VISIBLE);
            leftPayMoneyText.setText(getString(R.string.left_pay_money) + String.valueOf(useThirdMoney));
        }
    }

    /**
     * 是否同意协议
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only records the state; commitCreateOrder checks it at submit time.
            mIsChecked = isChecked;
        }
    };

    private void showDialog() {
        // uploadServer runs only when the confirm button of this dialog is pressed.
        MyDialog
                .confirmAndCancleCommonDialog(mContext, mContext.getString(R.string.reform_text),
                        mContext.getString(R.string.commit_rent_product_confirm), true,
                        new MyDialog.CommitConfiListener() {
                            @Override
                            public void onClick() {
                                uploadServer();
                            }
                        });
    }

    /**
     * 选择 类别：租金-日周月等
     */
    private SelectTypeManager.OnSelectShopTypeListener mOnselectRentTypeListener = new SelectTypeManager.OnSelectShopTypeListener() {
        @Override
        public void onSelectPosition(int position) {
            // 1日租 2周租 3月租 4季租 5半年租 6年租
            switch (rentTypeArray[position].substring(0, 1)) {
            // The rent code comes from the entry's first character. "半年租" starts with 半 and maps
            // to 5, so it never matches the 年 case for 6.
            case "日":
                rentType = "1";
                break;
            case "周":
                rentType = "2";
                break;
            case "月":
                rentType = "3";
                break;
            case "季":
                rentType = "4";
                break;
            case "半":
                rentType = "5";
                break;
            case "年":
                rentType = "6";
                break;
            default:
                break;
            }

            // The entry text is also the source of the price.
            String moneyString = rentTypeArray[position];

            rentTypeMoneyText.setText(rentTypeArray[position]);
            int startPosition = moneyString.indexOf("租") + 1;
            int lastPosition = moneyString.indexOf("元");
            // The price is the text between the first 租 and the first 元; for an entry that starts
            // "周租70元" this is 70.
            rentMoney = Double.parseDouble(moneyString.substring(startPosition, lastPosition));

            // 会员折扣价
            double memberMoney = DoubleOperationUtil.div(DoubleOperationUtil.mul(rentMoney, memberDiscount), 10.0);
            // The member price is rent * memberDiscount / 10; for 70 with a discount of 8 this is
            // 56. It is always shown, but it replaces rentMoney only for member type "2".
            rentMemberMoneyText.setText("￥" + memberMoney);

            // 如果是会员，显示折扣价格
            if ("2".equals(mMemberType)) {
                rentMoneyDescText.setText(getString(R.string.rent_price_member));
                rentMoney = memberMoney;
            }
            rentMoneyText.setText("￥" + rentMoney);

            // 优惠券金额大于租金，清除优惠代金券
            if (mDjqMoney != null && mDjqMoney.doubleValue() > (rentMoney)) {
                // A voucher larger than the new rent is dropped entirely, and its id is cleared so
                // calcuTotalMoney no longer subtracts it.
                mDjqId = "";
                mDjqMoney = new BigDecimal(0);
                couponNameText.setText("");
                voucherMoneyText.setText("- ￥0");
            }

            // 显示或隐藏详情
            if (!StringHelper.isEmpty(rentType)) {
                rentFeeDetailRela.setVisibility(View.VISIBLE);
            } else {
                rentFeeDetailRela.setVisibility(View.GONE);
            }

            // Recomputes after the rent, and possibly the voucher, changed.
            calcuTotalMoney();
        }
    };

    /**
     * 显示隐藏详细费用
     */
    private void showHideDetailFee() {
        // 显示关闭费用明细
        if (!StringHelper.isEmpty(rentType)) {
            // The totals are recomputed only while a rent type is chosen, since rentMoney is 0
            // before that.
            rentFeeDetailRela.setVisibility(View.VISIBLE);

            calcuTotalMoney();
        } else {
            // 隐藏
            rentFeeDetailRela.setVisibility(View.GONE);
        }
    }

    // 标题
    @BindView(R.id.title_name_text)
    TextView titleNameText;

    // 押金
    @BindView(R.id.detail_deposit_money_text)
    TextView detailDepositMoneyText;

    @BindView(R.id.telephone_edit)
    EditText telephoneEdit;

    @BindView(R.id.rent_money_text)
    TextView rentMoneyText;

    @BindView(R.id.voucher_money_text)
    TextView voucherMoneyText;

    @BindView(R.id.rent_money_member_price_text)
    TextView rentMemberMoneyText;
    @BindView(R.id.total_money_text)
    TextView totalMoneyText;

    // 需第三方支付金额
    @BindView(R.id.left_paymoney_text)
    TextView leftPayMoneyText;
    // 选择地址
    @BindView(R.id.address_text)
    TextView addressText;
    // 选择优惠券
    @BindView(R.id.cash_coupon_name_text)
    TextView couponNameText;
    // 订单备注
    @BindView(R.id.remark_edit)
    EditText remarkEdit;

    // 租赁协议
    @BindView(R.id.rent_agree_checkbox)
    CheckBox rentCheckbox;

    // 玩具名称
    @BindView(R.id.toy_name_text)
    TextView toyNameText;
    @BindView(R.id.deposit_money_text)
    TextView depositMoneyText;
    // 配送方式
    @BindView(R.id.distribution_coupon_num_text)
    TextView distributionNumText;
    /**
     * Shows either the voucher-used text or the raw mPsqMoney fee for mail delivery, and 0 for
     * pickup.
     */
    @BindView(R.id.deliver_price_text)
    TextView deliverPriceText;
    // 显示租金类型
    @BindView(R.id.rent_type_text)
    TextView rentTypeMoneyText;

    // 余额
    @BindView(R.id.left_money_switch)
    Switch walletMoneySwitch;
    /**
     * Shows the wallet amount that could be applied, capped at the total after any azMoney
     * deduction.
     */
    @BindView(R.id.left_money_text)
    TextView walletMoneyText;

    /**
     * Shows the usable azMoney as an integer, whether or not its switch is on.
     */
    @BindView(R.id.azmoney_text)
    TextView azMoneyText;
    @BindView(R.id.azMoney_switch)
    Switch azMoneySwitch;

    @BindView(R.id.rentmoney_desc_text)
    TextView rentMoneyDescText;

    @BindView(R.id.accept_person_text)
    TextView acceptPersonNameText;

    @BindView(R.id.to_buy_member_text)
    TextView buyMemberText;

    /**
     * Filled with the toy's first picture, if it has any.
     */
    @BindView(R.id.toy_pic_img)
    ImageView toyPicImg;

    // 抵用券
    @BindView(R.id.cash_coupon_line)
    LinearLayout couponLine;
    // “租赁费”详情布局
    @BindView(R.id.rent_fee_detail_rela)
    RelativeLayout rentFeeDetailRela;
    // 配送券
    @BindView(R.id.distribution_voucher_line)
    LinearLayout distributionVoucherLine;
    // 租赁协议
    @BindView(R.id.rent_agreement_line)
    LinearLayout rentAgreeLine;
}
