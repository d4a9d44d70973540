/*
 * Draws a vertical wheel of adapter items centred on the current item, with its label and two
 * lines marking the selection band. Drags change mScrollingOffset through doScroll, which turns
 * each whole item height of offset into a change of mCurrentItem and reports it to the listeners.
 * A fling or snap runs the Scroller, and computeScroll feeds its deltas back into doScroll. When a
 * fling ends, or the finger lifts with nothing running, justify animates the leftover offset to
 * the nearest item, and the final frame resets the offset to zero.
 */
package com.obdania.renttoy.com.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;

/**
 * 滚轮选择控件：上下拖动或快速滑动选择条目，停下后对齐到最近的条目，选中项改变时回调OnWheelChangedListener
 */
public class WheelView extends View {

    private static final int SCROLL_DURATION = 300;

    /**
     * 文字大小（像素）
     */
    public int textSize;
    private WheelAdapter mAdapter;
    private int mCurrentItem = 0;
    private int mVisibleItems = 5;
    private boolean mCyclic = false;
    private String mLabel;
    /**
     * After doScroll it stays strictly between minus and plus one item height; a positive value
     * draws the items lower.
     */
    private int mScrollingOffset = 0;//当前选中项偏离中心的距离
    /**
     * Last Scroller y seen by computeScroll; deltas are taken against it, so it is reset to 0
     * whenever a new fling or snap starts at 0.
     */
    private int mLastScrollY;
    /**
     * True while the snap animation from justify runs, so its end is not followed by another
     * justify.
     */
    private boolean mJustifying = false;
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mLinePaint = new Paint();
    private Scroller mScroller;
    private GestureDetector mGestureDetector;
    private ArrayList<OnWheelChangedListener> mChangingListeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = (int) (16 * context.getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.LTGRAY);
        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Touching stops any fling or snap in progress, so the drag starts from the
                // current offset.
                mScroller.forceFinished(true);
                mJustifying = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous position minus the current one, so negating it makes a
                // downward finger move a positive delta.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mLastScrollY = 0;
                // The y range is effectively unbounded; the ends of a non-cyclic wheel are handled
                // by doScroll stopping the scroller.
                mScroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                invalidate();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        // A shorter new adapter pulls the current item to its last index, or 0 when empty, without
        // notifying listeners.
        if (mCurrentItem >= getItemsCount()) {
            mCurrentItem = Math.max(0, getItemsCount() - 1);
        }
        mScrollingOffset = 0;
        invalidate();
    }

    /**
     * 是否循环滚动
     */
    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    /**
     * 选中项右边显示的单位，如“年”
     */
    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Out-of-range indexes are ignored unless cyclic, where they wrap: with 12 items, -1
        // becomes 11 and 12 becomes 0.
        if (index < 0 || index >= count) {
            if (!mCyclic) {
                return;
            }
            index = ((index % count) + count) % count;
        }
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            for (OnWheelChangedListener listener : mChangingListeners) {
                listener.onChanged(this, old, mCurrentItem);
            }
            invalidate();
        }
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int getItemHeight() {
        return textSize * 2;
    }

    /**
     * 滚动指定的距离，delta为正时向下滚动（选中前面的条目）
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        mScrollingOffset += delta;
        int itemHeight = getItemHeight();
        // Integer division truncates toward zero, so steps counts whole items passed in either
        // direction: with an item height of 64 and an offset of 150, steps is 2, the index drops
        // by 2 and the offset left is 22.
        int steps = mScrollingOffset / itemHeight;
        int pos = mCurrentItem - steps;
        // At either end of a non-cyclic wheel the offset is also zeroed and the scroller stopped,
        // so a fling cannot keep pushing past the end.
        if (!mCyclic && (pos < 0 || pos >= count)) {
            // 不循环时到头后停住
            pos = pos < 0 ? 0 : count - 1;
            mScrollingOffset = 0;
            mScroller.forceFinished(true);
        } else {
            mScrollingOffset -= steps * itemHeight;
        }
        setCurrentItem(pos);
        invalidate();
    }

    /**
     * 对齐到离中心最近的条目
     */
    private void justify() {
        int itemHeight = getItemHeight();
        int delta = -mScrollingOffset;
        // Offsets past half an item snap on to the next slot, smaller ones back to centre: with an
        // item height of 64, an offset of 40 gives a delta of 24 and an offset of 20 gives -20.
        if (mScrollingOffset > itemHeight / 2) {
            delta = itemHeight - mScrollingOffset;
        } else if (mScrollingOffset < -itemHeight / 2) {
            delta = -itemHeight - mScrollingOffset;
        }
        if (delta != 0) {
            mJustifying = true;
            mLastScrollY = 0;
            mScroller.startScroll(0, 0, 0, delta, SCROLL_DURATION);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            doScroll(y - mLastScrollY);
            mLastScrollY = y;
            // A finished fling is followed by a snap; a finished snap is not.
            if (mScroller.isFinished() && !mJustifying) {
                justify();
            }
            invalidate();
        } else if (mJustifying) {
            mJustifying = false;
            mScrollingOffset = 0;
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            // Stops a scrolling parent from taking over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Lifting the finger snaps only when no fling was started; a fling snaps when it finishes
        // in computeScroll.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mScroller.isFinished()) {
            justify();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED && mAdapter != null) {
            mTextPaint.setTextSize(textSize);
            // With no width limit, the width holds the longest item plus four more '0' widths, so
            // 4-digit years give 8 widths.
            width = (int) mTextPaint.measureText("0") * (mAdapter.getMaximumLength() + 4);
        }
        setMeasuredDimension(width, getItemHeight() * mVisibleItems);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        int centerY = getHeight() / 2;
        int centerX = getWidth() / 2;
        mTextPaint.setTextSize(textSize);
        // Shift that centres the text vertically on y, since drawText takes a baseline.
        float baseline = -(mTextPaint.ascent() + mTextPaint.descent()) / 2;
        // One extra row above and below is drawn so that items sliding in at the edges show while
        // scrolling.
        int half = mVisibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            int y = centerY + i * itemHeight + mScrollingOffset;
            boolean selected = i == 0;
            mTextPaint.setColor(selected ? Color.BLACK : Color.GRAY);
            String text = mAdapter.getItem(index);
            if (selected && mLabel != null) {
                text = text + mLabel;
            }
            if (text != null) {
                canvas.drawText(text, centerX, y + baseline, mTextPaint);
            }
        }
        // 选中框
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mLinePaint);
    }
}
