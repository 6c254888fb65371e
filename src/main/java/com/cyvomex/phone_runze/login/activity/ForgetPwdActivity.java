/*
 * Resets the password in two steps on one screen. First, PhoneVerificationView (set up with code
 * 3) collects a phone number and SMS code, and "next step" compares the typed code with the code
 * info that view holds. A match reveals the new-password section. The change button then validates
 * both password fields and posts the phone number and new password to the modifyPwd endpoint, and
 * mChangePwdHttpInfo's callback reports the result. On success the password is saved to shared
 * preferences and the screen closes.
 */
package com.cyvomex.phone_runze.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyjh.util.SharepreferenceUtil;
import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.model.RequestInfo;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.login.view.PhoneVerificationView;
import com.cyvomex.phone_runze.setting.dialog.LoadingDialog;

/**
 * 忘记密码界面
 */

public class ForgetPwdActivity extends BaseActionbarActivity {

    /**
     * 新密码
     */
    private EditText mNewPwdEt;
    /**
     * 确认密码
     */
    private EditText mConfirmPwdEt;
    /**
     * 修改按钮
     */
    private TextView mChangePasswordBtn;
    /**
     * 提交中加载框
     */
    private LoadingDialog mChangePwdDialog;
    /**
     * 修改密码Http
     */
    private HttpInfo mChangePwdHttpInfo;
    /**
     * 手机验证页面上面的部分
     */
    private LinearLayout mLinearPhoneTop;
    /**
     * 下一步
     */
    private TextView mTextNextStep;
    /**
     * 验证成功页面上面的部分
     */
    private LinearLayout mLinearForgetPwd;
    /**
     * 手机验证界面
     */
    private PhoneVerificationView mPhoneVerificationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);

    }

    @Override
    public void initData() {
        // The callback is built once, and loadChangePwdData reuses it for every submit. Every path
        // dismisses mChangePwdDialog, which showSubmitDialog creates before the request is posted.
        mChangePwdHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // Code 0 means success; any other code shows the server's message. A parse
                    // failure lands in the catch block and is reported as a network error.
                    CodeWrapper data = HttpUtil.dataSwitchList(
                            responseInfo.result, String.class);
                    if (data.getCode() == 0) {
                        ToastUtil.showToast(ForgetPwdActivity.this, "密码修改成功！");
                        // Stores the confirm field's text as typed, under key "user_login_pwd" in
                        // the "config_file" preferences.
                        SharepreferenceUtil.putSharePreStr(ForgetPwdActivity.this,
                                "config_file", "user_login_pwd", mConfirmPwdEt.getText().toString());
                        finish();
                    } else if (data.getCode() != 0) {
                        ToastUtil.showToast(ForgetPwdActivity.this,
                                data.getResult().getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mChangePwdDialog.dismiss();
                    ToastUtil.showToast(ForgetPwdActivity.this,
                            getString(R.string.net_work_error));
                }
                mChangePwdDialog.dismiss();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(ForgetPwdActivity.this,
                        getString(R.string.net_work_error));
                mChangePwdDialog.dismiss();
            }
        });
    }

    @Override
    public void initActionBar() {
        TextView actionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        TextView leftTv = (TextView) findViewById(R.id.actionbar_left_title_text);
        leftTv.setText("取消");
        leftTv.setVisibility(View.VISIBLE);
        leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        actionBarTitleTv.setText("忘记密码");
    }

    @Override
    public void initListener() {
        mChangePasswordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checksPassword()) {
                    loadChangePwdData();
                }
            }
        });

        mTextNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: empty phone, empty code, then the match. When
                // getmSendSmsInfo() is null there is nothing to compare against, so it falls to
                // the wrong-code toast.
                if ("".equals(mPhoneVerificationView.getmEditPhoneNum().getText().toString())) {
                    ToastUtil.showToast(ForgetPwdActivity.this, "手机号不能为空！");
                } else if ("".equals(mPhoneVerificationView.getmEditVerificationNum().getText().toString())) {
                    ToastUtil.showToast(ForgetPwdActivity.this, "验证码不能为空！");
                } else if (mPhoneVerificationView.getmSendSmsInfo() != null &&
                        mPhoneVerificationView.getmSendSmsInfo().getNum().equals(
                                mPhoneVerificationView.getmEditVerificationNum().getText().toString())) {
                    // The phone number stays in the verification view, where loadChangePwdData
                    // reads it again as the request name.
                    hidePhoneVerificationView();
                } else {
                    ToastUtil.showToast(ForgetPwdActivity.this, "验证码错误！");
                }
            }
        });
    }

    @Override
    public void initView() {
        mNewPwdEt = (EditText) findViewById(R.id.new_pwd_et);
        mConfirmPwdEt = (EditText) findViewById(R.id.confirm_pwd_et);
        mChangePasswordBtn = (TextView) findViewById(R.id.change_password_btn);
        mLinearPhoneTop = (LinearLayout) findViewById(R.id.linear_phone_verification_top);
        mTextNextStep = (TextView) findViewById(R.id.text_next_step);
        mLinearForgetPwd = (LinearLayout) findViewById(R.id.linear_forget_pwd_bottom);
        mPhoneVerificationView = (PhoneVerificationView) findViewById(R.id.view_phone_verification);
        // 3:忘记密码
        mPhoneVerificationView.setCode(3, null);
        // initData is called here so the HTTP callback exists before the change button can submit.
        initData();
    }

    /**
     * 隐藏手机验证界面
     */
    public void hidePhoneVerificationView() {
        mLinearPhoneTop.setVisibility(View.GONE);
        mLinearForgetPwd.setVisibility(View.VISIBLE);
    }

    /**
     * 检查密码是否通过
     *
     * @return 密码是否通过
     */
    private boolean checksPassword() {
        // Both fields are trimmed for the length rule (6 to 17 characters inclusive) but compared
        // untrimmed further down. For example, "abcdef " and "abcdef" both pass the length check
        // with 6, yet fail the equality check.
        String passWord = mNewPwdEt.getText().toString().trim();
        if (passWord.length() < 6 || passWord.length() > 17) {
            ToastUtil.showToast(ForgetPwdActivity.this,
                    getString(R.string.new_password_length_str));
            return false;
        }
        String confirmPassWord = mConfirmPwdEt.getText().toString().trim();
        if (confirmPassWord.length() < 6 || confirmPassWord.length() > 17) {
            ToastUtil.showToast(ForgetPwdActivity.this,
                    getString(R.string.confirm_password_length_str));
            return false;
        }
        if (!mNewPwdEt.getText().toString().equals(mConfirmPwdEt.getText().toString())) {
            ToastUtil.showToast(ForgetPwdActivity.this, "两次输入的密码不一致！");
            return false;
        }
        return true;
    }

    /**
     * 修改密码网络请求
     */
    public void loadChangePwdData() {
        showSubmitDialog();
        try {
            // The request carries the phone number as name and the trimmed new password as pwd.
            // addHeader is called on the wrapper before the request is attached.
            BaseRawInfo<RequestInfo> rawInfo = new BaseRawInfo<>();
            rawInfo.addHeader();
            RequestInfo request = new RequestInfo();
            request.setName(mPhoneVerificationView.getmEditPhoneNum().getText().toString());
            request.setPwd(mNewPwdEt.getText().toString().trim());
            rawInfo.setRequest(request);

            RequestParams params = HttpUtil.setRequestParams(rawInfo);
            HttpUtil.postData(ForgetPwdActivity.this, "https://api.vendor.example/modifyPwd?", mChangePwdHttpInfo,
                    params);

        } catch (Exception e) {
            // A failure while building or posting the request is only printed. The dialog shown
            // above then stays until the user cancels it, which setCancelable(true) allows.
            e.printStackTrace();
        }
    }

    /**
     * 显示提交中居中加载框
     */
    private void showSubmitDialog() {
        // A new dialog is created on each submit and replaces the field, so the callback dismisses
        // the most recent one.
        mChangePwdDialog = new LoadingDialog(ForgetPwdActivity.this, getResources().getString(
                R.string.is_submiting_str));
        mChangePwdDialog.setCancelable(true);
        mChangePwdDialog.show();
    }
}
