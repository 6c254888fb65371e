/*
 * Asks the user for a control password, sends its hash to a password-check endpoint, and on
 * success carries out the operation that opened the dialog. onCreate builds the views, then the
 * click listeners, then the HTTP callback kept in mHttpInfo, which postPassword hands to
 * HttpUtil.postData. The constructor used decides which operation resumes: one stores a
 * PopupWindow, the other a ControlItemView, and the other field stays null.
 */
package com.cyvomex.phone_runze.server.point.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyjh.util.MD5Util;
import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.server.point.beens.PostControlPwdInfo;
import com.cyvomex.phone_runze.server.point.pop.TempSettingPop;
import com.cyvomex.phone_runze.server.point.pop.ValveSwitchPop;
import com.cyvomex.phone_runze.server.point.views.ControlItemView;

public class ControlPwdDialog extends Dialog {
    private final Context mContext;
    private EditText mControlPwdEt;
    private TextView mCancelTv;
    private TextView mConfirmTv;
    private HttpInfo mHttpInfo;
    /**
     * Set only by the ControlItemView constructor, and used when mPopupWindow is null.
     */
    private ControlItemView mControlItemView;
    /**
     * Set only by the PopupWindow constructor. Its runtime type picks the follow-up call after a
     * correct password.
     */
    private PopupWindow mPopupWindow;

    public ControlPwdDialog(Context context, PopupWindow popupWindow) {
        super(context, R.style.NoTitleDialog);
        mContext = context;
        mPopupWindow = popupWindow;
    }

    public ControlPwdDialog(Context context, ControlItemView controlItemView) {
        super(context, R.style.NoTitleDialog);
        mContext = context;
        mControlItemView = controlItemView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_control_pwd);
        // initView must run before initListener, because the listeners are attached to the views
        // it looks up.
        initView();
        initListener();
        initData();
    }

    private void initData() {
        // The callback is created once per dialog and reused for every confirm click. The request
        // itself is sent in postPassword.
        mHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper responseStr = HttpUtil.dataSwitch(responseInfo.result, String.class);
                    // A code of 0 means the password was accepted. Any other code shows the
                    // server's message and leaves the dialog open for another try.
                    if (responseStr.getCode() == 0) {
                        dismiss();
                        // The pending operation resumes on the popup that created the dialog. When
                        // the dialog was built from a ControlItemView, the item saves its control
                        // operation with the flag "1" instead.
                        if (mPopupWindow instanceof ValveSwitchPop) {
                            ((ValveSwitchPop) mPopupWindow).postValueSwitch();
                        } else if (mPopupWindow instanceof TempSettingPop) {
                            ((TempSettingPop) mPopupWindow).postTemp();
                        } else if (mControlItemView != null) {
                            mControlItemView.saveControlOperate("1");
                        }
                        dismiss();
                    } else {
                        ToastUtil.showToast(mContext, responseStr.getResult().getMsg());
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(mContext, "网络访问出错！");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(mContext, "网络访问出错！");
            }
        });
    }

    public void initView() {
        mControlPwdEt = (EditText) findViewById(R.id.et_control_pwd);
        mCancelTv = (TextView) findViewById(R.id.tv_cancel);
        mConfirmTv = (TextView) findViewById(R.id.tv_confirm);
    }

    public void initListener() {
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a whitespace-only entry count as empty, so no request is sent for
                // it.
                String password = mControlPwdEt.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToast(mContext, "请先输入密码");
                    return;
                }
                postPassword(password);
            }
        });
    }

    private void postPassword(String password) {
        try {
            // The session id goes in the query string, and the hashed password travels in the
            // request body built below.
            String url = "https://api.cloud.example/checkPwd?sessionId=" + Constants.getSessionId();
            BaseRawInfo<PostControlPwdInfo> baseRawInfo = new BaseRawInfo<>();
            baseRawInfo.addHeader();
            PostControlPwdInfo postControlPwdInfo = new PostControlPwdInfo();
            // the password is sent as the MD5 of a salted string
            postControlPwdInfo.setPwd(MD5Util.MD5("PASSWORD_SALT-" + password));
            baseRawInfo.setRequest(postControlPwdInfo);
            // If building the parameters throws, the exception is printed, no request goes out and
            // the user sees no toast.
            RequestParams requestParams = HttpUtil.setRequestParams(baseRawInfo);
            HttpUtil.postData(mContext, url, mHttpInfo, requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
