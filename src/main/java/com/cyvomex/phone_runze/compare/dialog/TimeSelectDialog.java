/*
 * Shows a picker with `size` wheels: year only (1), year and month (2), or a full date (3). On
 * confirm it pads the month and day to two digits, then checks the result against the current date
 * and against the caller's list of existing items, then calls the loadData overload that matches
 * size. The padding has to come first, because both checks compare strings that only line up in
 * fixed width. setSelectDate moves the wheels and stored values to a given date, and setSelectItem
 * supplies the list used for the duplicate check.
 */
package com.cyvomex.phone_runze.compare.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.cyjh.util.ToastUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.wheel.ArrayWheelAdapter;
import com.cyvomex.phone_runze.common.widget.wheel.OnWheelChangedListener;
import com.cyvomex.phone_runze.common.widget.wheel.WheelView;
import com.cyvomex.phone_runze.compare.inf.LoadInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据研究年月日
 */
public class TimeSelectDialog extends Dialog {
    private int curIndex;
    private LinearLayout mRelativeSelectTime; //选择层
    private List<String> mYearStrs = new ArrayList<String>();
    private List<String> mMonthStrs = new ArrayList<String>();
    private List<String> mDayStrs = new ArrayList<String>();
    /**
     * These start unpadded from CyvoMexUtil; confirm pads the month and day before using them.
     */
    private String currentYear = "" + CyvoMexUtil.getCurrentYear();
    private String currentMonth = "" + CyvoMexUtil.getCurrentMonth();
    private String currentDay = "" + CyvoMexUtil.getCurrentDay();
    private List<WheelView> mListWheelSelect = new ArrayList<WheelView>();
    private LoadInterface mLoadInterface;
    private Context mContext;
    /**
     * Sets both how many wheels are built and which branch confirm takes. Any value other than 1,
     * 2 or 3 calls no loadData and just dismisses.
     */
    private int size = 0;

    public TimeSelectDialog(Context context, int theme,int size) {
        super(context, theme);
        mContext = context;
        // Throws ClassCastException if the context does not implement LoadInterface.
        mLoadInterface = (LoadInterface) mContext;
        this.size = size;

    }

    public TimeSelectDialog(Context context, int theme, LoadInterface loadInterface,int size) {
        super(context, theme);
        mContext = context;
        mLoadInterface = loadInterface;
        this.size = size;
    }


    /**
     * 计算每月天数
     * @param year
     * @param month
     */
    public void getDays(String year ,String month) {
        // The day list here has no "无" entry, so currentDay is always numeric when it is parsed
        // below.
        mDayStrs.clear();
        int num = CyvoMexUtil.getCurrentDays(Integer.valueOf(year), Integer.valueOf(month));
        // The stored day is clamped to the new month's length, so with num 30 a currentDay of "31"
        // becomes "30".
        if (Integer.valueOf(currentDay) > num) {
            currentDay = "" + num;
            if (mListWheelSelect.size() > 3) {
                mListWheelSelect.get(2).setCurrentItem(Integer.valueOf(currentDay) - 1);
            }
        }
        for (int i = 0; i < num; i++) {
            if ((i + 1) < 10) {
                mDayStrs.add("0" + (i + 1));
            } else {
                mDayStrs.add("" + (i + 1));
            }
        }
        // The rebuilt list gets a fresh adapter on the day wheel.
        mListWheelSelect.get(2).setViewAdapter(new ArrayWheelAdapter(mContext, mDayStrs));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
                if (curIndex > 4) {
                    ToastUtil.showToast(mContext, "最多只能选择5项");
                    return;
                }
                // Pads a single-digit month, so "3" becomes "03"; a value already padded, such as
                // "03", goes through Integer.valueOf and comes back unchanged. The fixed width
                // keeps the concatenated digits comparable.
                if(Integer.valueOf(currentMonth)<10){
                    currentMonth="0"+Integer.valueOf(currentMonth);
                }
                if (size ==1) {
                    // With one wheel, only the year strings are compared as integers.
                    if(checkIsFuture(currentYear, CyvoMexUtil.getCurrentYear() + "")) return;
                    if(checkIsSame(currentYear)){
                        ToastUtil.showToast(mContext, "该对比项已存在!");
                        return;
                    }
                    mLoadInterface.loadData(currentYear);
                } else if (size ==2) {
                    // Year and month are concatenated into one six-digit number, which is then
                    // compared numerically against the current year and month.
                    if(checkIsFuture(currentYear + currentMonth, CyvoMexUtil.getCurrentYear() + CyvoMexUtil.getFormatCurMonth())) return;
                    // The duplicate key uses hyphens ("year-month"), so entries passed to
                    // setSelectItem must use the same format to match.
                    if(checkIsSame(currentYear+"-"+currentMonth)){
                        ToastUtil.showToast(mContext, "该对比项已存在!");
                        return;
                    }
                    mLoadInterface.loadData(currentYear, currentMonth);
                }else if(size==3){
                    String date=CyvoMexUtil.getCurrentYear() + CyvoMexUtil.getFormatCurMonth()+CyvoMexUtil.getFormatCurDay();
                    // The day is padded the same way as the month, so the concatenation is eight
                    // digits, which still fits in an int.
                    if(Integer.valueOf(currentDay)<10){
                        currentDay="0"+Integer.valueOf(currentDay);
                    }
                    if(checkIsFuture(currentYear + currentMonth+currentDay, date)) return;
                    if(checkIsSame(currentYear+"-"+currentMonth+"-"+currentDay)){
                        ToastUtil.showToast(mContext, "该对比项已存在!");
                        return;
                    }
                    mLoadInterface.loadData(currentYear, currentMonth,currentDay);
                }
                // Any rejected check returns early, so the dialog stays open until a valid, new
                // date is confirmed.
                dismiss();
            }

        });
        mCancleTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The loop runs exactly size times, so a size of 0 builds no wheels and never reaches the
        // division in the width.
        for (int i = 0; i < size; i++) {
            final WheelView mListSelect = new WheelView(mContext);
            mListSelect.setTag(i);
            mListSelect.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(mContext,258) / size, LinearLayout.LayoutParams.MATCH_PARENT));
            mRelativeSelectTime.addView(mListSelect);
            mListSelect.setVisibleItems(1);
            if (i == 0) {
                mListSelect.setViewAdapter(new ArrayWheelAdapter(mContext, mYearStrs));
            } else if (i == 1) {
                mListSelect.setViewAdapter(new ArrayWheelAdapter(mContext, mMonthStrs));
                mListSelect.setCurrentItem(CyvoMexUtil.getCurrentMonth() - 1);
            } else if (i == 2) {
                mListSelect.setViewAdapter(new ArrayWheelAdapter(mContext, mDayStrs));
                mListSelect.setCurrentItem(CyvoMexUtil.getCurrentDay() - 1);
            }
            mListSelect.addChangingListener(new OnWheelChangedListener() {
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    if ((int) wheel.getTag() == 0) {
                        int index = wheel.getCurrentItem();
                        currentYear = mYearStrs.get(index);
                        // getDays is only called when a day wheel exists, because it reads index 2
                        // of mListWheelSelect.
                        if(size==3){
                            getDays(currentYear,currentMonth);
                        }
                    } else if ((int) wheel.getTag() == 1) {
                        int index = wheel.getCurrentItem();
                        currentMonth = mMonthStrs.get(index);
                        if(size==3){
                            getDays(currentYear,currentMonth);
                        }
                    } else if ((int) wheel.getTag() == 2) {
                        int index = wheel.getCurrentItem();
                        // The day entry is taken as picked, with its padding, for example "05".
                        currentDay = mDayStrs.get(index);
                    }
                }
            });
            mListWheelSelect.add(mListSelect);
        }
    }

    /**
     * Returns true and shows a toast only when the selected value is strictly greater than the
     * reference, so today or the current period is still accepted. Input that is not numeric makes
     * parseInt throw NumberFormatException.
     */
    private boolean checkIsFuture(String currentDate, String date) {
        if(Integer.parseInt(currentDate)-Integer.parseInt(date)>0){
            ToastUtil.showToast(mContext, "请选择历史日期");
            return true;
        }
        return false;
    }

    /**
     * 存储已经选择的条目日期
     */
    List<String> times = new ArrayList<>();

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list are seen
     * by checkIsSame.
     */
    public void setSelectItem(List<String> times) {
        this.times = times;
    }

    /**
     * Does a linear equals search; an empty list always yields false.
     */
    public boolean checkIsSame(String time) {
        for (int i = 0; i < times.size(); i++) {
            if (time.equals(times.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the wheels that exist are touched, so calling this before onCreate has built the wheels
     * does nothing. A null argument falls back to today. Each field is assigned after its wheel
     * moves, so the stored value is the argument as given.
     */
    public void setSelectDate(String currentYear, String currentMonth, String currentDay){
        for (int i = 0; i < mListWheelSelect.size(); i++) {
            if(i==0){
                if(currentYear!=null){
                    // The year index is the current year minus the year, so a year two before the
                    // current one selects index 2.
                    mListWheelSelect.get(i).setCurrentItem(CyvoMexUtil.getCurrentYear()-Integer.valueOf(currentYear));
                    this.currentYear=currentYear;
                }else{
                    // the current year is the first entry of the year list
                    mListWheelSelect.get(i).setCurrentItem(0);
                    this.currentYear=CyvoMexUtil.getCurrentYear()+"";
                }
            }else if(i==1){
                if(currentMonth!=null){
                    // Month "03" or "3" both select index 2.
                    mListWheelSelect.get(i).setCurrentItem(Integer.valueOf(currentMonth)-1);
                    this.currentMonth=currentMonth;
                }else{
                    mListWheelSelect.get(i).setCurrentItem(CyvoMexUtil.getCurrentMonth() - 1);
                    this.currentMonth=CyvoMexUtil.getCurrentMonth()+"";
                }
            }else if(i==2){
                if(currentDay!=null){
                    mListWheelSelect.get(i).setCurrentItem(Integer.valueOf(currentDay)-1);
                    this.currentDay=currentDay;
                }else{
                    mListWheelSelect.get(i).setCurrentItem(CyvoMexUtil.getCurrentDay() - 1);
                    this.currentDay=CyvoMexUtil.getCurrentDay()+"";
                }
            }


        }
    }

    /**
     * Fills the same lists as HistoryTimeSelectDialog's setData, but with no "无" entries.
     */
    public void setData() {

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
        int num = CyvoMexUtil.getCurrentDays(CyvoMexUtil.getCurrentYear(), CyvoMexUtil.getCurrentMonth());
        for (int i = 0; i < num; i++) {
            if ((i + 1) < 10) {
                mDayStrs.add("0" + (i + 1));
            } else {
                mDayStrs.add("" + (i + 1));
            }
        }

    }


}
