/*
 * Shows a dialog with two choices for handling waste. Tapping either choice passes a fixed label
 * to solveWaste on the hosting DiagnosticReportActivity, when that is the dialog's activity, and
 * then dismisses the dialog.
 */
package com.cyvomex.phone_runze.message.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.message.activity.DiagnosticReportActivity;

/**
 * 处理浪费时的对话框
 */
public class WasteSolvingDialog extends Dialog {
    private Activity activity;

    public WasteSolvingDialog(Context context) {
        super(context, R.style.NoTitleDialog);
        // The cast throws ClassCastException when the context is not an Activity, so the dialog
        // must be created with one.
        this.activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_waste_solving_layout);
        // Listeners are attached after setContentView, because findViewById finds nothing before
        // the layout is set.
        initListener();
    }

    public void initListener(){
        findViewById(R.id.tv_purchase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On any other activity the tap only dismisses the dialog.
                if(activity instanceof DiagnosticReportActivity){
                    ((DiagnosticReportActivity) activity).solveWaste("采购设备");
                }
                dismiss();
            }
        });
        findViewById(R.id.tv_emc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(activity instanceof DiagnosticReportActivity){
                    ((DiagnosticReportActivity) activity).solveWaste("EMC");
                }
                dismiss();
            }
        });
    }
}
