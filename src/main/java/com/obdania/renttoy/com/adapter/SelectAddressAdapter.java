/*
 * Shows a plain list of address names in a ListView supplied by the caller. Row count, items and
 * row text all come from the name list. The constructor attaches the adapter to the list view
 * itself, and rows are recycled through a ViewHolder kept in each view's tag.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.SelectAddressBean;

import java.util.ArrayList;

/*
*收货地址城市选择等共用adapter
* */
public class SelectAddressAdapter extends BaseAdapter {
    private ListView mListView;
    private Context mContext;
    private ArrayList<SelectAddressBean> mAddressBeanList;
    private ArrayList<String> mAddressNameList;
    private ArrayList<String> mAddressCodeList;

    /**
     * All fields are assigned before setAdapter runs, and ListView.setAdapter calls getCount at
     * once. The name list must therefore be non-null when the adapter is constructed.
     */
    public SelectAddressAdapter(Context context, ListView listView, ArrayList<String> addressNameList, ArrayList<String> addressCodeList, ArrayList<SelectAddressBean> addressBeanList) {
        this.mListView = listView;
        this.mContext = context;
        this.mAddressBeanList = addressBeanList;
        this.mAddressNameList = addressNameList;
        this.mAddressCodeList = addressCodeList;
        setAdapter();
    }

    private void setAdapter() {
        mListView.setAdapter(this);
    }

    @Override
    public int getCount() {
        return mAddressNameList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the name string, not a bean; item ids are simply positions.
        return mAddressNameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh inflate creates a holder and tags the view. A recycled convertView is
        // assumed to carry the ViewHolder tagged on it here.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_select_address_item, parent, false);
            holder = new ViewHolder(convertView);
            holder.selectAddressNameText = (TextView) convertView.findViewById(R.id.select_address_name_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.selectAddressNameText.setText(mAddressNameList.get(position));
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
