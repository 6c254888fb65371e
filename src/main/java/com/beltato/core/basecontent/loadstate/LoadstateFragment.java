/*
 * Gives a fragment the same four-state load display: loading, failed, empty and content.
 * initStateViews captures the four views once through the getters. The onLoad callbacks post a
 * message id, and a Handler shows the matching view and hides the others. Display work therefore
 * happens on the Handler's thread after the callback returns, and the success path first lets the
 * subclass refresh its views through invalidateViews. Unlike the activity version, the init flag
 * is visible to subclasses.
 */
package com.beltato.core.basecontent.loadstate;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.beltato.core.basecontent.base.BaseFragment;
import com.cyvomex.lib.load.inf.ILoadState;

/**
 * 类说明：封装的界面加载状态---用于数据加载使用
 */
public abstract class LoadstateFragment extends BaseFragment implements ILoadState {
    /**
     * Subclasses can set this back to false so that the next initStateViews call reads the four
     * views again, for example after the fragment's views are rebuilt.
     */
    protected boolean isInit = false;
    protected View mContentView;
    protected View mLoadingView;
    protected View mLoadFailedView;
    protected View mEmptyView;

    @Override
    public void initStateViews() {
        if (isInit) {
            return;
        }
        mContentView = getContentView();
        mLoadingView = getLoadingView();
        mLoadFailedView = getLoadFailedView();
        mEmptyView = getEmptyView();
        isInit = true;
    }

    // 加载数据使用
    private Handler mHandler = new Handler() {

        // The Handler is created during field initialization with the no-argument constructor, so
        // it uses the Looper of the thread that builds the fragment.
        @Override
        public void dispatchMessage(Message msg) {
            // Each case touches all four views, so a message handled before initStateViews has
            // assigned them would dereference null.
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
                    // The refresh happens before the content view turns visible. Any data the
                    // subclass binds here appears together with the switch away from the loading
                    // view.
                    invalidateViews();
                    mLoadingView.setVisibility(View.GONE);
                    mLoadFailedView.setVisibility(View.GONE);
                    mContentView.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        }

    };

    /**
     * 类说明：数据状态加载开始
     */
    @Override
    public void onLoadStart() {
        // The callbacks may be called from a background request thread, because they only enqueue
        // a message. If onLoadFailed and then onLoadStart are posted, the loading view is what
        // remains.
        mHandler.sendEmptyMessage(MESSAGE_ID_COMMON_LOADDATA_START);
    }

    /**
     * 类说明：数据状态加载失败,服务器返回异常或网络无法链接
     */
    @Override
    public void onLoadFailed() {
        mHandler.sendEmptyMessage(MESSAGE_ID_COMMON_LOADDATA_FAILED);
    }

    /**
     * 类说明：数据状态加载完成,数据列表为空
     */
    @Override
    public void onLoadEmpty() {
        mHandler.sendEmptyMessage(MESSAGE_ID_COMMON_LOADDATA_EMPTY);
    }

    /**
     * 类说明：数据状态加载成功
     */
    @Override
    public void onLoadSuccess() {
        mHandler.sendEmptyMessage(MESSAGE_ID_COMMON_LOADDATA_FINISH);
    }

    /**
     * 类说明：刷新数据的的方法 跟新界面数据
     */
    @Override
    public abstract void invalidateViews();
}
