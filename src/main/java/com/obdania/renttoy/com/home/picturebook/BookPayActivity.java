/*
 * Shows the order screen for borrowing picture books and submits the order. loadData reads the
 * product string from the launching intent and stored values, then fetches the account and the
 * product list; each answer fills its own part of the screen. calcuTotalMoney splits the stored
 * book service fee between wallet balance and a remaining amount. It runs when the account arrives
 * and whenever the wallet switch changes. Address, pickup spot and borrow card are picked in other
 * screens and come back through onActivityResult; confirming checks phone, delivery and card, asks
 * for confirmation, then sends every field to pictureBookOrderCreate.
 */
package com.obdania.renttoy.com.home.picturebook;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.OrderDetailBookListAdapter;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.AccountBean;
import com.obdania.renttoy.com.bean.CommonBean;
import com.obdania.renttoy.com.bean.SelectAddressBean;
import com.obdania.renttoy.com.bean.ShoppingCarBean;
import com.obdania.renttoy.com.bean.ToyBean;
import com.obdania.renttoy.com.bean.YearCardBean;
import com.obdania.renttoy.com.home.SelectReceiveAddressActivity;
import com.obdania.renttoy.com.my.MyBorrowCardActivity;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.DoubleOperationUtil;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.widget.MyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the delivery choice, ids and money amounts in fields, so the result callbacks, the fee
 * calculation and the final upload all read the same state.
 */
public class BookPayActivity extends BaseActivity {

    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.accept_person_text)
    TextView acceptPersonNameText;
    @BindView(R.id.telephone_edit)
    EditText telephoneEdit;
    @BindView(R.id.address_text)
    TextView addressText;
    @BindView(R.id.toy_info_line)
    LinearLayout toyInfoLine;
    @BindView(R.id.multi_book_listview)
    ListView multiBookListView;
    @BindView(R.id.deliver_price_text)
    TextView deliverPriceText;
    @BindView(R.id.borrow_card_name_text)
    TextView borrowCardNameText;
    @BindView(R.id.left_money_text)
    TextView walletMoneyText;
    @BindView(R.id.left_money_switch)
    Switch walletMoneySwitch;
    @BindView(R.id.remark_edit)
    EditText toyRemarkEdit;
    @BindView(R.id.left_paymoney_text)
    TextView leftPayMoneyText;

    private Context mContext;
    private ApiWrapperManager wrapper;
    private AccountBean mBean;
    /**
     * Set by onActivityResult: result code 22 makes it "0" and 21 makes it "1"; commitCreateOrder
     * then clears the field that the other mode does not use.
     */
    private String deliverType = "0";//0:普通配送    1：网点取货
    /**
     * mSpotId and mLinkAddress start empty so commitCreateOrder can tell when neither delivery
     * mode was chosen; mBookServieFee is read from CommonStore in loadData and must parse as a
     * double in calcuTotalMoney.
     */
    private String mSpotId = "", mLinkAddress = "", mLinkTelephone = "", mConsignee = "", mBookServieFee;//绘本借阅服务费
    /**
     * Stays empty until a card comes back with result code 19; commitCreateOrder stops while it is
     * empty.
     */
    private String mCardId = "";//年卡
    private YearCardBean mYearCardBean;
    /**
     * For example "12#1*15#2" gives the id list "12,15" and counts 12→1 and 15→2 in
     * showProductList, while the raw string is sent unchanged with the order.
     */
    private String mProductIds = "";//商品ID字符串 多个商品以*分开，ID与数量以#分开
    /**
     * money is the whole fee to pay; mLeftMoney is the wallet balance from the account, raised to
     * 0 if negative.
     */
    private double money = 0, mLeftMoney;
    /**
     * Product id as a string mapped to the count parsed from mProductIds, used to attach counts to
     * the fetched products.
     */
    private Map<String, Integer> map = new HashMap<>();
    /**
     * descriptions takes the remark text at submit time; mIsCartEnter is the intent's "isCarEnter"
     * extra, passed through to the order request.
     */
    private String descriptions = "", mIsCartEnter;
    private boolean isUseWalletMoney;//是否使用钱包余额   false 没使用

    private double useWalletMoney;//钱包余额实际抵现的支付的钱
    /**
     * Always money minus useWalletMoney; both are recomputed by calcuTotalMoney and sent as
     * strings by uploadServer.
     */
    private double useThirdMoney;//实际的剩余支出

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_free_borrow_detail);
        // Binding must come after setContentView so the annotated views exist in the layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleNameText.setText(getString(R.string.order_detail_title));
    }

    @Override
    protected void initListener() {
        // Hides toyInfoLine; the products appear in multiBookListView, which showProductList
        // fills.
        toyInfoLine.setVisibility(View.GONE);
    }


    @Override
    protected void loadData() {
        // Created here because getUserInfo and showProductList, called below, both use it.
        wrapper = new ApiWrapperManager(mContext);

        mIsCartEnter = getIntent().getStringExtra("isCarEnter");
        mProductIds = getIntent().getStringExtra("productIds");

        // Fee, phone and name come from values saved earlier in CommonStore; the fee feeds
        // calcuTotalMoney, so it must be a numeric string.
        mBookServieFee = CommonStore.readString(mContext, "bookborrowservicefee");
        mLinkTelephone = CommonStore.readString(mContext, "telephone");
        mConsignee = CommonStore.readString(mContext, "user_name");
        deliverPriceText.setText("\uffe5" + mBookServieFee);
        if (!StringHelper.isEmpty(mLinkTelephone)) {
            telephoneEdit.setText(mLinkTelephone);
            // Puts the cursor after the prefilled number.
            telephoneEdit.setSelection(mLinkTelephone.length());
        }

        // With no stored user name, the phone number is shown as the receiver name.
        if (StringHelper.isEmpty(mConsignee)) {
            acceptPersonNameText.setText(mLinkTelephone);
        } else {
            acceptPersonNameText.setText(mConsignee);
        }
        // Both requests take callbacks; one fills the wallet amount and the other fills the
        // product list, independently.
        getUserInfo();
        showProductList();
    }


    /**
     * Splits mProductIds into ids and counts, requests those products, and shows them with their
     * counts; does nothing when the string is empty.
     */
    private void showProductList() {
        if (!StringHelper.isEmpty(mProductIds)) {
            String ProductIds = "";
            // Several products: "12#1*15#2" splits into "12#1" and "15#2", builds "12,15," and
            // then drops the trailing comma. Each segment must have an id, a # and a count that
            // Integer.parseInt accepts.
            if (mProductIds.contains("*")) {
                // * is a regex metacharacter, so it is escaped for split.
                String[] array = mProductIds.split("\\*");
                for (int i = 0; i < array.length; i++) {
                    ProductIds += array[i].split("#")[0] + ",";
                    String[] data = array[i].split("#");
                    map.put(data[0], Integer.parseInt(data[1]));
                }
                ProductIds = ProductIds.substring(0, ProductIds.length() - 1);
            } else {
                // Single product: "12#3" gives id "12" and count 3.
                ProductIds = mProductIds.split("#")[0];
                map.put(ProductIds, Integer.parseInt(mProductIds.split("#")[1]));
            }
            final List<ToyBean> list = new ArrayList<>();
            wrapper.getProductList(ProductIds, "3", new ApiWrapperManager.OnSuccessGetListener() {
                @Override
                public void onSuccess(ArrayList<? extends CommonBean> mShoppingCarList) {
                    // The callback's list is cast to ShoppingCarBean, and each entry becomes a
                    // ToyBean with name, picture and, when its id is in map, its count.
                    for (ShoppingCarBean bean : (ArrayList<ShoppingCarBean>) mShoppingCarList) {
                        ToyBean mData = new ToyBean();
                        mData.setProductName(bean.getProductName());
                        // Product ids are turned into strings to match the map keys; a product
                        // without an entry keeps ToyBean's default count.
                        if (map.containsKey(String.valueOf(bean.getProductId()))) {
                            mData.setCount(map.get(String.valueOf(bean.getProductId())));
                        }
                        mData.setPic(bean.getPic());
                        list.add(mData);
                    }
                    OrderDetailBookListAdapter mOrderListAdapter = new OrderDetailBookListAdapter(mContext, list);
                    multiBookListView.setAdapter(mOrderListAdapter);
                }
            });
        }
    }

    @Override
    protected void initTitle() {
        // Toggling the switch recomputes the split between wallet balance and remaining payment.
        walletMoneySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isUseWalletMoney = b;
                calcuTotalMoney();
            }
        });
    }


    /**
     * Shows a loading dialog and fetches the account; the callback fills address and balance and
     * then runs calcuTotalMoney.
     */
    private void getUserInfo() {
        MyDialog.onCreateLoadingDialog(mContext);
        wrapper.getUserInfo(new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object account) {
                mBean = (AccountBean) account;
                // The address is only filled when a city name exists; otherwise mLinkAddress stays
                // empty and commitCreateOrder asks for a delivery choice.
                if (!StringHelper.isEmpty(mBean.getCityName())) {
                    addressText.setText(mBean.getCityName() + mBean.getAddress());
                    mLinkAddress = mBean.getCityName() + mBean.getAddress();
                }

                // getMoney's text must parse as a double; an empty value gives a balance of 0.
                if (!StringHelper.isEmpty(mBean.getMoney().toString())) {
                    mLeftMoney = Double.parseDouble(mBean.getMoney().toString());
                } else {
                    mLeftMoney = 0;
                }
                calcuTotalMoney();
            }
        });

    }


    @Override
    @OnClick({R.id.address_rela, R.id.confirm_pay_text, R.id.borrow_card_line})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.borrow_card_line:
                // The chosen card comes back to onActivityResult with result code 19.
                UtilOperation.toNewActivityForResult(mContext, MyBorrowCardActivity.class);
                break;

            case R.id.address_rela://选择收货地址
                // Passes the current address along; a chosen address comes back with result code
                // 22, a pickup spot with 21.
                UtilOperation.toNewActivityWithStringExtraForResult(mContext, SelectReceiveAddressActivity.class, "mLinkAddress", mLinkAddress);
                break;

            case R.id.confirm_pay_text://生成订单
                commitCreateOrder();
                break;
        }
    }


    /**
     * Checks in order: phone format, then that an address or pickup spot exists, then the card
     * through StringHelper.isShowNullToast with the card error text; when that returns true
     * nothing more happens. Only when all pass are the fields prepared and confirmation asked.
     */
    private void commitCreateOrder() {
        mLinkTelephone = telephoneEdit.getText().toString().trim();
        if (!StringHelper.isMobileNumber(mLinkTelephone)) {
            ToastUtil.makeShortText(mContext, getString(R.string.input_right_telephone));
        } else if (StringHelper.isEmpty(mSpotId) && StringHelper.isEmpty(mLinkAddress)) {
            ToastUtil.makeShortText(mContext, getString(R.string.select_delivery_type));
        } else if (StringHelper.isShowNullToast(mContext, mCardId, getString(R.string.unselect_borrow_card_error))) {

        } else {
            // Clears the field of the mode not chosen, so the request carries either a spot id or
            // an address; choosing a spot after an address leaves both set until this point.
            if ("0".equals(deliverType)) {
                mSpotId = "";
            } else if ("1".equals(deliverType)) {
                mLinkAddress = "";
            }
            descriptions = toyRemarkEdit.getText().toString();
            showDialog();
        }
    }

    /**
     * Reads money from the stored fee on each call, then splits it. Example: fee 10, balance 3,
     * switch on gives wallet 3 and remainder 7; switch off gives wallet 0 and remainder 10;
     * balance 15 with switch on gives wallet 10, remainder 0, and hides the remaining-pay line.
     */
    private void calcuTotalMoney() {
        money = Double.parseDouble(mBookServieFee);
        if (mLeftMoney < 0) {
            // A negative balance counts as 0, so no negative amount is shown or used.
            mLeftMoney = 0;
        }
        // Shows the smaller of balance and fee, the most the wallet can cover.
        walletMoneyText.setText("\uffe5" + String.valueOf(mLeftMoney > money ? money : mLeftMoney));

        if (isUseWalletMoney) {
            useWalletMoney = mLeftMoney > money ? money : mLeftMoney;
            useThirdMoney = DoubleOperationUtil.sub(money, useWalletMoney);
        } else {
            useWalletMoney = 0;
            useThirdMoney = money;
        }

        // The remainder is tested for zero as a string, through StringHelper.isEqualZero.
        if (StringHelper.isEqualZero(String.valueOf(useThirdMoney))) {
            leftPayMoneyText.setVisibility(View.GONE);
        } else {
            leftPayMoneyText.setVisibility(View.VISIBLE);
            leftPayMoneyText.setText(getString(R.string.left_pay_money) + String.valueOf(useThirdMoney));
        }
    }

    /**
     * The listener passed here calls uploadServer, so sending happens only after the dialog's
     * confirm action.
     */
    private void showDialog() {
        MyDialog.confirmAndCancleCommonDialog(mContext, mContext.getString(R.string.reform_text), mContext.getString(R.string.commit_order_confirm), true, new MyDialog.CommitConfiListener() {
            @Override
            public void onClick() {
                uploadServer();
            }
        });
    }

    /**
     * Uses a new ApiWrapperManager rather than the field; the amounts sent are the ones last
     * computed by calcuTotalMoney.
     */
    private void uploadServer() {
        ApiWrapperManager wrapper = new ApiWrapperManager(mContext);
        MyDialog.onCreateLoadingDialog(mContext);
        wrapper.pictureBookOrderCreate("4", deliverType, mProductIds, mSpotId, mLinkAddress, mLinkTelephone, String.valueOf(useWalletMoney), String.valueOf(useThirdMoney), String.valueOf(money), mCardId, mIsCartEnter, descriptions);
    }

    /**
     * Branches on resultCode, not requestCode, so each screen is known by the code it returns: 22
     * address, 21 pickup spot, 19 borrow card; any other code changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 22://选择配送地址
                deliverType = "0";
                // Any earlier mSpotId stays set here; commitCreateOrder clears it because
                // deliverType is "0".
                mLinkAddress = data.getStringExtra("commonAddress");
                addressText.setText(mLinkAddress);
                break;

            case 21://选择网店
                deliverType = "1";
                // The spot's id becomes mSpotId and its address is shown in the same address text.
                SelectAddressBean bean = (SelectAddressBean) data.getSerializableExtra("addressbean");
                mSpotId = String.valueOf(bean.getSpotId());
                addressText.setText(bean.getAddress());
                break;

            case 19://选择借阅卡
                mYearCardBean = (YearCardBean) data.getSerializableExtra("yearBean");
                mCardId = String.valueOf(mYearCardBean.getRecordId());
                borrowCardNameText.setText(mYearCardBean.getCardName());
                break;
        }
    }
}
