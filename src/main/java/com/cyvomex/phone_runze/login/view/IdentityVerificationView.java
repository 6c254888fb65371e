/*
 * First sign-up step. It checks the phone number and SMS code typed into the nested
 * PhoneVerificationView, then asks CreateNewCompanyActivity to show the next step. setView records
 * the page mode, passes it to the nested view so it picks the SMS type, and relabels the button.
 * The typed code is compared with the SendSmsInfo the nested view kept from its last send reply,
 * and the typed phone is compared with the static phoneNum.
 */
package com.cyvomex.phone_runze.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.login.activity.CreateNewCompanyActivity;

/**
 * 身份验证 view
 *
 */
public class IdentityVerificationView extends BaseRelativeLayout {

    //手机验证视图
    private PhoneVerificationView mPhoneVerificationView;
    //创建公司的页面
    private CreateNewCompanyActivity createNewCompanyActivity;
    //下一步
    private TextView mTextNextStep;
    /**
     * Page mode from setView. Modes 0 and 2 lead to the registration form (view 0); any other mode
     * leads to view 3.
     */
    private int code=0;
    public IdentityVerificationView(Context context) {
        super(context);
    }

    public IdentityVerificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        // The cast throws unless the host is CreateNewCompanyActivity, which showNextView below
        // needs.
        createNewCompanyActivity=(CreateNewCompanyActivity)mContext;
        LayoutInflater.from(mContext).inflate(R.layout.view_identity_verification_layout,this);
        mPhoneVerificationView=(PhoneVerificationView)findViewById(R.id.view_phone_verification);
        mTextNextStep=(TextView)findViewById(R.id.text_next_step);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mTextNextStep.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The empty checks come first, so each missing field gets its own message before
                // the code comparison.
                if ("".equals(mPhoneVerificationView.getmEditPhoneNum().getText().toString())) {
                    ToastUtil.showToast(mContext, "手机号不能为空！");
                    return;
                }

                if ("".equals(mPhoneVerificationView.getmEditVerificationNum().getText().toString())) {
                    ToastUtil.showToast(mContext, "验证码不能为空！");
                    return;
                }

                // The code holds only for the number it was sent to.
                if (mPhoneVerificationView.getmSendSmsInfo()==null||!mPhoneVerificationView.getmSendSmsInfo().getNum().equals(mPhoneVerificationView.getmEditVerificationNum().getText().toString())
                        ||!CreateNewCompanyActivity.phoneNum.equals(mPhoneVerificationView.getmEditPhoneNum().getText().toString())) {
                    // Also shown when no send reply has arrived yet, or when the phone was edited
                    // after the code was sent.
                    ToastUtil.showToast(mContext, "验证码错误！");
                    return;
                }

                // The view moves on only when the stored count is 0. With any other count the
                // click does nothing visible.
                if (mPhoneVerificationView.getmSendSmsInfo().getCount() == 0) {
                    if(code==0||code==2){
                        //注册的页面
                        createNewCompanyActivity.showNextView(0);
                        // The typed phone already equals phoneNum here, because the check above
                        // enforced it.
                        createNewCompanyActivity.phoneNum=mPhoneVerificationView.getmEditPhoneNum().getText().toString();
                    }else {
                        //其余的直接输入公司名字
                        createNewCompanyActivity.showNextView(3);
                    }

                }
            }
        });
    }
    /**
     * Has to run after initView, since it calls into the nested view and the button. Values other
     * than 0 and 1 leave the button text from the layout.
     */
    public void setView(int fristPage){
        code=fristPage;
        mPhoneVerificationView.setCode(fristPage,this);
        if(fristPage==0){
            mTextNextStep.setText("下一步");
        }else if(fristPage==1){
            mTextNextStep.setText("立即体验");
        }
    }

    public TextView getmTextNextStep() {
        return mTextNextStep;
    }
}
