package com.obdania.renttoy.com.stickygridheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyGridHeadersSimpleAdapter extends ListAdapter {
    /**
     * Get the View to be used for the specified header. This is to replicate
     * the functionality of {@link android.widget.Adapter#getView(int, View, ViewGroup)}
     * <p/>
     * As these headers are StickyGridHeaders you MUST include an onLongClickListener
     * in the view returned by this method. This listener should return false when a
     * single click is performed, but return true if a long-click it being performed.
     * If you don't do this then an exception will be thrown and your app will force close.
     *
     * @param position    position of the header to be realised
     * @param convertView the view to be reused
     * @param parent      the GridView that this will be attached to.
     * @return the {@link View} to be used as a header
     */
    View getHeaderView(int position, View convertView, ViewGroup parent);

    /**
     * Get a header id for the specified position. A header id is a unique identifier
     * for the header to which the item at the specified position belong. For example
     * where you have headers "Alice", "Bob" & Charlie" header ids 0, 1 & 2 could be
     * assigned to all items in those rows in their respective order.
     *
     * @param position position of the item to get the header id for
     * @return the header id
     */
    long getHeaderId(int position);
}
