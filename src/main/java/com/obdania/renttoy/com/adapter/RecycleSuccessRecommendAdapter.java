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
import com.obdania.renttoy.com.home.renttoy.RentToyActivity;
import com.obdania.renttoy.com.sign.SignTools;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.UtilOperation;

import java.util.HashMap;
import java.util.Map;

public class RecycleSuccessRecommendAdapter extends MyBaseAdapter<ToyListBean> {

    private Context mContext;

    static class ViewHolder {
        @BindView(R.id.toy_photo_img) ImageView toyPhotoImg;
        @BindView(R.id.toy_name_text) TextView toyNameText;
        @BindView(R.id.rent_price_text) TextView rentPriceText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public RecycleSuccessRecommendAdapter(Context context, GridView gridView) {
        super(context, gridView);
        this.mContext = context;
    }

    @Override
    protected void loadData(ApiWrapperManager mApiManager) {
        Map<String, String> params = new HashMap<>();
        // Only page 0 with a page size of 10 is requested; no later pages are asked for in this
        // class.
        params.put("page", "0");
        params.put("pageSize", "10");
        Map<String, String> signParams = SignTools.initSignParams(mContext, params);
        ApiWrapperManager.getService().recommendList(signParams).enqueue(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ToyBean toyBean = (ToyBean) get(position);
        // The product id travels as a string extra, along with a "tabtoy" extra of "1".
        UtilOperation.toNewActivityWithTwoStringExtra(mContext, RentToyActivity.class, "productId", String.valueOf(toyBean.getProductId()), "tabtoy", "1");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_recycle_recommend_list_item;
    }

    @Override
    protected Object createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        convertView = bindView(convertView, viewGroup);
        // The tag must hold the ViewHolder returned by createViewHolder, or this cast fails.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        ToyBean toyBean = (ToyBean) get(i);

        holder.toyNameText.setText(toyBean.getProductName());
        // The currency sign is prefixed to the raw rent value with no formatting, so a value of 25
        // shows as ￥25.
        holder.rentPriceText.setText("￥" + toyBean.getRentMoneyExt());
        CommonUtil.loadNetImage(mContext, holder.toyPhotoImg, toyBean.getPic(), false);

        return convertView;
    }

}
