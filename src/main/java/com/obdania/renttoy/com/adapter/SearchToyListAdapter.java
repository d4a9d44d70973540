/*
 * Feeds a paged, pull-to-refresh grid of toy search results and opens a toy's screen when a row is
 * tapped. The constructors or setData store the filter values, and loadPage reads them to build a
 * signed request for one page, with the adapter itself as the callback. getView fills each row
 * from a ToyBean and chooses rent or sale prices by the sale type. onItemClick uses the same sale
 * type to choose the rental or purchase screen. An unset sale type stays empty and is treated like
 * any value other than "0".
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

public class SearchToyListAdapter extends NewGridViewPullToRefreshMoreAdapter<ToyListBean> {
    private Context mContext;
    /**
     * Filters default to empty strings, which loadPage treats as absent; saleType is the
     * exception.
     */
    private String mSaleType = "";
    private String mKeyWord = "";
    private String mSex = "";
    private String mBabyAge = "";
    private String mCategoryId = "";
    private String mBrandId = "";
    private String mSizeType = "";

    public SearchToyListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Fills every filter except the size type, which is set to empty so that it is left out of
     * requests.
     */
    public SearchToyListAdapter(Context context, String saleType, String keyWord, String sex, String babyAge, String categoryId, String brandId) {
        this(context);
        setData(saleType, keyWord, sex, babyAge, categoryId, brandId, "");
    }

    /**
     * Only stores the filters and reloads nothing, so the new values take effect at the next
     * loadPage call.
     */
    public void setData(String saleType, String keyWord, String sex, String babyAge, String categoryId, String brandId, String sizeType) {
        this.mSaleType = saleType;
        this.mKeyWord = keyWord;
        this.mSex = sex;
        this.mBabyAge = babyAge;
        this.mCategoryId = categoryId;
        this.mBrandId = brandId;
        this.mSizeType = sizeType;
    }

    @Override
    protected void loadPage(int pageIndex, ApiWrapperManager awm) {
        Map<String, String> params = new HashMap<>();
        // The page index is sent as text, and saleType is always sent, even when empty.
        params.put("page", String.valueOf(pageIndex));
        params.put("saleType", mSaleType);
        // A non-empty keyword wins, and the sex, age, category, brand and size filters are then
        // left out of the request. A keyword search is never narrowed by them.
        if (!StringHelper.isEmpty(mKeyWord)) {
            params.put("keyWord", mKeyWord);
        } else {
            if (!StringHelper.isEmpty(mSex)) {
                params.put("sex", mSex);
            }
            if (!StringHelper.isEmpty(mBabyAge)) {
                params.put("babyAge", mBabyAge);
            }
            if (!StringHelper.isEmpty(mCategoryId)) {
                params.put("categoryId", mCategoryId);
            }
            if (!StringHelper.isEmpty(mBrandId)) {
                params.put("brandId", mBrandId);
            }
            if (!StringHelper.isEmpty(mSizeType)) {
                params.put("sizeType", mSizeType);
            }
        }
        Map<String, String> hashMap = SignTools.initSignParams(mContext, params);
        // Retrofit's enqueue(this) makes this adapter the callback that receives the page
        // asynchronously.
        ApiWrapperManager.getService().searchProduct(hashMap).enqueue(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Rows whose id is -1 do nothing when tapped.
        if (l != -1) {
            //租赁
            if ("0".equals(mSaleType)) {
                UtilOperation.toNewActivityWithStringExtra(mContext, RentToyActivity.class, "productId", String.valueOf(((ToyBean) get(i)).getProductId()));
            } else {
                UtilOperation.toNewActivityWithStringExtra(mContext, BuyToyActivity.class, "productId", String.valueOf(((ToyBean) get(i)).getProductId()));
            }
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        // bindView must return a view tagged with the object from createViewHolder, because the
        // cast below depends on it.
        view = bindView(view, viewGroup);
        ViewHolder holder = (ViewHolder) view.getTag();
        ToyBean bean = (ToyBean) get(i);
        holder.toyNameText.setText(bean.getProductName());
        // The shown price is getRentMoneyExt, but the member price comes from getRentMoney times
        // the stored rebateRent, divided by 10. For example, rent money 30 with rebateRent 8 gives
        // 240 / 10 = 24.0, which String.valueOf shows as "24.0".
        if ("0".equals(mSaleType)) {
            holder.nowPriceText.setText("￥" + bean.getRentMoneyExt());
            int rebateRent = CommonStore.readInteger(mContext, "rebateRent");
            double mul = DoubleOperationUtil.mul(bean.getRentMoney().doubleValue(), rebateRent);
            double div = DoubleOperationUtil.div(mul, 10);
            holder.memberDiscountText.setText(String.format(mContext.getString(R.string.member_price_text), String.valueOf(div)));

        } else {
            // The sale branch uses the same formula with rebateSale. For example, 59.9 with
            // rebateSale 9 gives 539.1 / 10 = 53.91.
            holder.nowPriceText.setText("￥" + bean.getSaleMoney());
            int rebateSale = CommonStore.readInteger(mContext, "rebateSale");
            double mul = DoubleOperationUtil.mul(bean.getSaleMoney().doubleValue(), rebateSale);
            double div = DoubleOperationUtil.div(mul, 10);
            holder.memberDiscountText.setText(String.format(mContext.getString(R.string.member_price_text), String.valueOf(div)));
            // azMoney is treated as a percentage of the sale price and rounded down. For example,
            // azMoney 20 on 59.9 gives 0.2 × 59.9 = 11.98, floored to 11. A result below 1, such
            // as 3 on a price of 20 (0.6), hides the line.
            int azMoney = bean.getAzMoney();
            double v = DoubleOperationUtil.div(azMoney, 100);
            double mul1 = DoubleOperationUtil.mul(bean.getSaleMoney().doubleValue(), v);
            int canUseAzMoney = (int) Math.floor(mul1);
            if (canUseAzMoney < 1) {
                holder.useAzMoneyText.setVisibility(View.GONE);
            } else {
                holder.useAzMoneyText.setVisibility(View.VISIBLE);
                holder.useAzMoneyText.setText(mContext.getString(R.string.canuse_azmoney_count) + canUseAzMoney);
            }

        }
        // A null market price becomes "null", which StringHelper.isEmpty counts as empty, so it
        // shows the no-price label too.
        if (StringHelper.isEmpty(String.valueOf(bean.getMarketMoney()))) {
            holder.marketPriceText.setText(mContext.getString(R.string.market_price) + mContext.getString(R.string.no_text));
        } else {
            holder.marketPriceText.setText(mContext.getString(R.string.market_price) + "￥" + bean.getMarketMoney());
        }

        // noStoreImg shows only when getStore() is exactly 0; any other value, negative included,
        // hides it.
        if (bean.getStore() == 0) {
            holder.noStoreImg.setVisibility(View.VISIBLE);
        } else {
            holder.noStoreImg.setVisibility(View.GONE);
        }
        // A new PicassoLoadImage is built on every getView call and loads getPic() into this row's
        // photo view, recycled rows included.
        PicassoLoadImage picassoLoadImage = new PicassoLoadImage(mContext);
        picassoLoadImage.loadImg(bean.getPic(), holder.toyPhotoImg);
        return view;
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
        @BindView(R.id.use_azmoney_count_text)
        TextView useAzMoneyText;
        @BindView(R.id.member_discount_text)
        TextView memberDiscountText;
        @BindView(R.id.adapter_toy_line)
        LinearLayout adapterToyLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
