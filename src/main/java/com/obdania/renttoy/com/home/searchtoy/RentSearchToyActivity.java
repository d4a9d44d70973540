/*
 * Offers rental toy search by keyword, category, brand, sex or age range. loadData requests
 * condition set "0" behind a loading dialog; on success it stores the age, category and brand
 * lists and builds the category and brand adapters. Each filter choice sets one field and clears
 * the other three before getCheckedCondition opens SearchToyResultActivity. As a result, every
 * filtered query carries at most one filter. A non-empty keyword instead launches results with
 * only the keyword and sale type.
 */
package com.obdania.renttoy.com.home.searchtoy;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.SelectToyBrandAdapter;
import com.obdania.renttoy.com.adapter.SelectToyCategoryAdapter;
import com.obdania.renttoy.com.base.BaseCommonActivity;
import com.obdania.renttoy.com.bean.AgeBean;
import com.obdania.renttoy.com.bean.BrandCategoryBean;
import com.obdania.renttoy.com.bean.SearchConditionBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.widget.MyDialog;

import java.util.ArrayList;

/**
 * 搜索租赁玩具
 *
 */

public class RentSearchToyActivity extends BaseCommonActivity {
    @BindView(R.id.search_text_edit)
    EditText searchTextEdit;
    @BindView(R.id.toy_type_gridview)
    GridView toyCategoryGridView;
    @BindView(R.id.toy_brand_gridview)
    GridView toyBrandGridView;
    @BindView(R.id.age_one_text)
    TextView ageOneText;
    @BindView(R.id.age_three_text)
    TextView ageThreeText;
    @BindView(R.id.age_two_text)
    TextView ageTwoText;
    @BindView(R.id.age_four_text)
    TextView ageFourText;

    private Context mContext;
    private SearchConditionBean mSearchBean;
    private ArrayList<BrandCategoryBean> mCategoryList;
    private ArrayList<BrandCategoryBean> mBrandList;
    /**
     * Read by the age buttons and null until the conditions request succeeds, so age taps before
     * then do nothing.
     */
    private ArrayList<AgeBean> mAgeList;
    private SelectToyCategoryAdapter mCategoryAdapter;
    private SelectToyBrandAdapter mBrandAdapter;
    /**
     * Filter state, where an empty string means the filter is off. When a filtered query is sent,
     * at most one of sex, babyAge, categoryId and brandId is non-empty.
     */
    private String sex = "";
    private String babyAge = "";
    private String categoryId = "";
    private String brandId = "";
    private String keyword = "";
    private String saleType = "";

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_rent_search_toy);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        // getStringExtra gives null if no saleType was added, and that value is forwarded
        // unchanged to every results launch.
        saleType = intent.getStringExtra("saleType");
        ApiWrapperManager wrapper = new ApiWrapperManager(mContext);
        MyDialog.onCreateLoadingDialog(mContext);
        // Condition set "0", against "1" on the buy search screen.
        wrapper.getSearchCondition("0", new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object bean) {
                mSearchBean = (SearchConditionBean) bean;
                mAgeList = mSearchBean.getAge();
                mCategoryList = mSearchBean.getCategory();
                mBrandList = mSearchBean.getBrand();
                showDataAdapter();
            }
        });
    }

    private void showDataAdapter() {
        mCategoryAdapter = new SelectToyCategoryAdapter(mContext, toyCategoryGridView, mCategoryList);
        // Both adapters are built only here, after the callback, so the two grids stay without
        // adapters until the lists exist.
        mBrandAdapter = new SelectToyBrandAdapter(mContext, toyBrandGridView, mBrandList);
    }

    /**
     * Public entry for a category choice. It clears age, sex and brand so the query filters by
     * category alone.
     */
    public void setCategoryId(String id) {
        categoryId = id;
        babyAge = "";
        sex = "";
        brandId = "";
        getCheckedCondition();
    }

    /**
     * Public entry for a brand choice. It clears age, sex and category so the query filters by
     * brand alone.
     */
    public void setBrandId(String id) {
        brandId = id;
        babyAge = "";
        sex = "";
        categoryId = "";
        getCheckedCondition();
    }

    @Override
    @OnClick({R.id.back_img, R.id.toy_search_text,R.id.all_toy_text, R.id.girl_img, R.id.boy_img, R.id.age_one_text, R.id.age_three_text, R.id.age_two_text, R.id.age_four_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.toy_search_text:
                // The text is trimmed, so input of only spaces counts as empty and lists all toys
                // with every filter cleared.
                keyword = searchTextEdit.getText().toString().trim();
                if (StringHelper.isEmpty(keyword)) {
                    sex = "";
                    babyAge = "";
                    categoryId = "";
                    brandId = "";
                    getCheckedCondition();
                    return;
                }
                // Only keyWord and saleType are sent, so the results screen reads sex, babyAge,
                // categoryId and brandId as null.
                UtilOperation.toNewActivityWithTwoStringExtraForResult(mContext, SearchToyResultActivity.class, "keyWord", keyword, "saleType", saleType);
                break;
            case R.id.all_toy_text:
                sex = "";
                babyAge = "";
                categoryId = "";
                brandId = "";
                getCheckedCondition();
                break;
            case R.id.girl_img:
                // The girl icon sends sex "1" and the boy icon sends "0".
                sex = "1";
                babyAge = "";
                categoryId = "";
                brandId = "";
                getCheckedCondition();
                break;
            case R.id.boy_img:
                sex = "0";
                babyAge = "";
                categoryId = "";
                brandId = "";
                getCheckedCondition();
                break;
            // The four age buttons map to positions 0 to 3 of the server's age list. A tap is
            // ignored until the conditions have loaded with an entry at that position. Note that
            // age_two maps to index 1 and age_three to index 2, whatever the case order.
            case R.id.age_one_text:
                if (mAgeList == null || mAgeList.size() <= 0) break;
                // The server's id for that entry is sent, not the button's position.
                babyAge = mAgeList.get(0).getId();
                selectAge();
                break;
            case R.id.age_three_text:
                if (mAgeList == null || mAgeList.size() <= 2) break;
                babyAge = mAgeList.get(2).getId();
                selectAge();
                break;
            case R.id.age_two_text:
                if (mAgeList == null || mAgeList.size() <= 1) break;
                babyAge = mAgeList.get(1).getId();
                selectAge();
                break;
            case R.id.age_four_text:
                if (mAgeList == null || mAgeList.size() <= 3) break;
                babyAge = mAgeList.get(3).getId();
                selectAge();
                break;
            default:
                break;
        }
    }

    /**
     * Shared tail of the four age buttons. babyAge has just been set, so the other three filters
     * are cleared to keep age the only one.
     */
    private void selectAge() {
        sex = "";
        categoryId = "";
        brandId = "";
        getCheckedCondition();
    }

    /**
     * Sends sale type plus all four filters, with keyWord always empty because keyword searches
     * use the other launch. Example: tapping the girl icon sends sex "1" with empty babyAge,
     * categoryId and brandId.
     */
    private void getCheckedCondition() {
        Intent intent = new Intent(mContext, SearchToyResultActivity.class);
        intent.putExtra("saleType", saleType);
        intent.putExtra("keyWord", "");
        intent.putExtra("sex", sex);
        intent.putExtra("babyAge", babyAge);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("brandId", brandId);
        startActivity(intent);
    }
}
