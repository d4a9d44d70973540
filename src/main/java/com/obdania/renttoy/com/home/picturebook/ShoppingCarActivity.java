/*
 * Shows the stored shopping cart of picture books and sends the selection to BookPayActivity.
 * querydata reads the stored product ids and shows a no-data image if there are none. Otherwise it
 * joins the ids with commas and hands them to a ShoppingCarListAdapter, then setFeeCount reads the
 * adapter's selection map to fill the fee and settle-button texts. Paying first checks that
 * something is selected and that the total count stays within the stored borrow limit, then builds
 * the id string.
 */
package com.obdania.renttoy.com.home.picturebook;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.ShoppingCarListAdapter;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;

import java.util.List;
import java.util.Map;

public class ShoppingCarActivity extends BaseActivity
{

  @BindView(R.id.car_pay_text)
  TextView carPayText;

  @BindView(R.id.common_listview)
  ListView listView;
  private ShoppingCarListAdapter mCarAdapter;
  private Context mContext;

  @BindView(R.id.new_rela)
  RelativeLayout newRela;

  @BindView(R.id.no_data_img)
  ImageView noDataImg;

  @BindView(R.id.car_service_fee_text)
  TextView serviceFeeText;

  @BindView(R.id.settle_fee_line)
  LinearLayout settleFeeLine;

  @BindView(R.id.title_name_text)
  TextView titleNameText;
  private List<String> toyList;
  private String idConnectString = "";
  /**
   * Read once in loadData from the stored "bookborrowservicefee" string, and shown as-is whenever
   * any item is selected.
   */
  private String mServiceFee = "";

  @Override
  @OnClick(2131624312)
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.car_pay_text:
    {
      Map<String, Integer> selectMap = this.mCarAdapter.getSelectMap();
      // The empty-map check also ensures productIds ends in '*' and is non-empty before the
      // substring below.
      if (selectMap.size() == 0)
      {
        ToastUtil.makeShortText(this.mContext, getString(R.string.car_null_error));
        break;
      }
      int maxCount = CommonStore.readInteger(this.mContext, "bookborrowcount");
      int count = 0;
      for (Map.Entry<String, Integer> entry : selectMap.entrySet())
        count += entry.getValue().intValue();
      // Counts are summed across entries rather than the entries themselves being counted: two
      // books at 2 each give 4, which exceeds a limit of 3.
      if (count > maxCount)
      {
        ToastUtil.makeShortText(this.mContext, String.format(getString(R.string.borrow_card_total_count), String.valueOf(maxCount)));
        break;
      }
      // Selected items as "id#count" joined by '*'
      String productIds = "";
      for (Map.Entry<String, Integer> entry : selectMap.entrySet())
      {
        productIds = productIds + entry.getKey() + "#" + entry.getValue() + "*";
      }
      // Drops the trailing '*': {"12"=2, "15"=1} builds "12#2*15#1*", which becomes "12#2*15#1".
      // Entry order follows the map's iteration order.
      productIds = productIds.substring(0, productIds.length() - 1);
      UtilOperation.toNewActivityWithTwoStringExtra(this.mContext, BookPayActivity.class, "productIds", productIds, "isCarEnter", "0");
      break;
    }
    default:
      break;
    }
  }

  public void querydata(boolean createAdapter)
  {
    // Reset first, or a repeated call would append to the previous call's ids.
    this.idConnectString = "";
    this.toyList = UtilOperation.getStoreMapKey(this.mContext);
    if (StringHelper.isListEmpty(this.toyList))
    {
      this.noDataImg.setVisibility(View.VISIBLE);
      this.settleFeeLine.setVisibility(View.GONE);
      this.listView.setVisibility(View.GONE);
    }
    else
    {
      Log.i("tag", "当前数量：" + this.toyList.size());
      // Comma-separated list of the stored product ids
      for (int i = 0; i < this.toyList.size(); i++)
      {
        // Every id except the last gets a trailing comma, so ["7","9","11"] joins to "7,9,11".
        if (i < -1 + this.toyList.size())
          this.idConnectString = (this.idConnectString + this.toyList.get(i) + ",");
        else
          this.idConnectString += this.toyList.get(i);
      }
      Log.i("tag", "拼接字段：" + this.idConnectString);
      // With false the existing adapter is reattached, so querydata(true) must have run earlier or
      // mCarAdapter is null.
      if (createAdapter)
        this.mCarAdapter = new ShoppingCarListAdapter(this.mContext, this.listView, this.newRela, "3");
      else
        this.listView.setAdapter(this.mCarAdapter);
      this.mCarAdapter.setProductIds(this.idConnectString);
      this.mCarAdapter.getView();
      setFeeCount();
    }
  }

  public void setFeeCount()
  {
    Map<String, Integer> selectMap = this.mCarAdapter.getSelectMap();
    int count = 0;
    // A null or empty selection leaves count at 0.
    if ((selectMap != null) && (selectMap.size() > 0))
    {
      for (Map.Entry<String, Integer> entry : selectMap.entrySet())
        count += entry.getValue().intValue();
    }
    // With nothing selected a zero fee is shown; otherwise the stored service fee string is shown,
    // whatever the number of items picked.
    if (count == 0)
      this.serviceFeeText.setText(getString(R.string.total_fee_text) + "￥0.00");
    else
      this.serviceFeeText.setText(getString(R.string.total_fee_text) + "￥" + this.mServiceFee);
    this.carPayText.setText(String.format(getString(R.string.settlement_text), String.valueOf(count)));
  }

  @Override
  protected void initData()
  {
    this.titleNameText.setText(getString(R.string.my_shopping_cart));
  }

  @Override
  protected void initListener()
  {
  }

  @Override
  protected void initTitle()
  {
  }

  @Override
  protected void initView()
  {
    this.mContext = this;
    setContentView(R.layout.activity_shopping_cart);
    ButterKnife.bind(this);
  }

  @Override
  protected void loadData()
  {
    this.mServiceFee = CommonStore.readString(this.mContext, "bookborrowservicefee");
    // The fee is read before querydata because querydata ends in setFeeCount, which displays it.
    querydata(true);
  }
}
