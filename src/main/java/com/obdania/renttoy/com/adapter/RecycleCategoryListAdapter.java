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
import com.obdania.renttoy.com.bean.ToyCategoryBean;
import com.obdania.renttoy.com.bean.ToyCategoryListBean;
import com.obdania.renttoy.com.home.picturebook.PictureBookCategoryActivity;
import com.obdania.renttoy.com.home.selltoy.RecycleCategoryActivity;
import com.obdania.renttoy.com.home.selltoy.RecycleConditionActivity;
import com.obdania.renttoy.com.sign.SignTools;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.UtilOperation;

import java.util.HashMap;
import java.util.Map;

public class RecycleCategoryListAdapter extends MyBaseAdapter<ToyCategoryListBean> {

    private Context mContext;
    /**
     * Sent as the "type" request parameter and checked again in onItemClick, where only "3" and
     * "4" lead anywhere.
     */
    private String mType;
    /**
     * Passed through unchanged as the "isAll" request parameter.
     */
    private String mIsAll;

    static class ViewHolder {
        @BindView(R.id.toy_type_text) TextView toyTypeText;
        @BindView(R.id.category_img) ImageView categoryImg;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public RecycleCategoryListAdapter(Context context, GridView gridView, String type, String isAll) {
        super(context, gridView);
        this.mContext = context;
        this.mType = type;
        this.mIsAll = isAll;
    }

    @Override
    protected void loadData(ApiWrapperManager mApiManager) {
        Map<String, String> params = new HashMap<>();
        params.put("type", mType);
        params.put("isAll", mIsAll);
        // SignTools wraps the plain parameters, and the signed map, not params, goes into the
        // request.
        Map<String, String> signParams = SignTools.initSignParams(mContext, params);
        ApiWrapperManager.getService().getToyTypeList(signParams).enqueue(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ToyCategoryBean toyCategoryBean = (ToyCategoryBean) get(position);
        if ("3".equals(mType)) { //3.回收玩具
            // A category id of 0 opens the general recycle category screen. Any other id opens the
            // condition screen with the id, the name and an isDefault of "1" as string extras.
            if (toyCategoryBean.getCategoryId() == 0) {
                UtilOperation.toNewActivity(mContext, RecycleCategoryActivity.class);
            } else {
                UtilOperation.toNewActivityWithThreeStringExtra(mContext, RecycleConditionActivity.class, "categoryId", String.valueOf(toyCategoryBean.getCategoryId()), "categoryName", toyCategoryBean.getCategoryName(), "isDefault", "1");
            }
        } else if ("4".equals(mType)) { //4.绘本馆
            // The index extra is the tapped position, except that a category with id 0 always
            // sends "0". For example, id 7 at position 2 sends "2", and id 0 at position 5 sends
            // "0".
            int index = position;
            if (toyCategoryBean.getCategoryId() == 0) {
                index = 0;
            }
            UtilOperation.toNewActivityWithThreeStringExtra(mContext, PictureBookCategoryActivity.class, "categoryId", String.valueOf(toyCategoryBean.getCategoryId()), "categoryName", toyCategoryBean.getCategoryName(), "index", String.valueOf(index));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_recycle_category_list_item;
    }

    @Override
    protected Object createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        convertView = bindView(convertView, viewGroup);
        // The tag must hold the ViewHolder made by createViewHolder, or this cast fails.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        ToyCategoryBean toyCategoryBean = (ToyCategoryBean) get(i);

        holder.toyTypeText.setText(toyCategoryBean.getCategoryName());
        // Loads the category picture into the cell's image view by its picture value, through the
        // no-cache loader.
        CommonUtil.loadImgNocache(mContext, holder.categoryImg, toyCategoryBean.getCategoryPic());

        return convertView;
    }

}
