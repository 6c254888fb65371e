/*
 * Confirms removing an association and, on confirm, calls releaseAssoc on the hosting activity,
 * which is chosen by the position given at construction and by the lease flag. Positions below 5
 * go to the lease or meter screen, 5 goes to the sub-category screen, and the pump and equipment
 * constants go to their own screens. Either button closes the dialog.
 */
package com.cyvomex.phone_runze.data.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.data.activity.AddLeaseActivity;
import com.cyvomex.phone_runze.data.activity.AddMeterActivity;
import com.cyvomex.phone_runze.data.activity.AddSubentClassActivity;
import com.cyvomex.phone_runze.server.pump.AddPumpActivity;
import com.cyvomex.phone_runze.server.puncher.activity.AddEquipmentActivity;

/**
 * 解除关联确认对话框
 * <p/>
 */
public class ReleaseAssocDialog extends Dialog {
    /**
     * 要解除关联的位置
     */
    private int position;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 取消
     */
    private TextView mLaterUpdateTv;
    /**
     * 确认
     */
    private TextView mNowUpdateTv;
    /**
     * 是否租赁
     */
    private boolean isLease;

    /**
     * The context must be the activity that matches position, because the confirm casts it without
     * checking; a mismatch throws ClassCastException.
     */
    public ReleaseAssocDialog(Context context, int position, boolean isLease) {
        super(context, R.style.NoTitleDialog);
        this.position = position;
        this.context = context;
        this.isLease = isLease;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_release_assoc_layout);
        initView();
        initListener();
        initData();
    }

    public void initView() {
        mLaterUpdateTv = (TextView) findViewById(R.id.later_update_tv);
        mNowUpdateTv = (TextView) findViewById(R.id.now_update_tv);
    }

    public void initListener() {
        mLaterUpdateTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });
        mNowUpdateTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // 按位置分发到对应的界面解除关联
                if (position < 5) {
                    // For example, position 3 with isLease true calls
                    // AddLeaseActivity.releaseAssoc(3), and with isLease false it calls
                    // AddMeterActivity. Position 5 calls releaseAssoc with no argument. The
                    // constant branches are reached only by values above 5, because lower values
                    // are taken first.
                    if (isLease) {
                        ((AddLeaseActivity) context).releaseAssoc(position);
                    } else {
                        ((AddMeterActivity) context).releaseAssoc(position);
                    }
                } else if (position == 5) {
                    ((AddSubentClassActivity) context).releaseAssoc();
                } else if (position == Constants.PUMP_RELATED_ITEMS) {
                    ((AddPumpActivity) context).releaseAssoc(position);
                } else if (position == Constants.PUMP_RELATED_METER) {
                    ((AddPumpActivity) context).releaseAssoc(position);
                } else if (position == Constants.EQUIPMENT_RELATED_ITEMS) {
                    ((AddEquipmentActivity) context).releaseAssoc(position);
                } else if (position == Constants.EQUIPMENT_RELATED_METER) {
                    ((AddEquipmentActivity) context).releaseAssoc(position);
                }
                // The dialog closes even when no branch matched, so an unknown position only
                // dismisses it.
                dismiss();
            }
        });
    }

    public void initData() {

    }
}
