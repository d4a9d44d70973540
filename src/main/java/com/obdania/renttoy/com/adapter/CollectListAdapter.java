/*
 * Shows the user's collected toys in a ListView, one row per ToyBean, and lets the user open or
 * delete each one. loadData sends a signed request for the collect list with this adapter as the
 * callback and keeps the ApiWrapperManager it was given. getView picks the price, discount, icon
 * and target screen from the row's saleType: "0" opens the rent screen, "1" the buy screen and "2"
 * the free-borrow screen. The delete button cancels the collection through the stored manager and,
 * on success, re-attaches this adapter to its list.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.ToyBean;
import com.obdania.renttoy.com.bean.ToyListBean;
import com.obdania.renttoy.com.home.buytoy.BuyToyActivity;
import com.obdania.renttoy.com.home.freeborrow.FreeBorrowToyActivity;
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
 * ListView列表适配
 */
public class CollectListAdapter extends MyBaseAdapter<ToyListBean> {

    private Context mContext;
    private ApiWrapperManager mWrapManager;
    private ListView mListView;

    /**
     * The ListView is kept so that refreshAdapter can attach this adapter to it again after a
     * delete.
     */
    public CollectListAdapter(Context context, ListView listView,RelativeLayout loadingRela) {
        super(context,listView,loadingRela);
        mContext = context;
        mListView = listView;
    }

    @Override
    protected void loadData(ApiWrapperManager wrapManager) {
        Map<String, String> map = new HashMap<>();
        Map<String, String> signMap = SignTools.initSignParams(mContext, map);
        // deleteToy uses this field, so it is null until loadData has run at least once.
        mWrapManager = wrapManager;
        // The request carries no parameters of its own; SignTools only adds the signing fields,
        // and the result comes back to this adapter's callback.
        ApiWrapperManager.getService().collectList(signMap).enqueue(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_collect_list_item;
    }

    @Override
    protected Object createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Holds the row's child views, filled by ButterKnife when a row view is first created.
     */
    static class ViewHolder {
        @BindView(R.id.toy_photo_img)
        ImageView toyPhotoImg;
        @BindView(R.id.no_store_img)
        ImageView noStoreImg;
        @BindView(R.id.toy_name_text)
        TextView toyNameText;
        @BindView(R.id.member_discount_text)
        TextView memberDiscountText;
        @BindView(R.id.now_price_text)
        TextView nowPriceText;
        @BindView(R.id.use_azmoney_count_text)
        TextView canUseAzMoneyText;
        @BindView(R.id.market_price_text)
        TextView marketPriceText;
        @BindView(R.id.adapter_toy_rela)
        RelativeLayout adapterToyRela;
        @BindView(R.id.collect_delete_btn)
        Button deleteBtn;
        @BindView(R.id.collect_type_img)
        ImageView collectTypeImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // bindView returns either the recycled row or a new one with a ViewHolder in its tag, so
        // the cast on the next line relies on createViewHolder.
        View convertView = bindView(view, parent);
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        final ToyBean bean = (ToyBean) get(position);
        // saleType selects one of three layouts; any other value matches no branch, so those views
        // keep whatever the reused row last showed.
        String saleType = bean.getSaleType();
        String rebate = "";
        holder.toyNameText.setText(bean.getProductName());
        if ("0".equals(saleType)) {
            holder.nowPriceText.setText("￥" + bean.getRentMoney());
            // The rent discount rate is read from local storage and shown through the
            // member_discount_text format below.
            rebate = String.valueOf(CommonStore.readInteger(mContext, "rebateRentCheap"));
            holder.canUseAzMoneyText.setVisibility(View.GONE);//租赁不用显示可用爱赚
            holder.adapterToyRela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is read again with get(position) when the row is tapped, not when
                    // it was bound.
                    UtilOperation.toNewActivityWithStringExtra(mContext, RentToyActivity.class,
                            "productId", String.valueOf(((ToyBean) get(position)).getProductId()));
                }
            });
            holder.collectTypeImg.setImageResource(R.drawable.icon_rent_type_img);
            holder.memberDiscountText.setVisibility(View.VISIBLE);

        } else if ("1".equals(saleType)) {
            holder.nowPriceText.setText("￥" + bean.getSaleMoney());
            rebate = String.valueOf(CommonStore.readInteger(mContext, "rebateSaleCheap"));
            //计算出可用爱赚
            int azMoney = bean.getAzMoney();
            // azMoney is a percentage of the sale price, for example a price of 200 with azMoney
            // 15 gives 200 × 0.15 = 30.0, and 99.9 with azMoney 5 gives 4.995.
            double totalPrice = DoubleOperationUtil.mul(bean.getSaleMoney().doubleValue(), DoubleOperationUtil.div(azMoney, 100.0));
            // Rounding down turns 4.995 into 4, so only whole units are ever shown.
            int canuseAz = (int) Math.floor(totalPrice);
            holder.canUseAzMoneyText.setVisibility(View.VISIBLE);
            // Any value below 1 is shown as 0.
            if (canuseAz < 1) {//可用爱赚小于1,为0
                holder.canUseAzMoneyText.setText(mContext.getString(R.string.canuse_azmoney_count) + "0");
            } else {
                holder.canUseAzMoneyText.setText(mContext.getString(R.string.canuse_azmoney_count) + canuseAz);
            }
            holder.adapterToyRela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilOperation.toNewActivityWithStringExtra(mContext, BuyToyActivity.class,
                            "productId", String.valueOf(((ToyBean) get(position)).getProductId()));
                }
            });
            holder.collectTypeImg.setImageResource(R.drawable.icon_buy_type_img);
            holder.memberDiscountText.setVisibility(View.VISIBLE);

        } else if ("2".equals(saleType)) {
            // Free-borrow rows always show a price of 0, and rebate stays empty, but the discount
            // line is hidden below.
            holder.nowPriceText.setText("￥" + 0);
            holder.canUseAzMoneyText.setVisibility(View.GONE);
            holder.memberDiscountText.setVisibility(View.GONE);
            holder.collectTypeImg.setImageResource(R.drawable.icon_borrow_type_img);
            holder.adapterToyRela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilOperation.toNewActivityWithStringExtra(mContext, FreeBorrowToyActivity.class,
                            "productId", String.valueOf(((ToyBean) get(position)).getProductId()));
                }
            });
        }

        //设置折扣率
        holder.memberDiscountText.setText(String.format(mContext.getString(R.string.member_discount_text),
                rebate));

        // The market price line falls back to the no_text string when the price's text form is
        // empty.
        if (StringHelper.isEmpty(String.valueOf(bean.getMarketMoney()))) {
            holder.marketPriceText.setText(mContext.getString(R.string.market_price) + mContext.getString(R.string.no_text));
        } else {
            holder.marketPriceText.setText(mContext.getString(R.string.market_price) + "￥" + bean.getMarketMoney());
        }
        // A store count of exactly 0 shows the out-of-stock overlay; any other value hides it, so
        // a reused row never keeps an old overlay.
        if (bean.getStore() == 0) {//没库存
            holder.noStoreImg.setVisibility(View.VISIBLE);
        } else {
            holder.noStoreImg.setVisibility(View.GONE);
        }
        //获取图片
        PicassoLoadImage loadImage = new PicassoLoadImage(mContext);
        loadImage.loadImg(bean.getPic(), holder.toyPhotoImg);
        //删除数据
        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product id comes from the bean captured when this row was bound.
                deleteToy(bean.getProductId());
            }
        });
        return convertView;
    }

    /**
     * 删除收藏数据
     *
     * @param productId
     */
    private void deleteToy(int productId) {
        // After the server confirms the cancel, the list is refreshed; no action is taken on
        // failure here.
        mWrapManager.cancelCollect(String.valueOf(productId), new ApiWrapperManager.OnCallBackListener() {
            @Override
            public void onSuccess() {
                refreshAdapter();
            }
        });
    }

    /**
     * 刷新适配器
     */
    private void refreshAdapter() {
        // Setting the same adapter again makes the ListView rebuild its rows, then the inherited
        // no-argument getView() is called.
        mListView.setAdapter(this);
        getView();
    }
}
