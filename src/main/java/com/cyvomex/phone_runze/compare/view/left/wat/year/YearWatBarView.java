/*
 * Shows this year's usage as a bar chart with an average and a total. initView inflates the shared
 * layout and builds one bar chart. initData sets up a callback that parses the response into
 * CompareBarInfo and stores it before onLoadSuccess(). invalidateViews fills the labels and
 * redraws the chart from that stored data. The chart title mDateStr starts as the current year
 * plus "年", and loadData(year) replaces it before the next load starts.
 */
package com.cyvomex.phone_runze.compare.view.left.wat.year;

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
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.compare.chart.MonthBarChartView;
import com.cyvomex.phone_runze.index.view.compare.elect.model.CompareBarInfo;

/**
 * 同比左图（左侧大图）
 */
public class YearWatBarView extends BaseLoadStateRelativityLayout {

    private HttpInfo mCrossEleHttpInfo;
    private CompareBarInfo mCrossUseInfo;
    private TextView mEleSubSumTv;
    private TextView mEleSubAveTv;
    private TextView mEleWeekdayAveTv;
    private TextView mWeekdayAveTv;
    private TextView mEleWeekendAveTv;
    private TextView mWeekendAveTv;
    private RelativeLayout mCrossEleSubChartRl;
    private MonthBarChartView mYearUseBarView;
    /**
     * Chart title such as "2024年"; initData sets it, loadData(year) overwrites it, and each redraw
     * passes it to the bar chart.
     */
    private String mDateStr;

    public YearWatBarView(Context context) {
        // Neither constructor starts a load; the caller must call loadData().
        super(context);
    }

    public YearWatBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.cross_ele_sub_ll);
    }

    @Override
    public void invalidateViews() {
        mEleWeekdayAveTv.setText(getResources().getString(R.string.this_year_use_ele_ave));
        mEleWeekendAveTv.setText(getResources().getString(R.string.this_year_use_ele_sum));
        // The int cast truncates rather than rounds, e.g. 123.9 shows "123".
        mWeekdayAveTv.setText((int) mCrossUseInfo.getDatasave() + "");
        mWeekendAveTv.setText((int) mCrossUseInfo.getDatassum() + "");
        mYearUseBarView.setData(mCrossUseInfo.getDatas().getDate(),  mCrossUseInfo.getDatas().getVal(), 10, mDateStr);
        // Detaching the single bar chart instance before adding it again keeps it from being added
        // to a parent it already has, which Android rejects.
        mCrossEleSubChartRl.removeAllViews();
        mCrossEleSubChartRl.addView(mYearUseBarView);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_cross_use_ele_sub_layout, this);
        mCrossEleSubChartRl = (RelativeLayout) findViewById(R.id.cross_ele_sub_chart_rl);
        mEleWeekdayAveTv = (TextView) findViewById(R.id.cross_ele_weekday_ave_tv);
        mWeekdayAveTv = (TextView) findViewById(R.id.cross_ele_weekday_ave);
        mEleWeekendAveTv = (TextView) findViewById(R.id.cross_ele_weekend_ave_tv);
        mWeekendAveTv = (TextView) findViewById(R.id.cross_ele_weekend_ave);
        mYearUseBarView = new MonthBarChartView(mContext);
    }

    @Override
    public void initData() {
        mCrossEleHttpInfo = new HttpInfo(new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, CompareBarInfo.class);
                    // A non-zero code, an exception or an HTTP failure reports onLoadFailed().
                    if (codeWrapper.getCode() == 0) {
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
            public void onFailure(HttpException error, String msg) {
                onLoadFailed();
            }
        });
        // The default title is set after the callback is built, so a view that never gets
        // loadData(year) labels its chart with the current year.
        mDateStr = CyvoMexUtil.getCurrentYear() + "年";
    }

    @Override
    public void initListener() {
    }

    public void onPause() {
        mYearUseBarView.setmChart(null);
    }

    /**
     * 加载原始数据
     */
    @Override
    public void loadData() {
        onLoadStart();
    }

    /**
     * 刷新同比比较数据
     */
    public void loadData(String year) {
        // Updates the title before onLoadStart(), so the next redraw shows the requested year,
        // e.g. "2023" gives "2023年".
        mDateStr = year + "年";
        onLoadStart();
    }
}
