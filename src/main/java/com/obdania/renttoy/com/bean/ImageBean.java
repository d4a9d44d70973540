/*
 * Pairs an image's local preview Bitmap with the path the server returned after upload. Both
 * values are set by the caller through setters.
 */
package com.obdania.renttoy.com.bean;

import android.graphics.Bitmap;

/**
 * 上传的一张图片：本地预览图和上传后服务器返回的路径（只在本地使用，不从接口解析）。
 */
public class ImageBean {

    private Bitmap bitmap;
    private String picPath;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
