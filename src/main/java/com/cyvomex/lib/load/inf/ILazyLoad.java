/*
 * Declares firstdata, a boolean query, and loadData, which starts a data load.
 */
package com.cyvomex.lib.load.inf;


public interface ILazyLoad {

    boolean firstdata();

    void loadData();
}
