/*
 * Base fragment that builds its view through createView and then runs initData, initView,
 * initListener and loadData before handing that view to the framework. Unlike the activity bases,
 * initData runs before initView here.
 */
package com.obdania.renttoy.com.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 所有fragment的父类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener{

    private ImageView backImg;
    private View mView;
    private Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.mView = createView(inflater,container);
        // These hooks run each time onCreateView is called, for example when the fragment's view
        // is rebuilt after returning from the back stack, so they must cope with running more than
        // once.
        initData();
        initView();
        initListener();
        loadData();
        return mView;
    }

    protected abstract View createView(LayoutInflater inflater,ViewGroup container);
    protected abstract void initView();
    protected abstract void initData();
    protected abstract void initListener();
    protected abstract void loadData();
}
