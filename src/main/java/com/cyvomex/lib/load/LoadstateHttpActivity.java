/*
 * Activity version of the lazy-load state logic. After the base setup sequence it collects the
 * state views, and firstdata starts a load only while no load has succeeded.
 */
package com.cyvomex.lib.load;

import com.cyvomex.lib.load.inf.ILazyLoad;

public abstract class LoadstateHttpActivity extends LoadstateActivity implements ILazyLoad {
    private boolean isLoad = true;

    @Override
    protected void initA() {
        // State views are collected after initView, so the getters can return views built there.
        super.initA();
        initStateViews();
    }

    @Override
    public void onLoadSuccess() {
        isLoad=false;
        super.onLoadSuccess();
    }

    @Override
    public void onLoadFailed() {
        isLoad=true;
        super.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        isLoad=true;
        super.onLoadEmpty();
    }

    @Override
    public boolean firstdata() {
        if (isLoad) {
            onLoadStart();
            loadData();
        }
        return true;
    }
}
