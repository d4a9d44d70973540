/*
 * Lets the user search toys either by typing a keyword or by ticking filters. getData loads the
 * filter options from the server, and addData flattens the sex, age, category and brand options
 * into one list of SearchSetCategoryBean shown in a sticky-header grid. On search, a non-empty
 * keyword opens SearchToyResultActivity with only the keyword and saleType. Otherwise
 * getCheckedCondition gathers the ticked options and passes them as extras. saleType is copied
 * unchanged from the launching intent.
 */
package com.obdania.renttoy.com.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.SearchConditionAdapter;
import com.obdania.renttoy.com.base.BaseCommonActivity;
import com.obdania.renttoy.com.bean.AgeBean;
import com.obdania.renttoy.com.bean.BrandCategoryBean;
import com.obdania.renttoy.com.bean.SearchConditionBean;
import com.obdania.renttoy.com.bean.SearchSetCategoryBean;
import com.obdania.renttoy.com.stickygridheaders.StickyGridHeadersGridView;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.widget.MyDialog;

import java.util.ArrayList;

/**
 *  玩具搜索
 */
public class SearchToyActivity extends BaseCommonActivity {

    private Context mContext;

    @BindView(R.id.search_text_edit)
    EditText searchTextEdit;
    @BindView(R.id.search_toy_gridview)
    StickyGridHeadersGridView searchToyGridview;

    private ArrayList<SearchSetCategoryBean> mTypeList;

    private SearchConditionBean mSearchBean;

    private SearchConditionAdapter mAdapter;

    /**
     * Each holds the id of the ticked option in its group, and an empty string means that group is
     * not filtered.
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
        setContentView(R.layout.activity_search_toy);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void viewSetClickListener() {

    }

    @Override
    protected void getData() {

        // This is null when the launcher sets no "saleType" extra, and it is forwarded unchanged
        // to the result screen.
        saleType = getIntent().getStringExtra("saleType");

        // The list is created before the request, so addData always appends to an empty list.
        mTypeList = new ArrayList<>();
        ApiWrapperManager wrapper = new ApiWrapperManager(mContext);
        //显示等待框
        MyDialog.onCreateLoadingDialog(mContext);
        wrapper.getSearchCondition(new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object mBean) {
                //强转 返回值为SearchConditionBean类
                mSearchBean = (SearchConditionBean)mBean;

                //设置数据
                addData();
            }
        });
    }

    /**
     * categoryId is the group key later read by getCheckedCondition: 0 is sex, 1 is age, 2 is
     * category and 3 is brand. Groups are appended one after another, so each header's items sit
     * together in the list.
     */
    private void addData(){
        //添加性别
        SearchSetCategoryBean bean = new SearchSetCategoryBean();
        bean.setCategoryId(0);
        bean.setCategoryName("按性别");
        bean.setValue(getString(R.string.male));
        // Sex ids are fixed: "0" for male and "1" for female, and these strings become the "sex"
        // extra.
        bean.setId("0");
        mTypeList.add(bean);

        SearchSetCategoryBean bean1 = new SearchSetCategoryBean();
        bean1.setCategoryId(0);
        bean1.setCategoryName("按性别");
        bean1.setValue(getString(R.string.female));
        bean1.setId("1");
        mTypeList.add(bean1);

        ArrayList<AgeBean> mAgeList = mSearchBean.getAge();
        for (int i=0;i<mAgeList.size();i++){
            SearchSetCategoryBean bean2 = new SearchSetCategoryBean();
            bean2.setCategoryId(1);
            bean2.setCategoryName("按年龄");
            bean2.setValue(mAgeList.get(i).getValue());
            bean2.setId(mAgeList.get(i).getId());
            mTypeList.add(bean2);
        }

        ArrayList<BrandCategoryBean> mCategoryList = mSearchBean.getCategory();
        for (int i=0;i<mCategoryList.size();i++){
            SearchSetCategoryBean bean2 = new SearchSetCategoryBean();
            bean2.setCategoryId(2);
            bean2.setCategoryName("按品种");
            bean2.setValue(mCategoryList.get(i).getCategoryName());
            // Category and brand ids are numbers, converted to strings so every group stores its
            // id the same way.
            bean2.setId(String.valueOf(mCategoryList.get(i).getCategoryId()));
            mTypeList.add(bean2);
        }

        ArrayList<BrandCategoryBean> mBrandList = mSearchBean.getBrand();
        for (int i=0;i<mBrandList.size();i++){
            SearchSetCategoryBean bean2 = new SearchSetCategoryBean();
            bean2.setCategoryId(3);
            bean2.setCategoryName("按品牌");
            bean2.setValue(mBrandList.get(i).getBrandName());
            bean2.setId(String.valueOf(mBrandList.get(i).getBrandId()));
            mTypeList.add(bean2);
        }


        // The adapter is given the grid as well as the list and the context.
        mAdapter = new SearchConditionAdapter(mContext,mTypeList,searchToyGridview);

        searchToyGridview.setAdapter(mAdapter);
    }

    @OnClick({R.id.back_img,R.id.toy_search_text})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_img:
                finish();
                break;
            case R.id.toy_search_text:
                // The text is trimmed, so input of only spaces counts as empty and leads to a
                // filter search.
                keyword = searchTextEdit.getText().toString().trim();
                if (StringHelper.isEmpty(keyword)) {
                    getCheckedCondition();
                }else{
                    // A keyword search ignores any ticked filters, and the result screen gets no
                    // sex, age, category or brand extras.
                    UtilOperation.toNewActivityWithTwoStringExtraForResult(mContext, SearchToyResultActivity.class,"keyWord",keyword,"saleType",saleType);
                }
                break;
            default:
                break;
        }
    }

    private void getCheckedCondition(){
        // The values are reset so choices from an earlier search do not carry over.
        sex = "";
        babyAge = "";
        categoryId = "";
        brandId = "";
        for (SearchSetCategoryBean bean:mTypeList){
            // If two options in one group are ticked, the later one in the list wins, e.g. two
            // ticked ages leave the second age's id.
            if (bean.isChecked()){
                int id = bean.getCategoryId();
                switch (id){
                    case 0:
                        sex = bean.getId();
                        break;
                    case 1:
                        babyAge = bean.getId();
                        break;
                    case 2:
                        categoryId = bean.getId();
                        break;
                    case 3:
                        brandId = bean.getId();
                        break;
                    default:
                        break;
                }
            }
        }
        Intent intent = new Intent(mContext, SearchToyResultActivity.class);
        intent.putExtra("saleType", saleType);
        // keyWord is sent as an empty string to mark this as a filter-only search.
        intent.putExtra("keyWord", "");
        intent.putExtra("sex", sex);
        intent.putExtra("babyAge", babyAge);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("brandId", brandId);
        startActivity(intent);
    }
}
