/*
 * Backs a list of AgeBean choices that has an extra leading "all" row. Every method maps list
 * position p to item p - 1 and reserves position 0 for the all row. Rows are recycled through a
 * ViewHolder stored in each view's tag.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.AgeBean;
import com.obdania.renttoy.com.utils.StringHelper;

import java.util.ArrayList;

public class SelectYearsPopAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The list is kept by reference, so the caller's later changes to it appear after
     * notifyDataSetChanged.
     */
    private ArrayList<AgeBean> mYearsList;

    public SelectYearsPopAdapter(Context context, ArrayList<AgeBean> yearsList) {
        this.mContext = context;
        this.mYearsList = yearsList;
    }

    // The first row is the "all" entry, followed by the age items
    @Override
    public int getCount() {
        // When the list is empty the all row is hidden too, and the list shows nothing. For
        // example, three items give four rows, and none give zero.
        if (!StringHelper.isListEmpty(mYearsList)) {
            return mYearsList.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // The position is shifted as in getView. Position 0 is the "all" row and has no age item.
        if (position == 0) {
            return null;
        }
        return mYearsList.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so id 0 is the all row and id n is item n - 1.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_select_address_item, parent, false);
            holder = new ViewHolder(convertView);
            holder.selectAddressNameText = (TextView) convertView.findViewById(R.id.select_address_name_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With items [a, b, c], position 0 shows the all_text string and position 2 shows b's
        // getValue().
        if (position == 0) {
            holder.selectAddressNameText.setText(mContext.getString(R.string.all_text));

        } else {
            holder.selectAddressNameText.setText(mYearsList.get(position - 1).getValue());
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.select_address_name_text)
        TextView selectAddressNameText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
