/*
 * Shows the first three discounted toys for sale as rows of a ListView and opens the purchase
 * screen for a tapped toy. loadData builds the query, signs it with SignTools and sends the
 * cheapBuyProducts request with this adapter as its callback. The inherited get and bindView from
 * MyBaseAdapter supply the items and row views. getView fills each row's ViewHolder from the toy
 * at that position, deriving a member price and a usable coin count from the sale price.
 * onItemClick passes the toy's product id to BuyToyActivity.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
 * 首页在售特价玩具列表
 */

public class BuySpecialOfferAdapter extends MyBaseAdapter<ToyListBean> {

    /**
     * Context kept from the constructor and used for signing, string lookups, stored settings,
     * image loading and starting activities.
     */
    private Context mContext;

    public BuySpecialOfferAdapter(Context context, ListView adapterView) {

        super(context, adapterView);

        mContext = context;
    }

    @Override
    protected void loadData(ApiWrapperManager wrapperManager) {

        Map<String, String> paramsMap = new HashMap<>();

        // Page 0 with a page size of 3 asks only for the first short page.
        paramsMap.put("page", "0");
        paramsMap.put("pageSize", "3");  //首页只获取前3条数据

        // Params are signed before sending, and the returned signed map, not paramsMap, is what
        // goes into the request.
        Map<String, String> stringMap = SignTools.initSignParams(mContext, paramsMap);

        // enqueue takes this adapter as its callback, so the response comes back through the
        // adapter rather than to loadData.
        ApiWrapperManager.getService().cheapBuyProducts(stringMap).enqueue(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The item at position is cast to ToyBean, so the cast fails if the list holds any other
        // type.
        ToyBean toyBean = (ToyBean) get(position);

        // Besides productId, the activity gets a tabtoy extra of "0", which the full list adapter
        // does not send.
        UtilOperation.toNewActivityWithTwoStringExtra(this.mContext, BuyToyActivity.class, "productId", String.valueOf(toyBean.getProductId()), "tabtoy", "0");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_toy_list_item;
    }

    @Override
    protected Object createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView may be a row already used for another toy, so every field below is written
        // on each call, including both visibility branches.
        View view = super.bindView(convertView, parent);

        final ViewHolder viewHolder = (ViewHolder) view.getTag();

        ToyBean toyListBean = (ToyBean) get(position);

        viewHolder.toyNameText.setText(toyListBean.getProductName());

        viewHolder.nowPriceText.setText("\uffe5" + toyListBean.getSaleMoney());

        // The stored rebateSaleCheap integer is read for every row. If mul multiplies and div
        // divides, the member price is the sale price times this value over 10, so a price of 100
        // with a stored 8 gives 80.0.
        int specialProductVip = CommonStore.readInteger(this.mContext, "rebateSaleCheap");
        //会员价
        double vipPrice = DoubleOperationUtil.div(DoubleOperationUtil.mul(toyListBean.getSaleMoney().doubleValue(), specialProductVip), 10.0);

        viewHolder.memberDiscountText.setText(String.format(mContext.getString(R.string.member_price_text), String.valueOf(vipPrice)));

        //使用安站币

        int azMoney = toyListBean.getAzMoney();
        // With mul and div as multiply and divide, usable coins are floor(sale price × azMoney /
        // 100). For example, 59.9 with azMoney 10 gives 5.99, shown as 5.
        int aboutAzMoneyDouble = (int) Math.floor(DoubleOperationUtil.mul(toyListBean.getSaleMoney().doubleValue(), DoubleOperationUtil.div(azMoney, 100.0)));

        viewHolder.canUseAzMoneyText.setVisibility(View.VISIBLE);

        // Results below 1 show 0, so this row always displays the coin text, unlike the full grid,
        // which hides it.
        if (aboutAzMoneyDouble < 1) {
            viewHolder.canUseAzMoneyText.setText(this.mContext.getString(R.string.canuse_azmoney_count) + 0);
        } else {
            viewHolder.canUseAzMoneyText.setText(this.mContext.getString(R.string.canuse_azmoney_count) + aboutAzMoneyDouble);
        }

        // The branch depends on StringHelper.isEmpty applied to the String.valueOf form of the
        // market price. Otherwise the yuan sign is placed before the value.
        if (StringHelper.isEmpty(String.valueOf(toyListBean.getMarketMoney()))) {
            viewHolder.marketPriceText.setText(this.mContext.getString(R.string.market_price) + this.mContext.getString(R.string.no_text));

        } else {
            viewHolder.marketPriceText.setText(this.mContext.getString(R.string.market_price) + "\uffe5" + toyListBean.getMarketMoney());
        }

        // A store count of exactly 0 shows the out-of-stock mark, and any other value, negative
        // included, hides it.
        if (toyListBean.getStore() == 0) {
            viewHolder.noStoreImg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.noStoreImg.setVisibility(View.GONE);
        }

        // A new PicassoLoadImage is made for each row and loads the toy's pic into the photo view.
        PicassoLoadImage picassoLoadImage = new PicassoLoadImage(this.mContext);
        picassoLoadImage.loadImg(toyListBean.getPic(), viewHolder.toyPhotoImg);

        return view;
    }

    /**
     * Holds the row's views, filled through ButterKnife.bind in the constructor. The field names
     * must stay in step with the binding class, which assigns them by name.
     */
    static class ViewHolder {
        @BindView(R.id.toy_photo_img)
        ImageView toyPhotoImg;
        @BindView(R.id.no_store_img)
        ImageView noStoreImg;
        @BindView(R.id.toy_name_text)
        TextView toyNameText;
        @BindView(R.id.use_azmoney_count_text)
        TextView canUseAzMoneyText;
        @BindView(R.id.now_price_text)
        TextView nowPriceText;
        @BindView(R.id.member_discount_text)
        TextView memberDiscountText;
        @BindView(R.id.market_price_text)
        TextView marketPriceText;
        @BindView(R.id.adapter_toy_line)
        LinearLayout adapterToyLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
