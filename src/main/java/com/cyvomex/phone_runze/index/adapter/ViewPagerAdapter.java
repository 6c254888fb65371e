/*
 * Pages a list of prebuilt views in a ViewPager: each page object is the view itself, added to and
 * removed from the container by position and matched by identity.
 */
package com.cyvomex.phone_runze.index.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<View> mListViews;

    public ViewPagerAdapter(List<View> mListViews) {
        this.mListViews = mListViews;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //防止 删除元素时 下标越界
        if (position < mListViews.size()) {
            container.removeView(mListViews.get(position));
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mListViews.get(position), 0);
        return mListViews.get(position);
    }

    @Override
    public int getCount() {
        return mListViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE for every object makes notifyDataSetChanged destroy and re-create all
        // pages, so edits to the list appear after the next change notice.
        return POSITION_NONE;
    }
}
