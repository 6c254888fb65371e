// Stand-in for the photo picker's PhotoPagerConfig: build() opens the image at the chosen position
// with whatever viewer the system offers (none: nothing happens).
package com.awen.photo.photopick.controller;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;

public class PhotoPagerConfig {

    public static class Builder {
        private final Activity mActivity;
        private ArrayList<String> mBigImageUrls = new ArrayList<String>();
        private boolean mSaveImage;
        private int mPosition;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setBigImageUrls(ArrayList<String> urls) {
            mBigImageUrls = urls != null ? urls : new ArrayList<String>();
            return this;
        }

        // No viewer of its own, so nothing offers saving.
        public Builder setSavaImage(boolean saveImage) {
            mSaveImage = saveImage;
            return this;
        }

        public Builder setPosition(int position) {
            mPosition = position;
            return this;
        }

        public PhotoPagerConfig build() {
            // Shows just the image at the position through ACTION_VIEW, where the library opens
            // its own pager over all the URLs; an out-of-range position shows nothing.
            if (mPosition >= 0 && mPosition < mBigImageUrls.size()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(mBigImageUrls.get(mPosition)), "image/*");
                try {
                    mActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.w("PhotoPagerConfig", "no image viewer", e);
                }
            }
            return new PhotoPagerConfig();
        }
    }
}
