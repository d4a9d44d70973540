/*
 * Shows the recycling-process screen: a title, and one network image that loadData sizes from the
 * screen width and then loads.
 */
package com.obdania.renttoy.com.home.selltoy;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.utils.CommonUtil;

public class RecycleProcessActivity extends BaseActivity {
    @BindView(R.id.title_name_text)
    TextView titleText;
    @BindView(R.id.recycle_process_img)
    ImageView recycleImg;
    private Context mContext;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_recycle_process);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleText.setText(getString(R.string.recycle_progress));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void loadData() {
        // The width is the screen width less 20 dp and the height is twice that. For example, if
        // getDeviceWH gives 1080 and dip2px gives 60, the image is 1020 by 2040 px.
        int width = CommonUtil.getDeviceWH(mContext)[0] - CommonUtil.dip2px(mContext, 20.0F);
        // These LinearLayout params assume the image's parent is a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width * 2);
        recycleImg.setLayoutParams(params);
        CommonUtil.loadNetImage(mContext, recycleImg, "https://m.toyshop.example/uploadFile/configPic/recovery_flow_detail.png", true);
    }

    @Override
    public void onClick(View v) {
    }

}
