/*
 * Builds and submits a rental order for one toy, passed in the intent, using a year card the user
 * selects. loadData prefills the phone and recipient name from CommonStore, shows the toy's first
 * picture and name, and requests the account info to prefill an address. initListener hides the
 * deposit, rent type, balance and member price rows. The user then picks a year card and an
 * address in other activities, whose results arrive in onActivityResult and set mCardId, mSpotId
 * or mLinkAddress together with deliverType. Tapping pay runs commitCreateOrder, which validates
 * those fields, asks for confirmation and then calls yearCardRentOrderCreate.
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
import com.obdania.renttoy.com.home.SelectMyYearCardActivity;
import com.obdania.renttoy.com.home.SelectReceiveAddressActivity;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.PicassoLoadImage;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.widget.MyDialog;

import java.util.ArrayList;

public class RentDetailYearCardActivity extends BaseActivity {
  /**
   * Filled by ButterKnife.bind in initView; the binding class writes these package-private fields
   * directly and nulls them on unbind.
   */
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
  @BindView(R.id.rent_type_line)
  LinearLayout rentTypeLine;
  @BindView(R.id.year_card_line)
  LinearLayout yearCardLine;
  @BindView(R.id.year_card_name_text)
  TextView yearCardNameText;
  @BindView(R.id.deposit_money_line)
  LinearLayout depositLine;
  @BindView(R.id.aizu_money_line)
  LinearLayout aizuMoneyLine;
  @BindView(R.id.wallet_money_line)
  LinearLayout walletMoneyLine;
  @BindView(R.id.member_price_line)
  LinearLayout memberPriceLine;
  @BindView(R.id.left_paymoney_text)
  TextView leftPayMoneyText;
  @BindView(R.id.rent_agreement_line)
  LinearLayout rentAgreeLine;
  @BindView(R.id.rent_agree_checkbox)
  CheckBox rentCheckbox;
  @BindView(R.id.remark_edit)
  EditText remarkEdit;
  private Context mContext;
  private ToyBean toybean;
  /**
   * Starts true and changes only through mOnCheckChangeListener, so it follows the checkbox only
   * after the first change.
   */
  private boolean mIsChecked = true;
  private String payType = "1";
  /**
   * Null until an address is known: "0" pairs with mLinkAddress (typed or account address), "1"
   * pairs with mSpotId (a spot chosen in the picker).
   */
  private String deliverType;
  private String mSpotId = "";
  private String mLinkAddress = "";
  private String mLinkTelephone = "";
  private String mConsignee = "";
  /**
   * Empty until a year card comes back from the picker; commitCreateOrder refuses to continue
   * while it is empty.
   */
  private String mCardId = "";
  private YearCardBean mYearCardBean;
  private String isTabToy = "";
  private String mOrderRemark = "";

  /**
   * Sets the layout and binds the annotated fields; every other hook reads these fields, so they
   * depend on this binding having run.
   */
  @Override
  protected void initView() {
    mContext = this;
    setContentView(R.layout.activity_rent_detail);
    ButterKnife.bind(this);
  }

  @Override
  protected void initData() {
    titleNameText.setText(getString(R.string.year_card_rent));
  }

  @Override
  protected void initListener() {
    // Leaves only the year card and agreement rows visible among the optional ones; rent_type_line
    // stays hidden, so its click never reaches onClick.
    yearCardLine.setVisibility(View.VISIBLE);
    depositLine.setVisibility(View.GONE);
    rentTypeLine.setVisibility(View.GONE);
    aizuMoneyLine.setVisibility(View.GONE);
    walletMoneyLine.setVisibility(View.GONE);
    leftPayMoneyText.setVisibility(View.GONE);
    memberPriceLine.setVisibility(View.GONE);
    rentAgreeLine.setVisibility(View.VISIBLE);

  }

  @Override
  protected void loadData() {
    try {
      // getStringExtra returns null when the extra is absent, and that null is later passed
      // unchanged to the order request.
      isTabToy = getIntent().getStringExtra("tabtoy");
      mLinkTelephone = CommonStore.readString(mContext, "telephone");
      mConsignee = CommonStore.readString(mContext, "user_name");
      // Prefills the editable phone with the cursor at its end; when no name is stored, the phone
      // number also fills the recipient field.
      if (!StringHelper.isEmpty(mLinkTelephone)) {
        telephoneEdit.setText(mLinkTelephone);
        telephoneEdit.setSelection(mLinkTelephone.length());
      }
      if (StringHelper.isEmpty(mConsignee)) {
        acceptPersonNameText.setText(mLinkTelephone);
      } else {
        acceptPersonNameText.setText(mConsignee);
      }
      // If toybean is missing, showToyInfo throws, the catch below only prints it, and getUserInfo
      // is skipped, so no address is prefilled.
      toybean = (ToyBean) getIntent().getSerializableExtra("toybean");
      showToyInfo();
      getUserInfo();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Only when the account has a city name does this set deliverType to "0" and join city and
   * address with no separator; for example, city "A" and address "B" give "AB". No failure
   * callback is passed, so if the request fails, deliverType keeps its previous value.
   */
  private void getUserInfo() {
    ApiWrapperManager apiManger = new ApiWrapperManager(mContext);
    MyDialog.onCreateLoadingDialog(mContext);
    apiManger.getUserInfo(new ApiWrapperManager.OnGetSuccessListener() {
      @Override
      public void onSuccess(Object object) {
        AccountBean addressbean = (AccountBean) object;
        if (!StringHelper.isEmpty(addressbean.getCityName())) {
          deliverType = "0";
          addressText.setText(addressbean.getCityName() + addressbean.getAddress());
          mLinkAddress = addressbean.getCityName() + addressbean.getAddress();
        }
      }
    });
  }

  private void showToyInfo() {
    // Loads only the first picture; when StringHelper.isListEmpty reports the list empty, the
    // image view keeps what the layout gave it.
    ArrayList<String> imgs = toybean.getPicList();
    if (!StringHelper.isListEmpty(imgs)) {
      PicassoLoadImage loadImage = new PicassoLoadImage(mContext);
      loadImage.loadImg(imgs.get(0), toyPicImg);
    }
    toyNameText.setText(toybean.getProductName());
  }

  @Override
  protected void initTitle() {
    // Registers the listener that keeps mIsChecked in step with the agreement checkbox.
    rentCheckbox.setOnCheckedChangeListener(mOnCheckChangeListener);
  }

  @OnClick({R.id.year_card_line,
      R.id.address_rela,
      R.id.confirm_pay_text,
      R.id.rent_agreement_text})
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.confirm_pay_text:
        commitCreateOrder();
        break;
      case R.id.rent_agreement_text://租赁协议
        UtilOperation.toLinkActivity(mContext, getString(R.string.rent_agreement),
            "http://m.toyrental.example/web/common/about?module=0");
        break;
      case R.id.address_rela:
        // Both pickers are started for a result, and their answers are told apart in
        // onActivityResult by result code.
        UtilOperation.toNewActivityForResult(mContext, SelectReceiveAddressActivity.class);
        break;
      case R.id.year_card_line:
        UtilOperation.toNewActivityForResult(mContext, SelectMyYearCardActivity.class);
        break;
      default:
        break;
    }
  }

  private CompoundButton.OnCheckedChangeListener mOnCheckChangeListener =
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
            CompoundButton compoundButton, boolean isChecked) {
          mIsChecked = isChecked;
        }
      };

  /**
   * Checks run in a fixed order and stop at the first failure with a toast: a valid mobile number,
   * a chosen year card, a known deliverType, then the accepted agreement.
   */
  private void commitCreateOrder() {
    // The remark is sent as typed, while the phone is trimmed before validation.
    mOrderRemark = remarkEdit.getText().toString();
    mLinkTelephone = telephoneEdit.getText().toString().trim();
    if (!StringHelper.isMobileNumber(mLinkTelephone)) {
      ToastUtil.makeShortText(mContext, getString(R.string.input_right_telephone));
      return;
    }
    if (StringHelper.isEmpty(mCardId)) {
      ToastUtil.makeShortText(mContext, getString(R.string.select_year_card_first));
      return;
    }
    if (StringHelper.isShowNullToast(mContext, deliverType, getString(R.string.select_address))) {
      return;
    }
    if (!mIsChecked) {
      ToastUtil.makeShortText(mContext, getString(R.string.uncheck_rent_error));
      return;
    }
    // Only one kind of address is sent. Choosing a spot after the account address was filled sets
    // deliverType to "1", so mLinkAddress is emptied here and only mSpotId goes to the server.
    if ("0".equals(deliverType)) {
      mSpotId = "";
    } else if ("1".equals(deliverType)) {
      mLinkAddress = "";
    }
    showDialog();
  }

  /**
   * uploadServer runs only from the confirm callback, so no order is sent until the user confirms.
   */
  private void showDialog() {
    MyDialog.confirmAndCancleCommonDialog(mContext,
        mContext.getString(R.string.reform_text),
        mContext.getString(R.string.commit_rent_product_confirm), true, new MyDialog.CommitConfiListener() {
      @Override
      public void onClick() {
        uploadServer();
      }
    });
  }

  /**
   * Passes the collected values in the order yearCardRentOrderCreate takes them, with a leading
   * "0" and payType "1" as fixed values; no listener is given, so this activity gets no callback
   * about the result.
   */
  private void uploadServer() {
    ApiWrapperManager apiManger = new ApiWrapperManager(mContext);
    MyDialog.onCreateLoadingDialog(mContext);
    apiManger.yearCardRentOrderCreate("0",
        deliverType,
        mSpotId,
        String.valueOf(toybean.getProductId()),
        mLinkAddress,
        mLinkTelephone,
        mCardId,
        payType,
        isTabToy,
        mOrderRemark);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Branches on resultCode, not requestCode: 19 brings a YearCardBean under "yearBean", 21 a
    // SelectAddressBean under "addressbean", and 22 a typed address under "commonAddress". Any
    // other code, including a cancelled picker, changes nothing.
    switch (resultCode) {
      case 19:
        mYearCardBean = (YearCardBean) data.getSerializableExtra("yearBean");
        // The card's recordId becomes mCardId, which is what lets commitCreateOrder get past the
        // year card check.
        mCardId = String.valueOf(mYearCardBean.getRecordId());
        yearCardNameText.setText(mYearCardBean.getCardName());
        break;
      case 21:
        SelectAddressBean addressbean =
            (SelectAddressBean) data.getSerializableExtra("addressbean");
        mSpotId = String.valueOf(addressbean.getSpotId());
        addressText.setText(addressbean.getAddress());
        // A spot replaces any earlier address choice; commitCreateOrder then drops mLinkAddress
        // because deliverType is "1".
        deliverType = "1";
        break;
      case 22:
        mLinkAddress = data.getStringExtra("commonAddress");
        addressText.setText(mLinkAddress);
        // A typed address sets deliverType to "0", so any earlier mSpotId is cleared at submit
        // time.
        deliverType = "0";
        break;
    }
  }
}
