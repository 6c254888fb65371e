/*
 * Shows a full-screen popup at the bottom of the screen for changing one control value described
 * by a ControlBean, using plus and minus buttons and a confirm step. The constructor stores the
 * ControlItemView and the bean, then calls init and initListener, both of which read them. init
 * fills in the value, unit and name from the bean. Plus and minus parse the field, move it by the
 * bean's step, and keep it within the bean's two-entry range. Confirm opens a ControlPwdDialog
 * that is given this popup. postTemp closes the popup and hands the trimmed field text to the
 * ControlItemView.
 */
package com.cyvomex.phone_runze.server.point.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.server.point.beens.NameplateInfo;
import com.cyvomex.phone_runze.server.point.dialog.ControlPwdDialog;
import com.cyvomex.phone_runze.server.point.views.ControlItemView;

import java.util.List;

public class TempSettingPop extends PopupWindow{
    private PopupWindow popupWindow;
    private View popupView;
    private Activity activity;
    private TextView mFillContentTv;
    private EditText mCurrentTempEt;
    private IconFontTextView mMinusIcon;
    private IconFontTextView mAddIcon;
    private IconFontTextView mCloseIcon;
    private TextView mConfirmTv;
    private ControlItemView controlItemView;
    private NameplateInfo mNameplateInfo;
    private NameplateInfo.ControlBean mControlInfo;

    /**
     * The context is cast to Activity. init must run before initListener, because the listeners
     * attach to views that init looks up.
     */
    public TempSettingPop(Context context, ControlItemView controlItemView, NameplateInfo.ControlBean controlInfo) {
        this.activity = (Activity) context;
        this.controlItemView = controlItemView;
        this.mControlInfo = controlInfo;
        init();
        initListener();
    }

    private void init() {
        popupView = View.inflate(activity, R.layout.popup_temp_setting_layout, null);
        mFillContentTv = (TextView) popupView.findViewById(R.id.tv_fill_content);
        TextView mSwitchNameTv = (TextView) popupView.findViewById(R.id.tv_switch_name);
        mCloseIcon = (IconFontTextView) popupView.findViewById(R.id.icon_close);
        mMinusIcon = (IconFontTextView) popupView.findViewById(R.id.icon_minus);
        mAddIcon = (IconFontTextView) popupView.findViewById(R.id.icon_add);
        mCurrentTempEt = (EditText) popupView.findViewById(R.id.et_current_temp);
        TextView mUnitTv = (TextView) popupView.findViewById(R.id.tv_unit);
        mConfirmTv = (TextView) popupView.findViewById(R.id.tv_confirm);
        // When there is no ControlItemView, the views are still looked up so listeners can attach,
        // but the field, unit and name keep their layout contents.
        if(controlItemView ==null){
            return;
        }else {

            // Only the "int" type switches the field to a digits-only keyboard. Any other type
            // keeps the layout's input type. Both cases show getValue as text.
            if ("int".equals(mControlInfo.getValueType())){
                mCurrentTempEt.setText(""+mControlInfo.getValue());
                mCurrentTempEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            }else {
                mCurrentTempEt.setText(""+mControlInfo.getValue());
            }
            mUnitTv.setText(mControlInfo.getUnit());
            mSwitchNameTv.setText(mControlInfo.getName());
        }
    }

    private void initListener() {
        mFillContentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        mCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        mConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup stays open at this point. The dialog receives this popup, and postTemp
                // is the public method that closes the popup and sends the value.
                new ControlPwdDialog(activity,TempSettingPop.this).show();
            }
        });
        mAddIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no ControlItemView, a tap does nothing at all.
                if (controlItemView ==null){
                    return;
                }else {
                    if ("int".equals(mControlInfo.getValueType())){
                        // An empty field or one that is not a whole number is left as it is. The
                        // digits-only keyboard does not prevent an empty field.
                        int currentTemp;
                        try {
                            currentTemp = Integer.parseInt(mCurrentTempEt.getText().toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // getValuefloat is assigned to an int here, so it returns a whole-number
                        // type. The float branch below therefore also steps by whole numbers.
                        int step = mControlInfo.getValuefloat();
                        List<Integer> valueRange = mControlInfo.getValueRange();
                        int temp = currentTemp + step;
                        // Entry 0 of the range is the lower bound and entry 1 the upper bound, so
                        // the list needs at least two entries. Example: with 24, step 1 and range
                        // [16, 30], the field becomes 25. From 30, the sum 31 exceeds 30, so a
                        // toast shows and the field is unchanged. A starting value below 16 also
                        // shows only the toast.
                        if (temp > valueRange.get(1) || currentTemp <valueRange.get(0)) {
                            ToastUtil.showToast(activity, "超出温度范围");
                        } else {
                            mCurrentTempEt.setText(String.valueOf(temp));
                        }
                    }else {
                        // Non-int values are parsed as float. For example, 22.5 plus a step of 1
                        // gives 23.5, and String.valueOf writes a whole result with a trailing .0,
                        // such as 23.0.
                        float currentTemp;
                        try {
                            currentTemp = Float.parseFloat(mCurrentTempEt.getText().toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        float step = mControlInfo.getValuefloat();
                        List<Integer> valueRange = mControlInfo.getValueRange();
                        float temp = currentTemp + step;
                        // The Integer bounds unbox and widen to float for the comparison. So 29.5
                        // plus 1 gives 30.5, which is refused against an upper bound of 30.
                        if (temp > valueRange.get(1) || currentTemp <valueRange.get(0)) {
                            ToastUtil.showToast(activity, "超出温度范围");
                        } else {
                            mCurrentTempEt.setText(String.valueOf(temp));
                        }
                    }

                }

            }
        });
        mMinusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlItemView ==null){
                    return;
                }else {
                    // This mirrors the plus handler: the lower bound is checked on the result and
                    // the upper bound on the starting value. An empty or unparsable field is left
                    // as it is.
                    if ("int".equals(mControlInfo.getValueType())){
                        int currentTemp;
                        try {
                            currentTemp = Integer.parseInt(mCurrentTempEt.getText().toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        int step = mControlInfo.getValuefloat();
                        List<Integer> valueRange = mControlInfo.getValueRange();
                        int temp = currentTemp - step;
                        // With range [16, 30] and step 1, 17 becomes 16. From 16 the result would
                        // be 15, which is below 16, so only the toast shows.
                        if (temp < valueRange.get(0) || currentTemp > valueRange.get(1)) {
                            ToastUtil.showToast(activity, "超出温度范围");
                        } else {
                            mCurrentTempEt.setText(String.valueOf(temp));
                        }
                    }else {
                        float currentTemp;
                        try {
                            currentTemp = Float.parseFloat(mCurrentTempEt.getText().toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        float step = mControlInfo.getValuefloat();
                        List<Integer> valueRange = mControlInfo.getValueRange();
                        // The same float rules apply as in the plus branch: 16.5 minus 1 gives
                        // 15.5, which is refused against a lower bound of 16.
                        float temp = currentTemp - step;
                        if (temp < valueRange.get(0) || currentTemp > valueRange.get(1)) {
                            ToastUtil.showToast(activity, "超出温度范围");
                        } else {
                            mCurrentTempEt.setText(String.valueOf(temp));
                        }
                    }
                }

            }
        });
    }

    /**
     * The popup closes first, and then the trimmed field text is posted as typed. The range checks
     * apply only to the plus and minus buttons. Nothing is posted when controlItemView is null.
     */
    public void postTemp() {
        dismissPopup();
        if(controlItemView !=null){
            controlItemView.postTemperature(mCurrentTempEt.getText().toString().trim());
        }
    }

    /**
     * Each call builds and stores a new PopupWindow. Without a ControlItemView the window is
     * created but never shown, because there is no anchor view.
     */
    public void showPopup() {
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.AnimPop);
        popupWindow.setFocusable(true);
        // 设置background后setFocusable才有效
        BitmapDrawable dw = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(dw);
        if (controlItemView !=null){
            popupWindow.showAtLocation(controlItemView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Acts only when the current window is showing. It then passes 1.0f to
     * CyvoMexUtil.setBackgroundAlpha.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            CyvoMexUtil.setBackgroundAlpha(activity, 1.0f);
        }
    }
}
