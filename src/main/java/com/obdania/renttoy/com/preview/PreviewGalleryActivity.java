/*
 * Shows a swipeable gallery of the image URLs passed in the launching Intent, with a one-based
 * "current/total" counter above it. onCreate binds the views, then initViewValue reads the start
 * index and URL list, sets the counter and calls initPagerAdapter. initPagerAdapter wires the page
 * listener, adapter, page margin and starting page. The listener keeps the position field and the
 * counter in step as the user swipes. Each page is an ImageDetailFragment built from one URL, and
 * relative paths get the API base URL put in front.
 */
package com.obdania.renttoy.com.preview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.task.ApiWrapperManager;

import java.util.ArrayList;

/**
 * 图片浏览页面
 */

public class PreviewGalleryActivity extends FragmentActivity {

    private ViewPagerFixed pager;
    private Intent intent;
    private int position;
    private ArrayList<String> logoImg;
    private TextView textPosition;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_gallery);
        textPosition = (TextView) findViewById(R.id.textPosition);
        this.pager = ((ViewPagerFixed) findViewById(R.id.gallery01));
        initViewValue();
    }

    private void initViewValue() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.intent = getIntent();
        try {
            // Defaults to the first image when the "position" extra is absent.
            this.position = this.intent.getIntExtra("position", 0);
            this.logoImg = this.intent.getStringArrayListExtra("selectedUrl");
        } catch (Exception e) {
        }
        // The counter is one-based: index 2 of a 5-image list shows "3/5".
        textPosition.setText((this.position + 1) + "/" + this.logoImg.size());
        initPagerAdapter();
    }

    private void initPagerAdapter() {
        this.pager.setOnPageChangeListener(this.pageChangeListener);
        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(), this.logoImg);
        this.pager.setAdapter(adapter);
        this.pager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.ui_10_dip));
        // The starting page is selected after setAdapter, because the pager needs the adapter's
        // count to select a page.
        this.pager.setCurrentItem(this.position);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int index, float offset,
                                   int offsetPixels) {
        }

        public void onPageSelected(int index) {
            PreviewGalleryActivity.this.position = index;
            textPosition.setText((PreviewGalleryActivity.this.position + 1) + "/"
                    + PreviewGalleryActivity.this.logoImg.size());
        }
    };

    /**
     * Fragments for pages that scroll away are destroyed and have their state saved, so a long
     * list does not keep every image fragment alive.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<String> fileList;

        public ImagePagerAdapter(FragmentManager manager, ArrayList<String> fileList) {
            super(manager);
            this.fileList = fileList;
        }

        public int getCount() {
            // A null list gives zero pages.
            if (this.fileList == null)
                return 0;
            return this.fileList.size();
        }

        public Fragment getItem(int index) {
            String str = this.fileList.get(index);
            if (!fileList.get(index).contains("http://") && !fileList.get(index).contains("https://")) {
                str = ApiWrapperManager.getBaseUrl() + str;
            }
            return ImageDetailFragment.newInstance(str);
        }
    }
}
