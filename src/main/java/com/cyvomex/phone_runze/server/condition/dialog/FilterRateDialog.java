/*
 * Shows a dialog with no title that lists rate numbers for the period code given at construction
 * (2, 3 or 4) and hands the tapped row back to AddPatrolStrategyActivity. onCreate sets the
 * layout, finds the list, attaches the click listener and then fills mData and the adapter. The
 * adapter and the click handler both read the same mData, so a row's position is its index in that
 * list.
 */
package com.cyvomex.phone_runze.server.condition.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.server.condition.activity.AddPatrolStrategyActivity;

import java.util.ArrayList;
import java.util.List;

public class FilterRateDialog extends Dialog {
    @Bind(R.id.list_dialog_rate)
    ListView listDialogRate;

    private List<String> mData = new ArrayList<>();
    private List<String> mDays;
    private List<String> mMonths;
    private List<String> mYears;
    private RateAdapter mRateAdapter;

    private Activity activity;
    /**
     * 2 selects the day list, 3 the month list and 4 the year list; any other value leaves the
     * list without an adapter, so no rows appear.
     */
    private int code;

    public FilterRateDialog(Context context , int code) {
        super(context, R.style.NoTitleDialog);
        activity = (Activity) context;
        this.code = code;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate_list_layout);
        // The order matters: initView needs the content view, and both the listener and the
        // adapter need the list that initView finds.
        initView();
        initListenter();
        setData();
    }


    public void initView() {
        // Looks the list up directly in the content view that onCreate has just set.
        listDialogRate = (ListView) findViewById(R.id.list_dialog_rate);
    }

    public void initListenter() {

        /**
         * 侦听item
         */
        listDialogRate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Passes the bare number without its unit; with code 3, tapping row 3 passes
                // position 3 and "5". Other hosts get no callback, but the dialog still closes.
                if (activity instanceof AddPatrolStrategyActivity) {
                    ((AddPatrolStrategyActivity) activity).setRate(position, mData.get(position));
                }
                dismiss();
            }
        });
    }


    public void setDayData() {
        mDays = new ArrayList<>();
        mDays.add("1");
        mDays.add("2");
        mDays.add("3");
        mDays.add("4");
        mDays.add("6");
        mDays.add("8");
        mDays.add("12");

    }

    public void setMonthData() {
        mMonths = new ArrayList<>();
        mMonths.add("1");
        mMonths.add("2");
        mMonths.add("3");
        mMonths.add("5");
        mMonths.add("7");
    }

    public void setYearData() {
        mYears = new ArrayList<>();
        mYears.add("1");
        mYears.add("2");
        mYears.add("3");
        mYears.add("4");
        mYears.add("6");

    }


    /**
     * mData starts empty and gets exactly one list appended, so with code 2 it holds seven
     * entries, from "1" to "12".
     */
    public void setData() {
        if (code == 2) {
            setDayData();
            mData.addAll(mDays);
            mRateAdapter = new RateAdapter(activity, mData);
            listDialogRate.setAdapter(mRateAdapter);
        } else if (code == 3) {
            setMonthData();
            mData.addAll(mMonths);
            mRateAdapter = new RateAdapter(activity, mData);
            listDialogRate.setAdapter(mRateAdapter);
        } else if (code == 4) {
            setYearData();
            mData.addAll(mYears);
            mRateAdapter = new RateAdapter(activity, mData);
            listDialogRate.setAdapter(mRateAdapter);
        }

    }

    /**
     * Builds each row from the dialog's mData and adds the unit that matches the code.
     */
    class RateAdapter extends BasicAdapter<String> {

        public RateAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Inflates a new row on every call instead of reusing the passed-in view.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_select_meter, null);
            TextView mSelectMeterText = (TextView) view.findViewById(R.id.text_select_meter_num);
            // Code 2 numbers show as hours, 3 as days and 4 as months; for example, code 2 row 6
            // reads "12小时".
            if (code == 2) {
                mSelectMeterText.setText(mData.get(position) + "小时");
            }
            if (code == 3) {
                mSelectMeterText.setText(mData.get(position) + "天");
            }
            if (code == 4) {
                mSelectMeterText.setText(mData.get(position) + "月");
            }
            return view;
        }

    }


}
