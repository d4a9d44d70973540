/*
 * A GridView that can show full-width rows after its items. setAdapter wraps the caller's adapter
 * in FooterViewGridAdapter, which adds extra positions: invisible fillers to finish the last item
 * row, then one row of columns() positions per footer. In each footer row, the first cell holds
 * the footer inside a FullWidthLayout that spans the grid, and the other cells are fillers.
 * addFooterView and removeFooterView edit the shared mFooterViews list and notify the wrapper so
 * the grid lays out again, while positions below the wrapped count map straight through to the
 * original adapter.
 */
package com.obdania.renttoy.com.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * 可以添加底部视图（占满一整行）的GridView；条目的位置不受底部视图影响
 */
public class HeaderFooterGridView extends GridView {

    private ArrayList<FrameLayout> mFooterViews = new ArrayList<>();
    private FooterViewGridAdapter mAdapter;

    public HeaderFooterGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFooterView(View v) {
        // Each footer gets its own container, so the container's measure can force full width.
        // removeFooterView later finds the footer as that container's first child.
        FrameLayout container = new FullWidthLayout(getContext());
        container.addView(v, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mFooterViews.add(container);
        // Footers added before setAdapter need no notify, because the wrapper reads mFooterViews
        // on every count.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public boolean removeFooterView(View v) {
        for (int i = 0; i < mFooterViews.size(); i++) {
            FrameLayout container = mFooterViews.get(i);
            if (container.getChildAt(0) == v) {
                container.removeView(v);
                mFooterViews.remove(i);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // Unregistering stops the replaced adapter from pushing change events into a wrapper
            // the grid no longer uses.
            mAdapter.release();
        }
        mAdapter = adapter == null ? null : new FooterViewGridAdapter(adapter);
        super.setAdapter(mAdapter);
    }

    protected int columns() {
        int columns = getNumColumns();
        // Falls back to 1 when getNumColumns reports zero or less, so the divisions and modulo
        // below never divide by zero.
        return columns > 0 ? columns : 1;
    }

    /**
     * 补位的空格子，高度与同一行前面的格子相同（GridView按一行最后一个格子计算下一行的位置）
     */
    protected class FillerView extends View {
        private View mReference;

        public FillerView(Context context, View reference) {
            super(context);
            mReference = reference;
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The filler copies the measured height of the cell before it, so it matches the
            // visible cells of its row. Without a reference, it measures zero high.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mReference == null ? 0 : mReference.getMeasuredHeight());
        }
    }

    /**
     * 宽度为整个GridView宽度的容器，放在一行的第一格里（底部视图、分组的组头）
     */
    protected class FullWidthLayout extends FrameLayout {
        public FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width is the grid's width minus its padding, so a footer placed in one column
            // cell still spans every column.
            int width = HeaderFooterGridView.this.getMeasuredWidth() - HeaderFooterGridView.this.getPaddingLeft()
                    - HeaderFooterGridView.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * 在原适配器的条目后面补齐最后一行，再为每个底部视图加一整行
     */
    private class FooterViewGridAdapter extends BaseAdapter {
        private ListAdapter mWrapped;
        private View mLastCell;//最近返回的非补位格子，同一行补位格子的高度以它为准
        private DataSetObserver mObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };

        FooterViewGridAdapter(ListAdapter adapter) {
            mWrapped = adapter;
            mWrapped.registerDataSetObserver(mObserver);
        }

        void release() {
            mWrapped.unregisterDataSetObserver(mObserver);
        }

        private int fillCount() {
            int count = mWrapped.getCount();
            // With 3 columns and 7 items, 7 % 3 = 1, so 2 fillers complete the row and footers
            // start at position 9. With no footers, no fillers are added at all.
            return mFooterViews.isEmpty() || count % columns() == 0 ? 0 : columns() - count % columns();
        }

        @Override
        public int getCount() {
            // For example, 7 items, 3 columns and 2 footers give 7 + 2 + 6 = 15 positions.
            return mWrapped.getCount() + fillCount() + mFooterViews.size() * columns();
        }

        @Override
        public Object getItem(int position) {
            return position < mWrapped.getCount() ? mWrapped.getItem(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position < mWrapped.getCount() ? mWrapped.getItemId(position) : -1;
        }

        @Override
        public boolean hasStableIds() {
            return mWrapped.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            // Fillers and footer cells are never enabled, so they cannot be selected or clicked as
            // items.
            return position < mWrapped.getCount() && mWrapped.isEnabled(position);
        }

        @Override
        public int getViewTypeCount() {
            return mWrapped.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            // ITEM_VIEW_TYPE_IGNORE keeps footer and filler views out of recycling, so a footer is
            // never passed back as a convertView for a wrapped item.
            return position < mWrapped.getCount() ? mWrapped.getItemViewType(position) : ITEM_VIEW_TYPE_IGNORE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int count = mWrapped.getCount();
            if (position < count) {
                // Remembering the last item view lets the fillers that finish its row copy its
                // height.
                mLastCell = mWrapped.getView(position, convertView, parent);
                return mLastCell;
            }
            // With 7 items and 3 columns, positions 7 and 8 give index -2 and -1 (fillers).
            // Position 9 gives index 0 (footer 0), 10 and 11 are fillers, and 12 gives index 3
            // (footer 1).
            int index = position - count - fillCount();
            if (index >= 0 && index % columns() == 0) {
                FrameLayout footer = mFooterViews.get(index / columns());
                // A view can have only one parent, so the footer is detached from any other parent
                // before it is returned.
                if (footer.getParent() instanceof ViewGroup && footer.getParent() != parent) {
                    ((ViewGroup) footer.getParent()).removeView(footer);
                }
                mLastCell = footer;
                return footer;
            }
            // A new filler is created on each call, because ignored view types are not recycled.
            return new FillerView(getContext(), mLastCell);
        }
    }
}
