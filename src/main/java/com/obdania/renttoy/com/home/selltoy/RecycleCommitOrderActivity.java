/*
 * Final step of the sell-a-toy flow: it collects photos, delivery address, phone, remark and
 * prices, then submits them together with the toy name, category id and attribute string received
 * in the intent. loadData reads the intent extras and the telephone, user name and address stored
 * in CommonStore to prefill the form, and sets up the photo grid adapter. The photo and address
 * pickers report back through onActivityResult, which updates the adapter or the address field.
 * The commit button validates the form in judgeDataRight, asks for confirmation, then calls
 * ApiWrapperManager.commitSellToy; on success, mListener shows a dialog that opens
 * RecycleGetCouponActivity and closes this screen.
 */
package com.obdania.renttoy.com.home.selltoy;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.UploadPicAdapter;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.ImageBean;
import com.obdania.renttoy.com.my.CommonAddressActivity;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.views.MyGridView;
import com.obdania.renttoy.com.widget.MyDialog;

import java.util.ArrayList;

/**
 * des: 填写完玩具信息后信息确认之后的提交订单界面
 */
public class RecycleCommitOrderActivity extends BaseActivity {

    @BindView(R.id.title_name_text)
    TextView titleText;
    @BindView(R.id.add_pic_gridview)
    MyGridView addPicGridview;  //上传图片

    @BindView(R.id.address_text)
    TextView deliveryAddressText; //派货地址
    @BindView(R.id.remark_edit)
    EditText toyRemarkEdit; //玩具备注
    @BindView(R.id.telephone_edit)
    EditText telephoneEdit; //联系电话
    @BindView(R.id.buy_price_text)
    EditText buyPriceEdit; //当初价格
    @BindView(R.id.hope_price_text)
    EditText hopePriceEdit; //期望价格

    @BindView(R.id.accept_person_text)
    TextView acceptPersonNameText; //收货人

    private Context mContext;
    /**
     * These values are what commitSellToy receives; they start empty and are filled from the
     * intent, CommonStore or the form before submission.
     */
    private String toyName = "";
    private String descAttribute = "";
    private String categoryId = "";
    private String descriptions = "";
    private String productPic = "";
    private String mLinkAddress = "";
    private String mLinkTelephone = "";
    private String mConsignee = "";
    private String mOriMoney = "";
    private String mHopeMoney = "";

    private UploadPicAdapter mAddPicAdapter;
    private View parentView;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_recycle_commit_order);
        // A separate copy of the layout is inflated here and later handed to UploadPicAdapter; it
        // is not the view tree shown on screen.
        parentView = getLayoutInflater().inflate(R.layout.activity_recycle_commit_order, null);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleText.setText(getString(R.string.recycle_toy));
    }

    @Override
    protected void initListener() {
        deliveryAddressText.setText(getString(R.string.link_address));

        isPermissionGranted(Manifest.permission.CAMERA, 3);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void loadData() {
        toyName = getIntent().getStringExtra("name");
        categoryId = getIntent().getStringExtra("categoryId");
        descAttribute = getIntent().getStringExtra("descAtt");
        mLinkTelephone = CommonStore.readString(mContext, "telephone");
        mConsignee = CommonStore.readString(mContext, "user_name");
        mLinkAddress = CommonStore.readString(mContext, "address");

        if (!StringHelper.isEmpty(mLinkTelephone)) {
            telephoneEdit.setText(mLinkTelephone);
            telephoneEdit.setSelection(mLinkTelephone.length()); //将光标移至文字末尾
        }
        if (!StringHelper.isEmpty(mLinkAddress)) deliveryAddressText.setText(mLinkAddress); //地址
        // Without a stored user name, the receiver field falls back to the stored telephone
        // number.
        if (StringHelper.isEmpty(mConsignee)) {
            acceptPersonNameText.setText(mLinkTelephone);
        } else {
            acceptPersonNameText.setText(mConsignee);
        }
        // The telephone box is set again from CommonStore whatever the check above found, so the
        // stored value always ends up in it.
        mLinkTelephone = CommonStore.readString(mContext, "telephone");
        telephoneEdit.setText(mLinkTelephone); //电话
        telephoneEdit.setSelection(mLinkTelephone.length()); //将光标移至文字末尾


        // The adapter holds the picked images; judgeDataRight later reads their paths back through
        // getImgList.
        mAddPicAdapter = new UploadPicAdapter(RecycleCommitOrderActivity.this, parentView);
        addPicGridview.setAdapter(mAddPicAdapter);
    }


    @OnClick({R.id.address_line, R.id.commit_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_line:
                //地址选择
                UtilOperation.toNewActivityWithStringExtraForResult(mContext, CommonAddressActivity.class, "isRecycle", "0");
                break;
            case R.id.commit_btn:
                judgeDataRight();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int RequestCode, int ResultCode, final Intent data) {
        // Result code 0 is Activity.RESULT_CANCELED, so a cancelled picker changes nothing.
        if (ResultCode != 0) {
            // Request codes 11 and 12 are the camera and gallery results fed to the photo adapter;
            // only 12 needs the returned intent.
            switch (RequestCode) {
                case 11: //拍照
                    mAddPicAdapter.setTakePhotoImg();
                    break;
                case 12: //相册
                    if (data != null) mAddPicAdapter.setPhotoNoCrop(data);
                    break;
                default:
                    break;
            }

            // This switch runs independently of the request-code switch and is keyed on the result
            // code; 17 carries the picked address.
            switch (ResultCode) {			//选择的地址
                case 17:
                    mLinkAddress = data.getStringExtra("detailAdd");
                    deliveryAddressText.setText(mLinkAddress);
                    break;
                default:
                    break;
            }
        }
    }


    private void judgeDataRight() {
        CommonUtil.hideSoftInput(mContext);

        // Validation is nested: the address must be set, then the phone field must be filled. The
        // next step runs only when isShowNullToast returns false.
        if (!StringHelper.isShowNullToast(mContext, mLinkAddress, getString(R.string.select_address))) {
            mLinkTelephone = telephoneEdit.getText().toString();
            if (!StringHelper.isShowNullToast(mContext, mLinkTelephone, getString(R.string.input_right_telephone))) {
                descriptions = toyRemarkEdit.getText().toString();
                mOriMoney = buyPriceEdit.getText().toString();
                mHopeMoney = hopePriceEdit.getText().toString();

                // productPic is rebuilt from scratch on each attempt, so paths from an earlier try
                // are not repeated.
                productPic = "";
                ArrayList<ImageBean> imgList = mAddPicAdapter.getImgList();
                // Non-empty image paths are joined with underscores; for example, paths a.jpg,
                // empty and b.jpg give a.jpg_b.jpg_, and the trailing underscore is then cut to
                // leave a.jpg_b.jpg.
                for (int i = 0; i < imgList.size(); i++) {
                    if (!StringHelper.isEmpty(imgList.get(i).getPicPath())) {
                        String imgPic = imgList.get(i).getPicPath() + "_";
                        productPic += imgPic;
                    }
                }
                if (!StringHelper.isEmpty(productPic)) {
                    productPic = productPic.substring(0, productPic.length() - 1);
                }

                // At least one photo is required; with none, only a toast is shown and nothing is
                // sent.
                if (StringHelper.isEmpty(productPic)) {
                    ToastUtil.makeShortText(mContext, getString(R.string.pic_not_null));
                } else {
                    MyDialog.confirmAndCancleCommonDialog(mContext, mContext.getString(R.string.reform_text), mContext.getString(R.string.commit_toy_info_confirm), true,
                            new MyDialog.CommitConfiListener() {
                                @Override
                                public void onClick() {
                                    // The loading dialog opens before the request; the upload
                                    // result arrives through mListener.
                                    ApiWrapperManager manager = new ApiWrapperManager(mContext);
                                    MyDialog.onCreateLoadingDialog(mContext);
                                    manager.commitSellToy(toyName, descAttribute, categoryId, descriptions,
                                            productPic, mLinkAddress, mLinkTelephone, mOriMoney, mHopeMoney, mListener); //上传
                                }
                            });
                }

            }
        }
    }

    /**
     * Only success is handled here. The dialog's button opens RecycleGetCouponActivity and
     * finishes this activity, so Back does not return to the submitted form.
     */
    private ApiWrapperManager.OnCallBackListener mListener = new ApiWrapperManager.OnCallBackListener() {
        @Override
        public void onSuccess() {
           //提交成功后的Dialog,点击Button跳转到选择优惠券的界面
            MyDialog.confirmWhiteCommonDialog(mContext, mContext.getString(R.string.reform_text), mContext.getString(R.string
                    .commit_success), false, new MyDialog.CommitConfiListener() {
                @Override
                public void onClick() {
                    UtilOperation.toNewActivity(mContext, RecycleGetCouponActivity.class);
                    finish();
                }
            });
        }
    };

}
