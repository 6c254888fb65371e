/*
 * RelativeLayout base that toggles four state views. Each constructor lets BaseView run the setup
 * sequence, then collects the content, loading, failed and empty views once. The onLoad methods
 * post message ids to a handler, which shows one view and hides the other three, calling
 * invalidateViews before showing content. The loading, failed and empty views are private, so
 * subclasses supply them only through the getters.
 */
package com.cyvomex.lib.load;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.cyvomex.lib.base.BaseView;
import com.cyvomex.lib.load.inf.ILoadState;

/**
 * @Description:数据状态的view
 */
public abstract class LoadstateView extends BaseView implements ILoadState {
    protected View mContentView;
    private View mLoadingView;
    private View mLoadFailedView;
    private View mEmptyView;
    private boolean isInit = false;

    /**
     * Constructed during view construction, so it binds to that thread's looper. Load callbacks
     * from background threads still change visibility there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_ID_COMMON_LOADDATA_START:
                    mLoadingView.setVisibility(View.VISIBLE);
                    mLoadFailedView.setVisibility(View.GONE);
                    mContentView.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.GONE);
                    break;
                case MESSAGE_ID_COMMON_LOADDATA_EMPTY:
                    mLoadingView.setVisibility(View.GONE);
                    mLoadFailedView.setVisibility(View.GONE);
                    mContentView.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                    break;
                case MESSAGE_ID_COMMON_LOADDATA_FAILED:
                    mLoadingView.setVisibility(View.GONE);
                    mLoadFailedView.setVisibility(View.VISIBLE);
                    mContentView.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.GONE);
                    break;
                case MESSAGE_ID_COMMON_LOADDATA_FINISH:
                    // Content is refreshed with the new data before it is made visible.
                    invalidateViews();
                    mLoadingView.setVisibility(View.GONE);
                    mLoadFailedView.setVisibility(View.GONE);
                    mContentView.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                    break;
            }
        }
    };


    public LoadstateView(Context context) {
        super(context);
        // Runs after BaseView's setup sequence, so getContentView can return a view created in
        // initView. All four views must be non-null before the first load message is handled,
        // because each case dereferences them.
        initStateViews();
    }

    public LoadstateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStateViews();
    }

    public LoadstateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStateViews();
    }

    /**
     * 只初始化一次各状态的view
     */
    @Override
    public void initStateViews() {
        // Guards against the views being collected more than once.
        if (isInit) return;
        mContentView = getContentView();
        mLoadingView = getLoadingView();
        mLoadFailedView = getLoadFailedView();
        mEmptyView = getEmptyView();
        isInit = true;
    }


    @Override
    public void onLoadStart() {
        // Posts instead of changing visibility, so calls from any thread are applied in order on
        // the handler's looper.
        mHandler.sendEmptyMessage(MESSAGE_ID_COMMON_LOADDATA_START);
    }

    @Override
    public void onLoadFailed() {
        mHandler.sendEmptyMessage(MESSAGE_ID_COMMON_LOADDATA_FAILED);
    }

    @Override
    public void onLoadEmpty() {
        mHandler.sendEmptyMessage(MESSAGE_ID_COMMON_LOADDATA_EMPTY);
    }

    @Override
    public void onLoadSuccess() {
        mHandler.sendEmptyMessage(MESSAGE_ID_COMMON_LOADDATA_FINISH);

    }

    /**
     * 数据加载成功后调用
     */
    @Override
    public abstract void invalidateViews();


}
