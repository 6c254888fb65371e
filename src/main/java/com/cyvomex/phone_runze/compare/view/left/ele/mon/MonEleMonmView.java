/*
 * Shows one month's electricity use next to the same month a year earlier, as a sum, a percentage
 * with an up or down icon, and a two-line chart. The no-argument constructor starts a load at
 * once; the two-argument one waits for a caller to call one of the loadData overloads, which both
 * end in onLoadStart. The success callback in initData stores the parsed CompareMonmInfo before
 * calling onLoadSuccess. invalidateViews reads that object, so it depends on a successful load
 * having set it. The two chart labels are shared between loadData(year, month) and
 * invalidateViews, which fills them in when they are still empty.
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
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.compare.chart.MonthLineChartView;
import com.cyvomex.phone_runze.compare.inf.LoadInterface;
import com.cyvomex.phone_runze.index.view.compare.elect.model.CompareMonmInfo;

import java.util.ArrayList;
import java.util.List;

public class MonEleMonmView extends BaseLoadStateRelativityLayout implements LoadInterface {
    // 耗电情况HttpInfo
    private HttpInfo mMonEleMonmHttpInfo;

    // 控件
    private ImageView mCrossEleTrendIv;
    private TextView mEleWeekdayAveTv;
    private TextView mWeekdayAveTv;
    private TextView mEleWeekendAveTv;
    private TextView mWeekendAveTv;
    private RelativeLayout mCrossEleSubChartRl;

    // 实体类数据
    private CompareMonmInfo mCompareMonmInfo;

    // 图表相关数据
    private MonthLineChartView mLineChartView;
    /**
     * Chart series labels. Empty means loadData(year, month) has not run, so invalidateViews falls
     * back to the current year and month.
     */
    private String mLineStr1 = "";
    private String mLineStr2 = "";
    /**
     * Day-of-month labels for the chart's x axis, cleared and rebuilt on every invalidateViews so
     * repeated loads do not pile up entries.
     */
    private List<String> newDates = new ArrayList<String>();

    /**
     * Only this constructor starts loading; views built with attributes stay idle until loadData
     * is called.
     */
    public MonEleMonmView(Context context) {
        super(context);

        // 加载数据
        loadData();
    }

    public MonEleMonmView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        mCrossEleTrendIv = (ImageView) findViewById(R.id.iv_overview);
        mCrossEleTrendIv.setVisibility(View.VISIBLE);
        mEleWeekdayAveTv = (TextView) findViewById(R.id.cross_ele_weekday_ave_tv);
        mWeekdayAveTv = (TextView) findViewById(R.id.cross_ele_weekday_ave);
        mEleWeekendAveTv = (TextView) findViewById(R.id.cross_ele_weekend_ave_tv);
        mWeekendAveTv = (TextView) findViewById(R.id.cross_ele_weekend_ave);

        // 图表
        mLineChartView = new MonthLineChartView(mContext, false);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // 初始化耗电情况HttpInfo
        mMonEleMonmHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A response that fails to parse or cast lands in the catch, so it shows the same
                // failed state as a non-zero code or a network failure.
                try {
                    // 转换数据
                    CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, CompareMonmInfo.class);
                    // Any non-zero code is reported as a failed load.
                    if (codeWrapper.getCode() == 0) {
                        // 接收数据
                        mCompareMonmInfo = (CompareMonmInfo) codeWrapper.getData();

                        // 更新视图
                        onLoadSuccess();
                    } else {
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
     * 初始化监听器
     */
    @Override
    public void initListener() {

    }

    @Override
    public void loadData(int year, int month, int day) {

    }

    /**
     * 加载最新的数据
     */
    @Override
    public void loadData(String year, String month) {
        // 重新设置图表相关数据
        mLineStr1 = Integer.valueOf(year) + "年" + month + "月";
        // For year "Y" and month "3", the labels become "Y年3月" and "(Y-1)年3月". The month text is
        // used as given, but the year must parse as an integer or this throws before onLoadStart.
        mLineStr2 = (Integer.valueOf(year) - 1) + "年" + month + "月";

        // 开始加载
        onLoadStart();
    }

    @Override
    public void loadData(String date) {

    }

    @Override
    public void loadData(String date,String type, String level) {

    }

    /**
     * 加载更新数据
     */
    @Override
    public void loadData() {
        // Keeps the labels from the last loadData(year, month) call. If none was made, they stay
        // empty and invalidateViews supplies defaults.
        onLoadStart();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.cross_ele_sub_ll);
    }

    @Override
    public void invalidateViews() {
        // 更新本月耗电情况控件
        mEleWeekdayAveTv.setText(getResources().getString(R.string.this_month_use_ele_sum));
        mEleWeekendAveTv.setText(getResources().getString(R.string.monm_last_year_str));
        // The sum is shown unformatted, exactly as the value converts to a string.
        mWeekdayAveTv.setText(mCompareMonmInfo.getDatassum() + "");

        // 获取日期的数据格式
        newDates.clear();
        // Each date entry is read by character position: 4–5 is the month and 6–7 is the day, so
        // every entry needs at least 8 characters.
        for (String time : mCompareMonmInfo.getDatas().getDate()) {
            String day = time.subSequence(6, 8) + "";
            newDates.add(time.subSequence(6, 8) + "");
        }

        // A positive change shows as-is with the up icon. Zero or negative shows the absolute
        // value with the down icon, so -5 becomes "5%" and 0 shows "0%" with the down icon.
        if (mCompareMonmInfo.getMoy() > 0) {
            mWeekendAveTv.setText(mCompareMonmInfo.getMoy() + "%");
            mCrossEleTrendIv.setImageResource(R.mipmap.icon_overview_up);
        } else {
            mWeekendAveTv.setText((0 - mCompareMonmInfo.getMoy()) + "%");
            mCrossEleTrendIv.setImageResource(R.mipmap.icon_overview_down);
        }

        // Builds the shared range label from the first entry's month and day to the last entry's
        // day, reusing the first entry's month for both ends. It needs a non-empty date list.
        Constants.mDateLong = mCompareMonmInfo.getDatas().getDate().get(0).subSequence(4, 6) + "" + mContext.getResources().getString(R.string.month_unit_str) +
                mCompareMonmInfo.getDatas().getDate().get(0).subSequence(6, 8) + mContext.getResources().getString(R.string.day_unit_str) + " - " +
                mCompareMonmInfo.getDatas().getDate().get(0).subSequence(4, 6) + mContext.getResources().getString(R.string.month_unit_str) +
                mCompareMonmInfo.getDatas().getDate().get(mCompareMonmInfo.getDatas().getDate().size() - 1).subSequence(6, 8) + mContext.getResources().getString(R.string.day_unit_str);

        // 图表相关数据
        if (mLineStr1.equals("") || mLineStr2.equals("")) {
            // Fallback labels when no year and month were passed: this month of the current year
            // against the same month one year back.
            mLineStr1 = CyvoMexUtil.getCurrentYear() + "年" + CyvoMexUtil.getCurrentMonth() + "月";
            mLineStr2 = (CyvoMexUtil.getCurrentYear() - 1) + "年" + CyvoMexUtil.getCurrentMonth() + "月";
        }
        // Current-month values and last-year values are drawn against the same day labels.
        mLineChartView.setData(newDates, mCompareMonmInfo.getDatas().getVal(), mCompareMonmInfo.getMoydatas().getVal(), 10f, mLineStr1, mLineStr2);

        // 清除图表，重新显示
        mCrossEleSubChartRl.removeAllViews();
        // The same chart view instance is re-added after clearing, so each refresh swaps in the
        // newly set data.
        mCrossEleSubChartRl.addView(mLineChartView);
    }

    /**
     * 当前页面不可见时调用
     */
    public void onPause() {
        // Clears the chart held by the chart view while the page is hidden. The view itself stays
        // attached to the container.
        mLineChartView.setmChart(null);
    }
}
