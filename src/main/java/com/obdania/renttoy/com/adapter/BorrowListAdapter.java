/*
 * Lists free-borrow toys in a GridView through MyBaseAdapter. loadData sends one signed request
 * for the first four items with the adapter itself as the callback, and getView fills each row
 * with the name, prices, stock marker and image. Tapping a row opens FreeBorrowToyActivity with
 * that toy's product id. Whether the grid may pull up is set by the canPullUp flag passed to the
 * base class.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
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

public class BorrowListAdapter extends MyBaseAdapter<ToyListBean> {

    private Context mContext;

    /**
     * The grid view and the canPullUp flag go straight to MyBaseAdapter.
     */
    public BorrowListAdapter(Context context, GridView gridView, boolean canPullUp) {
        super(context, gridView, canPullUp);
        mContext = context;
    }

    @Override
    protected void loadData(ApiWrapperManager api) {
        //加载数据
        Map<String, String> map = new HashMap<>();
        // Page "0" and pageSize "4" are fixed, so every load asks for the same first four toys.
        map.put("page", "0");
        map.put("pageSize", "4");
        Map params = SignTools.initSignParams(mContext, map);
        ApiWrapperManager.getService()
                .borrowList(params).enqueue(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No id check is made here, and the position is used as given.
        ToyBean toyBean = (ToyBean) get(position);
        int productId = toyBean.getProductId();
        UtilOperation.toNewActivityWithStringExtra(mContext, FreeBorrowToyActivity.class,"productId",String.valueOf(productId));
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
        View view = bindView(convertView, parent);
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        //绑定数据
        ToyBean toyBean = (ToyBean) get(position);
        viewHolder.toyNameText.setText(toyBean.getProductName());
        // The current price is always shown as "￥0" in this list.
        viewHolder.nowPriceText.setText("￥0");
        // The test is on the string form of the market money. Example: a value of 99 shows the
        // market-price label followed by "￥99".
        if (StringHelper.isEmpty(String.valueOf(toyBean.getMarketMoney()))){
            viewHolder.marketPriceText.setText(mContext.getString(R.string.market_price)+ mContext.getString(R.string.no_text));
        }else {
            viewHolder.marketPriceText.setText(mContext.getString(R.string.market_price) + "￥" + toyBean.getMarketMoney());
        }
        // A stock of 0 shows no_store_img. Any other value hides it with GONE, so it takes no
        // space.
        if (toyBean.getStore() == 0){
            viewHolder.noStoreImg.setVisibility(View.VISIBLE);
        }else {
            viewHolder.noStoreImg.setVisibility(View.GONE);
        }
        // The member discount label is always hidden in this list.
        viewHolder.memberDiscountText.setVisibility(View.GONE);
        PicassoLoadImage picassoLoadImage = new PicassoLoadImage(mContext);
        picassoLoadImage.loadImg(toyBean.getPic(), viewHolder.toyPhotoImg);
        return view;
    }

    /**
     * The fields are filled by ButterKnife.bind through the matching ViewBinding class.
     */
    static class ViewHolder {
        @BindView(R.id.toy_photo_img)
        ImageView toyPhotoImg;
        @BindView(R.id.no_store_img)
        ImageView noStoreImg;
        @BindView(R.id.member_discount_text)
        TextView memberDiscountText;
        @BindView(R.id.toy_name_text)
        TextView toyNameText;
        @BindView(R.id.now_price_text)
        TextView nowPriceText;
        @BindView(R.id.market_price_text)
        TextView marketPriceText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
