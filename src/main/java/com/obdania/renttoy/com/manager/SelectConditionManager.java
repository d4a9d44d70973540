/*
 * Shows one of four inline filter panels (age, size, category, brand) inside a caller-supplied
 * view and reports the picked position through OnSelectListener. Each show method stores its list
 * and calls initPopView with a type number. Calling the same type again closes the panel, and a
 * different type switches to it. mType holds the open panel, and mSelectCancel remembers whether a
 * row was picked so that onCancel can report it when the panel closes.
 */
package com.obdania.renttoy.com.manager;

import android.content.Context;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.SelectToyBrandAdapter;
import com.obdania.renttoy.com.adapter.SelectToyCategoryAdapter;
import com.obdania.renttoy.com.adapter.SelectYearsPopAdapter;
import com.obdania.renttoy.com.bean.AgeBean;
import com.obdania.renttoy.com.bean.BrandCategoryBean;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.StringHelper;

import java.util.ArrayList;

/**
 * 玩具列表条件选择管理
 */

public class SelectConditionManager implements AdapterView.OnItemClickListener, View.OnClickListener {

    private OnSelectListener onSelectListener;

    private ListView mListView;
    private GridView mGridView;
    private RelativeLayout gridviewRela;
    private TextView allTypeText;
    private View popWindowView;
    private Context mContext;
    /**
     * -1 means no panel is open. popWindowDiss and an empty category or brand list reset it, so
     * the next request of any type opens.
     */
    private int mType = -1;//浮窗类型 (0:适龄 1:尺寸 2:分类 3:品牌)
    private ArrayList<AgeBean> mAgeList;
    private ArrayList<AgeBean> mSizeList;
    private ArrayList<BrandCategoryBean> mCategoryList;
    private ArrayList<BrandCategoryBean> mBrandList;
    private SelectYearsPopAdapter mAgeAdapter;
    private SelectToyCategoryAdapter mCategoryAdapter;
    private SelectToyBrandAdapter mBrandAdapter;
    /**
     * Set only by a row tap and cleared after popWindowDiss reports it, so onCancel gets true only
     * for closes caused by picking a row.
     */
    private boolean mSelectCancel;//选项卡是否被选中

    /**
     * 选择条件回调
     */
    public interface OnSelectListener {
        void onSelect(int position);//position:-1为全部选项

        void onCancel(boolean isCancel);//弹窗关闭, 参数表示是否选中了条目

        void showPopView(int popType);
    }

    /**
     * 获取适龄列表跳出popupwindows
     */
    public  void showYearPopWindow(Context mContext, View popWindowView, ArrayList<AgeBean> ageBeanList, OnSelectListener onSelectListener) {
        // Each of the four entry points only stores its list and passes its fixed type number to
        // initPopView.
        mAgeList = ageBeanList;
        initPopView(mContext, popWindowView, 0, onSelectListener);
    }

    /**
     * 获取尺寸列表跳出popupwindows
     */
    public  void showSizePopWindow(Context mContext, View popWindowView, ArrayList<AgeBean> sizeBeanList, OnSelectListener onSelectListener) {
        mSizeList = sizeBeanList;
        initPopView(mContext, popWindowView, 1, onSelectListener);
    }

    /**
     * 获取分类列表跳出popupwindows
     */
    public  void showCategoryPopWindow(Context mContext, View popWindowView, ArrayList<BrandCategoryBean> categoryList, OnSelectListener onSelectListener) {
        mCategoryList = categoryList;
        initPopView(mContext, popWindowView, 2, onSelectListener);
    }

    /**
     * 获取品牌列表跳出popupwindows
     */
    public  void showBrandPopWindow(Context mContext, View popWindowView, ArrayList<BrandCategoryBean> brandList, OnSelectListener onSelectListener) {
        mBrandList = brandList;
        initPopView(mContext, popWindowView, 3, onSelectListener);
    }

    public void initPopView(Context mContext, View popWindowView, int popType, OnSelectListener onSelectListener){
        this.mContext = mContext;
        this.onSelectListener = onSelectListener;
        this.popWindowView = popWindowView;
        // Same type as the open panel closes it, which gives toggle behaviour. Otherwise
        // showPopView gets the previous type, -1 if none was open, before mType changes and the
        // new panel is built.
        if (mType != popType) {
            this.onSelectListener.showPopView(mType);
            mType = popType;
            initView();
        } else{
            popWindowDiss();
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mListView = (ListView) popWindowView.findViewById(R.id.common_listview);
        mGridView = (GridView) popWindowView.findViewById(R.id.toy_type_gridview);
        gridviewRela = (RelativeLayout)popWindowView.findViewById(R.id.gridview_rela);
        allTypeText = (TextView)popWindowView.findViewById(R.id.all_type_text);

        // Age and size use the list view; category and brand use the grid with an "all" header.
        if (mType == 0){
            initYearSizeAdapter(mAgeList);
        } else if (mType == 1){
            initYearSizeAdapter(mSizeList);
        } else {
             gridviewRela.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            if (mType == 2){
                // An empty category or brand list returns before showPopWindow, so nothing appears
                // and mType goes back to -1.
                if (StringHelper.isListEmpty(mCategoryList)){
                    mType = -1;
                    return;
                }
                allTypeText.setText(mContext.getString(R.string.all_category));
                mCategoryAdapter = new SelectToyCategoryAdapter(mContext, mGridView, mCategoryList);
                mGridView.setAdapter(mCategoryAdapter);
            } else if (mType == 3){
                if (StringHelper.isListEmpty(mBrandList)){
                    mType = -1;
                    return;
                }
                allTypeText.setText(mContext.getString(R.string.all_brand));
                mBrandAdapter = new SelectToyBrandAdapter(mContext, mGridView, mBrandList);
                mGridView.setAdapter(mBrandAdapter);
            }
            allTypeText.setOnClickListener(this);
            mGridView.setOnItemClickListener(this);
        }
        showPopWindow();

    }

    private void initYearSizeAdapter(ArrayList<AgeBean>  list){
        // An empty list skips the adapter setup only; initView still calls showPopWindow
        // afterwards.
        if (StringHelper.isListEmpty(list)){
            return;
        }
        mListView.setVisibility(View.VISIBLE);
        gridviewRela.setVisibility(View.GONE);
        mAgeAdapter = new SelectYearsPopAdapter(mContext, list);
        mListView.setAdapter(mAgeAdapter);
        mListView.setOnItemClickListener(this);
    }

    /**
     * 设置动画 显示弹窗
     */
    private void showPopWindow() {
        int height = getHeight();
        // Only the grid panels get an explicit height; the list panels rely on the layout's own
        // height.
        if (mType > 1){
            RelativeLayout.LayoutParams linearParams =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,height);
            gridviewRela.setLayoutParams(linearParams);
        }
        // Tapping the container outside the list reaches onClick and closes the panel.
        popWindowView.setOnClickListener(this);
        // The panel slides down from one panel-height above its place over 500 ms.
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(0.0F, 0.0F, -height, 0.0F);
        mTranslateAnimation.setDuration(500L);
        if (mType > 1){
             gridviewRela.setAnimation(mTranslateAnimation);
            gridviewRela.startAnimation(mTranslateAnimation);
        } else{
             mListView.setAnimation(mTranslateAnimation);
            mListView.startAnimation(mTranslateAnimation);
        }
        popWindowView.setVisibility(View.VISIBLE);
    }

    /**
     * 获取popwindow高度
     */
    private int getHeight(){
        // List panels use the 400 value passed through CommonUtil.dip2px. Grid panels use cells
        // one quarter of the first getDeviceWH value, capped at three rows and at that same 400
        // height, plus 25.
        int height = CommonUtil.dip2px(mContext, 400.0F);
        int width = CommonUtil.getDeviceWH(mContext)[0];
        if (mType <= 1){
            return height;
        }
        int mGridViewCount = 0; //mGridView条目数
        if (mType == 2)
            mGridViewCount = mCategoryList.size();
        else if (mType == 3)
            mGridViewCount = mBrandList.size();
        // A ceiling division by four columns. With width 1080 and 10 items, rows are 3 and cells
        // 270, so the grid needs 810. If the cap is larger the result is 835; with 14 items rows
        // would be 4 and are capped at 3.
        int rows = mGridViewCount / 4 + (mGridViewCount % 4 == 0 ? 0 : 1);
        if (rows > 3){
            rows = 3;
        }
        height = width / 4 * rows > height ? height : rows * (width / 4);
        return height + 25;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The flag is set before closing so onCancel(true) is reported, and onSelect gets the
        // position only after that.
        mSelectCancel = true;
        popWindowDiss();
        onSelectListener.onSelect(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_type_text:
                // The "all" header reports -1 without setting mSelectCancel, so the close that
                // follows reports onCancel(false); any other click only closes.
                onSelectListener.onSelect(-1);
                break;
        }
         popWindowDiss();
    }

    /**
     * 关闭popwindow
     */
    private  void popWindowDiss() {
        // Hides the panel, reports whether a row was picked, then clears the flag for the next
        // panel.
        mType = -1;
        popWindowView.setVisibility(View.GONE);
        if ( gridviewRela != null) {
             gridviewRela.clearAnimation();
        }
        onSelectListener.onCancel(mSelectCancel);
        if (mSelectCancel)
            mSelectCancel = false;
    }
}
