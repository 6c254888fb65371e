/*
 * Fills a grid with the given month labels and lets one label be selected at a time. The current
 * month is highlighted when the adapter's year equals the current year. A click clears every label
 * collected so far, marks the tapped one and asks HistoryRecordActivity to load data for month
 * number position+1.
 */
package com.cyvomex.phone_runze.server.table.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvomex.lib.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.server.table.activity.HistoryRecordActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 按月显示的日期适配器
 */
public class MonthAdapter extends BasicAdapter<String> {
    /**
     * Every label built by getView is appended, including labels rebuilt for the same position.
     * The reset loop therefore clears all of them, including ones no longer on screen.
     */
    private List<TextView> mTextViews = new ArrayList<>();
    private Activity activity;
    private int year;
    public MonthAdapter(Context context) {
        super(context);
    }

    public MonthAdapter(Context context, List<String> list,int year) {
        super(context, list);
        // Only this constructor sets activity and year. With the one-argument constructor,
        // activity stays null and the instanceof check in the click handler skips loading.
        activity = (Activity) context;
        this.year = year;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_select_time_layout, null);
        final TextView textView = (TextView) convertView.findViewById(R.id.text_popup_time);
        textView.setTextSize(14);
        textView.setTextColor(ContextCompat.getColor(mContext,R.color.black_text_color));
        mTextViews.add(textView);
        if (year == CyvoMexUtil.getCurrentYear()){
            // Positions are zero-based, so position 0 matches month 1.
            if (position+1 == CyvoMexUtil.getCurrentMonth()){
                textView.setBackgroundResource(R.drawable.calendar_cirque_green_bg);
                textView.setTextColor(ContextCompat.getColor(mContext,R.color.white_color));
            }
        }
        textView.setText(mData.get(position));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i=0;i<mTextViews.size();i++){
                    mTextViews.get(i).setBackgroundResource(0);
                    mTextViews.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.deep_text_color));
                }
                    v.setBackgroundResource(R.drawable.calendar_cirque_green_bg);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.white_color));
                    // The month sent is position+1 as text, for example "3" for the third cell.
                    if (activity instanceof HistoryRecordActivity) {
                        ((HistoryRecordActivity) activity).loadHistoryData((position+1)+"");
                    }

            }
        });
        return convertView;
    }
    /**
     * Integer.parseInt throws NumberFormatException for non-numeric text. The new year only
     * affects cells built by later getView calls.
     */
    public void setYear(String year){
        this.year = Integer.parseInt(year);
    }
}
