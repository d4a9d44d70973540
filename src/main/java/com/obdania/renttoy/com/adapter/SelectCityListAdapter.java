/*
 * Loads the city list from the server, lets the user pick one, and then closes the hosting
 * Activity. loadData sends a signed request with no parameters of its own and passes the adapter
 * as callback, and getView shows each city name. A tap broadcasts the choice on the default
 * EventBus, with the event type chosen by whether a code was passed to the constructor. In the
 * default case the pick is also saved to CommonStore.
 */
package com.obdania.renttoy.com.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.obdania.renttoy.com.eventbusmsg.CommonAddressSelectCityMsgEvent;
import com.obdania.renttoy.com.eventbusmsg.SelectCityMsgEvent;
import com.obdania.renttoy.com.sign.SignTools;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.StringHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//选择城市
public class SelectCityListAdapter extends MyBaseAdapter<AddressListBean> {
    private Context mContext;
    /**
     * Any non-empty value switches item clicks to CommonAddressSelectCityMsgEvent and skips
     * saving. Only emptiness is checked; the value itself is never read.
     */
    private String mCode;

    /**
     * The context is cast to Activity on every tap, so it must be the Activity that hosts the
     * list.
     */
    public SelectCityListAdapter(Context context, ListView listView, String code) {
        super(context, listView);
        this.mContext = context;
        this.mCode = code;
    }

    @Override
    protected void loadData(ApiWrapperManager awm) {
        HashMap<String, String> params = new HashMap<>();
        // The request carries only what SignTools.initSignParams adds to the empty map.
        Map<String, String> hashMap = SignTools.initSignParams(mContext, params);
        ApiWrapperManager.getService().getCityList(hashMap).enqueue(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        SelectAddressBean bean = (SelectAddressBean) get(i);
        if (!StringHelper.isEmpty(mCode)) {
            EventBus.getDefault().post(new CommonAddressSelectCityMsgEvent(bean.getCityName(), bean.getCityCode()));

        } else {
            // The pick is compared against the saved citycode. With "A" saved, picking "A" posts
            // and writes nothing and just closes the screen. An empty saved code always counts as
            // a change.
            String code = CommonStore.readString(mContext, "citycode");
            if (StringHelper.isEmpty(code) || !code.equals(bean.getCityCode())) {
                // The event is posted before the new name and code are stored. A subscriber that
                // runs synchronously and reads CommonStore still sees the previous city.
                EventBus.getDefault().post(new SelectCityMsgEvent(bean.getCityName(), bean.getCityCode()));
                CommonStore.storeString(mContext, "cityname", bean.getCityName());
                CommonStore.storeString(mContext, "citycode", bean.getCityCode());
            }
        }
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
        // Each item is read as a SelectAddressBean, and only its city name is shown.
        SelectAddressBean bean = (SelectAddressBean) get(i);
        holder.toyTypeText.setText(bean.getCityName());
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
