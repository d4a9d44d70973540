/*
 * Backs a grid of picture books, one cell per ShoppingCarBean showing its cover and name, and
 * handles taps itself. The constructor registers the adapter as the grid's item click listener but
 * does not set it as the grid's adapter, so the caller must still call setAdapter. A tap opens
 * PictureBookDetailActivity with the tapped item's productId as a string extra.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.ShoppingCarBean;
import com.obdania.renttoy.com.home.picturebook.PictureBookDetailActivity;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.UtilOperation;

import java.util.List;

/**
 * 绘本首页各栏目的绘本格子：封面、书名，点击打开绘本详情
 */
public class PictureBookListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private Context mContext;
    private List<ShoppingCarBean> mList;

    public PictureBookListAdapter(Context context, List<ShoppingCarBean> list, GridView gridView) {
        mContext = context;
        mList = list;
        gridView.setOnItemClickListener(this);
    }

    @Override
    public int getCount() {
        // A null list shows as an empty grid instead of throwing.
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
        // A cell is inflated only when none is offered for reuse. The cover and name are set again
        // for each position.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_picture_book_item, parent, false);
        }
        ShoppingCarBean bean = mList.get(position);
        CommonUtil.loadNetImage(mContext, (ImageView) convertView.findViewById(R.id.picture_book_img), bean.getPic(), false);
        ((TextView) convertView.findViewById(R.id.picture_book_name_text)).setText(bean.getProductName());
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position is used to index mList directly, so the grid must be showing this
        // same list. A productId of 15 is sent as the string "15".
        UtilOperation.toNewActivityWithStringExtra(mContext, PictureBookDetailActivity.class, "productId",
                String.valueOf(mList.get(position).getProductId()));
    }
}
