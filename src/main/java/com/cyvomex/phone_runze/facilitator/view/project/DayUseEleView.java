/*
 * Shows daily electricity use as two labelled figures, an average and a total, above a bar chart
 * of per-date values. The callback built in initData parses the reply into a CompareBarInfo,
 * stores it in mCrossUseInfo and ends the load through the inherited state methods.
 * invalidateViews reads that object, so it must run only after a code-0 reply has been stored.
 * onPasue passes null to the chart's setmChart.
 */
package com.cyvomex.phone_runze.facilitator.view.project;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.compare.chart.MonthBarChartView;
import com.cyvomex.phone_runze.index.view.compare.elect.model.CompareBarInfo;

public class DayUseEleView extends BaseLoadStateRelativityLayout {

    /**
     * Despite the weekday/weekend names, the first pair shows the average label and value and the
     * second pair shows the total label and value.
     */
    private TextView mEleWeekdayAveTv;
    private TextView mWeekdayAveTv;
    private TextView mEleWeekendAveTv;
    private TextView mWeekendAveTv;
    private MonthBarChartView mMonUseBarView;
    private RelativeLayout mCrossEleSubChartRl;
    private HttpInfo mCrossEleHttpInfo;
    private CompareBarInfo mCrossUseInfo;

    public DayUseEleView(Context context) {
        super(context);
    }

    public DayUseEleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        // Returns the sub-layout container from the inflated layout, not the chart holder.
        return findViewById(R.id.cross_ele_sub_ll);
    }


    public void loadData(String iIUid) {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void invalidateViews() {
        mEleWeekdayAveTv.setText(getResources().getString(R.string.this_day_use_ele_ave));
        mEleWeekendAveTv.setText(getResources().getString(R.string.this_day_use_ele_sum));
        // The int cast drops any fractional part, so 12.7 shows as 12; appending "" turns the
        // number into text.
        mWeekdayAveTv.setText((int) mCrossUseInfo.getDatasave() + "");
        mWeekendAveTv.setText((int) mCrossUseInfo.getDatassum() + "");

        // Date labels and values come from the same datas object and are passed unchanged, unlike
        // the month view, which trims each date to its day.
        mMonUseBarView.setData(mCrossUseInfo.getDatas().getDate(), mCrossUseInfo.getDatas().getVal(), 10f, "");
        mCrossEleSubChartRl.addView(mMonUseBarView);
    }

    public void onPasue() {
        mMonUseBarView.setmChart(null);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_cross_use_ele_sub_layout, this);

        mCrossEleSubChartRl = (RelativeLayout) findViewById(R.id.cross_ele_sub_chart_rl);

        mEleWeekdayAveTv = (TextView) findViewById(R.id.cross_ele_weekday_ave_tv);
        mWeekdayAveTv = (TextView) findViewById(R.id.cross_ele_weekday_ave);

        mEleWeekendAveTv = (TextView) findViewById(R.id.cross_ele_weekend_ave_tv);
        mWeekendAveTv = (TextView) findViewById(R.id.cross_ele_weekend_ave);

        // The chart is built here but is attached to the container only when invalidateViews runs.
        mMonUseBarView = new MonthBarChartView(mContext);
    }

    @Override
    public void initData() {
        mCrossEleHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> info) {
                try {
                    // dataSwitch parses a single object, not a list; a parse or cast failure lands
                    // in the catch and ends the load as failed.
                    CodeWrapper codeWrapper = HttpUtil.dataSwitch(info.result, CompareBarInfo.class);
                    // Only code 0 stores the data and reports success; other codes report a
                    // failed load.
                    if (0 == codeWrapper.getCode()) {
                        mCrossUseInfo = (CompareBarInfo) codeWrapper.getData();

                        onLoadSuccess();
                    } else {
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Unlike the parse-error path, transport failures are not printed; they only end
                // the load as failed.
                onLoadFailed();
            }
        });
    }

    @Override
    public void initListener() {

    }


}
