/*
 * Grid that wraps a StickyGridHeadersSimpleAdapter in HeadersAdapter, which lays the wrapped items
 * into a cell list where each group starts on a new row with a header cell followed by filler
 * cells. setAdapter releases the old wrapper's observer before wrapping a new adapter, and passes
 * any other adapter straight through. The item click listener is wrapped so callers receive
 * wrapped-adapter positions, or -1 for header and filler cells. The cell list is rebuilt lazily
 * when the wrapped data changes or the column count differs.
 */
package com.obdania.renttoy.com.stickygridheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.obdania.renttoy.com.views.HeaderFooterGridView;

import java.util.ArrayList;

/**
 * 分组显示的GridView：使用{@link StickyGridHeadersSimpleAdapter}时，每组条目（headerId相同的相邻条目）
 * 前面显示一整行的组头。点击回调里的position是适配器里条目的位置。
 */
public class StickyGridHeadersGridView extends HeaderFooterGridView {

    /**
     * Null when the current adapter is not wrapped; click positions then pass through unchanged.
     */
    private HeadersAdapter mAdapter;

    public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // Unregistering keeps the old wrapped adapter from notifying a wrapper that is no
            // longer shown.
            mAdapter.release();
            mAdapter = null;
        }
        if (adapter instanceof StickyGridHeadersSimpleAdapter) {
            mAdapter = new HeadersAdapter((StickyGridHeadersSimpleAdapter) adapter);
            super.setAdapter(mAdapter);
        } else {
            super.setAdapter(adapter);
        }
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        if (listener == null) {
            super.setOnItemClickListener(null);
            return;
        }
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mAdapter is read at click time, so the mapping also follows adapters set after
                // the listener.
                listener.onItemClick(parent, view, mAdapter == null ? position : mAdapter.toAdapterPosition(position), id);
            }
        });
    }

    /**
     * 把组头（占一整行）和补位的空格子插入到条目之间
     */
    private class HeadersAdapter extends BaseAdapter {
        /**
         * HEADER and FILLER are the negative cell markers; any value of 0 or above in mCells is a
         * wrapped item position.
         */
        private static final int HEADER = -1;
        private static final int FILLER = -2;

        private StickyGridHeadersSimpleAdapter mWrapped;
        // 每个格子对应的条目位置；组头为 HEADER - 条目位置 的编码，空格子为FILLER
        private ArrayList<Integer> mCells = new ArrayList<>();
        /**
         * Runs parallel to mCells. For a header cell it holds the position of the group's first
         * item, which is used to request the header view; item cells hold the item itself, and
         * fillers hold -1.
         */
        private ArrayList<Integer> mHeaderOf = new ArrayList<>();
        /**
         * Starts dirty so the first build runs; the observer sets it again on every data change.
         */
        private boolean mDirty = true;
        private View mLastCell;//最近返回的非补位格子，同一行补位格子的高度以它为准
        private int mColumns;
        private DataSetObserver mObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                mDirty = true;
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                mDirty = true;
                notifyDataSetInvalidated();
            }
        };

        HeadersAdapter(StickyGridHeadersSimpleAdapter adapter) {
            mWrapped = adapter;
            mWrapped.registerDataSetObserver(mObserver);
        }

        void release() {
            mWrapped.unregisterDataSetObserver(mObserver);
        }

        private void build() {
            int columns = columns();
            // Skips the rebuild unless the data changed or the column count differs.
            if (!mDirty && columns == mColumns) {
                return;
            }
            mDirty = false;
            mColumns = columns;
            mCells.clear();
            mHeaderOf.clear();
            for (int i = 0; i < mWrapped.getCount(); i++) {
                // A new group starts at item 0 and wherever the headerId differs from the previous
                // item's.
                if (i == 0 || mWrapped.getHeaderId(i) != mWrapped.getHeaderId(i - 1)) {
                    // Pads the current row to a column boundary so the header starts a row, then
                    // fills the header's row with columns-1 fillers. With 3 columns and groups of
                    // 2 items and 1 item, the cells are H F F 0 1 F H F F 2.
                    while (mCells.size() % columns != 0) {
                        add(FILLER, -1);
                    }
                    add(HEADER, i);
                    for (int j = 1; j < columns; j++) {
                        add(FILLER, -1);
                    }
                }
                add(i, i);
            }
        }

        private void add(int cell, int header) {
            mCells.add(cell);
            mHeaderOf.add(header);
        }

        int toAdapterPosition(int position) {
            build();
            // Returns -1 for header and filler cells.
            return mCells.get(position) >= 0 ? mCells.get(position) : -1;
        }

        @Override
        public int getCount() {
            build();
            return mCells.size();
        }

        @Override
        public Object getItem(int position) {
            int item = toAdapterPosition(position);
            return item >= 0 ? mWrapped.getItem(item) : null;
        }

        @Override
        public long getItemId(int position) {
            int item = toAdapterPosition(position);
            return item >= 0 ? mWrapped.getItemId(item) : -1;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // False because header and filler cells report as disabled through isEnabled.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int item = toAdapterPosition(position);
            return item >= 0 && mWrapped.isEnabled(item);
        }

        @Override
        public int getViewTypeCount() {
            return mWrapped.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            int item = toAdapterPosition(position);
            // Header and filler cells use ITEM_VIEW_TYPE_IGNORE, so the grid does not recycle
            // them, and getView builds them fresh.
            return item >= 0 ? mWrapped.getItemViewType(item) : ITEM_VIEW_TYPE_IGNORE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            build();
            int cell = mCells.get(position);
            if (cell >= 0) {
                // A filler is built from whichever real or header view was returned most recently,
                // so its result depends on the order of getView calls.
                mLastCell = mWrapped.getView(cell, convertView, parent);
            } else if (cell == HEADER) {
                FrameLayout header = new FullWidthLayout(getContext());
                // The header view is requested without a convertView, for the position of the
                // group's first item.
                header.addView(mWrapped.getHeaderView(mHeaderOf.get(position), null, header),
                        new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                mLastCell = header;
            } else {
                return new FillerView(getContext(), mLastCell);
            }
            return mLastCell;
        }
    }
}
