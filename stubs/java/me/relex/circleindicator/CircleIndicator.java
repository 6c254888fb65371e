// Stand-in for CircleIndicator: one dot per page of the given ViewPager, the current page's dot marked.
package me.relex.circleindicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public class CircleIndicator extends LinearLayout {

    private ViewPager mViewPager;
    private int mDotWidth;
    private int mDotHeight;
    private int mDotMargin;
    private int mAnimatorResId;
    private int mAnimatorReverseResId;
    private int mSelectedDrawableResId;
    private int mUnselectedDrawableResId;
    private int mLastPosition = -1;

    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            createIndicators();
        }
    };

    public CircleIndicator(Context context) {
        super(context);
        init();
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Dot size and margin in px, animator for the newly selected dot (0: none) and its reverse, drawables. */
    public void configureIndicator(int width, int height, int margin, int animatorResId,
                                   int animatorReverseResId, int selectedDrawableResId,
                                   int unselectedDrawableResId) {
        mDotWidth = width;
        mDotHeight = height;
        mDotMargin = margin;
        mAnimatorResId = animatorResId;
        mAnimatorReverseResId = animatorReverseResId;
        mSelectedDrawableResId = selectedDrawableResId;
        mUnselectedDrawableResId = unselectedDrawableResId;
        createIndicators();
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.removeOnPageChangeListener(mPageChangeListener);
        viewPager.addOnPageChangeListener(mPageChangeListener);
        createIndicators();
    }

    public DataSetObserver getDataSetObserver() {
        return mDataSetObserver;
    }

    private void createIndicators() {
        removeAllViews();
        mLastPosition = -1;
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(mDotWidth, mDotHeight);
            lp.leftMargin = mDotMargin;
            lp.rightMargin = mDotMargin;
            dot.setBackgroundResource(mUnselectedDrawableResId);
            addView(dot, lp);
        }
        select(mViewPager.getCurrentItem());
    }

    private void select(int position) {
        if (position < 0 || position >= getChildCount() || position == mLastPosition) {
            return;
        }
        if (mLastPosition >= 0 && mLastPosition < getChildCount()) {
            View old = getChildAt(mLastPosition);
            old.setBackgroundResource(mUnselectedDrawableResId);
            animate(old, false);
        }
        View current = getChildAt(position);
        current.setBackgroundResource(mSelectedDrawableResId);
        animate(current, true);
        mLastPosition = position;
    }

    private void animate(View dot, boolean selected) {
        // A zero animator plays nothing in this stub. The library falls back to its own
        // scale-and-fade animator when given zero, and likewise to its own dot drawable when the
        // drawables are zero.
        if (mAnimatorResId == 0) {
            return;
        }
        Animator animator;
        if (selected || mAnimatorReverseResId == 0) {
            animator = AnimatorInflater.loadAnimator(getContext(), mAnimatorResId);
            if (!selected) {
                // Without a reverse animator the selection one is played backwards.
                animator.setInterpolator(new Interpolator() {
                    @Override
                    public float getInterpolation(float value) {
                        return Math.abs(1.0f - value);
                    }
                });
            }
        } else {
            animator = AnimatorInflater.loadAnimator(getContext(), mAnimatorReverseResId);
        }
        animator.setTarget(dot);
        animator.start();
    }
}
