/*
 * Fragment base that puts subclass content inside a RelativeLayout inflated from
 * common_frame_layout and builds loading, failed and empty views around that content with
 * LoadstatueViewFactory. onCreateView inflates the frame, asks the subclass for its content, adds
 * it, then runs initFragment. initFragment ends by collecting the four state views.
 */
package com.cyvomex.lib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cyvomex.lib.load.LoadstateHttpFragment;
import com.cyvomex.lib.load.LoadstatueViewFactory;
import com.cyvomex.library.R;

public abstract class BaseLoadStateFragment extends LoadstateHttpFragment {
    private RelativeLayout fragmentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the frame gets no layout params from a container.
        fragmentView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.common_frame_layout, null);
        mContentView = onCreateContentView(inflater, container, savedInstanceState);
        fragmentView.addView(mContentView);
        // Must come after mContentView is set, because initStateViews inside initFragment calls
        // getContentView and the state getters, and those getters need a non-null content view.
        initFragment(mContext);
        return fragmentView;
    }

    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container,
                                             Bundle savedInstanceState);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View getContentView() {
        return mContentView;
    }

    @Override
    public View getLoadingView() {
        // With no content view, this and the other state getters return null.
        if (mContentView != null)
            return LoadstatueViewFactory.getLoadingView(getActivity(), mContentView);
        return null;
    }

    @Override
    public View getLoadFailedView() {
        if (mContentView != null)
            return LoadstatueViewFactory.getLoadingFailed(getActivity(), mContentView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After a failure the lazy-load flag is set, so tapping shows loading and
                    // calls loadData again.
                    firstdata();
                }
            });
        return null;
    }

    @Override
    public View getEmptyView() {
        if (mContentView != null)
            return LoadstatueViewFactory.getLoadEmpty(getActivity(), mContentView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    firstdata();
                }
            });
        return null;
    }
}
