/*
 * A dialog that lets the user pick a year, month, day, hour and minute on a row of wheel columns,
 * and passes the choice as five strings to a LoadInterface callback. onCreate inflates the layout
 * and fills five label lists. It then builds one WheelView for each column index from mStartIndex
 * up to, but not including, wheel_view_num, where 0 is year and 4 is minute. Each wheel's change
 * listener writes its label, minus the suffix, into the matching current* field; a year or month
 * change also rebuilds the day list through getDays. The confirm button reports the five current*
 * fields, so any column that is not shown keeps the value it got at construction.
 */
package com.cyvomex.phone_runze.server.condition.dialog;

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
import com.cyvomex.phone_runze.server.condition.inf.LoadInterface;

import java.util.ArrayList;
import java.util.List;

public class TimeSelectDialog extends Dialog {

    private Context mContext;

    /**
     * Exclusive end of the column range; the default of 5 shows every column from mStartIndex
     * through minute.
     */
    private int wheel_view_num = 5;

    /**
     * Label lists, one per column. Each entry is a number, zero-padded to two digits for months,
     * days, hours and minutes, followed by a one-character unit suffix. The adapters wrap these
     * lists, and onChanged reads them by wheel position.
     */
    private List<String> mYearStrs = new ArrayList<>();
    private List<String> mMonthStrs = new ArrayList<>();
    private List<String> mDayStrs = new ArrayList<>();
    private List<String> mHourStrs = new ArrayList<>();
    private List<String> mMinuteStrs = new ArrayList<>();

    /**
     * Selected values as numeric strings, seeded with the current time, so confirm reports the
     * present moment for any column the user never moves or that is not shown.
     */
    private String currentYear = "" + CyvoMexUtil.getCurrentYear();
    private String currentMonth = CyvoMexUtil.getFormatCurMonth();
    private String currentDay = CyvoMexUtil.getFormatCurDay();
    private String currentHour = CyvoMexUtil.getFormatCurHour();
    private String currentMinute = CyvoMexUtil.getFormatCurMinute();

    /**
     * Wheels in creation order, so the wheel for column i sits at index i - mStartIndex.
     */
    private List<WheelView> mListWheelSelect = new ArrayList<>();
    private LinearLayout mRelativeSelectTime;
    private LoadInterface mLoadInterface;
    /**
     * First column shown; it stays 0 when the three-argument constructor is used.
     */
    private int mStartIndex;

    public TimeSelectDialog(Context context, int themeResId, LoadInterface mLoadInterface) {
        super(context, themeResId);
        mContext = context;
        this.mLoadInterface = mLoadInterface;
    }

    /**
     * Shows the columns from startIndex through minute; for example, startIndex 3 gives only hour
     * and minute.
     */
    public TimeSelectDialog(Context context, int themeResId, LoadInterface mLoadInterface, int startIndex) {
        super(context, themeResId);
        mContext = context;
        this.mStartIndex = startIndex;
        this.mLoadInterface = mLoadInterface;
    }

    /**
     * endIndex is exclusive: startIndex 0 with endIndex 3 shows year, month and day.
     */
    public TimeSelectDialog(Context context, int themeResId, LoadInterface mLoadInterface, int startIndex, int endIndex) {
        super(context, themeResId);
        mContext = context;
        this.mStartIndex = startIndex;
        this.wheel_view_num = endIndex;
        this.mLoadInterface = mLoadInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_time_layout);
        // setData must run before showDataSelect, because the adapters built there wrap these
        // lists.
        setData();
        showDataSelect();
    }

    private void showDataSelect() {
        TextView image_comfirm_select_time = (TextView) findViewById(R.id.image_comfirm_select_time);
        TextView image_cancel_select_time = (TextView) findViewById(R.id.image_cancel_select_time);
        mRelativeSelectTime = (LinearLayout) this.findViewById(R.id.relative_select_time);
        image_comfirm_select_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadInterface.loadData(currentYear, currentMonth, currentDay, currentHour, currentMinute);
                dismiss();
            }
        });
        image_cancel_select_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        for (int i = mStartIndex; i < wheel_view_num; i++) {
            final WheelView wv = new WheelView(mContext);
            // The tag carries the column index, so the listener can tell which field this wheel
            // drives.
            wv.setTag(i);
            // The 258dp row is split evenly among the shown columns: five columns get a fifth
            // each, two columns get half each. The -1 height is MATCH_PARENT.
            wv.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(mContext, 258.0F) / (wheel_view_num - mStartIndex), -1));
            mRelativeSelectTime.addView(wv);
            wv.setVisibleItems(1);
            // The year wheel gets no setCurrentItem because its list starts with the current year,
            // so index 0 already matches. Month and day are 1-based and subtract one; hours and
            // minutes start at 00, so the value itself is the index.
            if (i == 0) {
                wv.setViewAdapter(new ArrayWheelAdapter(mContext, mYearStrs));
            } else if (i == 1) {
                wv.setViewAdapter(new ArrayWheelAdapter(mContext, mMonthStrs));
                wv.setCurrentItem(CyvoMexUtil.getCurrentMonth() - 1);
            } else if (i == 2) {
                wv.setViewAdapter(new ArrayWheelAdapter(mContext, mDayStrs));
                wv.setCurrentItem(CyvoMexUtil.getCurrentDay() - 1);
            } else if (i == 3) {
                wv.setViewAdapter(new ArrayWheelAdapter(mContext, mHourStrs));
                wv.setCurrentItem(CyvoMexUtil.getCurrentHour());
            } else if (i == 4) {
                wv.setViewAdapter(new ArrayWheelAdapter(mContext, mMinuteStrs));
                wv.setCurrentItem(CyvoMexUtil.getCurrentMinute());
            }

            wv.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // each entry ends with a one-character unit suffix, which is stripped
                    if ((int) wheel.getTag() == 0) {
                        int position = wheel.getCurrentItem();
                        String currentText = mYearStrs.get(position);
                        currentYear = currentText.substring(0, currentText.length() - 1);
                        // A year or month change can change the number of days, so the day labels
                        // are rebuilt and the chosen day is clamped.
                        getDays(currentYear, currentMonth);
                    } else if ((int) wheel.getTag() == 1) {
                        int position = wheel.getCurrentItem();
                        String currentText = mMonthStrs.get(position);
                        currentMonth = currentText.substring(0, currentText.length() - 1);
                        getDays(currentYear, currentMonth);
                    } else if ((int) wheel.getTag() == 2) {
                        int position = wheel.getCurrentItem();
                        String currentText = mDayStrs.get(position);
                        currentDay = currentText.substring(0, currentText.length() - 1);
                    } else if ((int) wheel.getTag() == 3) {
                        int position = wheel.getCurrentItem();
                        String currentText = mHourStrs.get(position);
                        currentHour = currentText.substring(0, currentText.length() - 1);
                    } else if ((int) wheel.getTag() == 4) {
                        int position = wheel.getCurrentItem();
                        String currentText = mMinuteStrs.get(position);
                        currentMinute = currentText.substring(0, currentText.length() - 1);
                    }
                }
            });
            mListWheelSelect.add(wv);
        }
    }

    /**
     * Moves each shown wheel to the given values and stores them in the current* fields; a null or
     * empty argument falls back to the present moment. A non-empty argument must be numeric, or
     * Integer.valueOf throws NumberFormatException. Before onCreate the wheel list is empty, so
     * the loop does nothing; call this only after the dialog has been shown.
     */
    public void setSelectDate(String year, String month, String day, String hour, String minute) {
        // Walks the column indices of the shown wheels; subtracting mStartIndex maps each one back
        // into mListWheelSelect.
        for (int i = mStartIndex; i < mListWheelSelect.size() + mStartIndex; i++) {
            if (i == 0) {
                if (year == null || "".equals(year)) {
                    mListWheelSelect.get(i - mStartIndex).setCurrentItem(0);
                    currentYear = CyvoMexUtil.getCurrentYear() + "";
                } else {
                    // Years are listed newest first, so the index is the number of years back: a
                    // year one less than the current one lands on index 1. The list holds only the
                    // latest ten years.
                    mListWheelSelect.get(i - mStartIndex).setCurrentItem(CyvoMexUtil.getCurrentYear() - Integer.valueOf(year));
                    currentYear = "" + year;
                }
            } else if (i == 1) {
                if (month == null || "".equals(month)) {
                    mListWheelSelect.get(i - mStartIndex).setCurrentItem(CyvoMexUtil.getCurrentMonth() - 1);
                    currentMonth = CyvoMexUtil.getCurrentMonth() + "";
                } else {
                    mListWheelSelect.get(i - mStartIndex).setCurrentItem(Integer.valueOf(month) - 1);
                    currentMonth = "" + month;
                }
            } else if (i == 2) {
                if (day == null || "".equals(day)) {
                    mListWheelSelect.get(i - mStartIndex).setCurrentItem(CyvoMexUtil.getCurrentDay() - 1);
                    currentDay = CyvoMexUtil.getCurrentDay() + "";
                } else {
                    mListWheelSelect.get(i - mStartIndex).setCurrentItem(Integer.valueOf(day) - 1);
                    currentDay = "" + day;
                }
            } else if (i == 3) {
                if (hour == null || "".equals(hour)) {
                    mListWheelSelect.get(i - mStartIndex).setCurrentItem(CyvoMexUtil.getCurrentHour());
                    currentHour = CyvoMexUtil.getCurrentHour() + "";
                } else {
                    // Hours are listed from 00, so the value is the index; minutes below work the
                    // same way.
                    mListWheelSelect.get(i - mStartIndex).setCurrentItem(Integer.valueOf(hour));
                    currentHour = "" + hour;
                }
            } else if (i == 4) {
                if (minute == null || "".equals(minute)) {
                    mListWheelSelect.get(i - mStartIndex).setCurrentItem(CyvoMexUtil.getCurrentMinute());
                    currentMinute = CyvoMexUtil.getCurrentMinute() + "";
                } else {
                    mListWheelSelect.get(i - mStartIndex).setCurrentItem(Integer.valueOf(minute));
                    currentMinute = "" + minute;
                }
            }
        }
    }

    /**
     * Builds the label lists: ten years counting back from the current one, months 01 to 12, the
     * days of the current month, hours 00 to 23 and minutes 00 to 59. It appends without clearing,
     * so it runs once, from onCreate.
     */
    public void setData() {
        for (int i = 0; i < 10; i++) {
            mYearStrs.add("" + (CyvoMexUtil.getCurrentYear() - i) + "" + "年");
        }

        for (int i = 0; i < 12; i++) {
            if (i + 1 < 10) {
                mMonthStrs.add("0" + (i + 1) + "" + "月");
            } else {
                mMonthStrs.add((i + 1) + "" + "月");
            }
        }

        // The day labels start from the current month's count; getDays replaces them when the year
        // or month changes.
        int currentDays = CyvoMexUtil.getCurrentDays(CyvoMexUtil.getCurrentYear(), CyvoMexUtil.getCurrentMonth());
        for (int i = 0; i < currentDays; i++) {
            if (i + 1 < 10) {
                mDayStrs.add("0" + (i + 1) + "" + "日");
            } else {
                mDayStrs.add((i + 1) + "" + "日");
            }
        }

        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                mHourStrs.add("0" + i + "" + "时");
            } else {
                mHourStrs.add(i + "" + "时");
            }
        }

        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                mMinuteStrs.add("0" + i + "" + "分");
            } else {
                mMinuteStrs.add(i + "" + "分");
            }
        }
    }

    /**
     * Rebuilds the day labels for the given year and month and keeps the selected day in range. It
     * only acts when the day column (index 2) exists among the shown wheels. With mStartIndex 3, 2
     * - 3 = -1 fails the check; with wheel_view_num 2, only two wheels exist, so index 2 is out of
     * range.
     */
    private void getDays(String currntYear, String currentMonth) {
        if ((2 - mStartIndex) < (mListWheelSelect.size()) && (2 - mStartIndex) >= 0) {
            mDayStrs.clear();
            int currentDays = CyvoMexUtil.getCurrentDays(Integer.valueOf(currntYear), Integer.valueOf(currentMonth));
            // Clamp example: if the stored day is 31 and the new month yields 30 entries,
            // currentDay becomes "30" and the wheel moves to index 29.
            if (Integer.valueOf(currentDay) > currentDays) {
                currentDay = "" + currentDays;
            }
            for (int i = 0; i < currentDays; i++) {
                if (i + 1 < 10) {
                    mDayStrs.add("0" + (i + 1) + "" + "日");
                } else {
                    mDayStrs.add((i + 1) + "" + "日");
                }
            }
            mListWheelSelect.get(2 - mStartIndex).setCurrentItem(Integer.valueOf(currentDay) - 1);
            // A fresh adapter over the refilled list lets the wheel show the new number of
            // entries.
            mListWheelSelect.get(2 - mStartIndex).setViewAdapter(new ArrayWheelAdapter(mContext, mDayStrs));
        }
    }

}
