/*
 * A ListView that registers itself as its own scroll listener and exposes whether it is scrolling
 * through isScrolling. When scrolling stops, it notifies the data adapter so visible rows redraw.
 * ListView wraps its adapter in HeaderViewListAdapter once headers or footers exist, so that
 * wrapper is unwrapped first. Calling setOnScrollListener later replaces this object, and tracking
 * stops.
 */
package com.beltato.core.view.ui.adapterview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewWithScrollState extends ListView implements IScrollStateView {

    /**
     * The last reported scroll state; -1 until the first report arrives.
     */
    private int scrollType = -1;
    private boolean isListScrolling;

    public ListViewWithScrollState(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public ListViewWithScrollState(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public ListViewWithScrollState(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        scrollType = scrollState;

        if (scrollType == SCROLL_STATE_IDLE) {
            // 是否正在滑动 = false
            isListScrolling = false;
            // 停止滑动后刷新列表
            ListAdapter adapter = getAdapter();
            // HeaderViewListAdapter is not a BaseAdapter, so without this unwrap the notify step
            // would be skipped whenever headers or footers exist.
            if (adapter instanceof HeaderViewListAdapter) {
                adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            }
            if (adapter instanceof BaseAdapter) {
                ((BaseAdapter) adapter).notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // onScroll can run before any state change; the -1 check keeps the flag false in that
        // case.
        isListScrolling = scrollType != SCROLL_STATE_IDLE && scrollType != -1;
    }

    @Override
    public boolean isScrolling() {
        return isListScrolling;
    }
}
