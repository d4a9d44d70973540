/*
 * Starts a WeChat payment from order fields supplied by the server. sendPostToWx creates and
 * registers the API with the bean's app id, then runs the install and support checks, which read
 * the api and mContext it has just set. It sends a PayReq only when both checks pass.
 */
package com.obdania.renttoy.com.wxapi;

import android.content.Context;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.RechargeApplyBean;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付逻辑封装类
 * 
 * 
 */
public class WXPayUtil
{

	public static final String WX_PAY_ACTION = "rent_wxpay_action";
	private Context mContext;
	private IWXAPI api;

	/**
	 * 微信支付
	 * 
	 * @param rechargeApplyBean
	 *            后台服务器获取的微信帐号请求属性
	 */
	public void sendPostToWx(Context context, RechargeApplyBean rechargeApplyBean)
	{
		mContext = context;
		try
		{
			api = WXAPIFactory.createWXAPI(mContext, rechargeApplyBean.getAppid(), false);
			api.registerApp(rechargeApplyBean.getAppid());
			// The && short-circuits, so a missing app shows one toast and skips the support check.
			if (isWeixinInstall() && isWeixinSupportPayment())
			{// 检测微信是否安装并支持支付
				PayReq req = new PayReq();
				req.appId = rechargeApplyBean.getAppid();
				req.partnerId = rechargeApplyBean.partnerid;
				req.prepayId = rechargeApplyBean.getPrePayId();
				req.packageValue = rechargeApplyBean.package_;
				req.nonceStr = rechargeApplyBean.noncestr;
				req.timeStamp = rechargeApplyBean.timestamp;
				req.sign = rechargeApplyBean.sign;

				// The result arrives later in WXPayEntryActivity.onResp, not as a return value
				// here.
				api.sendReq(req);
			}
		} catch (Exception e)
		{
		}
	}

	/**
	 * 是否安装了微信
	 * 
	 * @return
	 */
	private boolean isWeixinInstall()
	{
		boolean result = true;
		if (api.isWXAppInstalled())
		{
			result = true;
		}
		else
		{
			ToastUtil.makeShortText(mContext, mContext.getString(R.string.wechat_no_install));
			result = false;
		}
		return result;
	}

	/**
	 * 是否支持微信的支付
	 * 
	 * @return
	 */
	private boolean isWeixinSupportPayment()
	{
		boolean result = true;
		// Payment needs the installed app's supported API level to be at least this fixed minimum;
		// a lower level shows a toast and returns false.
		if (api.getWXAppSupportAPI() >= 0x22000001)
		{
			result = true;
		}
		else
		{
			ToastUtil.makeShortText(mContext, mContext.getString(R.string.wechat_no_install));
			result = false;
		}
		return result;

	}
}
