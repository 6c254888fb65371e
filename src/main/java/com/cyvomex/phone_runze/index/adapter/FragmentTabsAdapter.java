package com.cyvomex.phone_runze.index.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The {@code FragmentTabsAdapter} class is a pager adapter that maintains a set
 * of fragments that are displayed by the view pager.
 */
public class FragmentTabsAdapter extends FragmentPagerAdapter {

    public String[] mTitle;
    private List<Fragment> fragments;

    public FragmentTabsAdapter(FragmentManager fm, List<Fragment> fragments, String[]
            title) {
        super(fm);
        this.fragments = fragments;
        this.mTitle = title;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }

    @Override
    public int getCount() {
        // The page count comes from the titles. fragments must hold at least mTitle.length
        // entries, or getItem throws for the missing positions.
        return mTitle.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
