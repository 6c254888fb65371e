/*
 * Keeps the view of the group at the top of the list drawn over the list, so the current group's
 * header stays pinned while its children scroll under it. The view registers itself as its own
 * scroll listener. onScroll decides which group to pin, gets and measures its view from the
 * adapter, and computes a vertical offset so the next group's row pushes the header up.
 * dispatchDraw then paints it over the children. A tap inside the pinned area toggles that group,
 * and a listener set from outside still receives every scroll callback.
 */
package com.beltato.core.view.ui.adapterview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

/**
 * 可展开列表，当前分组的头部固定在顶部
 * 
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements IScrollStateView {
    /**
     * Reused as the convert view on each getGroupView call; null means nothing is pinned, and the
     * draw and touch code then skip the header.
     */
    private View mCurrentHeader;
    private int mCurrentGroup;
    private int mCurrentHeaderHeight;
    private float mDownY;
    /**
     * Shift applied both when drawing and when hit-testing the header; it goes negative while the
     * next group's row is pushing the header up.
     */
    private float mHeaderOffset;
    private int mTouchSlop;
    /**
     * Width mode from the last onMeasure, reused to measure the header; before the first measure
     * it is 0, which is UNSPECIFIED.
     */
    private int mWidthMode;
    private OnScrollListener mOnScrollListener;
    private BaseExpandableListAdapter mAdapter;
    /**
     * Last scroll state reported; -1 until the first state change.
     */
    private int scrollType = -1;
    private boolean mShouldPin = true;
    private boolean isListScrolling;

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Calls super because the override below only stores the listener; calling it here would
        // never register this view for scroll events.
        super.setOnScrollListener(this);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public void setPinHeaders(boolean shouldPin) {
        mShouldPin = shouldPin;
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        mCurrentHeader = null;
        // Any adapter that is not a BaseExpandableListAdapter throws ClassCastException here.
        mAdapter = (BaseExpandableListAdapter) adapter;
        super.setAdapter(adapter);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibileItem, int visibleItemCount, int totalItemCount) {
        // 判断SCROLL_STATE_TOUCH_SCROLL与 SCROLL_STATE_FLING状态
        isListScrolling = !(scrollType == OnScrollListener.SCROLL_STATE_IDLE || scrollType == -1);

        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibileItem, visibleItemCount, totalItemCount);
        }

        // Nothing to pin, so clear the header and its offset.
        if (mAdapter == null || mAdapter.getGroupCount() == 0 || !mShouldPin) {
            mCurrentHeader = null;
            mHeaderOffset = 0.0f;

            return;
        }

        if (firstVisibileItem >= getHeaderViewsCount()) {
            int position = firstVisibileItem - getHeaderViewsCount();

            // The first row's top lies below the list's top, so the list is scrolled fully up and
            // the real group row is already showing.
            if (position == 0 && getChildAt(0).getTop() > 0) {
                mCurrentHeader = null;
                return;
            }

            final long flatPos = getExpandableListPosition(firstVisibileItem);
            final int groupPos = ExpandableListView.getPackedPositionGroup(flatPos);
            final int childPos = ExpandableListView.getPackedPositionChild(flatPos);

            // 如果指定位置的childPosition为-1，说明是group,否则是child
            if (childPos == AdapterView.INVALID_POSITION && !isGroupExpanded(groupPos)) {
                mCurrentHeader = null;
                return;
            }
            mHeaderOffset = 0.0f;
            mCurrentGroup = getGroupForPosition(position);
            // Passing the previous header lets the adapter rebind the same view instead of
            // inflating a new one; it is made non-clickable because clicks are handled in the
            // touch methods.
            mCurrentHeader = mAdapter.getGroupView(mCurrentGroup, isGroupExpanded(mCurrentGroup), mCurrentHeader, this);
            mCurrentHeader.setClickable(false);

            // Must run before the height is read, or a freshly inflated header would report a
            // measured height of 0.
            ensurePinnedHeaderLayout(mCurrentHeader);
            mCurrentHeaderHeight = mCurrentHeader.getMeasuredHeight();

            // For each visible group row whose top lies between 0 and its height, the offset
            // becomes top minus height. For example, a row 60 tall with top 20 gives -40, so the
            // header is drawn from -40 to 20 and ends where that group begins. A later match
            // overwrites an earlier one.
            for (int i = position; i < position + visibleItemCount; i++) {
                if (isGroup(i + getHeaderViewsCount())) {
                    View child = getChildAt(i - position);
                    final float bottom = child.getTop();
                    final int childHeight = child.getMeasuredHeight();
                    if (childHeight >= bottom && bottom > 0) {
                        mHeaderOffset = bottom - child.getHeight();
                    }
                }
            }

            invalidate();
        } else {
            mCurrentHeader = null;
            mHeaderOffset = 0.0f;
        }
    }

    /**
     * Adds each expanded group's child count plus one for the group row, and returns the first
     * group whose last row index is at least position. For example, if group 0 is expanded with 3
     * children (rows 0 to 3) and group 1 is collapsed, position 4 gives group 1. If no group
     * matches, it returns 0.
     */
    private int getGroupForPosition(int position) {
        int groupIndex = 0;
        int groupPosCount = 0;
        for (groupIndex = 0; groupIndex < mAdapter.getGroupCount(); groupIndex++) {
            if (isGroupExpanded(groupIndex)) {
                groupPosCount += mAdapter.getChildrenCount(groupIndex);
            }
            if (groupPosCount >= position) {
                return groupIndex;
            }
            groupPosCount++;
        }
        return 0;
    }

    /**
     * Takes a flat list position that includes header views.
     */
    private boolean isGroup(int position) {
        final long flatPos = getExpandableListPosition(position);
        final int positionType = ExpandableListView.getPackedPositionType(flatPos);
        return positionType == ExpandableListView.PACKED_POSITION_TYPE_GROUP;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        scrollType = scrollState;
        isListScrolling = false;

        if (scrollType == OnScrollListener.SCROLL_STATE_IDLE) {
            // On idle, the underlying adapter is unwrapped from the header wrapper if present and
            // refreshed, so rows rebind once scrolling stops.
            ListAdapter la = getAdapter();
            if (la instanceof HeaderViewListAdapter) {
                la = ((HeaderViewListAdapter) la).getWrappedAdapter();
            }
            if (la instanceof BaseAdapter) {
                ((BaseAdapter) la).notifyDataSetChanged();
            }
        }
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * 保证header view的布局
     */
    private void ensurePinnedHeaderLayout(View header) {
        if (header.isLayoutRequested()) {
            // The header gets the list's width under the same mode the list itself was measured
            // with.
            int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), mWidthMode);
            int heightSpec;
            ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
            // A positive fixed height is enforced exactly; match_parent and wrap_content are
            // negative constants and fall through to an unspecified height.
            if (layoutParams != null && layoutParams.height > 0) {

                heightSpec = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            header.measure(widthSpec, heightSpec);
            // Laid out at the origin; dispatchDraw positions it with a translate.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the header covers the rows beneath it.
        super.dispatchDraw(canvas);

        if (mAdapter != null && mShouldPin && mCurrentHeader != null && mCurrentHeader.getVisibility() != GONE) {
            int saveCount = canvas.save();
            canvas.translate(0, mHeaderOffset);
            // The clip keeps drawing within the header's measured height.
            canvas.clipRect(0, 0, getWidth(),
                    mCurrentHeader.getMeasuredHeight());
            mCurrentHeader.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Only stored; this view forwards each scroll callback to it.
        mOnScrollListener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
    }

    @Override
    public boolean isScrolling() {
        return isListScrolling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mCurrentHeader != null && mCurrentHeader.getVisibility() == VISIBLE) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownY = ev.getY();
                    // A press inside the header's visible area is consumed so the list underneath
                    // starts no scroll or item press.
                    if (mDownY <= mCurrentHeaderHeight + mHeaderOffset) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    float y = ev.getY();
                    float diff = Math.abs(y - mDownY);
                    // A release inside the header after moving no more than the touch slop counts
                    // as a tap on the pinned header.
                    if (y <= mCurrentHeaderHeight + mHeaderOffset && diff <= mTouchSlop) {
                        if (pinnedHeaderClickListener != null) {
                            pinnedHeaderClickListener.onClick(mCurrentHeader);
                        }
                        return true;
                    }
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Same test as in onInterceptTouchEvent, for events that arrive here directly.
        if (mCurrentHeader != null && mCurrentHeader.getVisibility() == VISIBLE) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownY = ev.getY();
                    if (mDownY <= mCurrentHeaderHeight + mHeaderOffset) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    float y = ev.getY();
                    float diff = Math.abs(y - mDownY);
                    if (y <= mCurrentHeaderHeight + mHeaderOffset && diff <= mTouchSlop) {
                        if (pinnedHeaderClickListener != null) {
                            pinnedHeaderClickListener.onClick(mCurrentHeader);
                        }
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Toggles the group whose header is pinned.
     */
    private OnClickListener pinnedHeaderClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isGroupExpanded(mCurrentGroup)) {
                collapseGroup(mCurrentGroup);
            } else {
                expandGroup(mCurrentGroup);
            }
        }
    };

    @Override
    public boolean performItemClick(View view, int position, long id) {
        return super.performItemClick(view, position, id);
    }

}
