/*
 * Category panel for the buy-toy flow. After inflation it binds a grid and an all-toys label.
 * getData requests search conditions with the argument "1" and, on success, passes the category
 * list and the grid to a SelectToyCategoryAdapter. Tapping the all-toys label opens
 * HomeSearchToyActivity with saleType "1". getData must run before any tap, because it supplies
 * the context used by the request, the adapter and the Intent.
 */
package com.obdania.renttoy.com.home.searchtoy;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.SelectToyCategoryAdapter;
import com.obdania.renttoy.com.bean.BrandCategoryBean;
import com.obdania.renttoy.com.bean.SearchConditionBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.widget.MyDialog;

import java.util.ArrayList;

/**
 * 类别
 */
public class BuyCategoryToyView extends LinearLayout implements View.OnClickListener {

    GridView categoryGridView;
    TextView allToyText;

    private  Context mContext;
    private SelectToyCategoryAdapter mCategoryAdapter;
    private ArrayList<BrandCategoryBean> mCategoryList;
    private SearchConditionBean mSearchBean;
    private String categoryId = "";
    /**
     * Fixed at "1". HomeSearchToyActivity shows the buy title and hides its filter row for any
     * value other than "0".
     */
    private String saleType = "1";

    public BuyCategoryToyView(Context context) {
        super(context);
    }

    public BuyCategoryToyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

       // Both lookups need the inflated children, so they run here and not in the constructors.
       categoryGridView = (GridView)findViewById(R.id.toy_type_gridview);
       allToyText = (TextView)findViewById(R.id.all_toy_text);
        allToyText.setOnClickListener(this);

    }

    public void getData(Context mContext) {
        this.mContext = mContext;
        ApiWrapperManager mApiWrapperManager = new ApiWrapperManager(mContext);

        MyDialog.onCreateLoadingDialog(mContext);
        mApiWrapperManager.getSearchCondition("1",new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object t) {
                // Runs only on success, and the cast assumes the response object is a
                // SearchConditionBean.
                mSearchBean = (SearchConditionBean) t;
                mCategoryList = mSearchBean.getCategory();
                showDataAdapter();
            }
        });
    }

    private void showDataAdapter(){
        // The grid goes to the adapter constructor; this view keeps only the adapter reference.
        mCategoryAdapter = new SelectToyCategoryAdapter(mContext, categoryGridView,mCategoryList,saleType);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.all_toy_text:
                // Clears the category selection; only saleType is put into the Intent that
                // follows.
                categoryId = "";
                getCheckedCondition();

                break;
        }
    }

    private void getCheckedCondition(){
        Intent mIntent = new Intent(mContext,HomeSearchToyActivity.class);
        mIntent.putExtra("saleType", saleType);
        mContext.startActivity(mIntent);
    }

}
