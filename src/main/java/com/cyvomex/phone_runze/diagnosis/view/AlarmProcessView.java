/*
 * Shows a two-tab alarm screen in which a radio group switches a pager between an unsolved-alarm
 * list and a history list, with the selected tab highlighted. initView inflates the layout, binds
 * the views and records both radio buttons in tab order. initData then builds two HistoryAlarmView
 * pages, starts loading each one, attaches them to the pager and selects the first tab.
 * initListener sends radio changes to setTextColor, which moves the pager and recolors the
 * buttons. initView must run before initData and setTextColor, because they use the lists it
 * creates.
 */
package com.cyvomex.phone_runze.diagnosis.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.CustomViewPager;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AlarmProcessView extends BaseRelativeLayout {
    RadioGroup                   mAlarmProcessGroup;
    RadioButton                  mAlarmUnsolvedRb;
    RadioButton                  mHistoryAlarmRb;
    CustomViewPager              mCustomViewPager;
    /**
     * Pager pages, filled by initData: index 0 holds the unsolved list and index 1 the history
     * list.
     */
    private List<View>           views;
    /**
     * Tab buttons indexed by page position, so setTextColor can pair position i with button i.
     */
    private List<RadioButton>    mRadioButtons;

    public AlarmProcessView(Context context) {
        super(context);
    }

    public AlarmProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_alarm_process, this);
        ButterKnife.bind(this, view);
        mRadioButtons = new ArrayList<>();
        mRadioButtons.add(mAlarmUnsolvedRb);
        mRadioButtons.add(mHistoryAlarmRb);

        views = new ArrayList<>();
    }

    @Override
    public void initData() {

        // page 0 shows state 1 (unsolved), page 1 shows state 0 (history)
        for (int i = 1; i >= 0; i--) {
            HistoryAlarmView historyAlarmView = new HistoryAlarmView(mContext, i);
            // Each page requests its first rows before it is attached, so both tabs load up front
            // instead of on first view.
            historyAlarmView.loadData();
            views.add(historyAlarmView);
        }
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(views);
        mCustomViewPager.setAdapter(viewPagerAdapter);
        mCustomViewPager.setCurrentItem(0);
        mAlarmUnsolvedRb.setChecked(true);
        // Called directly, so the tabs are styled whether or not the group's change listener is
        // registered yet.
        setTextColor(0);

    }

    @Override
    public void initListener() {
        mAlarmProcessGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id is ignored, which leaves the pager and the colors
                // unchanged.
                switch (checkedId) {
                    case R.id.rb_alarm_unsolved:
                        setTextColor(0);
                        break;
                    case R.id.rb_history_alarm:
                        setTextColor(1);
                        break;
                }
            }
        });
    }


    /**
     * Selects page position and styles the button at that index as active and the other as
     * inactive. position must be 0 or 1, matching the loop bound and the two entries of
     * mRadioButtons. For example, position 1 shows the history page and gives the history button
     * the device_save_energy_color background with white text. The unsolved button then gets a
     * white background with light grey text.
     */
    public void setTextColor(int position) {
        mCustomViewPager.setCurrentItem(position);//ViewPager切换到某页
        for (int i = 0; i < 2; i++) {
            if (i == position) {
                mRadioButtons.get(i).setBackgroundColor(ContextCompat.getColor(mContext, R.color.device_save_energy_color));
                mRadioButtons.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.white_color));
            } else {
                mRadioButtons.get(i).setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_color));
                mRadioButtons.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.light_grey_text_color));
            }
        }
    }
}
