/*
 * Declares a screen that switches between content, loading, failed and empty views. It has one
 * callback for each load outcome and message ids 0 to 3 for the four states.
 */
package com.cyvomex.lib.load.inf;

import android.view.View;


public interface ILoadState {
	
	int MESSAGE_ID_COMMON_LOADDATA_START = 0;
	int MESSAGE_ID_COMMON_LOADDATA_EMPTY = 1;
	int MESSAGE_ID_COMMON_LOADDATA_FAILED = 2;
	int MESSAGE_ID_COMMON_LOADDATA_FINISH = 3;



    View getContentView();

    View getLoadingView();

    View getLoadFailedView();

    View getEmptyView();


    void invalidateViews();

    void initStateViews();

    void onLoadStart();

    void onLoadFailed();

    void onLoadEmpty();


    void onLoadSuccess();


}
