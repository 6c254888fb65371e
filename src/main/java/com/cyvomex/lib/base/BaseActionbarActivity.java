/*
 * Activity base that runs a fixed setup sequence right after any setContentView overload, so
 * subclasses build views only once the layout exists. The order is pre-view data, action bar,
 * views, data, then listeners.
 */
package com.cyvomex.lib.base;

import android.view.View;
import android.view.ViewGroup;

import com.cyvomex.lib.load.inf.IInitView;

/**
 * @Description: 封装带ActionBar的Activity
 */
public abstract class BaseActionbarActivity extends BaseActivity implements IInitView {


    @Override
    public void initDataBeforView() {

    }

    /**
     * Runs on every setContentView call, so setting content twice repeats the whole sequence.
     */
    protected void initA() {
        initDataBeforView();
        initActionBar();
        initView();
        initData();
        initListener();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initA();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initA();

    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initA();
    }

    public abstract void initActionBar();
}
