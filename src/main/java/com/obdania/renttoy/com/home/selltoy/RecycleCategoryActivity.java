/*
 * Shows the toy category grid for selling a toy and offers a separate route for toys outside the
 * listed categories. initView sets the layout and binds the views, and initData sets the title.
 * loadData builds a RecycleCategoryListAdapter over the grid and calls its getView. Tapping the
 * other-type image opens RecycleConditionActivity with isDefault set to "0".
 */
package com.obdania.renttoy.com.home.selltoy;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.RecycleCategoryListAdapter;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.views.MyGridView;

public class RecycleCategoryActivity extends BaseActivity {

    private Context mContext;
    private RecycleCategoryListAdapter mAdapter;

    @BindView(R.id.title_name_text)
    TextView titleText;
    @BindView(R.id.category_gridview)
    MyGridView categoryGridview;
    @BindView(R.id.other_type_img)
    ImageView otherTypeImg;


    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_recycle_category);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleText.setText(getString(R.string.category_classify));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void loadData() {

        // The adapter is handed the grid itself and fills it through getView, rather than being
        // set on the grid here; the "3" and "0" arguments pass straight through to it.
        mAdapter = new RecycleCategoryListAdapter(this, categoryGridview, "3", "0");
        mAdapter.getView();
    }

    @OnClick({R.id.other_type_img})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.other_type_img:
                // RecycleConditionActivity shows a category name only when isDefault is "1", so
                // this route leaves that name unset.
                UtilOperation.toNewActivityWithStringExtra(mContext, RecycleConditionActivity.class, "isDefault", "0");
                break;
            default:
                break;

        }
    }


}
