/*
 * Adds lazy loading to a state view. isLoad starts true and records that data still needs loading;
 * success clears it, and failure or empty set it again.
 */
package com.cyvomex.lib.load;

import android.content.Context;
import android.util.AttributeSet;

import com.cyvomex.lib.load.inf.ILazyLoad;

public abstract class LoadHttpView extends LoadstateView implements ILazyLoad {
    private boolean isLoad = true;

    public LoadHttpView(Context context) {
        super(context);
    }

    public LoadHttpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadHttpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        // After a success, repeat calls skip onLoadStart and loadData. The method returns true
        // whether or not it loads.
        if (isLoad) {
            onLoadStart();
            loadData();
        }
        return true;
    }
}
