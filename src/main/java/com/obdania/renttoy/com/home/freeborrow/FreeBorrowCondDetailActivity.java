/*
 * Static screen that explains free borrowing and offers two buttons, one opening the
 * member-package purchase screen and one opening the toy-selling screen. initView sets the layout
 * before it binds, so the title view exists when initTitle fills it in. The data, listener and
 * loading hooks stay empty; click handling is wired through the @OnClick binding instead of
 * initListener.
 */
package com.obdania.renttoy.com.home.freeborrow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.home.buymember.BuyMemberPackageActivity;
import com.obdania.renttoy.com.home.selltoy.SellToyActivity;
import com.obdania.renttoy.com.utils.UtilOperation;

/**
 *
 * @Title: FreeBorrowCondDetailActivity.java
 * @Description: 免费借用详情
 */

public class FreeBorrowCondDetailActivity extends BaseActivity {

    @BindView(R.id.title_name_text)
    TextView titleText;

    private Context mContext;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_free_borrow_condi_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        titleText.setText(getString(R.string.get_azmoney_text));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    @OnClick({R.id.buy_member_btn,R.id.recycle_toy_btn})
    public void onClick(View view) {
        // Only the two bound button IDs reach this switch, and any other ID falls through without
        // an action.
        switch (view.getId()) {
            case R.id.buy_member_btn:
                UtilOperation.toNewActivity(mContext, BuyMemberPackageActivity.class);
                break;
            case R.id.recycle_toy_btn:
                UtilOperation.toNewActivity(mContext, SellToyActivity.class);
                break;
        }
    }
}
