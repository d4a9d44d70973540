/*
 * Shows the user agreement: initData sets the title, and loadData loads a bundled HTML asset into
 * a WebView.
 */
package com.obdania.renttoy.com.loginregister;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;

public class UserAgreementActivity extends BaseActivity {

    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.agreement_webview)
    WebView agreementWebview;

    private Context mContext;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_user_agreement);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleNameText.setText(getString(R.string.user_agreement));
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        // Sets UTF-8 as the decoding used when the page declares no charset of its own.
        agreementWebview.getSettings().setDefaultTextEncodingName("UTF-8");
        agreementWebview.loadUrl("file:///android_asset/agreement.html");
    }

    /**
     * No bound view in this screen takes clicks, so the handler is empty.
     */
    @Override
    public void onClick(View view) {

    }
}
