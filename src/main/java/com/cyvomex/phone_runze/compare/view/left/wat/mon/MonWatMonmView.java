/*
 * Shows one month's usage as a line chart next to the same month a year earlier, with the month's
 * total and the year-on-year change above it. The one-argument constructor starts a load at once.
 * initData builds the HTTP callback that stores a code-0 response in mCompareMonmInfo and calls
 * onLoadSuccess, and reports any other code, a parsing exception or a network failure through
 * onLoadFailed. invalidateViews fills the labels, trend arrow, axis and Constants.mDateLong from
 * that data. loadData(year, month) sets both line captions before loading, and the captions fall
 * back to the current month if either is still empty.
 */
package com.cyvomex.phone_runze.compare.view.left.wat.mon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.cyvomex.phone_runze.compare.chart.MonthLineChartView;
import com.cyvomex.phone_runze.index.view.compare.elect.model.CompareMonmInfo;

import java.util.ArrayList;
import java.util.List;

public class MonWatMonmView extends BaseLoadStateRelativityLayout{
    private RelativeLayout mCrossEleSubChartRl;
    private TextView mEleSubSumTv;
    private TextView mEleSubAveTv;
    private TextView mEleWeekdayAveTv;
    private TextView mWeekdayAveTv;
    private TextView mEleWeekendAveTv;
    private TextView mWeekendAveTv;
    private MonthLineChartView mLineChartView;
    private CompareMonmInfo mCompareMonmInfo;
    private HttpInfo mMonEleMonmHttpInfo;
    /**
     * Captions for the two chart lines; an empty string means "not chosen yet" and is replaced by
     * current-month defaults in invalidateViews.
     */
    private String mLineStr1 = "";
    private String mLineStr2 = "";
    private List<String> newDates = new ArrayList<>();
    private ImageView mCrossEleTrendIv;

    public MonWatMonmView(Context context) {
        super(context);
        // Only this constructor triggers a load right away; the AttributeSet constructor does not.
        loadData();
    }

    public MonWatMonmView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.cross_ele_sub_ll);
    }

    @Override
    public void invalidateViews() {
        // Cleared first so each refresh rebuilds the axis instead of appending to it.
        newDates.clear();
        mEleWeekdayAveTv.setText(getResources().getString(R.string.this_month_use_ele_sum));
        mEleWeekendAveTv.setText(getResources().getString(R.string.monm_last_year_str));
        // The first value slot holds the month's total, truncated to int.
        mWeekdayAveTv.setText((int)mCompareMonmInfo.getDatassum()+"");
        // Characters 6 and 7 of each date become the axis label; every date needs at least eight
        // characters.
        for (String date:mCompareMonmInfo.getDatas().getDate()){
            String strs = date.subSequence(6, 8)+"";
            newDates.add(date.subSequence(6, 8)+"");
        }
        // Only a strictly positive change gets the up arrow. The cast happens before the negation,
        // so a change of -5.3 shows "5%" with a down arrow, 12.7 shows "12%" with an up arrow, and
        // 0 shows "0%" with a down arrow.
        if(mCompareMonmInfo.getMoy() > 0){
            mWeekendAveTv.setText((int)mCompareMonmInfo.getMoy()+"%");
            mCrossEleTrendIv.setImageResource(R.mipmap.icon_overview_up);
        }else{
            mWeekendAveTv.setText(-(int)mCompareMonmInfo.getMoy()+"%");
            mCrossEleTrendIv.setImageResource(R.mipmap.icon_overview_down);
        }
        // Same range format as the bar view: the first date's month on both ends, the first date's
        // day at the start and the last date's day at the end; an empty date list throws here.
        Constants.mDateLong = mCompareMonmInfo.getDatas().getDate().get(0).subSequence(4, 6)+mContext.getResources().getString(R.string.month_unit_str)+mCompareMonmInfo.getDatas().getDate().get(0).subSequence(6, 8)+mContext.getResources().getString(R.string.day_unit_str)+" - "+mCompareMonmInfo.getDatas().getDate().get(0).subSequence(4, 6)+mContext.getResources().getString(R.string.month_unit_str)+mCompareMonmInfo.getDatas().getDate().get(mCompareMonmInfo.getDatas().getDate().size()-1).subSequence(6, 8)+mContext.getResources().getString(R.string.day_unit_str);
        // The defaults apply when either caption is empty, which is the case after the
        // one-argument constructor's load because it never goes through loadData(year, month).
        if(mLineStr1.equals("") || mLineStr2.equals("")){
            mLineStr1 = CyvoMexUtil.getCurrentYear()+"年"+CyvoMexUtil.getCurrentMonth()+"月";
            mLineStr2 = CyvoMexUtil.getCurrentYear()-1+"年"+CyvoMexUtil.getCurrentMonth()+"月";
        }
        // Two series are plotted, this month's values and the values from getMoydatas, which are
        // shown under the previous-year caption.
        mLineChartView.setData(newDates, mCompareMonmInfo.getDatas().getVal(),mCompareMonmInfo.getMoydatas().getVal(), 10,mLineStr1,mLineStr2);
        // The chart instance is reused, so it is detached before addView; adding a view that still
        // has a parent throws IllegalStateException.
        mCrossEleSubChartRl.removeAllViews();
        mCrossEleSubChartRl.addView(mLineChartView);
    }
    public void onPause(){
        mLineChartView.setmChart(null);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_cross_use_ele_sub_layout,this);
        mCrossEleSubChartRl = (RelativeLayout)findViewById(R.id.cross_ele_sub_chart_rl);
        mEleWeekdayAveTv = (TextView)findViewById(R.id.cross_ele_weekday_ave_tv);
        mWeekdayAveTv = (TextView)findViewById(R.id.cross_ele_weekday_ave);
        mEleWeekendAveTv = (TextView)findViewById(R.id.cross_ele_weekend_ave_tv);
        mWeekendAveTv = (TextView)findViewById(R.id.cross_ele_weekend_ave);
        mCrossEleTrendIv = (ImageView)findViewById(R.id.iv_overview);
        // The layout is shared with the bar view; the trend arrow is made visible only here.
        mCrossEleTrendIv.setVisibility(View.VISIBLE);
        mLineChartView = new MonthLineChartView(mContext,true);
    }

    @Override
    public void initData() {
        mMonEleMonmHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper<CompareMonmInfo> bean = HttpUtil.dataSwitch(responseInfo.result,CompareMonmInfo.class);
                    if (bean.getCode() == 0){
                        mCompareMonmInfo = bean.getData();
                        onLoadSuccess();
                    }else{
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
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        onLoadStart();
    }

    public void loadData( String year,String month) {
        // Integer.valueOf throws NumberFormatException for a non-numeric year; the month string is
        // used exactly as given.
        mLineStr1 = Integer.valueOf(year)+"年"+month+"月";
        // Unboxing and subtraction happen before string concatenation, so year "Y" gives the
        // caption "(Y-1)年<month>月" for the comparison line.
        mLineStr2 = Integer.valueOf(year)-1+"年"+month+"月";
        onLoadStart();
    }
}
