/*
 * Grid adapter that fetches the toy categories for one sale type and shows each one as an image
 * with a name. loadData puts the type into a request map, signs it and enqueues the call with this
 * adapter as the callback, so results arrive through MyBaseAdapter. getView inflates and caches
 * its own holder instead of using the base class's view binding. A tap passes the category ID to
 * the hosting activity only when that activity is a BorrowSearchToyActivity.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.ToyCategoryBean;
import com.obdania.renttoy.com.bean.ToyCategoryListBean;
import com.obdania.renttoy.com.home.freeborrow.BorrowSearchToyActivity;
import com.obdania.renttoy.com.sign.SignTools;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.PicassoLoadImage;
import com.obdania.renttoy.com.views.SelectBraCateImageView;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * @Description: 商品分类
 */
public class SelectSellBorrowTypeAdapter extends MyBaseAdapter<ToyCategoryListBean> {
    private Context mContext;
    /**
     * Sent unchanged as the "type" request parameter; a null value goes into the HashMap as it is.
     */
    private String mSaleType;

    public SelectSellBorrowTypeAdapter(Context context, GridView gridView, String saleType) {
        super(context, gridView);
        this.mContext = context;
        this.mSaleType = saleType;
    }

    @Override
    protected void loadData(ApiWrapperManager api) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("type",mSaleType);
        // The returned map replaces the local one, so the request carries only what initSignParams
        // returns.
        paramsMap = SignTools.initSignParams(mContext, paramsMap);
        api.getService().
                getToyTypeList(paramsMap)
                .enqueue(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_select_categorybrand_item;
    }

    @Override
    protected Object createViewHolder(View convertView) {
        return new ToyTypeListAdapter.ViewHolder(convertView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder is stored as the tag; a recycled row already
        // carries its holder, which is read back instead of looking the views up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_select_categorybrand_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ToyCategoryBean item = (ToyCategoryBean) get(position);

        holder.toyCateBrandText.setText(item.getCategoryName());

        // A new loader is created for every bound row, and the image URL comes from the category's
        // picture field.
        PicassoLoadImage picassoLoadImage = new PicassoLoadImage(mContext);
        picassoLoadImage.loadImg(item.getCategoryPic(),holder.toyBrandCategoryImg);

        return convertView;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //处理选中某个分类的结果
        ToyCategoryBean item = (ToyCategoryBean) get(position);
        // In any other host activity a tap does nothing; the numeric ID is passed on as text
        // through String.valueOf.
        if (mContext instanceof BorrowSearchToyActivity) {
            ((BorrowSearchToyActivity)mContext).setCategoryId(String.valueOf(item.getCategoryId()));
        }
    }

    static
    class ViewHolder {
        @BindView(R.id.toy_brand_category_img)
        SelectBraCateImageView toyBrandCategoryImg;

        @BindView(R.id.toy_cate_brand_text)
        TextView toyCateBrandText;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
