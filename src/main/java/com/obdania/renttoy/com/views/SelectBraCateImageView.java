/*
 * Image view for choosing a category or brand; it adds only a constructor, so all behaviour comes
 * from FixedSuareRateImageView.
 */
package com.obdania.renttoy.com.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * description:选择分类、品牌的正方形图片
 */
public class SelectBraCateImageView extends FixedSuareRateImageView {
    public SelectBraCateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
