/*
 * Reuses the category grid adapter for brands. It passes the sale type "0" to the parent, which
 * binds the grid, and overrides only the cell label and the click. getName supplies brandName to
 * the parent's getView. onItemClick either hands the brand id to RentSearchToyActivity or opens
 * HomeSearchToyActivity with the brand bean.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.obdania.renttoy.com.bean.BrandCategoryBean;
import com.obdania.renttoy.com.home.searchtoy.HomeSearchToyActivity;
import com.obdania.renttoy.com.home.searchtoy.RentSearchToyActivity;

import java.util.ArrayList;

/**
 * 选择玩具品牌（租玩具）的适配器。构造时绑定到GridView；点击品牌时，在搜索页里交给搜索页筛选，
 * 其他页面打开该品牌的租玩具列表（HomeSearchToyActivity）。弹窗里使用时由弹窗自己处理点击。
 */
public class SelectToyBrandAdapter extends SelectToyCategoryAdapter {

    public SelectToyBrandAdapter(Context context, GridView gridView, ArrayList<BrandCategoryBean> list) {
        // This onItemClick writes saleType "0" itself, so the parent's stored sale type is not
        // read on brand taps.
        super(context, gridView, list, "0");
    }

    @Override
    protected String getName(BrandCategoryBean bean) {
        return bean.getBrandName();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Unlike the parent, a BuySearchToyActivity context is not singled out here; it takes the
        // else branch and opens a new HomeSearchToyActivity.
        BrandCategoryBean bean = mList.get(position);
        if (mContext instanceof RentSearchToyActivity) {
            ((RentSearchToyActivity) mContext).setBrandId(String.valueOf(bean.getBrandId()));
        } else {
            Intent intent = new Intent(mContext, HomeSearchToyActivity.class);
            intent.putExtra("saleType", "0");
            // The whole bean is sent as a Serializable extra, which BrandCategoryBean implements.
            intent.putExtra("brandBean", bean);
            mContext.startActivity(intent);
        }
    }
}
