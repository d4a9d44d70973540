/*
 * An image view measured as a square. Its height is always set to the width it is given, ignoring
 * both the height spec and the image's own proportions.
 */
package com.obdania.renttoy.com.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * description:高度等于宽度的正方形ImageView
 */
public class FixedSuareRateImageView extends android.support.v7.widget.AppCompatImageView {
    public FixedSuareRateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(mWidth, mWidth);
    }
}
