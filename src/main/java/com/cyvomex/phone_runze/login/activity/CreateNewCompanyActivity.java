/*
 * Screen for creating a company, joining one, or a quick trial, chosen by the int extra under
 * Constants.LONGIN_INTENT. initView sets the title and shows either the identity verification view
 * (codes 0 and 1) or the company info view (code 2). showNextView later swaps from verification to
 * company info. initView writes to the title view found in initActionBar, so initActionBar must
 * run first.
 */
package com.cyvomex.phone_runze.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.umeng.analytics.MobclickAgent;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.login.view.CompanyInfoView;
import com.cyvomex.phone_runze.login.view.IdentityVerificationView;

/**
 * 创建新企业
 */
public class CreateNewCompanyActivity extends BaseActionbarActivity {

    /**
     * 标题
     */
    private TextView mActionBarTitleTv;
    /**
     * 身份认证界面
     */
    private IdentityVerificationView mIdentityVerificationView;
    /**
     * 企业信息界面
     */
    private CompanyInfoView mCompanyInfoView;
    /**
     * 类型:0:创建企业、1:快速体验、2:加入企业
     */
    private int code;
    /**
     * 手机号码
     */
    public static String phoneNum = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_company);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initActionBar() {
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        TextView leftTv = (TextView) findViewById(R.id.actionbar_left_title_text);
        leftTv.setText("取消");
        leftTv.setVisibility(View.VISIBLE);
        leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mActionBarTitleTv.setText("创建新企业");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        mIdentityVerificationView = (IdentityVerificationView) findViewById(R.id.view_identity_verification);
        mCompanyInfoView = (CompanyInfoView) findViewById(R.id.view_company_info);

        // 0:创建企业、1:快速体验、2:加入企业
        code = getIntent().getIntExtra(Constants.LONGIN_INTENT,0);
        // A missing extra gives 0, so the screen defaults to creating a company. A value other
        // than 0, 1 or 2 matches no branch and leaves both views as the layout defined them.
        if (code == 2) {
            mActionBarTitleTv.setText("加入企业");
            mCompanyInfoView.setVisibility(View.VISIBLE);
            mIdentityVerificationView.setVisibility(View.GONE);
            mCompanyInfoView.setView(code);
        } else if (code == 1) {
            mActionBarTitleTv.setText("快速体验");
            mCompanyInfoView.setVisibility(View.GONE);
            mIdentityVerificationView.setVisibility(View.VISIBLE);
            mIdentityVerificationView.setView(code);
        }else if (code ==0){
            mActionBarTitleTv.setText("创建新企业");
            mCompanyInfoView.setVisibility(View.GONE);
            mIdentityVerificationView.setVisibility(View.VISIBLE);
            mIdentityVerificationView.setView(code);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so Umeng analytics records when this
        // activity is in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 显示下一个界面
     */
    public void showNextView(int code) {
        // The title is left unchanged. The code argument, not the code field, decides how the
        // company info view is set up.
        mCompanyInfoView.setView(code);
        mCompanyInfoView.setVisibility(View.VISIBLE);
        mIdentityVerificationView.setVisibility(View.GONE);
    }
}
