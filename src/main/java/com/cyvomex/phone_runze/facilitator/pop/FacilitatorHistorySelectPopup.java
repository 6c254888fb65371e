/*
 * Shows a small popup list of years and writes the chosen year into the history screen's start or
 * end year text, depending on the mode passed to initData. initData fills the year list from the
 * calendar, sets up or refreshes the row adapter, and installs a click handler that checks the
 * choice against the opposite bound. An accepted choice sets the text, asks the activity to reload
 * its data and closes the popup. A rejected choice shows a toast and also closes the popup.
 */
package com.cyvomex.phone_runze.facilitator.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.facilitator.activity.FacilitatorHistoryActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FacilitatorHistorySelectPopup extends PopupWindow {
    private FacilitatorHistoryActivity mHistoryEarningActivity;
    private List<String> mTypeInfos;
    private ListView mPopupSelectTypeLv;
    /**
     * This selects which bound is edited: 0 means the start year and any other value means the end
     * year. Both the click handler and the row adapter read it.
     */
    private int item = 0;
    private boolean mStopYearInitialized = false;

    private SelectYearAdapter mSelectYearAdapter;

    public FacilitatorHistorySelectPopup(Context context) {
        // The context must be a FacilitatorHistoryActivity, or this cast throws
        // ClassCastException. The popup reads and writes that activity's year text views.
        this.mHistoryEarningActivity = (FacilitatorHistoryActivity) context;

        this.setWidth(ScreenUtil.dip2px(context, 104));
        this.setHeight(ScreenUtil.dip2px(context, 126));

        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setFocusable(true);

        // A background drawable is needed so that outside touches dismiss a PopupWindow on older
        // Android releases.
        this.setBackgroundDrawable(new BitmapDrawable());
        View view = LayoutInflater.from(mHistoryEarningActivity).inflate(R.layout.popup_select_type_layout, null);
        this.setContentView(view);
        mPopupSelectTypeLv = (ListView) view.findViewById(R.id.popup_select_type_lv);
        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back closes the popup and consumes the event; other keys pass through unhandled.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Rebuilds the list from the clock on every call. For current year Y it holds four entries:
     * Y-3, Y-2, Y-1 and Y. On the first call it also sets the activity's end-year text to Y.
     */
    public void setVitualData() {
        mTypeInfos = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        for (int i = year - 3; i < year + 1; i++) {
            mTypeInfos.add(i + "");
        }
        if (!mStopYearInitialized) {
            mHistoryEarningActivity.getmHistoryYearStopTv().setText(year+"");
            mStopYearInitialized = true;
        }
    }

    public void initData(int item) {
        this.item = item;
        // This runs before anything else. The end year is set to the current year only on the
        // first call, so a year chosen later is kept.
        setVitualData();
        // The adapter is created once, on the first call, around the list that exists at that
        // time. Later calls only ask it to redraw its rows, which re-reads the start and end text
        // for the highlight.
        if (mSelectYearAdapter == null) {
            mSelectYearAdapter = new SelectYearAdapter(mHistoryEarningActivity,
                    mTypeInfos);
            mPopupSelectTypeLv.setAdapter(mSelectYearAdapter);
        } else {
            mSelectYearAdapter.notifyDataSetChanged();
        }

        // The handler reads the item field at click time, not the argument, and each call replaces
        // the previous handler.
        mPopupSelectTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (FacilitatorHistorySelectPopup.this.item == 0) {
                    // In start mode, a start year later than the current end text is refused. For
                    // example, with the end at "2022", picking "2024" gives 2024 > 2022, so a
                    // toast appears and nothing changes; an equal year is accepted. Both values
                    // must be plain integers for Integer.valueOf.
                    if (Integer.valueOf(mTypeInfos.get(position)) > Integer.valueOf(mHistoryEarningActivity.getmHistoryYearStopTv().getText().toString())) {
                        ToastUtil.showToast(mHistoryEarningActivity, "起始时间不能晚于结束时间");
                        FacilitatorHistorySelectPopup.this.dismiss();
                    } else {
                        mHistoryEarningActivity.getmHistoryYearStartTv().setText(mTypeInfos.get(position));
                        mHistoryEarningActivity.loadData();
                        FacilitatorHistorySelectPopup.this.dismiss();

                    }
                } else {
                    // End mode mirrors the check: with the start at "2023", picking "2021" is
                    // refused, while "2023" or later is stored and triggers loadData.
                    if (Integer.valueOf(mHistoryEarningActivity.getmHistoryYearStartTv().getText().toString()) > Integer.valueOf(mTypeInfos.get(position))) {
                        ToastUtil.showToast(mHistoryEarningActivity, "起始时间不能晚于结束时间");
                        FacilitatorHistorySelectPopup.this.dismiss();
                    } else {
                        mHistoryEarningActivity.getmHistoryYearStopTv().setText(mTypeInfos.get(position));
                        mHistoryEarningActivity.loadData();
                        FacilitatorHistorySelectPopup.this.dismiss();

                    }
                }
            }
        });
    }

    /**
     * Builds each year row from scratch and tints its background when the text of the bound being
     * edited equals that row's year.
     */
    public class SelectYearAdapter extends BasicAdapter<String> {

        public SelectYearAdapter(Context context, List<String> datas) {

            super(context, datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.popup_select_history_item, null);
            TextView year = (TextView) convertView.findViewById(R.id.history_year_tv);
            LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.popup_select_history_ll);
            String s = mData.get(position);
            //开始
            if (item == 0) {
                if (mHistoryEarningActivity.getmHistoryYearStartTv().getText().equals(s)) {
                    linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.pop_select_bg_color));
                }
            } else {
                if (mHistoryEarningActivity.getmHistoryYearStopTv().getText().equals(s)) {
                    linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.pop_select_bg_color));
                }
            }
            year.setText(s);
            return convertView;
        }
    }
}
