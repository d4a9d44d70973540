/*
 * Collects a toy's details, photos, contact telephone and address for a recycle submission and
 * sends them through ApiWrapperManager.commitSellToy. Inputs arrive three ways: the toy type and
 * address come back through onActivityResult from other screens, the condition, parts and
 * purchase-time rows use SelectTypeManager pickers whose listeners store a code and show the
 * chosen label, and photos are held by UploadPicAdapter. The commit button runs judgeDataRight,
 * which checks the fields in a fixed order, joins the photo paths and asks for confirmation before
 * sending. On success a dialog leads to ShareActivity and this screen closes.
 */
package com.obdania.renttoy.com.home.selltoy;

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
import com.obdania.renttoy.com.bean.ToyCategoryBean;
import com.obdania.renttoy.com.manager.SelectTypeManager;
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

public class SellToyActivity extends BaseActivity {

    @BindView(R.id.title_name_text)
    TextView titleText;
    @BindView(R.id.add_pic_gridview)
    MyGridView addPicGridview;

    @BindView(R.id.toy_name_text)
    EditText toyNameEdit;
    @BindView(R.id.new_old_text)
    TextView newOldText;
    @BindView(R.id.parts_complete_text)
    TextView partsCompleteText;
    @BindView(R.id.buy_time_text)
    TextView buyTimeText;
    @BindView(R.id.toy_type_text)
    TextView toyTypeText;

    @BindView(R.id.telephone_edit)
    EditText telephoneEdit;
    @BindView(R.id.remark_edit)
    EditText toyRemarkEdit;
    @BindView(R.id.accept_person_text)
    TextView acceptPersonNameText;
    @BindView(R.id.accept_person_desc_text)
    TextView acceptPersonDescText;
    @BindView(R.id.address_text)
    TextView deliveryAddressText;


    private UploadPicAdapter mAddPicAdapter;
    private SelectTypeManager mSelectTypeManager;
    private String[] newOldArray;
    private String[] partCompleteArray;
    private String[] buyTimeArray;

    // 输入的玩具信息
    private String toyName = "";
    /**
     * These fields start as "" so the empty checks in judgeDataRight treat a choice that was never
     * made as missing.
     */
    private String descDamage = "";
    private String descBuyTime = "";
    private String descParts = "";
    private String categoryId = "";
    private String descriptions = "";
    private String productPic = "";
    private String mLinkAddress = "";
    private String mLinkTelephone = "";
    private String mConsignee = "";

    private Context mContext;
    private View parentView;

    /**
     * Each row opens its own input: the type row and the address text start screens for a result,
     * which onActivityResult handles, while the three condition rows open a picker built from the
     * arrays loaded in initData.
     */
    @OnClick({R.id.toy_type_line, R.id.toy_new_old_line, R.id.parts_complete_line,
            R.id.buy_time_line, R.id.address_text, R.id.sell_commit_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toy_type_line:
                // The "type" extra of "3" is read by ToyTypeActivity and passed to its list
                // adapter.
                UtilOperation.toNewActivityWithStringExtraForResult(mContext, ToyTypeActivity.class, "type", "3");
                break;
            case R.id.toy_new_old_line:
                mSelectTypeManager.selectType(mContext, mOnselectNewOldTypeListener, newOldArray, getString(R.string.select_new_old_status));
                break;
            case R.id.parts_complete_line:
                mSelectTypeManager.selectType(mContext, mOnselectPartsTypeListener, partCompleteArray, getString(R.string.select_parts_status));
                break;
            case R.id.buy_time_line:
                mSelectTypeManager.selectType(mContext, mOnselectBuyTimeTypeListener, buyTimeArray, getString(R.string.select_buy_time));
                break;

            case R.id.address_text:
                UtilOperation.toNewActivityWithStringExtraForResult(mContext, CommonAddressActivity.class, "isRecycle", "0");
                break;
            case R.id.sell_commit_btn:
                judgeDataRight();
                break;

            default:
                break;
        }
    }

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_sell_toy);
        // parentView is a separate inflation of the same layout, not the view shown on screen; it
        // is only handed to UploadPicAdapter in initData.
        parentView = getLayoutInflater().inflate(R.layout.activity_sell_toy, null);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        titleText.setText(getString(R.string.recycle_toy));
    }

    @Override
    protected void loadData() {
        acceptPersonDescText.setText(getString(R.string.link_person));
        deliveryAddressText.setText(getString(R.string.link_address));
        // Checks the camera permission under request code 2 when the screen loads.
        isPermissionGranted("android.permission.CAMERA", 2);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Prefills the telephone and the contact name from stored values; when no user name is
        // stored, the telephone is shown as the contact name.
        mLinkTelephone = CommonStore.readString(mContext, "telephone");
        mConsignee = CommonStore.readString(mContext, "user_name");
        if(!StringHelper.isEmpty(mLinkTelephone)) {
            telephoneEdit.setText(mLinkTelephone);
            telephoneEdit.setSelection(mLinkTelephone.length());
        }
        if(StringHelper.isEmpty(mConsignee)) {
            acceptPersonNameText.setText(mLinkTelephone);
        } else {
            acceptPersonNameText.setText(mConsignee);
        }
        mLinkTelephone = CommonStore.readString(mContext, "telephone");
        telephoneEdit.setText(mLinkTelephone);
        telephoneEdit.setSelection(mLinkTelephone.length());

        // The listeners below turn a picked position into a code and read the label back from the
        // same array, so each position must index these arrays.
        newOldArray = getResources().getStringArray(R.array.new_old_item);
        partCompleteArray = getResources().getStringArray(R.array.part_complete_item);
        buyTimeArray = getResources().getStringArray(R.array.buy_time_item);

        mSelectTypeManager = new SelectTypeManager();

        mAddPicAdapter = new UploadPicAdapter(this, parentView);
        addPicGridview.setAdapter(mAddPicAdapter);
    }

    /**
     * Result code 0 (Activity.RESULT_CANCELED) returns early, so a cancelled screen leaves every
     * field unchanged. The request-code switch and the result-code switch both run, so one result
     * can be handled by each.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 0) {
            return;
        }
        switch (requestCode) {
            // Photo results are passed to the adapter, whose image list judgeDataRight reads
            // later.
            case 11: // 拍照按钮，选择图片
                mAddPicAdapter.setTakePhotoImg();
                break;
            case 12: // 图片不裁剪
                if (data != null) {
                    mAddPicAdapter.setPhotoNoCrop(data);
                }
                break;
        }
        switch (resultCode) {
            // Result code 17 returns the chosen address in "detailAdd"; it becomes mLinkAddress,
            // which judgeDataRight requires.
            case 17:
                mLinkAddress = data.getStringExtra("detailAdd");
                deliveryAddressText.setText(mLinkAddress);
                break;
            // Result code 24 returns a ToyCategoryBean; its id is kept as a string in categoryId,
            // so id 5 becomes "5".
            case 24:
                ToyCategoryBean bean = (ToyCategoryBean) data.getSerializableExtra("categoryBean");
                toyTypeText.setText(bean.getCategoryName());
                categoryId = String.valueOf(bean.getCategoryId());
                break;
            default:
                break;
        }
    }

    /**
     * Stores the condition as 9 minus the picked position, so position 0 gives "9" and position 2
     * gives "7"; any pick makes descDamage non-empty, which is what validation checks.
     */
    private SelectTypeManager.OnSelectShopTypeListener mOnselectNewOldTypeListener  = new SelectTypeManager.OnSelectShopTypeListener() {
        @Override
        public void onSelectPosition(int position) {
            descDamage = String.valueOf(9 - position);
            newOldText.setText(newOldArray[position]);
        }
    };

    /**
     * Stores the parts choice as the raw position, so the first item gives "0".
     */
    private SelectTypeManager.OnSelectShopTypeListener mOnselectPartsTypeListener  = new SelectTypeManager.OnSelectShopTypeListener() {
        @Override
        public void onSelectPosition(int position) {
            descParts = String.valueOf(position);
            partsCompleteText.setText(partCompleteArray[position]);
        }
    };

    /**
     * Stores the purchase time as position plus one, so the first item gives "1" and the third
     * gives "3".
     */
    private SelectTypeManager.OnSelectShopTypeListener mOnselectBuyTimeTypeListener  = new SelectTypeManager.OnSelectShopTypeListener() {
        @Override
        public void onSelectPosition(int position) {
            descBuyTime = String.valueOf(position + 1);
            buyTimeText.setText(buyTimeArray[position]);
        }
    };

    /**
     * Checks in this order: name, type, condition, parts, purchase time, address, telephone,
     * remarks, then photos. Each isShowNullToast result is treated as true for an empty value, and
     * && stops at the first such field, so one tap shows at most one message.
     */
    private void judgeDataRight() {
        CommonUtil.hideSoftInput(mContext);
        toyName = toyNameEdit.getText().toString().trim();
        if(!StringHelper.isShowNullToast(mContext, toyName, getString(R.string.toy_name_null)) &&
                !StringHelper.isShowNullToast(mContext, categoryId, getString(R.string.toy_type_null)) &&
                !StringHelper.isShowNullToast(mContext, descDamage, getString(R.string.toy_new_old_null)) &&
                !StringHelper.isShowNullToast(mContext, descParts, getString(R.string.toy_parts_null)) &&
                !StringHelper.isShowNullToast(mContext, descBuyTime, getString(R.string.toy_buy_time_null)) &&
                !StringHelper.isShowNullToast(mContext, mLinkAddress, getString(R.string.select_address))) {
            // The telephone is read again from the edit box here, so the user's edits replace the
            // value prefilled in initData.
            mLinkTelephone = telephoneEdit.getText().toString();
            if(!StringHelper.isShowNullToast(mContext, mLinkTelephone, getString(R.string.input_right_telephone))) {
                descriptions = toyRemarkEdit.getText().toString();
                if(!StringHelper.isShowNullToast(mContext, descriptions, getString(R.string.input_product_descri))) {
                    productPic = "";
                    // Joins the non-empty picture paths with "_": paths "a.jpg", "", "b.jpg" give
                    // "a.jpg_b.jpg_", and the substring step below removes the final underscore to
                    // leave "a.jpg_b.jpg".
                    ArrayList<ImageBean> list = mAddPicAdapter.getImgList();
                    for(int i = 0 ; i < list.size(); i++) {
                        if(!StringHelper.isEmpty(list.get(i).getPicPath())) {
                            productPic = productPic + list.get(i).getPicPath() + "_";
                        }
                    }
                    if(!StringHelper.isEmpty(productPic)) { // 切割
                        productPic = productPic.substring(0, productPic.length() - 1);
                    }
                    // If every image slot had an empty path, the joined string stays empty and the
                    // submit stops with a toast.
                    if(StringHelper.isEmpty(productPic)) {
                        ToastUtil.makeShortText(mContext, getString(R.string.pic_not_null));
                    } else {
                        MyDialog.confirmAndCancleCommonDialog(mContext,
                                mContext.getString(R.string.reform_text), mContext.getString(R.string.commit_toy_info_confirm), true, new MyDialog.CommitConfiListener() {
                                    @Override
                                    public void onClick() {
                                        ApiWrapperManager mapi = new ApiWrapperManager(mContext);
                                        // The loading dialog is shown before the request starts;
                                        // mListener handles the success path.
                                        MyDialog.onCreateLoadingDialog(mContext);
                                        // Fields are read when the confirm is tapped, so edits
                                        // made while the dialog is open are not in the request.
                                        // 成色、配件、购买时间按"标题#选项*标题#选项"拼成属性描述
                                        String descAttribute = getString(R.string.select_new_old_status) + "#" + newOldText.getText()
                                                + "*" + getString(R.string.select_parts_status) + "#" + partsCompleteText.getText()
                                                + "*" + getString(R.string.select_buy_time) + "#" + buyTimeText.getText();
                                        // descDamage, descParts and descBuyTime are not sent; the
                                        // request carries the visible labels through
                                        // descAttribute, so those codes only mark that a choice
                                        // was made.
                                        mapi.commitSellToy(toyName, descAttribute, categoryId, descriptions, productPic, mLinkAddress, mLinkTelephone, "", "", mListener);
                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * On success, shows a result dialog whose confirm button opens ShareActivity and calls finish,
     * so going back does not return to the submitted form.
     */
    private ApiWrapperManager.OnCallBackListener mListener = new ApiWrapperManager.OnCallBackListener() {
        @Override
        public void onSuccess() {
            MyDialog.confirmWhiteCommonDialog(mContext,
                    mContext.getString(R.string.reform_text), mContext.getString(R.string.commit_success), false, new MyDialog.CommitConfiListener() {
                        @Override
                        public void onClick() {
                            UtilOperation.toNewActivity(mContext, ShareActivity.class);
                            finish();
                        }
                    });
        }
    };
}
