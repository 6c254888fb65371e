/*
 * Form screen that posts an access request to HttpConstants.API_CALL_SUBMIT. The base-class hooks
 * fill fields in stages: initActionBar and initView look up the views, initData builds the submit
 * callback, and initListener wires clicks on those views, so it must run after them. submit
 * validates the form, wraps it in a CallLinkInfo inside a BaseRawInfo and sends it through
 * HttpUtil with mSubmitHttpInfo. isClick blocks a second submit until the callback or an exception
 * clears it.
 */
package com.cyvomex.phone_runze.call.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.call.model.CallLinkInfo;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.login.popup.IndustryTypePop;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建接入申请: industry, access types, contact, phone and demand, posted to callSubmit.
 */
public class CallLinkActivity extends BaseLoadStateActivity {

    private LinearLayout mActionbarReturnLinear;
    private TextView mActionbarTitleTv;
    private TextView mActionbarRightTv;
    private LinearLayout mCallLinkLinear;
    /** 行业 */
    private TextView mTextCallLinkType;
    private CheckBox mCheckElect;
    private CheckBox mCheckWater;
    private CheckBox mCheckDevice;
    private EditText mEditContacts;
    private EditText mEditTel;
    private EditText mEditDemand;
    /**
     * Starts empty, so submit refuses until setmIndustryCode stores a code.
     */
    private String mIndustryCode = "";
    private HttpInfo mSubmitHttpInfo;
    /**
     * True while a submit is in flight; cleared on success, on failure and on an exception thrown
     * inside submit.
     */
    private boolean isClick = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_link);
    }

    /**
     * These public accessors let a class holding this activity reach the industry field and set
     * the code that submit checks.
     */
    public TextView getmTextCallLinkType() {
        return mTextCallLinkType;
    }

    public void setmIndustryCode(String mIndustryCode) {
        this.mIndustryCode = mIndustryCode;
    }

    @Override
    public View getContentView() {
        // The form container is the content view for load-state switching; initView stores the
        // same view in mCallLinkLinear.
        return findViewById(R.id.linear_call_link);
    }

    /**
     * Nothing to refresh, because the form shows no loaded data.
     */
    @Override
    public void invalidateViews() {

    }

    @Override
    public void initActionBar() {
        mActionbarReturnLinear = (LinearLayout) findViewById(R.id.actionbar_left_return);
        mActionbarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionbarRightTv = (TextView) findViewById(R.id.actionbar_right_text);
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarTitleTv.setText("接入申请");
        mActionbarRightTv.setVisibility(View.VISIBLE);
        mActionbarRightTv.setText("提交");
    }

    @Override
    public void initView() {
        mCallLinkLinear = (LinearLayout) findViewById(R.id.linear_call_link);
        mTextCallLinkType = (TextView) findViewById(R.id.text_call_link_type);
        mCheckElect = (CheckBox) findViewById(R.id.check_access_elect);
        mCheckWater = (CheckBox) findViewById(R.id.check_access_water);
        mCheckDevice = (CheckBox) findViewById(R.id.check_access_device);
        mEditContacts = (EditText) findViewById(R.id.edit_contacts);
        mEditTel = (EditText) findViewById(R.id.edit_tel);
        mEditDemand = (EditText) findViewById(R.id.edit_demand);
    }

    @Override
    public void initData() {
        mSubmitHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Cleared first so the user can submit again whatever the server answers.
                isClick = false;
                CodeWrapper<String> codeWrapper = HttpUtil.dataSwitch(responseInfo.result, String.class);
                // Code 0 means the request was accepted; any other code shows the server's msg and
                // keeps the form open.
                if (codeWrapper.getCode() == 0) {
                    ToastUtil.showToast(CallLinkActivity.this, "提交成功!");
                    // CallLinkListActivity reloads on RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showToast(CallLinkActivity.this, codeWrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A transport failure also unlocks submitting so the user can retry.
                isClick = false;
                ToastUtil.showToast(CallLinkActivity.this, "提交失败");
            }
        });
    }

    @Override
    public void initListener() {
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTextCallLinkType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup receives the form container and the current industry text.
                new IndustryTypePop(CallLinkActivity.this, mCallLinkLinear, mTextCallLinkType.getText().toString())
                        .showPopup(CallLinkActivity.this);
            }
        });
        mActionbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        List<String> accessTypes = new ArrayList<>();
        // Each checked box contributes its label text, so the values sent are the labels; checking
        // the first and third boxes gives a two-item list.
        if (mCheckElect.isChecked()) accessTypes.add(mCheckElect.getText().toString());
        if (mCheckWater.isChecked()) accessTypes.add(mCheckWater.getText().toString());
        if (mCheckDevice.isChecked()) accessTypes.add(mCheckDevice.getText().toString());
        String contacts = mEditContacts.getText().toString().trim();
        String tel = mEditTel.getText().toString().trim();
        // Checks run in the order industry, access type, contact, phone; the first missing one
        // shows its toast and stops the submit.
        if (TextUtils.isEmpty(mIndustryCode)) {
            ToastUtil.showToast(this, "请选择行业");
            return;
        }
        if (accessTypes.size() == 0) {
            ToastUtil.showToast(this, "请选择接入类型");
            return;
        }
        if (TextUtils.isEmpty(contacts)) {
            ToastUtil.showToast(this, "请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(tel)) {
            ToastUtil.showToast(this, "请输入联系电话");
            return;
        }
        // Placed after validation so a rejected form never leaves the lock set.
        if (isClick) return;
        isClick = true;
        try {
            CallLinkInfo info = new CallLinkInfo();
            info.setEdTradeType(mIndustryCode);
            info.setEcAccessType(accessTypes);
            info.setEcContacts(contacts);
            info.setEcTel(tel);
            // Demand is optional and sent trimmed, possibly empty.
            info.setEcDemand(mEditDemand.getText().toString().trim());
            BaseRawInfo<CallLinkInfo> rawInfo = new BaseRawInfo<>();
            rawInfo.addHeader();
            rawInfo.setRequest(info);
            RequestParams params = HttpUtil.setRequestParams(rawInfo);
            // The response arrives in the callback built in initData, so initData must have run
            // first.
            HttpUtil.postData(this, HttpConstants.API_CALL_SUBMIT, mSubmitHttpInfo, params);
        } catch (Exception e) {
            // Unlocks submitting if building or posting the request throws here.
            isClick = false;
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {

    }
}
