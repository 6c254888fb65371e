/*
 * Fragment base that switches between four state views (loading, failed, empty and content) by
 * posting messages to a Handler. Each onLoad callback posts one message id. The handler makes the
 * matching view visible and hides the other three. initStateViews must have run with all four
 * getters returning views before the first message is handled, because every case dereferences all
 * four fields.
 */
package com.cyvomex.lib.load;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.cyvomex.lib.base.BaseFragment;
import com.cyvomex.lib.load.inf.ILoadState;

/**
 * @Description: 在baseFragment加入了handler的管理
 * 里面包含了状态切换的封装
 */
public abstract class LoadstateFragment extends BaseFragment implements ILoadState {

    protected View mContentView;
    protected View mLoadFailedView;
    protected View mLoadingView;
    protected View mEmptyView;
    protected boolean isInit = false;

    /**
     * Created with no Looper argument, so it binds to the thread that constructs the fragment.
     * Because state changes are posted, onLoad methods can be called from a worker thread and
     * visibility still changes on that looper.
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
                    // The subclass fills the content with the loaded data before the content view
                    // becomes visible.
                    invalidateViews();

                    mLoadingView.setVisibility(View.GONE);
                    mLoadFailedView.setVisibility(View.GONE);
                    mContentView.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                    break;
            }
        }
    };


    @Override
    public void initStateViews() {
        // Runs once. Later calls keep the first set of views even if the getters would now return
        // different ones.
        if (isInit) return;
        mContentView = getContentView();
        mLoadingView = getLoadingView();
        mLoadFailedView = getLoadFailedView();
        mEmptyView = getEmptyView();
        isInit = true;
    }


    /**
     * 请求网络开始
     */
    @Override
    public void onLoadStart() {
        // Posted, not applied directly. For example, onLoadStart followed by onLoadSuccess queues
        // START then FINISH, which run in that order and leave content visible.
        mHandler.sendEmptyMessage(MESSAGE_ID_COMMON_LOADDATA_START);
    }

    /**
     * 请求网络失败
     */
    @Override
    public void onLoadFailed() {
        mHandler.sendEmptyMessage(MESSAGE_ID_COMMON_LOADDATA_FAILED);

    }

    /**
     * 请求网络空
     */
    @Override
    public void onLoadEmpty() {
        mHandler.sendEmptyMessage(MESSAGE_ID_COMMON_LOADDATA_EMPTY);

    }

    /**
     * 请求网络成功
     */
    @Override
    public void onLoadSuccess() {
        mHandler.sendEmptyMessage(MESSAGE_ID_COMMON_LOADDATA_FINISH);
    }

    /**
     * 数据加载完成之后调用
     */
    @Override
    public abstract void invalidateViews();
}
