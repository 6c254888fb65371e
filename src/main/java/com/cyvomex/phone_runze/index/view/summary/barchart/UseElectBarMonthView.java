/*
 * Draws a bar chart of named values, with one value label per entry. initData creates the
 * BarChartView, and setData, which must come after it, stores the lists. setData adds a label for
 * each name in reverse index order, then hands the data to the chart and attaches the chart only
 * when there is at least one name.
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

public class UseElectBarMonthView extends BaseRelativeLayout {
    RelativeLayout mUseElectPieItemRl;

    BarChartView mBarChartView;

    LinearLayout mUseElectBarItemLl;


    public UseElectBarMonthView(Context context) {
        super(context);
    }

    public UseElectBarMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_use_elect_bar_item_layout
                , this);
        mUseElectPieItemRl = (RelativeLayout) findViewById(R.id.use_elect_bar_item_rl);
        mUseElectBarItemLl = (LinearLayout) findViewById(R.id.use_elect_bar_item_ll);
    }

    @Override
    public void initData() {
        mBarChartView = new BarChartView(mContext);

    }

    @Override
    public void initListener() {

    }

    /**
     * values needs at least as many entries as names, since each label indexes values by name
     * position; values is stored first because addTextView reads it.
     */
    public void setData(List<String> names, List<Float> values) {
        this.values = values;
        this.names = names;
        for (int i = 0; i < names.size(); i++) {
            // Runs from the last entry down to the first: with 3 names, the labels get indices 2,
            // 1, 0.
            addTextView(names.size() - i - 1);
        }

        if (names.size() > 0){
            mBarChartView.setData(names, values, 10);
            mUseElectPieItemRl.addView(mBarChartView);
        }

    }

    List<Float> values;

    List<String> names;

    public void addTextView(int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_use_elect_bar_right_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.use_elect_bar_right_tv);

        textView.setLayoutParams(new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(mContext, 200 / values.size())));

        textView.setPadding(ScreenUtil.dip2px(mContext, 8), 0
                , ScreenUtil.dip2px(mContext, 6),
                ScreenUtil.dip2px(mContext, 8));


        // Shows the value truncated toward zero with a "kwh" suffix, so 12.9 becomes "12kwh".
        textView.setText((int) values.get(i).floatValue() + "kwh");
        mUseElectBarItemLl.addView(view);
    }


}
