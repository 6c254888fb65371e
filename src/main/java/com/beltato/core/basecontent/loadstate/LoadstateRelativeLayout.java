/*
 * Switches a relative layout between four state views (loading, empty, failed and content) that
 * the subclass supplies through the ILoadState getters. Each constructor captures the four views
 * once through initStateViews. After that, the onLoad methods send a message code to a handler,
 * which on its looper shows one view and hides the other three. On success, the subclass's
 * invalidateViews refreshes the content before it is shown.
 */
package com.beltato.core.basecontent.loadstate;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.cyvomex.lib.load.inf.ILoadState;

/**
 * @Description:数据状态的view
 */
public abstract class LoadstateRelativeLayout extends BaseRelativeLayout implements ILoadState {
    /**
     * Protected, unlike the other three views, so subclasses can reach the content view directly.
     */
    protected View mContentView;
    private View mLoadingView;
    private View mLoadFailedView;
    private View mEmptyView;
    private boolean isInit = false;

    /**
     * A Handler built with no arguments binds to the looper of the thread that constructs the
     * view, so a state change sent from another thread is applied later on that looper, not at the
     * call.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // Codes are 0 loading, 1 empty, 2 failed and 3 success; any other code changes
            // nothing. All four views are dereferenced, so a null from any getter makes the next
            // state message throw.
            switch (msg.what) {
                case 0:
                    mLoadingView.setVisibility(View.VISIBLE);
                    mLoadFailedView.setVisibility(View.GONE);
                    mContentView.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.GONE);
                    break;
                case 1:
                    mLoadingView.setVisibility(View.GONE);
                    mLoadFailedView.setVisibility(View.GONE);
                    mContentView.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mLoadingView.setVisibility(View.GONE);
                    mLoadFailedView.setVisibility(View.VISIBLE);
                    mContentView.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.GONE);
                    break;
                case 3:
                    // Runs before the content is made visible, so it appears already holding the
                    // new data.
                    invalidateViews();
                    mLoadingView.setVisibility(View.GONE);
                    mLoadFailedView.setVisibility(View.GONE);
                    mContentView.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                    break;
            }
        }
    };


    public LoadstateRelativeLayout(Context context) {
        super(context);
        // Runs after BaseRelativeLayout's init sequence but before the subclass constructor body, so the
        // state getters cannot rely on fields that body assigns.
        initStateViews();
    }

    public LoadstateRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStateViews();
    }

    public LoadstateRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStateViews();
    }

    /**
     * 只初始化一次各状态的view
     */
    @Override
    public void initStateViews() {
        // Repeated calls keep the views captured first and never call the getters again.
        if (isInit) return;
        mContentView = getContentView();
        mLoadingView = getLoadingView();
        mLoadFailedView = getLoadFailedView();
        mEmptyView = getEmptyView();
        isInit = true;
    }


    @Override
    public void onLoadStart() {
        // The change is queued, so calls are applied in send order: onLoadStart then onLoadSuccess
        // in one pass ends with the content shown.
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void onLoadFailed() {
        mHandler.sendEmptyMessage(2);
    }

    @Override
    public void onLoadEmpty() {
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public void onLoadSuccess() {
        mHandler.sendEmptyMessage(3);

    }

    /**
     * 数据加载成功后调用
     */
    @Override
    public abstract void invalidateViews();


}
