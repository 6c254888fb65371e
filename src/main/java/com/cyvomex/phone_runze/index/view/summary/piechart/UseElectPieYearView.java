/*
 * Wraps one PieChartView showing this year's usage inside its container. initData creates the
 * chart. addData stores the lists, sets the title and unit for edtId 1, 2 or 3, passes the data
 * with the shared Constants.pie_colors, and reattaches the chart. getYearNumTv prints a total with
 * the unit chosen by the latest addData; before any addData it prints the initial "kWh", unlike
 * the lowercase unit addData sets.
 */
package com.cyvomex.phone_runze.index.view.summary.piechart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.chart.PieChartView;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;

import java.util.List;

public class UseElectPieYearView extends BaseRelativeLayout {

    PieChartView mPieChartView;
    RelativeLayout mUseElectPieItemRl;
    List<String> names ;
    List<Float> values;
    String unit = "kWh";
    int edtId ;

    public UseElectPieYearView(Context context) {
        super(context);
    }

    public UseElectPieYearView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_use_elect_pie_item_layout,this);
        mUseElectPieItemRl = (RelativeLayout) findViewById(R.id.use_elect_pie_item_rl);
    }

    @Override
    public void initData() {

        mPieChartView = new PieChartView(mContext);
    }

    @Override
    public void initListener() {

    }


    public void getYearNumTv(int num) {
        // Totals above 10000 go through kwhChangeUnit with the unit_wan_str prefix; 10000 and
        // below print as the plain integer, e.g. 9000 shows "9000".
        if(num > 10000){
            mPieChartView.getmTodayNumTv().setText(CyvoMexUtil.kwhChangeUnit(num));
            mPieChartView.getmTodayUnitTv().setText(getResources().getString(R.string.unit_wan_str)+unit);
        }else {
            mPieChartView.getmTodayNumTv().setText(num+"");
            mPieChartView.getmTodayUnitTv().setText(unit);
        }

    }

    public void addData(List<String> names , List<Float> values, int edtId){

        this.names = names;
        this.values = values;
        this.edtId = edtId;

        // Any edtId other than 1 to 3 keeps the previous title and unit.
        if(edtId == 1){
            mPieChartView.getmPieNameTv().setText("本年用电");
            unit= "kwh";
        }else if(edtId == 2) {
            mPieChartView.getmPieNameTv().setText("本年用水");
            unit ="t";
        }else if(edtId == 3){
            mPieChartView.getmPieNameTv().setText("本年用气");
            unit ="m³";
        }
        mPieChartView.setData(names, values, Constants.pie_colors);
        // The chart may already be in the container from a previous load; Android rejects adding a
        // view that still has a parent, so it is removed first.
        mUseElectPieItemRl.removeAllViews();
        mUseElectPieItemRl.addView(mPieChartView);

    }
}
