/*
 * Shows the purchase-confirmation screen for one toy, works out how the price is split between
 * points (企爱币), wallet balance and a third-party remainder, and submits the order. The toy and
 * member discount arrive in the launching Intent, while stored account type, phone and name come
 * from CommonStore; the account fetched from the server supplies the coupon count, address and
 * balances. Every event that changes the inputs (the server reply, either switch, a returned
 * address) ends in calcuTotalMoney, which rewrites the shared amount fields. uploadServer later
 * sends exactly those fields, so they reflect the last recalculation.
 */
package com.obdania.renttoy.com.home.buytoy;

import android.content.Context;
import android.content.Intent;
import android.view.View;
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
import com.obdania.renttoy.com.home.SelectReceiveAddressActivity;
import com.obdania.renttoy.com.home.buymember.BuyMemberPackageActivity;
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

public class BuyDetailActivity extends BaseActivity {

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

    @BindView(R.id.product_money_text)
    TextView productMoneyText;

    @BindView(R.id.rent_money_member_price_text)
    TextView productMemberMoneyText;

    @BindView(R.id.to_buy_member_text)
    TextView buyMemberText;

    @BindView(R.id.distribution_voucher_line)
    LinearLayout distributionVoucherLine;

    @BindView(R.id.distribution_coupon_num_text)
    TextView distributionNumText;

    @BindView(R.id.azmoney_text)
    TextView azMoneyText;

    @BindView(R.id.azMoney_switch)
    Switch azMoneySwitch;

    @BindView(R.id.left_money_text)
    TextView walletMoneyText;

    @BindView(R.id.left_money_switch)
    Switch walletMoneySwitch;

    @BindView(R.id.remark_edit)
    EditText remarkEdit;

    @BindView(R.id.rent_fee_detail_rela)
    RelativeLayout rentFeeDetailRela;

    @BindView(R.id.rentmoney_desc_text)
    TextView detailProductMoneyDescText;

    @BindView(R.id.rent_money_text)
    TextView detailProductMoneyText;

    @BindView(R.id.depositemoney_desc_text)
    TextView depositDescMoneyText;

    @BindView(R.id.detail_deposit_money_text)
    TextView detailDepositMoneyText;

    @BindView(R.id.voucher_money_text)
    TextView voucherMoneyText;

    @BindView(R.id.deliver_price_text)
    TextView deliverPriceText;

    @BindView(R.id.total_money_text)
    TextView totalMoneyText;

    @BindView(R.id.left_paymoney_text)
    TextView leftPayMoneyText;

    private Context mContext;
    /**
     * Stored account type; "1" keeps the full sale price and offers the buy-member link, any other
     * value prices the toy at the member discount.
     */
    private String mMemberType;
    private int memberDiscount;
    private boolean isUseAzMoney;
    private boolean isUseWalletMoney;

    private AccountBean mAccountBean;
    private ToyBean mToyBean;
    private String mSpotId = "";
    private String mLinkAddress = "";
    private String mLinkTelephone = "";
    private String mConsignee = "";
    private String mOrderRemark = "";
    /**
     * "0" means delivery to a common address, "1" means a pickup spot; it stays null until the
     * account reply or a returned address sets it, and ordering is refused while it is empty.
     */
    private String deliverType;

    private int azMoneyRate;
    private int psqCount;
    /**
     * Starts as the toy's sale price and is overwritten with the member price for non-"1" account
     * types, so every later amount uses the discounted value.
     */
    private double saleMoney;
    private double mCanUseAzMoney;
    /**
     * Wallet balance plus the extra balance (moneyExt); this sum, not mLeftMoney, caps how much
     * the wallet switch can deduct.
     */
    private double mTotalMoney;
    private double mLeftMoney;
    /**
     * Goods plus postage before any points or wallet deduction, as last shown in totalMoneyText
     * and later sent with the order.
     */
    private double money;

    private double mUserAzMoney;
    private BigDecimal mPsqMoney = new BigDecimal(0);
    private double useWalletMoney;
    private double mUseMoneyExt;
    private double useThirdMoney;

    /**
     * Sent with the order; it stays "1" unless delivery is to a common address while the user
     * holds postage coupons, in which case it becomes "0".
     */
    private String isUsePsq = "1";
    private String isTabToy = "";
    private double mAzMoneyBuy;
    private double mMoneyExt;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_buy_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleNameText.setText(getString(R.string.order_detail_title));
    }

    @Override
    protected void initListener() {
        detailProductMoneyDescText.setText(getString(R.string.product_price_no_point));
        depositDescMoneyText.setVisibility(View.GONE);
        detailDepositMoneyText.setVisibility(View.GONE);
    }

    @Override
    protected void initTitle() {
        //企爱币
        azMoneySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isUseAzMoney = isChecked;
                calcuTotalMoney();
            }
        });
        //余额
        walletMoneySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isUseWalletMoney = isChecked;
                calcuTotalMoney();
            }
        });
    }

    @Override
    protected void loadData() {
        mMemberType = CommonStore.readString(mContext, "accounttype");
        memberDiscount = getIntent().getIntExtra("memberdiscount", 0);
        isTabToy = getIntent().getStringExtra("tabtoy");
        // mToyBean is read through getPsqMoney below before showToyInfo's null check.
        mToyBean = (ToyBean) getIntent().getSerializableExtra("toybean");
        mLinkTelephone = CommonStore.readString(mContext, "telephone");
        mConsignee = CommonStore.readString(mContext, "user_name");

        // The cursor is moved to the end so typing continues after the prefilled number.
        if (!StringHelper.isEmpty(mLinkTelephone)) {
            telephoneEdit.setText(mLinkTelephone);
            telephoneEdit.setSelection(mLinkTelephone.length());
        }
        // Without a stored name, the phone number doubles as the consignee label.
        if (StringHelper.isEmpty(mConsignee)) {
            acceptPersonNameText.setText(mLinkTelephone);
        } else {
            acceptPersonNameText.setText(mConsignee);
        }
        mPsqMoney = mToyBean.getPsqMoney();
        showToyInfo();
        getUserInfo();
    }

    private void showToyInfo() {
        try {
            if (mToyBean != null) {
                ArrayList<String> picList = mToyBean.getPicList();
                if (!StringHelper.isListEmpty(picList)) {
                    new PicassoLoadImage(mContext).loadImg(picList.get(0), toyPicImg);
                }
                toyNameText.setText(mToyBean.getProductName());
                azMoneyRate = mToyBean.getAzMoney();
                saleMoney = mToyBean.getSaleMoney().doubleValue();
                productMoneyText.setText(String.valueOf(saleMoney) + getString(R.string.yuan));
                //折扣价格
                double memberMoney = DoubleOperationUtil.div(DoubleOperationUtil.mul(saleMoney, memberDiscount), 10.0);
                productMemberMoneyText.setText("￥" + memberMoney);

                // Only non-"1" account types replace saleMoney, which is why every later total
                // depends on this branch running before calcuTotalMoney.
                if ("1".equals(mMemberType)) {
                    buyMemberText.setVisibility(View.VISIBLE);
                } else {
                    detailProductMoneyDescText.setText(getString(R.string.product_price_member));
                    buyMemberText.setVisibility(View.GONE);
                    //用户已购买会员按照会员折扣计算价格
                    saleMoney = memberMoney;
                }
                detailProductMoneyText.setText("￥" + saleMoney);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        // The loading dialog is opened here and nothing in this class closes it.
        ApiWrapperManager apiManager = new ApiWrapperManager(mContext);
        //数据加载中
        MyDialog.onCreateLoadingDialog(mContext);
        apiManager.getUserInfo(new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                mAccountBean = (AccountBean) data;
                psqCount = mAccountBean.getPsqCount();

                // A non-empty city name is taken to mean the account has a saved address, which
                // becomes the default delivery target with deliverType "0"; otherwise no delivery
                // type is set and the fee details stay hidden.
                if (!StringHelper.isEmpty(mAccountBean.getCityName())) {
                    deliverType = "0";
                    addressText.setText(mAccountBean.getCityName() + mAccountBean.getAddress());
                    mLinkAddress = mAccountBean.getCityName() + mAccountBean.getAddress();
                    // The voucher label appears only if the user holds coupons and the toy's
                    // postage rounds to a nonzero integer; otherwise the raw postage is shown.
                    if (psqCount > 0 && mPsqMoney.intValue() != 0) {
                        deliverPriceText.setText(getString(R.string.use_psq_voucher));
                        distributionNumText.setText("✔");
                    } else {
                        deliverPriceText.setText("￥" + String.valueOf(mPsqMoney));
                    }
                    showHideDetailFee();
                }

                if (!StringHelper.isEmpty(mAccountBean.getMoney().toString())) {
                    mLeftMoney = Double.parseDouble(mAccountBean.getMoney().toString());
                } else {
                    mLeftMoney = 0;
                }

                // Balance and extra balance are combined as the wallet ceiling, and moneyExt is
                // kept separately to split the wallet deduction later.
                mTotalMoney = DoubleOperationUtil.add(mAccountBean.getMoney().doubleValue(), mAccountBean.getMoneyExt().doubleValue());
                mMoneyExt = mAccountBean.getMoneyExt().doubleValue();
                // Always runs, even without an address, so the points and wallet figures are shown
                // once the account is known.
                isShowCoupon();
            }
        });
    }

    /**
     * 显示邮费券状态并重新计算金额
     */
    private void isShowCoupon() {
        try {
            // A missing points balance is treated as zero so the min() in calcuTotalMoney still
            // works.
            if (mAccountBean.getAzMoney() != null) {
                mUserAzMoney = mAccountBean.getAzMoney().doubleValue();
            } else {
                mUserAzMoney = 0;
            }
            // Shows a tick when coupons exist, otherwise "无" (none).
            distributionNumText.setText(psqCount > 0 ? "✔" : "无");
            calcuTotalMoney();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.address_rela, R.id.confirm_pay_text, R.id.to_buy_member_text})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //跳转收货地址
            case R.id.address_rela:
                // The current address is passed in so the chooser can preselect it; the choice
                // comes back through onActivityResult.
                UtilOperation.toNewActivityWithStringExtraForResult(mContext, SelectReceiveAddressActivity.class, "mLinkAddress", mLinkAddress);
                break;
            //跳转至购买会员套餐
            case R.id.to_buy_member_text:
                UtilOperation.toNewActivity(mContext, BuyMemberPackageActivity.class);
                break;
            //确定支付
            case R.id.confirm_pay_text:
                commitCreateOrder();
                break;
        }
    }

    /**
     * 提交生成订单数据判断
     */
    private void commitCreateOrder() {
        mOrderRemark = remarkEdit.getText().toString();
        // The phone is trimmed before validation and is read again here, so edits after loading
        // are what get submitted.
        mLinkTelephone = telephoneEdit.getText().toString().trim();
        //手机号
        if (!StringHelper.isMobileNumber(mLinkTelephone)) {
            ToastUtil.makeShortText(mContext, getString(R.string.input_right_telephone));
        } else if (!StringHelper.isShowNullToast(mContext, deliverType, getString(R.string.select_delivery_type))) {

            if ("0".equals(deliverType)) {
                //清空自提点id
                mSpotId = "";
                if (psqCount > 0) {
                    isUsePsq = "0";
                }
            } else if ("1".equals(deliverType)) {
                isUsePsq = "1";
                //清空地址
                mLinkAddress = "";
            }

            // The order is sent only after the user confirms in the dialog.
            showDialog();
        }
    }

    private void showDialog() {
        MyDialog.confirmAndCancleCommonDialog(mContext,
                mContext.getString(R.string.reform_text),
                mContext.getString(R.string.commit_buy_product_confirm),
                true, new MyDialog.CommitConfiListener() {
                    @Override
                    public void onClick() {
                        //上传服务器
                        uploadServer();
                    }
                });
    }


    /**
     * 计算支付金额
     */
    private void calcuTotalMoney() {
        //使用常用地址且无邮费券时计入邮费
        double postage = 0.0;
        // Postage is charged only for common-address delivery with no coupons; pickup spots and
        // users holding coupons pay none.
        if ("0".equals(deliverType) && psqCount == 0) {
            postage = DoubleOperationUtil.add(postage, mPsqMoney.doubleValue());
        }

        //商品价格 + 邮费
        double ordinaryMoney = DoubleOperationUtil.add(postage, saleMoney);
        totalMoneyText.setText("￥" + ordinaryMoney);
        money = ordinaryMoney;

        //最多使用企爱币  向下取整
        mAzMoneyBuy = Math.floor(DoubleOperationUtil.mul(saleMoney, DoubleOperationUtil.div(azMoneyRate, 100.0)));
        // The points actually offered are the smaller of the user's points and that cap.
        double azMoneyShow = mUserAzMoney > mAzMoneyBuy ? mAzMoneyBuy : mUserAzMoney;
        azMoneyText.setText(String.valueOf((int) azMoneyShow));

        //企爱币
        if (isUseAzMoney) {
            mCanUseAzMoney = azMoneyShow;
            ordinaryMoney = DoubleOperationUtil.sub(ordinaryMoney, mCanUseAzMoney);
        } else {
            mCanUseAzMoney = 0;
        }

        if (mLeftMoney < 0) {
            mLeftMoney = 0;
        }
        // The wallet can cover at most what remains after points, so its shown amount is
        // min(combined balance, remaining).
        double leftMoneyShow = mTotalMoney > ordinaryMoney ? ordinaryMoney : mTotalMoney;
        walletMoneyText.setText(String.valueOf(leftMoneyShow));

        //钱包余额
        if (isUseWalletMoney) {
            // Example: price 100, postage 10, points 5 leaves 105; a combined balance of 50 with
            // moneyExt 20 gives useWalletMoney 50, mUseMoneyExt 20, and 55 left for useThirdMoney.
            useWalletMoney = mTotalMoney > ordinaryMoney ? ordinaryMoney : mTotalMoney;
            // mUseMoneyExt is the part of the wallet deduction drawn from the extra balance,
            // capped at the deduction itself.
            mUseMoneyExt = mMoneyExt > useWalletMoney ? useWalletMoney : mMoneyExt;
            ordinaryMoney = DoubleOperationUtil.sub(ordinaryMoney, useWalletMoney);
        } else {
            mUseMoneyExt = 0;
            useWalletMoney = 0;
        }
        // Whatever points and wallet do not cover goes to the third-party payment.
        useThirdMoney = ordinaryMoney;

        // The remaining-to-pay line is hidden when nothing is left.
        if (StringHelper.isEqualZero(String.valueOf(ordinaryMoney))) {
            leftPayMoneyText.setVisibility(View.GONE);
        } else {
            leftPayMoneyText.setVisibility(View.VISIBLE);
            leftPayMoneyText.setText(getString(R.string.left_pay_money) + String.valueOf(ordinaryMoney));
        }
    }

    /**
     * 上传服务器
     */
    private void uploadServer() {
        final ApiWrapperManager apiManager = new ApiWrapperManager(mContext);
        //数据加载中
        MyDialog.onCreateLoadingDialog(mContext);
        // All amounts are converted with String.valueOf from the fields the last calcuTotalMoney
        // run set, so money is the total before deductions and useThirdMoney is the remainder.
        apiManager.buyOrderCreate("1", deliverType, mSpotId, String.valueOf(mToyBean.getProductId()),
                mLinkAddress, mLinkTelephone, "", "",
                String.valueOf(mPsqMoney), String.valueOf(saleMoney), String.valueOf(money),
                String.valueOf(mCanUseAzMoney), String.valueOf(useWalletMoney),
                String.valueOf(mUseMoneyExt), String.valueOf(useThirdMoney),
                isUsePsq, isTabToy, mOrderRemark);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by resultCode, not requestCode: 21 returns a pickup spot and 22 a
        // common address.
        switch (resultCode) {
            //自提点
            case 21:
                SelectAddressBean addressBean = (SelectAddressBean) data.getSerializableExtra("addressbean");
                mSpotId = String.valueOf(addressBean.getSpotId());
                addressText.setText(addressBean.getAddress());
                // A pickup spot sets delivery type "1", shows zero postage and clears the coupon
                // tick before recalculating.
                deliverType = "1";
                distributionNumText.setText("无");
                deliverPriceText.setText("￥0");
                showHideDetailFee();
                break;
            //常用地址
            case 22:
                mLinkAddress = data.getStringExtra("commonAddress");
                addressText.setText(mLinkAddress);
                deliverType = "0";
                // Unlike the account-reply path, this shows the voucher label whenever coupons
                // exist, even if postage is zero.
                if (psqCount > 0) {
                    deliverPriceText.setText(getString(R.string.use_psq_voucher));
                    distributionNumText.setText("✔");
                } else {
                    deliverPriceText.setText("￥" + mPsqMoney);
                }
                showHideDetailFee();
                break;
            default:
                break;
        }
    }

    /**
     * 展开租金详情
     */
    private void showHideDetailFee() {
        // Fee details and totals appear only once a delivery type is known; recalculating here
        // picks up the postage rule for the new type.
        if (!StringHelper.isEmpty(deliverType)) {
            rentFeeDetailRela.setVisibility(View.VISIBLE);
            calcuTotalMoney();
        } else {
            rentFeeDetailRela.setVisibility(View.GONE);
        }
    }

}
