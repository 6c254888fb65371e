/*
 * Loads a month's daily earnings and draws them as a horizontal strip. The strip has a weekday
 * row, a day-of-month row, a line chart and a value row, all in equal-width columns. initData
 * builds one HttpInfo callback, and every loadData overload reuses it to request the month URL.
 * The callback keeps the parsed LinesChartInfo and reports success, empty data or failure to the
 * base layout. invalidateViews turns that info into three parallel lists: day labels, weekday
 * names and values. addChildView then rebuilds all four rows from those lists. Only the
 * single-argument constructor starts a load by itself.
 */
package com.cyvomex.phone_runze.index.view.earnings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.model.LinesChartInfo;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.index.view.earnings.chart.EarnLineChartView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收益 所有月份图表的布局
 */
public class EarningsWeekChartView extends BaseLoadStateRelativityLayout {

    /**
     * 每日的数据
     */
    private LinesChartInfo mEarmWeekInfo;

    /**
     * 每月的第几天
     */
    private List<String> mDate;

    /**
     * 每月的星期几
     */
    private List<String> mWeek;

    /**
     * 每日的数值
     */
    private List<Float> mValue;

    /**
     * Month sent with each request; it starts at the current month, and either month-taking
     * loadData overload replaces it.
     */
    private int month =  CyvoMexUtil.getCurrentMonth();

    /**
     * 上方的横坐标
     */
    private LinearLayout mEarnWeekTopLl;

    /**
     * Row holding the day-of-month labels, placed between the weekday titles and the chart.
     */
    private LinearLayout mEarnWeekDateLl;

    /**
     * 中间view
     */
    private LinearLayout mEarnWeekCenterLl;

    /**
     * 下方的文字
     */
    private LinearLayout mEarnWeekBottomLl;

    /**
     * Shared callback for every request from this view; it is built in initData, so no load can
     * start before that.
     */
    private HttpInfo mEarnWeekHttpInfo;

    /**
     * 星期几的线状view
     */
    private EarnLineChartView mWeekLineChartView;

    public EarningsWeekChartView(Context context) {
        super(context);

        // Starts loading at once. The AttributeSet constructor below does not, so a view inflated
        // from XML waits until a loadData overload is called.
        loadData();
    }

    public EarningsWeekChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        // Returns the earn_week_rl container from the inflated layout to the base layout.
        return findViewById(R.id.earn_week_rl);
    }

    @Override
    public void invalidateViews() {
        // Only mDate and mValue are checked, but mWeek is always created together with them, so it
        // is non-null whenever they are. On later loads, all three are cleared and reused.
        if(mDate!=null&&mValue!=null){
            mWeek.clear();
            mDate.clear();
            mValue.clear();
        }else{
            mDate=new ArrayList<String>();
            mWeek=new ArrayList<String>();
            mValue=new ArrayList<Float>();
        }

        // The week and val lists have to hold at least as many entries as the date list, because
        // all three are read at each date index.
        for(int i=0;i<mEarmWeekInfo.getDate().size();i++){
            if(i<mEarmWeekInfo.getDate().size()){
                // Keeps only characters 6 and 7 of each date string and appends 日. A value whose
                // characters 6 and 7 are "09" becomes "09日", and a string shorter than 8
                // characters throws StringIndexOutOfBoundsException.
                mDate.add(mEarmWeekInfo.getDate().get(i).substring(6,8) + "日");
                mWeek.add(mEarmWeekInfo.getWeek().get(i));
                mValue.add(mEarmWeekInfo.getVal().get(i));
            }
        }

        addChildView();
    }

    @Override
    public void initView() {
        // Inflates the layout directly into this view, so the findViewById calls below search its
        // children.
        LayoutInflater.from(mContext).inflate(R.layout.view_earning_week_chart_layout, this);

        mEarnWeekTopLl = (LinearLayout) findViewById(R.id.earn_week_top_ll);

        mEarnWeekDateLl = (LinearLayout) findViewById(R.id.earn_week_date_ll);

        mEarnWeekCenterLl = (LinearLayout) findViewById(R.id.earn_week_center_ll);

        mEarnWeekBottomLl = (LinearLayout) findViewById(R.id.earn_week_bottom_ll);

        // The chart is created in code rather than taken from the layout; addChildView places it
        // in the center row on each rebuild.
        mWeekLineChartView=new EarnLineChartView(mContext);
    }

    @Override
    public void initData() {
        mEarnWeekHttpInfo=new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // dataSwitch turns the raw response into a code plus a LinesChartInfo. A parse
                    // error lands in the catch below and is reported as a failure.
                    CodeWrapper<LinesChartInfo> mCodeWrapper =HttpUtil.dataSwitch(responseInfo.result, LinesChartInfo.class);
                    if(mCodeWrapper.getCode()==0){
                        mEarmWeekInfo=mCodeWrapper.getData();
                        if(mEarmWeekInfo!=null){
                            // Unlike the month and top views, null data here goes to onLoadEmpty
                            // instead of a load failure.
                            onLoadSuccess();
                        }else{
                            onLoadEmpty();
                        }
                    }else{
                        // A non-zero code is reported as a failure, not as empty data.
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Network errors are reported to the base layout as a load failure.
                e.printStackTrace();
                onLoadFailed();
            }
        });
    }

    public void addChildView(){
        // All four rows are emptied first, so a reload does not stack columns. Emptying the center
        // row also detaches the reused chart view, which could not otherwise be added again while
        // it still had a parent.
        mEarnWeekTopLl.removeAllViews();
        mEarnWeekDateLl.removeAllViews();
        mEarnWeekCenterLl.removeAllViews();
        mEarnWeekBottomLl.removeAllViews();
        // Each index adds one column to three rows: the weekday title, the day label and the value
        // text. Row i of each row stays aligned with point i of the chart.
        for(int i=0;i<mDate.size();i++){
            final TextView weekTitleTv=new TextView(mContext);
            weekTitleTv.setGravity(Gravity.CENTER);
            // The column width is (screen width - 40dp) / 7 pixels, using integer division, the
            // same as in the month chart. The weekday row alone has a fixed height of 28dp.
            weekTitleTv.setLayoutParams(new ViewGroup.LayoutParams((ScreenUtil.getCurrentScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 40)) / 7,ScreenUtil.dip2px(mContext,28)));
            weekTitleTv.setText(mWeek.get(i));

            weekTitleTv.setTextSize(12f);
            weekTitleTv.setTextColor(getResources().getColor(R.color.light_grey_text_color));
            mEarnWeekTopLl.addView(weekTitleTv);

            final TextView dateTv=new TextView(mContext);
            dateTv.setGravity(Gravity.CENTER);
            dateTv.setLayoutParams(new ViewGroup.LayoutParams((ScreenUtil.getCurrentScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 40)) / 7,ViewGroup.LayoutParams.WRAP_CONTENT));
            dateTv.setText(mDate.get(i));


            dateTv.setTextSize(10f);
            dateTv.setTextColor(getResources().getColor(R.color.light_grey_text_color));
            mEarnWeekDateLl.addView(dateTv);

            final TextView money=new TextView(mContext);
            money.setGravity(Gravity.CENTER);
            money.setTextSize(10f);
            money.setTextColor(getResources().getColor(R.color.light_grey_text_color));
            // The float is shown as Java prints it, so 3.0f appears as "3.0".
            money.setText(mValue.get(i)+"");
            money.setLayoutParams(new ViewGroup.LayoutParams((ScreenUtil.getCurrentScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 40)) / 7,ViewGroup.LayoutParams.WRAP_CONTENT));

            mEarnWeekBottomLl.addView(money);
        }

        /**
         * 设置数据
         */
        mWeekLineChartView.setLayoutParams(new RelativeLayout.LayoutParams((ScreenUtil.getCurrentScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 40)) / 7 * mDate.size(),ScreenUtil.dip2px(mContext,73)));
        // The chart gets the day labels rather than the weekday names. Its width was set just
        // above as the column width times the point count; for example, 31 points of 137px make
        // 4247px.
        mWeekLineChartView.setData(mDate,mValue,R.color.green_line_chart_color);
        mEarnWeekCenterLl.addView(mWeekLineChartView);

    }

    @Override
    public void loadData() {
        onLoadStart();
        // Appends month=<month> straight onto the base URL constant; no separator is added here.
        HttpUtil.getData(mContext, HttpConstants.API_MONTH_EARNINGS_URL + "month=" + month, mEarnWeekHttpInfo);
    }

    public void loadData(int month){
        // Stores the month before loading, so a later plain loadData() call requests the same
        // month again.
        this.month=month;
        loadData();
    }

    /**
     * Stores the month, then starts a load of that project's (by its energyManageID) month.
     */
    public void loadData(int month, String energyManageID) {
        // The energyManageID is not stored, so a later loadData() or loadData(int) call requests
        // the month without it.
        this.month=month;
        onLoadStart();
        HttpUtil.getData(mContext, HttpConstants.API_MONTH_EARNINGS_URL + "month=" + month + "&energyManageID=" + energyManageID, mEarnWeekHttpInfo);
    }

    @Override
    public void initListener() {

    }
}
