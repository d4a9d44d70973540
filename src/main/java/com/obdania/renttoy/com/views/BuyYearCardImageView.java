/*
 * Sizes an ImageView so its height follows its width at a fixed 703:364 width-to-height ratio,
 * ignoring the height the parent offers.
 */
package com.obdania.renttoy.com.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BuyYearCardImageView extends ImageView {
    public BuyYearCardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Multiplying before dividing keeps integer precision; a 1080 px width gives 1080*364/703
        // = 559 px.
        int mHeight = mWidth * 364/703;
        setMeasuredDimension(mWidth, mHeight);
    }
}
