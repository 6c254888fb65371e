/*
 * Shows a list of numbers whose option set and unit label depend on an int code, and passes the
 * tapped entry back to the hosting activity. onCreate sets the layout, finds the list view,
 * attaches the click listener and then fills the list. Code 1 gives 1,2,3,4,6,8,12 shown with 小时
 * (hours), code 2 gives 1,2,3,5,7 with 天 (days), and code 3 gives 1,2,3,4,6 with 月 (months). The
 * list mData is shared: the adapter reads labels from it, and the click handler reads the chosen
 * value from it by position.
 */
package com.cyvomex.phone_runze.server.table.dialog;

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

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.server.condition.activity.AddPatrolStrategyActivity;
import com.cyvomex.phone_runze.server.table.activity.AddTableActivity;

import java.util.ArrayList;
import java.util.List;

public class FilterFrequencyDialog extends Dialog {

    /**
     * Set by initView through findViewById; the list is empty until this is assigned, so it must
     * happen before the listener and adapter are attached.
     */
    ListView listDialogRate;

    private List<String> mDays;
    private List<String> mMonths;
    private List<String> mYears;

    /**
     * Used by both the adapter and the click handler, so a row position always indexes the same
     * value; setData appends to it, so a second setData call would list every option twice.
     */
    private List<String> mData = new ArrayList<>();
    private RateAdapter mRateAdapter;
    /**
     * Chooses the option set and label; any value other than 1, 2 or 3 gets no adapter, so the
     * dialog opens with an empty list.
     */
    private int code;
    private Activity activity;

    public FilterFrequencyDialog(Context context, int code) {
        super(context, R.style.NoTitleDialog);
        // Casting throws ClassCastException when the context is not an Activity, so the dialog
        // must be built from an Activity.
        activity = (Activity) context;
        this.code = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate_list_layout);
        // This call must run first, because initListenter and setData both dereference
        // listDialogRate.
        initView();

        initListenter();

        setData();
    }

    public void initView() {
        listDialogRate = (ListView) findViewById(R.id.list_dialog_rate);
    }

    public void initListenter() {
        listDialogRate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                  @Override
                                                  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                      // With code 1, tapping row 4 calls setRate(4, "6");
                                                      // a host of another type receives nothing, but the
                                                      // dialog is still dismissed.
                                                      if (activity instanceof AddPatrolStrategyActivity){
                                                          ((AddPatrolStrategyActivity)activity).setRate(position ,mData.get(position));
                                                      }else if (activity instanceof AddTableActivity){
                                                          ((AddTableActivity)activity).setRate(position ,mData.get(position));
                                                      }
                                                      dismiss();
                                                  }
                                              }
        );
    }

    /**
     * Each call builds a new list; setData copies it into mData.
     */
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
     * Fills mData from the chosen option list and attaches a new adapter over mData.
     */
    public void setData() {
        if (code == 1) {
            setDayData();
            mData.addAll(mDays);
            mRateAdapter = new RateAdapter(activity, mData);
            listDialogRate.setAdapter(mRateAdapter);
        } else if (code == 2) {
            setMonthData();
            mData.addAll(mMonths);
            mRateAdapter = new RateAdapter(activity, mData);
            listDialogRate.setAdapter(mRateAdapter);
        } else if (code == 3) {
            setYearData();
            mData.addAll(mYears);
            mRateAdapter = new RateAdapter(activity, mData);
            listDialogRate.setAdapter(mRateAdapter);
        }
    }

    class RateAdapter extends BasicAdapter<String> {
        public RateAdapter(Context context, List<String> dataList) {
            super(context, dataList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pop_select_meter, null);
            TextView textSelectMeterNum = (TextView) convertView.findViewById(R.id.text_select_meter_num);
            // The unit follows the same code as the data, e.g. code 2 at position 3 displays "5天".
            if (code == 1) {
                textSelectMeterNum.setText(mData.get(position) + "小时");
            }
            if (code == 2) {
                textSelectMeterNum.setText(mData.get(position) + "天");
            }
            if (code == 3) {
                textSelectMeterNum.setText(mData.get(position) + "月");
            }
            return convertView;
        }
    }

}
