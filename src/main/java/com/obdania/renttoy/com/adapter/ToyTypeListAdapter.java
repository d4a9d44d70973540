/*
 * List adapter that loads the toy categories of one type and returns the picked one to the screen
 * that opened the host. loadData signs a request map that holds the type and enqueues it with this
 * adapter as the callback. getView lets MyBaseAdapter.bindView supply the row, reads the holder
 * that createViewHolder built from its tag and sets the category name. A tap sends the chosen
 * category back as an activity result and closes the screen.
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
import com.obdania.renttoy.com.bean.ToyCategoryBean;
import com.obdania.renttoy.com.bean.ToyCategoryListBean;
import com.obdania.renttoy.com.sign.SignTools;
import com.obdania.renttoy.com.task.ApiWrapperManager;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * @Description: 玩具类型
 */
public class ToyTypeListAdapter extends MyBaseAdapter<ToyCategoryListBean> {
    private Context mContext;
    private String mType;

    public ToyTypeListAdapter(Context context, ListView listView,String type) {
        super(context, listView);
        this.mContext = context;
        this.mType = type;
    }

    @Override
    protected void loadData(ApiWrapperManager api) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("type",mType);
        paramsMap = SignTools.initSignParams(mContext, paramsMap);
        api.getService().
                getToyTypeList(paramsMap)
                .enqueue(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_toy_type_list_item;
    }

    @Override
    protected Object createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = this.bindView(convertView, parent);
        // This cast relies on the tag being the ViewHolder that createViewHolder returns.
        ViewHolder holder = (ViewHolder) convertView.getTag();

        ToyCategoryBean item = (ToyCategoryBean) get(position);

        holder.toyTypeText.setText(item.getCategoryName());

        return convertView;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //处理选中某个分类的结果
        ToyCategoryBean item = (ToyCategoryBean) get(position);
        // The caller receives result code 24 with the selected bean under "categoryBean"; mContext
        // must be an Activity, otherwise the casts below throw ClassCastException.
        Intent intent = new Intent();
        intent.putExtra("categoryBean",item);
        ((Activity)mContext).setResult(24,intent);
        ((Activity)mContext).finish();
    }

    static
    class ViewHolder {
        @BindView(R.id.toy_type_text)
        TextView toyTypeText;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
