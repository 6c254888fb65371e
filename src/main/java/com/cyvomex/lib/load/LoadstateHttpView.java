/*
 * Custom view that adds lazy loading to LoadstateView. isLoad starts true, success sets it false,
 * and failure or empty set it true again.
 */
package com.cyvomex.lib.load;

import android.content.Context;
import android.util.AttributeSet;

import com.cyvomex.lib.load.inf.ILazyLoad;

public abstract class LoadstateHttpView extends LoadstateView implements ILazyLoad {
    private boolean isLoad = true;

    public LoadstateHttpView(Context context) {
        super(context);
    }

    public LoadstateHttpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadstateHttpView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // After onLoadSuccess, a later call skips onLoadStart and loadData. After onLoadFailed, it
        // shows loading and reloads. It returns true either way.
        if (isLoad) {
            onLoadStart();
            loadData();
        }
        return true;
    }
}
