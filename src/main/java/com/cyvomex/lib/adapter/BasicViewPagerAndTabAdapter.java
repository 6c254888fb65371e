/*
 * Pages a fixed list of views like the plain adapter, and can also supply tab titles from a
 * parallel string list. Each view is added at index 0 of the container and returned as its own
 * key.
 */
package com.cyvomex.lib.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * @Description: viewpager  和标题
 */
public class BasicViewPagerAndTabAdapter extends PagerAdapter {
    private List<? extends View> mViews;
    private List<String> mTabs;

    public BasicViewPagerAndTabAdapter(List<? extends View> views, List<String> tabs) {
        mViews = views;
        mTabs = tabs;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned, so removing it takes out that
        // page.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViews.get(position), 0);
        return mViews.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when the list is non-null and has one entry per view. With 3 views
        // and 2 titles, every page falls back to PagerAdapter's default title.
        if (mTabs != null && mTabs.size() == mViews.size())
            return mTabs.get(position);
        else
            return super.getPageTitle(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
