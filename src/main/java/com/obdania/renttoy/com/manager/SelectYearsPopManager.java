/*
 * Shows a drop-down filter panel under a header view for one of four choices: age or size as a
 * list, category or brand as a grid with an "all" entry. Each show method records its data and
 * mType, then initView inflates a new layout, binds the adapter for that type and calls
 * showPopWindow, which sizes, animates and shows the window below the parent view. Item taps, the
 * "all" text and taps on the panel's background all close it. The dismiss listener then calls
 * onCancel, passing true only when an item was picked. The context must be an Activity.
 */
package com.obdania.renttoy.com.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow.OnDismissListener;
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
import com.obdania.renttoy.com.views.MyPopWindow;

import java.util.ArrayList;

/**
 * 选择年龄、尺寸、类型、品牌popManager
 */
public class SelectYearsPopManager implements OnClickListener, OnItemClickListener{

	private Context mContext;
	private View popWindowView;

	private MyPopWindow pop = null;
	private OnSelectListener onSelectListener;
	private ListView mListView;
	private GridView mGridView;
	private ArrayList<AgeBean> mAgeList;
	private ArrayList<AgeBean> mSizeList;
	private ArrayList<BrandCategoryBean> mCategoryList;
	private ArrayList<BrandCategoryBean> mBrandList;
	private SelectYearsPopAdapter mAgeAdapter;
	private SelectToyCategoryAdapter mCategoryAdapter;
	private SelectToyBrandAdapter mBrandAdapter;
	private RelativeLayout gridviewRela;
	private View mParentView;// 父视图，popwindow下方标题
	/**
	 * Values above 1 choose the grid layout throughout this class.
	 */
	private int mType;// 类型，0年龄、1尺寸、2类型、3品牌
	private TextView allTypeText;
	/**
	 * onItemClick sets this just before closing the pop-up, so the dismiss listener can report
	 * that a selection closed it; the listener resets it after reading it.
	 */
	private boolean mSelectCancel;

	/**
	 * mType and the list must be set before initView, which reads them and shows the window; the
	 * listener is stored after that but before any tap can be handled.
	 */
	public void showYearPopWindow(Context context, View parentView, ArrayList<AgeBean> agelist, OnSelectListener listener) {
		mContext = context;
		mAgeList = agelist;
		mType = 0;
		mParentView = parentView;
		initView();

		onSelectListener = listener;
	}

	public void showSizePopWindow(Context context, View parentView, ArrayList<AgeBean> sizeList, OnSelectListener listener) {
		mContext = context;
		mSizeList = sizeList;
		mType = 1;
		mParentView = parentView;
		initView();

		onSelectListener = listener;
	}

	public void showCategoryPopWindow(Context context, View parentView, ArrayList<BrandCategoryBean> categoryList, OnSelectListener listener) {
		mContext = context;
		mCategoryList = categoryList;
		mType = 2;
		mParentView = parentView;
		initView();

		onSelectListener = listener;
	}

	public void showBrandPopWindow(Context context, View parentView, ArrayList<BrandCategoryBean> brandList, OnSelectListener listener) {
		mContext = context;
		mBrandList = brandList;
		mType = 3;
		mParentView = parentView;
		initView();

		onSelectListener = listener;
	}

	/**
	 * 选择年龄、尺寸、类型、品牌回调
	 * 
	 */
	public interface OnSelectListener {
		/**
		 * 选择具体条目，如果position==-1，点击全部类型
		 */
		public void onSelect(int position);
		public void onCancel(boolean isDismiss);
	}

	/**
	 * popWindow初始化
	 */
	private void initView() {
		// A panel still showing from an earlier call is closed first, so only one filter panel is
		// open at a time.
		if (pop != null && pop.isShowing()) {
			pop.dismiss();
			pop = null;
		}
		popWindowView = ((Activity) mContext).getLayoutInflater()
				.inflate(R.layout.activity_select_condition_layout, null);
		mListView = (ListView) popWindowView.findViewById(R.id.common_listview);
		mGridView = (GridView) popWindowView.findViewById(R.id.toy_type_gridview);
		gridviewRela = (RelativeLayout) popWindowView.findViewById(R.id.gridview_rela);
		allTypeText = (TextView) popWindowView.findViewById(R.id.all_type_text);

		if (mType == 0) {// 选择年龄
			initYearSizeAdapter(mAgeList);
		} else if (mType == 1) {// 选择尺寸
			initYearSizeAdapter(mSizeList);
		} else {// 选择类型、品牌
			mGridView.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
			if (mType == 2) {// 产品类型
				// An empty or null category or brand list returns before showPopWindow, so nothing
				// is shown.
				if(StringHelper.isListEmpty(mCategoryList)){
					return;
				}
				allTypeText.setText(mContext.getString(R.string.all_category));
				mCategoryAdapter = new SelectToyCategoryAdapter(mContext, mGridView, mCategoryList);
				mGridView.setAdapter(mCategoryAdapter);
			} else if (mType == 3) {// 产品品牌
				if(StringHelper.isListEmpty(mBrandList)){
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

	/**
	 * 显示年龄、尺寸
	 * @param arrayList
	 */
	private void initYearSizeAdapter(ArrayList<AgeBean> arrayList) {
		// An empty list only skips the adapter setup here; for age and size, initView still goes
		// on to call showPopWindow.
		if(StringHelper.isListEmpty(arrayList)){
			return;
		}
		mListView.setVisibility(View.VISIBLE);
		mGridView.setVisibility(View.GONE);
		mAgeAdapter = new SelectYearsPopAdapter(mContext, arrayList);
		mListView.setAdapter(mAgeAdapter);
		mListView.setOnItemClickListener(this);
		// The "all" entry is only offered for category and brand.
		allTypeText.setVisibility(View.GONE);
	}

	/**
	 * popWindow 显示
	 * 
	 */
	private void showPopWindow() {
		pop = new MyPopWindow(mContext);
		pop.setContentView(popWindowView);
		pop.setWidth(LayoutParams.FILL_PARENT);
		// getHeight gives the grid area height for types 2 and 3, and also the slide distance of
		// the entry animation.
		int height = getHeight();
		if (mType > 1) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, height);
			gridviewRela.setLayoutParams(params);
		}
		// The window reaches from the parent view to the bottom: the second value of
		// CommonUtil.getDeviceWH minus the parent's Y.
		pop.setHeight(CommonUtil.getDeviceWH(mContext)[1] - (int)mParentView.getY());
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		// Taps on the content outside the list or grid reach onClick and close the pop-up.
		popWindowView.setOnClickListener(this);
		pop.setOnDismissListener(new poponDismissListener());

		// Slides from height pixels above into place over 500 ms, so the list or grid drops down
		// from under the header.
		TranslateAnimation anim = new TranslateAnimation(0.0F, 0.0F, -height, 0.0F);
		anim.setDuration(500);
		if (mType > 1) {// 选择类型、品牌
			gridviewRela.setAnimation(anim);
			gridviewRela.startAnimation(anim);
		} else {
			mListView.setAnimation(anim);
			mListView.startAnimation(anim);
		}
		pop.showAsDropDown(mParentView);
	}

	/**
	 * For age and size it returns 400 dp in pixels. For the grid types it uses rows of four items,
	 * rounded up and capped at 3, each a quarter of the screen width tall, capped at 400 dp, plus
	 * 25 px. For example, 10 items on a 1080 px wide screen give 3 rows of 270, so 810 if 400 dp
	 * is larger, then 835.
	 */
	private int getHeight() {
		int tempHeight = CommonUtil.dip2px(mContext, 400);
		int width = CommonUtil.getDeviceWH(mContext)[0];
		int height = tempHeight;
		if (mType > 1) {
			int size = 0;
			if (mType == 2) {// 类型
				size = mCategoryList.size();
			} else if (mType == 3) {// 品牌
				size = mBrandList.size();
			}
			// Rounds up: 10 % 4 is 2, so one extra row is added to 10 / 4 = 2, giving 3.
			int tempRows = (size % 4 == 0 ? 0 : 1) + size / 4 ;
			int row = tempRows > 3 ? 3 : tempRows;
			height =  row * (width / 4) > tempHeight ? tempHeight : row * (width / 4);
			height += 25;
		}
		return height;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Set before closing, so the dismiss listener reports onCancel(true) for a picked item.
		mSelectCancel = true;
		popWindowDiss();
		// position is the adapter index in the list or grid shown for the current type.
		onSelectListener.onSelect(position);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_type_text:// 全部类型、品牌
			// -1 stands for the whole category or brand set, as the interface states; the panel
			// then closes with the flag still false.
			onSelectListener.onSelect(-1);
			break;
		}
		popWindowDiss();
	}

	/**
	 * popWindow消失，背景亮度还原
	 * 
	 */
	private void popWindowDiss() {
		if (pop != null) {
			pop.dismiss();
			// Restores full window opacity; onDismiss does the same, so either path leaves the
			// window opaque.
			backgroundAlpha(1.0f);
		}
	}

	// 设置windowManager
	public void backgroundAlpha(float bgAlpha) {
		LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0 全透明 ---1.0 不透明
		((Activity) mContext).getWindow().setAttributes(lp);
	}

	/**
	 * Runs on each dismissal, whether by tap or outside touch, and it is the only place onCancel
	 * is called.
	 */
	class poponDismissListener implements OnDismissListener {

		@Override
		public void onDismiss() {
			if(popWindowView != null){
				popWindowView.clearAnimation();
			}
			// 标识选择取消
			onSelectListener.onCancel(mSelectCancel);
			// Cleared so that the next dismissal without a selection reports false.
			if(mSelectCancel){
				mSelectCancel = false;
			}
			backgroundAlpha(1f);
		}
	}

}
