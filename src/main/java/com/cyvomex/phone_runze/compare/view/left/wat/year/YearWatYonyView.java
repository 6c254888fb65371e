/*
 * Shows a year-over-year comparison. initView inflates the shared layout with the trend icon
 * visible and builds one reusable line chart. initData sets up a callback that parses the response
 * into CompareYonyInfo and stores it before onLoadSuccess(). invalidateViews fills the total, the
 * signed percentage and a chart of this year's series against last year's. Series labels come from
 * loadData(year), or from the current year if they are still empty at redraw time.
 */
package com.cyvomex.phone_runze.compare.view.left.wat.year;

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
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.compare.chart.MonthLineChartView;
import com.cyvomex.phone_runze.index.view.compare.elect.model.CompareYonyInfo;

/**
 * 环比左左图（左侧大图）
 */
public class YearWatYonyView extends BaseLoadStateRelativityLayout {
    private HttpInfo mCrossEleHttpInfo;
    private CompareYonyInfo mCompareYonyInfo;
    private TextView mEleWeekdayAveTv;
    private TextView mWeekdayAveTv;
    private TextView mEleWeekendAveTv;
    private TextView mWeekendAveTv;
    private RelativeLayout mCrossEleSubChartRl;
    private MonthLineChartView mLineChartView;
    private ImageView mCrossEleTrendIv;
    private String mLineStr1 = "";
    /**
     * Series labels; they stay "" until loadData(year) or the first redraw fills them, and nothing
     * resets them, so a chosen year persists across later loads.
     */
    private String mLineStr2 = "";

    public YearWatYonyView(Context context) {
        super(context);
        // Only this constructor starts a load when the view is created.
        loadData();
    }

    public YearWatYonyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.cross_ele_sub_ll);
    }

    @Override
    public void invalidateViews() {
        mEleWeekdayAveTv.setText(getResources().getString(R.string.this_year_use_ele_sum));
        mEleWeekendAveTv.setText(getResources().getString(R.string.yony_year_str));
        // A positive change shows with the up icon; zero or negative shows its truncated magnitude
        // with the down icon, e.g. -4.6 shows "4%".
        if (mCompareYonyInfo.getMom() > 0) {
            mWeekendAveTv.setText((int)mCompareYonyInfo.getMom() + "%");
            mCrossEleTrendIv.setImageResource(R.mipmap.icon_overview_up);
        } else {
            mWeekendAveTv.setText(-(int)mCompareYonyInfo.getMom() + "%");
            mCrossEleTrendIv.setImageResource(R.mipmap.icon_overview_down);
        }
        mWeekdayAveTv.setText((int) mCompareYonyInfo.getDatassum() + "");
        // Defaults apply only while a label is empty, e.g. in 2024 they become "2024年" and
        // "2023年".
        if (mLineStr1.equals("") || mLineStr2.equals("")) {
            mLineStr1 = CyvoMexUtil.getCurrentYear() + "年";
            mLineStr2 = (CyvoMexUtil.getCurrentYear() - 1) + "年";
        }
        // Dates are passed to the chart as received, without trimming to a day.
        mLineChartView.setData(mCompareYonyInfo.getDatas().getDate(),
                mCompareYonyInfo.getDatas().getVal(),
                mCompareYonyInfo.getMondatas().getVal(),
                10, mLineStr1, mLineStr2);
        // Detaching the single chart instance first lets it be re-added without Android rejecting
        // a view that already has a parent.
        mCrossEleSubChartRl.removeAllViews();
        mCrossEleSubChartRl.addView(mLineChartView);
    }

    public void onPause() {
        mLineChartView.setmChart(null);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_cross_use_ele_sub_layout, this);
        mCrossEleSubChartRl = (RelativeLayout) findViewById(R.id.cross_ele_sub_chart_rl);
        mEleWeekdayAveTv = (TextView) findViewById(R.id.cross_ele_weekday_ave_tv);
        mWeekdayAveTv = (TextView) findViewById(R.id.cross_ele_weekday_ave);
        mEleWeekendAveTv = (TextView) findViewById(R.id.cross_ele_weekend_ave_tv);
        mWeekendAveTv = (TextView) findViewById(R.id.cross_ele_weekend_ave);
        mCrossEleTrendIv = (ImageView) findViewById(R.id.iv_overview);
        mCrossEleTrendIv.setVisibility(VISIBLE);
        mLineChartView = new MonthLineChartView(mContext, true);
    }

    @Override
    public void initData() {
        // A parse exception or an HTTP failure also reports onLoadFailed(), and the previous
        // mCompareYonyInfo stays in place in every failing case.
        mCrossEleHttpInfo = new HttpInfo(new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, CompareYonyInfo.class);
                    // A non-zero code is reported as a failed load.
                    if (codeWrapper.getCode() == 0) {
                        mCompareYonyInfo = (CompareYonyInfo) codeWrapper.getData();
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
    }

    @Override
    public void initListener() {
    }

    /**
     * 初次加载数据
     */
    @Override
    public void loadData() {
        onLoadStart();
    }

    /**
     * 刷新环比比较数据
     */
    public void loadData(String year) {
        mLineStr1 = year + "年";
        // A year of "2023" gives "2023年" and "2022年"; a non-numeric year throws
        // NumberFormatException before onLoadStart() runs.
        mLineStr2 = (Integer.valueOf(year) - 1) + "年";
        onLoadStart();
    }
}
