/*
 * Inflates a list layout once, when the object is built, and gives its ListView to an adapter that
 * fills it. Callers then embed the inflated root that getParentView returns.
 */
package com.obdania.renttoy.com.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.MyYearCardListAdapter;

public class YearCardView
{
    private ListView         mListView;
    private View             mContentView;
    private MyYearCardListAdapter mAdapter;
    private Context          mContext;
    
    
    public YearCardView(Context context)
    {
        mContext = context;
        init();
    }
    
    public void init()
    {
        // The null parent means no container's layout params apply until the caller attaches the
        // view.
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.view_year_card, null, false);
        mListView = (ListView) mContentView.findViewById(R.id.year_card_listview);
        mListView.setDivider(null);
        mAdapter = new MyYearCardListAdapter(mContext, mListView, "50000");
        refreshData();
    }
    
    public void refreshData()
    {
        // Refreshing is left to the adapter, which init gave the ListView.
        mAdapter.getView();
    }
    
    public View getParentView()
    {
        return mContentView;
    }
}
