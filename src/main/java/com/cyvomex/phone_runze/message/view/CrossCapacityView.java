/*
 * Shows energy, output and unit consumption for one item, or for the whole site when no id is set,
 * over a period as a combined bar and line chart plus three value labels. The five-argument
 * constructor stores the id, name, period type and date. initView inflates and binds the layout
 * and adds the chart, initData builds the response callback, and loadData sets the period labels
 * and sends the request. A successful response is kept in mCrossCapacityInfo, and invalidateViews
 * turns it into three parallel lists, their maxima and the chart. The indicator clicks redraw from
 * those stored lists, and the date dialog reaches this view through the LoadInterface loadData
 * overloads, which reload.
 */
package com.cyvomex.phone_runze.message.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.chart.CombinedChartView;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.ChartInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.model.LineChartInfo;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.compare.dialog.TimeSelectDialog;
import com.cyvomex.phone_runze.compare.dialog.TypeSelectDialog;
import com.cyvomex.phone_runze.compare.inf.LoadInterface;
import com.cyvomex.phone_runze.message.activity.CrossCapacityActivity;
import com.cyvomex.phone_runze.message.model.CrossCapacityInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CrossCapacityView extends BaseLoadStateRelativityLayout implements LoadInterface{
    private HttpInfo mDetailHttpInfo;
    private CrossCapacityInfo mCrossCapacityInfo;
    private Context context;
    private String mId;
    private String mCapacityName;
    /**
     * Period type. 2 lists days of a month, 3 lists months of a year, and any other value lists
     * years, with the range label filled only for 0.
     */
    private int dateType;
    /**
     * Sent as the request's date parameter. loadData cuts its first 7 characters for type 2 and
     * its first 4 for type 3, so it must be at least that long there.
     */
    private String date;
    TextView mIndicatorTotalOutputTv;
    TextView mIndicatorUnitConSumpTv;
    TextView mCapacityNameTv;
    TextView mCapacityDateTv;
    TextView mQueryByDateTv;
    TextView mEnergyConsumpTv;
    TextView mEnergyConsumpValueTv;
    TextView mOutputTv;
    TextView mOutputValueTv;
    TextView mUnitConsumpTv;
    TextView mUnitConsumpValueTv;
    RelativeLayout mCapacityChartRl;

    /**
     * Compared in getDateIndex to pick which entry the value labels show. It is set from the date
     * prefix or from a dialog selection.
     */
    private String currentDate;
    /**
     * The three lists are parallel: index i in each holds the same response entry's date with its
     * energy, output or unit-consumption value.
     */
    private List<ChartInfo> mEnergyList = new ArrayList<>();
    private List<ChartInfo> mOutputList = new ArrayList<>();
    private float mAveOutputLineValue;
    private List<ChartInfo> mUnitConsumpList = new ArrayList<>();
    private float mAveUnitLineValue;
    private CombinedChartView combinedChartView;
    private float aveBarValue;
    /**
     * Reset to 0 before every rebuild, so a series whose values are all at or below 0 keeps a
     * maximum of 0.
     */
    float maxBarValue = 0;
    float maxOutputLineValue = 0;
    float maxUnitLineValue = 0;

    public CrossCapacityView(Context context) {
        super(context);
    }
    public CrossCapacityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public CrossCapacityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Only this constructor stores the context and the query parameters. After the other
     * constructors, context is null, so setSelectType never forwards.
     */
    public CrossCapacityView(Context context, String mId, String mCapacityName, int dateType, String date) {
        super(context);
        this.context = context;
        this.mId = mId;
        this.mCapacityName = mCapacityName;
        this.dateType = dateType;
        this.date = date;
    }

    @Override
    public View getContentView() {
        // Found in the inflated layout, so this is null until initView has inflated it.
        return findViewById(R.id.rl_capacity_chart);
    }

    @Override
    public void invalidateViews() {
        // Cleared first so a reload replaces the previous entries instead of appending to them.
        mEnergyList.clear();
        mOutputList.clear();
        mUnitConsumpList.clear();
        maxBarValue = 0;
        maxOutputLineValue = 0;
        maxUnitLineValue = 0;
        List<CrossCapacityInfo.DatasBean> datas = mCrossCapacityInfo.getDatas();
        // With one entry the label shows that date with the year suffix; with several it joins the
        // first and last dates with " -" before the suffix; an empty list leaves the label as it
        // was.
        if(dateType == 0){
            if(datas.size() == 1){
                mCapacityDateTv.setText(getResources().getString(R.string.time) + datas.get(0).getDate() + "年");
            }else if(datas.size() > 1){
                mCapacityDateTv.setText(getResources().getString(R.string.time) + datas.get(0).getDate() + " -" + datas.get(datas.size() - 1).getDate() + "年");
            }
        }
        for (int i = 0; i < datas.size(); i++) {
            CrossCapacityInfo.DatasBean datasBean = datas.get(i);
            String curDate = datasBean.getDate();
            float val = datasBean.getVal();
            float yiedld = datasBean.getYiedld();
            float consumption = datasBean.getConsumption();
            mEnergyList.add(new ChartInfo(curDate, val));
            mOutputList.add(new ChartInfo(curDate, yiedld));
            mUnitConsumpList.add(new ChartInfo(curDate, consumption));
            if(val > maxBarValue){
                maxBarValue = val;
            }
            if (yiedld > maxOutputLineValue) {
                maxOutputLineValue = yiedld;
            }
            if (consumption > maxUnitLineValue) {
                maxUnitLineValue = consumption;
            }
        }
        // Example: type 3, currentDate equal to the current year, and a current month of 5 gives
        // index 4, so the fifth entry is shown. With no match the last entry is shown, and an
        // empty list leaves the labels unchanged.
        int dateIndex = getDateIndex(currentDate, dateType);
        if(dateIndex != -1){
            setCapacityInfo(dateIndex);
        }else if(mEnergyList.size() > 0){
            setCapacityInfo(mEnergyList.size() - 1);
        }
        // The average lines use the averages sent in the response, not values computed from the
        // lists.
        aveBarValue = mCrossCapacityInfo.getAveVal();
        mAveOutputLineValue = mCrossCapacityInfo.getSumYiedAveVal();
        mAveUnitLineValue = mCrossCapacityInfo.getSumConsumptionAveVal();
        // The first draw after a load shows the output line, matching the output indicator that
        // resetIndicator selects.
        ArrayList<LineChartInfo> lineCharts = new ArrayList<>();
        lineCharts.add(new LineChartInfo(mOutputList,R.color.overall_meter_color,R.color.overall_meter_color));
        refreshChart(maxBarValue,maxOutputLineValue,mAveOutputLineValue,lineCharts, R.color.blue_avg_text_color,R.color.purple_avg_text_color,"能耗均值","产量均值","产量t");

    }

    private void refreshChart(float maxBarValue, float max, float aveOutputLineValue,ArrayList<LineChartInfo> lineCharts, int colorLeft, int colorRight, String markLeftText, String markRightText, String leftText) {
        // The available height, less 60, is passed to both average-line draws.
        int chartHeight = combinedChartView.getHeight() - 60;
        combinedChartView.setMaxValue(maxBarValue, max, leftText);
        combinedChartView.clearChart();
        combinedChartView.drawCublic(false);
        combinedChartView.setData(mEnergyList,lineCharts,R.color.blue_circle_indicator_color);
        // aveBarValue is read from the field rather than a parameter, so the left average line
        // shows the energy average whichever line series is drawn.
        combinedChartView.drawLeftAveLine(aveBarValue, markLeftText, colorLeft, chartHeight);
        combinedChartView.drawRightAveLine(aveOutputLineValue,
                markRightText, colorRight, chartHeight);
    }

    @Override
    public void initView() {
        // Inflating with this view as root attaches the layout to it. bind has to come before the
        // chart is added, because mCapacityChartRl is null until bind sets it.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.view_cross_capacity_layout, this);
        ButterKnife.bind(this, rootView);
        combinedChartView = new CombinedChartView(mContext, this);
        mCapacityChartRl.addView(combinedChartView);
    }

    @Override
    public void initData() {
        // One callback is built and reused by every getCapacityData request, so initData must run
        // before any request is sent.
        mDetailHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper<CrossCapacityInfo> capacityInfoSource = HttpUtil.dataSwitch(responseInfo.result, CrossCapacityInfo.class);
                    // A code of 0 means success; any other code marks the load failed and toasts
                    // the message carried in the result.
                    if(capacityInfoSource.getCode() == 0){
                        mCrossCapacityInfo = capacityInfoSource.getData();
                        onLoadSuccess();
                    }else{
                        onLoadFailed();
                        ToastUtil.showToast(mContext, capacityInfoSource.getResult().getMsg());
                    }
                } catch (Exception e) {
                    // A parsing exception is printed and the load is marked failed.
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
        mCapacityNameTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the type picker with this view as its callback target. A type chosen there
                // can come back through setSelectType.
                TypeSelectDialog typeSelectDialog = new TypeSelectDialog(mContext,CrossCapacityView.this,R.style.NoTitleDialog,2,true);
                typeSelectDialog.show();

            }
        });
        mQueryByDateTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 keeps select type 2, and every other period type maps to 1. The dialog is
                // then preset to today's year, month and day.
                int selectType = 2;
                if(dateType != 2){
                    selectType = 1;
                }
                TimeSelectDialog timeSelectDialog = new TimeSelectDialog(mContext, R.style.NoTitleDialog,
                        CrossCapacityView.this,selectType);
                timeSelectDialog.show();
                timeSelectDialog.setSelectDate("" + CyvoMexUtil.getCurrentYear(),
                        "" + CyvoMexUtil.getCurrentMonth(), "" + CyvoMexUtil.getCurrentDay());
            }
        });
        mIndicatorTotalOutputTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks output as the chosen indicator and greys the other one, then redraws the
                // output line scaled by maxOutputLineValue from the lists already loaded, with no
                // new request.
                setDrawableLeft(mIndicatorTotalOutputTv, R.drawable.output_indicator_icon);
                setDrawableLeft(mIndicatorUnitConSumpTv, R.drawable.bg_circle_grey_icon);
                mIndicatorTotalOutputTv.setTextColor(ContextCompat.getColor(mContext,R.color.deep_text_color));
                mIndicatorUnitConSumpTv.setTextColor(ContextCompat.getColor(mContext,R.color.light_grey_text_color));
                ArrayList<LineChartInfo> lineCharts = new ArrayList<>();
                lineCharts.add(new LineChartInfo(mOutputList,R.color.overall_meter_color,R.color.overall_meter_color));
                refreshChart(maxBarValue,maxOutputLineValue,mAveOutputLineValue,lineCharts, R.color.blue_avg_text_color,R.color.purple_avg_text_color,"能耗均值","产量均值","产量t");

            }
        });
        mIndicatorUnitConSumpTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDrawableLeft(mIndicatorUnitConSumpTv, R.drawable.consumption_indicator_icon);
                setDrawableLeft(mIndicatorTotalOutputTv, R.drawable.bg_circle_grey_icon);
                mIndicatorUnitConSumpTv.setTextColor(ContextCompat.getColor(mContext,R.color.deep_text_color));
                mIndicatorTotalOutputTv.setTextColor(ContextCompat.getColor(mContext,R.color.light_grey_text_color));
                ArrayList<LineChartInfo> listMarks = new ArrayList<>();
                // The unit-consumption line uses an orange first colour and a transparent second
                // one, and the right scale uses maxUnitLineValue.
                listMarks.add(new LineChartInfo(mUnitConsumpList,R.color.setting_orange_color,R.color.transparent_color));
                refreshChart(maxBarValue,maxUnitLineValue,mAveUnitLineValue,listMarks, R.color.blue_avg_text_color,R.color.setting_orange_color,"能耗均值","单耗均值","单耗kwh/t");
            }
        });
    }

    private void setDrawableLeft(TextView tv, int res) {
        // The bounds are set from the minimum size because setCompoundDrawables draws nothing for
        // a drawable without bounds. The icon is placed 8 pixels from the text.
        Drawable icon = getResources().getDrawable(res);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        tv.setCompoundDrawablePadding(8);
        tv.setCompoundDrawables(icon, null, null, null);
    }

    @Override
    public void loadData() {
        mCapacityNameTv.setText(mCapacityName);
        // Type 2 keeps the first seven characters of date, the year-month form that getDateIndex
        // compares, and type 3 keeps the first four. Any other type hides the query-by-date
        // control.
        if(dateType == 2){
            mEnergyConsumpTv.setText("日能耗");
            mOutputTv.setText("日产量");
            mUnitConsumpTv.setText("日单耗");
            currentDate = date.substring(0,7);
            mCapacityDateTv.setText(getResources().getString(R.string.time) + currentDate);
        }else if(dateType == 3){
            mEnergyConsumpTv.setText("月能耗");
            mOutputTv.setText("月产量");
            mUnitConsumpTv.setText("月单耗");
            currentDate = date.substring(0,4);
            mCapacityDateTv.setText(getResources().getString(R.string.time) + currentDate);
        }else{
            mEnergyConsumpTv.setText("年能耗");
            mOutputTv.setText("年产量");
            mUnitConsumpTv.setText("年单耗");
            mQueryByDateTv.setVisibility(INVISIBLE);
        }
        // The loading state is started before the request is sent; the callback later ends it with
        // success or failure.
        onLoadStart();
        getCapacityData();
    }

    // No id: the whole site's totals; an id: that item's related data.
    private void getCapacityData() {
        // With no id the query starts at the first path; with an id it adds id and "&". The type
        // and date are then appended in both cases.
        String url = (CyvoMexUtil.isEmpty(mId) ? "https://service.example/getEdtId_ThanGroupDataDate?"
                : "https://service.example/getEDA_RelationAndDateData?id=" + mId + "&") + "type=" + dateType + "&date=" + date;
        try {
            HttpUtil.getData(mContext,url,mDetailHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces only the id; the period type and date of the previous request are kept.
     */
    public void reloadData(String id){
        mId = id;
        onLoadStart();
        getCapacityData();
    }

    // The chosen date is kept, so a later change of type asks for the same period.
    public void loadByDate(String time){
        date = time;
        onLoadStart();
        getCapacityData();
    }

    public void setCapacityName(String name){
        mCapacityNameTv.setText(name);
    }

    /**
     * Changes only the look of the two indicators. The chart returns to the output line on the
     * next invalidateViews.
     */
    public void resetIndicator(){
        setDrawableLeft(mIndicatorTotalOutputTv, R.drawable.output_indicator_icon);
        setDrawableLeft(mIndicatorUnitConSumpTv, R.drawable.bg_circle_grey_icon);
        mIndicatorTotalOutputTv.setTextColor(ContextCompat.getColor(mContext,R.color.deep_text_color));
        mIndicatorUnitConSumpTv.setTextColor(ContextCompat.getColor(mContext,R.color.light_grey_text_color));
    }

    /**
     * index must lie within the lists. Energy is formatted through kwhToOther, while output and
     * unit consumption are shown as plain float text.
     */
    public void setCapacityInfo(int index){
        mEnergyConsumpValueTv.setText(CyvoMexUtil.kwhToOther(mContext,mEnergyList.get(index).getVal()));
        mOutputValueTv.setText(mOutputList.get(index).getVal() + "");
        mUnitConsumpValueTv.setText(mUnitConsumpList.get(index).getVal() + "");
    }

    /**
     * Forwards the type as a string with its name, and only when the stored context is a
     * CrossCapacityActivity.
     */
    public void setSelectType(int type,String name){
        if (context instanceof CrossCapacityActivity) {
            ((CrossCapacityActivity)context).reloadData(String.valueOf(type),name);
        }
    }

    @Override
    public void loadData(int year, int month, int day) {
    }

    @Override
    public void loadData(String year, String month, String day) {
    }

    @Override
    public void loadData(String startDate,String endDate) {
        // currentDate becomes the "start-end" string, which never equals the year or year-month
        // that getDateIndex compares, so the labels fall back to the last entry. The same string
        // is sent as the request date.
        mCapacityDateTv.setText(getResources().getString(R.string.time) + startDate + "-" + endDate);
        currentDate = startDate + "-" + endDate;
        resetIndicator();
        loadByDate(currentDate);
    }

    @Override
    public void loadData(String date) {
        // A single date becomes both the label and the request date; if it matches the current
        // period, getDateIndex selects today's entry.
        mCapacityDateTv.setText(getResources().getString(R.string.time) + date);
        currentDate = date;
        resetIndicator();
        loadByDate(currentDate);
    }

    // Index of today's entry when the shown period is the current month (days) or year (months), else -1.
    private int getDateIndex(String date,int dateType) {
        // For type 2, DAY_OF_MONTH counts from 1, so on day 15 the index is 14. For type 3, a
        // current month value of 5 gives 4.
        int index = 0;
        if(dateType == 2){
            if(date.equals(CyvoMexUtil.getCurrentYear() + "-" + CyvoMexUtil.getFormatCurMonth())){
                Calendar calendar=Calendar.getInstance();
                index = calendar.get(Calendar.DAY_OF_MONTH);
                index = index - 1;
            }else{
                index = -1;
            }
        }else if(dateType == 3){
            if(date.equals(CyvoMexUtil.getCurrentYear() + "")){
                index = CyvoMexUtil.getCurrentMonth();
                index = index - 1;
            }else{
                index = -1;
            }
        }else{
            index = -1;
        }
        return index;
    }
}
