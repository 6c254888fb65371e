/*
 * Lists past alarms using the same layout as the fault alarm screen, but without the history link
 * and with HistoryAlarmView in mode 0. As on that screen, fields are bound in initActionBar, so
 * initView relies on initActionBar running first.
 */
package com.cyvomex.phone_runze.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.diagnosis.view.HistoryAlarmView;

/**
 * 历史告警
 */
public class HistroyAlarmActivity extends BaseActionbarActivity {
    @Bind(R.id.actionbar_left_return)
    LinearLayout mActionbarReturnLinear;
    @Bind(R.id.actionbar_title_iv)
    TextView mActionbarTitleTv;
    @Bind(R.id.ll_Alarm_container)
    LinearLayout mAlarmContainerLinear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the fault alarm layout; the right-hand text in that layout is left untouched
        // here.
        setContentView(R.layout.activity_fault_alarm);
    }


    @Override
    public void initActionBar() {
        ButterKnife.bind(this);
        mActionbarTitleTv.setText("历史告警");
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        // 返回
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes this screen and returns to whatever opened it.
                finish();
            }
        });
    }

    @Override
    public void initView() {
        HistoryAlarmView view = new HistoryAlarmView(this, 0);
        // Data loading starts before the view joins the container.
        view.loadData();
        mAlarmContainerLinear.addView(view);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
