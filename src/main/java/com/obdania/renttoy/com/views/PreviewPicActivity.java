/*
 * Shows one image full screen in a zoomable PhotoView, loaded by Glide from the imgUrl intent
 * extra, and closes when the image is tapped.
 */
package com.obdania.renttoy.com.views;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.obdania.renttoy.com.R;

public class PreviewPicActivity extends Activity {


    @BindView(R.id.photo_view)
    PhotoView photoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_preview_picture);
        // Binding must come before loadPic, which needs photoView to be set.
        ButterKnife.bind(this);
        loadPic();
    }

    private void loadPic() {
        // A missing extra yields null, which is passed to Glide unchanged.
        String stringExtra = getIntent().getStringExtra("imgUrl");
        Glide.with(this).load(stringExtra).into(photoView);
    }

    @OnClick(R.id.photo_view)
    public void onViewClicked() {
        finish();
    }
}
