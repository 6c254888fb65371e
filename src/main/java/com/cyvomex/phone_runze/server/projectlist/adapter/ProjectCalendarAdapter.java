/*
 * Fills a calendar grid with one cell per ExcerptionTimeInfo entry, and turns a day number into a
 * packed year-month-day integer. The constructor stores the list together with the year and month
 * being shown. getView styles each cell from its entry's flags, and setDate and getCal write and
 * read the current year and month. getView also records, for each position, the last date label
 * and selection image it created.
 */
package com.cyvomex.phone_runze.server.projectlist.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.server.copying.model.ExcerptionTimeInfo;
import com.cyvomex.phone_runze.server.projectlist.view.ProjectTimePageItemView;

import java.util.List;
import java.util.Map;

public class ProjectCalendarAdapter extends BasicAdapter<ExcerptionTimeInfo> {

    /**
     * The month and year below are written by the constructor and by setDate, and getCal is the
     * only method that reads them.
     */
    private int month;

    private int year;

    /**
     * Holds the last date label built for each grid position; binding the same position again
     * replaces the entry.
     */
    private Map<Integer, TextView> mTextViews = new ArrayMap<>();

    private Map<Integer, ImageView> mSelectViews = new ArrayMap<>();

    private ProjectTimePageItemView mPageItemView;

    public ProjectCalendarAdapter(Context context, ProjectTimePageItemView pageItemView, List<ExcerptionTimeInfo> list, int year, int month) {
        super(context, list);
        this.year = year;
        this.month = month;
        mPageItemView = pageItemView;

    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The layout is inflated with no parent, so every call returns a new cell; text colour and
        // border are set here before any flag is applied.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_project_time_grid_layout, null);
        TextView textView = (TextView) inflate.findViewById(R.id.text_popup_time);

        RelativeLayout linearLayout = (RelativeLayout) inflate.findViewById(R.id.linear_item_bg);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.image_popup_time);
        ImageView selectImage = (ImageView) inflate.findViewById(R.id.image_popup_time_selected);
        ImageView matchingTime = (ImageView) inflate.findViewById(R.id.image_matching_time);
        textView.setTextColor(ContextCompat.getColor(mContext,R.color.white_color));
        linearLayout.setBackgroundResource(R.drawable.round_grid_border_bg);

        mTextViews.put(position,textView);
        // Tagging the label with its position lets code that holds only the view find which entry
        // it shows.
        textView.setTag(position);
        mSelectViews.put(position,selectImage);
        ExcerptionTimeInfo excerptionTimeInfo = mData.get(position);
        // A date of 0 leaves the label empty, so such entries can fill blank grid slots.
        if (excerptionTimeInfo.getDate() != 0) {
            textView.setText(excerptionTimeInfo.getDate() + "");
        }

        // Each cell is freshly inflated, so a flag that is false leaves the layout's default look;
        // isOptional is the only flag that sets both states.
        if (excerptionTimeInfo.isBefore()) {
            selectImage.setBackgroundDrawable(ContextCompat.getDrawable(mContext,R.drawable.calendar_cirque_blue_bg));
        }
        if(excerptionTimeInfo.isOptional()){
            matchingTime.setVisibility(View.VISIBLE);
        }else{
            matchingTime.setVisibility(View.GONE);
        }

        if(excerptionTimeInfo.isCheck()){
            imageView.setBackgroundResource(R.drawable.calendar_circle_blue_bg);
        }
        return inflate;
    }

    /**
     * 重新设置日期
     *
     * @param year
     * @param month
     */
    public void setDate(int year, int month) {
        this.year = year;
        this.month = month;

    }

    /**
     * Pads month and day to two digits and appends them to the year's digits before
     * Integer.valueOf parses the string, so month 3 with date 7 gives a number ending in 0307.
     */
    public int getCal(int date) {
        String month = null;
        String day = null;
        if (this.month < 10) {
            month = "0" + this.month;
        } else {
            month = this.month + "";
        }

        if (date < 10) {
            day = "0" + date;
        } else {
            day = date + "";
        }
        return Integer.valueOf(year + month + day);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
