/*
 * Asks the user for a name in a dialog without a title, passes a non-empty name to the hosting
 * activity's setTempletName, and then closes. The isPattern flag switches the hint and the
 * empty-input message to wording about a control mode name. Views and listeners are set up in
 * onCreate, which runs when the dialog is first shown.
 */
package com.cyvomex.phone_runze.data.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.server.condition.activity.BootStrategyActivity;
import com.cyvomex.phone_runze.server.condition.activity.CheckStrategyActivity;
import com.cyvomex.phone_runze.server.condition.activity.MaintainStrategyActivity;
import com.cyvomex.phone_runze.server.pump.AddPumpActivity;
import com.cyvomex.phone_runze.server.puncher.activity.AddEquipmentActivity;

/**
 * 输入模板名称对话框
 * <p/>
 */
public class EditTempletDialog extends Dialog {
    /**
     * 界面标示
     */
    private boolean isPattern;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 内容
     */
    private EditText mEditTempletName;
    /**
     * 取消
     */
    private TextView mCancelTv;
    /**
     * 确认
     */
    private TextView mOkTv;

    /**
     * Template-name mode: isPattern keeps its default of false, so the default hint and template
     * wording are used.
     */
    public EditTempletDialog(Context context) {
        super(context, R.style.NoTitleDialog);
        this.context = context;
    }

    public EditTempletDialog(Context context, boolean isPattern) {
        super(context, R.style.NoTitleDialog);
        this.context = context;
        this.isPattern = isPattern;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_templet_layout);
        initView();
        initListener();
    }

    private void initView() {
        mEditTempletName = (EditText) findViewById(R.id.edit_templet_name);
        mCancelTv = (TextView) findViewById(R.id.later_update_tv);
        mOkTv = (TextView) findViewById(R.id.now_update_tv);
        // Only the hint changes here; otherwise the layout's own hint stays.
        if (isPattern){
            mEditTempletName.setHint("请输入控制模式名称");
        }
    }

    private void initListener() {
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditTempletDialog.this.dismiss();
            }
        });
        mOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's context must be an Activity, or this cast throws
                // ClassCastException.
                Activity activity = (Activity) context;
                // Only an exactly empty field is rejected, so a name made of spaces passes; after
                // the toast the dialog stays open for another try.
                if ("".equals(mEditTempletName.getText().toString())) {
                    if (isPattern) {
                        ToastUtil.showToast(activity, "请先输入控制模式名称");
                    } else {
                        ToastUtil.showToast(activity, "请先输入模板名称");
                    }
                } else {
                    String name = mEditTempletName.getText().toString();
                    // The name goes to the activity according to its concrete type; any other
                    // activity receives no name, but the dialog still closes below.
                    if (activity instanceof BootStrategyActivity) {
                        ((BootStrategyActivity) activity).setTempletName(name);
                    } else if (activity instanceof CheckStrategyActivity) {
                        ((CheckStrategyActivity) activity).setTempletName(name);
                    } else if (activity instanceof MaintainStrategyActivity) {
                        ((MaintainStrategyActivity) activity).setTempletName(name);
                    } else if (activity instanceof AddPumpActivity) {
                        ((AddPumpActivity) activity).setTempletName(name);
                    } else if (activity instanceof AddEquipmentActivity) {
                        ((AddEquipmentActivity) activity).setTempletName(name);
                    }
                    EditTempletDialog.this.dismiss();
                }
            }
        });
    }
}
