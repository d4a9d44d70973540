/*
 * Sizes the image taller than it is wide, at a 213:293 width-to-height ratio computed from the
 * width alone.
 */
package com.obdania.renttoy.com.views;

import android.content.Context;
import android.util.AttributeSet;

public class RecycleHotRateImageView extends android.support.v7.widget.AppCompatImageView {
    public RecycleHotRateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        // A 213 px width gives 293 px; a 426 px width gives 586 px.
        int mHeight = mWidth * 293/213;
        setMeasuredDimension(mWidth, mHeight);
    }
}
