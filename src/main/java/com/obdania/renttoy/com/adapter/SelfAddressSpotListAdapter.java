/*
 * Loads the list of spots from the server and returns the tapped one to the screen that opened the
 * host Activity. loadData sends a signed request with no parameters of its own and makes the
 * adapter its callback. getView shows each spot's address. onItemClick puts the chosen bean into a
 * result Intent and finishes the Activity.
 */
package com.obdania.renttoy.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.AddressListBean;
import com.obdania.renttoy.com.bean.SelectAddressBean;
import com.obdania.renttoy.com.sign.SignTools;
import com.obdania.renttoy.com.task.ApiWrapperManager;

import java.util.HashMap;
import java.util.Map;

//选择自提点
public class SelfAddressSpotListAdapter extends MyBaseAdapter<AddressListBean> {
    private Context mContext;

    /**
     * The context is later cast to Activity to set a result and finish, so it must be that
     * Activity.
     */
    public SelfAddressSpotListAdapter(Context context, ListView listView) {
        super(context, listView);
        this.mContext = context;
    }

    @Override
    protected void loadData(ApiWrapperManager awm) {
        HashMap<String, String> params = new HashMap<>();
        Map<String, String> hashMap = SignTools.initSignParams(mContext, params);
        ApiWrapperManager.getService().getSpotList(hashMap).enqueue(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        SelectAddressBean bean = (SelectAddressBean) get(i);
        Intent intent = new Intent();
        // The caller reads the bean back under the key addressbean together with result code 21,
        // so both values must match what the caller checks.
        intent.putExtra("addressbean", bean);
        ((Activity) mContext).setResult(21, intent);
        ((Activity) mContext).finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_toy_type_list_item;
    }

    @Override
    protected Object createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = bindView(view, viewGroup);
        ViewHolder holder = (ViewHolder) view.getTag();
        // Each item is read as a SelectAddressBean, and only its address is shown.
        SelectAddressBean bean = (SelectAddressBean) get(i);
        holder.toyTypeText.setText(bean.getAddress());
        return view;
    }


    static class ViewHolder {
        @BindView(R.id.toy_type_text)
        TextView toyTypeText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
