/*
 * Builds a vertical calendar: a fixed row of seven weekday labels from Sunday to Saturday, then a
 * seven-column grid filled by loadData. loadData counts the blank cells before the first day,
 * builds one entry per cell and sizes the grid to its row count. It then hands the list to
 * CalendarAdapter, creating the adapter on the first call and updating it on later calls.
 */
package com.cyvomex.phone_runze.server.table.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.cyvomex.phone_runze.server.copying.model.ExcerptionTimeInfo;
import com.cyvomex.phone_runze.server.table.adapter.CalendarAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Month calendar of the patrol history: a week header and a grid of days; a day click makes
 * HistoryRecordActivity load that day (through CalendarAdapter).
 */
public class CalendarView extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private GridView mDaysGrid;
    private CalendarAdapter mCalendarAdapter;
    private List<ExcerptionTimeInfo> mDays = new ArrayList<>();

    public CalendarView(Context context) {
        super(context);
        init();
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        LinearLayout weekLinear = new LinearLayout(getContext());
        for (String week : WEEK) {
            TextView weekTv = new TextView(getContext());
            weekTv.setText(week);
            weekTv.setGravity(Gravity.CENTER);
            weekTv.setTextColor(0xFF999999);
            // Each label has zero width and weight 1, so the seven labels share the width equally
            // and line up with the grid's seven columns.
            weekLinear.addView(weekTv, new LayoutParams(0, ScreenUtil.dip2px(getContext(), 30), 1));
        }
        addView(weekLinear, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDaysGrid = new GridView(getContext());
        mDaysGrid.setNumColumns(7);
        addView(mDaysGrid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the given month (month 1 to 12): blank cells (date 0) up to its first weekday, then
     * its days.
     */
    public void loadData(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time that getInstance set, so only the year, month and day below
        // are in effect.
        calendar.clear();
        // Calendar months count from 0, so the 1-based month is reduced by one.
        calendar.set(year, month - 1, 1);
        // DAY_OF_WEEK is 1 for Sunday, which matches the header's first column; a month starting
        // on a Wednesday gives 4, so 3 blank cells.
        int blanks = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<ExcerptionTimeInfo> list = new ArrayList<>();
        for (int i = 0; i < blanks + days; i++) {
            ExcerptionTimeInfo info = new ExcerptionTimeInfo();
            info.setDate(i < blanks ? 0 : i - blanks + 1);
            list.add(info);
        }
        mDays = list;
        // The grid sits in a scrolling page, so it gets the height of all its rows.
        int rows = (list.size() + 6) / 7;
        // The layout params are non-null because init added the grid with its own params.
        ViewGroup.LayoutParams params = mDaysGrid.getLayoutParams();
        // For example, 3 blanks plus 31 days make 34 cells, and (34 + 6) / 7 gives 5 rows, so the
        // grid is 5 times 44 dp high.
        params.height = ScreenUtil.dip2px(getContext(), 44) * rows;
        mDaysGrid.setLayoutParams(params);
        if (mCalendarAdapter == null) {
            mCalendarAdapter = new CalendarAdapter(getContext(), mDays, year, month);
            mDaysGrid.setAdapter(mCalendarAdapter);
        } else {
            // Later calls keep the same adapter and pass it the new month and the new list.
            mCalendarAdapter.setDate(year, month);
            mCalendarAdapter.notifyDataSetChanged(mDays);
        }
    }
}
