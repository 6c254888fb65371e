/*
 * Inflates a project-detail layout into this RelativeLayout and has its embedded MyEarningsView
 * load facilitator earnings. Both constructors go through init, which stores the context and then
 * runs initView, initData and initListener in that order. initData calls into the view that
 * initView looks up, so that order matters.
 */
package com.cyvomex.phone_runze.facilitator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.index.view.earnings.MyEarningsView;

public class FacilitatEarnView extends RelativeLayout {
    private Context mContext;
    MyEarningsView mMyEarningsView;
    public FacilitatEarnView(Context context) {
        super(context);
        init(context);
    }

    public FacilitatEarnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        this.mContext = context;

        initView();
        initData();
        initListener();
    }

    public void initView(){
        LayoutInflater.from(mContext).inflate(R.layout.activity_project_detail_layout, this);
        // This lookup must succeed before initData runs, because loadFacilitatEarn is called on
        // this reference.
        mMyEarningsView = (MyEarningsView) findViewById(R.id.my_project_detail);
    }
    public void initData(){
        mMyEarningsView.loadFacilitatEarn();
    }

    public void initListener(){

    }
}
