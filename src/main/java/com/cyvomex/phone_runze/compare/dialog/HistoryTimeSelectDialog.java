/*
 * Shows a three-wheel picker for year, month and day, where the month and day wheels each end with
 * an extra "无" entry. onCreate sets the layout, then setData fills the year, month and day lists,
 * then showDataSelect creates the wheels on those lists, in that order. Moving the year or month
 * wheel calls getDays, which rebuilds the day list and its adapter for the newly chosen month.
 * Confirm hands the three current strings to the Timenterface callback and closes the dialog.
 */
package com.cyvomex.phone_runze.compare.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.wheel.ArrayWheelAdapter;
import com.cyvomex.phone_runze.common.widget.wheel.OnWheelChangedListener;
import com.cyvomex.phone_runze.common.widget.wheel.WheelView;
import com.cyvomex.phone_runze.compare.inf.Timenterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据比对年月日
 */
public class HistoryTimeSelectDialog extends Dialog {

    private  LinearLayout mRelativeSelectTime; //选择层
    private List<String> mYearStrs = new ArrayList<String>();
    private List<String> mMonthStrs = new ArrayList<String>();
    private List<String> mDayStrs = new ArrayList<String>();
    /**
     * These start unpadded from CyvoMexUtil, so a month of 3 is "3". Once a wheel moves they take
     * the padded list entry, such as "03". loadData can therefore receive either form.
     */
    private String currentYear = "" + CyvoMexUtil.getCurrentYear();
    private String currentMonth = "" + CyvoMexUtil.getCurrentMonth();
    private String currentDay = "" + CyvoMexUtil.getCurrentDay();
    /**
     * Wheels are appended in tag order (year, month, day), so getDays relies on index 2 being the
     * day wheel and must not run before showDataSelect has added all three.
     */
    private List<WheelView> mListWheelSelect = new ArrayList<WheelView>();

    /**
     * Receives the chosen year, month and day on confirm.
     */
    private Timenterface mLoadInterface;
    private Context mContext;

    public HistoryTimeSelectDialog(Context context,int theme,  Timenterface loadInterface) {
        super(context,theme);
        mContext=context;
        mLoadInterface= loadInterface;

    }


    /**
     * 计算每月天数
     * @param year
     * @param month
     */
    public void getDays(String year ,String month) {
        // The list is cleared and refilled in place, and a new adapter is always set, so the day
        // wheel shows the new list.
        mDayStrs.clear();
        // A "无" month leaves a single "无" day entry, selected at index 0, and forces currentDay to
        // "无".
        if(month.equals("无")){
            currentDay = "无";
            mDayStrs.add(currentDay);
            mListWheelSelect.get(2).setViewAdapter(new ArrayWheelAdapter(mContext, mDayStrs));
            mListWheelSelect.get(2).setCurrentItem(0);
            return;
        }
        // Integer.valueOf parses both "3" and "03", so either form of year and month works here.
        int num = CyvoMexUtil.getCurrentDays(Integer.valueOf(year), Integer.valueOf(month));
        boolean clamped = false;
        // This guard is needed because Integer.valueOf would throw on "无".
        if (!currentDay.equals("无")) {
            // The day is clamped to the new month's length: with num 30 and currentDay "31",
            // currentDay becomes "30" and clamped is set.
            if (Integer.valueOf(currentDay) > num) {
                currentDay = "" + num;
                clamped = true;
            }
        }
            // Days 1 to 9 are zero-padded ("01".."09"), so entry i holds day i+1.
            for (int i = 0; i < num; i++) {
                if ((i + 1) < 10) {
                    mDayStrs.add("0" + (i + 1));
                } else {
                    mDayStrs.add("" + (i + 1));
                }
            }

        // The trailing "无" sits at index num, after the last real day.
        mDayStrs.add("无");
        mListWheelSelect.get(2).setViewAdapter(new ArrayWheelAdapter(mContext, mDayStrs));
        // The wheel is moved only after a clamp, to index num-1, which is the last numeric day;
        // for example "30" goes to index 29.
        if (clamped) {
            mListWheelSelect.get(2).setCurrentItem(Integer.valueOf(currentDay) - 1);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before showDataSelect looks up its views.
        this.setContentView(R.layout.dialog_select_time_layout);
        setData();
        showDataSelect();
    }

    /**
     * 选择时间
     */
    private void showDataSelect() {
        TextView mComfireTime = (TextView) this.findViewById(R.id.image_comfirm_select_time);
        TextView mCancleTime = (TextView) this.findViewById(R.id.image_cancel_select_time);
        mRelativeSelectTime = (LinearLayout) this.findViewById(R.id.relative_select_time);

        mComfireTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The three strings are passed as stored, which may be unpadded, padded or "无";
                // the fourth argument is always empty.
                mLoadInterface.loadData(currentYear, currentMonth, currentDay, "");
                dismiss();
            }
        });
        mCancleTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Each wheel takes a third of 258dp converted to pixels, and its tag (0, 1 or 2) tells the
        // shared listener logic which wheel moved.
        for (int i = 0; i < 3; i++) {
            WheelView mListSelect = new WheelView(mContext);
            mListSelect.setTag(i);
            mListSelect.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(mContext,258) / 3, LinearLayout.LayoutParams.MATCH_PARENT));
            mRelativeSelectTime.addView(mListSelect);
            mListSelect.setVisibleItems(3);
            if (i == 0) {
                mListSelect.setViewAdapter(new ArrayWheelAdapter(mContext, mYearStrs));
            } else if (i == 1) {
                mListSelect.setViewAdapter(new ArrayWheelAdapter(mContext, mMonthStrs));
                // Month m maps to index m-1, so a current month of 3 selects "03". The year wheel
                // keeps its default item; the day wheel starts at the current day minus one.
                mListSelect.setCurrentItem(CyvoMexUtil.getCurrentMonth() - 1);
            } else if (i == 2) {
                mListSelect.setViewAdapter(new ArrayWheelAdapter(mContext, mDayStrs));
                mListSelect.setCurrentItem(CyvoMexUtil.getCurrentDay() - 1);
            }
            // This listener is added after the initial setCurrentItem calls, so those initial
            // selections do not trigger getDays.
            mListSelect.addChangingListener(new OnWheelChangedListener() {
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // The tag was set as an Integer, so the cast unboxes it back to the wheel
                    // position.
                    if ((int) wheel.getTag() == 0) {
                        int index = wheel.getCurrentItem();
                        currentYear = mYearStrs.get(index);
                        // A year change also rebuilds the days, because the month length can
                        // depend on the year.
                        getDays(currentYear,currentMonth);
                    } else if ((int) wheel.getTag() == 1) {
                        int index = wheel.getCurrentItem();
                        currentMonth = mMonthStrs.get(index);
                        getDays(currentYear,currentMonth);
                    } else if ((int) wheel.getTag() == 2) {
                        int index = wheel.getCurrentItem();
                        // A day change only stores the entry, which may be "无"; no list is
                        // rebuilt.
                        currentDay = mDayStrs.get(index);
                    }
                }
            });
            mListWheelSelect.add(mListSelect);
        }
    }

    public void setData() {
        // Years run downward, so index i holds the current year minus i, and index 0 is the
        // current year.
        for (int i = 0; i < 10; i++) {
            //向下设厉史年
            mYearStrs.add(CyvoMexUtil.getCurrentYear() - i + "");

        }
        for (int i = 0; i < 12; i++) {
            if ((i + 1) < 10) {
                mMonthStrs.add("0" + (i + 1));
            } else {
                mMonthStrs.add("" + (i + 1));
            }
        }
        // The "无" entry lands at index 12, after "12".
        mMonthStrs.add("无");
        // The first day list uses the current year and month, which matches the starting values of
        // currentYear and currentMonth.
        int num = CyvoMexUtil.getCurrentDays(CyvoMexUtil.getCurrentYear(), CyvoMexUtil.getCurrentMonth());
        for (int i = 0; i < num; i++) {
            if ((i + 1) < 10) {
                mDayStrs.add("0" + (i + 1));
            } else {
                mDayStrs.add("" + (i + 1));
            }
        }
        mDayStrs.add("无");

    }


}
