/*
 * Measures the image as wide as its parent allows and exactly half as tall, taking nothing from
 * the height spec.
 */
package com.obdania.renttoy.com.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * description:负责布满全屏再二等分的的ImageView
 */
public class HalfRateImageView extends android.support.v7.widget.AppCompatImageView {
    public HalfRateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division truncates the result, so a 1081 px width gives 540 px and a 1080 px
        // width also gives 540 px.
        int mHeight = mWidth * 1/2;
        setMeasuredDimension(mWidth, mHeight);
    }
}
