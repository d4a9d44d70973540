/*
 * Shows one image full-screen inside a fragment: newInstance stores the image address in the
 * arguments, onCreate reads it back, and onCreateView loads it with Glide into a zoomable
 * PhotoView whose tap closes the hosting Activity.
 */
package com.obdania.renttoy.com.preview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * 图片浏览的单张图片，点击图片关闭浏览页面
 */
public class ImageDetailFragment extends Fragment {

    private String mImageUrl;

    /**
     * The address goes into the arguments bundle rather than a field, so it is still there when
     * the system recreates the fragment.
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString("url", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mImageUrl stays null.
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PhotoView photoView = new PhotoView(getActivity());
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        Glide.with(this).load(mImageUrl).into(photoView);
        return photoView;
    }
}
