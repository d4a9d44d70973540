/*
 * Registers a new account from a phone number, verification code, password and optional invite
 * code. Both the register button and get-code first validate the number and ask the server whether
 * it is already registered. Only an unregistered number continues, either to the field checks and
 * upload or to the countdown on the get-code text. The agreement checkbox state is copied into
 * mIsChecked, which must be true before uploading. A successful registration triggers sessionLogin
 * on a new wrapper.
 */
package com.obdania.renttoy.com.loginregister;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.LoginBean;
import com.obdania.renttoy.com.manager.CountDownManager;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.widget.MyDialog;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.register_username_edit)
    EditText registerUsernameEdit;
    @BindView(R.id.register_userpwd_edit)
    EditText registerUserpwdEdit;
    @BindView(R.id.verifycode_edit)
    EditText verifycodeEdit;
    @BindView(R.id.invitecode_edit)
    EditText invitecodeEdit;
    @BindView(R.id.getcode_text)
    TextView getCodeText;
    @BindView(R.id.register_agree_checkbox)
    CheckBox registerCheckbox;

    private Context mContext;
    private String mTelephone;
    /**
     * These start empty and are overwritten from the inputs in identifierIsNull; the invite code
     * is never checked, so it may stay empty.
     */
    private String mVerifyCode = "";
    private String mInviteCode = "";
    private String mUserPwd;
    /**
     * False until the checkbox listener reports a change, so an untouched checkbox blocks
     * registration.
     */
    private boolean mIsChecked;
    private CountDownManager mCountDownManager;

    public interface OnCheckListener {
        void onNoRegister();//没有被注册，可继续调用请求
    }

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initListener() {
        registerCheckbox.setOnCheckedChangeListener(mOnCheckChangeListener);
    }

    @Override
    protected void loadData() {
        mCountDownManager = new CountDownManager();
    }

    @Override
    @OnClick({R.id.register_btn, R.id.getcode_text, R.id.user_agreement_text, R.id.login_now_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_btn:
                // The server check on the number runs again at submit time, not only when a code
                // is requested.
                checkIsRegistered(new OnCheckListener() {
                    @Override
                    public void onNoRegister() {
                        identifierIsNull();
                    }
                });
                break;
            case R.id.getcode_text:
                //调用用户检测
                checkIsRegistered(new OnCheckListener() {
                    @Override
                    public void onNoRegister() {
                        mCountDownManager.startCountDown(mContext, getCodeText, mTelephone);//开始倒计时
                    }
                });
                break;
            case R.id.user_agreement_text:
                UtilOperation.toNewActivity(mContext, UserAgreementActivity.class);
                break;
            case R.id.login_now_text:
                UtilOperation.toNewActivity(mContext, LoginActivity.class);
                // Finishing here leaves only the login screen, which likewise finishes when it
                // opens this one.
                finish();
                break;
        }
    }

    /**
     * 检验文本框是否正确输入
     */
    private void identifierIsNull() {
        mTelephone = registerUsernameEdit.getText().toString().trim();
        mVerifyCode = verifycodeEdit.getText().toString().trim();
        mUserPwd = registerUserpwdEdit.getText().toString().trim();
        mInviteCode = invitecodeEdit.getText().toString().trim();
        // Stops at the first failure in the order number, code, password, agreement. Example: a
        // valid number, an empty code and an unticked box shows only the code message.
        if (!StringHelper.isMobileNumber(mTelephone)) {
            ToastUtil.makeLongText(mContext,getString(R.string.login_user_error));
        } else if (StringHelper.isEmpty(mVerifyCode)) {
            ToastUtil.makeLongText(mContext,getString(R.string.input_verify_code));
        } else if (StringHelper.isEmpty(mUserPwd)) {
            ToastUtil.makeLongText(mContext,getString(R.string.input_pwd));
        } else if (mIsChecked) {
            // Reached only when all three required fields pass and the agreement box is ticked.
            uploadToServer();
        } else {
            ToastUtil.makeShortText(mContext, getString(R.string.uncheck_error));
        }
    }

    /**
     * 上传数据到服务器
     */
    private void uploadToServer() {
        ApiWrapperManager mWrapper = new ApiWrapperManager(mContext);
        MyDialog.onCreateLoadingDialog(mContext);
        // On success a separate wrapper runs sessionLogin.
        mWrapper.register(mTelephone, mVerifyCode, mUserPwd, mInviteCode, new ApiWrapperManager.OnCallBackListener() {
            @Override
            public void onSuccess() {
                ApiWrapperManager wrapper = new ApiWrapperManager(mContext);
                wrapper.sessionLogin();
            }
        });
    }

    private CompoundButton.OnCheckedChangeListener mOnCheckChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Keeps the latest checkbox state for the submit check.
            mIsChecked = isChecked;
        }
    };

    /**
     * 获取验证码前再此检测手机号是否注册
     */
    private void checkIsRegistered(final OnCheckListener listener) {
        // Overwrites mTelephone, which the countdown callback then uses, so the countdown targets
        // the number that passed the server check.
        mTelephone = registerUsernameEdit.getText().toString().trim();
        if (!StringHelper.isMobileNumber(mTelephone)) {
            //手机号格式错误
            ToastUtil.makeLongText(mContext, getString(R.string.login_user_error));
        } else {
            ApiWrapperManager mWrapper = new ApiWrapperManager(mContext);
            MyDialog.onCreateLoadingDialog(mContext);
            mWrapper.checkIsRegister(mTelephone, new ApiWrapperManager.OnGetSuccessListener() {
                @Override
                public void onSuccess(Object object) {
                    MyDialog.onfinishDialog(mContext);
                    LoginBean loginBean = (LoginBean) object;
                    //0代表已注册，其他代表未注册
                    if ("0".equals(loginBean.getResult())) {
                        ToastUtil.makeShortText(mContext, mContext.getString(R.string.phone_number_registerd));
                    } else {
                        listener.onNoRegister();
                    }
                }
            });

        }
    }

    /**
     * 退出登录的操作
     *
     * @param keyCode 事件类型
     * @param event   事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // The back key's down event is passed to CommonUtil.isExit and reported as handled.
            CommonUtil.isExit(keyCode, event, mContext);
            return true;
        }
        // The back key is consumed, as on the login screen; other keys go to the system.
        return super.onKeyDown(keyCode, event);
    }
}
