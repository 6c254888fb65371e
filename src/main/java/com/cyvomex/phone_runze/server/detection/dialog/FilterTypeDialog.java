/*
 * Shows a two-option picker and reports the choice to the activity that opened it: tapping the
 * first option calls showContent(true), the second calls showContent(false), and either tap then
 * dismisses the dialog. The host is the constructor's context cast to Activity, and it must be a
 * FilterActivity or an AddBootStrategyActivity, since any other host reaches the second cast and
 * throws. With isPattern set, the two options are relabelled before the listeners are attached.
 */
package com.cyvomex.phone_runze.server.detection.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.server.condition.activity.AddBootStrategyActivity;
import com.cyvomex.phone_runze.server.detection.activity.FilterActivity;

/**
 * 展示选择 Type 的 Dialog
 */

public class FilterTypeDialog extends Dialog {

    private Activity activity;
    private boolean isPattern;

    /**
     * Leaves isPattern false, so the layout's own option labels stay.
     */
    public FilterTypeDialog(Context context) {
        super(context, R.style.NoTitleDialog);
        // A context that is not an Activity throws ClassCastException here, when the dialog is
        // built.
        activity = (Activity) context;
    }

    public FilterTypeDialog(Context context, boolean isPattern) {
        super(context, R.style.NoTitleDialog);
        activity = (Activity) context;
        this.isPattern = isPattern;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView and initListener, because their findViewById
        // calls would otherwise return null.
        setContentView(R.layout.dialog_filter_type_layout);
        initView();
        initListener();
    }

    private void initView() {
        TextView typeTv = (TextView) findViewById(R.id.tv_type);
        TextView areaTv = (TextView) findViewById(R.id.tv_area);
        if (isPattern) {
            typeTv.setText("分时");
            areaTv.setText("全天");
        }
    }

    public void initListener() {
        findViewById(R.id.tv_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity instanceof FilterActivity) {
                    ((FilterActivity) activity).showContent(true);
                } else {
                    ((AddBootStrategyActivity) activity).showContent(true);
                }
                dismiss();
            }
        });

        findViewById(R.id.tv_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity instanceof FilterActivity) {
                    ((FilterActivity) activity).showContent(false);
                } else {
                    ((AddBootStrategyActivity) activity).showContent(false);
                }
                dismiss();
            }
        });
    }
}
