/*
 * Fills a month grid used to pick the start or stop date of a meter-reading range held by
 * MeterTimeActivity. Each cell shows a day number, in green for today when the grid shows the
 * current month. Optional days also get a dot and a click handler. activity.isStartTime chooses
 * whether the start or the stop field is in play. A cell matching the date already in that field
 * is highlighted and sets isSelectStart or isSelectStop. A click clears every recorded cell's
 * highlight, writes the picked date into the active field through CyvoMexUtil.changeFormat and
 * highlights the clicked cell.
 */
package com.cyvomex.phone_runze.server.copying.adapter;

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
import com.cyvomex.phone_runze.server.copying.MeterTimeActivity;
import com.cyvomex.phone_runze.server.copying.model.ExcerptionTimeInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function :选择时间的适配器
 */

public class MeterCalendarAdapter extends BasicAdapter<ExcerptionTimeInfo> {
    /**
     * Year and month the grid currently shows; used both to find today and to build the date
     * written on a click.
     */
    private int year, month;

    /**
     * Latest TextView drawn for each position; a click walks positions 0 to size-1 here to clear
     * every highlight.
     */
    private Map<Integer, TextView> mTextViews = new HashMap<>();
    private MeterTimeActivity activity;

    /**
     * 构造方法
     *
     * @param context
     * @param data    数据
     */
    public MeterCalendarAdapter(Context context, List<ExcerptionTimeInfo> data, int year, int month) {
        super(context, data);
        this.year = year;
        this.month = month;
        // The context must be a MeterTimeActivity; any other context fails this cast with
        // ClassCastException.
        activity = (MeterTimeActivity) mContext;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is ignored, so mTextViews always
        // holds the view drawn last for each position.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_select_time_layout, null);
        TextView mTextTime = (TextView) convertView.findViewById(R.id.text_popup_time);
        ImageView mImagePoint = (ImageView) convertView.findViewById(R.id.image_popup_point);
        mTextViews.put(position, mTextTime);
        final ExcerptionTimeInfo info = mData.get(position);
        // A date of 0 marks a cell with no day, which stays blank.
        if (info.getDate() != 0) {
            if (year == CyvoMexUtil.getCurrentYear() && month == CyvoMexUtil.getCurrentMonth()) {
                if (info.getDate() == CyvoMexUtil.getCurrentDay()) {
                    mTextTime.setTextColor(mContext.getResources().getColor(R.color.circle_green_color));
                }
            }
            mTextTime.setText(info.getDate() + "");
        }

        if (activity.isStartTime) {
            // Reads the start field as fixed-width text: characters 0-4 are the year, 5-7 the
            // month and 8-10 the day. The field therefore needs at least ten characters with
            // digits in those slots, or subSequence or Integer.valueOf throws.
            if (Integer.valueOf(activity.getmTextStartTime().getText().subSequence(0, 4).toString()) == year && Integer.valueOf(activity.getmTextStartTime().getText().subSequence(5, 7).toString()) == month && Integer.valueOf(activity.getmTextStartTime().getText().subSequence(8, 10).toString()) == info.getDate()) {
                // Only optional days are highlighted, even when the stored date matches.
                if (info.isOptional()) {
                    activity.isSelectStart = true;
                    mTextTime.setBackgroundResource(R.drawable.calendar_cirque_green_bg);
                    mTextTime.setTextColor(ContextCompat.getColor(mContext, R.color.white_color));
                }
            }
        } else if (!activity.isStartTime) {
            // The same fixed-width parse, applied to the stop field.
            if (Integer.valueOf(activity.getmTextStopTime().getText().subSequence(0, 4).toString()) == year && Integer.valueOf(activity.getmTextStopTime().getText().subSequence(5, 7).toString()) == month && Integer.valueOf(activity.getmTextStopTime().getText().subSequence(8, 10).toString()) == info.getDate()) {
                if (info.isOptional()) {
                    activity.isSelectStop = true;
                    mTextTime.setBackgroundResource(R.drawable.calendar_cirque_green_bg);
                    mTextTime.setTextColor(ContextCompat.getColor(mContext, R.color.white_color));
                }
            }
        }


        if (info.isOptional()) {
            mImagePoint.setVisibility(View.VISIBLE);

            // Days that are not optional get no click handler and so cannot be picked.
            mTextTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.isStartTime) {
                        activity.isSelectStart = true;
                    } else if (!activity.isStartTime) {
                        activity.isSelectStop = true;
                    }
                    // Resets every recorded cell before marking the new one, so only one day stays
                    // highlighted.
                    for (int i = 0; i < mData.size(); i++) {
                        mTextViews.get(i).setBackgroundDrawable(null);
                        mTextViews.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.deep_text_color));
                    }
                    if (activity.isStartTime) {
                        // year and month are read from the adapter's fields at click time, so
                        // after setDate a click writes the new month.
                        activity.getmTextStartTime().setText(CyvoMexUtil.changeFormat(year, month, info.getDate()));
                    } else {
                        activity.getmTextStopTime().setText(CyvoMexUtil.changeFormat(year, month, info.getDate()));
                    }
                    v.setBackgroundResource(R.drawable.calendar_cirque_green_bg);
                    ((TextView) v).setTextColor(ContextCompat.getColor(mContext, R.color.white_color));
                }
            });
        }


        return convertView;
    }

    /**
     * Only stores the new month. Callers must also give the adapter matching data and call
     * notifyDataSetChanged for the grid to redraw.
     */
    public void setDate(int year, int month) {
        this.year = year;
        this.month = month;
    }


}
