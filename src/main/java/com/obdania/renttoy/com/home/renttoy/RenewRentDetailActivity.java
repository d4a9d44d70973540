/*
 * Screen for renewing the rental of one product. It takes the product, order and module ids from
 * the intent, fetches the product detail, and then fetches the user's account. The product
 * callback sets the member discount, shows the toy, and builds the rent-type options; showMoney
 * then starts the account request, whose callback reads the wallet balance and az money and
 * computes the first total. Picking a rent type, returning from the voucher list, or flipping
 * either switch reruns calcuTotalMoney. calcuTotalMoney refreshes the shared money,
 * mCanUseAzMoney, useWalletMoney and useThirdMoney fields, which uploadServer sends after the
 * confirm dialog.
 */
package com.obdania.renttoy.com.home.renttoy;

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
import com.obdania.renttoy.com.bean.ToyBean;
import com.obdania.renttoy.com.bean.VoucherBean;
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

/**
 * Description : 续租订单
 */

public class RenewRentDetailActivity extends BaseActivity {

    @BindView(R.id.title_name_text)
    TextView titleNameText;//标题
    @BindView(R.id.toy_pic_img)
    ImageView toyPicImg;//商品图片
    @BindView(R.id.to_buy_member_text)
    TextView buyMemberText;//购买会员按钮
    @BindView(R.id.toy_name_text)
    TextView toyNameText;//商品名称
    @BindView(R.id.address_rela)
    RelativeLayout addressRela;//地址栏
    @BindView(R.id.rent_fee_detail_rela)
    RelativeLayout rentFeeDetailRela;//费用明细板块
    @BindView(R.id.rent_money_member_price_text)
    TextView rentMemberMoneyText;//租金会员价
    @BindView(R.id.rent_money_text)
    TextView rentMoneyText;//租金
    @BindView(R.id.rentmoney_desc_text)
    TextView rentMoneyDescText;//租金标识
    @BindView(R.id.left_paymoney_text)
    TextView leftPayMoneyText;//剩余需支付现金
    @BindView(R.id.remark_edit)
    EditText remarkEdit;//备注
    @BindView(R.id.cash_coupon_line)
    LinearLayout couponLine;//代金券选择栏
    @BindView(R.id.voucher_money_text)
    TextView voucherMoneyText;//代金券抵扣金额显示
    @BindView(R.id.detail_deposit_money_text)
    TextView detailDepositMoneyText;//租押金
    @BindView(R.id.rent_type_text)
    TextView rentTypeMoneyText;//租赁方式
    @BindView(R.id.deliver_price_text)
    TextView deliverPriceText;//寄件费用
    @BindView(R.id.total_money_text)
    TextView totalMoneyText;//总计
    @BindView(R.id.azMoney_switch)
    Switch azMoneySwitch;//安知币开关
    @BindView(R.id.azmoney_text)
    TextView azMoneyText;//安知币数量
    @BindView(R.id.left_money_switch)
    Switch walletMoneySwitch;//余额开关
    @BindView(R.id.left_money_text)
    TextView walletMoneyText;//余额数量
    @BindView(R.id.cash_coupon_name_text)
    TextView couponNameText;//代金券名称
    @BindView(R.id.distribution_coupon_num_text)
    TextView distributionNumText;//分发优惠券数量文字
    @BindView(R.id.deposit_money_line)
    LinearLayout depositMoneyLine;//租押金栏

    private Context mContext;
    private ApiWrapperManager wrapper;
    private SelectTypeManager mSelectTypeManager;
    private AccountBean mBean;

    private ToyBean toybean;
    /**
     * Each label starts with its period's first character, and the rent appears between the first
     * "租" and the first "元"; the selection callback parses both parts. It stays null until at
     * least one option is built.
     */
    private String[] rentTypeArray;

    private String payType = "0";//付款方式
    /**
     * Empty until a rent type is picked; while empty, voucher selection and submission are refused
     * and the fee detail stays hidden.
     */
    private String rentType = "";//租赁类型
    private String productType = "";//商品种类
    /**
     * An empty id means no voucher is applied; calcuTotalMoney subtracts mDjqMoney only when this
     * is non-empty.
     */
    private String mDjqId = "";
    private String isTabToy = "";
    private String mOrderRemark = "";//订单备注
    private String mProductId = "";
    private String mOrderId = "";//整单单号
    private String mModule = "";//模块
    private String mMemberType;//账户类型

    private boolean isUseAzMoney;//是否使用安知币
    private boolean isUseWalletMoney;//是否使用余额
    /**
     * Read in tenths: the member price is rent × discount / 10, so a value of 8 turns 100 into 80.
     */
    private int memberDiscount;//会员折扣率

    private BigDecimal mDjqMoney = new BigDecimal(0);
    private double money = 0;//抵扣代金券的应付金额
    private double rentMoney;//租金
    private double useWalletMoney;//实际使用的零钱数量
    private double useThirdMoney;//实际使用的三方数量
    /**
     * The order's cap on az money: the floor of (rent minus any voucher) × azMoneyRate / 100.
     */
    private double mAzMoneyRent;//订单可使用安知币数

    private final int MONTH_DAY = 30;//默认一个月为30天，方便计算

    private double mUserAzMoney;//用户安知币总数
    private double mLeftMoney;//用户现有余额
    private double mCanUseAzMoney;//可使用安知币数量
    /**
     * A percentage taken from the product detail.
     */
    private int azMoneyRate;//安知币抵扣率
    private int djqCount;//代金券数量

    @Override
    protected void initView() {
        mContext = this;
        // The layout must be set before binding, or the bound views would not be found.
        setContentView(R.layout.activity_rent_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleNameText.setText(getString(R.string.renew));
    }

    @Override
    protected void initListener() {
        //续租不显示地址和押金
        couponLine.setVisibility(View.VISIBLE);
        addressRela.setVisibility(View.GONE);
        depositMoneyLine.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {
        mSelectTypeManager = new SelectTypeManager();

        // These ids are read once and forwarded unchanged to the renewal order request.
        mProductId = getIntent().getStringExtra("productId");
        mOrderId = getIntent().getStringExtra("orderId");
        mModule = getIntent().getStringExtra("module");

        mMemberType = CommonStore.readString(mContext, "accounttype");
        // The member-purchase button shows only for account type "1"; type "2" is the one that
        // gets the member rent in the selection callback.
        buyMemberText.setVisibility("1".equals(mMemberType) ? View.VISIBLE : View.GONE);

        // Fixed value, sent as-is with the order.
        isTabToy = "1";
        wrapper = new ApiWrapperManager(mContext);
        // All pricing waits for this callback; until it fires, toybean is null and no rent options
        // exist.
        wrapper.getProductDetail(mProductId, new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                toybean = (ToyBean) result;
                memberDiscount = getMemberDiscount();
                showToyInfo();
                showMoney();
            }
        });
    }

    private int getMemberDiscount() {
        productType = toybean.getProductType();
        // Product type "0" uses the rebateRent discount; every other type uses rebateRentCheap.
        return "0".equals(productType) ? CommonStore.readInteger(mContext, "rebateRent")
                : CommonStore.readInteger(mContext, "rebateRentCheap");
    }

    /***
     * 展示商品信息
     */
    private void showToyInfo() {
        // Failures while showing the product are printed and swallowed, so the screen stays open.
        try {
            if (toybean != null) {
                ArrayList<String> picList = toybean.getPicList();
                if (!StringHelper.isListEmpty(picList)) {
                    PicassoLoadImage picassoLoadImage = new PicassoLoadImage(mContext);
                    // Only the first picture is shown.
                    picassoLoadImage.loadImg(picList.get(0), toyPicImg);
                }
                toyNameText.setText(toybean.getProductName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initTitle() {
        // Each toggle stores its flag and recomputes at once, so the totals always match the
        // current switch states.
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
                isUseWalletMoney = isChecked;
                calcuTotalMoney();
            }
        });
    }

    /***
     * 显示金额信息
     */
    private void showMoney() {
        try {
            azMoneyRate = toybean.getAzMoney();
            detailDepositMoneyText.setText("￥" + 0);//租押金
            getRentTypeMoney();
            // The account request starts only after the rent options are built, and its callback
            // is what first fills in the balance and az money.
            getUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        ApiWrapperManager manager = new ApiWrapperManager(mContext);
        MyDialog.onCreateLoadingDialog(mContext);
        manager.getUserInfo(new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                mBean = (AccountBean) result;
                djqCount = mBean.getDjqCount();
                // This runs before mLeftMoney and mUserAzMoney are updated, so any total it
                // computes uses the earlier values; isShowCoupon then recomputes with the fresh
                // ones.
                showHideDetailFee();
                if (!StringHelper.isEmpty(mBean.getMoney().toString())) {
                    mLeftMoney = Double.parseDouble(mBean.getMoney().toString());
                } else {
                    // An empty money string is treated as a zero balance.
                    mLeftMoney = 0.00;
                }
                isShowCoupon();
            }
        });
    }

    /**
     * 显示租金
     */
    private void getRentTypeMoney() {
        // Builds one label per available period, each with its total price and a per-day figure;
        // the divisors are 7, 30, 90, 180 and 360 days, so a weekly rent of 70 shows 70 / 7 = 10
        // per day.
        List<String> arrayList = new ArrayList<>();
        //如果有日租，显示日租
        if (!StringHelper.isEmpty(String.valueOf(toybean.getRentDay()))) {
            arrayList.add("日租" + toybean.getRentDay() + getString(R.string.yuan) + "（" + toybean.getRentDay() + "元/天）");
        }
        //如果有周租，显示周租
        if (!StringHelper.isEmpty(String.valueOf(toybean.getRentWeek()))) {
            arrayList.add("周租" + toybean.getRentWeek() + getString(R.string.yuan) + "（" + DoubleOperationUtil.div(toybean.getRentWeek().doubleValue(), 7.0) + "元/天）");
        }
        //如果有月租，显示月租
        if (!StringHelper.isEmpty(String.valueOf(toybean.getRentMonth()))) {
            arrayList.add("月租" + toybean.getRentMonth() + getString(R.string.yuan) + "（" + DoubleOperationUtil.div(toybean.getRentMonth().doubleValue(), 30.0) + "元/天）");
        }
        //如果有季租，显示季租
        if (!StringHelper.isEmpty(String.valueOf(toybean.getRentSeason()))) {
            arrayList.add("季租" + toybean.getRentSeason() + getString(R.string.yuan) + "（" + DoubleOperationUtil.div(toybean.getRentSeason().doubleValue(), 90.0) + "元/天）");
        }
        //如果有半年租，显示半年租
        if (!StringHelper.isEmpty(String.valueOf(toybean.getRentHalfYear()))) {
            arrayList.add("半年租" + toybean.getRentHalfYear() + getString(R.string.yuan) + "（" + DoubleOperationUtil.div(toybean.getRentHalfYear().doubleValue(), 180.0) + "元/天）");
        }
        //如果有年租，显示年租
        if (!StringHelper.isEmpty(String.valueOf(toybean.getRentYear()))) {
            arrayList.add("年租" + toybean.getRentYear() + getString(R.string.yuan) + "（" + DoubleOperationUtil.div(toybean.getRentYear().doubleValue(), 360.0) + "元/天）");
        }
        // When no option is built, rentTypeArray keeps its previous value, which is null on first
        // load.
        int size = arrayList.size();
        if (size > 0) {
            rentTypeArray = arrayList.toArray(new String[size]);
        }
    }

    /**
     * 显示代金券数量并读取安知币
     */
    private void isShowCoupon() {
        try {
            // Shows the count followed by "张", or "无" when there are no vouchers.
            couponNameText.setText(djqCount > 0 ? (djqCount + "张") : "无");
            //获取安知币赋值给mUserAzMoney
            if (mBean.getAzMoney() != null) {
                mUserAzMoney = mBean.getAzMoney().doubleValue();
            } else {
                mUserAzMoney = 0.0;
            }
            // First full total, once both the rent data and the account data are present.
            calcuTotalMoney();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.to_buy_member_text, R.id.cash_coupon_line, R.id.rent_type_line, R.id.confirm_pay_text, R.id.title_back_line})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_buy_member_text:
                UtilOperation.toNewActivity(mContext, BuyMemberPackageActivity.class);
                break;
            case R.id.cash_coupon_line:
                //选择优惠券前必须选择租赁类型
                if (StringHelper.isEmpty(rentType)) {
                    ToastUtil.makeShortText(mContext, getString(R.string.select_rent_type));
                    return;
                }
                // The voucher list gets the current rent as "saleMoney"; the chosen voucher comes
                // back through onActivityResult.
                UtilOperation.toNewActivityWithStringExtraForResult(mContext, VoucherListActivity.class, "saleMoney", String.valueOf(rentMoney));
                break;
            case R.id.rent_type_line:
                mSelectTypeManager.selectType(mContext, mOnselectRentTypeListener, rentTypeArray, getString(R.string.select_a_rent_type));
                break;
            case R.id.confirm_pay_text:
                commitCreateOrder();
                break;
        }
    }

    /**
     * 提交创建订单
     */
    private void commitCreateOrder() {
        mOrderRemark = remarkEdit.getText().toString();
        // The remark is captured before the check, but submission still needs a rent type.
        if (StringHelper.isEmpty(rentType)) {
            ToastUtil.makeShortText(mContext, getString(R.string.select_rent_type));
        } else {
            showDialog();
        }
    }

    //选择租赁方式回调
    private SelectTypeManager.OnSelectShopTypeListener mOnselectRentTypeListener = new SelectTypeManager.OnSelectShopTypeListener() {
        @Override
        public void onSelectPosition(int position) {
            //提取租赁类型
            switch (rentTypeArray[position].substring(0, 1)) {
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

            }
            String tempRentType = rentTypeArray[position];
            rentTypeMoneyText.setText(rentTypeArray[position]);
            // Takes the text between the first "租" and the first "元": for a label "周租70元…", this
            // gives 70.0.
            rentMoney = Double.parseDouble(tempRentType.substring(tempRentType.indexOf("租") + 1, tempRentType.indexOf("元")));
            //会员折扣价
            double afterTransRent = DoubleOperationUtil.div(DoubleOperationUtil.mul(rentMoney, memberDiscount), 10);
            rentMemberMoneyText.setText("￥" + afterTransRent);
            //会员
            if ("2".equals(mMemberType)) {
                rentMoneyDescText.setText(getString(R.string.rent_price_member));
                rentMoney = afterTransRent;
            }
            rentMoneyText.setText("￥" + rentMoney);

            //租赁方式改变后需要判断代金券，若代金券金额大于租金，则取消使用
            if (mDjqMoney != null && mDjqMoney.doubleValue() > rentMoney) {
                mDjqId = "";//清空已关联的优惠券
                mDjqMoney = new BigDecimal(0);
                couponNameText.setText("");
                voucherMoneyText.setText("- ￥" + 0);
            }

            //选择租赁方式后显示费用明细
            if (!StringHelper.isEmpty(rentType)) {
                rentFeeDetailRela.setVisibility(View.VISIBLE);
            } else {
                rentFeeDetailRela.setVisibility(View.GONE);
            }
            //重新计算应付总款
            calcuTotalMoney();
        }
    };

    /***
     * 计算总金额
     */
    private void calcuTotalMoney() {
        // Deductions run in a fixed order: rent, then the voucher, then az money if switched on,
        // then the wallet if switched on. Whatever remains is useThirdMoney.
        double tempMoney = 0;
        //本次应付总款
        tempMoney = DoubleOperationUtil.add(tempMoney, rentMoney);
        //如果使用代金券，按扣除代金券的金额与安知币抵扣率计算安知币数额
        if (!StringHelper.isEmpty(mDjqId)) {
            tempMoney = DoubleOperationUtil.sub(tempMoney, mDjqMoney.doubleValue());
            // Example: rent 100, voucher 20, rate 10 gives floor(80 × 10 / 100) = 8.
            mAzMoneyRent = Math.floor(DoubleOperationUtil.mul(DoubleOperationUtil.sub(rentMoney, mDjqMoney.doubleValue()), DoubleOperationUtil.div(azMoneyRate, 100)));
        } else {
            mAzMoneyRent = Math.floor(DoubleOperationUtil.mul(rentMoney, DoubleOperationUtil.div(azMoneyRate, 100)));
        }
        //本次账单总款
        money = tempMoney;
        // The total shown here excludes az money and wallet deductions.
        totalMoneyText.setText("￥" + money);
        //安知币取整显示
        azMoneyText.setText(String.valueOf((int) (mUserAzMoney > mAzMoneyRent ? mAzMoneyRent : mUserAzMoney)));

        //选择是否使用安知币
        if (isUseAzMoney) {
            // Capped by both the user's holdings and the order's limit.
            mCanUseAzMoney = mUserAzMoney > mAzMoneyRent ? mAzMoneyRent : mUserAzMoney;
            tempMoney = DoubleOperationUtil.sub(tempMoney, mCanUseAzMoney);
        } else {
            mCanUseAzMoney = 0;
        }


        //零钱抵扣
        if (mLeftMoney < 0) {
            // A negative balance is treated as zero.
            mLeftMoney = 0;
        }
        // The usable wallet amount is the smaller of the balance and what is left after az money.
        walletMoneyText.setText(String.valueOf(mLeftMoney > tempMoney ? tempMoney : mLeftMoney));
        if (isUseWalletMoney) {
            // Example: 50 left after az money and a balance of 30 give 30 from the wallet and 20
            // from the third party.
            useWalletMoney = mLeftMoney > tempMoney ? tempMoney : mLeftMoney;
            useThirdMoney = DoubleOperationUtil.sub(tempMoney, useWalletMoney);
        } else {
            useWalletMoney = 0;
            useThirdMoney = tempMoney;
        }

        //计算还需支付的现金
        if (StringHelper.isEqualZero(String.valueOf(useThirdMoney))) {
            leftPayMoneyText.setVisibility(View.GONE);
        } else {
            leftPayMoneyText.setVisibility(View.VISIBLE);
            leftPayMoneyText.setText(getString(R.string.left_pay_money) + String.valueOf(useThirdMoney));
        }
    }

    private void showDialog() {
        MyDialog.confirmAndCancleCommonDialog(mContext, mContext.getString(R.string.reform_text), mContext.getString(R.string.commit_renew_rent_product_confirm), true, new MyDialog.CommitConfiListener() {
            @Override
            public void onClick() {
                //连接网络，上传数据
                uploadServer();
            }
        });
    }

    private void uploadServer() {
        ApiWrapperManager manager = new ApiWrapperManager(mContext);
        MyDialog.onCreateLoadingDialog(mContext);
        // The amounts sent are the ones from the last calcuTotalMoney run, so they match the
        // switches and voucher as they stood when the user confirmed.
        manager.rentRenewOrderCreate("0", mOrderId, mProductId, mDjqId, payType, rentType, String.valueOf(mDjqMoney), String.valueOf(rentMoney),
                String.valueOf(money), String.valueOf(mCanUseAzMoney), String.valueOf(useWalletMoney),
                String.valueOf(useThirdMoney), isTabToy, mOrderRemark, mModule);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 23 is handled, and its intent must carry a "voucherBean" extra; the
        // request code is ignored.
        switch (resultCode) {
            case 23:
                VoucherBean voucherBean = (VoucherBean) data.getSerializableExtra("voucherBean");
                mDjqId = String.valueOf(voucherBean.getRecordId());//关联所选代金券
                mDjqMoney = voucherBean.getMoney();//优惠券金额
                // The label shows the voucher name and its amount.
                couponNameText.setText(voucherBean.getCouponName() + "抵" + mDjqMoney + "元");
                voucherMoneyText.setText("- ￥" + mDjqMoney);
                calcuTotalMoney();
                break;
        }
    }

    /***
     * 是否显示费用明细（选择租赁类型后才显示）
     */
    private void showHideDetailFee() {
        //选择租赁方式后显示费用明细并计算费用
        if (!StringHelper.isEmpty(rentType)) {
            rentFeeDetailRela.setVisibility(View.VISIBLE);
            calcuTotalMoney();
        } else {
            rentFeeDetailRela.setVisibility(View.GONE);
        }
    }
}
