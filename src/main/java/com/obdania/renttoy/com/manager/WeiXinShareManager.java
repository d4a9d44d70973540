/*
 * Builds a WeChat web-link share and opens the Umeng share panel for it. shareDefault stores the
 * caller's context, texts and listener in fields, picks a thumbnail, wraps the target URL in a
 * UMWeb, then calls defaultSharePlatform. That method checks that WeChat is installed and opens a
 * ShareAction offering WeChat chat and Moments. Results come back through umShareListener: a
 * completed share reaches the caller's listener, while errors and cancels become toasts. Each call
 * overwrites the fields, so an instance handles one share at a time.
 */
package com.obdania.renttoy.com.manager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class WeiXinShareManager {
    private Context mContext;
    private UMShareAPI mLoginAPI; // 判断应用是否安装
    private String mTitle;
    private String mText;
    private String mTargetUrl;
    private UMWeb umWeb;
    private UMImage image;
    private OnShareSuccessListener mListener;

    /**
     * 分享功能(默认样式)
     */
    public  void  shareDefault(Context context,String localUrl,int logoId,String title,String text,String targetUrl,OnShareSuccessListener listener){
        // The context must be an Activity, because defaultSharePlatform casts it both for the
        // install check and to open the panel.
        this.mContext = context;
        this.mTitle =  title;
        this.mText =  text;
        this.mTargetUrl = targetUrl;
        this.mListener = listener;


        // A drawable resource is used only when no image string is given and logoId is non-zero;
        // otherwise the string goes to UMImage, so a non-empty localUrl wins even when logoId is
        // also set.
        if (StringHelper.isEmpty(localUrl)&&logoId!=0){
            image = new UMImage(mContext,logoId);
        }else {
            image = new UMImage(mContext, localUrl);//网络图片
        }

        mLoginAPI = UMShareAPI.get(context);

        umWeb = new UMWeb(mTargetUrl);
        umWeb.setTitle(mTitle);//标题
        umWeb.setThumb(image);  //缩略图
        umWeb.setDescription(mText);//描述

        defaultSharePlatform();
    }


    /**
     * Shared by every share opened from this instance; onResult forwards the platform to whichever
     * listener the latest shareDefault call saved.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat","platform"+platform);
            mListener.OnSuccess(platform);
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showShareMessage(platform," 分享失败！"+t.getMessage());
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showShareMessage(platform," 分享取消了！");
        }
    };


    /**
     * 默认分享平台,展示 分享给微信 微信朋友圈
     */
    private void defaultSharePlatform() {

        //判断是否安装程序
        if(mLoginAPI.isInstall(((Activity) mContext), SHARE_MEDIA.WEIXIN)){


            // Only these two targets appear in the panel, which is why showShareMessage checks
            // just WEIXIN and WEIXIN_CIRCLE.
            SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
                    SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE
            };

            new ShareAction((Activity)mContext).setDisplayList(displaylist)
                    .withMedia(umWeb)
                    .setCallback(umShareListener)
                    .open();
        }else{
            //微信未安装客户端时，没有回调函数
            ToastUtil.makeShortText(mContext, mContext.getString(R.string.wechat_no_install));
        }
    }


    /**
     * Prefixes the message with the localized platform name; a platform other than the two WeChat
     * ones produces no toast.
     */
    private void showShareMessage(SHARE_MEDIA platform,String message){
        if (platform.name().equals("WEIXIN")){
            Toast.makeText(mContext, mContext.getString(R.string.wechat)+message, Toast.LENGTH_SHORT).show();
        } else if (platform.name().equals("WEIXIN_CIRCLE")){
            Toast.makeText(mContext, mContext.getString(R.string.wechat_moment)+message, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Receives the platform the user shared to once Umeng reports a result.
     */
    public interface OnShareSuccessListener{
         void  OnSuccess(SHARE_MEDIA platform);
    }
}
