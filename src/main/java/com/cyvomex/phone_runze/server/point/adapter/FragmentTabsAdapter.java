/*
 * Feeds a ViewPager from two parallel lists, one of fragments and one of tab titles, with both
 * indexed by the same page position.
 */
package com.cyvomex.phone_runze.server.point.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 功能：碎片适配器
 */

public class FragmentTabsAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    public List<String> mTitles;

    public FragmentTabsAdapter(FragmentManager fm, List<Fragment> fragments, List<String> mTitles) {
        super(fm);
        this.fragments = fragments;
        this.mTitles = mTitles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles list, so the fragments list must have at least as
        // many entries, or getItem will fail for the later pages.
        return mTitles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
