/*
 * Shows the message list. Each page is requested with a signed page parameter, and rows display
 * title, content and time. Rows with a message URL show the more image and open that URL in a link
 * screen when tapped. Paging, row storage and reply handling come from
 * NewPullToRefreshMoreAdapter.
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
import com.obdania.renttoy.com.bean.NotifyNewsBean;
import com.obdania.renttoy.com.bean.NotifyNewsListBean;
import com.obdania.renttoy.com.sign.SignTools;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.UtilOperation;

import java.util.HashMap;
import java.util.Map;

public class NotifyNewsListAdapter extends NewPullToRefreshMoreAdapter<NotifyNewsListBean> {
    private Context mContext;

    public NotifyNewsListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void loadPage(int pageIndex, ApiWrapperManager wrapperManager) {
        // Only the page index goes in. SignTools.initSignParams builds the map sent to getMsgList,
        // and this adapter is passed as the call's callback.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageIndex));
        Map<String, String> map = SignTools.initSignParams(mContext, params);
        ApiWrapperManager.getService().getMsgList(map).enqueue(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_notify_news_list_item;
    }

    @Override
    protected Object createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View contentView = bindView(convertView, parent);
        // The tag must hold the ViewHolder made by createViewHolder, or this cast fails.
        ViewHolder holder = (ViewHolder) contentView.getTag();
        // Rows are stored as Object, so each one is cast to NotifyNewsBean here.
        NotifyNewsBean bean = (NotifyNewsBean) get(position);
        holder.notifyTitleText.setText(bean.getMsgTitle());
        holder.notifyContentText.setText(bean.getContent());
        holder.notifyTimeText.setText(bean.getCreatedTime());
        // The more image appears only for messages with a URL, which are the same rows onItemClick
        // opens.
        if (!StringHelper.isEmpty(bean.getMsgUrl())) {
            holder.moreImg.setVisibility(View.VISIBLE);
        } else {
            holder.moreImg.setVisibility(View.GONE);
        }
        return contentView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The footer row reports id -1 and has no entry in mList, so it is skipped.
        if (id != -1) {
            NotifyNewsBean bean = (NotifyNewsBean) get(position);
            if (!StringHelper.isEmpty(bean.getMsgUrl())) {
                UtilOperation.toLinkActivity(mContext, bean.getMsgTitle(), bean.getMsgUrl());
            }
        }
    }

    /**
     * ButterKnife.bind fills these fields through the matching view binding class.
     */
    static class ViewHolder {
        @BindView(R.id.notify_title_text)
        TextView notifyTitleText;
        @BindView(R.id.notify_content_text)
        TextView notifyContentText;
        @BindView(R.id.notify_time_text)
        TextView notifyTimeText;
        @BindView(R.id.more_img)
        ImageView moreImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
