/*
 * Shows a fixed list of prebuilt views as ViewPager pages. Each page's key object is the list
 * entry itself. It is added to the container when instantiated and removed when destroyed, so
 * isViewFromObject only needs an identity check.
 */
package com.cyvomex.lib.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BasicViewPagerAdapter extends PagerAdapter {
    private List<? extends View> mViews;

    public BasicViewPagerAdapter(List<? extends View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position from the list, which matches the object passed in because
        // instantiateItem returned that same entry.
        container.removeView(mViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViews.get(position), 0);

        return mViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
