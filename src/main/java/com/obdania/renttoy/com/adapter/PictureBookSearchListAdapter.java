/*
 * Lists picture books found by a search. Each page request carries the page index, the keyword and
 * an hbBlock value, which are signed and sent to getBookList. Rows show cover, name, author,
 * publisher and description. A tap opens PictureBookDetailActivity with the product id as a string
 * extra. Paging and row storage come from NewPullToRefreshMoreAdapter.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.ShoppingCarBean;
import com.obdania.renttoy.com.bean.ShoppingCarListBean;
import com.obdania.renttoy.com.home.picturebook.PictureBookDetailActivity;
import com.obdania.renttoy.com.sign.SignTools;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.UtilOperation;

import java.util.HashMap;
import java.util.Map;

public class PictureBookSearchListAdapter extends NewPullToRefreshMoreAdapter<ShoppingCarListBean> {
    private Context mContext;
    /**
     * Both default to empty, so a search that was never set still sends the keys with empty
     * values.
     */
    private String mKeyWord = "";
    private String mHbBlock = "";

    public PictureBookSearchListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Call before setView, since setView starts page 0 right away and loadPage reads these fields.
     * After a change, a refresh reloads from page 0 with the new values.
     */
    public void setKeyWord(String keyWord, String hbBlock) {
        this.mKeyWord = keyWord;
        this.mHbBlock = hbBlock;
    }

    @Override
    protected void loadPage(int pageIndex, ApiWrapperManager wrapperManager) {
        Map<String, String> params = new HashMap<>();
        // Every page, load-more pages included, repeats the current keyword and hbBlock.
        params.put("page", String.valueOf(pageIndex));
        params.put("keyWord", mKeyWord);
        params.put("hbBlock", mHbBlock);
        Map<String, String> map = SignTools.initSignParams(mContext, params);
        ApiWrapperManager.getService().getBookList(map).enqueue(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_book_search_list_item;
    }

    @Override
    protected Object createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View contentView = bindView(convertView, parent);
        ViewHolder holder = (ViewHolder) contentView.getTag();
        // Each stored row is cast to ShoppingCarBean.
        ShoppingCarBean bean = (ShoppingCarBean) get(position);
        CommonUtil.loadNetImage(mContext, holder.bookPicImg, bean.getPic(), false);
        holder.bookNameText.setText(bean.getProductName());
        holder.bookAuthorText.setText(bean.getBookAuthor());
        holder.bookPressText.setText(bean.getBookPublishingHouse());
        // A null description becomes empty so a reused row is cleared instead of keeping the
        // previous book's text.
        holder.bookDescText.setText(bean.getDescriptions() == null ? "" : bean.getDescriptions());
        return contentView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Id -1 marks the footer row, which has no book behind it.
        if(id != -1) {
            ShoppingCarBean bean = (ShoppingCarBean) get(position);
            // The numeric product id is passed as a string under the key productId.
            UtilOperation.toNewActivityWithStringExtra(mContext, PictureBookDetailActivity.class, "productId", String.valueOf(bean.getProductId()));
        }
    }

    static class ViewHolder {
        @BindView(R.id.book_pic_img)
        ImageView bookPicImg;
        @BindView(R.id.book_name_text)
        TextView bookNameText;
        @BindView(R.id.book_author_text)
        TextView bookAuthorText;
        @BindView(R.id.book_press_text)
        TextView bookPressText;
        @BindView(R.id.book_desc_text)
        TextView bookDescText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
