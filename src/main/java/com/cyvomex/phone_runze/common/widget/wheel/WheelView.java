/*
 * Draws the adapter's items as a vertical column. Each frame binds only the items in view and
 * shifts them by mScrollOffset from their rest position around the centred mCurrentItem. Touch
 * moves go to doScroll, which turns each whole item height of offset into a change of the current
 * item. A release starts either a Scroller fling or a justify snap. computeScroll then feeds the
 * Scroller's progress back through doScroll until the offset returns to zero. Item height is
 * measured from item 0 and cached until the data or the width changes.
 */
package com.cyvomex.phone_runze.common.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：adapter 的各项竖排，当前项居中，拖动或快速滑动后停在最近的一项上。
 * Items past either end do not wrap. Listeners hear each change of the current item and the start
 * and end of every scroll.
 */
public class WheelView extends View {

    /**
     * Used only for the requested height; drawing fills whatever height the wheel is given.
     */
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    /**
     * Alpha of the items other than the current one.
     */
    private static final int OTHER_ITEM_ALPHA = 110;

    private WheelViewAdapter mAdapter;
    private int mVisibleItems = DEFAULT_VISIBLE_ITEMS;
    /**
     * Kept within 0..count-1 whenever there are items.
     */
    private int mCurrentItem = 0;
    /**
     * Pixels the items are moved from their rest position (positive: moved down).
     */
    private int mScrollOffset;
    /**
     * Cached item height in px; 0 means it must be measured again from item 0.
     */
    private int mItemHeight;

    /**
     * Draw lines above and below the current item and fade the others.
     */
    protected boolean mDrawCenterLines = true;

    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();

    /**
     * Parent handed to the adapter (it is never attached), and the item views drawn last time.
     */
    private LinearLayout mItemsParent;
    private final List<View> mItemViews = new ArrayList<>();

    private final Paint mLinePaint = new Paint();
    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    /**
     * The drag distance before a touch counts as a scroll, and the release speed below which the
     * wheel snaps instead of flinging, both scaled for the display.
     */
    private int mTouchSlop;
    private int mMinFlingVelocity;
    private float mLastTouchY;
    /**
     * mDownY tests the slop from where the finger landed; mLastTouchY is the last y already turned
     * into scroll.
     */
    private float mDownY;
    /**
     * True from the start of a drag, tap scroll or fling until the final snap ends. It makes sure
     * the start and end notifications are each sent only once.
     */
    private boolean mIsScrollingPerformed;
    /**
     * True while the Scroller runs a snap or tap scroll rather than a fling; the end-stop in
     * computeScroll ignores these.
     */
    private boolean mIsJustifying;
    /**
     * The Scroller y already applied, so computeScroll passes only the change to doScroll.
     */
    private int mLastScrollerY;

    /**
     * Runs on each adapter data change and on adapter replacement. It drops the cached height and
     * pulls the current item back inside the new count, so index 7 with 5 items becomes 4, and an
     * empty adapter gives 0.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mItemHeight = 0;
            if (mAdapter != null && mCurrentItem >= mAdapter.getItemsCount()) {
                mCurrentItem = Math.max(0, mAdapter.getItemsCount() - 1);
            }
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mItemsParent = new LinearLayout(context);
        mItemsParent.setOrientation(LinearLayout.VERTICAL);
        mScroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        mTouchSlop = config.getScaledTouchSlop();
        mMinFlingVelocity = config.getScaledMinimumFlingVelocity();
        mLinePaint.setColor(Color.parseColor("#d6d6d6"));
        // The line is one dp wide, but never less than 1 px.
        mLinePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    /* ---------------- 属性 ---------------- */

    public WheelViewAdapter getViewAdapter() {
        return mAdapter;
    }

    /**
     * Replaces the items; the current item is kept when the new adapter still has it, otherwise
     * it moves to the last item.
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        if (mAdapter != null) {
            // Unregisters from the old adapter so its changes no longer reach this wheel.
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // Views from the previous adapter are dropped, so the new adapter builds its own.
        mItemViews.clear();
        mScrollOffset = 0;
        // Calling the observer directly reuses its height reset and index clamp.
        mDataObserver.onChanged();
    }

    public int getVisibleItems() {
        return mVisibleItems;
    }

    /**
     * Items the wheel asks room for when its height is not fixed by its parent.
     */
    public void setVisibleItems(int count) {
        // At least 1, so the requested height always covers one item.
        mVisibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Moves to index and tells the changing listeners when it differs; an index outside the
     * items is ignored.
     */
    public void setCurrentItem(int index) {
        if (mAdapter == null || index < 0 || index >= mAdapter.getItemsCount()) {
            return;
        }
        // Stops any fling or snap so it cannot move the wheel off the new item; the zero offset
        // shows the item at rest.
        mScroller.forceFinished(true);
        mScrollOffset = 0;
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            notifyChangingListeners(old, index);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        // Iterates over a copy so listeners may add others while being called; the same holds for
        // the two notifiers below.
        for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    protected void notifyScrollingListenersAboutStart() {
        for (OnWheelScrollListener listener : new ArrayList<>(mScrollingListeners)) {
            listener.onScrollingStarted(this);
        }
    }

    protected void notifyScrollingListenersAboutEnd() {
        for (OnWheelScrollListener listener : new ArrayList<>(mScrollingListeners)) {
            listener.onScrollingFinished(this);
        }
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    /* ---------------- 测量与绘制 ---------------- */

    /**
     * Height of one item: the natural height of item 0 at the given content width.
     */
    private int getItemHeight(int contentWidth) {
        // Cache hit; the observer and onSizeChanged reset mItemHeight to 0 when the data or width
        // changes.
        if (mItemHeight > 0) {
            return mItemHeight;
        }
        int height = 0;
        if (getItemsCount() > 0 && contentWidth > 0) {
            // Reuses the first kept view if there is one, so measuring does not build extra views.
            View view = bindItem(0, mItemViews.isEmpty() ? null : mItemViews.get(0));
            if (view != null) {
                if (mItemViews.isEmpty()) {
                    mItemViews.add(view);
                }
                // An exact width with unbounded height gives the item's natural height, for the
                // built-in TextView one 18 sp line plus 8 dp of padding on each side.
                view.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = view.getMeasuredHeight();
            }
        }
        if (height <= 0) {
            // When nothing could be measured, 40 dp is returned without caching, so a later call
            // with a real width measures again.
            return (int) (40 * getResources().getDisplayMetrics().density);
        }
        mItemHeight = height;
        return height;
    }

    /**
     * Item height at the current width.
     */
    private int itemHeight() {
        // Before layout the width is 0, so this returns the 40 dp fallback.
        return getItemHeight(getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private View bindItem(int index, View convertView) {
        // Every adapter call passes mItemsParent, so inflated items get LinearLayout params from
        // it.
        View view = mAdapter.getItem(index, convertView, mItemsParent);
        // A TextView re-bound after a layout needs layout params.
        if (view != null && view.getLayoutParams() == null) {
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            // With no width limit from the parent, 100 dp is used.
            width = (int) (100 * getResources().getDisplayMetrics().density);
        }
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        // Item height 96 px with 5 visible items and no padding asks for 480 px, which resolveSize
        // caps by the parent's limit.
        int desiredHeight = getItemHeight(contentWidth) * mVisibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A width change can rewrap item text, so the cached height is dropped; a height change
        // alone keeps it.
        if (w != oldw) {
            mItemHeight = 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (count == 0 || contentWidth <= 0) {
            return;
        }
        int itemHeight = getItemHeight(contentWidth);
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        // The top of the centre slot. Content 0..480 with item height 96 gives (480 - 96) / 2 =
        // 192.
        int centerTop = top + (bottom - top - itemHeight) / 2;
        // Rows to bind on each side of the current item: half the height in rows, plus 2 for
        // partly visible rows and the scroll offset. 480 px gives 240 / 96 + 2 = 4.
        int range = (bottom - top) / 2 / itemHeight + 2;

        // Last frame's views become a pool to rebind from. Only views drawn this frame go back to
        // mItemViews, so getItemHeight reuses one of them.
        List<View> pool = new ArrayList<>(mItemViews);
        mItemViews.clear();
        int save = canvas.save();
        canvas.clipRect(getPaddingLeft(), top, getWidth() - getPaddingRight(), bottom);
        for (int i = mCurrentItem - range; i <= mCurrentItem + range; i++) {
            if (i < 0 || i >= count) {
                continue;
            }
            // Item i sits (i - current) rows from the centre slot, plus the drag offset. With
            // current 3, i = 4 and offset -30, y = 192 + 96 - 30 = 258.
            int y = centerTop + (i - mCurrentItem) * itemHeight + mScrollOffset;
            // Rows lying fully outside the content area are skipped.
            if (y + itemHeight < top || y > bottom) {
                continue;
            }
            View view = bindItem(i, pool.isEmpty() ? null : pool.remove(pool.size() - 1));
            if (view == null) {
                continue;
            }
            mItemViews.add(view);
            view.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            // The view is laid out at the origin; the canvas translation below puts it at y.
            view.layout(0, 0, contentWidth, itemHeight);
            int itemSave;
            // The row within half an item of the centre slot counts as current. Mid-drag this can
            // be a neighbour of mCurrentItem, so the highlight follows the row nearest the centre.
            boolean isCenter = Math.abs(y - centerTop) < itemHeight / 2;
            if (mDrawCenterLines && !isCenter) {
                // Other rows draw into an offscreen layer at alpha 110/255, which fades the whole
                // item view at once.
                itemSave = canvas.saveLayerAlpha(getPaddingLeft(), y, getPaddingLeft() + contentWidth, y + itemHeight, OTHER_ITEM_ALPHA);
            } else {
                itemSave = canvas.save();
            }
            canvas.translate(getPaddingLeft(), y);
            view.draw(canvas);
            canvas.restoreToCount(itemSave);
        }
        // The clip is removed before the lines are drawn.
        canvas.restoreToCount(save);

        if (mDrawCenterLines) {
            // The lines mark the top and bottom edges of the centre slot.
            canvas.drawLine(getPaddingLeft(), centerTop, getWidth() - getPaddingRight(), centerTop, mLinePaint);
            canvas.drawLine(getPaddingLeft(), centerTop + itemHeight, getWidth() - getPaddingRight(),
                    centerTop + itemHeight, mLinePaint);
        }
    }

    /* ---------------- 滚动 ---------------- */

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            // Touches are consumed even when the wheel is disabled or empty.
            return true;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mIsJustifying = false;
                mLastTouchY = event.getY();
                mDownY = event.getY();
                if (getParent() != null) {
                    // Stops parents such as scroll views from taking over the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A scroll starts only once the finger has moved more than the touch slop from the
                // down point.
                if (!mIsScrollingPerformed && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    startScrolling();
                }
                if (mIsScrollingPerformed) {
                    int delta = (int) (event.getY() - mLastTouchY);
                    doScroll(delta);
                    // Advances by the whole-pixel delta actually applied, so the fractional part
                    // carries into the next move instead of being lost.
                    mLastTouchY += delta;
                } else {
                    mLastTouchY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second.
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (!mIsScrollingPerformed && event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap on an item above or below the centre moves to it.
                    int itemHeight = itemHeight();
                    int center = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
                    // Rounds the tap's distance from the centre to whole rows. A tap 200 px below
                    // the centre with 96 px rows gives round(2.08) = 2.
                    int items = Math.round((event.getY() - center) / itemHeight);
                    if (items != 0) {
                        startScrolling();
                        // A negative distance moves the items up, so the tapped lower item comes
                        // to the centre: -192 px brings current + 2 there.
                        scrollBy(-items * itemHeight);
                    }
                } else if (mIsScrollingPerformed) {
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        mLastScrollerY = 0;
                        // The fling starts from 0 with wide bounds. computeScroll applies its
                        // increments and stops it at the ends.
                        mScroller.fling(0, 0, 0, (int) velocity, 0, 0, -0x7FFFFFF, 0x7FFFFFF);
                        invalidate();
                    } else {
                        // A slow release snaps to the nearest item.
                        justify();
                    }
                }
                break;
        }
        return true;
    }

    private void startScrolling() {
        // The flag pairs the start and end notifications, so each is sent once per scroll.
        if (!mIsScrollingPerformed) {
            mIsScrollingPerformed = true;
            notifyScrollingListenersAboutStart();
        }
    }

    private void finishScrolling() {
        if (mIsScrollingPerformed) {
            mIsScrollingPerformed = false;
            notifyScrollingListenersAboutEnd();
        }
        invalidate();
    }

    /**
     * Animated scroll by distance pixels (positive moves the items down).
     */
    private void scrollBy(int distance) {
        // Replaces any running animation; mLastScrollerY resets because the new run starts at 0.
        mScroller.forceFinished(true);
        mLastScrollerY = 0;
        // Marked as a snap, so computeScroll's end-stop does not cut it short.
        mIsJustifying = true;
        mScroller.startScroll(0, 0, 0, distance, 300);
        invalidate();
    }

    /**
     * Moves the items by delta pixels, changing the current item as they pass; the ends stop
     * the wheel half an item past the first or last item.
     */
    private void doScroll(int delta) {
        int itemHeight = itemHeight();
        int count = getItemsCount();
        mScrollOffset += delta;
        // Whole rows passed, truncated toward zero: offset 250 with 96 px rows gives 2, so pos =
        // current - 2.
        int passed = mScrollOffset / itemHeight;
        int pos = mCurrentItem - passed;
        // Clamped to the ends; passed is recomputed so only the rows that exist are subtracted.
        if (pos < 0) {
            passed = mCurrentItem;
            pos = 0;
        } else if (pos >= count) {
            passed = mCurrentItem - count + 1;
            pos = count - 1;
        }
        // The remainder stays as the offset: 250 - 2*96 = 58 at an inner item. From current 1 at
        // offset 250, passed becomes 1 and the offset 154, which the end-stop below cuts to 48.
        int offset = mScrollOffset - passed * itemHeight;
        // This is the end stop. At the first item the offset may not exceed half an item downward,
        // and at the last item half an item upward.
        if (pos == 0 && offset > itemHeight / 2) {
            offset = itemHeight / 2;
        } else if (pos == count - 1 && offset < -itemHeight / 2) {
            offset = -itemHeight / 2;
        }
        mScrollOffset = offset;
        if (pos != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = pos;
            notifyChangingListeners(old, pos);
        }
        invalidate();
    }

    /**
     * Snaps to the nearest item.
     */
    private void justify() {
        int itemHeight = itemHeight();
        int offset = mScrollOffset;
        int distance = -offset;
        // Past half a row the snap goes to the neighbour. Offset 60 with 96 px rows gives distance
        // 36, and doScroll then moves to the previous item; offset 40 gives -40, back to rest. At
        // the end items the snap always returns to rest.
        if (offset > itemHeight / 2 && mCurrentItem > 0) {
            distance = itemHeight - offset;
        } else if (offset < -itemHeight / 2 && mCurrentItem < getItemsCount() - 1) {
            distance = -itemHeight - offset;
        }
        // Nothing is left to move, so the scroll ends now.
        if (distance == 0) {
            mIsJustifying = false;
            finishScrolling();
        } else {
            scrollBy(distance);
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            // The Scroller reports an absolute y; only the change since the last frame is applied.
            int delta = y - mLastScrollerY;
            mLastScrollerY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            // A fling stops at the first or last item.
            if (!mIsJustifying && ((mCurrentItem == 0 && delta > 0) || (mCurrentItem == getItemsCount() - 1 && delta < 0))
                    && Math.abs(mScrollOffset) >= itemHeight() / 2) {
                // Ending the fling here hands over to the settle logic below, which snaps back to
                // the end item.
                mScroller.forceFinished(true);
            }
            if (!mScroller.isFinished()) {
                // Keeps computeScroll running each frame until the Scroller finishes.
                postInvalidateOnAnimation();
                return;
            }
        }
        // Settles only once the finger is up, which releases the velocity tracker, and no
        // animation is running.
        if (mIsScrollingPerformed && mScroller.isFinished() && mVelocityTracker == null) {
            if (mScrollOffset != 0 && !mIsJustifying) {
                // A fling that stopped between rows snaps to the nearest one.
                justify();
            } else if (mScrollOffset == 0 || mIsJustifying) {
                // After a snap, any remaining offset starts another snap; at rest the scroll ends
                // and the end is announced.
                if (mScrollOffset != 0) {
                    mIsJustifying = false;
                    justify();
                } else {
                    mIsJustifying = false;
                    finishScrolling();
                }
            }
        }
    }
}
