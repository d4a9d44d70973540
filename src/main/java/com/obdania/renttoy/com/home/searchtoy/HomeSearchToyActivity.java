/*
 * Toy search screen whose filters for age, size, brand and category, plus a free-text keyword,
 * feed a SearchToyListAdapter that loads results into a pull-to-refresh grid. Preset filters may
 * arrive as Intent extras and are shown as highlighted labels. The option lists for the filter
 * pop-ups come from an asynchronous getSearchCondition call. Each filter row opens a
 * SelectConditionManager pop-up whose callbacks animate the arrows, recolor the labels and update
 * the matching id field. Choosing a filter clears the keyword, and a keyword search clears every
 * filter, so the two never combine. Both paths end in getCheckedCondition, which pushes the
 * current fields to the adapter and starts a refresh.
 */
package com.obdania.renttoy.com.home.searchtoy;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.SearchToyListAdapter;
import com.obdania.renttoy.com.base.BaseCommonActivity;
import com.obdania.renttoy.com.bean.AgeBean;
import com.obdania.renttoy.com.bean.BrandCategoryBean;
import com.obdania.renttoy.com.bean.SearchConditionBean;
import com.obdania.renttoy.com.manager.SelectConditionManager;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.views.HeaderFooterGridView;
import com.obdania.renttoy.com.widget.MyDialog;

import java.util.ArrayList;

/**
 * 搜素玩具
 */
public class HomeSearchToyActivity extends BaseCommonActivity {

    @BindView(R.id.search_text_edit)
    EditText searchTextEdit;
    @BindView(R.id.years_text)
    TextView yearText;
    @BindView(R.id.size_text)
    TextView sizeText;
    @BindView(R.id.brand_text)
    TextView brandText;
    @BindView(R.id.category_text)
    TextView categoryText;
    @BindView(R.id.years_arrow_img)
    ImageView yearsArrowImg;
    @BindView(R.id.size_arrow_img)
    ImageView sizeArrowImg;
    @BindView(R.id.brand_arrow_img)
    ImageView brandArrowImg;
    @BindView(R.id.category_arrow_img)
    ImageView categoryArrowImg;
    @BindView(R.id.condition_line)
    LinearLayout conditionLine;
    @BindView(R.id.condition_rela)
    RelativeLayout conditionRela;
    @BindView(R.id.search_gridview)
    HeaderFooterGridView searchGridView;
    @BindView(R.id.search_refreshlayou)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.ptr_rela)
    RelativeLayout ptrRela;
    @BindView(R.id.title_search_line)
    LinearLayout searchLine;
    @BindView(R.id.title_normal_line)
    LinearLayout titleNormalLine;
    @BindView(R.id.title_right_opera_img)
    ImageView searchNormalImg;
    @BindView(R.id.title_name_text)
    TextView titleNameText;

    private Context mContext;
    private SelectConditionManager mManager;
    /**
     * Two rotations shared by all four arrow images: the start rotation plays when a pop-up opens,
     * and the end rotation plays when it closes or another pop-up takes its place.
     */
    private RotateAnimation startRotateAnimation, endRotateAnimation;
    private ArrayList<AgeBean> mAgeList;
    private ArrayList<AgeBean> mSizeList;
    private ArrayList<BrandCategoryBean> mCategoryList;
    private ArrayList<BrandCategoryBean> mBrandList;

    private SearchToyListAdapter mSearchToyAdapter;
    private SearchConditionBean mSearchBean;
    private BrandCategoryBean mDefaCateBean;//传递了默认类别
    private BrandCategoryBean mDefaBrandBean;//传递了默认品牌

    /**
     * Current filter values sent to the adapter, where an empty string means no filter on that
     * field. saleType is read once from the Intent and never changes afterwards.
     */
    private String sizeType = "";
    private String babyAge = "";
    private String categoryId = "";
    private String brandId = "";
    private String keyword = "";
    private String saleType = "";


    /**
     * Binds the ButterKnife fields. initData and loadData read those views, so this must run
     * before them.
     */
    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_home_search_toy);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        // getStringExtra may return null, and the "0".equals form still works then. Any value
        // other than "0", null included, selects the buy title and hides the condition row.
        saleType = getIntent().getStringExtra("saleType");
        if ("0".equals(saleType)) {
            titleNameText.setText(getString(R.string.rent_toy));
        } else {
            titleNameText.setText(getString(R.string.buy_toy));
            conditionLine.setVisibility(View.GONE);

        }
        // The top-right icon is shown for both sale types; tapping it opens the search bar.
        searchNormalImg.setVisibility(View.VISIBLE);//右上角搜索key
    }

    @Override
    protected void initListener() {

        // The casts require both animation resources to define a rotate animation at their root.
        startRotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(mContext,
                R.anim.start_reverse_anim);
        endRotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(mContext,
                R.anim.end_reverse_anim);

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void loadData() {
        mManager = new SelectConditionManager();
        babyAge = getIntent().getStringExtra("babyAge");
        sizeType = getIntent().getStringExtra("sizeType");
        mDefaCateBean = (BrandCategoryBean) getIntent().getSerializableExtra("categoryBean");
        mDefaBrandBean = (BrandCategoryBean) getIntent().getSerializableExtra("brandBean");

        // Each branch applies one preset filter: it stores the id in the field the adapter reads
        // and shows the display name in the selected color.
        if (!StringHelper.isEmpty(babyAge)) {
            // For example, babyAge "3" shows "1-3岁", while an id outside the mapping shows an
            // empty label.
            yearText.setText(getAgeValue(babyAge));
            setSelectedTextColorImg(yearText);
        }

        if (!StringHelper.isEmpty(sizeType)) {
            sizeText.setText(getSizeValue(sizeType));
            setSelectedTextColorImg(sizeText);
        }
        if (null != mDefaCateBean) {
            // Numeric ids are kept as strings, matching the other filter fields.
            categoryId = String.valueOf(mDefaCateBean.getCategoryId());
            categoryText.setText(mDefaCateBean.getCategoryName());
            setSelectedTextColorImg(categoryText);
        }

        if (null != mDefaBrandBean) {
            brandId = String.valueOf(mDefaBrandBean.getBrandId());
            brandText.setText(mDefaBrandBean.getBrandName());
            setSelectedTextColorImg(brandText);
        }

        ApiWrapperManager mApiWrapperManager = new ApiWrapperManager(mContext);
        MyDialog.onCreateLoadingDialog(mContext);
        // The request uses "0" whatever saleType is. The callback only fills the four option
        // lists, and the click handlers read those lists, so the pop-ups depend on this request
        // succeeding.
        mApiWrapperManager.getSearchCondition("0", new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object t) {
                mSearchBean = (SearchConditionBean) t;
                mAgeList = mSearchBean.getAge();
                mSizeList = mSearchBean.getSizeTypes();
                mCategoryList = mSearchBean.getCategory();
                mBrandList = mSearchBean.getBrand();

            }
        });

        // Runs right after the request is sent, not in its callback, so the first search uses only
        // the preset filters and does not wait for the option lists.
        initSearchAdapter();
    }

    /**
     * The keyword is still empty here, and the third argument is an empty string both here and in
     * getCheckedCondition. The refresh header is set on the layout before setView attaches the
     * adapter to the grid, the layout and the container.
     */
    private void initSearchAdapter() {
        mSearchToyAdapter = new SearchToyListAdapter(mContext);
        mSearchToyAdapter.setData(saleType, keyword, "", babyAge, categoryId, brandId, sizeType);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        mSearchToyAdapter.setView(searchGridView, mRefreshLayout, ptrRela);
    }

    @OnClick({R.id.back_img, R.id.toy_search_text, R.id.years_line, R.id.size_line, R.id.brand_line, R.id.category_line
            , R.id.title_right_opera_img})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.toy_search_text:
                // An empty or blank entry shows a toast and returns, leaving the filters and the
                // results unchanged.
                keyword = searchTextEdit.getText().toString().trim();
                if (StringHelper.isEmpty(keyword)) {
                    ToastUtil.makeShortText(mContext, getString(R.string.search_keyword_null));
                    return;
                }
                // A keyword search drops every filter first, so the keyword is used alone; then
                // the results refresh and the soft keyboard is hidden.
                setConditionNull();
                getCheckedCondition();
                CommonUtil.hideSoftInput(mContext);
                break;
            case R.id.years_line:
                if (!StringHelper.isListEmpty(mAgeList)) {
                    // conditionRela is the anchor passed to the manager for each of the four
                    // pop-ups.
                    mManager.showYearPopWindow(mContext, conditionRela, mAgeList, new SelectConditionManager.OnSelectListener() {

                        @Override
                        public void showPopView(int base) {
                            // Reverses the arrow of the filter indexed by base and highlights this
                            // filter. Each other label turns black only if it still shows its
                            // placeholder text.
                            endAnimaByType(base);
                            startAnimation(yearsArrowImg);
                            setSelectedTextColorImg(yearText);
                            setSelectedUnselectedTextColorImg("尺寸", sizeText);
                            setSelectedUnselectedTextColorImg("品牌", brandText);
                            setSelectedUnselectedTextColorImg("类型", categoryText);
                        }

                        @Override
                        public void onSelect(int position) {

                            // Position 0 is the clear entry of this pop-up; see selectAge for the
                            // index shift.
                            selectAge(position);
                        }

                        @Override
                        public void onCancel(boolean showDefa) {
                            endAnimation(yearsArrowImg);
                            // Turns the label black only when no age is chosen and showDefa is
                            // false; a chosen age keeps its highlight.
                            if ("年龄".equals(yearText.getText().toString().trim()) && !showDefa) {
                                setUnselectedTextColorImg(yearText);
                            }
                        }
                    });
                }
                break;
            case R.id.size_line:
                if (!StringHelper.isListEmpty(mSizeList)) {
                    mManager.showSizePopWindow(mContext, conditionRela, mSizeList, new SelectConditionManager.OnSelectListener() {
                        @Override
                        public void showPopView(int base) {
                            endAnimaByType(base);
                            startAnimation(sizeArrowImg);
                            setSelectedTextColorImg(sizeText);
                            setSelectedUnselectedTextColorImg("年龄", yearText);
                            setSelectedUnselectedTextColorImg("品牌", brandText);
                            setSelectedUnselectedTextColorImg("类型", categoryText);

                        }

                        @Override
                        public void onSelect(int position) {
                            selectSize(position);
                        }

                        @Override
                        public void onCancel(boolean showDefa) {
                            endAnimation(sizeArrowImg);
                            if ("尺寸".equals(sizeText.getText().toString().trim()) && !showDefa) {
                                setUnselectedTextColorImg(sizeText);

                            }
                        }
                    });
                }
                break;
            case R.id.brand_line:
                if (!StringHelper.isListEmpty(mBrandList)) {
                    mManager.showBrandPopWindow(mContext, conditionRela, mBrandList, new SelectConditionManager.OnSelectListener() {
                        @Override
                        public void showPopView(int base) {
                            endAnimaByType(base);
                            startAnimation(brandArrowImg);
                            setSelectedTextColorImg(brandText);
                            setSelectedUnselectedTextColorImg("年龄", yearText);
                            setSelectedUnselectedTextColorImg("尺寸", sizeText);
                            setSelectedUnselectedTextColorImg("类型", categoryText);


                        }

                        @Override
                        public void onSelect(int position) {
                            // The brand and category pop-ups signal their clear entry with -1
                            // instead of 0.
                            setBrandId(position);
                        }

                        @Override
                        public void onCancel(boolean showDefa) {
                            endAnimation(brandArrowImg);

                            if ("品牌".equals(brandText.getText().toString().trim()) && !showDefa) {
                                setUnselectedTextColorImg(brandText);
                            }
                        }
                    });
                }

                break;
            case R.id.category_line:
                if (!StringHelper.isListEmpty(mCategoryList)) {
                    mManager.showCategoryPopWindow(mContext, conditionRela, mCategoryList, new SelectConditionManager.OnSelectListener() {
                        @Override
                        public void showPopView(int base) {
                            endAnimaByType(base);
                            startAnimation(categoryArrowImg);
                            setSelectedTextColorImg(categoryText);
                            setSelectedUnselectedTextColorImg("年龄", yearText);
                            setSelectedUnselectedTextColorImg("尺寸", sizeText);
                            setSelectedUnselectedTextColorImg("品牌", brandText);


                        }

                        @Override
                        public void onSelect(int position) {
                            setCategoryId(position);

                        }

                        @Override
                        public void onCancel(boolean showDefa) {
                            endAnimation(categoryArrowImg);
                            if ("类型".equals(categoryText.getText().toString().trim()) && !showDefa) {
                                setUnselectedTextColorImg(categoryText);
                            }
                        }
                    });
                }

                break;
            case R.id.title_right_opera_img:
                // Swaps the plain title bar for the search input bar; nothing on this screen swaps
                // it back.
                titleNormalLine.setVisibility(View.GONE);
                searchLine.setVisibility(View.VISIBLE);

                break;

            default:
                break;
        }
    }

    /**
     * Maps base to an arrow: 0 is age, 1 is size, 2 is category and 3 is brand. Any other value
     * reverses no arrow.
     */
    private void endAnimaByType(int base) {
        switch (base) {
            case 0:
                endAnimation(yearsArrowImg);
                break;
            case 1:
                endAnimation(sizeArrowImg);
                break;
            case 2:
                endAnimation(categoryArrowImg);
                break;
            case 3:
                endAnimation(brandArrowImg);
                break;

            default:
                break;
        }
    }

    /**
     * Position 0 means no age filter. Other positions are shifted by one into mAgeList, so
     * position 2 picks mAgeList.get(1). An empty list leaves babyAge unchanged but still clears
     * the keyword and refreshes. Any exception, such as a position past the end of the list, is
     * printed, and the refresh is skipped.
     */
    private void selectAge(int position) {
        try {
            if (!StringHelper.isListEmpty(mAgeList)) {
                if (position == 0) {
                    babyAge = "";
                    yearText.setText(getString(R.string.year_text));
                    setUnselectedTextColorImg(yearText);
                } else {
                    babyAge = mAgeList.get(position - 1).getId();
                    yearText.setText(mAgeList.get(position - 1).getValue());

                }
            }
            clearSearchCondition();
            getCheckedCondition();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same indexing as selectAge: position 0 clears sizeType, and position n reads
     * mSizeList.get(n - 1).
     */
    private void selectSize(int position) {
        try {
            if (!StringHelper.isListEmpty(mSizeList)) {
                if (position == 0) {
                    sizeType = "";
                    sizeText.setText(getString(R.string.size_text));
                    setUnselectedTextColorImg(sizeText);
                } else {
                    sizeType = mSizeList.get(position - 1).getId();
                    sizeText.setText(mSizeList.get(position - 1).getValue());
                }
            }
            clearSearchCondition();
            getCheckedCondition();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike selectAge, -1 clears the filter and other positions index mCategoryList directly, so
     * position 0 is its first entry.
     */
    public void setCategoryId(int position) {
        if (position == -1) {
            categoryId = "";
            categoryText.setText(getString(R.string.type));
            setUnselectedTextColorImg(categoryText);
        } else {
            categoryId = String.valueOf(mCategoryList.get(position).getCategoryId());
            categoryText.setText(mCategoryList.get(position).getCategoryName());
        }
        clearSearchCondition();
        getCheckedCondition();
    }

    /**
     * Uses the same scheme as setCategoryId, reading mBrandList at the unshifted position.
     */
    public void setBrandId(int position) {
        if (position == -1) {


            brandId = "";
            brandText.setText(getString(R.string.brand_text));
            setUnselectedTextColorImg(brandText);
        } else {

            brandId = String.valueOf(mBrandList.get(position).getBrandId());
            brandText.setText(mBrandList.get(position).getBrandName());
        }
        clearSearchCondition();
        getCheckedCondition();
    }

    /**
     * Called after each filter choice so that an earlier keyword does not narrow the filtered
     * search.
     */
    private void clearSearchCondition() {
        keyword = "";
        searchTextEdit.setText("");
    }

    /**
     * Resets all four filter ids and restores the placeholder labels in black, leaving the keyword
     * as it is.
     */
    private void setConditionNull() {
        babyAge = "";
        categoryId = "";
        brandId = "";
        sizeType = "";

        yearText.setText(getString(R.string.year_text));
        brandText.setText(getString(R.string.brand_text));
        categoryText.setText(getString(R.string.type));
        sizeText.setText(getString(R.string.size_text));

        setUnselectedTextColorImg(yearText);
        setUnselectedTextColorImg(brandText);
        setUnselectedTextColorImg(categoryText);
        setUnselectedTextColorImg(sizeText);

    }

    private void startAnimation(ImageView mRedArrowImg) {
        mRedArrowImg.startAnimation(startRotateAnimation);
    }

    private void endAnimation(ImageView mRedArrowImg) {
        mRedArrowImg.startAnimation(endRotateAnimation);
    }

    /**
     * Selected labels use the title-bar color, and unselected ones use black.
     */
    private void setSelectedTextColorImg(TextView mRedCircleText) {
        mRedCircleText.setTextColor(getResources().getColor(R.color.title_bg_color));
    }

    private void setUnselectedTextColorImg(TextView mRedCircleText) {
        mRedCircleText.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Compares against the trimmed label, so a label that shows a chosen value keeps its color;
     * only a label still equal to value is turned black.
     */
    private void setSelectedUnselectedTextColorImg(String value, TextView mRedCircleText) {
        if (value.equals(mRedCircleText.getText().toString().trim())) {
            setUnselectedTextColorImg(mRedCircleText);
        }
    }

    /**
     * Must run after initSearchAdapter, which creates the adapter. It pushes the current fields in
     * the same order as at creation, then starts the refresh through the adapter's refresh-start
     * handler.
     */
    private void getCheckedCondition() {
        mSearchToyAdapter.setData(saleType, keyword, "", babyAge, categoryId, brandId, sizeType);
        mSearchToyAdapter.onBGARefreshLayoutBeginRefreshing(mRefreshLayout);


    }

    /**
     * Turns a preset age id from the Intent into its label; for example, "2" gives "6-12个月". An
     * unknown id returns an empty string.
     */
    private String getAgeValue(String id) {
        String name = "";
        switch (id) {
            case "1":
                name = "0-6个月";

                break;
            case "2":
                name = "6-12个月";//6-12个月从大于等于6个月到小于1岁

                break;
            case "3":
                name = "1-3岁";//1-3岁

                break;
            case "4":
                name = "3-6岁";//3-6岁

                break;

            default:
                break;
        }

        return name;
    }

    /**
     * Turns a size id into its label in the same way: "1" through "5" map to five size names, and
     * any other id gives an empty string.
     */
    private String getSizeValue(String value) {
        String name = "";

        switch (value) {
            case "1":
                name = "超大型";
                break;
            case "2":
                name = "特大型";

                break;
            case "3":
                name = "大型";

                break;
            case "4":
                name = "中型";
                break;

            case "5":
                name = "小型";
                break;
            default:
                break;
        }

        return name;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the age arrow's animation is cleared here.
        if (null != yearsArrowImg) {
            yearsArrowImg.clearAnimation();
        }
    }

}
