/*
 * Receives WeChat SDK callbacks after a payment, turns the result code into a broadcast and a
 * server notification, then closes itself. onCreate and onNewIntent both hand the incoming intent
 * to the API, which calls onResp. sendWXPayFinished broadcasts on the same action string that
 * WXPayUtil exposes as WX_PAY_ACTION.
 */
package com.obdania.renttoy.com.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.home.PayMultiTypeOrderActivity;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Class Name：  WXPayEntryActivity </br>
 * Description：  微信支付</br>
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler
{

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wxpay);

		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Stores the new intent so that getIntent returns the latest one, then lets the API
		// dispatch it to onResp.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq arg0)
	{

	}

	@Override
	public void onResp(BaseResp resp)
	{
		// 5 为微信支付回调类型
		if(resp.getType()==5)
		{
			// Starts as the raw code, so -2 becomes "-2"; only success replaces it with "9000".
			String payStatus =String.valueOf(resp.errCode);
			switch (resp.errCode) {
				case 0:
				{
					payStatus = "9000";
					sendWXPayFinished("0");
					Log.e("wechatpay", "支付成功");
					break;
				}
				case -2:
					ToastUtil.makeShortText(this, "支付取消！");
					Log.e("wechatpay", "支付取消");
					sendWXPayFinished("1");
					break;
				case -1:
				case -3:
				case -4:
				case -5:
					ToastUtil.makeShortText(this, "支付失败！");
					Log.e("wechatpay", "支付失败");
					sendWXPayFinished("1");
					break;

			}
			// Runs for every pay response, including codes outside the switch, which get no
			// broadcast but still notify the server with their raw code; the order id comes from a
			// static field of PayMultiTypeOrderActivity.
			String orderId = PayMultiTypeOrderActivity.mOrderId;
			ApiWrapperManager apiWrapperManager = new ApiWrapperManager(this);
			apiWrapperManager.payNotify(orderId, payStatus);
			finish();
		}
	}

	private void sendWXPayFinished(String status)
	{
		// Listeners get status "0" for success and "1" for cancel or failure.
		Intent intent = new Intent("rent_wxpay_action");
		intent.putExtra("status", status);
		this.sendBroadcast(intent);
	}
}
