/*
 * Asks the user for a new group name, reusing the templet edit layout with its title and hint
 * rewritten to ask for a group. Cancel only closes the dialog. OK rejects an empty name with a
 * toast; otherwise it passes the name to the host activity's addGroup when the host is
 * PumpGroupActivity or EquipmentGroupActivity, then closes. Views exist only after setContentView,
 * so onCreate must run setContentView, then initView, then initListener.
 */
package com.cyvomex.phone_runze.server.pump.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.server.pump.PumpGroupActivity;
import com.cyvomex.phone_runze.server.puncher.activity.EquipmentGroupActivity;

public class AddPumpGroupDialog extends Dialog {

    private TextView mCancelTv;
    private TextView mOkTv;
    private EditText mEditTempletName;
    /**
     * Kept because OK casts it to Activity; a context that is not an Activity throws
     * ClassCastException there.
     */
    private Context context;

    public AddPumpGroupDialog(Context context) {
        // Uses the NoTitleDialog theme instead of the default dialog style.
        super(context, R.style.NoTitleDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_templet_layout);
        // initListener uses the views found here, so this call must come first.
        initView();
        initListener();
    }

    private void initView(){
        TextView mDialogTitleTv = (TextView) findViewById(R.id.tv_title);
        mEditTempletName = (EditText) findViewById(R.id.edit_templet_name);
        mCancelTv = (TextView) findViewById(R.id.later_update_tv);
        mOkTv = (TextView) findViewById(R.id.now_update_tv);
        mDialogTitleTv.setText("添加分组");
        mEditTempletName.setHint("请输入分组名称");
    }

    private void initListener(){
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String groupName = mEditTempletName.getText().toString();
                // Only a fully empty field is rejected; a name of spaces passes through unchanged.
                if("".equals(groupName)) {
                    ToastUtil.showToast(context, "请先输入分组名称");
                    return;
                }
                Activity activity = (Activity)context;
                // With any other host activity nothing is added and the dialog stays open.
                if(activity instanceof PumpGroupActivity){
                    ((PumpGroupActivity)activity).addGroup(groupName);
                    dismiss();
                }
                else if(activity instanceof EquipmentGroupActivity){
                    ((EquipmentGroupActivity)activity).addGroup(groupName);
                    dismiss();
                }
            }
        });
    }
}
