/*
 * Declares setup hooks that a screen provides for its views, data and listeners.
 */
package com.cyvomex.lib.load.inf;


public interface IInitView {

    void initDataBeforView();

    void initView();

    void initData();

    void initListener();

    
}
