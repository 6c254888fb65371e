/*
 * RelativeLayout base that stores the context and then runs the setup sequence of pre-view data,
 * views, data and listeners from every constructor. These hooks run before subclass constructor
 * bodies and field initializers, so subclass fields are not yet assigned while they execute.
 */
package com.cyvomex.lib.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.cyvomex.lib.load.inf.IInitView;

public abstract class BaseView extends RelativeLayout implements IInitView{
    protected Context mContext;
    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BaseView(Context context) {
        super(context);
        init(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        initDataBeforView();
        initView();
        initData();
        initListener();
    }

    @Override
    public void initDataBeforView() {

    }


}
