/*
 * Abstract LinearLayout whose two constructors run the same IInitView setup sequence, with
 * subclasses supplying each step and loadData.
 */
package com.cyvomex.phone_runze.common.loadstate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.beltato.core.basecontent.helper.HttpInfo;
import com.cyvomex.lib.load.inf.IInitView;

public abstract class BaseLoadLinearLayout extends LinearLayout implements IInitView {
    protected Context mContext;
    protected HttpInfo mHttpInfo;

    public BaseLoadLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public BaseLoadLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    /**
     * Runs from the constructor, so subclass field initializers have not run yet when these hooks
     * are called. initDataBeforView runs before initView so state the view setup needs is ready
     * first.
     */
    private void init(Context context) {
        mContext = context;
        initDataBeforView();
        initView();
        initData();
        initListener();
    }

    public abstract void loadData();
}
