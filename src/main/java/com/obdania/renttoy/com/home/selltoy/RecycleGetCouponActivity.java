/*
 * Shows the recycle-coupon screen: it binds the title, a recommendation grid and a coupon list
 * with ButterKnife, then hands the grid and list to two adapters. initView must run before the
 * other init methods and loadData, because they all use the views it binds and the mContext it
 * sets. Taps go through onClick to a share screen or a toy search screen, or back to
 * RecycleToyActivity, and the back key takes the same way back.
 */
package com.obdania.renttoy.com.home.selltoy;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.RecycleRewardCouponListAdapter;
import com.obdania.renttoy.com.adapter.RecycleSuccessRecommendAdapter;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.home.freeborrow.BorrowSearchToyActivity;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.views.MyGridView;

public class RecycleGetCouponActivity extends BaseActivity {
    @BindView(R.id.title_name_text)
    TextView titleText;
    @BindView(R.id.btn_back_img)
    ImageView backImg;
    @BindView(R.id.recommend_gridview)
    MyGridView recommendGridview;
    @BindView(R.id.common_listview)
    ListView listView;
    /**
     * Set to the activity itself in initView and null until then, so the adapters built in
     * loadData depend on initView having run.
     */
    private Context mContext;
    private RecycleSuccessRecommendAdapter mRecommendAdapter;
    private RecycleRewardCouponListAdapter mCouponAdapter;

    @Override
    protected void initView() {
        mContext = this;
        // The layout must be set before ButterKnife.bind, which looks up every bound id in it.
        setContentView(R.layout.activity_recycle_get_coupon);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleText.setText(getString(R.string.recycle_toy));
    }

    @Override
    protected void initListener() {
        listView.setDivider(null);
    }

    @Override
    protected void initTitle() {
        // Points the back image's clicks at onClick; a view keeps only one click listener, so this
        // replaces any listener set on it earlier.
        backImg.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // Each adapter is given its bound view and then getView is called on it, so the views must
        // already be bound at this point.
        mRecommendAdapter = new RecycleSuccessRecommendAdapter(mContext, recommendGridview);
        mRecommendAdapter.getView();
        mCouponAdapter = new RecycleRewardCouponListAdapter(mContext, listView);
        mCouponAdapter.getView();
    }

    @OnClick({R.id.reward_aibi_img, R.id.borrow_toy_img, R.id.btn_back_img})
    @Override
    public void onClick(View v) {
        // The ids here match the three listed in @OnClick; any other id falls to default and does
        // nothing.
        switch (v.getId()) {
            case R.id.reward_aibi_img:
                UtilOperation.toNewActivity(mContext, ShareActivity.class);
                break;
            case R.id.borrow_toy_img:
                UtilOperation.toNewActivity(mContext, BorrowSearchToyActivity.class);
                break;
            // Back opens the recycle home screen as a new activity and closes this one.
            case R.id.btn_back_img:
                UtilOperation.toNewActivity(mContext, RecycleToyActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 返回键跳转回回收首页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back get the default handling unchanged.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // The back key is consumed here, opens the recycle home screen once per press and closes
        // this one; returning true keeps the system from handling the key as well.
        if (event.getRepeatCount() == 0) {
            UtilOperation.toNewActivity(mContext, RecycleToyActivity.class);
            finish();
        }
        return true;
    }

}
