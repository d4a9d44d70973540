/*
 * Shows the cart items returned by a signed cartProductList request and lets the user select,
 * count up, count down or remove each one. Item counts are read from and written to a local store
 * through UtilOperation, while mSelectMap keeps each selected product id with the count shown at
 * the time it was selected or changed. Every change to a selection or to a selected count is
 * reported to the hosting ShoppingCarActivity through setFeeCount, and a confirmed removal may
 * trigger its querydata(false) reload. The context must be a ShoppingCarActivity, because the row
 * listeners cast it to one.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.ShoppingCarBean;
import com.obdania.renttoy.com.bean.ShoppingCarListBean;
import com.obdania.renttoy.com.home.picturebook.ShoppingCarActivity;
import com.obdania.renttoy.com.sign.SignTools;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.widget.MyDialog;

import java.util.HashMap;
import java.util.Map;

public class ShoppingCarListAdapter extends MyBaseAdapter<ShoppingCarListBean> {

    private Context mContext;
    private String mCartType;
    /**
     * Sent unchanged as the productIds request parameter; it stays null until setProductIds is
     * called, so set it before data is loaded.
     */
    private String mProductIds;
    // 选中的productId以及对应的数量
    private Map<String, Integer> mSelectMap;

    /**
     * The cart type is fixed for the adapter's lifetime and goes into every request as cartType.
     */
    public ShoppingCarListAdapter(Context context, ListView listView, RelativeLayout nodataView, String cartType) {
        super(context, listView, nodataView);
        this.mContext = context;
        this.mCartType = cartType;
        mSelectMap = new HashMap<>();
    }

    public void setProductIds(String productIds) {
        this.mProductIds = productIds;
    }

    @Override
    protected void loadData(ApiWrapperManager apiWrapperManager) {
        // The two parameters are signed by SignTools, and the call is queued with this adapter as
        // its callback, so the response comes back through the base class.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("productIds", mProductIds);
        requestMap.put("cartType", mCartType);
        Map signMap = SignTools.initSignParams(mContext, requestMap);

        ApiWrapperManager.getService().cartProductList(signMap).enqueue(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.adapter_shopping_car_list_item;// 布局id
    }

    @Override
    protected Object createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = bindView(convertView, parent);
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        // Items are cast to ShoppingCarBean even though the adapter is typed on
        // ShoppingCarListBean, so any other item type throws ClassCastException here.
        final ShoppingCarBean bean = (ShoppingCarBean) get(position); // 对应的实体类

        CommonUtil.loadNetImage(mContext, holder.bookPicImg, bean.getPic(), false);
        holder.bookNameText.setText(bean.getProductName());
        holder.bookAuthorText.setText(bean.getBookAuthor());
        holder.bookPressText.setText(bean.getBookPublishingHouse());

        // 获取对应本地缓存中商品的数量
        final String productId = String.valueOf(bean.getProductId());
        // The count comes from the local store, not from the bean, so it reflects earlier plus and
        // minus taps that were saved with addStoreMap or subtracStoreMap.
        int productCount = UtilOperation.getStoreMapCount(mContext, productId);
        holder.countText.setText(productCount + "");

        // 商品选择按钮的回调监听
        holder.carSelectCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The count is parsed from the visible text, so the selection stores what the row
                // shows; for example, "3" stores 3.
                int count = Integer.parseInt(holder.countText.getText().toString());

                if (isChecked) { // 选中了
                    mSelectMap.put(productId, count);
                } else {// 没有选中
                    if (mSelectMap.containsKey(productId)) {
                        mSelectMap.remove(productId);
                    }
                }

                ((ShoppingCarActivity) mContext).setFeeCount(); // 设置文字显示
            }
        });

        // This restores the checked state of a recycled row for this product. The listener is
        // attached just above, so whenever the state actually changes, it fires with this row's
        // productId. It then either stores the shown count or removes the id, and refreshes the
        // fee text.
        if (mSelectMap.size() > 0 && mSelectMap.containsKey(productId)) {
            holder.carSelectCheckbox.setChecked(true);
        } else {
            holder.carSelectCheckbox.setChecked(false);
        }

        // 减号
        holder.subtraImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int value = Integer.parseInt(holder.countText.getText().toString());
                // At 1, a decrement would reach 0, so the user is asked whether to remove the item
                // instead, and the count is left as it is.
                if (value == 1) { // 减为0了的时候，弹框询问是否删除
                    showReformDialog(productId, false);
                } else {
                    // 本地存入减少后的数值
                    holder.countText.setText((--value) + "");
                    if (mSelectMap.containsKey(productId)) {
                        mSelectMap.put(productId, value);
                    }
                    ((ShoppingCarActivity) mContext).setFeeCount(); // 设置文字显示

                    // False is passed as isDelete, the same flag the dialog passes when a count of
                    // 1 is confirmed for removal.
                    UtilOperation.subtracStoreMap(mContext, productId, false);
                }
            }
        });

        // 加号
        holder.addImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int value = Integer.parseInt(holder.countText.getText().toString());
                // The count is capped at bean.getStore(). With store 5 and a shown count of 5,
                // only a toast appears. With a shown count of 4, the count becomes 5 and is saved.
                if (value >= bean.getStore()) {
                    ToastUtil.makeShortText(mContext, mContext.getString(R.string.car_store_empty_reform));
                } else {
                    // 本地存入加加后的数值
                    holder.countText.setText((++value) + "");
                    if (mSelectMap.containsKey(productId)) {
                        mSelectMap.put(productId, value);
                    }

                    UtilOperation.addStoreMap(mContext, productId);

                    ((ShoppingCarActivity) mContext).setFeeCount(); // 设置文字显示
                }
            }
        });

        // 删除
        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete button always asks through the dialog with isDelete true, whatever
                // the current count.
                showReformDialog(productId, true);
            }
        });

        return convertView;
    }

    /**
     * 弹框询问
     *
     * @param isDelete 是否是删除 true：删除 false：移除
     */
    private void showReformDialog(final String productId, final boolean isDelete) {
        MyDialog.confirmAndCancleCommonDialog(mContext, mContext.getString(R.string.reform_text),
                mContext.getString(R.string.delete_car_product_confirm), true, new MyDialog.CommitConfiListener() {
                    @Override
                    public void onClick() {
                        if (mSelectMap.containsKey(productId)) {
                            mSelectMap.remove(productId);
                        }

                        if (UtilOperation.subtracStoreMap(mContext, productId, isDelete)) {
                            ((ShoppingCarActivity) mContext).querydata(false);
                        }
                    }
                });

    }

    /**
     * Row clicks do nothing; all interaction goes through the checkbox, plus, minus and delete
     * controls.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    /**
     * Built by createViewHolder for each inflated row view and read back from the view's tag in
     * getView. ButterKnife fills its fields from the row by the ids given.
     */
    static class ViewHolder {
        @BindView(R.id.car_select_checkbox)
        CheckBox carSelectCheckbox;
        @BindView(R.id.book_pic_img)
        ImageView bookPicImg;
        @BindView(R.id.book_name_text)
        TextView bookNameText;
        @BindView(R.id.book_author_text)
        TextView bookAuthorText;
        @BindView(R.id.book_press_text)
        TextView bookPressText;
        @BindView(R.id.subtra_img)
        ImageView subtraImg;
        @BindView(R.id.count_text)
        TextView countText;
        @BindView(R.id.add_img)
        ImageView addImg;
        @BindView(R.id.adapter_delete_btn)
        Button deleteBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Returns the live map rather than a copy, so callers see later changes and their own edits
     * change the adapter's selection.
     */
    public Map<String, Integer> getSelectMap() {
        return mSelectMap;
    }
}
