package com.fe.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the tab bar library com.fe.library (not served by any registry): one tab of the
 * bar, an icon over its title. A checked tab shows its selected icon and a stronger text colour.
 */
public class Tab extends LinearLayout {

    private static final int TEXT_COLOR = Color.parseColor("#666666");
    private static final int SELECTED_TEXT_COLOR = Color.parseColor("#FF7A00");

    private final int mIndex;
    private final int mIcon;
    private final int mSelectedIcon;
    private final ImageView mIconView;
    private final TextView mTitleView;

    public Tab(Context context, int index, String title, int icon, int selectedIcon) {
        super(context);
        mIndex = index;
        mIcon = icon;
        mSelectedIcon = selectedIcon;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        mIconView = new ImageView(context);
        addView(mIconView);
        mTitleView = new TextView(context);
        mTitleView.setText(title);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTitleView.setGravity(Gravity.CENTER);
        addView(mTitleView);
        setChecked(false);
    }

    /**
     * 在标签栏中的位置
     */
    public int getIndex() {
        return mIndex;
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
        int icon = checked ? mSelectedIcon : mIcon;
        if (icon != 0) {
            mIconView.setImageResource(icon);
        }
        mTitleView.setTextColor(checked ? SELECTED_TEXT_COLOR : TEXT_COLOR);
    }
}
