/*
 * Feeds one tab of the order list. Each instance is tied to a tab position, and that position
 * chooses both the orderType filter sent to the server and the detail activity opened on a tap.
 * loadPage, getLayoutId and createViewHolder fill hooks of NewPullToRefreshMoreAdapter. loadPage
 * signs its parameters with SignTools and enqueues the request with this adapter as the callback.
 * getView fills a ViewHolder from the OrderBean at each position, and onItemClick passes that
 * order's id to the detail screen.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.OrderBean;
import com.obdania.renttoy.com.bean.OrderListBean;
import com.obdania.renttoy.com.order.BuyOrderDetailActivity;
import com.obdania.renttoy.com.order.FreeBorrowOrderDetailActivity;
import com.obdania.renttoy.com.order.RentOrderDetailActivity;
import com.obdania.renttoy.com.order.SellOrderDetailActivity;
import com.obdania.renttoy.com.sign.SignTools;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.UtilOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的订单列表，一页一种订单。
 * 页面位置 0 租玩具、1 买玩具、2 免费借、3 出售；
 * 订单类型 orderType 0 租赁、1 换购、2 回收、3 免费借用、4 绘本借阅（免费借一页）。
 */
public class OrderListAdapter extends NewPullToRefreshMoreAdapter<OrderListBean> {

    /**
     * Indexed by mPosition in step with DETAIL_ACTIVITIES, so both arrays must keep the same order
     * and a length of four.
     */
    private static final String[] ORDER_TYPES = {"0", "1", "3,4", "2"};
    private static final Class<?>[] DETAIL_ACTIVITIES = {RentOrderDetailActivity.class, BuyOrderDetailActivity.class,
            FreeBorrowOrderDetailActivity.class, SellOrderDetailActivity.class};

    private Context mContext;
    /**
     * Tab position from 0 to 3. Any other value makes loadPage and onItemClick index past the end
     * of both arrays.
     */
    private int mPosition;

    public OrderListAdapter(Context context, int position) {
        super(context);
        mContext = context;
        mPosition = position;
    }

    @Override
    protected void loadPage(int page, ApiWrapperManager apiWrapperManager) {
        Map<String, String> params = new HashMap<>();
        // For position 2 this sends orderType=3,4, so one request covers two order types.
        params.put("orderType", ORDER_TYPES[mPosition]);
        params.put("page", String.valueOf(page));
        // Only the map returned by SignTools.initSignParams is sent, not the raw params.
        Map<String, String> request = SignTools.initSignParams(mContext, params);
        // The response comes back to this adapter, because it is passed as the callback.
        ApiWrapperManager.getService().getOrderList(request).enqueue(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_order_list_item;
    }

    @Override
    protected Object createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row returned by bindView must carry a ViewHolder as its tag, which is what
        // createViewHolder returns for a row inflated from getLayoutId.
        convertView = bindView(convertView, parent);
        ViewHolder holder = (ViewHolder) convertView.getTag();
        OrderBean bean = (OrderBean) get(position);
        CommonUtil.loadNetImage(mContext, holder.orderPicImg, bean.getPic(), false);
        holder.productNameText.setText(bean.getProductName());
        holder.statusDescText.setText(bean.getStatusDesc());
        // An amount of 12.5 shows as ￥12.5 followed by the yuan string resource.
        holder.moneyText.setText("￥" + bean.getMoney() + mContext.getString(R.string.yuan));
        holder.createdTimeText.setText(mContext.getString(R.string.order_create_time) + bean.getCreatedTime());
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 底部“没有更多”的提示不是订单
        if (position >= getCount()) {
            // With 10 orders loaded, a tap at position 10 hits that footer and returns before get
            // is called.
            return;
        }
        OrderBean bean = (OrderBean) get(position);
        // The order id goes as a string extra named orderId to the detail activity chosen by the
        // same tab position.
        UtilOperation.toNewActivityWithStringExtra(mContext, DETAIL_ACTIVITIES[mPosition], "orderId",
                String.valueOf(bean.getOrderId()));
    }

    /**
     * Holds the five row views so findViewById runs once per holder instead of on every bind.
     */
    static class ViewHolder {
        ImageView orderPicImg;
        TextView productNameText;
        TextView statusDescText;
        TextView moneyText;
        TextView createdTimeText;

        ViewHolder(View view) {
            orderPicImg = (ImageView) view.findViewById(R.id.order_pic_img);
            productNameText = (TextView) view.findViewById(R.id.order_product_name_text);
            statusDescText = (TextView) view.findViewById(R.id.order_status_desc_text);
            moneyText = (TextView) view.findViewById(R.id.order_money_text);
            createdTimeText = (TextView) view.findViewById(R.id.order_created_time_text);
        }
    }
}
