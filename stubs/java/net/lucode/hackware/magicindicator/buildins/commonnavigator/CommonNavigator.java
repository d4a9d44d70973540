package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator, not served by any
 * registry): a horizontally scrolling strip of the adapter's titles with its indicator drawn over
 * them. The selected title follows the pager (and so a click on a title that moves the pager);
 * it is scrolled into view. With skim over, the title that the pager passes while it is dragged
 * is shown selected too.
 */
public class CommonNavigator extends FrameLayout {

    private final HorizontalScrollView mScrollView;
    private final FrameLayout mStrip;
    private final LinearLayout mTitleContainer;
    private final List<View> mTitleViews = new ArrayList<>();
    private IPagerIndicator mIndicator;
    private boolean mSkimOver;
    private int mScrollPosition;
    private float mScrollOffset;

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStrip = new FrameLayout(context);
        mScrollView.addView(mStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mTitleContainer = new LinearLayout(context);
        mStrip.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setSkimOver(boolean skimOver) {
        mSkimOver = skimOver;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mTitleContainer.removeAllViews();
        mTitleViews.clear();
        if (mIndicator != null) {
            mStrip.removeView((View) mIndicator);
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            mTitleContainer.addView(title, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            mTitleViews.add(title);
        }
        mIndicator = adapter.getIndicator(getContext());
        if (mIndicator != null) {
            mStrip.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(0);
    }

    public void onPageSelected(int position) {
        if (position < 0 || position >= mTitleViews.size()) {
            return;
        }
        showSelected(position);
        onPageScrolled(position, 0);
        final View title = mTitleViews.get(position);
        post(new Runnable() {
            @Override
            public void run() {
                mScrollView.smoothScrollTo(title.getLeft() - (mScrollView.getWidth() - title.getWidth()) / 2, 0);
            }
        });
    }

    public void onPageScrolled(int position, float positionOffset) {
        mScrollPosition = position;
        mScrollOffset = positionOffset;
        if (mIndicator != null) {
            // The stub hands the indicator the title views themselves, with no pixel offset. The
            // real library gives indicators a list of PositionData through onPositionDataProvide
            // and calls their onPageScrolled(position, positionOffset, positionOffsetPixels).
            mIndicator.onPageScrolled(mTitleViews, position, positionOffset);
        }
        if (mSkimOver) {
            showSelected(positionOffset > 0.5f ? position + 1 : position);
        }
    }

    /**
     * Titles here only get onSelected and onDeselected. The real library also calls onEnter and
     * onLeave with a fraction while the pager scrolls, which is what lets title views such as
     * colour-transition ones blend between states.
     */
    private void showSelected(int position) {
        for (int i = 0; i < mTitleViews.size(); i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleViews.get(i);
            if (i == position) {
                title.onSelected(i, mTitleViews.size());
            } else {
                title.onDeselected(i, mTitleViews.size());
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 标题有了位置后，指示器按当前页重新定位
        if (mIndicator != null) {
            mIndicator.onPageScrolled(mTitleViews, mScrollPosition, mScrollOffset);
        }
    }
}
