/*
 * Shows a dialog with no title that offers three period options; each click reports the chosen
 * option to the host activity and closes the dialog. The host is found by casting the
 * constructor's context, so the dialog must be created with an Activity.
 * AddMaintainStrategyActivity receives only the period text. AddPatrolStrategyActivity also
 * receives a code: 4, 3 or 2 for year, month or day, the same values that FilterRateDialog uses to
 * choose its rate list.
 */
package com.cyvomex.phone_runze.server.condition.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.server.condition.activity.AddMaintainStrategyActivity;
import com.cyvomex.phone_runze.server.condition.activity.AddPatrolStrategyActivity;

public class FilterPeriodDialog extends Dialog {
    private Activity activity;

    public FilterPeriodDialog(Context context) {
        super(context, com.cyvomex.phone_runze.R.style.NoTitleDialog);
        // A context that is not an Activity throws ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyvomex.phone_runze.R.layout.dialog_filter_period_layout);
        // Listeners are attached after setContentView, because the option views only exist once
        // the layout is set.
        initListener();

    }

    public void initListener() {
        findViewById(R.id.tv_year).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The instanceof checks pick the callback form for each host; any other host gets
                // no callback.
                if (activity instanceof AddMaintainStrategyActivity) {
                    ((AddMaintainStrategyActivity) activity).showContent("每年");
                } else if (activity instanceof AddPatrolStrategyActivity) {
                    ((AddPatrolStrategyActivity) activity).showContent("每年", 4);
                }
                // Dismisses whether or not a host matched.
                dismiss();
            }
        });
        findViewById(R.id.tv_month).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity instanceof AddMaintainStrategyActivity) {
                    ((AddMaintainStrategyActivity) activity).showContent("每月");
                } else if (activity instanceof AddPatrolStrategyActivity) {
                    ((AddPatrolStrategyActivity) activity).showContent("每月", 3);
                }
                dismiss();
            }
        });
        findViewById(R.id.tv_day).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity instanceof AddMaintainStrategyActivity) {
                    ((AddMaintainStrategyActivity) activity).showContent("每日");

                } else if (activity instanceof AddPatrolStrategyActivity) {
                    ((AddPatrolStrategyActivity) activity).showContent("每日", 2);
                }
                dismiss();
            }
        });
    }
}
