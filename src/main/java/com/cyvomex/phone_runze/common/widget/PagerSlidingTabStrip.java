/*
 * The strip follows a ViewPager that setViewPager connects. That call registers one shared
 * PageListener and builds the tabs through notifyDataSetChanged, which reads mPager, so
 * setViewPager must come first. onMeasure gives the tabs their widths before each layout. The
 * listener writes mCurrentPosition and mCurrentPositionOffset and scrolls the row. onDraw reads
 * the same two fields to place the indicator between the current tab and the next one. Style
 * setters store a value and restyle the existing tabs.
 */
package com.cyvomex.phone_runze.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab row for a ViewPager: one TextView per page (titles from the adapter's getPageTitle) in a
 * LinearLayout, the strip's only child, and an indicator line under the current tab that
 * follows the pages. Up to four tabs share the width; with more, each takes a quarter and the
 * row scrolls.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * This caps the divisor of the strip width. With more tabs than this, each tab still gets
     * width / 4 and the extra tabs overflow into the scroll view.
     */
    private static final int MAX_VISIBLE_TABS = 4;

    private final LinearLayout mTabsContainer;
    private ViewPager mPager;
    private ViewPager.OnPageChangeListener mDelegateListener;
    /**
     * A single listener instance lets setViewPager remove it from a previous pager before adding
     * it to the new one.
     */
    private final PageListener mPageListener = new PageListener();

    private int mTabCount;
    /**
     * This is the page at the indicator's left edge, and the offset is the fraction in [0, 1) of
     * the way toward the next page, as onPageScrolled reports it.
     */
    private int mCurrentPosition;
    private float mCurrentPositionOffset;

    private int mTextSize;
    private int mTextColor = Color.parseColor("#929393");
    private Typeface mTypeface;
    private int mTypefaceStyle = Typeface.NORMAL;
    private int mTabPadding;
    /**
     * Inset of the indicator from each side of its tab.
     */
    private int mIndicatorPadding;
    private int mIndicatorHeight;
    private int mIndicatorColor = Color.parseColor("#20b11d");
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the tab container to the strip's width when the tabs alone are
        // narrower.
        setFillViewport(true);
        // As a ViewGroup the scroll view would skip onDraw; clearing the flag lets the indicator
        // be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mTabsContainer);
        // The defaults are turned from dp into pixels. At density 2 this gives text 28 px, tab
        // padding 24 px and indicator 4 px.
        float density = getResources().getDisplayMetrics().density;
        mTextSize = (int) (14 * density);
        mTabPadding = (int) (12 * density);
        mIndicatorHeight = (int) (2 * density);
    }

    public void setViewPager(ViewPager pager) {
        // Detaches from any earlier pager so it no longer moves this strip.
        if (mPager != null) {
            mPager.removeOnPageChangeListener(mPageListener);
        }
        mPager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(mPageListener);
        // The indicator starts on the pager's current page with no partial offset.
        mCurrentPosition = pager.getCurrentItem();
        mCurrentPositionOffset = 0f;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        // The old tabs go, together with their click listeners bound to old positions.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mPager.getAdapter();
        mTabCount = adapter.getCount();
        for (int i = 0; i < mTabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null title becomes an empty tab, which keeps exactly one tab per page so tab
            // indexes match page indexes.
            addTab(i, title == null ? "" : title.toString());
        }
        updateTabStyles();
        requestLayout();
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking only selects the page; the indicator then moves through the
                // PageListener callbacks.
                mPager.setCurrentItem(position);
            }
        });
        // Width 0 is a placeholder; onMeasure sets the real width before the container is
        // measured.
        mTabsContainer.addView(tab, position, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
    }

    /**
     * Reapplies padding, size, typeface and colour to every tab. Each style setter calls this for
     * existing tabs, and notifyDataSetChanged calls it for new ones.
     */
    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View v = mTabsContainer.getChildAt(i);
            v.setPadding(mTabPadding, 0, mTabPadding, 0);
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                // Size is given in pixels, matching mTextSize, which is stored in px.
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
                tab.setTypeface(mTypeface, mTypefaceStyle);
                tab.setTextColor(mTextColor);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each tab gets the strip's width divided by the tab count, at most four to a screen.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (mTabCount > 0 && width > 0) {
            // For example, width 1080 with 3 tabs gives 360 each. With 6 tabs it gives 1080 / 4 =
            // 270 each, 1620 in total, so the row scrolls.
            int tabWidth = width / Math.min(mTabCount, MAX_VISIBLE_TABS);
            for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabsContainer.getChildAt(i).getLayoutParams();
                lp.width = tabWidth;
            }
        }
        // Widths are written before super measures, so the LinearLayout uses them in this same
        // pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn while there are no tabs or while the pager's position has no tab.
        if (isInEditMode() || mTabCount == 0 || mCurrentPosition >= mTabsContainer.getChildCount()) {
            return;
        }
        View current = mTabsContainer.getChildAt(mCurrentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // The indicator blends linearly toward the next tab. At offset 0.25, with tab 1 at 0..270
        // and tab 2 at 270..540, left = 0.25*270 + 0.75*0 = 67.5 and right = 0.25*540 + 0.75*270 =
        // 337.5.
        if (mCurrentPositionOffset > 0f && mCurrentPosition < mTabCount - 1) {
            View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
            left = mCurrentPositionOffset * next.getLeft() + (1f - mCurrentPositionOffset) * left;
            right = mCurrentPositionOffset * next.getRight() + (1f - mCurrentPositionOffset) * right;
        }
        mIndicatorPaint.setColor(mIndicatorColor);
        int height = getHeight();
        // Drawn along the bottom edge and inset by mIndicatorPadding on each side. The tab
        // coordinates are content positions, so the indicator scrolls with the tabs.
        canvas.drawRect(left + mIndicatorPadding, height - mIndicatorHeight, right - mIndicatorPadding, height, mIndicatorPaint);
    }

    /**
     * Scrolls so the tab at position, shifted by offset pixels, sits in the middle of the strip.
     * Position 0 with no offset scrolls to the very start instead.
     */
    private void scrollToChild(int position, int offset) {
        if (mTabCount == 0 || position >= mTabsContainer.getChildCount()) {
            return;
        }
        int x = mTabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            // With a strip width of 1080 and tab width 270, tab 3 at left 810 gives x = 810 - (540
            // - 135) = 405, which puts the tab's centre at 540 on screen.
            // HorizontalScrollView.scrollTo keeps x inside the scrollable range.
            x -= getWidth() / 2 - mTabsContainer.getChildAt(position).getWidth() / 2;
        }
        scrollTo(x, 0);
    }

    /**
     * Keeps the strip's position, offset and scroll in step with the pager, then passes each event
     * on to mDelegateListener.
     */
    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrentPosition = position;
            mCurrentPositionOffset = positionOffset;
            if (position < mTabsContainer.getChildCount()) {
                // The scroll offset is the same fraction of the current tab's width, so the row
                // glides while a page is dragged.
                scrollToChild(position, (int) (positionOffset * mTabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (mDelegateListener != null) {
                mDelegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The position changes here only when no partial offset is pending. During a swipe,
            // onPageScrolled and the idle state set it instead.
            if (mCurrentPositionOffset == 0f) {
                mCurrentPosition = position;
                invalidate();
            }
            if (mDelegateListener != null) {
                mDelegateListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When the pager settles, position and offset are reset from the pager and the
            // selected tab is centred.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                mCurrentPosition = mPager.getCurrentItem();
                mCurrentPositionOffset = 0f;
                scrollToChild(mCurrentPosition, 0);
                invalidate();
            }
            if (mDelegateListener != null) {
                mDelegateListener.onPageScrollStateChanged(state);
            }
        }
    }

    /**
     * Page events of the pager, passed on after the strip has followed them.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mDelegateListener = listener;
    }

    /**
     * The style goes to TextView.setTypeface(Typeface, int) for each tab, which applies the style
     * even when the typeface is null.
     */
    public void setTypeface(Typeface typeface, int style) {
        mTypeface = typeface;
        mTypefaceStyle = style;
        updateTabStyles();
    }

    /**
     * size in px
     */
    public void setTextSize(int textSizePx) {
        mTextSize = textSizePx;
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        updateTabStyles();
    }

    /**
     * Only the indicator uses this value, so a redraw is enough and the tabs are not restyled.
     */
    public void setIndicatorPadding(int indicatorPadding) {
        mIndicatorPadding = indicatorPadding;
        invalidate();
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        mTabPadding = paddingPx;
        updateTabStyles();
    }
}
