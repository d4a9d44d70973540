/*
 * Edits the user's profile: nickname, birthday, sex and avatar. loadData fills the form from an
 * AccountBean passed in the intent. Tapping the avatar opens a picture chooser; the camera or
 * album image is cropped to 300x300 into capfile and uploaded, and the returned URL is kept in
 * headPic. The title's save text asks for confirmation, then sends name, headPic, birthday and
 * mSex to updateUserInfo. On success it caches the avatar and name locally and closes. These four
 * fields are shared state written by the steps above and read by saveInfo.
 */
package com.obdania.renttoy.com.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.AccountBean;
import com.obdania.renttoy.com.manager.SelectPictureManager;
import com.obdania.renttoy.com.manager.SelectTimeManager;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.Constants;
import com.obdania.renttoy.com.utils.PicassoLoadImage;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.TimeUtil;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.views.NestRadioGroup;
import com.obdania.renttoy.com.widget.MyDialog;

import java.io.File;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.title_right_opera_text)
    TextView titleRightOperaText;
    @BindView(R.id.birthday_text)
    TextView birthdayText;
    @BindView(R.id.nickname_edit)
    EditText nicknameEdit;
    @BindView(R.id.sex_radiogroup)
    NestRadioGroup sexRadiogroup;
    @BindView(R.id.user_head_img)
    ImageView userHeadImg;


    private Context mContext;
    private AccountBean mBean;
    /**
     * Holds "0" for male or "1" for female, written by loadData and mCheckChangeListener; it stays
     * empty until one of them runs.
     */
    private String mSex = "";
    /**
     * Starts as the bean's avatar URL and is replaced by the uploaded URL.
     */
    private String headPic = "";
    /**
     * name and birthday are read from the form in commitInfo just before confirmation, so saveInfo
     * sends the values seen at tap time.
     */
    private String name = "";
    private String birthday = "";



    private SelectTimeManager mSelectTimeManager;
    private SelectPictureManager mSelectPicManager;
    /**
     * A separately inflated copy of the layout, not the one shown on screen; it only serves as the
     * parent view for the picture popup.
     */
    private View parentView;
    /**
     * Target file for both camera capture and crop output; it is null until the avatar is first
     * tapped, and each tap assigns a new file.
     */
    private File capfile;




    @Override
    protected void initView() {
        mContext = this;
        parentView = LayoutInflater.from(mContext).inflate(R.layout.activity_user_info, null);
        setContentView(R.layout.activity_user_info);

        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleNameText.setText(getString(R.string.user_data));
    }

    @Override
    protected void initListener() {
        titleRightOperaText.setText(getString(R.string.save));
        titleRightOperaText.setVisibility(View.VISIBLE);

        // Camera permission is requested up front with code 3; the camera option checks again with
        // code 1 before capturing.
        isPermissionGranted(Manifest.permission.CAMERA, 3);
    }

    @Override
    protected void initTitle() {
        sexRadiogroup.setOnCheckedChangeListener(mCheckChangeListener);
    }

    @Override
    protected void loadData() {
        try {
            // A wrong extra type throws here, and the catch below logs it, leaving the form as far
            // as it was filled.
            mBean = (AccountBean) getIntent().getSerializableExtra("accountBean");
            if (mBean != null) {
                nicknameEdit.setText(mBean.getBabyName());
                birthdayText.setText(mBean.getBabyBirthday());
                headPic = mBean.getHeadPic();
                // When StringHelper.isEmpty reports the URL empty, headPic is reset to "" instead
                // of keeping the bean's value.
                if (!StringHelper.isEmpty(headPic)) {
                    new PicassoLoadImage(mContext).loadImg(headPic, userHeadImg);
                } else {
                    headPic = "";
                }

                mSex = mBean.getBabySex();
                // Only "0" selects male; "1", null or any other value selects female.
                if ("0".equals(mSex)) {
                    sexRadiogroup.check(R.id.male_radio_btn);
                } else {
                    sexRadiogroup.check(R.id.female_radio_btn);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.user_head_img, R.id.birthday_line, R.id.title_right_opera_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_head_img:
                initPopWindow();
                break;

            case R.id.birthday_line: //生日

                // A new manager is created on every tap; the chosen date comes back through
                // mOnselectTimeListener.
                mSelectTimeManager = new SelectTimeManager();
                mSelectTimeManager.selectTime(mContext, mOnselectTimeListener);
                break;
            case R.id.title_right_opera_text: //提交数据
                commitInfo();
                break;
            default:
                break;
        }
    }

    //保存用户信息
    private void commitInfo() {
        name = nicknameEdit.getText().toString().trim();
        birthday = birthdayText.getText().toString().trim();

        // saveInfo runs only after the user confirms; cancelling sends nothing.
        MyDialog.confirmAndCancleCommonDialog(mContext, mContext.getString(R.string.reform_text),
                mContext.getString(R.string.upload_info_confrim),
                true, new MyDialog.CommitConfiListener() {
                    @Override
                    public void onClick() {
                        saveInfo();
                    }
                });
    }


    private void saveInfo() {
        // The three trailing arguments are always empty strings; only name, headPic, birthday and
        // mSex carry form data.
        new ApiWrapperManager(mContext).updateUserInfo(name, headPic, birthday, mSex, "", "", "", new ApiWrapperManager.OnCallBackListener() {
            @Override
            public void onSuccess() {
                ToastUtil.makeShortText(mContext, getString(R.string.update_info_success));
                // The avatar URL and name are cached under "head_pic" and "user_name" before the
                // screen closes.
                CommonStore.storeString(mContext, "head_pic", headPic);
                CommonStore.storeString(mContext, "user_name", name);
                finish();
            }
        });
    }

    private SelectTimeManager.OnSelectTimeListener mOnselectTimeListener = new SelectTimeManager.OnSelectTimeListener() {
        @Override
        public void onSelect(String time) {
            // The text changes only when TimeUtil.judgeTime accepts the time; otherwise the old
            // birthday stays and a time_over_now toast is shown.
            if (TimeUtil.judgeTime(time)) {
                birthdayText.setText(time);
            } else {
                ToastUtil.makeShortText(mContext, mContext.getString(R.string.time_over_now));
            }
        }

        @Override
        public void onCancel() {

        }
    };

    private void initPopWindow() {
        // The timestamp gives each tap a fresh file, e.g. head_12345.jpg when the clock reads
        // 12345 ms.
        String fileName = "head_" + System.currentTimeMillis() + ".jpg";
        capfile = new File(Constants.RENTTOY_FILE_STORAGE + "uploadPhoto/", fileName);
        // The directory is made first, and any leftover file of that name is deleted, because
        // later steps treat capfile.exists() as proof that a new image is there.
        UtilOperation.createFileDirectory(capfile);
        if (capfile.exists()) {
            capfile.delete();
        }
        mSelectPicManager = new SelectPictureManager();
        mSelectPicManager.showPopWindow(mContext, parentView, true);
        mSelectPicManager.selectPicPopWindow(mOnSelectListener);
    }

    private SelectPictureManager.OnSelectPicListener mOnSelectListener = new SelectPictureManager.OnSelectPicListener() {

        @Override
        public void onSelectCamera() {
            // Capture starts only if camera permission is already granted; otherwise this callback
            // does nothing more.
            if (isPermissionGranted(Manifest.permission.CAMERA, 1)) {
                mSelectPicManager.selectTakePhoto(mContext, capfile);
            }
        }

        @Override
        public void onSelectPhoto() {
            mSelectPicManager.selectAlbumPhoto(mContext);

        }

        @Override
        public void onCancel() {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, album or crop screen leaves capfile and the form unchanged.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Code 11: the photo was captured into capfile, so it is cropped only if that file
                // exists, via a URI from getUriForFile.
                case 11:
                    if (capfile.exists()) {
                        Uri imageUri = SelectPictureManager.getUriForFile(mContext, capfile);
                        getCropImageIntent(imageUri);
                    }

                    break;
                case 12:
                    // Code 12: the chosen image's URI comes from the result intent, and a null
                    // intent ends handling.
                    if (data == null) {
                        return;
                    }
                    Uri imageUri = data.getData();
                    getCropImageIntent(imageUri);

                    break;
                case 13:
                    // Code 13: the crop output is read back from capfile.
                    setCropedImg();
                    break;
                default:
                    break;
            }
        }
    }

    public void getCropImageIntent(Uri uri) {
        // The crop is written into capfile at 300 by 300, the same file that may already hold the
        // camera source.
        mSelectPicManager.cropImage(mContext, uri, capfile, 300, 300, true);
    }

    /**
     * 设置裁剪后的图片
     */
    private void setCropedImg() {
        // Nothing is uploaded if the crop left no file.
        if (capfile.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(capfile.getAbsolutePath());
            uploadImgToServer(bitmap);
        }
    }

    //上传图片
    private void uploadImgToServer(final Bitmap bitmap) {
        // The loading dialog is closed on both success and failure; uploadPic shows the failure toast.
        MyDialog.onCreateDialog(mContext, getString(R.string.loading));

        String path = capfile.getAbsolutePath();

        File file = new File(path);
        mSelectPicManager.uploadPic(file, "headPic", new SelectPictureManager.OnUploadPicListener() {
            @Override
            public void onSuccess(String picurl) {
                // Only on success does the preview change and headPic take the server URL;
                // saveInfo later sends this URL, not the local file.
                headPic = picurl;
                userHeadImg.setImageBitmap(bitmap);
                MyDialog.onfinishDialog(mContext);
            }

            @Override
            public void onFail() {

            }
        },mContext);

    }

    private NestRadioGroup.OnCheckedChangeListener mCheckChangeListener = new NestRadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(NestRadioGroup group, int checkedId) {
            // Maps the checked button to the code sent to the server; any other ID leaves mSex
            // unchanged.
            switch (checkedId) {
                case R.id.male_radio_btn:
                    mSex = "0";
                    break;
                case R.id.female_radio_btn:
                    mSex = "1";
                    break;
                default:
                    break;
            }
        }
    };
}
