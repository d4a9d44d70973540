/*
 * Wraps one scrollable child between a header tip and a footer tip that it creates itself, and
 * moves all three vertically as the finger drags past the child's top or bottom edge.
 * dispatchTouchEvent turns finger movement into pullDownY or pullUpY and a state. On release it
 * moves to REFRESHING or LOADING and calls the listener, and the owner must then call
 * refreshFinish or loadmoreFinish to bring the layout back to INIT. moveTo animates the two
 * offsets, and onLayout places the views from them. nextPageIndex counts pages for the listener:
 * startLoad resets it, and each successful load advances it.
 */
package com.obdania.renttoy.com.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdania.renttoy.com.R;

/**
 * 下拉刷新、上拉加载更多的布局。布局文件里只放一个子控件（实现Pullable的列表），
 * 头部和底部的提示由本控件自己添加。
 * 下拉超过头部高度松手回调onRefresh，上拉超过底部高度松手回调onLoadMore；
 * 数据返回后调用refreshFinish/loadmoreFinish结束动画。
 */
public class PullToRefreshLayout extends RelativeLayout {

    // 刷新、加载的结果
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    // 状态
    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;
    private static final int DONE = 5;

    // 手指滑动距离与控件移动距离的比例
    private static final float RATIO = 2;

    /**
     * Moves from INIT to a RELEASE_TO state, then to REFRESHING or LOADING, then to DONE, and back
     * to INIT; DONE blocks new pulls until the delayed reset in finish runs.
     */
    private int state = INIT;
    private OnRefreshListener mListener;
    private int nextPageIndex = 0;//下一次加载的页码
    /**
     * At most one of pullDownY and pullUpY is non-zero, because each move branch requires the
     * other to be zero.
     */
    private float pullDownY = 0;//下拉的距离
    private float pullUpY = 0;//上拉的距离（负数）
    private float lastY;
    private float refreshDist;//释放刷新的距离
    private float loadmoreDist;//释放加载的距离
    private TextView refreshView;
    private TextView loadmoreView;
    private View pullableView;
    /**
     * The running return animation, kept so that a new touch or a new moveTo can cancel it.
     */
    private ValueAnimator mAnimator;

    /**
     * 刷新、加载的回调
     */
    public interface OnRefreshListener {
        /**
         * 下拉刷新
         */
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        /**
         * 上拉加载更多
         */
        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child is the default, but the first child implementing Pullable wins; this
        // runs before the tip views are added, so a tip view is never picked.
        pullableView = getChildAt(0);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Pullable) {
                pullableView = getChildAt(i);
                break;
            }
        }
        // The tip height and both trigger distances are 50dp. At density 2 that is 100px, so the
        // header must be pulled 100px, which is 200px of finger travel at RATIO 2, before a
        // release refreshes.
        int height = (int) (50 * getResources().getDisplayMetrics().density);
        refreshDist = height;
        loadmoreDist = height;
        refreshView = createTipView(height, R.string.ptr_pull_to_refresh);
        loadmoreView = createTipView(height, R.string.ptr_pullup_to_load);
    }

    private TextView createTipView(int height, int textId) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(textId);
        // The tips are added as extra children of this layout, and only onLayout positions them.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public int getNextPageIndex() {
        return nextPageIndex;
    }

    public void setNextPageIndex(int nextPageIndex) {
        this.nextPageIndex = nextPageIndex;
    }

    /**
     * 从第0页开始加载数据（第一次加载和刷新时调用）
     */
    public void startLoad() {
        // Starts the first load through onLoadMore, not onRefresh, so the listener loads the page
        // nextPageIndex names, here 0.
        nextPageIndex = 0;
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    /**
     * 完成刷新，结束头部动画
     *
     * @param refreshResult SUCCEED 成功，FAIL 失败
     */
    public void refreshFinish(int refreshResult) {
        refreshView.setText(refreshResult == SUCCEED ? R.string.ptr_refresh_succeed : R.string.ptr_refresh_fail);
        finish();
    }

    /**
     * 完成加载，结束底部动画；加载成功后页码加一
     *
     * @param loadResult SUCCEED 成功，FAIL 失败
     */
    public void loadmoreFinish(int loadResult) {
        if (loadResult == SUCCEED) {
            // Only a success advances the page: after page 0 loads, the next onLoadMore asks for
            // page 1, while a failure retries the same page.
            nextPageIndex++;
        }
        loadmoreView.setText(loadResult == SUCCEED ? R.string.ptr_load_succeed : R.string.ptr_load_fail);
        finish();
    }

    private void finish() {
        // DONE keeps the result text visible and stops new pulls for 500ms. The runnable then
        // resets both texts through updateTips in INIT and animates both offsets to 0.
        state = DONE;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                state = INIT;
                updateTips();
                moveTo(0, 0);
            }
        }, 500);
    }

    private boolean canPullDown() {
        // A Pullable child decides for itself; any other child counts as at the top when it cannot
        // scroll further up, and no child means no pull.
        if (pullableView instanceof Pullable) {
            return ((Pullable) pullableView).canPullDown();
        }
        return pullableView != null && !pullableView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (pullableView instanceof Pullable) {
            return ((Pullable) pullableView).canPullUp();
        }
        return pullableView != null && !pullableView.canScrollVertically(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Cancelling the return animation lets the finger take over from the offset where
                // the animation stopped.
                lastY = ev.getY();
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Resetting the baseline when a finger is added or lifted keeps the next move from
                // producing a jump in dy.
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: the finger moves 80px down, so dy is 40 and the header moves 40px.
                float dy = (ev.getY() - lastY) / RATIO;
                lastY = ev.getY();
                boolean pulling = false;
                // Once started, a pull-down continues even if the child could scroll again; it is
                // refused while loading, while DONE, or while a pull-up is active.
                if (pullUpY == 0 && state != LOADING && state != DONE
                        && (pullDownY > 0 || (dy > 0 && canPullDown()))) {
                    // Clamped between 0 and this layout's measured height.
                    pullDownY = Math.min(Math.max(0, pullDownY + dy), getMeasuredHeight());
                    // During a refresh the state stays REFRESHING, so pulling further does not
                    // trigger again. Otherwise it flips at refreshDist: with a 100px distance,
                    // 99px gives INIT and 100px gives RELEASE_TO_REFRESH.
                    if (state != REFRESHING) {
                        state = pullDownY >= refreshDist ? RELEASE_TO_REFRESH : INIT;
                    }
                    pulling = true;
                } else if (pullDownY == 0 && state != REFRESHING && state != DONE
                        && (pullUpY < 0 || (dy < 0 && canPullUp()))) {
                    // Mirrors the pull-down branch with negative offsets, clamped between minus
                    // the height and 0.
                    pullUpY = Math.max(Math.min(0, pullUpY + dy), -getMeasuredHeight());
                    if (state != LOADING) {
                        state = -pullUpY >= loadmoreDist ? RELEASE_TO_LOAD : INIT;
                    }
                    pulling = true;
                }
                // The event is rewritten before super.dispatchTouchEvent, so the children receive
                // a cancel instead of this move.
                if (pulling) {
                    updateTips();
                    requestLayout();
                    // 拉动时列表不再滚动、不响应点击
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release past the distance commits the action and calls the listener once; a
                // release short of it leaves INIT.
                if (state == RELEASE_TO_REFRESH) {
                    state = REFRESHING;
                    updateTips();
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                } else if (state == RELEASE_TO_LOAD) {
                    state = LOADING;
                    updateTips();
                    if (mListener != null) {
                        mListener.onLoadMore(this);
                    }
                }
                // After release, the offsets animate to refreshDist while refreshing, to
                // -loadmoreDist while loading, and otherwise to 0, so the active tip stays visible
                // until finish.
                if (pullDownY != 0 || pullUpY != 0) {
                    moveTo(state == REFRESHING ? refreshDist : 0, state == LOADING ? -loadmoreDist : 0);
                }
                break;
            default:
                break;
        }
        super.dispatchTouchEvent(ev);
        // Always returns true, so this layout keeps receiving the rest of the gesture even when no
        // child handled the down event.
        return true;
    }

    private void updateTips() {
        // DONE has no case, so the result text set by refreshFinish or loadmoreFinish stays until
        // finish resets the state to INIT.
        switch (state) {
            case RELEASE_TO_REFRESH:
                refreshView.setText(R.string.ptr_release_to_refresh);
                break;
            case REFRESHING:
                refreshView.setText(R.string.ptr_refreshing);
                break;
            case RELEASE_TO_LOAD:
                loadmoreView.setText(R.string.ptr_release_to_load);
                break;
            case LOADING:
                loadmoreView.setText(R.string.ptr_loading);
                break;
            case INIT:
                refreshView.setText(R.string.ptr_pull_to_refresh);
                loadmoreView.setText(R.string.ptr_pullup_to_load);
                break;
            default:
                break;
        }
    }

    /**
     * 头部、列表、底部平滑移动到指定位置
     */
    private void moveTo(final float downY, final float upY) {
        // Cancelling first keeps two animators from writing the offsets at the same time.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Interpolates from the current offsets: moving pullDownY from 150 to 100, the halfway
        // point gives 125.
        final float startDown = pullDownY;
        final float startUp = pullUpY;
        mAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                pullDownY = startDown + (downY - startDown) * fraction;
                pullUpY = startUp + (upY - startUp) * fraction;
                requestLayout();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Without a content child, normal RelativeLayout placement applies.
        if (pullableView == null) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        int width = r - l;
        // Example: with offset 60 and 100px tips, the header spans -40 to 60, the content starts
        // at 60, and the footer sits right below the content; a negative offset moves all three
        // up.
        int offset = (int) (pullDownY + pullUpY);
        int contentBottom = offset + pullableView.getMeasuredHeight();
        refreshView.layout(0, offset - refreshView.getMeasuredHeight(), width, offset);
        pullableView.layout(0, offset, width, contentBottom);
        loadmoreView.layout(0, contentBottom, width, contentBottom + loadmoreView.getMeasuredHeight());
    }
}
