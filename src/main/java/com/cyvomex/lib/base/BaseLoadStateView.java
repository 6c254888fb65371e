/*
 * Supplies the loading, failed and empty views for a custom view, built by LoadstatueViewFactory
 * around mContentView with the view's own context. Tapping the failed or empty view calls
 * firstdata to retry. These getters run from LoadstateView's constructor, right after
 * initStateViews assigns mContentView from getContentView.
 */
package com.cyvomex.lib.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cyvomex.lib.load.LoadstateHttpView;
import com.cyvomex.lib.load.LoadstatueViewFactory;

public abstract class BaseLoadStateView extends LoadstateHttpView {

    public BaseLoadStateView(Context context) {
        super(context);
    }

    public BaseLoadStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLoadStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getLoadingView() {
        // Returns null when getContentView returned null, so a subclass must build its content
        // view in initView for any state view to exist.
        if (mContentView != null)
            return LoadstatueViewFactory.getLoadingView(getContext(), mContentView);
        return null;
    }

    @Override
    public View getLoadFailedView() {
        if (mContentView != null)
            return LoadstatueViewFactory.getLoadingFailed(getContext(), mContentView, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Failure leaves the lazy-load flag set, so this retry restarts loading.
                    firstdata();
                }
            });
        return null;
    }

    @Override
    public View getEmptyView() {
        if (mContentView != null)
            return LoadstatueViewFactory.getLoadEmpty(getContext(), mContentView, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    firstdata();
                }
            });
        return null;
    }
}
