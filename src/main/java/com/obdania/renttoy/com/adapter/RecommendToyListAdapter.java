/*
 * Shows recommended toys through a grid-style pull-to-refresh adapter. loadPage signs a
 * page-number parameter map and enqueues the recommend-list call with the adapter itself as the
 * callback. getView fills each row through a ButterKnife ViewHolder: name, rent price, member
 * price, market price, stock marker and photo. A click opens RentToyActivity with the toy's
 * product id.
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
import com.obdania.renttoy.com.home.renttoy.RentToyActivity;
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
 * 为你推荐列表
 */

public class RecommendToyListAdapter extends NewGridViewPullToRefreshMoreAdapter<ToyListBean> {

    private Context mContext;

    public RecommendToyListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void loadPage(int page, ApiWrapperManager manager) {
        // The page number is sent as a string under "page". SignTools.initSignParams builds the
        // signed map that is actually sent.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        Map param = SignTools.initSignParams(mContext, params);
        ApiWrapperManager.getService().recommendList(param).enqueue(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks whose id is -1 are skipped. Every other position is read as a ToyBean, and its
        // product id is passed as the "productId" string extra.
        if (id != -1) {
            UtilOperation.toNewActivityWithStringExtra(mContext, RentToyActivity.class, "productId",
                    String.valueOf(((ToyBean) get(position)).getProductId()));
        }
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
        @BindView(R.id.member_discount_text)
        TextView memberDiscountText;
        @BindView(R.id.adapter_toy_line)
        LinearLayout adapterToyLine;

        /**
         * Binding here pairs with the ViewBinding class that looks up each annotated field by id.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_refresh_toy_list_item;
    }

    @Override
    protected Object createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = bindView(convertView, parent);
        // The cast relies on the tag being the ViewHolder produced by createViewHolder.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        ToyBean data = (ToyBean) get(position);
        holder.toyNameText.setText(data.getProductName());
        holder.nowPriceText.setText("￥" + data.getRentMoneyExt());
        // Member price is the rent money times the stored "rebateRent" value, divided by 10. For
        // example, rent 20.0 with rebate 8 gives 160.0, then 16.0.
        final int disCount = CommonStore.readInteger(mContext, "rebateRent");
        double price = DoubleOperationUtil.mul(data.getRentMoney().doubleValue(), disCount);
        double memberPrice = DoubleOperationUtil.div(price, 10.0);
        holder.memberDiscountText.setText(String.format(mContext.getString(R.string.member_price_text), String
                .valueOf(memberPrice)));
        // A null market price becomes "null", which StringHelper.isEmpty counts as empty, so it
        // shows the no-price label too.
        if (StringHelper.isEmpty(String.valueOf(data.getMarketMoney()))) {
            holder.marketPriceText.setText(mContext.getString(R.string.market_price) + mContext
                    .getString(R.string.no_text));
        } else {
            holder.marketPriceText.setText(mContext.getString(R.string.market_price) + "￥" + data.getMarketMoney());
        }
        // A stock of 0 shows the out-of-stock image; any other value hides it, which also resets
        // recycled rows.
        if (data.getStore() == 0) {
            holder.noStoreImg.setVisibility(View.VISIBLE);
        } else {
            holder.noStoreImg.setVisibility(View.GONE);
        }
        // The photo is loaded by URL into the row's image view on every bind.
        new PicassoLoadImage(mContext).loadImg(data.getPic(), holder.toyPhotoImg);
        return convertView;
    }
}
