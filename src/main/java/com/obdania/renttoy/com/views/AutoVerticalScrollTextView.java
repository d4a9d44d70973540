/*
 * A TextSwitcher that builds its two single-line TextViews through makeView. After next() has
 * installed its animations, each setText slides the current line up and out while the new line
 * slides up from below. Both animations are created once in the constructor and reused on every
 * switch, so next() only has to attach them.
 */
package com.obdania.renttoy.com.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * 垂直滚动切换文字的控件（首页滚动新闻）：先调用next()设置向上滚动的动画，再setText()换成下一条
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private Context mContext;
    private Animation mInUp;
    private Animation mOutUp;

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The factory has to be set before any setText, because TextSwitcher creates its two
        // children from it.
        setFactory(this);
        // Offsets are fractions of the view's own height: the incoming line moves from one height
        // below (1.0) to its place (0), and the outgoing line from its place to one height above
        // (-1.0), each over 500 ms.
        mInUp = createAnim(1.0f, 0f);
        mOutUp = createAnim(0f, -1.0f);
    }

    private Animation createAnim(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setTextSize(14);
        return textView;
    }

    /**
     * 向上滚动到下一条
     */
    public void next() {
        // Reference checks avoid resetting the same animation objects on repeated calls.
        if (getInAnimation() != mInUp) {
            setInAnimation(mInUp);
        }
        if (getOutAnimation() != mOutUp) {
            setOutAnimation(mOutUp);
        }
    }
}
