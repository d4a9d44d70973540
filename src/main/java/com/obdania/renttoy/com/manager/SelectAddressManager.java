/*
 * Drives a bottom pop-up in which the user picks a province, then a city, then a district, and
 * hands the chosen names and code to a registered listener. showPopWindow builds fresh lists and
 * views, shows the pop-up and requests the province list from GetAddressDataManager. Each item tap
 * asks for the next level's list, stores it and checks the next radio tab. onCheckedChanged copies
 * that level's lists into the three lists the adapter displays and records the tab index. That
 * index then decides what a later tap or the confirm button does, and closing the pop-up ends the
 * flow.
 */
package com.obdania.renttoy.com.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.SelectAddressAdapter;
import com.obdania.renttoy.com.bean.SelectAddressBean;
import com.obdania.renttoy.com.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 选择地址管理
 */

public class SelectAddressManager implements View.OnClickListener,
        AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Receives results only when onAllListener is null.
     */
    private OnClickListener onSelectListener;

    private View popWindowView;// 选中效果弹窗视图
    private PopupWindow pop = null;// 选中效果弹窗
    private LinearLayout ll_popup;// 选中效果弹窗以外的布局
    private ImageView mCloseImg;
    private TextView mCommitTextView;
    private RadioGroup mRadioGop;//顶部按钮组
    private RadioButton mProvinceBtn;
    private RadioButton mCityBtn;
    private RadioButton mDistrictBtn;
    private ListView mAddressListView;
    private SelectAddressAdapter mAddressAdapter;

    private Context mContext;
    private GetAddressDataManager mGetAddressManager;

    /**
     * "0" means nothing is chosen yet. An item tap compares these codes with the tapped code to
     * decide whether the next level must be loaded again.
     */
    private String mProvinceSelectCode = "0";
    private String mCitySelectCode = "0";
    private String mDistrictSelectCode = "0";
    private String mProvinceSelectName = "", mCitySelectName = "", mDistrictSelectName = "";
    /**
     * 0 for province, 1 for city, 2 for district. It is set only by onCheckedChanged and read by
     * onItemClick and the confirm button.
     */
    private int mSelectTypePosition = 0;
    /**
     * When true, confirm on the city tab commits the province alone; mCitySelectAble does the same
     * for the city on the district tab.
     */
    private boolean mProvinceSelectAble = false;
    private boolean mCitySelectAble = false;

    private ArrayList<String> mProvinceNameList;
    private ArrayList<String> mProvinceCodeList;
    private ArrayList<String> mCityNameList;
    private ArrayList<String> mCityCodeList;
    private ArrayList<String> mDistrictNameList;
    private ArrayList<String> mDistrictCodeList;
    private ArrayList<SelectAddressBean> mProvinceBeanList;
    private ArrayList<SelectAddressBean> mCityBeanList;
    private ArrayList<SelectAddressBean> mDistrictBeanList;
    /**
     * The three lists the adapter was built over; the per-level lists above are copied into them
     * whenever the tab changes.
     */
    private ArrayList<String> mNameList;
    private ArrayList<String> mCodeList;
    private ArrayList<SelectAddressBean> mBeanList;

    /**
     * Whenever this is set it takes precedence over onSelectListener, and it receives province,
     * city and district separately.
     */
    private OnSlectClickListener onAllListener;//用户地址选择具体到区

    /**
     * 普通选择点击事件
     */
    public interface OnClickListener {
        void onCommit(String name, String address, String code);
    }

    /**
     * 选择地址点击事件
     */
    public interface OnSlectClickListener{
        void onCommit(String province, String city, String district, String address, String code);
    }

    /**
     * 显示地址选择弹窗
     */
    public void showPopWindow(Context mContext, View popWindowView, boolean provinceSelectAble, boolean citySelectAble) {
        // Order matters: the lists must exist before showPopView starts the province request that
        // fills them, and the views must exist before the pop-up is shown.
        this.mContext = mContext;
        this.mProvinceSelectAble = provinceSelectAble;
        this.mCitySelectAble = citySelectAble;
        mGetAddressManager = new GetAddressDataManager();
        initList();
        initView();
        showPopView(popWindowView);
        // Runs after the province request is started, so every selection code and name begins at
        // its empty state for this showing.
        resetData();
    }

    private void resetData() {
        mSelectTypePosition = 0;
        mProvinceSelectCode = "0";
        mCitySelectCode = "0";
        mDistrictSelectCode = "0";
        mProvinceSelectName = "";
        mCitySelectName = "";
        mDistrictSelectName = "";
    }

    public void setOnClickListener(OnClickListener onListener) {
        this.onSelectListener = onListener;
    }


    public void setOnAllClickListener(OnSlectClickListener onAllListener) {
        this.onAllListener = onAllListener;

    }

    /**
     * New lists are made on each showing because the province callback appends with addAll, so
     * reused lists would pile up earlier entries.
     */
    private void initList() {
        mProvinceNameList = new ArrayList<>();
        mProvinceCodeList = new ArrayList<>();
        mCityNameList = new ArrayList<>();
        mCityCodeList = new ArrayList<>();
        mDistrictNameList = new ArrayList<>();
        mDistrictCodeList = new ArrayList<>();
        mProvinceBeanList = new ArrayList<>();
        mCityBeanList = new ArrayList<>();
        mDistrictBeanList = new ArrayList<>();
        mNameList = new ArrayList<>();
        mCodeList = new ArrayList<>();
        mBeanList = new ArrayList<>();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The context must be an Activity, because its layout inflater is used.
        popWindowView = ((Activity) mContext).getLayoutInflater().inflate(
                R.layout.item_select_address_popupwindows, null);
        ll_popup = (LinearLayout) popWindowView.findViewById(R.id.ll_popup);
        mCloseImg = (ImageView) popWindowView.findViewById(R.id.closeImg);
        mCommitTextView = (TextView) popWindowView.findViewById(R.id.confirm_text);
        mRadioGop = (RadioGroup) popWindowView.findViewById(R.id.title_type_radio_group);
        mProvinceBtn = (RadioButton) popWindowView.findViewById(R.id.province_radio_btn);
        mCityBtn = (RadioButton) popWindowView.findViewById(R.id.city_radio_btn);
        mDistrictBtn = (RadioButton) popWindowView.findViewById(R.id.district_radio_btn);
        mAddressListView = (ListView) popWindowView.findViewById(R.id.listView);

        // Uses full width with content height and is anchored to the bottom in showPopView;
        // focusable and outside-touchable let a touch outside the content close the pop-up.
        pop = new PopupWindow(mContext);
        pop.setContentView(popWindowView);
        pop.setWidth(LinearLayout.LayoutParams.FILL_PARENT);
        pop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);

        // Only the province tab shows at first; later tabs appear once their level has data.
        mCityBtn.setVisibility(View.GONE);
        mDistrictBtn.setVisibility(View.GONE);

        mCloseImg.setOnClickListener(this);
        mCommitTextView.setOnClickListener(this);

    }

    /**
     * 设置动画 显示弹窗
     */
    private void showPopView(View popWindowView) {
        ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                R.anim.activity_translate_in));
        // The province list is requested only after the pop-up is shown, and tab changes are
        // listened to only after that request starts.
        pop.showAtLocation(popWindowView, Gravity.BOTTOM, 0, 0);
        getProvinceList();
        mRadioGop.setOnCheckedChangeListener(this);
    }

    /**
     * 获取省份列表
     */
    private void getProvinceList() {
        // The province list is fetched with the fixed code "000000". The adapter and the item
        // click listener are created only inside this callback, so the list shows nothing and
        // ignores taps until it returns.
        mGetAddressManager.getAddressData(mContext, "000000", new GetAddressDataManager.OnGetAddressListener() {
            @Override
            public void onSuccess(ArrayList<String> nameList, ArrayList<String> codeList, ArrayList<SelectAddressBean> beanList) {
                mProvinceNameList.addAll(nameList);
                mProvinceCodeList.addAll(codeList);
                mProvinceBeanList.addAll(beanList);
                mNameList.addAll(nameList);
                mCodeList.addAll(codeList);
                mBeanList.addAll(beanList);
                mAddressAdapter = new SelectAddressAdapter(mContext, mAddressListView,
                        mNameList, mCodeList, mBeanList);
                setOnItemClickView(mAddressListView);
            }
        });
    }

    /**
     * 设置监听
     */
    private void setOnItemClickView(ListView view) {
        view.setOnItemClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching tabs replaces the shown rows with that level's stored rows. Levels that have
        // never loaded show empty.
        if (R.id.province_radio_btn == checkedId) {
            setCurrentListAdapter(mProvinceNameList, mProvinceCodeList, mProvinceBeanList);
            mSelectTypePosition = 0;
        } else if (R.id.city_radio_btn == checkedId) {
            setCurrentListAdapter(mCityNameList, mCityCodeList, mCityBeanList);
            mSelectTypePosition = 1;
        } else if (R.id.district_radio_btn == checkedId) {
            setCurrentListAdapter(mDistrictNameList, mDistrictCodeList, mDistrictBeanList);
            mSelectTypePosition = 2;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // On the province tab a tap on a new province loads its cities; the tab and titles change
        // only when that load returns.
        if (mSelectTypePosition == 0) {

            mAddressAdapter.notifyDataSetChanged();
            // Starts at "0", so the first tap always loads. A tap on the current province skips
            // the request and just reopens the city tab with the cities already stored.
            if (!mProvinceSelectCode.equals(mProvinceCodeList.get(position))) {
                mGetAddressManager.getAddressData(mContext, mProvinceCodeList.get(position), new GetAddressDataManager.OnGetAddressListener() {
                    public void onSuccess(ArrayList<String> nameList, ArrayList<String> codeList, ArrayList<SelectAddressBean> beanList) {
                        mCityBtn.setVisibility(View.VISIBLE);
                        // A new province invalidates the old city, so the district tab is hidden
                        // until a city is picked again. The old city and district codes and names
                        // are not cleared here, except the city code, so that the next city tap
                        // reloads its districts.
                        mDistrictBtn.setVisibility(View.GONE);
                        mCitySelectCode = "0";
                        mCityBtn.setText(mContext.getString(R.string.please_select));
                        mProvinceSelectCode = mProvinceCodeList.get(position);
                        mProvinceSelectName = mProvinceNameList.get(position);
                        mProvinceBtn.setText(mProvinceSelectName);
                        mCityNameList = nameList;
                        mCityCodeList = codeList;
                        mCityBeanList = beanList;
                        // Checking the tab fires onCheckedChanged, which shows the new cities and
                        // sets the tab index to 1.
                        mRadioGop.check(R.id.city_radio_btn);
                    }
                });
            } else {
                mRadioGop.check(R.id.city_radio_btn);
            }
        } else if (mSelectTypePosition == 1) {

            mAddressAdapter.notifyDataSetChanged();
            // Same pattern one level down: a new city loads its districts and moves to the
            // district tab, and the same city just reopens it.
            if (!mCitySelectCode.equals(mCityCodeList.get(position))) {
                mGetAddressManager.getAddressData(mContext, mCityCodeList.get(position), new GetAddressDataManager.OnGetAddressListener() {
                    public void onSuccess(ArrayList<String> nameList, ArrayList<String> codeList, ArrayList<SelectAddressBean> beanList) {
                        mCitySelectCode = mCityCodeList.get(position);
                        mCitySelectName = mCityNameList.get(position);
                        mDistrictBtn.setVisibility(View.VISIBLE);
                        mCityBtn.setText(mCitySelectName);
                        mDistrictNameList = nameList;
                        mDistrictCodeList = codeList;
                        mDistrictBeanList = beanList;
                        mRadioGop.check(R.id.district_radio_btn);
                    }
                });
            } else {
                mRadioGop.check(R.id.district_radio_btn);
            }
        } else if (mSelectTypePosition == 2) {
            mAddressAdapter.notifyDataSetChanged();
            // A district tap ends the flow. The full address is the three names joined with no
            // separator, so province "A", city "B" and district "C" give "ABC", and the district
            // code is returned.
            mDistrictSelectCode = mDistrictCodeList.get(position);
            mDistrictSelectName = mDistrictNameList.get(position);
            mDistrictBtn.setText(mDistrictSelectName);
            if (onAllListener != null){
                onAllListener.onCommit(mProvinceSelectName, mCitySelectName, mDistrictSelectName,
                        mProvinceSelectName + mCitySelectName + mDistrictSelectName, mDistrictSelectCode);
            } else {
                // With no onAllListener set, the district name, the joined address and the
                // district code go to onSelectListener.
                onSelectListener.onCommit(mDistrictSelectName, mProvinceSelectName + mCitySelectName + mDistrictSelectName, mDistrictSelectCode);
            }
            popWindowDismiss();
        }
    }

    /**
     * 设置具体的listAdapter
     */
    private void setCurrentListAdapter(ArrayList<String> nameList, ArrayList<String> codeList, ArrayList<SelectAddressBean> beanList) {
        // The lists are cleared and refilled in place rather than reassigned, keeping the objects
        // given to the adapter, and then the adapter is told to redraw.
        mNameList.clear();
        mCodeList.clear();
        mBeanList.clear();
        mNameList.addAll(nameList);
        mCodeList.addAll(codeList);
        mBeanList.addAll(beanList);
        mAddressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeImg:
                popWindowDismiss();
                break;
            case R.id.confirm_text:
                // Confirm on the province tab always shows a prompt, because no province has been
                // tapped yet.
                if (mSelectTypePosition == 0) {
                    ToastUtil.makeShortText(mContext, mContext.getString(R.string.please_select_province));
                } else if (mSelectTypePosition == 1) {
                    // On the city tab a province has been chosen; it is committed only if
                    // province-level selection was allowed, with empty city and district and the
                    // province code.
                    if (!mProvinceSelectAble) {
                        ToastUtil.makeShortText(mContext, mContext.getString(R.string.please_select_city));
                    } else {
                        popWindowDismiss();
                        if (onAllListener != null){
                            onAllListener.onCommit(mProvinceSelectName, "", "",
                                    mProvinceSelectName, mProvinceSelectCode);
                        } else {
                            onSelectListener.onCommit(mProvinceSelectName, mProvinceSelectName, mProvinceSelectCode);
                        }
                    }
                } else if (mSelectTypePosition == 2) {
                    // On the district tab a city has been chosen; it is committed, with the joined
                    // province and city names and the city code, only if city-level selection was
                    // allowed.
                    if (!mCitySelectAble) {
                        ToastUtil.makeShortText(mContext, mContext.getString(R.string.please_select_district));
                    } else {
                        popWindowDismiss();
                        if (onAllListener != null){
                            onAllListener.onCommit(mProvinceSelectName, mCitySelectName, "",
                                    mProvinceSelectName + mCitySelectName, mCitySelectCode);
                        } else {
                            onSelectListener.onCommit(mCitySelectName, mProvinceSelectName + mCitySelectName, mCitySelectCode);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shared by the close icon, confirm and the final district tap; the null checks allow it to
     * run when the views were never built.
     */
    private void popWindowDismiss() {
        if (pop != null) {
            pop.dismiss();
        }
        if (ll_popup != null) {
            ll_popup.clearAnimation();
        }
    }

}
