/*
 * Lists the user's cards in a ListView. loadData sends a signed but otherwise empty parameter map
 * to yearCardList, and MyBaseAdapter stores the returned items. getView shows each card's name,
 * type label, validity and remaining count, and a stopped label for status "3". What a tap does
 * depends on mCode. With "40000" the card goes back to the caller with result code 19, unless it
 * is judged expired or has status "3". With "50000" the card detail screen opens. Any other code,
 * including null from the two-argument constructor, does nothing.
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
import com.obdania.renttoy.com.bean.YearCardBean;
import com.obdania.renttoy.com.bean.YearCardListBean;
import com.obdania.renttoy.com.order.YearCardDetailActivity;
import com.obdania.renttoy.com.sign.SignTools;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.TimeUtil;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;

import java.util.HashMap;
import java.util.Map;

public class MyYearCardListAdapter extends MyBaseAdapter<YearCardListBean> {

    private Context mContext;
    /**
     * Stays null with the two-argument constructor, which makes every tap a no-op.
     */
    private String mCode;

    public MyYearCardListAdapter(Context context, ListView lv) {
        super(context, lv);
        mContext = context;
    }

    public MyYearCardListAdapter(Context context, ListView lv, String code) {
        super(context, lv);
        mContext = context;
        mCode = code;
    }

    @Override
    protected void loadData(ApiWrapperManager api) {
        // No filter is added before signing, unlike the borrow-card list, which sends pcardType
        // "2".
        HashMap<String, String> params = new HashMap<>();
        Map param = SignTools.initSignParams(mContext, params);
        ApiWrapperManager.getService().yearCardList(param).enqueue(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        YearCardBean bean = (YearCardBean) get(position);
        if ("40000".equals(mCode)) {
            // The expiry check runs before the status check, so an expired stopped card shows the
            // expiry toast, not the stopped-card one.
            if (TimeUtil.judgeTime(bean.getValidity())) {
                ToastUtil.makeShortText(mContext, mContext.getString(R.string.year_card_time_over_now));
            } else {
                // Status "3" is the same value that getView labels as a stopped card. Such a card
                // can be seen in the list but cannot be picked.
                if ("3".equals(bean.getStatus())) {
                    ToastUtil.makeLongText(mContext, mContext.getString(R.string.card_pause_renew_use));
                } else {
                    // The caller reads the chosen card from the "yearBean" extra under result code
                    // 19. mContext must be an Activity.
                    Intent in = new Intent();
                    in.putExtra("yearBean", bean);
                    ((Activity) mContext).setResult(19, in);
                    ((Activity) mContext).finish();
                }
            }

        } else if ("50000".equals(mCode)) {
            UtilOperation.toNewActivityWithSerialBean(mContext,
                    YearCardDetailActivity.class, "yearCardBean", bean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_year_card_list_item;
    }

    @Override
    protected Object createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = bindView(convertView, parent);
        ViewHolder holder = (ViewHolder) view.getTag();
        // Rows are cast to YearCardBean, so the list must hold that type, or a ClassCastException
        // follows.
        final YearCardBean bean = (YearCardBean) get(position);
        holder.yearCardNameText.setText(bean.getCardName());
        String type = bean.getCardType();
        // Card types "0", "1" and "2" map to the year, month and season labels. Any other value,
        // including null, shows the rent-card label.
        if ("0".equals(type)) {
            holder.cardTypeText.setText(mContext.getString(R.string.year_card));
        } else if ("1".equals(type)) {
            holder.cardTypeText.setText(mContext.getString(R.string.month_card));
        } else if ("2".equals(type)) {
            holder.cardTypeText.setText(mContext.getString(R.string.season_card));
        } else {
            holder.cardTypeText.setText(mContext.getString(R.string.rent_card));
        }
        holder.yearCardExpirationText.setText(mContext.getString(R.string.expiration_time) + bean.getValidity());
        // A balance of 800 or more shows the unlimited text. For example, 800 or 1200 shows
        // unlimited, while 12 fills the left_count format with "12".
        if (bean.getCountBalance() >= 800) {
            holder.yearCardLeftCountText.setText(mContext.getString(R.string.left_no_limit_count));
        } else {
            holder.yearCardLeftCountText.setText(String.format(mContext.getString(R.string.left_count),
                    String.valueOf(bean.getCountBalance())));
        }
        // Visibility is set in both branches because rows are recycled. Without the GONE branch, a
        // reused row would keep the stopped label from an earlier card.
        if ("3".equals(bean.getStatus())) {
            holder.yearCardStatusText.setVisibility(View.VISIBLE);
            holder.yearCardStatusText.setText(mContext.getString(R.string.stopped_card));
        } else {
            holder.yearCardStatusText.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Butter Knife fills these fields through the matching ViewBinding class when ButterKnife.bind
     * runs in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.year_card_name_text)
        TextView yearCardNameText;
        @BindView(R.id.year_card_left_count_text)
        TextView yearCardLeftCountText;
        @BindView(R.id.year_card_expiration_text)
        TextView yearCardExpirationText;
        @BindView(R.id.card_type_text)
        TextView cardTypeText;
        @BindView(R.id.year_card_status_text)
        TextView yearCardStatusText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
