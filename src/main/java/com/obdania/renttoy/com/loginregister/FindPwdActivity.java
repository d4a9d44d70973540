/*
 * Resets a forgotten password by phone number. A tap on get-code validates the number and asks the
 * server whether it is registered; only a registered number starts the countdown on that text
 * through CountDownManager. A tap on confirm reads the phone number, code and new password, checks
 * them, and sends them to resetLoginPwd behind a loading dialog. Both paths overwrite mTelephone
 * from the input field before using it.
 */
package com.obdania.renttoy.com.loginregister;

import android.content.Context;
import android.view.View;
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
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.widget.MyDialog;

public class FindPwdActivity extends BaseActivity {

    @BindView(R.id.title_name_text)
    TextView titleText;
    @BindView(R.id.telephone_edit)
    EditText telephoneEdit;
    @BindView(R.id.verify_code_edit)
    EditText verifyCodeEdit;
    /**
     * Passed to CountDownManager, which drives the countdown shown on this text after a code
     * request.
     */
    @BindView(R.id.getcode_text)
    TextView mGetCodeText;
    @BindView(R.id.password_edit)
    EditText passwordEdit;

    private String mTelephone;
    private String mVerifyCode;
    private String mPassword;
    private Context mContext;
    private CountDownManager mCountDownManager;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_find_pwd);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleText.setText(getString(R.string.find_pwd));
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        // Must run before any get-code tap, since the registered callback uses this manager.
        mCountDownManager = new CountDownManager();
    }

    @Override
    @OnClick({R.id.getcode_text, R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getcode_text:
                checkIsRegistered(new OnCheckListener() {
                    @Override
                    public void onRegistered() {
                        // mTelephone was just set in checkIsRegistered, so the countdown uses the
                        // same number the server checked.
                        mCountDownManager.startCountDown(mContext, mGetCodeText, mTelephone);
                    }
                });
                break;
            case R.id.confirm_btn:
                judgeDataRight();
                break;
        }
    }

    /**
     * 获取验证码前再此检测手机号是否存在
     */
    private void checkIsRegistered(final OnCheckListener listener) {
        // Trimmed first, so a number typed with surrounding spaces still passes the mobile-number
        // check.
        mTelephone = telephoneEdit.getText().toString().trim();
        if (!StringHelper.isMobileNumber(mTelephone)) {
            //手机号格式错误
            ToastUtil.makeLongText(mContext, getString(R.string.login_user_error));
        } else {
            // A new wrapper is made for each request; the loading dialog opened next is closed in
            // the success callback.
            ApiWrapperManager mWrapper = new ApiWrapperManager(mContext);
            MyDialog.onCreateLoadingDialog(mContext);
            mWrapper.checkIsRegister(mTelephone, new ApiWrapperManager.OnGetSuccessListener() {
                @Override
                public void onSuccess(Object object) {
                    MyDialog.onfinishDialog(mContext);
                    LoginBean loginBean = (LoginBean) object;
                    //1代表未注册，其他代表已注册，可修改密码
                    if ("1".equals(loginBean.getResult())) {
                        ToastUtil.makeShortText(mContext, mContext.getString(R.string.phone_number_unregisterd));
                    } else {
                        listener.onRegistered();
                    }
                }
            });

        }
    }

    /**
     * 获取输入框数据
     */
    private void judgeDataRight() {
        mTelephone = telephoneEdit.getText().toString().trim();
        mVerifyCode = verifyCodeEdit.getText().toString().trim();
        mPassword = passwordEdit.getText().toString().trim();
        // The checks run in a fixed order: number, then password, then code. Only the first
        // failure is shown, so a bad number together with an empty password shows only the number
        // message.
        if (!StringHelper.isMobileNumber(mTelephone)) {
            //手机号格式错误
            ToastUtil.makeShortText(mContext, mContext.getString(R.string.login_user_error));
        } else if (StringHelper.isEmpty(mPassword)) {
            //未填写密码
            ToastUtil.makeShortText(mContext, mContext.getString(R.string.input_pwd));
        } else if (StringHelper.isEmpty(mVerifyCode)) {
            //未填写验证码
            ToastUtil.makeShortText(mContext, mContext.getString(R.string.input_verify_code));
        } else {
            ApiWrapperManager wrapper = new ApiWrapperManager(mContext);
            MyDialog.onCreateLoadingDialog(mContext);
            wrapper.resetLoginPwd(mTelephone, mPassword, mVerifyCode);
        }
    }

    /**
     * Callback used by checkIsRegistered to continue only when the number is registered.
     */
    public interface OnCheckListener {
        void onRegistered();
    }
}
