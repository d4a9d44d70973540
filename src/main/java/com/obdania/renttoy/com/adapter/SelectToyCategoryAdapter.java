/*
 * Binds a grid of toy categories. The constructor makes the adapter both the adapter and the item
 * click listener of the given GridView, so creating it is enough to fill and wire the grid.
 * getView shows the text from getName, which subclasses such as SelectToyBrandAdapter override. A
 * tap passes the category id to the hosting search activity when the context is
 * RentSearchToyActivity or BuySearchToyActivity; any other context starts HomeSearchToyActivity
 * with the sale type and the category bean.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.BrandCategoryBean;
import com.obdania.renttoy.com.home.searchtoy.BuySearchToyActivity;
import com.obdania.renttoy.com.home.searchtoy.HomeSearchToyActivity;
import com.obdania.renttoy.com.home.searchtoy.RentSearchToyActivity;

import java.util.ArrayList;

/**
 * 选择玩具分类的适配器。构造时绑定到GridView；点击分类时，在搜索页里交给搜索页筛选，
 * 其他页面打开该分类的玩具列表（HomeSearchToyActivity）。弹窗里使用时由弹窗自己处理点击。
 */
public class SelectToyCategoryAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    /**
     * These two fields are protected so SelectToyBrandAdapter can read the context and the list in
     * its own onItemClick.
     */
    protected Context mContext;
    protected ArrayList<BrandCategoryBean> mList;
    /**
     * Stays null when the three-argument constructor is used, and is then sent as a null saleType
     * extra.
     */
    private String mSaleType;//0 租玩具，1 买玩具

    public SelectToyCategoryAdapter(Context context, GridView gridView, ArrayList<BrandCategoryBean> list) {
        // Delegates with a null sale type.
        this(context, gridView, list, null);
    }

    public SelectToyCategoryAdapter(Context context, GridView gridView, ArrayList<BrandCategoryBean> list, String saleType) {
        mContext = context;
        mList = list;
        mSaleType = saleType;
        // mList is assigned before this call, so the grid sees the data from its first layout. If
        // the list's contents change later, the adapter must be notified.
        gridView.setAdapter(this);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // All cells share one layout, and only the text is set again for each position.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_select_toy_condition_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.condition_name_text)).setText(getName(mList.get(position)));
        return convertView;
    }

    /**
     * Hook for the cell label. The default returns categoryName.
     */
    protected String getName(BrandCategoryBean bean) {
        return bean.getCategoryName();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BrandCategoryBean bean = mList.get(position);
        // The int id is sent as a string, so id 7 becomes "7".
        String categoryId = String.valueOf(bean.getCategoryId());
        // The search activities filter in place instead of opening a new screen. These instanceof
        // checks work only if the adapter was built with that activity as its Context.
        if (mContext instanceof RentSearchToyActivity) {
            ((RentSearchToyActivity) mContext).setCategoryId(categoryId);
        } else if (mContext instanceof BuySearchToyActivity) {
            ((BuySearchToyActivity) mContext).setCategoryId(categoryId);
        } else {
            Intent intent = new Intent(mContext, HomeSearchToyActivity.class);
            intent.putExtra("saleType", mSaleType);
            intent.putExtra("categoryBean", bean);
            mContext.startActivity(intent);
        }
    }
}
