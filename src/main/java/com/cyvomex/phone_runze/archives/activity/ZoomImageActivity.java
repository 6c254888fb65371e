/*
 * Opens the photo pager on the image URL list passed in the intent, starting at the given position
 * with image saving enabled. It then finishes itself right away, so only the pager stays on
 * screen.
 */
package com.cyvomex.phone_runze.archives.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.cyvomex.lib.base.BaseActivity;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;

import java.util.ArrayList;

public class ZoomImageActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        ButterKnife.bind(this);
        ArrayList<String> arrayList = getIntent().getStringArrayListExtra(Constants.CODE_INTENT);
        // Reads position from the extras bundle, so the intent must carry extras or this call
        // throws.
        int position = getIntent().getExtras().getInt("position");
        new PhotoPagerConfig.Builder(this).setBigImageUrls(arrayList)
                .setSavaImage(true).setPosition(position).build();
        finish();
    }
}
