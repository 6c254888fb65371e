/*
 * Form for adding a measuring point: the user types a name, number and installation site, picks a
 * device on a template screen, then taps Save. initData builds one HttpInfo callback that every
 * save reuses. savePoint checks the input, sets isClick to block repeat taps, copies template
 * device fields and any parent company fields into a DevicePointInfo, and posts it. A zero result
 * code posts an EventBus event, returns result 107 and closes the screen. Any other code, or a
 * transport failure, shows a toast and clears isClick so the user can try again.
 */
package com.cyvomex.phone_runze.data.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.model.EventBeen;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.data.model.DevicePointInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增设备测点: name, number and site of a key-equipment point, its device taken from a point
 * template, posted to addDevicePoint.
 */
public class AddDetailPointActivity extends BaseLoadStateActivity {

    private LinearLayout mActionbarReturnLinear;
    private TextView mActionbarTitleTv;
    private TextView mActionbarRightTv;
    private LinearLayout mAddPointLinear;
    private EditText mEditPointName;
    private EditText mEditPointNumber;
    private EditText mEditInstallationSite;
    /** 设备(点位模板) */
    private TextView mTextPointTemplet;
    /** 所属上级, null when started from the data page */
    private DevicePointInfo mParentDataInfo;
    /** 选中的点位模板 */
    private DevicePointInfo mTempletInfo;
    private HttpInfo mAddHttpInfo;
    /**
     * Blocks double submits: set just before posting, cleared when either callback runs or
     * building the request throws.
     */
    private boolean isClick = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_detail_point);
    }

    @Override
    public View getContentView() {
        // Returns the form's root layout, the same view initView keeps in mAddPointLinear.
        return findViewById(R.id.linear_add_point);
    }

    @Override
    public void invalidateViews() {

    }

    @Override
    public void initActionBar() {
        mActionbarReturnLinear = (LinearLayout) findViewById(R.id.actionbar_left_return);
        mActionbarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionbarRightTv = (TextView) findViewById(R.id.actionbar_right_text);
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarTitleTv.setText("新增设备测点");
        mActionbarRightTv.setVisibility(View.VISIBLE);
        mActionbarRightTv.setText("保存");
    }

    @Override
    public void initView() {
        mAddPointLinear = (LinearLayout) findViewById(R.id.linear_add_point);
        mEditPointName = (EditText) findViewById(R.id.edit_point_name);
        mEditPointNumber = (EditText) findViewById(R.id.edit_point_number);
        mEditInstallationSite = (EditText) findViewById(R.id.edit_installation_site);
        mTextPointTemplet = (TextView) findViewById(R.id.text_point_templet);
        // No extra in the intent leaves this null, and savePoint then sends no company fields.
        mParentDataInfo = (DevicePointInfo) getIntent().getSerializableExtra(Constants.PARENT_INFO);
    }

    @Override
    public void initData() {
        // Built once here; savePoint hands this same instance to postData, so it must exist before
        // the first save.
        mAddHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Cleared before parsing, so the button is free again even if dataSwitch throws on
                // a bad body.
                isClick = false;
                CodeWrapper<String> wrapper = HttpUtil.dataSwitch(responseInfo.result, String.class);
                if (wrapper.getCode() == 0) {
                    ToastUtil.showToast(AddDetailPointActivity.this, "添加成功!");
                    // The main screen's device tab reloads on this event.
                    EventBus.getDefault().post(new EventBeen<String>("add_point_equipment"));
                    Intent intent = new Intent();
                    // DataManageActivity takes result 107 with ADD_CLASS_INTENT as an add on the
                    // key-equipment page.
                    intent.putExtra(Constants.STATE_INTENT, Constants.ADD_CLASS_INTENT);
                    setResult(107, intent);
                    finish();
                } else {
                    // For any nonzero code the server's own message is shown and the screen stays
                    // open for another try.
                    ToastUtil.showToast(AddDetailPointActivity.this, wrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                isClick = false;
                ToastUtil.showToast(AddDetailPointActivity.this, "保存失败");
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
        mTextPointTemplet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the chosen template's device id, or an empty string while none has been
                // chosen.
                TipUtil.toPointTempletActivity(AddDetailPointActivity.this,
                        mTempletInfo == null ? "" : String.valueOf(mTempletInfo.getDevice_id()));
            }
        });
        mActionbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePoint();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PointTempletActivity answers 105 with the template under RESULT_INTENT.
        if (requestCode == 11 && resultCode == 105 && data != null) {
            mTempletInfo = (DevicePointInfo) data.getSerializableExtra(Constants.RESULT_INTENT);
            // Falls back to the template's name when it has no device_name, so the field never
            // shows null text.
            if (mTempletInfo != null) {
                mTextPointTemplet.setText(mTempletInfo.getDevice_name() != null
                        ? mTempletInfo.getDevice_name() : mTempletInfo.getName());
            }
        }
    }

    /**
     * Checks run before isClick is set, so a rejected form never locks Save; for example a name of
     * three spaces trims to "" and returns at the first toast.
     */
    private void savePoint() {
        String name = mEditPointName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(this, "请输入测点名称");
            return;
        }
        if (mTempletInfo == null) {
            ToastUtil.showToast(this, "请选择设备");
            return;
        }
        // A tap while a request is still in flight returns here without posting again.
        if (isClick) return;
        isClick = true;
        try {
            DevicePointInfo info = new DevicePointInfo();
            info.setName(name);
            info.setNumber(mEditPointNumber.getText().toString().trim());
            info.setInstallationSite(mEditInstallationSite.getText().toString().trim());
            info.setDevice_id(mTempletInfo.getDevice_id());
            info.setDevice_name(mTempletInfo.getDevice_name());
            info.setDevice_number(mTempletInfo.getDevice_number());
            // Company fields come only from the parent record; without a parent they stay unset in
            // the request.
            if (mParentDataInfo != null) {
                info.setCompany_id(mParentDataInfo.getCompany_id());
                info.setCompany_name(mParentDataInfo.getCompany_name());
                info.setCompany_number(mParentDataInfo.getCompany_number());
            }
            // addHeader runs before setRequest, and HttpUtil turns the wrapped request into post
            // parameters.
            BaseRawInfo<DevicePointInfo> rawInfo = new BaseRawInfo<>();
            rawInfo.addHeader();
            rawInfo.setRequest(info);
            RequestParams params = HttpUtil.setRequestParams(rawInfo);
            HttpUtil.postData(this, "https://service.example/addDevicePoint?", mAddHttpInfo, params);
        } catch (Exception e) {
            // Any exception while building or posting the request frees Save again, because no
            // callback will run to clear it.
            isClick = false;
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {

    }
}
