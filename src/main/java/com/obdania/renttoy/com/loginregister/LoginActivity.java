/*
 * Signs a user in with phone number and password. loadData prefills the number field from the
 * stored telephone value. The login button, and the GO or Enter action on the password field, run
 * the same checks and submit the pair through userLogin behind a loading dialog. Links open the
 * password-reset screen, or open the register screen and close this one. The back key is handed to
 * CommonUtil.isExit rather than closing the screen directly.
 */
package com.obdania.renttoy.com.loginregister;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.widget.MyDialog;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_username_edit)
    EditText loginUsernameEdit;
    @BindView(R.id.login_userpwd_edit)
    EditText loginUserpwdEdit;

    private Context mContext;
    private String mUserName;
    private String mUserPwd;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initListener() {
        loginUserpwdEdit.setOnEditorActionListener(mOnEditorListener);
    }

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        try {
            String telNumber = CommonStore.readString(mContext, "telephone");
            if (!StringHelper.isEmpty(telNumber)) {
                loginUsernameEdit.setText(telNumber);
                // Puts the cursor after the prefilled number so typing continues at the end.
                loginUsernameEdit.setSelection(telNumber.length());
            }
        } catch (Exception e) {
            // Any failure while reading or setting the stored number is printed and otherwise
            // ignored.
            e.printStackTrace();
        }

    }

    @Override
    @OnClick({R.id.login_btn,R.id.forget_pwd_text,R.id.register_text})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.login_btn:
                // Hides the keyboard before validating and submitting.
                CommonUtil.hideSoftInput(mContext);
                identifierIsNull();
                break;
            case R.id.forget_pwd_text:
                UtilOperation.toNewActivity(mContext,FindPwdActivity.class);
                break;
            case R.id.register_text:
                UtilOperation.toNewActivity(mContext,RegisterActivity.class);
                // Unlike the reset link, this link finishes the login screen, so it does not stay
                // beneath the register screen.
                finish();
                break;
        }
    }

    /**
     * 检测
     */
    private void identifierIsNull() {
        mUserName = loginUsernameEdit.getText().toString().trim();
        mUserPwd = loginUserpwdEdit.getText().toString().trim();
        // Only the first failing check shows a message; the password is checked only for
        // emptiness.
        if (!StringHelper.isMobileNumber(mUserName)) {//手机号格式错误
            ToastUtil.makeLongText(mContext, getString(R.string.login_user_error));
        } else if (StringHelper.isEmpty(mUserPwd)) {//未填写密码
            ToastUtil.makeLongText(mContext, getString(R.string.input_pwd));
        } else {
            //登录提交到服务器验证
            ApiWrapperManager mWrapper = new ApiWrapperManager(mContext);
            MyDialog.onCreateLoadingDialog(mContext);
            mWrapper.userLogin(mUserName, mUserPwd);
        }
    }

    private TextView.OnEditorActionListener mOnEditorListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId,
                                      android.view.KeyEvent event) {
            // A hardware Enter press arrives as a down event and an up event. Only the down event,
            // or an IME action with no event, submits, so one press logs in once.
            if (actionId == EditorInfo.IME_ACTION_GO
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    identifierIsNull();
                }
                // Both matching Enter events are consumed, including the up event that does
                // nothing.
                return true;
            }
            // Other editor actions fall through to the default handling.
            return false;
        }
    };

    /**
     * 退出登录的操作
     *
     * @param keyCode 事件类型
     * @param event   事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is intercepted; its up event goes to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            CommonUtil.isExit(keyCode, event, mContext);
            return true;
        }
        // Other keys, including volume keys, reach the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
