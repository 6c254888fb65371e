/*
 * Offers the raw time strings of the saving evaluation screen as readable labels and reports the
 * chosen one back to SavingEvaluaActivity. initData turns each raw string into a label, keeping
 * labels and raw strings at the same positions. Its click handler calls loadData with the raw
 * value and shows the label in the activity's start-time view.
 */
package com.cyvomex.phone_runze.earnings.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.earnings.SavingEvaluaActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示日期的popup
 */
public class SelectRemakeTimePopup extends PopupWindow {

    private SelectTimeAdapter mSelectTimeAdapter;
    /**
     * Cleared and refilled in place on each initData and never replaced, so this list object stays
     * the one handed to the adapter.
     */
    private List<String> mTimes = new ArrayList<>();
    private ListView mPopupSelectTypeLv;

    public SelectRemakeTimePopup(final Context mContext) {
        setWidth(ScreenUtil.dip2px(mContext, 245));
        setHeight(ScreenUtil.dip2px(mContext, 126));
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);

        setBackgroundDrawable(new BitmapDrawable());

        View view = LayoutInflater.from(mContext).inflate(
                R.layout.popup_select_type_layout, null);
        setContentView(view);

        mPopupSelectTypeLv = (ListView) view.findViewById(R.id.popup_select_type_lv);

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                }
                // Every key is reported as handled; only back dismisses.
                return true;
            }
        });
    }

    public void initData(final SavingEvaluaActivity mSavingEvaluaActivity, final List<String> rawTimes) {
        mTimes.clear();
        // Each raw string needs at least 10 characters or substring throws
        // StringIndexOutOfBoundsException; characters 0 to 3, 4 to 5, 6 to 7 and 8 to 9 become the
        // parts, so "abcdefghij" turns into "abcd/ef/gh ij时".
        for (int i = 0; i < rawTimes.size(); i++) {
            String s = rawTimes.get(i).substring(0, 4) + "/" + rawTimes.get(i).substring(4, 6) + "/" +
                    rawTimes.get(i).substring(6, 8) + " " + rawTimes.get(i).substring(8, 10) + "时";
            mTimes.add(s);
        }

        if (mSelectTimeAdapter == null) {
            mSelectTimeAdapter = new SelectTimeAdapter(mSavingEvaluaActivity, mTimes);
            mPopupSelectTypeLv.setAdapter(mSelectTimeAdapter);
        } else {
            mSelectTimeAdapter.notifyDataSetChanged();
        }

        mPopupSelectTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The raw string, not the label, goes to loadData, with null for the project; the
                // same position works for both lists because they were filled in the same order.
                mSavingEvaluaActivity.loadData(null, rawTimes.get(position));
                mSavingEvaluaActivity.getmProjectStartTime().setText(mTimes.get(position));
                dismiss();
            }
        });
    }

    public class SelectTimeAdapter extends BasicAdapter<String> {

        public SelectTimeAdapter(Context mContext, List<String> mContents) {
            super(mContext, mContents);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.popup_select_remake_item_layout, null);
            TextView mHistoryYearTv = (TextView) convertView.findViewById(R.id.select_project_tv);

            mHistoryYearTv.setText(mData.get(position));
            return convertView;
        }
    }
}
