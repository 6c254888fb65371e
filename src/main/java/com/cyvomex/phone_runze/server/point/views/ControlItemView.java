/*
 * Shows one remote-control row of a device nameplate and sends the chosen setting to the server.
 * setData fills the row from a control bean, picks a click handler by the bean's type and adds the
 * row to the parent layout. The handlers hand this row to a popup or dialog, and the row's public
 * post methods send the chosen value through HttpMethods, using the callback built in initData.
 * setData relies on the views bound in initView, that callback, and the parent and activity that
 * only the two-argument constructor sets.
 */
package com.cyvomex.phone_runze.server.point.views;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.http.HttpMethods;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.server.point.beens.NameplateInfo;
import com.cyvomex.phone_runze.server.point.dialog.ControlPwdDialog;
import com.cyvomex.phone_runze.server.point.pop.TempSettingPop;
import com.cyvomex.phone_runze.server.point.pop.ValveSwitchPop;

import java.util.List;

/**
 * 远程开关相关
 */

public class ControlItemView extends BaseRelativeLayout {

    // bound by ControlItemView$$ViewBinder
    RelativeLayout mRemoteControlRl;
    ImageView ivStartStopControl;
    TextView tvStartStopName;
    TextView tvCurrentState;
    IconFontTextView mArrowIcon;

    /**
     * Set only by the two-argument constructor; setData adds this row to it.
     */
    private LinearLayout mParentView;
    private Activity activity;
    /**
     * mSwitchId is the value text that gets sent; mSwitchName is the text shown once the server
     * accepts it.
     */
    private String mSwitchId;
    private String mSwitchName;
    private NameplateInfo.ControlBean controlInfo;
    private NameplateInfo nameplateInfo;
    /**
     * One callback is shared by every post from this row, so each response updates the text from
     * the latest mSwitchName.
     */
    private HttpInfo mAddHttpInfo;

    public ControlItemView(Context context, LinearLayout mParentView) {
        super(context);
        // The context must be an Activity or this cast throws; the activity hosts the popups, the
        // dialog and the background dimming.
        this.activity = (Activity) context;
        this.mParentView = mParentView;
    }

    public ControlItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        // Inflating with this row as root attaches the layout's views to it before ButterKnife
        // binds them into the fields.
        LayoutInflater.from(mContext).inflate(R.layout.item_start_stop_control, this);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        mAddHttpInfo = new HttpInfo(new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, String.class);
                    // Code 0 means the command was accepted: the success toast needs msg "ok", but
                    // the state text updates either way. Any other code shows the still-sending
                    // toast, and a parse error shows the network-error toast.
                    if (0 == codeWrapper.getCode()) {
                        if ("ok".equals(codeWrapper.getResult().getMsg())) {
                            ToastUtil.showToast(mContext, "操作保存成功！");
                        }
                        setAfterSettingState();
                    } else {
                        ToastUtil.showToast(mContext, "还有一条命令在发送中，请稍候再试！");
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

    /**
     * Types other than on-off, select, input and button get no click handler, and the row is never
     * added to mParentView, so it stays off screen.
     */
    public void setData(NameplateInfo info, NameplateInfo.ControlBean bean) {
        this.controlInfo = bean;
        this.nameplateInfo = info;
        tvStartStopName.setText(bean.getName());
        CyvoMexUtil.loadImage(bean.getImage(), R.mipmap.icon_temperature, ivStartStopControl);
        String type = bean.getType();
        if ("on-off".equals(type) || "select".equals(type)) {   //开关控制
            tvCurrentState.setText("选择");
            tvCurrentState.setTextColor(ContextCompat.getColor(mContext, R.color.deep_text_color));
            mArrowIcon.setTextColor(ContextCompat.getColor(mContext, R.color.deep_text_color));
            mRemoteControlRl.setOnClickListener(new SwitchListener());
            mParentView.addView(this);
        } else if ("input".equals(type)) {  //温控阀温度设置
            // A value of exactly 0.0 counts as not yet set and shows the dark prompt; any other
            // value, e.g. 25.5, is shown as its number text in green.
            if (bean.getValue() == 0.0) {
                tvCurrentState.setText("设定");
                tvCurrentState.setTextColor(ContextCompat.getColor(mContext, R.color.deep_text_color));
                mArrowIcon.setTextColor(ContextCompat.getColor(mContext, R.color.deep_text_color));
            } else {
                //设置当前温度
                if ("int".equals(bean.getValueType())) {
                    tvCurrentState.setText(bean.getValue() + "");
                } else {
                    tvCurrentState.setText(bean.getValue() + "");
                }
                tvCurrentState.setTextColor(ContextCompat.getColor(mContext, R.color.light_green_text_color));
                mArrowIcon.setTextColor(ContextCompat.getColor(mContext, R.color.light_green_text_color));
            }
            mRemoteControlRl.setOnClickListener(new TemperatureListener());   //设置客户机控温
            mParentView.addView(this);
        } else if("button".equals(type)){
            tvCurrentState.setText("设定");
            tvCurrentState.setTextColor(ContextCompat.getColor(mContext, R.color.deep_text_color));
            mArrowIcon.setTextColor(ContextCompat.getColor(mContext, R.color.deep_text_color));
            mRemoteControlRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ControlPwdDialog(activity,ControlItemView.this).show();
                }
            });
            mParentView.addView(this);
        }
    }

    private void setAfterSettingState() {

        // Button rows keep their prompt text; other types show mSwitchName, the option name or
        // temperature just posted, in green.
        if (!"button".equals(controlInfo.getType())) {
            tvCurrentState.setText(mSwitchName);
            tvCurrentState.setTextColor(ContextCompat.getColor(mContext, R.color.light_green_text_color));
            mArrowIcon.setTextColor(ContextCompat.getColor(mContext, R.color.light_green_text_color));
        }
    }

    public void saveControlOperate(String controlValues) {
        // This is parsed before the try, so non-numeric text throws NumberFormatException to the
        // caller even for button rows, which send a fixed value of 1 instead of the parsed one.
        float value = Float.parseFloat(controlValues);
        try {
            if("button".equals(controlInfo.getType())){
                HttpMethods.getInstance().
                        postDeviceControl(mAddHttpInfo,
                                nameplateInfo.getCompany_id(),
                                nameplateInfo.getDevice_id(),
                                nameplateInfo.getCompany_number(),
                                nameplateInfo.getDevice_number(),
                                nameplateInfo.getDevice_template_id(),
                                controlInfo.getName(),
                                1,
                                controlInfo.getFc(),
                                controlInfo.getDepositAddress());
            }else {
                HttpMethods.getInstance().
                        postDeviceControl(mAddHttpInfo,
                                nameplateInfo.getCompany_id(),
                                nameplateInfo.getDevice_id(),
                                nameplateInfo.getCompany_number(),
                                nameplateInfo.getDevice_number(),
                                nameplateInfo.getDevice_template_id(),
                                controlInfo.getName(),
                                value,
                                controlInfo.getFc(),
                                controlInfo.getDepositAddress());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {

    }

    private class SwitchListener implements OnClickListener {

        @Override
        public void onClick(View v) {

            List<NameplateInfo.ConvertBean> convertList = controlInfo.getConvert();
            // A choice needs at least two convert options; with zero or one the row shows the
            // data-error toast and opens nothing.
            if (convertList.size() > 1) {
                for (int i=0;i<convertList.size();i++){
                    NameplateInfo.ConvertBean  bean = convertList.get(i);
                }
                // Dims the activity background to 0.7 alpha while the option popup is shown; the
                // temperature popup uses 0.8.
                CyvoMexUtil.setBackgroundAlpha(activity, 0.7f);
                String title = controlInfo.getName();
                new ValveSwitchPop(activity, ControlItemView.this, title, convertList).showPopup();
            } else {
                ToastUtil.showToast(mContext, "数据错误，操作失败！");
            }
        }
    }

    private class TemperatureListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            CyvoMexUtil.setBackgroundAlpha(activity, 0.8f);
            new TempSettingPop(activity, ControlItemView.this,controlInfo).showPopup();
        }

    }

    /**
     * switchId is the option's value, sent, so it must be numeric text; switchName is shown once
     * the command is accepted.
     */
    public void postValveSwitch(String switchId, String switchName) {
        this.mSwitchName = switchName;
        this.mSwitchId = switchId;
        saveControlOperate(mSwitchId + "");
    }

    public void postTemperature(String temperature) {
        // Bounds are checked only when the range has exactly two entries, and they are inclusive:
        // with [5, 30], 4.5 is rejected and 30 is posted. Any other range size posts the value
        // unchecked.
        if(controlInfo.getValueRange().size() == 2){
            // A non-numeric temperature throws NumberFormatException here, before any toast.
            if(Float.valueOf(temperature)<controlInfo.getValueRange().get(0)){
                ToastUtil.showToast(mContext,"温度不能小于下限!");
                return;
            }else if(Float.valueOf(temperature)>controlInfo.getValueRange().get(1)){
                ToastUtil.showToast(mContext,"温度不能大于上限!");
                return;
            }
        }
        // Both fields get the temperature, so the value sent and the text shown on success are the
        // same string.
        this.mSwitchName = temperature;
        this.mSwitchId = temperature;
        saveControlOperate(mSwitchId + "");
    }
}
