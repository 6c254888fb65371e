/*
 * Gives activities the loading, failed and empty views, each built by LoadstatueViewFactory around
 * mContentView, and an HttpManager for the requests the screen starts. The manager is created in
 * the constructor and closed in onDestroy before the base teardown runs. The failed and empty
 * views both retry through firstdata.
 */
package com.cyvomex.phone_runze.common.loadstate;

import android.view.View;

import com.beltato.core.basecontent.helper.BaseHelper;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.basecontent.helper.HttpManager;
import com.cyvomex.lib.load.LoadstateHttpActivity;

/**
 * 带加载状态的activity：加载中、加载失败（点击重试）、数据为空（点击重试）、内容，
 * 并管理本界面的网络请求，关闭时取消
 */
public abstract class BaseLoadStateActivity extends LoadstateHttpActivity implements BaseHelper {
    /**
     * This manager is private to the screen; addHttp, removeHttp and closeHttp all delegate to it.
     */
    private HttpManager mHttpManager;

    /**
     * The request list exists before onCreate, as HttpUtil may add to it from initData.
     */
    public BaseLoadStateActivity() {
        init();
    }

    @Override
    protected void onDestroy() {
        // Requests still running are cancelled, so none calls back into a closed screen.
        closeHttp();
        super.onDestroy();
    }

    @Override
    public View getLoadingView() {
        // Without a content view, none of the three state views is built and null is returned.
        if (mContentView != null) {
            return LoadstatueViewFactory.getLoadingView(this, mContentView);
        }
        return null;
    }

    @Override
    public View getLoadFailedView() {
        if (mContentView != null) {
            return LoadstatueViewFactory.getLoadingFailed(this, mContentView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A failure leaves the load flag set, so this reloads.
                    firstdata();
                }
            });
        }
        return null;
    }

    @Override
    public View getEmptyView() {
        if (mContentView != null) {
            return LoadstatueViewFactory.getLoadEmpty(this, mContentView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    firstdata();
                }
            });
        }
        return null;
    }

    @Override
    public void init() {
        // The constructor already calls this, so a second call would replace the manager, and
        // closeHttp would then close only the new one.
        mHttpManager = new HttpManager();
    }

    @Override
    public void addHttp(HttpInfo httpInfo) {
        mHttpManager.addHttpHandler(httpInfo);
    }

    @Override
    public void removeHttp(HttpInfo httpInfo) {
        mHttpManager.removeHandler(httpInfo);
    }

    @Override
    public void closeHttp() {
        mHttpManager.close();
    }
}
