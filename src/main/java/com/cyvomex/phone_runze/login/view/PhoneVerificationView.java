/*
 * Phone-number and SMS-code entry with a send button that requests a code and then counts down for
 * 60 seconds. A click posts the number to the SMS endpoint, using a type picked from the page mode
 * given to setCode. The reply's SendSmsInfo is kept for IdentityVerificationView to check the
 * typed code against, and a count of 0 also stores the number in the static phoneNum. If the
 * server rejects the send or the request fails, the timer is cancelled and the button reset so it
 * can be pressed again, while TimeKeeping updates the button's label and background each second.
 */
package com.cyvomex.phone_runze.login.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.umeng.analytics.MobclickAgent;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.login.activity.CreateNewCompanyActivity;
import com.cyvomex.phone_runze.login.model.PhoneVerificaInfo;
import com.cyvomex.phone_runze.login.model.SendSmsInfo;

/**
 * 手机验证 view
 *
 */
public class PhoneVerificationView extends BaseRelativeLayout {


    //输入手机号码
    private EditText mEditPhoneNum;
    //输入验证码
    private EditText mEditVerificationNum;
    //发送验证码
    private TextView mTextGetVerificationNum;
    //时间计时
    private TimeKeeping mTimeKeeping;
    //发送信息
    private HttpInfo mSendMsgHttpInfo;
    /**
     * Last successful send reply. It is null until one arrives and is replaced by each later
     * success.
     */
    private SendSmsInfo mSendSmsInfo;
    /**
     * Page mode from setCode, used here only to pick the SMS type.
     */
    private int code;
    private IdentityVerificationView mIdentityVerificationView;
    public PhoneVerificationView(Context context) {
        super(context);
    }

    public PhoneVerificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_phone_verification_layout, this);
        mEditPhoneNum = (EditText) findViewById(R.id.edit_phone_num);
        mEditVerificationNum = (EditText) findViewById(R.id.edit_verification_num);
        mTextGetVerificationNum = (TextView) findViewById(R.id.text_get_verification_num);
        // Runs for 60,000 ms with a tick every 1,000 ms, and the label shows the whole seconds
        // left on each tick.
        mTimeKeeping = new TimeKeeping(60 * 1000, 1000, mTextGetVerificationNum);
    }

    @Override
    public void initData() {
        mSendMsgHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper<SendSmsInfo> mCodeWrapper = HttpUtil.dataSwitch(responseInfo.result, SendSmsInfo.class);

                    if (mCodeWrapper.getCode() == 0) {
                        // The reply is kept whatever its count is. Only a count of 0 records the
                        // typed number as the verified phone.
                        mSendSmsInfo = mCodeWrapper.getData();
                        if(mSendSmsInfo!=null&&mSendSmsInfo.getCount()==0){
                            CreateNewCompanyActivity.phoneNum=mEditPhoneNum.getText().toString();
                        }
                    } else if (mCodeWrapper.getCode() != 0) {
                       // A rejected send stops the countdown and restores the button's
                       // clickability, background and label, the same reset used on failure below,
                       // so the user can retry at once.
                       mTimeKeeping.cancel();
                        mTextGetVerificationNum.setClickable(true);
                        mTextGetVerificationNum.setBackgroundResource(R.drawable.round_login_bg_normal);
                        mTextGetVerificationNum.setText("获取验证码");
                        ToastUtil.showToast(mContext, mCodeWrapper.getResult().getMsg());
                        MobclickAgent.reportError(mContext,mCodeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MobclickAgent.reportError(mContext, mContext.getString(R.string.net_work_error));
                    ToastUtil.showToast(mContext, mContext.getString(R.string.net_work_error));
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                MobclickAgent.reportError(mContext, "网络请求出错：" + s);
                mTimeKeeping.cancel();
                mTextGetVerificationNum.setClickable(true);
                mTextGetVerificationNum.setBackgroundResource(R.drawable.round_login_bg_normal);
                mTextGetVerificationNum.setText("获取验证码");
                ToastUtil.showToast(mContext, mContext.getString(R.string.net_work_error));
            }
        });
    }

    /**
     * Called by IdentityVerificationView.setView. It must come before a send, or the type is
     * picked from the default mode 0.
     */
    public void setCode(int fristPage,IdentityVerificationView identityVerificationView) {
        mIdentityVerificationView=identityVerificationView;
        this.code=fristPage;
    }

    @Override
    public void initListener() {
        mTextGetVerificationNum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked; the format of the number is left to the server.
                if ("".equals(mEditPhoneNum.getText().toString())) {
                    ToastUtil.showToast(mContext, "手机号不能为空！");
                    return;
                }
                loadSendMsg();
            }
        });
    }

    //获取验证码
    public void loadSendMsg() {
        // The countdown starts and the button is disabled before the request is built, so repeated
        // taps cannot send again while one is pending.
        mTimeKeeping.start();
        mTextGetVerificationNum.setClickable(false);
        try {
            BaseRawInfo<PhoneVerificaInfo> phoneVerificaInfoBaseRawInfo = new BaseRawInfo<PhoneVerificaInfo>();
            phoneVerificaInfoBaseRawInfo.addHeader();
            PhoneVerificaInfo phoneVerificaInfo = new PhoneVerificaInfo();
            //按页面类型区分短信类型
            if(code==1){
                // Mode 1 maps to type "1", modes 0 and 2 to type "2", and any other mode, for
                // example 3, to type "3".
                phoneVerificaInfo.setType("1");
            }else if(code==0||code==2){
                phoneVerificaInfo.setType("2");
            }else{
                phoneVerificaInfo.setType("3");
            }

            phoneVerificaInfo.setTel(mEditPhoneNum.getText().toString());
            phoneVerificaInfoBaseRawInfo.setRequest(phoneVerificaInfo);
            RequestParams requestParams = HttpUtil.setRequestParams(phoneVerificaInfoBaseRawInfo);
            HttpUtil.postData(mContext, "https://api.company.example/sendSMS", mSendMsgHttpInfo, requestParams);
        } catch (Exception e) {
            // Build errors are only logged; the countdown started above keeps running.
            e.printStackTrace();
        }
    }

    public SendSmsInfo getmSendSmsInfo() {
        return mSendSmsInfo;
    }

    public EditText getmEditPhoneNum() {
        return mEditPhoneNum;
    }

    public EditText getmEditVerificationNum() {
        return mEditVerificationNum;
    }

    /**
     * 获取验证码按钮的倒计时
     */
    class TimeKeeping extends CountDownTimer {
        /**
         * The view the ticks write to. onFinish resets mTextGetVerificationNum directly, which is
         * the same view passed in from initView.
         */
        TextView mTextView;

        public TimeKeeping(long millisInFuture, long countDownInterval, TextView mTextView) {
            super(millisInFuture, countDownInterval);
            this.mTextView = mTextView;
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the label, clickability and normal background are restored
            // so another code can be requested.
            mTextGetVerificationNum.setText("获取验证码");
            mTextGetVerificationNum.setClickable(true);
            mTextGetVerificationNum.setBackgroundResource(R.drawable.round_login_bg_normal);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            String str = "";
            // Whole seconds left, rounded down by integer division: 42,700 ms shows "42".
            str += (millisUntilFinished / 1000);
            mTextView.setText(str + "秒后重试");
            // Each tick sets the countdown background, and onFinish or a failed send puts back the
            // normal one.
            mTextView.setBackgroundResource(R.drawable.round_next_bg_normal);
        }
    }
}
