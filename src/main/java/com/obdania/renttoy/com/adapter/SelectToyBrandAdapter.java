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
import com.obdania.renttoy.com.home.searchtoy.HomeSearchToyActivity;
import com.obdania.renttoy.com.home.searchtoy.RentSearchToyActivity;

import java.util.ArrayList;

/**
 * 选择玩具品牌（租玩具）的适配器。构造时绑定到GridView；点击品牌时，在搜索页里交给搜索页筛选，
 * 其他页面打开该品牌的租玩具列表（HomeSearchToyActivity）。弹窗里使用时由弹窗自己处理点击。
 */
public class SelectToyBrandAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private Context mContext;
    private ArrayList<BrandCategoryBean> mList;

    public SelectToyBrandAdapter(Context context, GridView gridView, ArrayList<BrandCategoryBean> list) {
        mContext = context;
        mList = list;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_select_toy_condition_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.condition_name_text)).setText(mList.get(position).getBrandName());
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BrandCategoryBean bean = mList.get(position);
        if (mContext instanceof RentSearchToyActivity) {
            ((RentSearchToyActivity) mContext).setBrandId(String.valueOf(bean.getBrandId()));
        } else {
            Intent intent = new Intent(mContext, HomeSearchToyActivity.class);
            intent.putExtra("saleType", "0");
            intent.putExtra("brandBean", bean);
            mContext.startActivity(intent);
        }
    }
}
