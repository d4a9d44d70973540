/*
 * Changes the payment password using a verification code tied to a phone number. Tapping get-code
 * validates the number and asks the server through ApiWrapperManager whether it is registered.
 * Only after that does it start CountDownManager on the get-code text. Tapping confirm validates
 * phone, new password and code, asks for confirmation, and sends the reset request. mTelephone is
 * shared by both paths and is re-read from the input on each tap.
 */
package com.obdania.renttoy.com.my;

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

/**
 * 描述：修改支付密码
 */
public class ModifyPayPwdActivity extends BaseActivity {
    @BindView(R.id.title_name_text)
    TextView titleText;
    @BindView(R.id.telephone_edit)
    EditText telephoneEdit;
    @BindView(R.id.getcode_text)
    TextView mGetCodeText;
    @BindView(R.id.verify_code_edit)
    EditText verifyCodeEdit;
    @BindView(R.id.password_edit)
    EditText passwordEdit;
    private String mTelephone;
    private String mVerifyCode;
    private String mPassword;
    private Context mContext;
    private CountDownManager mCountDownManager;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mContext = this;
        // This reuses the find-password layout; the title is then set in initData.
        setContentView(R.layout.activity_find_pwd);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleText.setText(getString(R.string.modify_pay_pwd));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        // It is created here, so a get-code tap relies on loadData having already run.
        mCountDownManager = new CountDownManager();
    }

    @OnClick({R.id.getcode_text, R.id.confirm_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getcode_text://获取验证码
                // The countdown starts only from this callback, that is, after the server treats
                // the number as registered.
                checkIsRegistered(new OnCheckListener() {
                    @Override
                    public void onRegistered() {
                        mCountDownManager.startCountDown(mContext,mGetCodeText,mTelephone);

                    }
                });
                break;
            case R.id.confirm_btn://确认按钮

                judgeDataRight();

                break;
        }
    }


    /**
     * 验证手机号码是否已经注册过
     */
    private void checkIsRegistered(OnCheckListener listener) {

        // An invalid number is rejected locally, with no request and no loading dialog.
        mTelephone = telephoneEdit.getText().toString().trim();

        if (!StringHelper.isMobileNumber(mTelephone)) {
            ToastUtil.makeLongText(mContext, getString(R.string.login_user_error));
        } else {
            ApiWrapperManager apiWrapperManager = new ApiWrapperManager(mContext);
            MyDialog.onCreateLoadingDialog(mContext);
            apiWrapperManager.checkIsRegister(mTelephone, new ApiWrapperManager.OnGetSuccessListener() {
                @Override
                public void onSuccess(Object result) {
                    // The loading dialog closes before the result is inspected. A result of "1" is
                    // treated as an unregistered number and stops here; any other value, including
                    // null, lets the countdown start.
                    MyDialog.onfinishDialog(mContext);
                    LoginBean loginBean = (LoginBean) result;
                    if ("1".equals(loginBean.getResult())) {
                        ToastUtil.makeShortText(mContext, mContext.getString(R.string.phone_number_unregisterd));

                    } else {
                        listener.onRegistered();
                    }
                }
            });
        }
    }

    //检测信息是否正确
    private void judgeDataRight() {

        // All three inputs are re-read and trimmed on every confirm. They are checked in the order
        // phone, password, code, and the first failure is shown as a toast with nothing sent.
        mTelephone = telephoneEdit.getText().toString().trim();
        mVerifyCode = verifyCodeEdit.getText().toString().trim();
        mPassword = passwordEdit.getText().toString().trim();

        if (!StringHelper.isMobileNumber(mTelephone)) {
            ToastUtil.makeShortText(mContext, mContext.getString(R.string.login_user_error));
        } else if (StringHelper.isEmpty(mPassword)) {
            ToastUtil.makeShortText(mContext, mContext.getString(R.string.input_pwd));
        } else if (StringHelper.isEmpty(mVerifyCode)) {
            ToastUtil.makeShortText(mContext, mContext.getString(R.string.input_verify_code));
        } else {

            MyDialog.confirmAndCancleCommonDialog(mContext, mContext.getString(R.string.reform_text), mContext.getString(R.string.commit_modify_paypwd_confirm), true, new MyDialog.CommitConfiListener() {
                @Override
                public void onClick() {
                    ApiWrapperManager apiWrapperManager = new ApiWrapperManager(mContext);
                    MyDialog.onCreateLoadingDialog(mContext);
                    // No callback is passed, so any handling of the reset result happens inside
                    // ApiWrapperManager.
                    apiWrapperManager.resetPayPassword(mTelephone, mPassword, mVerifyCode);
                }
            });
        }
    }

    /**
     * checkIsRegistered calls this only when the server result is not "1".
     */
    public interface OnCheckListener {
        void onRegistered();
    }
}
