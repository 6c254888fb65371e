/*
 * Fills a day grid for one month from ExcerptionTimeInfo entries and lets one cell be selected at
 * a time. Today's cell is highlighted when the adapter's year and month match the current ones.
 * Each label is recorded by its position. A click clears every recorded label, marks the tapped
 * one and asks HistoryRecordActivity to load that day's data. setDate changes only the year and
 * month used by the today check in later getView calls.
 */
package com.cyvomex.phone_runze.server.table.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.server.copying.model.ExcerptionTimeInfo;
import com.cyvomex.phone_runze.server.table.activity.HistoryRecordActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按天显示的日期适配器
 */
public class CalendarAdapter extends BasicAdapter<ExcerptionTimeInfo> {
    private Activity activity;
    private int year;
    private int month;
    /**
     * Holds the latest label built for each grid position. The click handler walks positions 0 to
     * mData.size()-1 through this map to clear the previous selection.
     */
    private Map<Integer, TextView> mTextViews = new HashMap<>();
    public CalendarAdapter(Context context, List<ExcerptionTimeInfo> list,int year,int month) {
        super(context, list);
        // The context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
        this.year = year;
        this.month = month;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is ignored, so the put below
        // replaces any older label stored for the same position.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_select_time_layout, null);
        final TextView textView = (TextView) convertView.findViewById(R.id.text_popup_time);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.image_popup_point);
        mTextViews.put(position, textView);
        final ExcerptionTimeInfo mExcerptionTimeInfo = mData.get(position);
        // A date of 0 marks a blank cell. It gets no text and no today highlight, but it still
        // gets the click handler.
        if (mExcerptionTimeInfo.getDate() != 0) {
            if (year == CyvoMexUtil.getCurrentYear() && month == CyvoMexUtil.getCurrentMonth()){
                if (mExcerptionTimeInfo.getDate() == CyvoMexUtil.getCurrentDay()){
                    textView.setBackgroundResource(R.drawable.calendar_cirque_green_bg);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.white_color));
                }
            }
            textView.setText(mExcerptionTimeInfo.getDate() + "");

        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < mData.size(); i++) {
                    mTextViews.get(i).setBackgroundResource(0);
                    mTextViews.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.deep_text_color));
                }
                // Tapping a blank cell only clears the selection. For a day cell, its text (for
                // example "12") is what is passed to loadHistoryData.
                if (mExcerptionTimeInfo.getDate() != 0) {
                    v.setBackgroundResource(R.drawable.calendar_cirque_green_bg);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.white_color));
                    if (activity instanceof HistoryRecordActivity) {
                        ((HistoryRecordActivity) activity).loadHistoryData(textView.getText().toString().trim());
                    }
                }
            }
        });
        return convertView;
    }
    public void setDate(int year,int month){
        this.year = year;
        this.month = month;
    }
}
