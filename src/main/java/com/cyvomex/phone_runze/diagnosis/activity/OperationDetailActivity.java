/*
 * Shows an operation service screen with three tabs over a pager of AlarmProcessView pages, plus
 * an add action that opens the fault-adding screen through TipUtil. initView collects the radio
 * buttons in tab order, initData builds three pages and selects the first, and initListener maps
 * each checked radio id to a page index. setTextColor is the single place that moves the pager and
 * recolors the tabs, so the button order in mRadioButtons must match the page order in views.
 */
package com.cyvomex.phone_runze.diagnosis.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.widget.CustomViewPager;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.diagnosis.view.AlarmProcessView;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OperationDetailActivity extends BaseActionbarActivity {

    LinearLayout mActionBarReturnLinear;

    TextView mActionbarTitleTv;

    IconFontTextView mActionbarAddIcon;

    RadioGroup mOperationTitleRg;

    RadioButton mAlarmProcessRb;

    RadioButton mHiddenTroubleRb;

    RadioButton mRoutingeInspectionRb;

    CustomViewPager mCustomViewPager;

    /**
     * Holds one page per tab for the pager, in the same index order as mRadioButtons.
     */
    private List<View> views = new ArrayList<>();

    private List<RadioButton> mRadioButtons;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_detail);
    }

    @Override
    public void initActionBar() {
        // Binding happens here, so the view fields are null before initActionBar runs.
        ButterKnife.bind(this);
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarTitleTv.setText("运维服务");
        mActionbarAddIcon.setVisibility(View.VISIBLE);
        mActionbarAddIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipUtil.toAddFaultActivity(OperationDetailActivity.this);
            }
        });
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        mRadioButtons = new ArrayList<>();
        mRadioButtons.add(mAlarmProcessRb);
        mRadioButtons.add(mHiddenTroubleRb);
        mRadioButtons.add(mRoutingeInspectionRb);
    }

    @Override
    public void initData() {
        // Creates three identical pages. The count must stay equal to the number of radio buttons,
        // because setTextColor indexes both with 0 to 2.
        for (int i = 0; i < 3; i++) {
            final AlarmProcessView view = new AlarmProcessView(this);
            views.add(view);
        }

        ViewPagerAdapter adapter = new ViewPagerAdapter(views);
        mCustomViewPager.setAdapter(adapter);
        mCustomViewPager.setCurrentItem(0);
        // Starts on page 0 with the first tab checked and highlighted. setTextColor needs the
        // mRadioButtons list built in initView.
        mAlarmProcessRb.setChecked(true);
        setTextColor(0);
    }

    @Override
    public void initListener() {
        mOperationTitleRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // For example, checking rb_hidden_trouble gives index 1, which shows the second
                // page and colors only that tab.
                switch (checkedId) {
                    case R.id.rb_alarm_process:
                        setTextColor(0);
                        break;
                    case R.id.rb_hidden_trouble:
                        setTextColor(1);
                        break;
                    case R.id.rb_routine_inspection:
                        setTextColor(2);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The loop bound of 3 assumes exactly three buttons. The chosen index gets
     * device_save_energy_color and the others light_grey_text_color, so an index outside 0 to 2
     * leaves every tab grey.
     */
    public void setTextColor(int index) {
        mCustomViewPager.setCurrentItem(index);
        for (int i = 0; i < 3; i++) {
            if (i == index) {
                mRadioButtons.get(i).setTextColor(ContextCompat.getColor(this, R.color.device_save_energy_color));
            } else {
                mRadioButtons.get(i).setTextColor(ContextCompat.getColor(this, R.color.light_grey_text_color));
            }
        }
    }
}
