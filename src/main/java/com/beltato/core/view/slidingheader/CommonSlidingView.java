/*
 * Lays out each child as one full-width page in a horizontal row and shows one page at a time by
 * scrolling to that page's offset. onLayout scrolls back to the current index, so the page
 * survives relayouts. snapToScreen wraps or clamps indexes that fall out of range.
 */
package com.beltato.core.view.slidingheader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 分页滑动视图：子视图每个占一屏，横向排列，snapToScreen切换当前屏
 */
public abstract class CommonSlidingView extends ViewGroup {

    private int mCurrentScreen;
    private boolean mEndlessScrolling;
    protected OnCommonSlidingViewClickListener mOnItemClickListener;

    public CommonSlidingView(Context context) {
        super(context);
    }

    public CommonSlidingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonSlidingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected abstract void initSelf(Context context);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // Each child receives the same specs the view itself received.
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child i spans x from i*width to (i+1)*width; at width 1080, child 2 sits at
            // 2160..3240.
            child.layout(i * width, 0, (i + 1) * width, b - t);
        }
        // Re-applies the current page after every layout, so a size change keeps that page in
        // view.
        scrollTo(mCurrentScreen * width, 0);
    }

    public int getCurrentScreen() {
        return mCurrentScreen;
    }

    public int getPageCount() {
        return getChildCount();
    }

    /**
     * Shows the given page. Past either end it wraps when endless scrolling is on, else stops.
     */
    public void snapToScreen(int screen) {
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        if (mEndlessScrolling) {
            // The double modulo keeps the result non-negative: with 3 pages, -1 gives (-1 + 3) % 3
            // = 2 and 4 gives 1.
            screen = ((screen % count) + count) % count;
        } else {
            // Clamps to the first or last page: with 3 pages, 5 becomes 2 and -1 becomes 0.
            screen = Math.max(0, Math.min(screen, count - 1));
        }
        mCurrentScreen = screen;
        // Jumps without animation, using the current width as the page stride.
        scrollTo(screen * getWidth(), 0);
    }

    public void setEndlessScrolling(boolean endless) {
        mEndlessScrolling = endless;
    }

    public void setOnItemClickListener(OnCommonSlidingViewClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnCommonSlidingViewClickListener {
        View onGetItemView(ICommonData data, int index);

        void onItemClick(View v, int index, int page, int size, ICommonData data);
    }
}
