/*
 * Measures the image at an 18:25 width-to-height ratio, with the height derived from the offered
 * width.
 */
package com.obdania.renttoy.com.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TwoThreeImageView extends ImageView {
    public TwoThreeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        // A 360 px width gives 360*25/18 = 500 px height.
        int mHeight = mWidth * 25/18;
        setMeasuredDimension(mWidth, mHeight);
    }
}
