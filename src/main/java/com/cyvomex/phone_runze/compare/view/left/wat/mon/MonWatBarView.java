/*
 * Shows one month's usage as a bar chart, with an average and a total in the two value slots above
 * it. initData builds the HTTP callback: a response with code 0 is stored in mCrossUseInfo and
 * reported through onLoadSuccess, while any other code, an exception while parsing or a network
 * failure goes to onLoadFailed. invalidateViews turns the stored data into the labels, the
 * day-of-month axis and the shared Constants.mDateLong range string, then reattaches the chart.
 * loadData(year, month) changes only the chart caption before starting a load.
 */
package com.cyvomex.phone_runze.compare.view.left.wat.mon;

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
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.compare.chart.MonthBarChartView;
import com.cyvomex.phone_runze.index.view.compare.elect.model.CompareBarInfo;

import java.util.ArrayList;
import java.util.List;

public class MonWatBarView extends BaseLoadStateRelativityLayout{
    private RelativeLayout mCrossEleSubChartRl;
    private TextView mEleSubSumTv;
    private TextView mEleSubAveTv;
    private TextView mEleWeekdayAveTv;
    private TextView mWeekdayAveTv;
    private TextView mEleWeekendAveTv;
    private TextView mWeekendAveTv;
    private MonthBarChartView mMonUseBarView;
    private CompareBarInfo mCrossUseInfo;
    private HttpInfo mCrossEleHttpInfo;
    private String mDateStr;

    /**
     * Day-of-month axis labels, rebuilt from the response on every invalidateViews.
     */
    private List<String> newDates = new ArrayList<>();

    public MonWatBarView(Context context) {
        super(context);
    }

    public MonWatBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.cross_ele_sub_ll);
    }

    @Override
    public void invalidateViews() {
        mEleWeekdayAveTv.setText(getResources().getString(R.string.this_month_use_ele_ave));
        mEleWeekendAveTv.setText(getResources().getString(R.string.this_month_use_ele_sum));
        // Values are cast to int, so fractions are truncated toward zero: 12.9 shows as "12" and
        // -3.7 as "-3".
        mWeekdayAveTv.setText((int)mCrossUseInfo.getDatasave()+"");
        mWeekendAveTv.setText((int)mCrossUseInfo.getDatassum()+"");
        // Clearing first keeps repeated refreshes from appending a second set of labels.
        newDates.clear();
        for (String date:mCrossUseInfo.getDatas().getDate()){
            // Each date must have at least eight characters; characters 6 and 7 are taken as the
            // day, and a shorter string throws StringIndexOutOfBoundsException.
            String strs = date.subSequence(6, 8)+"";
            newDates.add(strs);
        }
        // Builds "MM<month unit>dd<day unit> - MM<month unit>dd<day unit>" from characters 4–5
        // (month) and 6–7 (day); both ends use the month of the first date, and only the day of
        // the end comes from the last date. An empty date list throws here.
        Constants.mDateLong = mCrossUseInfo.getDatas().getDate().get(0).subSequence(4, 6)+mContext.getResources().getString(R.string.month_unit_str)+mCrossUseInfo.getDatas().getDate().get(0).subSequence(6, 8)+mContext.getResources().getString(R.string.day_unit_str)+" - "+mCrossUseInfo.getDatas().getDate().get(0).subSequence(4, 6)+mContext.getResources().getString(R.string.month_unit_str)+mCrossUseInfo.getDatas().getDate().get(mCrossUseInfo.getDatas().getDate().size()-1).subSequence(6, 8)+mContext.getResources().getString(R.string.day_unit_str);
        mMonUseBarView.setData(newDates,mCrossUseInfo.getDatas().getVal(),10,mDateStr);
        // The same chart instance is reused, so it must be detached before addView, which throws
        // IllegalStateException for a view that already has a parent.
        mCrossEleSubChartRl.removeAllViews();
        mCrossEleSubChartRl.addView(mMonUseBarView);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_cross_use_ele_sub_layout,this);
        mCrossEleSubChartRl = (RelativeLayout)findViewById(R.id.cross_ele_sub_chart_rl);
        mEleWeekdayAveTv = (TextView)findViewById(R.id.cross_ele_weekday_ave_tv);
        mWeekdayAveTv = (TextView)findViewById(R.id.cross_ele_weekday_ave);
        mEleWeekendAveTv = (TextView)findViewById(R.id.cross_ele_weekend_ave_tv);
        mWeekendAveTv = (TextView)findViewById(R.id.cross_ele_weekend_ave);
        mMonUseBarView = new MonthBarChartView(mContext);
    }
    public void onPause(){
        mMonUseBarView.setmChart(null);
    }
    @Override
    public void initData() {
        mCrossEleHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // Any exception thrown by parsing or by reading the code is caught below and
                    // reported as a failed load.
                    CodeWrapper<CompareBarInfo> bean = HttpUtil.dataSwitch(responseInfo.result,CompareBarInfo.class);
                    if (bean.getCode() == 0){
                        mCrossUseInfo = bean.getData();
                        onLoadSuccess();
                    } else {
                        onLoadFailed();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
            }
        });
        // Default caption is the current year and month, joined with the Chinese year and month
        // characters.
        mDateStr = CyvoMexUtil.getCurrentYear()+"年"+CyvoMexUtil.getCurrentMonth()+"月";
    }

    @Override
    public void initListener() {
    }

    @Override
    public void loadData() {
        onLoadStart();
    }

    public void loadData(String year, String month) {
        // Only the caption shown by the chart is updated here; the load itself is then started
        // through onLoadStart.
        mDateStr = year+"年"+month+"月";
        onLoadStart();
    }

}
