/*
 * Lists free-borrow toys in a pull-to-refresh grid, loading one page at a time from the product
 * search call. Callers set the sale type, keyword and category, either through the four-argument
 * constructor or through setData and setCategoryId, before the base class asks for a page.
 * loadPage builds signed request parameters from those fields and hands the reply back to the base
 * class as callback. Each cell shows the name, a price of 0, the market price and an out-of-stock
 * mark, and tapping a cell opens the free-borrow detail screen.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.ToyBean;
import com.obdania.renttoy.com.bean.ToyListBean;
import com.obdania.renttoy.com.home.freeborrow.FreeBorrowToyActivity;
import com.obdania.renttoy.com.sign.SignTools;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.PicassoLoadImage;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.UtilOperation;

import java.util.HashMap;
import java.util.Map;

public class FreeBorrowToyListAdapter extends NewGridViewPullToRefreshMoreAdapter<ToyListBean> {

    private Context mContext;
    /**
     * Both start as empty strings so that loadPage never puts a null saleType in the request;
     * mCategoryId has no default.
     */
    private String mSaleType = "";
    private String mKeyWord = "";
    private String mCategoryId;

    public FreeBorrowToyListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Calls the one-argument constructor first, so the context is stored before the filters are
     * set.
     */
    public FreeBorrowToyListAdapter(Context context, String saleType, String keyWord, String categoryId) {
        this(context);
        setData(saleType, keyWord);
        mCategoryId = categoryId;
    }

    static class ViewHolder {
        @BindView(R.id.toy_photo_img)
        ImageView toyPhotoImg;
        @BindView(R.id.no_store_img)
        ImageView noStoreImg;
        @BindView(R.id.toy_name_text)
        TextView toyNameText;
        @BindView(R.id.now_price_text)
        TextView nowPriceText;
        @BindView(R.id.market_price_text)
        TextView marketPriceText;

        @BindView(R.id.left_count_text)
        TextView LeftCountText;//剩余份数
        @BindView(R.id.member_discount_text)
        TextView memberDiscountText;
        @BindView(R.id.adapter_toy_line)
        LinearLayout adapterToyLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Changing the filters affects only the next loadPage call; already loaded rows stay in the
     * list.
     */
    public void setData(String saleType, String keyWord) {
        mSaleType = saleType;
        mKeyWord = keyWord;
    }

    public void setCategoryId(String categoryId) {
        mCategoryId = categoryId;
    }

    @Override
    protected void loadPage(int page, ApiWrapperManager wrapManager) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("saleType", mSaleType);
        // The category is always sent, even when it is null.
        map.put("categoryId", mCategoryId);
        // The keyword is added only when it is non-empty, so an empty search sends no keyWord
        // field at all.
        if (!StringHelper.isEmpty(mKeyWord)) {
            map.put("keyWord", mKeyWord);
        }
        Map<String, String> signMap = SignTools.initSignParams(mContext, map);
        ApiWrapperManager.getService().searchProduct(signMap).enqueue(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks whose row id is -1 are ignored; every other click opens the detail screen for the
        // item at that position.
        if (id != -1) {//点击非刷新
            UtilOperation.toNewActivityWithStringExtra(mContext, FreeBorrowToyActivity.class,
                    "productId", String.valueOf(((ToyBean) get(position)).getProductId()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_refresh_toy_list_item;
    }

    @Override
    protected Object createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View convertView = bindView(view, parent);
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        ToyBean bean = (ToyBean) get(position);
        holder.toyNameText.setText(bean.getProductName());
        // The price is fixed at 0 for every cell, whatever the bean holds.
        holder.nowPriceText.setText("￥" + 0);//免费借送，价格为0
        if (StringHelper.isEmpty(String.valueOf(bean.getMarketMoney()))) {
            holder.marketPriceText.setText(mContext.getString(R.string.market_price) + mContext.getString(R.string.no_text));
        } else {
            holder.marketPriceText.setText(mContext.getString(R.string.market_price) + "￥" + bean.getMarketMoney());
        }
        // The discount line and the remaining-count line are hidden in every cell of this grid.
        holder.memberDiscountText.setVisibility(View.GONE);
        holder.LeftCountText.setVisibility(View.GONE);

        // Only a store count of exactly 0 shows the out-of-stock image.
        if (bean.getStore() == 0) {//没库存
            holder.noStoreImg.setVisibility(View.VISIBLE);
        } else {
            holder.noStoreImg.setVisibility(View.GONE);
        }
        //获取图片
        PicassoLoadImage loadImage = new PicassoLoadImage(mContext);
        loadImage.loadImg(bean.getPic(), holder.toyPhotoImg);
        return convertView;
    }
}
