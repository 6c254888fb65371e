/*
 * Shows the details of one fault alarm and lets the user record how it was handled or, for one
 * message type, call a support line. The type, record id and second id come in the starting
 * intent; loadData fetches the record over HTTP, and the detail callback set up in initData stores
 * it in mHitchAlarmInfo before reporting load success. invalidateViews reads that record to fill
 * the screen. The submit button either posts the typed result with the record through the save
 * callback or starts the call flow, asking for CALL_PHONE first when needed.
 */
package com.cyvomex.phone_runze.message.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.server.condition.model.HitchAlarmInfo;

public class MsgHitchDetailActivity extends BaseLoadStateActivity {

    LinearLayout actionbarLeftReturn;
    TextView tvActionbarTitle;
    ImageView ivPointEquipmentIcon;
    TextView tvDeviceName;
    TextView tvLastUpadteTime;
    TextView tvParamIsAccess;
    LinearLayout llOperatingParam;
    TextView textHitchTime;//时间
    TextView textHitchPeople;//人员姓名
    TextView textHitchContent;//具体内容
    EditText textMaintenResult;
    TextView textHitchUpdate;
    RelativeLayout mHitchUpdateRl;//提交层
    LinearLayout mDealInfoLinear;//处理之后的显示
    TextView mDealTimeTv;
    TextView mDealPeopleTv;

    HttpInfo mHttpInfo;//提交数据
    /**
     * Callback for the detail request; its success branch is the only place mHitchAlarmInfo is
     * assigned.
     */
    private HttpInfo mDetailHttpInfo;
    /**
     * Read from the intent's flag extra in initView; "6" picks the request endpoint and texts
     * below, "7" picks the button action.
     */
    private String messageType;
    private HitchAlarmInfo mHitchAlarmInfo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hitch_detail);
        loadData();
    }

    @Override
    public void initActionBar() {
        // The bound fields are filled only by this call, so initView, initListener and
        // invalidateViews depend on it having run.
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
    public View getContentView() {
        return findViewById(R.id.ll_hitch_detail);
    }

    @Override
    public void invalidateViews() {
        // Every branch reads mHitchAlarmInfo, which the detail callback only reports as loaded
        // when it is non-null.
        if ("6".equals(messageType)) {//边缘
            //处理过后显示
            if (mHitchAlarmInfo.getOver() == 1) {
                mHitchUpdateRl.setVisibility(View.GONE);
                mDealInfoLinear.setVisibility(View.VISIBLE);
                mDealTimeTv.setText(formatTime(String.valueOf(mHitchAlarmInfo.getEndTime())));
                mDealPeopleTv.setText(mHitchAlarmInfo.getDealName());
                textMaintenResult.setText(mHitchAlarmInfo.getDealConten() + "");
                textMaintenResult.setEnabled(false);
            }
            // Only an error type of exactly 1 gets the running-fault label; every other value,
            // including 0, is labelled an inspection fault.
            if (mHitchAlarmInfo.getErrorType() == 1) {
                tvParamIsAccess.setText("运行故障");
            } else {
                tvParamIsAccess.setText("巡检故障");
            }
            tvDeviceName.setText(mHitchAlarmInfo.getName());
            //设置图片
            CyvoMexUtil.loadImage(mHitchAlarmInfo.getEdpImage(),R.mipmap.default_pgoto_small,ivPointEquipmentIcon);
        } else {//网关
            // Every type other than "6" gets the gateway label and the gateway name and image, and
            // the handled-info block is hidden.
            tvParamIsAccess.setText("网关故障");
            mDealInfoLinear.setVisibility(View.GONE);
            tvDeviceName.setText(mHitchAlarmInfo.getEdgName());
            CyvoMexUtil.loadImage(mHitchAlarmInfo.getEdgImage(),R.mipmap.default_pgoto_small,ivPointEquipmentIcon);
        }
        tvActionbarTitle.setText("故障详情");
        textHitchPeople.setText(mHitchAlarmInfo.getSuNike());
        textHitchContent.setText(mHitchAlarmInfo.getContent());
        // Takes characters 4 to 12 of the start time, so a value shaped like yyyyMMddHHmm becomes
        // "MM月dd日 HH：mm" with the year dropped; the value needs at least 12 characters.
        String date = String.valueOf(mHitchAlarmInfo.getStartTime()).substring(4, 6) + "月" + String.valueOf(mHitchAlarmInfo.getStartTime()).substring(6, 8) + "日 " + String.valueOf(mHitchAlarmInfo.getStartTime()).substring(8, 10) + "：" + String.valueOf(mHitchAlarmInfo.getStartTime()).substring(10, 12);
        textHitchTime.setText(date);
    }

    @Override
    public void loadData() {
        onLoadStart();
        String id = getIntent().getStringExtra(Constants.ID_INTENT);
        String eeiId = getIntent().getStringExtra(Constants.CODE_INTENT);
        String url = "";
        // Type "6" asks the edp details endpoint with edpId; every other type, null included, asks
        // the edg endpoint with edgId, both with eeiId.
        if ("6".equals(messageType))
            url = "https://service.example/getEdpFaultAlarmDetails?edpId=" + id + "&eeiId=" + eeiId;
        else
            url = "https://service.example/getEdgFaultAlarmDetails?edgId=" + id + "&eeiId=" + eeiId;
        try {
            // The reply is handled by the callback in mDetailHttpInfo; an exception thrown while
            // sending is only printed.
            HttpUtil.getData(MsgHitchDetailActivity.this, url, mDetailHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initView() {
        // Type "7" hides the result section and relabels the submit button as a contact-support
        // button.
        messageType = getIntent().getStringExtra(Constants.FLAG_INTENT);
        if ("7".equals(messageType)) {
            findViewById(R.id.ll_desc_result).setVisibility(View.GONE);
            textHitchUpdate.setText("联系客服");
        }
        // Drawable alpha runs from 0 to 255, so 200 leaves the parameter panel's background about
        // 78% opaque.
        llOperatingParam.getBackground().setAlpha(200);
    }

    private String formatTime(String stringExtra) {
        // Expects at least 12 characters laid out as yyyyMMddHHmm and returns "yyyy-MM-dd HH:mm";
        // with more than 12 it appends ":ss" from characters 12 to 14, so any longer value must
        // have at least 14.
        String msg = stringExtra.substring(0, 4) + "-" + stringExtra.substring(4, 6) + "-" + stringExtra.substring(6, 8) + " " + stringExtra.substring(8, 10) + ":" + stringExtra.substring(10, 12);
        if (stringExtra.length() > 12) {
            msg += ":" + stringExtra.substring(12, 14);
        }
        return msg;
    }

    @Override
    public void initData() {
        mDetailHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Code 0 with a parsed record counts as loaded; code 0 without data, or any other
                // code, reports failure, and only the non-zero case also shows the server's
                // message.
                CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, HitchAlarmInfo.class);
                if (codeWrapper.getCode() == 0) {
                    mHitchAlarmInfo = (HitchAlarmInfo) codeWrapper.getData();
                    if (mHitchAlarmInfo == null) {
                        onLoadFailed();
                    } else {
                        onLoadSuccess();
                    }
                } else {
                    onLoadFailed();
                    ToastUtil.showToast(MsgHitchDetailActivity.this, codeWrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
            }
        });
        // After a save succeeds, result code 3 goes back to the caller and the screen closes. A
        // network failure leaves the screen open and shows a message.
        mHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, String.class);
                if (codeWrapper.getCode() == 0) {
                    ToastUtil.showToast(MsgHitchDetailActivity.this, "保存成功");
                    Intent intent = new Intent();
                    setResult(3, intent);
                    finish();
                } else {
                    ToastUtil.showToast(MsgHitchDetailActivity.this, codeWrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(MsgHitchDetailActivity.this, "保存失败");
            }
        });
    }

    @Override
    public void initListener() {
        textHitchUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type "7" places a support call, asking for CALL_PHONE first when it is not
                // granted; request code 1 here must match the case handled in
                // onRequestPermissionsResult.
                if ("7".equals(messageType)) {
                    if (ActivityCompat.checkSelfPermission(MsgHitchDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MsgHitchDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    } else {
                        callPhone();
                    }
                } else {
                    // Any other type saves the handling result, but only when the input is not
                    // empty.
                    if ("".equals(textMaintenResult.getText().toString())) {
                        ToastUtil.showToast(MsgHitchDetailActivity.this, "请先填写处理结果");
                        return;
                    }
                    postData();
                }
            }
        });
    }

    /*直接打给客服**/
    private void callPhone() {
        // Checks the permission again because starting an ACTION_CALL intent without CALL_PHONE
        // throws a SecurityException; without the grant nothing happens.
        if (ActivityCompat.checkSelfPermission(MsgHitchDetailActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:000-0000000"));
            startActivity(intent);
        }
    }

    private void postData() {
        // The typed result is written into the loaded record, so the whole record, not just the
        // text, is what gets posted.
        mHitchAlarmInfo.setDealConten(textMaintenResult.getText().toString());
        String url = "https://service.example/saveEdpAlarmAndFaultResults?";
        try {
            BaseRawInfo<HitchAlarmInfo> baseRawInfo = new BaseRawInfo<>();
            // The record goes in as the request of a BaseRawInfo after addHeader, HttpUtil builds
            // the request parameters from it, and the save callback in mHttpInfo handles the
            // reply.
            baseRawInfo.addHeader();
            baseRawInfo.setRequest(mHitchAlarmInfo);
            RequestParams rp = HttpUtil.setRequestParams(baseRawInfo);
            HttpUtil.postData(MsgHitchDetailActivity.this, url, mHttpInfo, rp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty result array means the permission request was cancelled, which is
                // treated like a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                } else {
                    ToastUtil.showToast(this, "您拒绝了拨打电话权限，可在手机设置中开启");
                }
                break;
            default:
                break;
        }
    }
}
