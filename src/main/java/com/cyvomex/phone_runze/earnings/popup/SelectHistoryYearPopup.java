/*
 * Shows a small dropdown of years for picking the start or end of a history-earnings range on
 * HistoryEarningActivity. initData records which end is being edited, fills the list and installs
 * a click handler; the inner adapter highlights the year currently shown for that end. A click
 * checks the picked year against the other end, then either shows a toast and changes nothing, or
 * writes the year into the activity and calls its loadData. The popup is dismissed after every
 * click.
 */
package com.cyvomex.phone_runze.earnings.popup;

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
import com.cyvomex.phone_runze.earnings.HistoryEarningActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史收益选择年份的popup
 */
public class SelectHistoryYearPopup extends PopupWindow {

    private List<String> mTypeInfos;
    private HistoryEarningActivity mHistoryEarningActivity;
    private SelectYearAdapter mSelectYearAdapter;
    private ListView mPopupSelectTypeLv;
    /**
     * Which end is being edited: 0 for the start year, any other value for the stop year; read by
     * both the click handler and the row adapter.
     */
    private int item = 0;

    public SelectHistoryYearPopup(final Context mContext) {
        // The context is cast to the activity, so creating the popup from any other Context throws
        // ClassCastException.
        mHistoryEarningActivity = (HistoryEarningActivity) mContext;
        setWidth(ScreenUtil.dip2px(mContext, 104));
        setHeight(ScreenUtil.dip2px(mContext, 126));
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);

        setBackgroundDrawable(new BitmapDrawable());

        View view = LayoutInflater.from(mHistoryEarningActivity).inflate(
                R.layout.popup_select_type_layout, null);
        setContentView(view);

        mPopupSelectTypeLv = (ListView) view.findViewById(R.id.popup_select_type_lv);

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the back key is consumed here; other keys return false and pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //点击返回关闭popup
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Replaces mTypeInfos with a new list of six fixed years, newest first; initData calls this
     * every time.
     */
    public void setVitualData() {
        mTypeInfos = new ArrayList<>();
        mTypeInfos.add("2015");
        mTypeInfos.add("2014");
        mTypeInfos.add("2013");
        mTypeInfos.add("2012");
        mTypeInfos.add("2011");
        mTypeInfos.add("2010");
    }

    public void initData(int item) {
        this.item = item;
        setVitualData();
        // The adapter is created once, from the list of the first call; later calls only notify
        // it, while the click handler reads the newest mTypeInfos, which holds the same six years.
        if (mSelectYearAdapter == null) {
            mSelectYearAdapter = new SelectYearAdapter(mHistoryEarningActivity, mTypeInfos);
            mPopupSelectTypeLv.setAdapter(mSelectYearAdapter);
        } else {
            mSelectYearAdapter.notifyDataSetChanged();
        }

        mPopupSelectTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Years are compared as integers parsed from the text views, so both labels must
                // hold numeric text or Integer.valueOf throws. Example: editing the start while
                // the stop shows 2013, picking 2014 gives 2014 > 2013, so the toast is shown and
                // nothing changes; picking 2012 or 2013 sets the start and reloads.
                if (SelectHistoryYearPopup.this.item == 0) {
                    if (Integer.valueOf(mTypeInfos.get(position)) > Integer.valueOf(mHistoryEarningActivity.getmHistoryYearStopTv().getText().toString())) {
                        ToastUtil.showToast(mHistoryEarningActivity, "起始时间不能晚于结束时间");
                    } else {
                        mHistoryEarningActivity.getmHistoryYearStartTv().setText(mTypeInfos.get(position));
                        mHistoryEarningActivity.loadData();
                    }
                } else {
                    if (Integer.valueOf(mHistoryEarningActivity.getmHistoryYearStartTv().getText().toString()) > Integer.valueOf(mTypeInfos.get(position))) {
                        ToastUtil.showToast(mHistoryEarningActivity, "起始时间不能晚于结束时间");
                    } else {
                        mHistoryEarningActivity.getmHistoryYearStopTv().setText(mTypeInfos.get(position));
                        mHistoryEarningActivity.loadData();
                    }
                }
                // Dismissal happens whether or not the pick was accepted.
                dismiss();
            }
        });
    }


    public class SelectYearAdapter extends BasicAdapter<String> {

        public SelectYearAdapter(Context mContext, List<String> mContents) {
            super(mContext, mContents);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.popup_select_history_item, null);
            TextView mHistoryYearTv = (TextView) convertView.findViewById(R.id.history_year_tv);
            LinearLayout mPopupSelectHistoryLl = (LinearLayout) convertView.findViewById(R.id.popup_select_history_ll);

            String year = mData.get(position);
            // A row gets the highlight colour only when its year equals the current text of the
            // end being edited; other rows keep the background of the inflated layout.
            if (item == 0) {
                if (mHistoryEarningActivity.getmHistoryYearStartTv().getText().equals(year)) {
                    mPopupSelectHistoryLl.setBackgroundColor(mContext.getResources().getColor(R.color.pop_select_bg_color));
                }
            } else {
                if (mHistoryEarningActivity.getmHistoryYearStopTv().getText().equals(year)) {
                    mPopupSelectHistoryLl.setBackgroundColor(mContext.getResources().getColor(R.color.pop_select_bg_color));
                }
            }

            mHistoryYearTv.setText(year);
            return convertView;
        }
    }
}
