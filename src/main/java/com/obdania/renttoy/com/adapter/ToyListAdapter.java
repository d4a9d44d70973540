/*
 * Pages through the product search and fills a grid of toy cards, for either rentals or sales
 * depending on the type given at construction. loadPage signs the page number and sale type and
 * queues the request with the adapter itself as callback, so results come back through the
 * pull-to-refresh superclass. getView fills a row from the item at that position: name, rental or
 * sale price, member discount, market price, stock marker and photo. A tap opens the rent screen
 * or the buy screen for the tapped product, chosen by the same sale type.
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

import com.bumptech.glide.Glide;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.ToyBean;
import com.obdania.renttoy.com.bean.ToyListBean;
import com.obdania.renttoy.com.home.buytoy.BuyToyActivity;
import com.obdania.renttoy.com.home.renttoy.RentToyActivity;
import com.obdania.renttoy.com.sign.SignTools;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.views.FixedSuareRateImageView;

import java.util.HashMap;
import java.util.Map;

public class ToyListAdapter extends GridViewPullToRefreshMoreAdapter<ToyListBean> {

    private Context mContext;
    /**
     * Sale type text: "0" means rent and anything else is treated as sale in every branch below.
     * It is also sent as the saleType search parameter.
     */
    private String mSaleType;

    public ToyListAdapter(Context context, String type) {
        super(context);
        mContext = context;
        mSaleType = type;
    }

    @Override
    protected void loadPage(int page, ApiWrapperManager wrapperManager) {
        Map<String, String> commonMap = new HashMap<String, String>();
        commonMap.put("page", String.valueOf(page));
        commonMap.put("saleType", mSaleType); //产品种类 0 出租 1出售
        // The page and saleType pair is passed to SignTools to build the signed parameter map the
        // search service receives.
        Map map = SignTools.initSignParams(mContext, commonMap);
        // Passing this as the Retrofit callback means the response is handled by the adapter's
        // superclass.
        ApiWrapperManager.getService(mContext).searchProduct(map).enqueue(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rent taps start RentToyActivity with renttype "1". Any other sale type, null included,
        // starts BuyToyActivity with buytype "3". Both pass the product id as text.
        if ("0".equals(mSaleType)) {
            UtilOperation.toNewActivityWithTwoStringExtra(mContext, RentToyActivity.class, "productId", String.valueOf(((ToyBean) get(position)).getProductId()), "renttype", "1");
        } else {
            UtilOperation.toNewActivityWithTwoStringExtra(mContext, BuyToyActivity.class, "productId", String.valueOf(((ToyBean) get(position)).getProductId()), "buytype", "3");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_refresh_toy_list_item;
    }

    @Override
    protected Object createViewHolder(View view) {
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // bindView reuses or inflates the row, and the cast below relies on its tag being the
        // ViewHolder built by createViewHolder.
        convertView = bindView(convertView, parent);
        ViewHolder holder = (ViewHolder) convertView.getTag();
        ToyBean mbean = (ToyBean) get(position);
        //名称
        holder.toyNameText.setText(mbean.getProductName());
        //价格
        if ("0".equals(mSaleType)) {//出租类型
            String price = String.valueOf(mbean.getRentMoney());
            // Falls back to the no_text string when the price text is empty.
            if (StringHelper.isEmpty(price)) {
                price = mContext.getString(R.string.no_text);
            }
            // The price text is shown after a yuan sign, so a rent price of 30 is shown as "￥30".
            holder.nowPriceText.setText("￥" + price);
            // The stored rebateRent integer is placed in the member_discount_text format string;
            // sale items read rebateSale instead.
            String discount = String.valueOf(CommonStore.readInteger(mContext, "rebateRent"));
            holder.memberDiscountText.setText(String.format(mContext.getString(R.string.member_discount_text), discount));
        } else {
            holder.nowPriceText.setText("￥" + mbean.getSaleMoney());
            String discount = String.valueOf(CommonStore.readInteger(mContext, "rebateSale"));
            holder.memberDiscountText.setText(String.format(mContext.getString(R.string.member_discount_text), discount));
        }
        //市场价格
        if (StringHelper.isEmpty(String.valueOf(mbean.getMarketMoney()))) {
            holder.marketPriceText.setText(mContext.getString(R.string.market_price) + mContext.getString(R.string.no_text));
        } else {
            holder.marketPriceText.setText(mContext.getString(R.string.market_price) + mbean.getMarketMoney());
        }
        //是否有库存
        if (mbean.getStore() == 0) {
            holder.noStoreImg.setVisibility(View.VISIBLE);
        } else {
            holder.noStoreImg.setVisibility(View.GONE);
        }
        //图片
        Glide.with(mContext).load(ApiWrapperManager.getBaseUrl() + mbean.getPic()).into(holder.toyPhotoImg);
        return convertView;
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated
     * ToyListAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.toy_photo_img)
        FixedSuareRateImageView toyPhotoImg;
        @BindView(R.id.no_store_img)
        ImageView noStoreImg;
        @BindView(R.id.toy_name_text)
        TextView toyNameText;
        @BindView(R.id.now_price_text)
        TextView nowPriceText;
        @BindView(R.id.market_price_text)
        TextView marketPriceText;
        @BindView(R.id.member_discount_text)
        TextView memberDiscountText;
        @BindView(R.id.adapter_toy_line)
        LinearLayout adapterToyLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
