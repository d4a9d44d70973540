package com.obdania.renttoy.com.stickygridheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * An interface which allows you to adapt your data to be displayed in a
 * StickyGridHeader. This is for the most general case, for most uses the
 * {@link StickyGridHeadersSimpleAdapter} will be more suitable.
 */
public interface StickyGridHeadersBaseAdapter extends ListAdapter {

    /**
     * Get the total number of headers in the {@link StickyGridHeadersGridView}
     */
    int getNumHeaders();

    /**
     * Get the number of items associated with the specified header.
     */
    int getCountForHeader(int header);

    /**
     * Get the View to be used for the specified header. This is to replicate
     * the functionality of {@link android.widget.Adapter#getView(int, View, ViewGroup)}
     * <p/>
     * As these headers are StickyGridHeaders you MUST include an onLongClickListener
     * in the view returned by this method. This listener should return false when a
     * single click is performed, but return true if a long-click it being performed.
     * If you don't do this then an exception will be thrown and your app will force close.
     *
     * @param header    the header index
     * @param reuseView the view to be reused
     * @param parent    the GridView that this will be attached to.
     * @return the {@link View} to be used as a header
     */
    View getHeaderView(int header, View reuseView, ViewGroup parent);
}
