/*
 * Lets the user find toys to buy by keyword or by category. loadData fetches search conditions for
 * set "1" while a loading dialog shows, and the success callback builds a category adapter over
 * the returned list. A non-empty keyword opens SearchToyResultActivity with only the keyword and
 * sale type. An empty keyword, the all-toys button or setCategoryId open it with the category
 * filter instead, where an empty categoryId means no category filter. saleType comes from the
 * launching intent and is passed on unchanged.
 */
package com.obdania.renttoy.com.home.searchtoy;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.SelectToyCategoryAdapter;
import com.obdania.renttoy.com.base.BaseCommonActivity;
import com.obdania.renttoy.com.bean.BrandCategoryBean;
import com.obdania.renttoy.com.bean.SearchConditionBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.widget.MyDialog;

import java.util.ArrayList;

/**
 * 搜索购买的玩具
 *
 */

public class BuySearchToyActivity extends BaseCommonActivity {
    @BindView(R.id.search_text_edit)
    EditText searchTextEdit;
    @BindView(R.id.toy_type_gridview)
    GridView toyCategoryGridView;

    private Context mContext;
    private SearchConditionBean mSearchBean;
    /**
     * Filled only in the success callback, so it stays null if the request never succeeds.
     */
    private ArrayList<BrandCategoryBean> mCategoryList;
    private SelectToyCategoryAdapter mCategoryAdapter;
    /**
     * An empty string means no category filter. The all-toys and empty-keyword paths reset it to
     * empty.
     */
    private String categoryId = "";
    private String keyword = "";
    private String saleType = "";

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_buy_search_toy);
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
        // getStringExtra gives null if the launcher added no saleType, and that null is then
        // forwarded to the results screen.
        saleType = intent.getStringExtra("saleType");
        ApiWrapperManager wrapper = new ApiWrapperManager(mContext);
        MyDialog.onCreateLoadingDialog(mContext);
        // Requests condition set "1"; the rent search screen asks for "0".
        wrapper.getSearchCondition("1", new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object bean) {
                mSearchBean = (SearchConditionBean) bean;
                mCategoryList = mSearchBean.getCategory();
                showDataAdapter();
            }
        });
    }

    private void showDataAdapter() {
        // Called only from the success callback, so the category grid has no adapter until
        // conditions arrive.
        mCategoryAdapter = new SelectToyCategoryAdapter(mContext, toyCategoryGridView, mCategoryList);
    }

    /**
     * Public entry for a category choice made outside this class. It records the id and opens
     * results at once, with the keyword left empty.
     */
    public void setCategoryId(String id) {
        categoryId = id;
        getCheckedCondition();
    }

    @Override
    @OnClick({R.id.back_img, R.id.toy_search_text, R.id.all_toy_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.toy_search_text:
                // The text is trimmed, so input of only spaces counts as empty and falls through
                // to the unfiltered listing.
                keyword = searchTextEdit.getText().toString().trim();
                if (StringHelper.isEmpty(keyword)) {
                    categoryId = "";
                    getCheckedCondition();
                    return;
                }
                // Only keyWord and saleType are sent here, so the results screen reads the other
                // filter extras as null.
                UtilOperation.toNewActivityWithTwoStringExtraForResult(mContext, SearchToyResultActivity.class, "keyWord", keyword, "saleType", saleType);
                break;
            case R.id.all_toy_text:
                categoryId = "";
                getCheckedCondition();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the filter query. keyWord, sex, babyAge and brandId are always empty, so only
     * saleType and categoryId vary. For example, the all-toys button sends categoryId "".
     */
    private void getCheckedCondition() {
        Intent intent = new Intent(mContext, SearchToyResultActivity.class);
        intent.putExtra("saleType", saleType);
        intent.putExtra("keyWord", "");
        intent.putExtra("sex", "");
        intent.putExtra("babyAge", "");
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("brandId", "");
        startActivity(intent);
    }
}
