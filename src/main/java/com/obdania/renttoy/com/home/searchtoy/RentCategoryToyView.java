/*
 * A search-condition panel that loads age, category and brand options from the server and starts
 * HomeSearchToyActivity with the chosen filter. onFinishInflate looks up the age and size image
 * buttons and the all-toys text and registers the panel as their click listener. getData must be
 * called next, since it stores the Context used both for the adapters and for launching the
 * activity. A successful load fills the lists and builds the two grid adapters. Each tap sets
 * babyAge and sizeType, at most one of them non-empty, and sends them with saleType in the Intent
 * extras.
 */
package com.obdania.renttoy.com.home.searchtoy;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.SelectToyBrandAdapter;
import com.obdania.renttoy.com.adapter.SelectToyCategoryAdapter;
import com.obdania.renttoy.com.bean.AgeBean;
import com.obdania.renttoy.com.bean.BrandCategoryBean;
import com.obdania.renttoy.com.bean.SearchConditionBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.widget.MyDialog;

import java.util.ArrayList;

public class RentCategoryToyView extends LinearLayout implements View.OnClickListener {

    GridView toyTypeGridView;//玩具分类
    GridView toyBrandGridView;//玩具品牌
    ImageView zeroSixMonthImg;//0-6月
    ImageView sixTwelveMonthImg;//6-12月
    ImageView oneThreeYearImg;//1-3岁
    ImageView threeSixYearImg;//3-6岁
    ImageView superSizeImg;//超大件
    ImageView specialSizeImg;//专用件
    ImageView bigSizeImg;//大件
    ImageView middleSizeImg;//中件
    ImageView smallSizeImg;//小件
    LinearLayout commonLine;
    TextView allToyText;//全部玩具
    private SearchConditionBean mSearchBean;
    private ArrayList<AgeBean> mAgeList;
    private ArrayList<BrandCategoryBean> mCategoryList;
    private SelectToyCategoryAdapter mCategoryAdapter;
    private ArrayList<BrandCategoryBean> mBrandList;
    private SelectToyBrandAdapter mBrandAdapter;
    /**
     * Starts null, but every click path sets it to a digit string or "" before the Intent is
     * built.
     */
    private String sizeType;
    private Context mContext;
    /**
     * Id of the chosen age entry, or "" when no age filter applies.
     */
    private String babyAge = "";
    /**
     * Fixed at "0" in this class; passed to the category adapter and sent as the saleType extra.
     */
    private String saleType = "0";

    public RentCategoryToyView(Context context) {
        super(context);
    }

    public RentCategoryToyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs once the layout's children are inflated; findViewById before this point would return
     * null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        toyTypeGridView= (GridView) findViewById(R.id.toy_type_gridview);
        toyBrandGridView= (GridView) findViewById(R.id.toy_brand_gridview);
        zeroSixMonthImg= (ImageView) findViewById(R.id.zero_six_month_img);
        sixTwelveMonthImg= (ImageView) findViewById(R.id.six_twelve_month_img);
        oneThreeYearImg= (ImageView) findViewById(R.id.one_three_year_img);
        threeSixYearImg= (ImageView) findViewById(R.id.three_six_year_img);
        superSizeImg= (ImageView) findViewById(R.id.super_size_img);
        specialSizeImg= (ImageView) findViewById(R.id.special_size_img);
        bigSizeImg= (ImageView) findViewById(R.id.big_size_img);
        middleSizeImg= (ImageView) findViewById(R.id.middle_size_img);
        smallSizeImg= (ImageView) findViewById(R.id.small_size_img);
        allToyText= (TextView) findViewById(R.id.all_toy_text);
        commonLine= (LinearLayout) findViewById(R.id.common_line);
        commonLine.setFocusable(true);
        commonLine.setFocusableInTouchMode(true);
        zeroSixMonthImg.setOnClickListener(this);
        sixTwelveMonthImg.setOnClickListener(this);
        oneThreeYearImg.setOnClickListener(this);
        threeSixYearImg.setOnClickListener(this);
        allToyText.setOnClickListener(this);
        superSizeImg.setOnClickListener(this);
        specialSizeImg.setOnClickListener(this);
        bigSizeImg.setOnClickListener(this);
        middleSizeImg.setOnClickListener(this);
        smallSizeImg.setOnClickListener(this);
    }

    /**
     * Shows a loading dialog and asks ApiWrapperManager for the conditions; only a success
     * callback is registered here, and nothing else in this class fills the lists or builds the
     * adapters.
     */
    public void getData(Context context) {
        this.mContext = context;
        ApiWrapperManager mApiWrapperManager = new ApiWrapperManager(mContext);
        MyDialog.onCreateLoadingDialog(mContext);
        mApiWrapperManager.getSearchCondition("0", new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object m) {
                // The result is cast without a check; the three lists are replaced on every
                // successful load.
                mSearchBean = (SearchConditionBean) m;
                mAgeList = mSearchBean.getAge();
                mCategoryList = mSearchBean.getCategory();
                mBrandList = mSearchBean.getBrand();
                showDataAdapter();
            }
        });
    }

    /**
     * Runs only from the success callback, so mContext and the lists are set; each grid is handed
     * to its adapter's constructor, and no setAdapter call appears here.
     */
    private void showDataAdapter() {
        mCategoryAdapter = new SelectToyCategoryAdapter(mContext, toyTypeGridView, mCategoryList,saleType);
        mBrandAdapter = new SelectToyBrandAdapter(mContext, toyBrandGridView, mBrandList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // All toys clears both filters, so the Intent carries babyAge "" and sizeType "".
            case R.id.all_toy_text:
                babyAge = "";
                sizeType = "";
                getCheckedCondition();
                break;
            case R.id.zero_six_month_img:
                selectAge(0);
                break;
            case R.id.six_twelve_month_img:
                selectAge(1);
                break;
            case R.id.one_three_year_img:
                selectAge(2);
                break;
            case R.id.three_six_year_img:
                selectAge(3);
                break;
            // Size codes run 1 to 5 in the order the buttons are listed; for example, the middle
            // size button sends sizeType "4".
            case R.id.super_size_img:
                selectSize(1);
                break;
            case R.id.special_size_img:
                selectSize(2);
                break;
            case R.id.big_size_img:
                selectSize(3);
                break;
            case R.id.middle_size_img:
                selectSize(4);
                break;
            case R.id.small_size_img:
                selectSize(5);
                break;
        }
    }

    /**
     * position 0 to 3 indexes the loaded age list in the order of the four age buttons; for
     * example, the 1-3 years button reads mAgeList.get(2). When StringHelper reports the list
     * empty, babyAge keeps its previous value while sizeType is still cleared.
     */
    private void selectAge(int position) {
        try {
            if (!StringHelper.isListEmpty(mAgeList)) {
                babyAge = mAgeList.get(position).getId();
            }
            sizeType = "";
            getCheckedCondition();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Choosing a size clears the age filter, so the two never combine in one search.
     */
    private void selectSize(int position) {
        sizeType = String.valueOf(position);
        babyAge = "";
        getCheckedCondition();
    }

    /**
     * Starts a new HomeSearchToyActivity on each tap; mContext comes only from getData, so a tap
     * before getData has run has no Context to start from.
     */
    private void getCheckedCondition() {
        Intent mIntent = new Intent(mContext, HomeSearchToyActivity.class);
        mIntent.putExtra("saleType", saleType);
        mIntent.putExtra("babyAge", babyAge);
        mIntent.putExtra("sizeType", sizeType);
        mContext.startActivity(mIntent);
    }

}
