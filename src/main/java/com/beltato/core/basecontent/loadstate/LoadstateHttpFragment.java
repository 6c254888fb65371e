/*
 * Adds load-once behaviour to the fragment state display. onCreate runs the subclass setup steps
 * and then captures the state views. firstdata starts a load only while no successful load has
 * happened. Success clears the flag, while failure and empty results set it again, so the next
 * firstdata call retries.
 */
package com.beltato.core.basecontent.loadstate;

import android.content.Context;
import android.os.Bundle;

import com.cyvomex.lib.load.inf.IInitView;
import com.cyvomex.lib.load.inf.ILazyLoad;

/**
 * 类说明：封装的界面加载状态 新增其进行http的数据连接
 */
public abstract class LoadstateHttpFragment extends LoadstateFragment implements IInitView, ILazyLoad {

    protected Context mContext;

    // 判断数据是否已经加载
    private boolean isLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity supplies the context that is stored in mContext before any setup step runs.
        init(getActivity());
    }

    /**
     * 初始化组建
     */
    private void init(Context mContext) {
        this.mContext = mContext;
        initDataBeforView(); // 后台或初始化
        initView(); // 控件初始化
        initData(); // 数据初始化
        initListener();
        // Runs last, after the subclass has built its views in initView, so the getters can return
        // them.
        initStateViews();  //界面加载状态接口初始化
    }


    @Override
    public void onLoadSuccess() {
        // Marks the data as loaded, so later firstdata calls neither show the loading view nor
        // call loadData again.
        isLoad = false;
        super.onLoadSuccess();
    }

    @Override
    public void onLoadFailed() {
        // Keeps loading allowed, so the next firstdata call starts a new load.
        isLoad = true;
        super.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        isLoad = true;
        super.onLoadEmpty();
    }

    /**
     * 类说明：模块化的网络数据处理,判断逻辑相同的情况数据是否已经加载,根据情况进行显示状态的操作默认true
     */
    @Override
    public boolean firstdata() {
        // Trace: the first call sees true, then shows loading and calls loadData. After
        // onLoadSuccess sets false, a second call does nothing. After onLoadEmpty, a third call
        // loads again.
        if (isLoad) {
            onLoadStart();
            loadData(); // 联网加载数据
        }
        // Returns true whether or not a load was started.
        return true;
    }

    protected abstract void initHttpInfo();

    /**
     * 类说明：在initView之前执行的初始化，默认为空
     */
    @Override
    public void initDataBeforView() {

    }
}
