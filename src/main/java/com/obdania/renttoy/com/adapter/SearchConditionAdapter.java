/*
 * Shows search filter options in a grid with sticky category headers and toggles an option's
 * checked state when it is tapped. Headers are keyed by each bean's categoryId, and each header is
 * titled with its category name. The constructor registers the adapter as the grid's click
 * listener. onItemClick changes the checked flags directly on the beans in the caller's list,
 * which getList hands back, and then redraws the grid. When an option is checked, the first other
 * checked option of the same category is unchecked first.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.SearchSetCategoryBean;
import com.obdania.renttoy.com.stickygridheaders.StickyGridHeadersSimpleAdapter;

import java.util.ArrayList;

/**
 * 注释：搜索筛选的条件列表适配器。
 */

public class SearchConditionAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, StickyGridHeadersSimpleAdapter {
    private Context mContext;
    //用来保存条件列表集合
    private ArrayList<SearchSetCategoryBean> mList;
    /**
     * Grid whose click listener is set to this adapter in the constructor.
     */
    private GridView mGridView;

    public SearchConditionAdapter(Context context, ArrayList<SearchSetCategoryBean> list, GridView gridView) {
        mContext = context;
        mList = list;
        mGridView = gridView;
        // Registering here replaces any click listener that was already set on the grid.
        mGridView.setOnItemClickListener(this);
    }

    @Override
    public long getHeaderId(int position) {
        // Rows are grouped under a header by this id, and getHeaderView titles the header with the
        // category name of the position it is given.
        return mList.get(position).getCategoryId();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeadViewHolder holder;
        if (null == convertView) {
            // A new header view is inflated only when there is none to reuse. A reused view
            // already carries its HeadViewHolder as its tag.
            convertView = View.inflate(mContext, R.layout.adapter_search_condition_head_item, null);
            holder = new HeadViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HeadViewHolder) convertView.getTag();
        }
        holder.adapterHeadTitleText.setText(mList.get(position).getCategoryName());
        return convertView;
    }

    public ArrayList<SearchSetCategoryBean> getList() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so the id passed to onItemClick carries nothing and is not
        // read.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.adapter_search_condition_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.adapterConditionText.setText(mList.get(position).getValue());
        // A checked option gets the filled system background with white text. An unchecked one
        // gets the white background with system-colored text.
        if (mList.get(position).isChecked()) {
            holder.adapterConditionText.setBackgroundResource(R.drawable.rectangle_bg_system);
            holder.adapterConditionText.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.adapterConditionText.setBackgroundResource(R.drawable.rectangle_bg_white_system);
            holder.adapterConditionText.setTextColor(mContext.getResources().getColor(R.color.system));
        }
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SearchSetCategoryBean bean = mList.get(position);
        //判断是否选中，未选中改为选中，已选中改为未选中
        if (!bean.isChecked()) {
            // Only options sharing the tapped bean's categoryId are candidates for unchecking.
            int categoryId = bean.getCategoryId();
            // Scans all of mList but stops at the first checked option of that category, so only
            // one earlier choice is cleared. The tapped bean is unchecked at this point, so it
            // never matches.
            for (SearchSetCategoryBean setCategoryBean : mList) {
                if (categoryId == setCategoryBean.getCategoryId()) {
                    if (setCategoryBean.isChecked()) {
                        setCategoryBean.setChecked(false);
                        break;
                    }
                }
            }
            // Checks the tapped option after the scan, so it ends up checked even if no other
            // option of its category was.
            mList.get(position).setChecked(true);
        } else {
            // Tapping a checked option just unchecks it and leaves its category with nothing
            // checked.
            mList.get(position).setChecked(false);
        }
        // Redraws so that getView paints the new checked states from the updated beans.
        notifyDataSetChanged();
    }

    /**
     * Holder for an option cell. ButterKnife.bind fills its TextView from the
     * adapter_condition_text id.
     */
    static class ViewHolder {
        @BindView(R.id.adapter_condition_text)
        TextView adapterConditionText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a category header. ButterKnife.bind fills its title TextView from the
     * adapter_head_title_text id.
     */
    static class HeadViewHolder {
        @BindView(R.id.adapter_head_title_text)
        TextView adapterHeadTitleText;

        HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
