/*
 * Feeds a RecyclerView with one image per ToyBean, loading each picture from its address through
 * CommonUtil.loadNetImage. The list passed in is stored directly, so changes made to it elsewhere
 * appear only after a notify call.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.ToyBean;
import com.obdania.renttoy.com.utils.CommonUtil;

import java.util.List;

public class OrderBookScrollListAdapter extends RecyclerView.Adapter<OrderBookScrollListAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ToyBean> mList;

    public OrderBookScrollListAdapter(Context context, List<ToyBean> list) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public OrderBookScrollListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself.
        View view = mInflater.inflate(R.layout.adapter_order_book_scroll_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The image is looked up once per created holder, so binding only has to set the picture.
        viewHolder.scrollImg = (ImageView) view.findViewById(R.id.book_order_scroll_img);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OrderBookScrollListAdapter.ViewHolder holder, int position) {
        // A recycled holder gets its image reloaded with the picture for its new position.
        CommonUtil.loadNetImage(mContext, holder.scrollImg, mList.get(position).getPic(), false);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView scrollImg;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
