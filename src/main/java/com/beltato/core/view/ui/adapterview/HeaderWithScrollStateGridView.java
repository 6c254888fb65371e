/*
 * A HeaderGridView that registers itself as its own scroll listener to track whether the user is
 * scrolling. Its isScrolling flag is read by callers, and it refreshes the data adapter once
 * scrolling stops. Any later call to setOnScrollListener replaces this object, which then stops
 * tracking.
 */
package com.beltato.core.view.ui.adapterview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

public class HeaderWithScrollStateGridView extends HeaderGridView implements IScrollStateView{

    /**
     * The last scroll state reported; -1 means no state has been reported yet.
     */
    private int scrollType = -1;
    private boolean isListScrolling;

    public HeaderWithScrollStateGridView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public HeaderWithScrollStateGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // On idle, the header wrapper is skipped, so the real adapter gets notifyDataSetChanged
        // and redraws its cells.
        scrollType = scrollState;

        if (scrollType == SCROLL_STATE_IDLE) {
            // 是否正在滑动 = false
            isListScrolling = false;
            // 停止滑动后刷新列表
            ListAdapter adapter = getAdapter();
            // The header wrapper is not a BaseAdapter, so it is unwrapped before notifying.
            if (adapter instanceof WrapperListAdapter) {
                adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
            }
            if (adapter instanceof BaseAdapter) {
                ((BaseAdapter) adapter).notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // True only after a state other than idle has been reported and before the next idle.
        isListScrolling = scrollType != SCROLL_STATE_IDLE && scrollType != -1;
    }

    @Override
    public boolean isScrolling() {
        return isListScrolling;
    }
}
