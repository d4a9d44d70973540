/*
 * Feeds one picture-book category into a paged, pull-to-refresh grid. loadPage receives a page
 * number, signs the request and sends it with the adapter itself as the callback, and getView then
 * shows each product's name and image. Tapping a row opens PictureBookDetailActivity for that
 * product.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.ShoppingCarBean;
import com.obdania.renttoy.com.bean.ShoppingCarListBean;
import com.obdania.renttoy.com.home.picturebook.PictureBookDetailActivity;
import com.obdania.renttoy.com.sign.SignTools;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.PicassoLoadImage;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.views.TwoThreeImageView;

import java.util.HashMap;
import java.util.Map;

public class BookCategoryListAdapter extends NewGridViewPullToRefreshMoreAdapter<ShoppingCarListBean> {

    private Context mContext;
    /**
     * The category id sent with every page request, fixed for the adapter's lifetime.
     */
    private String mCategoryId;

    public BookCategoryListAdapter(Context context, String categoryId) {
        super(context);
        mContext = context;
        mCategoryId = categoryId;
    }

    @Override
    protected void loadPage(int page, ApiWrapperManager api) {
        //加载数据
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("categoryId", mCategoryId);
        // SignTools builds the map that is actually sent from the page and categoryId entries.
        Map params = SignTools.initSignParams(mContext, map);
        // Passing this as the callback means the response comes back to this adapter.
        ApiWrapperManager.getService()
                .getBookList(params).enqueue(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_picbook_list_item;
    }

    @Override
    protected Object createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // bindView is given the recycled view and the parent. The tag read next is expected to
        // hold the ViewHolder made by createViewHolder.
        View view = bindView(convertView, parent);
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        //绑定数据
        ShoppingCarBean shoppingCarBean = (ShoppingCarBean) get(position);
        viewHolder.toyTypeText.setText(shoppingCarBean.getProductName());
        // A new loader is made for each row, and it loads getPic() into the row's image view.
        PicassoLoadImage picassoLoadImage = new PicassoLoadImage(mContext);
        picassoLoadImage.loadImg(shoppingCarBean.getPic(), viewHolder.categoryImg);
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.category_img)
        TwoThreeImageView categoryImg;
        @BindView(R.id.toy_type_text)
        TextView toyTypeText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks with id -1 are ignored. Any other id opens the detail screen with the product id
        // as a string extra.
        if (id != -1) {
            ShoppingCarBean shoppingCarBean = (ShoppingCarBean) get(position);
            UtilOperation.toNewActivityWithStringExtra(mContext, PictureBookDetailActivity.class,
                    "productId", String.valueOf(shoppingCarBean.getProductId()));
        }
    }
}
