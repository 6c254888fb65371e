/*
 * Shows the current fault alarms on a screen whose action bar has a back button and a link to the
 * alarm history. onCreate only sets the layout. Views are bound in initActionBar, so initView,
 * which fills the container with a HistoryAlarmView, depends on initActionBar having run before
 * it.
 */
package com.cyvomex.phone_runze.message.activity;

import android.content.Intent;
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
 * 故障告警
 */
public class FaultAlarmActivity extends BaseActionbarActivity {
    @Bind(R.id.actionbar_left_return)
    LinearLayout mActionbarReturnLinear;
    @Bind(R.id.actionbar_title_iv)
    TextView mActionbarTitleTv;
    @Bind(R.id.ll_Alarm_container)
    LinearLayout mAlarmContainerLinear;
    @Bind(R.id.actionbar_right_text)
    TextView actionbarRightText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_alarm);
    }

    @Override
    public void initActionBar() {
        // Binding happens here rather than in onCreate, so every bound field stays null until this
        // call.
        ButterKnife.bind(this);
        mActionbarTitleTv.setText("故障告警");
        mActionbarReturnLinear.setVisibility(View.VISIBLE);

        actionbarRightText.setText("历史");
        actionbarRightText.setVisibility(View.VISIBLE);
        //历史
        actionbarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the history screen, which reuses this screen's layout.
                Intent intent = new Intent(v.getContext(), HistroyAlarmActivity.class);
                startActivity(intent);
            }
        });
        // 返回
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // Mode 1 is passed here, while the history screen passes 0. Loading starts before the view
        // is added to the container.
        HistoryAlarmView view = new HistoryAlarmView(this, 1);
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
