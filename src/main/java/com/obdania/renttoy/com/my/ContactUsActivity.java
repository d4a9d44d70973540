/*
 * Shows the contact-us screen: it inflates its layout, binds the title view and fills it from a
 * string resource, with no listeners or data loading.
 */
package com.obdania.renttoy.com.my;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;

public class ContactUsActivity extends BaseActivity {

    private Context mContext;
    @BindView(R.id.title_name_text)
    TextView titleNameText;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_contact_us);
        // Binding must follow setContentView, because ButterKnife looks up the annotated views in
        // the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        // Needs initView to have bound titleNameText first; until then the field is null.
        titleNameText.setText(getString(R.string.contact_us));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
