/*
 * Shows a RecyclerView list of recommended books, each item with an image loaded from getPic() and
 * a product title. Clicks are passed to an optional OnItemClickLitener with the item's root view
 * and position.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.ShoppingCarBean;
import com.obdania.renttoy.com.utils.CommonUtil;

import java.util.List;

public class BookRecommendListAdapter extends RecyclerView.Adapter<BookRecommendListAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Held by reference, so changes the caller makes appear once the adapter is notified.
     */
    private List<ShoppingCarBean> mList;
    private OnItemClickLitener mOnItemClickLitener;
    
    public BookRecommendListAdapter(Context context, List<ShoppingCarBean> list) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mList = list;
    }
    
    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }
    
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //绑定布局
        View view = mInflater.inflate(R.layout.adapter_book_recommend_item, parent, false);
        // The child views are looked up once here and kept in the holder, so binding does not
        // search for them again.
        ViewHolder holder = new ViewHolder(view);
        holder.recommendImg = (ImageView) view.findViewById(R.id.book_recommend_img);
        holder.bookTitleText = (TextView) view.findViewById(R.id.book_title_text);
        holder.recommendLine = (LinearLayout) view.findViewById(R.id.recommend_line);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //绑定数据
        CommonUtil.loadNetImage(mContext, holder.recommendImg, mList.get(position).getPic(), false);
        holder.bookTitleText.setText(mList.get(position).getProductName());
        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            // The listener is attached only if a callback is set when the row is bound, so a
            // callback set later reaches rows already bound only after they are bound again. The
            // click target is recommend_line, but the callback gets itemView and the position
            // captured at bind time.
            holder.recommendLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The item count is the list's current size.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView recommendImg;
        TextView bookTitleText;
        LinearLayout recommendLine;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
