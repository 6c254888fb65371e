/*
 * Shows a popup of the twelve months as two-digit strings and writes the chosen month into the
 * history screen's start or end month text, chosen by the mode passed to initData. The month list
 * is filled once in the constructor and reused; initData binds or refreshes the adapter and sets a
 * click handler. When the start and end year texts are equal, the handler refuses, with a toast, a
 * start month after the end month or an end month before the start month. When the years differ,
 * any month is accepted. Every click closes the popup, and accepted clicks also call the
 * activity's loadData.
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
import java.util.List;

public class FacilitatorSelectMonthPopup extends PopupWindow {
    private FacilitatorHistoryActivity mHistoryEarningActivity;
    /**
     * This list is created once and only cleared and refilled, so the adapter keeps pointing at
     * the same list.
     */
    private List<String> mTypeInfos = new ArrayList<>();
    private ListView mPopupSelectTypeLv;
    /**
     * 0 edits the start month and any other value edits the end month. Both the click handler and
     * the rows read it at use time.
     */
    private int item = 0;

    private SelectYearAdapter mSelectYearAdapter;

    public FacilitatorSelectMonthPopup(Context context) {

        // The context must be a FacilitatorHistoryActivity; any other type makes this cast throw.
        this.mHistoryEarningActivity = (FacilitatorHistoryActivity) context;

        this.setWidth(ScreenUtil.dip2px(context, 104));
        // The height follows the content instead of a fixed dp size.
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setFocusable(true);

        // A background drawable lets outside touches dismiss the popup on older Android releases.
        this.setBackgroundDrawable(new BitmapDrawable());
        View view = LayoutInflater.from(mHistoryEarningActivity).inflate(R.layout.popup_select_type_layout, null);
        this.setContentView(view);
        mPopupSelectTypeLv = (ListView) view.findViewById(R.id.popup_select_type_lv);
        // Filling the list here, before initData, means the first adapter is built around a full
        // list of months.
        setVitualData();
        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The list is cleared first, so repeated calls leave exactly twelve entries, "01" to "12". The
     * row highlight compares these strings exactly, while the click checks parse them, so "08"
     * counts as 8.
     */
    public void setVitualData() {
        mTypeInfos.clear();
        mTypeInfos.add("01");
        mTypeInfos.add("02");
        mTypeInfos.add("03");
        mTypeInfos.add("04");
        mTypeInfos.add("05");
        mTypeInfos.add("06");
        mTypeInfos.add("07");
        mTypeInfos.add("08");
        mTypeInfos.add("09");
        mTypeInfos.add("10");
        mTypeInfos.add("11");
        mTypeInfos.add("12");
    }


    public void initData(int item) {
        this.item = item;
        if (mSelectYearAdapter == null) {

            mSelectYearAdapter = new SelectYearAdapter(mHistoryEarningActivity,
                    mTypeInfos);

            mPopupSelectTypeLv.setAdapter(mSelectYearAdapter);
        } else {
            // Later calls pass the same list back to the base adapter's list-taking
            // notifyDataSetChanged.
            mSelectYearAdapter.notifyDataSetChanged(mTypeInfos);
        }

        mPopupSelectTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (FacilitatorSelectMonthPopup.this.item == 0) {
                    // Month order is only checked when both year texts are equal as strings, since
                    // only then can the start month fall after the end month.
                    if (mHistoryEarningActivity.getmHistoryYearStartTv().getText().toString().equals(
                            mHistoryEarningActivity.getmHistoryYearStopTv().getText().toString())) {
                        // For example, with both years at "2023" and the end month at "06",
                        // picking "08" gives 8 > 6, so a toast shows and the start month stays
                        // unchanged. Picking "06" is accepted.
                        if (Integer.valueOf(mTypeInfos.get(position)) > Integer.valueOf(mHistoryEarningActivity.getmHistoryMonthStopTv().getText().toString())) {
                            ToastUtil.showToast(mHistoryEarningActivity, "起始时间不能晚于结束时间");
                            FacilitatorSelectMonthPopup.this.dismiss();
                        } else {
                            mHistoryEarningActivity.getmHistoryMonthStartTv().setText(mTypeInfos.get(position));
                            mHistoryEarningActivity.loadData();

                            FacilitatorSelectMonthPopup.this.dismiss();
                        }
                    } else {
                        // When the years differ, the month is taken without any comparison.
                        mHistoryEarningActivity.getmHistoryMonthStartTv().setText(mTypeInfos.get(position));
                        mHistoryEarningActivity.loadData();

                        FacilitatorSelectMonthPopup.this.dismiss();
                    }
                } else {
                    //结束 选择月份
                    if (mHistoryEarningActivity.getmHistoryYearStartTv().getText().toString().equals(
                            mHistoryEarningActivity.getmHistoryYearStopTv().getText().toString())) {
                        // End mode mirrors the start check: with equal years and the start month
                        // at "04", picking "03" is refused, while "04" or later is stored.
                        if (Integer.valueOf(mTypeInfos.get(position)) < Integer.valueOf(mHistoryEarningActivity.getmHistoryMonthStartTv().getText().toString())) {
                            ToastUtil.showToast(mHistoryEarningActivity, "起始时间不能晚于结束时间");
                            FacilitatorSelectMonthPopup.this.dismiss();
                        } else {
                            mHistoryEarningActivity.getmHistoryMonthStopTv().setText(mTypeInfos.get(position));
                            mHistoryEarningActivity.loadData();
                            FacilitatorSelectMonthPopup.this.dismiss();
                        }
                    } else {
                        mHistoryEarningActivity.getmHistoryMonthStopTv().setText(mTypeInfos.get(position));
                        mHistoryEarningActivity.loadData();
                        FacilitatorSelectMonthPopup.this.dismiss();
                    }

                }
            }
        });
    }

    /**
     * Builds each month row from scratch and tints it when its text equals the month text of the
     * bound being edited. For example, "05" is tinted in start mode while the start month reads
     * "05".
     */
    public class SelectYearAdapter extends BasicAdapter<String> {

        public SelectYearAdapter(Context context, List<String> datas) {

            super(context, datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.popup_select_month_item, null);
            TextView year = (TextView) convertView.findViewById(R.id.history_year_tv);
            LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.popup_select_history_ll);
            String s = mData.get(position);
            if (item == 0) {
                if (mHistoryEarningActivity.getmHistoryMonthStartTv().getText().toString().equals(s)) {
                    linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.pop_select_bg_color));
                }
            } else {
                if (mHistoryEarningActivity.getmHistoryMonthStopTv().getText().toString().equals(s)) {
                    linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.pop_select_bg_color));
                }
            }
            year.setText(s);
            return convertView;
        }
    }
}
