/*
 * Fragment that adds lazy loading to the state-view switching. initFragment runs pre-view data,
 * views, data and listeners, then collects the state views. firstdata loads only while no load has
 * succeeded. A subclass has to call initFragment itself, as BaseLoadStateFragment does in
 * onCreateView.
 */
package com.cyvomex.lib.load;

import android.content.Context;

import com.cyvomex.lib.load.inf.IInitView;
import com.cyvomex.lib.load.inf.ILazyLoad;

/**
 * @Description:  该fragment继承自LoadStateFragment并且实现了懒加载模式的LoadState
 */
public abstract class LoadstateHttpFragment extends LoadstateFragment implements IInitView,ILazyLoad {
    protected Context mContext;
    private boolean isLoad=true;


    @Override
    public void initDataBeforView() {

    }

    public void initFragment(Context context) {
        mContext = context;
        initDataBeforView();
        initView();
        initData();
        initListener();
        // Runs last so getContentView and the state getters see views built in initView.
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
