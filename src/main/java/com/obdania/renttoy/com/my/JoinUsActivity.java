/*
 * Shows the join-us screen by inflating its layout and setting the bound title view from a string
 * resource; it reacts to no clicks.
 */
package com.obdania.renttoy.com.my;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;

public class JoinUsActivity extends BaseActivity {

    private Context mContext;
    @BindView(R.id.title_name_text)
    TextView titleNameText;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_join_us);
        // Must come after setContentView, since ButterKnife finds the annotated views in the
        // content view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        // Works only after initView has bound titleNameText; before that the field is null.
        titleNameText.setText(getString(R.string.join_us));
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
