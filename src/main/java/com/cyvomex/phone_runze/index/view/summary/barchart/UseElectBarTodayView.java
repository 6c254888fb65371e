/*
 * Builds a bar chart of per-item usage with a column of value labels beside it. initView inflates
 * the layout and finds both containers, and initData creates the BarChartView. setData then stores
 * the lists, adds one label row per item in reverse index order, and finally attaches the chart
 * with a fixed 10f argument. setData relies on both earlier steps having run.
 */
package com.cyvomex.phone_runze.index.view.summary.barchart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.beltato.core.utils.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.chart.BarChartView;

import java.util.List;

public class UseElectBarTodayView extends BaseRelativeLayout {

    BarChartView mBarChartView;
    RelativeLayout mUseElectBarItemRl;
    List<String> names ;
    List<Float> values;
    LinearLayout mUseElectBarItemLl;

    public UseElectBarTodayView(Context context) {
        super(context);
    }

    public UseElectBarTodayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_use_elect_bar_item_layout,this);
        mUseElectBarItemRl = (RelativeLayout) findViewById(R.id.use_elect_bar_item_rl);
        mUseElectBarItemLl = (LinearLayout) findViewById(R.id.use_elect_bar_item_ll);
    }

    /**
     * Each row gets 200 dp split evenly by integer division, so values must be non-empty; with 3
     * values a row is 66 dp tall.
     */
    public void addTextView(int currentCount){
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_use_elect_bar_right_layout, null);
        TextView mUseElectBarRightTv = (TextView) view.findViewById(R.id.use_elect_bar_right_tv);
        RelativeLayout.LayoutParams textLayout=new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,ScreenUtil.dip2px(mContext, 200/values.size()));
        mUseElectBarRightTv.setLayoutParams(textLayout);
        mUseElectBarRightTv.setPadding(ScreenUtil.dip2px(mContext,8),
                0,ScreenUtil.dip2px(mContext,6),ScreenUtil.dip2px(mContext,8));
        // The float is truncated, not rounded: 12.7 shows as "12kwh".
        mUseElectBarRightTv.setText((int)(float)values.get(currentCount)+"kwh");
        mUseElectBarItemLl.addView(view);
    }

    @Override
    public void initData() {

        mBarChartView = new BarChartView(mContext);

    }

    @Override
    public void initListener() {

    }

    public void setData(List<String> names ,List<Float> values ){

        this.values = values;
        this.names = names;

        for (int i = 0;i <names.size() ; i++) {
            // Rows go in reverse: with 3 names the indexes added are 2, 1, 0, so the last value
            // sits at the top of the column.
            addTextView(names.size() - i -1);
        }

        mBarChartView.setData(names,values,10f);

        mUseElectBarItemRl.addView(mBarChartView);
    }
}
