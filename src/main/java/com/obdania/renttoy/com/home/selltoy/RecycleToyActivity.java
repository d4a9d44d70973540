/*
 * Runs the recycle home screen. It binds its views, fills a category grid through an adapter,
 * loads a banner and two info images, and asks the API for a hot-recycle list whose first five
 * entries fill five image slots. The list arrives in a callback and is stored in mHotRecycleList.
 * The click handler later reads it to open RecycleConditionActivity for the tapped slot's
 * category. Other taps open the process screen or the category screen.
 */
package com.obdania.renttoy.com.home.selltoy;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.RecycleCategoryListAdapter;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.CommonBean;
import com.obdania.renttoy.com.bean.ToyCategoryBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.views.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class RecycleToyActivity extends BaseActivity {
    @BindView(R.id.title_name_text)
    TextView titleText;
    @BindView(R.id.ad_img)
    ImageView adImg;
    @BindView(R.id.category_gridview)
    MyGridView categoryGridview;
    @BindView(R.id.hot_first_img)
    ImageView hotFirstImg;
    @BindView(R.id.hot_second_img)
    ImageView hotSecondImg;
    @BindView(R.id.hot_third_img)
    ImageView hotThirdImg;
    @BindView(R.id.hot_fourth_img)
    ImageView hotFourthImg;
    @BindView(R.id.hot_fifth_img)
    ImageView hotFifthImg;
    @BindView(R.id.recycle_process_img)
    ImageView recycleProcessImg;
    @BindView(R.id.recycle_desc_img)
    ImageView recycleDescImg;
    private Context mContext;
    private ApiWrapperManager wrapper;
    private RecycleCategoryListAdapter mAdapter;
    /**
     * Null until the hot-list callback stores it; showTopData and toRecyclCondition both index
     * into it by slot position 0 to 4.
     */
    private List<ToyCategoryBean> mHotRecycleList;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_recycle_toy);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleText.setText(getString(R.string.recycle_toy));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void loadData() {
        // The wrapper must exist before getHotRecycleList runs, because that method calls through
        // it.
        wrapper = new ApiWrapperManager(mContext);
        mAdapter = new RecycleCategoryListAdapter(this, categoryGridview, "3", "1");
        mAdapter.getView();
        getHotRecycleList();
        CommonUtil.loadNoServerImageNoCache(mContext, adImg, "https://m.toyshop.example/uploadFile/configPic/recovery_banner.png");
        CommonUtil.loadNoServerImageNoCache(mContext, recycleProcessImg, "https://m.toyshop.example/uploadFile/configPic/recovery_flow.png");
        CommonUtil.loadNoServerImageNoCache(mContext, recycleDescImg, "https://m.toyshop.example/uploadFile/configPic/recovery_desc.png");

    }

    /**
     * 获取热门回收列表
     */
    private void getHotRecycleList() {
        wrapper.getHotRecycleList(new ApiWrapperManager.OnSuccessGetListener() {
            @Override
            public void onSuccess(ArrayList<? extends CommonBean> list) {
                // The list is stored even when it is empty, and clicks check its size themselves;
                // only the image loading below is skipped for an empty list.
                mHotRecycleList = (List<ToyCategoryBean>) list;
                if (!StringHelper.isListEmpty(mHotRecycleList)) {
                    showTopData();
                }
            }
        });
    }

    /**
     * Fills the five hot slots in order from list entries 0 to 4. With three entries, for
     * instance, get(3) throws, slots four and five get no image, and the exception is printed and
     * swallowed.
     */
    private void showTopData() {
        try {
            CommonUtil.loadImgNocache(mContext, hotFirstImg, mHotRecycleList.get(0).getCategoryPic());
            CommonUtil.loadImgNocache(mContext, hotSecondImg, mHotRecycleList.get(1).getCategoryPic());
            CommonUtil.loadImgNocache(mContext, hotThirdImg, mHotRecycleList.get(2).getCategoryPic());
            CommonUtil.loadImgNocache(mContext, hotFourthImg, mHotRecycleList.get(3).getCategoryPic());
            CommonUtil.loadImgNocache(mContext, hotFifthImg, mHotRecycleList.get(4).getCategoryPic());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.hot_first_img, R.id.hot_second_img, R.id.hot_third_img, R.id.hot_fourth_img, R.id.hot_fifth_img, R.id.recycle_process_line, R.id.sell_commit_btn})
    @Override
    public void onClick(View v) {
        // The five hot images map to list positions 0 to 4, while the process line and the commit
        // button open fixed screens.
        switch (v.getId()) {
            case R.id.hot_first_img:
                toRecyclCondition(0);
                break;
            case R.id.hot_second_img:
                toRecyclCondition(1);
                break;
            case R.id.hot_third_img:
                toRecyclCondition(2);
                break;
            case R.id.hot_fourth_img:
                toRecyclCondition(3);
                break;
            case R.id.hot_fifth_img:
                toRecyclCondition(4);
                break;
            case R.id.recycle_process_line:
                UtilOperation.toNewActivity(mContext, RecycleProcessActivity.class);
                break;
            case R.id.sell_commit_btn:
                UtilOperation.toNewActivity(mContext, RecycleCategoryActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Opens RecycleConditionActivity with three string extras: categoryId converted to text,
     * categoryName, and isDefault fixed at "1".
     */
    private void toRecyclCondition(int position) {
        // 热门数据未加载或数量不足时不跳转
        if (mHotRecycleList == null || position >= mHotRecycleList.size()) {
            return;
        }
        UtilOperation.toNewActivityWithThreeStringExtra(mContext, RecycleConditionActivity.class, "categoryId", String.valueOf(mHotRecycleList.get(position).getCategoryId()),
                "categoryName", mHotRecycleList.get(position).getCategoryName(), "isDefault", "1");
    }
}
