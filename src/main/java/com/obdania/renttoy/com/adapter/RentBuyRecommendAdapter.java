package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.ToyBean;
import com.obdania.renttoy.com.home.picturebook.PictureBookDetailActivity;
import com.obdania.renttoy.com.home.renttoy.RentToyActivity;
import com.obdania.renttoy.com.utils.PicassoLoadImage;
import com.obdania.renttoy.com.utils.UtilOperation;

import java.util.ArrayList;

public class RentBuyRecommendAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private Context mContext;
    /**
     * The caller's list object itself is kept, so getCount, getItem, getView and clicks read
     * whatever it holds at that moment.
     */
    private ArrayList<ToyBean> recommendList;
    /**
     * Defaults to false, so the three-argument constructor gives the toy mode.
     */
    private boolean mIsPicBook = false;

    static class ViewHolder {
        @BindView(R.id.toy_photo_img) ImageView toyPhotoImg;
        @BindView(R.id.no_store_img) ImageView noStoreImg;
        @BindView(R.id.toy_name_text) TextView toyNameText;
        @BindView(R.id.member_discount_text) TextView memberDiscountText;
        @BindView(R.id.now_price_text) TextView nowPriceText;
        @BindView(R.id.market_price_text) TextView marketPriceText;
        @BindView(R.id.adapter_toy_line) LinearLayout adapterToyLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public RentBuyRecommendAdapter(Context context, GridView gridView, ArrayList<ToyBean> recommendList) {
        this.mContext = context;
        this.recommendList = recommendList;
        // Only the click listener is set here; attaching the adapter to the grid is left to the
        // caller.
        gridView.setOnItemClickListener(this);
    }

    public RentBuyRecommendAdapter(Context context, GridView gridView, ArrayList<ToyBean> list, boolean isPicBook) {
        this.mContext = context;
        this.mIsPicBook = isPicBook;
        this.recommendList = list;
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Picture books open the detail screen with only the product id. Toys open the rent screen
        // with the id and a "tabtoy" of "1".
        if (mIsPicBook) {
            UtilOperation.toNewActivityWithStringExtra(mContext, PictureBookDetailActivity.class, "productId", String.valueOf(recommendList.get(position).getProductId()));
        } else {
            UtilOperation.toNewActivityWithTwoStringExtra(mContext, RentToyActivity.class, "productId", String.valueOf(recommendList.get(position).getProductId()), "tabtoy", "1");
        }
    }

    @Override
    public int getCount() {
        return recommendList.size();
    }

    @Override
    public Object getItem(int position) {
        return recommendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so an id refers to a different item once the list
        // changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in the tag. Only a new row is inflated,
        // given a holder and tagged.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_refresh_toy_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ToyBean toyBean = recommendList.get(position);
        holder.toyNameText.setText(toyBean.getProductName());
        if (mIsPicBook) {
            holder.nowPriceText.setVisibility(View.GONE);
        } else {
            holder.nowPriceText.setVisibility(View.VISIBLE);
        }
        // The price text is set even in picture-book mode, where the view stays hidden.
        holder.nowPriceText.setText("￥" + toyBean.getRentMoneyExt());
        // The discount and market price are hidden on every row of this adapter.
        holder.memberDiscountText.setVisibility(View.GONE);
        holder.marketPriceText.setVisibility(View.GONE);

        // A store count of 0 shows the out-of-stock marker. The else branch is needed because a
        // recycled row may still show the marker from an earlier item.
        if (toyBean.getStore() == 0) {
            holder.noStoreImg.setVisibility(View.VISIBLE);
        } else {
            holder.noStoreImg.setVisibility(View.GONE);
        }

        // A new PicassoLoadImage is created for each row bound and loads the picture into the
        // photo view.
        new PicassoLoadImage(mContext).loadImg(toyBean.getPic(), holder.toyPhotoImg);
        return convertView;
    }

}
