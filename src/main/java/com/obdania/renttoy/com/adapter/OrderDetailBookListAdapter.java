/*
 * Adapter for the items of one order: one row per ToyBean, showing its picture, product name and
 * count. It keeps the caller's list reference and treats a null list as empty.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.ToyBean;
import com.obdania.renttoy.com.utils.CommonUtil;

import java.util.List;

/**
 * 订单里的多本绘本：图片、书名、数量
 */
public class OrderDetailBookListAdapter extends BaseAdapter {

    private Context mContext;
    private List<ToyBean> mList;

    public OrderDetailBookListAdapter(Context context, List<ToyBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the adapter can be attached before any items exist.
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
        // A row is inflated only when none is offered for reuse. The image and both texts are set
        // again below for every position, so a recycled row is overwritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_detail_book_item, parent, false);
        }
        ToyBean bean = mList.get(position);
        // The count text is prefixed with x, so a count of 2 shows as x2.
        CommonUtil.loadNetImage(mContext, (ImageView) convertView.findViewById(R.id.book_pic_img), bean.getPic(), false);
        ((TextView) convertView.findViewById(R.id.book_name_text)).setText(bean.getProductName());
        ((TextView) convertView.findViewById(R.id.book_count_text)).setText("x" + bean.getCount());
        return convertView;
    }
}
