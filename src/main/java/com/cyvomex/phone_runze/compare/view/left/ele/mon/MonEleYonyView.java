/*
 * Shows one month's electricity use next to the previous month, using the same layout as the
 * year-over-year view. The no-argument constructor starts a load; otherwise a caller triggers it
 * with loadData. The request callback built in initData stores CompareYonyInfo and then reports
 * success or failure to the base layout. invalidateViews reads that stored object to fill in the
 * text, the trend icon and the chart. The chart labels come from the first date in the response,
 * and they replace any labels set by loadData(year, month).
 */
package com.cyvomex.phone_runze.compare.view.left.ele.mon;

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
import com.cyvomex.phone_runze.compare.chart.MonthLineChartView;
import com.cyvomex.phone_runze.index.view.compare.elect.model.CompareYonyInfo;

import java.util.ArrayList;
import java.util.List;

public class MonEleYonyView extends BaseLoadStateRelativityLayout {
    // 耗电情况HttpInfo
    private HttpInfo mCrossEleHttpInfo;
    // 控件
    private ImageView mCrossEleTrendIv;
    private TextView mEleWeekdayAveTv;
    private TextView mWeekdayAveTv;
    private TextView mEleWeekendAveTv;
    private TextView mWeekendAveTv;
    private RelativeLayout mCrossEleSubChartRl;

    // 实体类数据
    private CompareYonyInfo mCompareYonyInfo;

    // 图表相关数据
    private MonthLineChartView mLineChartView;
    /**
     * Chart series labels. invalidateViews always recomputes them from the response data,
     * overwriting what loadData(year, month) set.
     */
    private String mLineStr1 = "";
    private String mLineStr2 = "";
    private List<String> newDates = new ArrayList<String>();

    /**
     * Only this constructor loads on creation; the attribute constructor leaves loading to the
     * caller.
     */
    public MonEleYonyView(Context context) {
        super(context);

        // 加载数据
        loadData();
    }

    public MonEleYonyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.cross_ele_sub_ll);
    }

    @Override
    public void invalidateViews() {
        // 更新本月耗电情况控件
        mEleWeekdayAveTv.setText(getResources().getString(R.string.this_month_use_ele_sum));
        mEleWeekendAveTv.setText(getResources().getString(R.string.yony_month_str));
        // The int cast drops any fractional part of the sum, so 12.7 would show as "12".
        mWeekdayAveTv.setText((int) mCompareYonyInfo.getDatassum() + "");

        // 获取日期的数据格式
        newDates.clear();
        // Characters 6–7 of each date entry give the day label, so every entry must be at least 8
        // characters long.
        for (String time : mCompareYonyInfo.getDatas().getDate()) {
            String day = time.subSequence(6, 8) + "";
            newDates.add(time.subSequence(6, 8) + "");
        }

        // Above zero shows the value with the up icon. Zero or below shows its absolute value with
        // the down icon, e.g. -8 becomes "8%".
        if (mCompareYonyInfo.getMom() > 0) {
            mWeekendAveTv.setText(mCompareYonyInfo.getMom() + "%");
            mCrossEleTrendIv.setImageResource(R.mipmap.icon_overview_up);
        } else {
            mWeekendAveTv.setText((0 - mCompareYonyInfo.getMom()) + "%");
            mCrossEleTrendIv.setImageResource(R.mipmap.icon_overview_down);
        }

        // The range label runs from the first entry's month and day to the last entry's day,
        // keeping the first entry's month throughout. get(0) requires at least one date.
        Constants.mDateLong = mCompareYonyInfo.getDatas().getDate().get(0).subSequence(4, 6) + "" + mContext.getResources().getString(R.string.month_unit_str) +
                mCompareYonyInfo.getDatas().getDate().get(0).subSequence(6, 8) + mContext.getResources().getString(R.string.day_unit_str) + " - " +
                mCompareYonyInfo.getDatas().getDate().get(0).subSequence(4, 6) + mContext.getResources().getString(R.string.month_unit_str) +
                mCompareYonyInfo.getDatas().getDate().get(mCompareYonyInfo.getDatas().getDate().size() - 1).subSequence(6, 8) + mContext.getResources().getString(R.string.day_unit_str);

        // 图表相关数据
        mLineStr1 = mCompareYonyInfo.getDatas().getDate().get(0).subSequence(0, 4) + mContext.getResources().getString(R.string.year_unit_str) +
                Integer.valueOf("" + mCompareYonyInfo.getDatas().getDate().get(0).subSequence(4, 6)) + mContext.getResources().getString(R.string.month_unit_str);
        // Parsing the month drops any leading zero, so "05" gives 5. If the month is 1, the
        // previous month wraps to 12 of the prior year: first entry "Y01…" gives labels "Y年1月" and
        // "(Y-1)年12月", using the year and month unit strings.
        if (Integer.valueOf("" + mCompareYonyInfo.getDatas().getDate().get(0).subSequence(4, 6)) - 1 == 0) {
            mLineStr2 = (Integer.valueOf(mCompareYonyInfo.getDatas().getDate().get(0).subSequence(0, 4) + "") - 1) + mContext.getResources().getString(R.string.year_unit_str) +
                    "12" + mContext.getResources().getString(R.string.month_unit_str);
        } else {
            // For any other month the year stays the same and the month is one less, e.g. "05"
            // gives 4.
            mLineStr2 = mCompareYonyInfo.getDatas().getDate().get(0).subSequence(0, 4) + mContext.getResources().getString(R.string.year_unit_str) +
                    (Integer.valueOf("" + mCompareYonyInfo.getDatas().getDate().get(0).subSequence(4, 6)) - 1) + mContext.getResources().getString(R.string.month_unit_str);
        }
        // This month's values and the previous month's values share the same day labels.
        mLineChartView.setData(newDates, mCompareYonyInfo.getDatas().getVal(), mCompareYonyInfo.getMondatas().getVal(), 10f, mLineStr1, mLineStr2);

        // 清除图表，重新显示
        mCrossEleSubChartRl.removeAllViews();
        mCrossEleSubChartRl.addView(mLineChartView);
    }

    /**
     * 当前页面不可见时调用
     */
    public void onPause() {
        // Releases the chart held by the chart view while the page is not visible. The next
        // invalidateViews re-adds the view with fresh data.
        mLineChartView.setmChart(null);
    }

    /**
     * 初始化控件（设置布局，FindViewById）
     */
    @Override
    public void initView() {
        // 设置布局
        LayoutInflater.from(mContext).inflate(R.layout.view_cross_use_ele_sub_layout, this);

        // FindViewById
        mCrossEleSubChartRl = (RelativeLayout) findViewById(R.id.cross_ele_sub_chart_rl);
        mEleWeekdayAveTv = (TextView) findViewById(R.id.cross_ele_weekday_ave_tv);
        mWeekdayAveTv = (TextView) findViewById(R.id.cross_ele_weekday_ave);
        mEleWeekendAveTv = (TextView) findViewById(R.id.cross_ele_weekend_ave_tv);
        mWeekendAveTv = (TextView) findViewById(R.id.cross_ele_weekend_ave);
        mCrossEleTrendIv = (ImageView) findViewById(R.id.iv_overview);
        mCrossEleTrendIv.setVisibility(View.VISIBLE);

        // 图表
        mLineChartView = new MonthLineChartView(mContext, false);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // 初始化耗电情况HttpInfo
        mCrossEleHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Parse errors and bad casts are caught and shown as a failed load, the same as a
                // non-zero code or a network failure.
                try {
                    // Json转换
                    CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, CompareYonyInfo.class);
                    // A non-zero code is reported as a failed load.
                    if (codeWrapper.getCode() == 0) {
                        // 接收数据
                        mCompareYonyInfo = (CompareYonyInfo) codeWrapper.getData();
                        // 更新视图
                        onLoadSuccess();
                    } else {
                        // 更新视图
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // 更新视图
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // 更新视图
                onLoadFailed();
            }
        });
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        // 开始加载
        onLoadStart();
    }

    /**
     * 根据月份加载数据
     */
    public void loadData(String year, String month) {
        // 重新设置图表相关数据
        mLineStr1 = year + "年" + month + "月";
        // With month "6", the second label is month 5 of the same year. These labels last only
        // until invalidateViews rebuilds both from the returned dates.
        mLineStr2 = year + "年" + (Integer.valueOf(month) - 1) + "月";

        // 开始加载
        onLoadStart();
    }

    /**
     * 初始化监听器
     */
    @Override
    public void initListener() {

    }
}
