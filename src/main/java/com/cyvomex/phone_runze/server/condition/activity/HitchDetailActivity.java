/*
 * Shows one maintenance record as either a device fault or an alarm, and lets the user save a
 * handling result for it. The record, a type flag and a history switch all come from the starting
 * intent in initView. initData fills the screen from that record, and initListener wires the
 * update button to postData. initData and postData both use mMaintenInfo, so initView has to run
 * before them. In history mode the update bar is hidden and the result field is read-only.
 * Otherwise a save whose response code is 0 returns result code 3 and closes the screen.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.base.BaseActionbarActivity;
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
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.server.condition.model.MaintenInfo;

/**
 * 故障/告警详情
 */
public class HitchDetailActivity extends BaseActionbarActivity {

    /**
     * The generated binder assigns these fields by id, which is why they are package-private. They
     * stay null until ButterKnife.bind runs.
     */
    @Bind(R.id.actionbar_left_return)
    LinearLayout actionbarLeftReturn;
    @Bind(R.id.actionbar_title_iv)
    TextView tvActionbarTitle;
    @Bind(R.id.iv_point_equipment_icon)
    ImageView ivPointEquipmentIcon;
    @Bind(R.id.tv_device_name)
    TextView tvDeviceName;
    @Bind(R.id.tv_last_upadte_time)
    TextView tvLastUpadteTime;
    @Bind(R.id.tv_param_is_access)
    TextView tvParamIsAccess;
    @Bind(R.id.ll_operating_param)
    LinearLayout llOperatingParam;
    @Bind(R.id.text_hitch_time)
    TextView textHitchTime;
    @Bind(R.id.text_hitch_people)
    TextView textHitchPeople;
    @Bind(R.id.text_hitch_content)
    TextView textHitchContent;
    /**
     * Serves as the editable input for the handling result, and in history mode as a disabled,
     * read-only display of the stored result.
     */
    @Bind(R.id.text_mainten_result)
    EditText textMaintenResult;
    @Bind(R.id.text_hitch_update)
    TextView textHitchUpdate;
    @Bind(R.id.rl_hitch_update)
    RelativeLayout mHitchUpdateRl;//更新栏，查看时隐藏
    @Bind(R.id.ll_deal_info)
    LinearLayout mDealInfoLinear;//处理结果，查看时可见
    @Bind(R.id.tv_deal_time)
    TextView mDealTimeTv;//处理时间
    @Bind(R.id.tv_deal_people)
    TextView mDealPeopleTv;//处理人员

    /**
     * Filled from the intent extra under Constants.CODE_INTENT. postData changes its dealConten
     * and then sends this same object.
     */
    MaintenInfo mMaintenInfo;
    /**
     * A missing extra reads as 0, so the screen falls back to alarm wording.
     */
    private int flag;//1 为设备故障，其他为告警
    private boolean isHitory; //从历史处理进来
    /**
     * Built once in initView and reused by each postData call, so every save goes through the same
     * success and failure handling.
     */
    HttpInfo mHttpInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set here, before ButterKnife.bind in initActionBar, so the required
        // lookups can find their views.
        setContentView(R.layout.activity_hitch_detail);
    }

    @Override
    public void initActionBar() {
        ButterKnife.bind(this);
        actionbarLeftReturn.setVisibility(View.VISIBLE);
        actionbarLeftReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // Neither initData nor postData checks this for null, so the caller must always supply
        // this extra.
        mMaintenInfo = (MaintenInfo) getIntent().getSerializableExtra(Constants.CODE_INTENT);
        flag = getIntent().getIntExtra(Constants.ID_INTENT, 0);
        isHitory = getIntent().getBooleanExtra(Constants.STATE_INTENT, false);
        // In history mode the record is already handled: hide the update bar, show who handled it
        // and when, and lock the result text.
        if (isHitory) {
            mHitchUpdateRl.setVisibility(View.GONE);
            mDealInfoLinear.setVisibility(View.VISIBLE);
            // formatTime needs at least 12 digits in the decimal form of the end time.
            mDealTimeTv.setText(formatTime(String.valueOf(mMaintenInfo.getEndTime())));
            mDealPeopleTv.setText(mMaintenInfo.getDealName());
            // Concatenation turns any value into a String for setText; a null result becomes the
            // text "null".
            textMaintenResult.setText(mMaintenInfo.getDealConten() + "");
            textMaintenResult.setEnabled(false);
        }
        mHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A code of 0 means success. Any other code shows the server's own message and
                // leaves the screen open so the user can retry.
                CodeWrapper codeType = HttpUtil.dataSwitch(responseInfo.result, String.class);
                if (codeType.getCode() == 0) {
                    ToastUtil.showToast(HitchDetailActivity.this, "保存成功");
                    Intent intent = new Intent();
                    // Returns result code 3 with an empty intent so the starting screen can tell
                    // that a result was saved.
                    setResult(3, intent);
                    finish();
                } else {
                    ToastUtil.showToast(HitchDetailActivity.this, codeType.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // This covers transport-level failures only; server-side rejections arrive in
                // onSuccess with a nonzero code.
                ToastUtil.showToast(HitchDetailActivity.this, "保存失败");
            }
        });
    }

    //格式化时间  20150911203811 =》 2015-09-11 20:38:11
    private String formatTime(String time) {
        // For example, 20150911203811 gives "2015-09-11 20:38" from its first 12 characters.
        // Because the length of 14 is over 12, it then appends ":11". The input must be exactly 12
        // characters or at least 14: shorter input, or a length of 13, makes substring throw.
        String tempStr = time.substring(0, 4) + "-" + time.substring(4, 6)
                + "-" + time.substring(6, 8)
                + " " + time.substring(8, 10) + ":" + time.substring(10, 12);
        if (time.length() > 12) {
            tempStr = tempStr + ":" + time.substring(12, 14);
        }
        return tempStr;
    }

    @Override
    public void initData() {
        tvDeviceName.setText(mMaintenInfo.getName());
        // A flag of 1 selects fault wording for both the label and the title; any other value
        // selects alarm wording. Within each branch, an error type of 1 gives the running label
        // and any other type gives the inspection label.
        if (flag == 1) {             //设备故障
            if (mMaintenInfo.getErrorType() == 1)
                tvParamIsAccess.setText("运行故障");
            else
                tvParamIsAccess.setText("巡检故障");
            tvActionbarTitle.setText("故障详情");

        } else {                    //告警
            if (mMaintenInfo.getErrorType() == 1)
                tvParamIsAccess.setText("运行告警");
            else
                tvParamIsAccess.setText("巡检告警");
            tvActionbarTitle.setText("告警详情");
        }

        textHitchContent.setText(mMaintenInfo.getContent());
        String startTimeStr = String.valueOf(mMaintenInfo.getStartTime());
        // The year is dropped and a full-width colon is used. For example, 20150911203811 becomes
        // "09月11日 20：38". At least 12 digits are needed, or substring throws.
        startTimeStr = startTimeStr.substring(4, 6) + "月" + String.valueOf(mMaintenInfo.getStartTime()).substring(6, 8) + "日 "
                + String.valueOf(mMaintenInfo.getStartTime()).substring(8, 10) + "：" + String.valueOf(mMaintenInfo.getStartTime()).substring(10, 12);
        textHitchTime.setText(startTimeStr);
        textHitchPeople.setText(mMaintenInfo.getSuNike());
        CyvoMexUtil.loadImage("", R.mipmap.default_pgoto_small, ivPointEquipmentIcon);
    }

    @Override
    public void initListener() {
        textHitchUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a completely empty field is refused; text made of spaces still passes and
                // gets saved.
                if ("".equals(textMaintenResult.getText().toString())) {
                    ToastUtil.showToast(HitchDetailActivity.this, "请先填写处理结果");
                } else {
                    postData();
                }
            }
        });
    }

    /**
     * 保存处理结果
     */
    private void postData() {
        // The typed result is written into the record before it is serialized, so the request
        // carries it. The record keeps the change even if the post fails.
        mMaintenInfo.setDealConten(textMaintenResult.getText().toString());
        try {
            BaseRawInfo rawInfo = new BaseRawInfo();
            rawInfo.addHeader();
            rawInfo.setRequest(mMaintenInfo);
            RequestParams params = HttpUtil.setRequestParams(rawInfo);
            HttpUtil.postData(HitchDetailActivity.this, "https://service.example/saveEdpAlarmAndFaultResults?", mHttpInfo, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
