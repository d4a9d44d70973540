/*
 * Lists discounted toys for sale in a paged, pull-to-refresh grid and opens the purchase screen
 * when an item whose id is not -1 is tapped. loadPage, overridden from
 * GridViewPullToRefreshMoreAdapter, receives a page index, signs a request for it and sends
 * cheapBuyProducts with this adapter as the callback. getView fills each cell's ViewHolder from
 * the toy at its position, computing a member price and a usable coin count from the sale price.
 * Unlike the home-page adapter, it sends no page size and hides the coin line when the count is
 * below 1.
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
import com.obdania.renttoy.com.home.buytoy.BuyToyActivity;
import com.obdania.renttoy.com.sign.SignTools;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.DoubleOperationUtil;
import com.obdania.renttoy.com.utils.PicassoLoadImage;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.UtilOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * 在售特价玩具列表
 */

public class BuySpecialOfferToyListAdapter extends GridViewPullToRefreshMoreAdapter<ToyListBean> {

    /**
     * Context kept for signing, resources, stored settings, image loading and navigation.
     */
    private Context mContext;

    public BuySpecialOfferToyListAdapter(Context context) {

        super(context);

        mContext = context;

    }

    @Override
    protected void loadPage(int pageIndex, ApiWrapperManager wrapperManager) {

        Map<String, String> paramsMap = new HashMap<>();

        // No pageSize entry is added, so the request carries only the page number before signing.
        paramsMap.put("page", String.valueOf(pageIndex));

        Map<String, String> stringMap = SignTools.initSignParams(mContext, paramsMap);

        // The response comes back through this adapter, which is passed to enqueue as the
        // callback.
        ApiWrapperManager.getService().cheapBuyProducts(stringMap).enqueue(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (id != -1) { //id 为 -1 的项不跳转

            // The item is cast to ToyBean, and position is only used when id is not -1.
            ToyBean toyBean = (ToyBean) get(position);

            // Opens BuyToyActivity with just the productId extra.
            UtilOperation.toNewActivityWithStringExtra(this.mContext, BuyToyActivity.class, "productId", String.valueOf(toyBean.getProductId()));
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_refresh_toy_list_item;
    }

    @Override
    protected Object createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = super.bindView(convertView, parent);
        // convertView may carry a previous cell, so every view below, visibility included, is
        // written on each call.
        final ViewHolder viewHolder = (ViewHolder) view.getTag();

        ToyBean toyListBean = (ToyBean) get(position);

        viewHolder.toyNameText.setText(toyListBean.getProductName());

        viewHolder.nowPriceText.setText("\uffe5" + toyListBean.getSaleMoney());

        // Assuming mul and div multiply and divide, the member price is the sale price × stored
        // rebateSaleCheap / 10. For example, 45 with a stored 9 gives 40.5.
        int specialProductVip = CommonStore.readInteger(this.mContext, "rebateSaleCheap");

        double vipPrice = DoubleOperationUtil.div(DoubleOperationUtil.mul(toyListBean.getSaleMoney().doubleValue(), specialProductVip), 10.0);

        viewHolder.memberDiscountText.setText(String.format(mContext.getString(R.string.member_price_text), String.valueOf(vipPrice)));

        // The market price line uses the no_text string only when StringHelper finds the text form
        // of getMarketMoney empty.
        if (StringHelper.isEmpty(String.valueOf(toyListBean.getMarketMoney()))) {
            viewHolder.marketPriceText.setText(this.mContext.getString(R.string.market_price) + this.mContext.getString(R.string.no_text));

        } else {
            viewHolder.marketPriceText.setText(this.mContext.getString(R.string.market_price) + "\uffe5" + toyListBean.getMarketMoney());
        }

        // Exactly 0 in store shows the out-of-stock image, and the else branch hides it again on
        // reused cells.
        if (toyListBean.getStore() == 0) {
            viewHolder.noStoreImg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.noStoreImg.setVisibility(View.GONE);
        }

        int azMoney = toyListBean.getAzMoney();

        // Usable coins are floor(sale price × azMoney / 100). For example, 120 with azMoney 5
        // gives 6.0, so 6, while 15 with 5 gives 0.75, so 0.
        int aboutAzMoneyDouble = (int) Math.floor(DoubleOperationUtil.mul(toyListBean.getSaleMoney().doubleValue(), DoubleOperationUtil.div(azMoney, 100.0)));

        // A count under 1 hides the coin line entirely. The visible branch must show it again
        // because the cell may have been hidden for an earlier toy.
        if (aboutAzMoneyDouble < 1) {
            viewHolder.useAzMoneyText.setVisibility(View.GONE);
        } else {
            viewHolder.useAzMoneyText.setVisibility(View.VISIBLE);
            viewHolder.useAzMoneyText.setText(this.mContext.getString(R.string.canuse_azmoney_count) + aboutAzMoneyDouble);
        }

        // One loader is created per call to put the toy's pic into the photo view.
        PicassoLoadImage picassoLoadImage = new PicassoLoadImage(this.mContext);
        picassoLoadImage.loadImg(toyListBean.getPic(), viewHolder.toyPhotoImg);

        return view;
    }

    /**
     * Cell views filled by ButterKnife.bind. Their names must match the fields the binding class
     * assigns.
     */
    static class ViewHolder {
        @BindView(R.id.toy_photo_img)
        ImageView toyPhotoImg;
        @BindView(R.id.no_store_img)
        ImageView noStoreImg;
        @BindView(R.id.toy_name_text)
        TextView toyNameText;
        @BindView(R.id.now_price_text)
        TextView nowPriceText;
        @BindView(R.id.member_discount_text)
        TextView memberDiscountText;
        @BindView(R.id.market_price_text)
        TextView marketPriceText;
        @BindView(R.id.use_azmoney_count_text)
        TextView useAzMoneyText;
        @BindView(R.id.adapter_toy_line)
        LinearLayout adapterToyLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
