/*
 * Guide screen whose login link opens LoginActivity and then closes the hosting activity. Only
 * showLoginIcon changes the link's visibility.
 */
package com.cyvomex.phone_runze.login.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.login.activity.LoginActivity;

/**
 * 引导页 view
 *
 */
public class GuideView extends BaseRelativeLayout{
    //登录
    private TextView mLoginTv;
    /**
     * Set from the context in the one-argument constructor. The click handler uses it to build the
     * intent and to finish the screen, so that context must be an Activity.
     */
    private Activity mActivity;
    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GuideView(Context context) {
        super(context);
        mActivity=(Activity)context;

    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_guide,this);
        mLoginTv=(TextView)findViewById(R.id.tv_login);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mLoginTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after the start takes the guide off the back stack, so pressing Back
                // on the login screen does not return here.
                mContext.startActivity(new Intent(mActivity, LoginActivity.class));
                mActivity.finish();
            }
        });
    }

    /**
     * Makes the login link visible. Before this call, the layout's own visibility setting applies.
     */
    public void showLoginIcon() {
        mLoginTv.setVisibility(VISIBLE);
    }
}
