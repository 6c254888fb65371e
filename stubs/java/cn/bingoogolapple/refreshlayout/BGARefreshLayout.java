// Stand-in for BGARefreshLayout: a vertical LinearLayout around a list. Pulling down at the top
// (when enabled) asks the delegate to refresh; pulling up at the end asks it to load more, and a
// footer shows until endLoadingMore().
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class BGARefreshLayout extends LinearLayout {
    private BGARefreshViewHolder mRefreshViewHolder;
    private BGARefreshLayoutDelegate mDelegate;
    private boolean mPullDownRefreshEnable = true;
    private View mHeaderView;
    private View mFooterView;
    private boolean mIsRefreshing;
    private boolean mIsLoadingMore;
    private float mDownY;
    private boolean mHandled;
    private final int mTouchSlop;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder holder) {
        mRefreshViewHolder = holder;
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mHeaderView = holder.getRefreshHeaderView();
        mHeaderView.setVisibility(GONE);
        super.addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mFooterView = holder.isLoadingMoreEnabled() ? holder.getLoadMoreFooterView() : null;
        if (mFooterView != null) {
            mFooterView.setVisibility(GONE);
            super.addView(mFooterView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setPullDownRefreshEnable(boolean enable) {
        mPullDownRefreshEnable = enable;
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public boolean isLoadingMore() {
        return mIsLoadingMore;
    }

    public void beginRefreshing() {
        if (mIsRefreshing || mIsLoadingMore) {
            return;
        }
        mIsRefreshing = true;
        if (mHeaderView != null) {
            mHeaderView.setVisibility(VISIBLE);
        }
        if (mDelegate != null) {
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    /**
     * The header hides at once here, whereas the library animates it back out of view.
     */
    public void endRefreshing() {
        mIsRefreshing = false;
        if (mHeaderView != null) {
            mHeaderView.setVisibility(GONE);
        }
    }

    public void beginLoadingMore() {
        if (mIsRefreshing || mIsLoadingMore || mFooterView == null || mDelegate == null) {
            return;
        }
        if (mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            mIsLoadingMore = true;
            mFooterView.setVisibility(VISIBLE);
        }
    }

    public void endLoadingMore() {
        mIsLoadingMore = false;
        if (mFooterView != null) {
            mFooterView.setVisibility(GONE);
        }
    }

    /** Children added later (e.g. an empty view) go before the footer. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mFooterView != null && child != mFooterView && (index < 0 || index > indexOfChild(mFooterView))) {
            index = indexOfChild(mFooterView);
        }
        super.addView(child, index, params);
    }

    /** A content child as tall as the layout shares the height left by header and footer. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != mHeaderView && c != mFooterView && c.getLayoutParams() instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) c.getLayoutParams();
                if (lp.height == LayoutParams.MATCH_PARENT && lp.weight == 0f) {
                    lp.height = 0;
                    lp.weight = 1f;
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** The first visible child other than header and footer: the list or the empty view. */
    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != mHeaderView && c != mFooterView && c.getVisibility() == VISIBLE) {
                return c;
            }
        }
        return null;
    }

    // Watches the gesture without taking it, so the list keeps scrolling and sliding.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mHandled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                View content = contentView();
                if (!mHandled && content != null) {
                    if (dy < -mTouchSlop && !content.canScrollVertically(1)) {
                        mHandled = true;
                        beginLoadingMore();
                    } else if (dy > mTouchSlop && mPullDownRefreshEnable && !content.canScrollVertically(-1)) {
                        mHandled = true;
                        beginRefreshing();
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }
}
