/*
 * Shows a run of guide images in a ViewPager and lets the user leave the guide from the last page.
 * initView binds the pager and the enter button. initListener routes button clicks to onClick and
 * shows or hides the button on page changes. initData installs an adapter that builds one
 * stretched ImageView per picture when the pager asks for it. On click, first_time is stored as
 * false, CommonUtil.isNoLoginEnter picks the next screen, and the activity finishes.
 */
package com.obdania.renttoy.com.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.CommonUtil;

/**
 * 使用引导页：滑动浏览引导图，最后一页点击进入下一页面
 */
public class GuideActivity extends BaseActivity {

    /**
     * Drawable ids in page order. The array length sets the page count and decides which index
     * counts as the last page.
     */
    private static final int[] GUIDE_PICS = {R.drawable.guide_one, R.drawable.guide_two, R.drawable.guide_three};

    /**
     * Kept as a field so the anonymous adapter and onClick can use the activity as their Context.
     */
    private Context mContext;
    private ViewPager viewPager;
    private Button enterBtn;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_guide);
        viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
        enterBtn = (Button) findViewById(R.id.guide_enter_btn);
    }

    @Override
    protected void initListener() {
        enterBtn.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // This only runs when the selection changes. With three pictures the button appears
            // when position 2 (length 3 minus 1) is selected and hides again on a swipe back to 0
            // or 1.
            @Override
            public void onPageSelected(int position) {
                //最后一页显示进入按钮
                enterBtn.setVisibility(position == GUIDE_PICS.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return GUIDE_PICS.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are matched by identity, because instantiateItem returns the same
                // ImageView it added to the container.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                // FIT_XY stretches each picture to fill the page, ignoring its aspect ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(GUIDE_PICS[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Each instantiateItem adds a new ImageView, so the one the pager drops must be
                // removed here, or the container would keep collecting children.
                container.removeView((View) object);
            }
        });
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.guide_enter_btn) {
            //引导页已看过，下次启动不再显示
            CommonStore.storeBoolean(mContext, "first_time", false);
            // Calling finish after starting the next flow removes the guide from the back stack,
            // so Back does not return to it.
            CommonUtil.isNoLoginEnter(mContext);
            finish();
        }
    }
}
