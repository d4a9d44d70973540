/*
 * Swaps the whole title between the text colour and the clip colour on select and deselect; the
 * library's ClipPagerTitleView instead clips the colour across the text as the pager scrolls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator, not served by any
 * registry): a title in the text colour, shown in the clip colour while it is selected.
 */
public class ClipPagerTitleView extends TextView implements IPagerTitleView {

    private int mTextColor;
    private int mClipColor;

    public ClipPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        mTextColor = getCurrentTextColor();
        mClipColor = mTextColor;
    }

    @Override
    public void setTextColor(int color) {
        mTextColor = color;
        if (!isSelected()) {
            super.setTextColor(color);
        }
    }

    public void setClipColor(int clipColor) {
        mClipColor = clipColor;
        if (isSelected()) {
            super.setTextColor(clipColor);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setSelected(true);
        super.setTextColor(mClipColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
        super.setTextColor(mTextColor);
    }
}
