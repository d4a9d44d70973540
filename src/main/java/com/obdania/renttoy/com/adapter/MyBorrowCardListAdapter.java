/*
 * Lists the user's borrow cards in a ListView. loadData requests the year-card list with signed
 * parameters, MyBaseAdapter stores the returned items, and getView renders each card's name,
 * validity and use count. What a tap does depends on mCode. With "40000" the chosen card goes back
 * to the calling activity with result code 19, unless it is judged expired. With "50000" the card
 * detail screen opens. Any other code, including null, does nothing.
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
import com.obdania.renttoy.com.my.MyBorrowCardDetailActivity;
import com.obdania.renttoy.com.sign.SignTools;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.TimeUtil;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * 借玩具年卡列表
 */
public class MyBorrowCardListAdapter extends MyBaseAdapter<YearCardListBean> {

    private Context mContext;
    /**
     * This value selects the tap behaviour in onItemClick.
     */
    private String mCode;

    public MyBorrowCardListAdapter(Context context, ListView lv, String code) {
        super(context, lv);
        mContext = context;
        mCode = code;
    }

    @Override
    protected void loadData(ApiWrapperManager api) {
        Map<String, String> params = new HashMap<>();
        // "2" is sent as pcardType, the only parameter added before signing.
        params.put("pcardType", "2");
        Map param = SignTools.initSignParams(mContext, params);
        // enqueue(this) makes MySimpleAdapter.onResponse and onFailure receive the result, which
        // then flows into onSuccess or onFail.
        ApiWrapperManager.getService().yearCardList(param).enqueue(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are cast to YearCardBean, so getDatas must yield YearCardBean elements, or a
        // ClassCastException follows.
        YearCardBean bean = (YearCardBean) get(position);
        if ("40000".equals(mCode)) {
            // When TimeUtil.judgeTime returns true for the validity, only a toast is shown and the
            // screen stays open.
            if (TimeUtil.judgeTime(bean.getValidity())) {
                ToastUtil.makeShortText(mContext, mContext.getString(R.string.borrow_card_time_over_now));
            } else {
                // The caller must have started this screen for a result and read the card from the
                // "yearBean" extra under code 19. mContext must be an Activity for the casts
                // below.
                Intent in = new Intent();
                in.putExtra("yearBean", bean);
                ((Activity) mContext).setResult(19, in);
                ((Activity) mContext).finish();
            }
        } else if ("50000".equals(mCode)) {
            UtilOperation.toNewActivityWithSerialBean(mContext,
                    MyBorrowCardDetailActivity.class, "yearCardBean", bean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_borrow_card_list_item;
    }

    @Override
    protected Object createViewHolder(View convertView) {
        return new ViewHolder(convertView);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // bindView inflates and tags a new ViewHolder only when convertView is null, so the tag
        // read next is always set.
        View view = bindView(convertView, parent);
        ViewHolder holder = (ViewHolder) view.getTag();
        final YearCardBean bean = (YearCardBean) get(position);
        holder.borrowCardNameText.setText(bean.getCardName());
        holder.borrowCardExpirationText.setText(mContext.getString(R.string.expiration_time) + bean.getValidity());
        // The use count is passed as a string into the use_count format resource.
        holder.borrowCardUseCountText.setText(String.format(mContext.getString(R.string.use_count), String.valueOf(bean.getUseCount())));
        return view;
    }

    /**
     * Butter Knife fills these fields through the matching ViewBinding class when ButterKnife.bind
     * runs in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.borrow_card_name_text)
        TextView borrowCardNameText;
        @BindView(R.id.borrow_card_use_count_text)
        TextView borrowCardUseCountText;
        @BindView(R.id.borrow_card_expiration_text)
        TextView borrowCardExpirationText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
