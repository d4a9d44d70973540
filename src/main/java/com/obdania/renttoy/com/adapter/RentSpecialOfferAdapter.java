/*
 * Feeds a ListView with a short list of cheap-rent toys and opens the rent screen for a tapped
 * row. loadData signs a first-page, three-item request through SignTools and enqueues the
 * cheapRentProducts call with the adapter itself as the callback. getView gets a row from bindView
 * and reads the ViewHolder that createViewHolder supplies from the row's tag. It then fills the
 * name, prices, member price, stock badge and photo from the ToyBean at that position.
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
 * 便宜租玩具适配器
 */

public class RentSpecialOfferAdapter extends MyBaseAdapter<ToyListBean> {
    /**
     * Context used for signing, string lookups, the stored rebate, image loading and starting the
     * rent activity.
     */
    private Context mContext;

    public RentSpecialOfferAdapter(Context context, ListView listView) {
        super(context, listView);
        mContext = context;
    }

    @Override
    protected void loadData(ApiWrapperManager task) {
        Map<String, String> parameters = new HashMap<>();
        // Page "0" with a fixed size of three, so this method always asks for only the first three
        // offers.
        parameters.put("page", "0");
        parameters.put("pageSize", "3");
        // The signed map returned here, not the raw parameters, is what goes to the service.
        Map<String, String> map = SignTools.initSignParams(
                mContext, parameters);
        ApiWrapperManager.getService()
                .cheapRentProducts(map)
                .enqueue(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // get(position) is cast to ToyBean, so every stored item must be one. The product id and a
        // "tabtoy" value of "0" are passed to RentToyActivity as string extras.
        UtilOperation.toNewActivityWithTwoStringExtra(mContext, RentToyActivity.class, "productId", String.valueOf(((ToyBean) get(position)).getProductId()), "tabtoy", "0");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_toy_list_item;
    }

    @Override
    protected Object createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast below expects the row's tag to be the ViewHolder built by createViewHolder.
        convertView = bindView(convertView, parent);
        ViewHolder holder = (ViewHolder) convertView.getTag();
        ToyBean listData = (ToyBean) get(position);
        //玩具名称--普通用户
        holder.toyNameText.setText(listData.getProductName());
        //显示玩具短期租金
        holder.nowPriceText.setText("￥" + listData.getRentMoneyExt());

        // 会员价 = 租金 × 折扣 / 10
        int memberRebate = CommonStore.readInteger(mContext, "rebateRentCheap");
        // With rent money 20 and a stored rebate of 8, this gives 20 × 8 = 160, then 160 / 10 =
        // 16.0. getRentMoney must not return null, because doubleValue is called on it.
        double memberDiscount = DoubleOperationUtil.div(DoubleOperationUtil.mul(listData.getRentMoney().doubleValue(), memberRebate), 10);
        // String.valueOf keeps a trailing ".0", so a member price of 16.0 is shown as "16.0"
        // inside the member_price_text format.
        holder.memberDiscountText.setText(String.format(mContext.getString(R.string.member_price_text), String.valueOf(memberDiscount)));
        //显示玩具市场价
        if (StringHelper.isEmpty(String.valueOf(listData.getMarketMoney()))) {
            holder.marketPriceText.setText(mContext.getString(R.string.market_price) + mContext.getString(R.string.no_text));
        } else {
            holder.marketPriceText.setText(mContext.getString(R.string.market_price) + "￥" + listData.getMarketMoney());
        }
        //判断库存
        if (listData.getStore() == 0) {
            //没有库存
            holder.noStoreImg.setVisibility(View.VISIBLE);
        } else {
            //有库存
            holder.noStoreImg.setVisibility(View.GONE);
        }
        // A new PicassoLoadImage is made for each row, and it loads the pic into the reused photo
        // view.
        new PicassoLoadImage(mContext).loadImg(listData.getPic(), holder.toyPhotoImg);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.toy_photo_img)
        ImageView toyPhotoImg;
        @BindView(R.id.no_store_img)
        ImageView noStoreImg;
        @BindView(R.id.toy_name_text)
        TextView toyNameText;
        @BindView(R.id.member_discount_text)
        TextView memberDiscountText;
        //玩具短期租金
        @BindView(R.id.now_price_text)
        TextView nowPriceText;
        @BindView(R.id.market_price_text)
        TextView marketPriceText;
        @BindView(R.id.adapter_toy_line)
        LinearLayout adapterToyLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
