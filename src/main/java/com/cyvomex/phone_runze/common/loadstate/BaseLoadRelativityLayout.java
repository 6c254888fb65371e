/*
 * LoadstateHttpRelativityLayout base that supplies its loading, failed and empty overlays from the
 * white-styled LoadstatueViewFactory variants. Each getter returns null while mContentView is
 * null. Otherwise the factory inflates a hidden overlay and adds it to the content view's parent,
 * so the content view must already be attached to a RelativeLayout or LinearLayout. The failed and
 * empty overlays restart loading through firstdata() when tapped.
 */
package com.cyvomex.phone_runze.common.loadstate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.basecontent.loadstate.LoadstateHttpRelativityLayout;

public abstract class BaseLoadRelativityLayout extends LoadstateHttpRelativityLayout {
    protected HttpInfo mHttpInfo;

    public BaseLoadRelativityLayout(Context context) {
        super(context);
    }

    public BaseLoadRelativityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLoadRelativityLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View getLoadingView() {
        // Without a content view there is no parent to attach the overlay to, so null is returned.
        if (mContentView != null) {
            return LoadstatueViewFactory.getLoadingWhiteView(getContext(), mContentView);
        } else {
            return null;
        }
    }

    @Override
    public View getLoadFailedView() {
        if (mContentView != null) {
            return LoadstatueViewFactory.getLoadingWhiteFailed(getContext(), mContentView, new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Tapping the failed overlay retries the first load through the inherited
                    // firstdata().
                    firstdata();
                }
            });
        } else {
            return null;
        }
    }

    @Override
    public View getEmptyView() {
        if (mContentView != null) {
            return LoadstatueViewFactory.getLoadWhiteEmpty(getContext(), mContentView, new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The empty overlay is also a retry target, so tapping it reloads from the
                    // start.
                    firstdata();
                }
            });
        } else {
            return null;
        }
    }
}
