/*
 * Lists the year cards offered for purchase in a ListView and hands a tapped card to
 * BuyYearCardActivity for payment. loadData signs a request for card type 1 and sends
 * sysYearCardList with this adapter as the callback. getView fills each row from the card at that
 * position. It sets the name, a background chosen by card type, the remaining count, and the rent
 * and deposit amounts.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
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
import com.obdania.renttoy.com.home.buyyearcard.BuyYearCardActivity;
import com.obdania.renttoy.com.sign.SignTools;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.views.BuyYearCardImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 可购买年卡列表
 */

public class BuyYearCardListAdapter extends MyBaseAdapter<YearCardListBean> {

    /**
     * Context from the constructor. onItemClick also treats it as the BuyYearCardActivity.
     */
    private Context mContext;

    public BuyYearCardListAdapter(Context context, ListView adapterView) {

        super(context, adapterView);

        this.mContext = context;

    }

    @Override
    protected void loadData(ApiWrapperManager wrapperManager) {

        Map<String, String> paramsMap = new HashMap<>();

        // pcardType is fixed at "1" and is the only parameter put on this request before signing.
        paramsMap.put("pcardType", "1");

        Map<String, String> stringMap = SignTools.initSignParams(mContext, paramsMap);

        // enqueue gets this adapter, so results arrive through its callback.
        ApiWrapperManager.getService().sysYearCardList(stringMap).enqueue(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Precondition: the adapter's context must be a BuyYearCardActivity, or the cast on the
        // next step throws ClassCastException.
        YearCardBean yearCardBean = (YearCardBean) get(position);

        ((BuyYearCardActivity) this.mContext).toPayActivity(yearCardBean);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_buy_year_card_item;
    }

    @Override
    protected Object createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = super.bindView(convertView, parent);

        ViewHolder viewHolder = (ViewHolder) view.getTag();

        YearCardBean yearCardBean = (YearCardBean) get(position);
        //年卡名称
        viewHolder.yearCardNameText.setText(yearCardBean.getCardName());
        //年卡背景图
        String currentCardType = yearCardBean.getCardType();

        // Card types "0", "1" and "2" each pick their own image, and any other value, null
        // included, falls to the default. Calling equals on the literal keeps a null type from
        // throwing.
        if ("0".equals(currentCardType)) {
            viewHolder.yearCardTypeImg.setImageResource(R.drawable.icon_year_card_img);
        } else if("1".equals(currentCardType)){
            viewHolder.yearCardTypeImg.setImageResource(R.drawable.icon_month_card_bg_img);
        }else if ("2".equals(currentCardType)) {
            viewHolder.yearCardTypeImg.setImageResource(R.drawable.icon_season_card_img);
        }else{
            viewHolder.yearCardTypeImg.setImageResource(R.drawable.icon_default_card_img);
        }

        // A count of 800 or more shows the no_limit_count text instead of a number. For example,
        // 999 shows no_limit_count, while 12 fills the year_card_count format with "12".
        int currentYearCount = yearCardBean.getCountYear();
        //剩余次数
        if (currentYearCount >= 800) {
            viewHolder.yearCardLeftCountText.setText(this.mContext.getString(R.string.no_limit_count));
        } else {
            viewHolder.yearCardLeftCountText.setText(String.format(this.mContext.getString(R.string.year_card_count), String.valueOf(yearCardBean.getCountYear())));

        }

        // A null rent amount shows as 0 instead of the text null.
        viewHolder.rentMoneyText.setText(String.valueOf(yearCardBean.getRentMoney() == null ? 0 : yearCardBean.getRentMoney()));

        // The deposit follows the same null-to-0 rule and is placed after the deposit_price label.
        viewHolder.depositMoneyText.setText(this.mContext.getString(R.string.deposit_price) + String.valueOf(yearCardBean.getDepositMoney() == null ? 0 : yearCardBean.getDepositMoney()));

        return view;
    }

    /**
     * Row views filled by ButterKnife.bind. yearCardTypeImg is declared as BuyYearCardImageView to
     * match the binding's type check.
     */
    static class ViewHolder {
        @BindView(R.id.year_card_type_img)
        BuyYearCardImageView yearCardTypeImg;
        @BindView(R.id.year_card_name_text)
        TextView yearCardNameText;
        @BindView(R.id.year_card_left_count_text)
        TextView yearCardLeftCountText;
        @BindView(R.id.rent_money_text)
        TextView rentMoneyText;
        @BindView(R.id.deposit_money_text)
        TextView depositMoneyText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
