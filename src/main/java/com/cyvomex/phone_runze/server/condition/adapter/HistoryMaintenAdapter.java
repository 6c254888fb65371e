/*
 * Fills one row of a history list for one of several record kinds, chosen once by the flag passed
 * to the constructor. getView reuses or inflates the row, then takes a flag-specific branch that
 * sets the type badge, the time labels and which sections are hidden. After that branch it fills
 * the fields shared by every kind and colours the processing status by the record's state. Dates
 * arrive as numbers whose decimal digits are sliced into text, inline for the short form and by
 * formatTime for the full form.
 */
package com.cyvomex.phone_runze.server.condition.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.server.condition.model.MaintenInfo;
import com.cyvomex.phone_runze.server.condition.model.MaintenItemInfo;

import java.util.List;

public class HistoryMaintenAdapter extends BasicAdapter<MaintenInfo> {

    /**
     * Record kind for every row: 1, 2, 3 or 4 select the branches in getView, and any other value
     * skips them and shows only the shared fields. Because the flag is fixed for the adapter's
     * life, views hidden in one row are hidden in every row, so recycled rows never need them made
     * visible again.
     */
    private int flag;

    public HistoryMaintenAdapter(Context context, List<MaintenInfo> data, int flag) {
        super(context, data);
        this.flag = flag;
    }

    /**
     * ButterKnife assigns each annotated field from the view with the given id, so the fields must
     * stay non-private and match the ids the binder looks up.
     */
    class ViewHolder {
        @Bind(R.id.text_type_icon)
        TextView textTypeIcon;
        @Bind(R.id.text_day_mainten)
        TextView textDayMainten;
        @Bind(R.id.item_mainten_responsible)
        TextView itemMaintenResponsible;
        @Bind(R.id.text_mainten_time)
        TextView textMaintenTime;
        @Bind(R.id.text_mainten_name)
        TextView textMaintenName;
        @Bind(R.id.text_mainten_content)
        TextView textMaintenContent;
        @Bind(R.id.text_dispose_time)
        TextView textDisposeTime;
        @Bind(R.id.text_dispose_man)
        TextView textDisposeMan;
        @Bind(R.id.text_dispose_state)
        TextView textDisposeState;
        @Bind(R.id.ll_mainten_name)
        LinearLayout llMaintenName;
        @Bind(R.id.ll_mainten_content)
        LinearLayout llMaintenContent;
        @Bind(R.id.text_mainten_time_desc)
        TextView textMaintenTimeDesc;
        @Bind(R.id.text_mainten_name_desc)
        TextView textMaintenNameDesc;
        @Bind(R.id.tv_left_padding)
        TextView mLeftPaddingTv;
        @Bind(R.id.icon_mainten_state)
        IconFontTextView mMaintenStateIcon;

        /**
         * Binding runs once per inflated row; the holder is then kept in the row's tag and reused.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated and its holder stored as the tag, while a recycled row hands back
        // its holder, so view lookups happen only once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_histroy_mainten, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MaintenInfo data = mData.get(position);
        String name = "";
        String managerOperation = "";
        if(flag==1){
            //保养
            if(data.getModel()==2){
                viewHolder.textTypeIcon.setText("日");
                viewHolder.textTypeIcon.setBackgroundResource(R.drawable.round_mainten_day_bg);
            } else if(data.getModel()==3){
                viewHolder.textTypeIcon.setText("月");
                viewHolder.textTypeIcon.setBackgroundResource(R.drawable.round_mainten_month_bg);
            } else {
                viewHolder.textTypeIcon.setText("年");
                viewHolder.textTypeIcon.setBackgroundResource(R.drawable.round_mainten_year_bg);
            }

            // The date's decimal digits are cut by position. For digits 123456789012, characters
            // 4-5 "56" go before 月, 6-7 "78" go before 日, and "90:12" follows, while the leading
            // four are dropped. Fewer than 12 digits make substring throw.
            String date = String.valueOf(data.getDate()).substring(4,6)+"月"+String.valueOf(data.getDate()).substring(6,8)+"日 "
                    +String.valueOf(data.getDate()).substring(8,10)+":"+String.valueOf(data.getDate()).substring(10,12);
            viewHolder.textMaintenTime.setText(date);
            // The modify date is shown in the longer formatTime form, which keeps the first four
            // digits.
            date = String.valueOf(data.getModifyDate());
            viewHolder.textDisposeTime.setText(formatTime(date));
            viewHolder.textMaintenName.setText("");
            // Word inserted into the timeout sentence when state is 3; flags 3 and 4 leave it
            // empty.
            managerOperation = "保养";
        } else if (flag==2){
            //巡检
            if(data.getModel()==2){
                // For inspection the time field shows the cycle by model: 2 gives daily, 3 gives
                // monthly and any other value gives yearly. The label is renamed to match below.
                viewHolder.textMaintenTime.setText("每日");
            } else if(data.getModel()==3){
                viewHolder.textMaintenTime.setText("每月");
            } else {
                viewHolder.textMaintenTime.setText("每年");
            }
            // Hides the item and content sections, the badge and its padding spacer; since the
            // flag never changes, no other row restores them.
            viewHolder.llMaintenName.setVisibility(View.GONE);
            viewHolder.llMaintenContent.setVisibility(View.GONE);
            viewHolder.textTypeIcon.setVisibility(View.GONE);
            viewHolder.mLeftPaddingTv.setVisibility(View.GONE);
            viewHolder.textMaintenTimeDesc.setText("巡检周期：");
            // Inspection rows show no processing time unless state 3 overwrites this field with
            // the timeout sentence.
            viewHolder.textDisposeTime.setText("");
            managerOperation = "巡检";
        } else if (flag==3||flag==4){
            //故障、告警
            if(data.getErrorType()==1){
                // Error type 1 gets this badge text and background; every other value, including
                // 0, gets the second pair.
                viewHolder.textTypeIcon.setText("运");
                viewHolder.textTypeIcon.setBackgroundResource(R.drawable.round_mainten_run_bg);
            } else {
                viewHolder.textTypeIcon.setText("巡");
                viewHolder.textTypeIcon.setBackgroundResource(R.drawable.round_mainten_alarm_bg);
            }
            // Flags 3 and 4 differ only in these two labels.
            if(flag==3){
                viewHolder.textMaintenTimeDesc.setText("故障时间：");
                viewHolder.textMaintenNameDesc.setText("故障内容：");
            } else {
                viewHolder.textMaintenTimeDesc.setText("告警时间：");
                viewHolder.textMaintenNameDesc.setText("告警内容：");
            }
            viewHolder.llMaintenContent.setVisibility(View.GONE);
            String date = String.valueOf(data.getStartTime()).substring(4,6)+"月"+String.valueOf(data.getStartTime()).substring(6,8)+"日 "
                    +String.valueOf(data.getStartTime()).substring(8,10)+":"+String.valueOf(data.getStartTime()).substring(10,12);
            viewHolder.textMaintenTime.setText(date);
            viewHolder.textMaintenName.setText(data.getContent());
            // End time uses the long form, and formatTime appends seconds only when the string has
            // more than 12 characters.
            date = String.valueOf(data.getEndTime());
            viewHolder.textDisposeTime.setText(formatTime(date));
        }

        viewHolder.textDayMainten.setText(data.getName());
        viewHolder.itemMaintenResponsible.setText(data.getSuNike());
        if(data.getItem()!=null){
            for (MaintenItemInfo info : data.getItem()) {
                // Each name is followed by a comma, so items A and B give "A,B,". An empty list
                // sets empty text, and a null list keeps the text set above.
                name+=info.getName()+",";
            }
            viewHolder.textMaintenName.setText(name);
        }
        // The content section is hidden for flags 2, 3 and 4, so this text is seen only for flag 1
        // or a flag outside 1 to 4.
        viewHolder.textMaintenContent.setText(data.getContent());
        viewHolder.textDisposeMan.setText(data.getDealName());
        // States 1 and 2 set the same icon and colours and differ only in the status text. State 3
        // swaps the icon and colours and overwrites the processing time.
        if(data.getState()==1){
            //未处理
            viewHolder.mMaintenStateIcon.setDrawabelValue(mContext.getString(R.string.icon_clock));
            viewHolder.mMaintenStateIcon.setTextColor(ContextCompat.getColor(mContext, R.color.authentication_logo_color));
            viewHolder.textDisposeTime.setTextColor(ContextCompat.getColor(mContext, R.color.icon_return_text_color));
            viewHolder.textDisposeMan.setTextColor(ContextCompat.getColor(mContext, R.color.authentication_logo_color));
            viewHolder.textDisposeState.setText("未处理");
            viewHolder.textDisposeState.setTextColor(ContextCompat.getColor(mContext, R.color.icon_return_text_color));
        } else if(data.getState()==2){
            //已处理
            viewHolder.mMaintenStateIcon.setDrawabelValue(mContext.getString(R.string.icon_clock));
            viewHolder.mMaintenStateIcon.setTextColor(ContextCompat.getColor(mContext, R.color.authentication_logo_color));
            viewHolder.textDisposeTime.setTextColor(ContextCompat.getColor(mContext, R.color.icon_return_text_color));
            viewHolder.textDisposeMan.setTextColor(ContextCompat.getColor(mContext, R.color.authentication_logo_color));
            viewHolder.textDisposeState.setTextColor(ContextCompat.getColor(mContext, R.color.icon_return_text_color));
            viewHolder.textDisposeState.setText("处理完成");
        } else if(data.getState()==3){
            //超时
            viewHolder.mMaintenStateIcon.setDrawabelValue(mContext.getString(R.string.icon_alarm));
            viewHolder.mMaintenStateIcon.setTextColor(ContextCompat.getColor(mContext, R.color.alarm_text_color));
            // Replaces whatever the flag branch put in the processing time; managerOperation
            // supplies the operation word.
            viewHolder.textDisposeTime.setText("未在规定时间内"+managerOperation+"，已由");
            viewHolder.textDisposeTime.setTextColor(ContextCompat.getColor(mContext, R.color.alarm_text_color));
            viewHolder.textDisposeMan.setTextColor(ContextCompat.getColor(mContext, R.color.icon_return_text_color));
            viewHolder.textDisposeState.setText("忽略");
            viewHolder.textDisposeState.setTextColor(ContextCompat.getColor(mContext, R.color.alarm_text_color));
        }

        return convertView;
    }

    /**
     * Turns a digit string into dash-and-colon form: "123456789012" becomes "1234-56-78 90:12",
     * and "12345678901234" becomes "1234-56-78 90:12:34". Strings under 12 characters, or exactly
     * 13, make substring throw.
     */
    private String formatTime(String str){
        String time = str.substring(0,4)+"-"+str.substring(4,6)+"-"+str.substring(6,8)+" "
                +str.substring(8,10)+":"+str.substring(10,12);
        if(str.length()>12){
            time += ":"+str.substring(12,14);
        }
        return time;
    }
}
