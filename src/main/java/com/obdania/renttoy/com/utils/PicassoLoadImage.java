/*
 * Loads a server image into an ImageView with Glide. The given relative or full address first
 * passes through CommonUtil.getServerImageUrl, and the stored context scopes the Glide request.
 */
package com.obdania.renttoy.com.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 加载服务器上的图片（Glide）
 */
public class PicassoLoadImage {

    private Context mContext;

    public PicassoLoadImage(Context context) {
        mContext = context;
    }

    /**
     * @param url 服务器上的相对路径或完整地址
     */
    public void loadImg(String url, ImageView imageView) {
        Glide.with(mContext).load(CommonUtil.getServerImageUrl(url)).into(imageView);
    }
}
