/*
 * Second step of selling a toy: it loads the attribute questions for a category, shows them in an
 * expandable list, and passes the toy name, category id and joined answers on to
 * RecycleCommitOrderActivity. loadData reads categoryId, isDefault and categoryName from the
 * intent and requests the attribute list through ApiWrapperManager. showRateLineView and
 * showOtherView are public so that callers outside this class can reach them. judgeDataRight
 * depends on the arrays that showOtherView stores.
 */
package com.obdania.renttoy.com.home.selltoy;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.RecycleAttributeListAdapter;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.CommonBean;
import com.obdania.renttoy.com.bean.RecycleAttributeBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.views.MyExpandableListView;

import java.util.ArrayList;

public class RecycleConditionActivity extends BaseActivity {

    @BindView(R.id.title_name_text)
    TextView titleText;
    @BindView(R.id.line_rate_text)
    TextView lineRateText;
    @BindView(R.id.condition_expandlistview)
    MyExpandableListView conditionExpandlistview;
    @BindView(R.id.category_name_text)
    TextView categoryNameText;
    @BindView(R.id.recycle_toy_name_edit)
    EditText recycleToyNameEdit;
    @BindView(R.id.category_line)
    LinearLayout categoryLine;
    @BindView(R.id.next_btn)
    Button nextBtn;

    private Context mContext;
    private RecycleAttributeListAdapter mAdapter;
    private ArrayList<RecycleAttributeBean> mAttributeList;
    private String mCategoryId = "";
    private String mIsDefault;
    private ApiWrapperManager wrapper;
    private String[] groupStrings;
    private String[] mSelectArray;
    private String descAttribute = "";
    private String mToyName;


    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_recycle_condition);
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
        mCategoryId = getIntent().getStringExtra("categoryId");
        mIsDefault = getIntent().getStringExtra("isDefault");
        String categoryName = getIntent().getStringExtra("categoryName");

        // The category name is shown only when isDefault is "1"; the "0" route from
        // RecycleCategoryActivity leaves it as the layout has it.
        if ("1".equals(mIsDefault)) {
            categoryNameText.setText(categoryName);
        }

        wrapper = new ApiWrapperManager(mContext);
        getCategoryAttributeList(); //获取回收的属性列表
    }


    /**
     * 获取回收地属性列表
     */
    private void getCategoryAttributeList() {
        wrapper.recoveryCategoryAttributeList(mIsDefault, mCategoryId, new ApiWrapperManager.OnSuccessGetListener() {
            @Override
            public void onSuccess(ArrayList<? extends CommonBean> datas) {
                // The results are cast to RecycleAttributeBean; when isListEmpty reports the list
                // as empty, no adapter is set and the list stays blank.
                mAttributeList = (ArrayList<RecycleAttributeBean>) datas;
                if (!StringHelper.isListEmpty(mAttributeList)) {
                    mAdapter = new RecycleAttributeListAdapter(mContext, conditionExpandlistview, mAttributeList);
                    conditionExpandlistview.setAdapter(mAdapter);
                    conditionExpandlistview.expandGroup(0); //默认第一个展开
                }
            }
        });
    }

    //显示下一步
    public void showOtherView(String[] groupStrings, String[] selectArray) {
        // Stores the group titles and the per-group answers that judgeDataRight joins; until this
        // runs, both arrays are null.
        nextBtn.setVisibility(View.VISIBLE);
        this.groupStrings = groupStrings;
        this.mSelectArray = selectArray;
    }

    //显示进度
    public void showRateLineView(int selectPositon) {
        // Bar width is the first getDeviceWH value divided by the attribute count, then multiplied
        // by the position, all in integer steps. With 1080 and 4 attributes at position 3, this
        // gives 270 * 3 = 810 pixels; with 7 attributes, a full bar is 154 * 7 = 1078.
        int lineWidth = CommonUtil.getDeviceWH(mContext)[0] / mAttributeList.size() * selectPositon; //位置*当前的position
        // The bar is 5 pixels high and sits 50 dp below the top of its RelativeLayout parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(lineWidth, 5);
        layoutParams.setMargins(0, CommonUtil.dip2px(mContext, 50), 0, 0);
        lineRateText.setLayoutParams(layoutParams);

        // The bar turns green once the position equals the attribute count; the colour is not
        // reset for lower positions.
        if (selectPositon == mAttributeList.size())
            lineRateText.setBackgroundColor(Color.GREEN);

    }

    @Override
    @OnClick({R.id.next_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_btn:
                judgeDataRight(); //判断信息是否填写正确

                break;
            default:
                break;
        }
    }

    /***
     * 判断信息是否填写正确
     */
    private void judgeDataRight() {
        CommonUtil.hideSoftInput(mContext);
        // The name is trimmed, so a name made only of spaces counts as empty.
        mToyName = recycleToyNameEdit.getText().toString().trim();
        if (!StringHelper.isShowNullToast(mContext, mToyName, getString(R.string.toy_name_null))) {
            // Only the last group's answer is checked for being empty.
            if (StringHelper.isEmpty(mSelectArray[groupStrings.length - 1])) {
                ToastUtil.makeShortText(mContext, getString(R.string.toy_condition_null));
            } else {
              //拼接方式：标题1#选项1*标题2#选项2*标题3#选项3

                descAttribute = "";//需要先清空
                // Titles Age and Wear with answers 3y and Light build Age#3y*Wear#Light*, and the
                // substring below drops the trailing asterisk.
                for (int i = 0; i < groupStrings.length; i++) {
                    descAttribute += groupStrings[i] + "#" + mSelectArray[i] + "*";
                }

                descAttribute = descAttribute.substring(0, descAttribute.length() - 1);
                UtilOperation.toNewActivityWithThreeStringExtra(mContext, RecycleCommitOrderActivity.class,
                        "name", mToyName, "categoryId", mCategoryId, "descAtt", descAttribute);
            }
        }
    }


}
