/*
 * Shows images large in a full-screen, focusable PopupWindow whose content is a ViewPager of
 * ImageViews. The constructor builds the pager and installs a touch listener that dismisses the
 * popup on a tap. Each initImageView overload, and initImageViewForBitmap, builds a fresh list of
 * ImageViews from URLs, a Uri or path, a resource or bitmaps. Each then replaces the pager's
 * adapter with a new ViewPagerAdapter over that list. The expected order is construct, call one
 * init method, optionally set the page, then show.
 */
package com.cyvomex.phone_runze.attestat.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载大图
 */
public class BigPicPoppuwindow extends PopupWindow {
    private Context mContext;
    private ViewPager mPager;

    public BigPicPoppuwindow(Context context) {
        mContext = context;
        mPager = new ViewPager(mContext);
        setContentView(mPager);
        //设置它的宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置它的高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置可获取焦点
        setFocusable(true);
        //设置外部是否可点击
        setOutsideTouchable(true);
        // A non-null background is what lets PopupWindow close on outside touches and the back key
        // on older Android versions.
        setBackgroundDrawable(mContext.getResources().getDrawable(R.color.big_image_pop_bg));
        // A tap on the pager dismisses the popup; a swipe only pages. Returning
        // false still lets the pager handle the event.
        mPager.setOnTouchListener(new View.OnTouchListener() {
            // Touch slop is the system's density-scaled distance under which a movement still
            // counts as a tap. With a slop of 24 px, a DOWN at (100,200) and an UP at (110,215)
            // differ by 10 and 15. Both are below 24, so the popup closes. An UP at (160,200)
            // differs by 60, so the pager swipes and the popup stays open.
            private final int mTouchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
            private float mDownX;
            private float mDownY;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // The DOWN position is stored because the UP branch measures the movement
                        // against it.
                        mDownX = motionEvent.getX();
                        mDownY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Math.abs(motionEvent.getX() - mDownX) < mTouchSlop
                                && Math.abs(motionEvent.getY() - mDownY) < mTouchSlop) {
                            dismiss();
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

    }

    /**
     * Call this after an init method. A pager without an adapter ignores the request, and a later
     * setAdapter starts again from the first page.
     */
    public void setCurrPosition(int position){
        mPager.setCurrentItem(position);
    }

    /**
     * Glide加载大图
     */
    public void initImageView(List<String> imageUrls) {
        List<View> views = new ArrayList<>();
        // Each URL gets its own page. An empty list gives a pager with no pages. Glide loads
        // asynchronously, showing the placeholder until the image arrives. centerCrop fills the
        // view and trims the edges, and DiskCacheStrategy.ALL caches the image on disk.
        for (String imageUrl : imageUrls) {
            ImageView imageView = new ImageView(mContext);
            Glide.with(mContext).load(imageUrl)
                    .centerCrop()
                    .placeholder(ContextCompat.getDrawable(mContext, R.mipmap.image_persional_info))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            views.add(imageView);
        }
        mPager.setAdapter(new ViewPagerAdapter(views));
    }

    /**
     * Glide加载大图
     */
    public void initImageView(String imageUrl) {
        // Same result as the list overload given a one-element list.
        List<View> views = new ArrayList<>();
        ImageView imageView = new ImageView(mContext);
        Glide.with(mContext).load(imageUrl)
                .centerCrop()
                .placeholder(ContextCompat.getDrawable(mContext, R.mipmap.image_persional_info))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        views.add(imageView);
        mPager.setAdapter(new ViewPagerAdapter(views));
    }

    /**
     * Glide加载大图
     */
    public void initImageView(Uri uri,String imagePath,int defaultType) {
        List<View> views = new ArrayList<>();
        ImageView imageView = new ImageView(mContext);
        // The first matching source wins, in the order Uri, then path, then default. For example,
        // a null uri with imagePath "" and defaultType 2 shows defual_offical_image. A defaultType
        // other than 1 to 3 leaves the view empty. A null imagePath is not equal to "", so it
        // takes the path branch.
        if (uri != null){
            imageView.setImageURI(uri);
        }else if (!"".equals(imagePath)){
            CyvoMexUtil.loadImage(imagePath,imageView);
            Glide.with(mContext).load(imagePath).into(imageView);
        }else {
            if (defaultType == 1){
                imageView.setImageResource(R.mipmap.image_persional_info);
            }else if (defaultType ==2){
                imageView.setImageResource(R.mipmap.defual_offical_image);
            }else if (defaultType ==3){
                imageView.setImageResource(R.mipmap.defual_license_image);
            }

        }
        views.add(imageView);
        mPager.setAdapter(new ViewPagerAdapter(views));
    }

    /**
     *本地加载大图
     */
    public void initImageView(int res) {
        List<View> views = new ArrayList<>();
        ImageView imageView = new ImageView(mContext);
        // res must be a drawable resource id; the single page shows it with no loading step.
        imageView.setImageResource(res);
        views.add(imageView);
        mPager.setAdapter(new ViewPagerAdapter(views));
    }

    /**
     *本地加载显示相册图片
     */
    public void initImageViewForBitmap(List<Bitmap> res, int currPosition) {
        // Bitmaps are set directly, so they must already be decoded in memory; one page is built
        // per bitmap.
        List<View> views = new ArrayList<>();
        for (Bitmap re : res) {
            ImageView imageView = new ImageView(mContext);
            imageView.setImageBitmap(re);
            views.add(imageView);
        }
        mPager.setAdapter(new ViewPagerAdapter(views));
        // The position is set after the adapter so it takes effect. ViewPager clamps it into the
        // range 0 to size minus 1.
        mPager.setCurrentItem(currPosition);
    }
}
