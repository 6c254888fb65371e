/*
 * Shows a month-over-month comparison panel. initView inflates the shared layout and creates one
 * reusable line chart. initData builds a request callback that parses the response into
 * CompareYonyInfo. invalidateViews turns that data into labels, a percentage with an up or down
 * icon, and a two-series chart. The callback stores mCompareYonyInfo before calling
 * onLoadSuccess(), and invalidateViews reads that field without a null check, so it must only run
 * after a successful parse.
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
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.compare.chart.MonthLineChartView;
import com.cyvomex.phone_runze.index.view.compare.elect.model.CompareYonyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 环比左左图（左侧大图）
 */
public class MonWatYonyView extends BaseLoadStateRelativityLayout {
    private HttpInfo mCrossEleHttpInfo;
    private CompareYonyInfo mCompareYonyInfo;
    private TextView mEleWeekdayAveTv;
    private TextView mWeekdayAveTv;
    private TextView mEleWeekendAveTv;
    private TextView mWeekendAveTv;
    private RelativeLayout mCrossEleSubChartRl;
    private MonthLineChartView mLineChartView;
    private ImageView mCrossEleTrendIv;
    /**
     * Chart series labels; invalidateViews assigns both from the first response date on every
     * redraw, replacing whatever loadData(year, month) set.
     */
    private String mLineStr1 = "";
    private String mLineStr2 = "";
    /**
     * Day-of-month labels for the x axis; cleared at the start of each invalidateViews so that a
     * refresh does not append to the previous set.
     */
    private List<String> newDates = new ArrayList<>();

    public MonWatYonyView(Context context) {
        super(context);
        // Only this constructor starts a load; the constructor used for XML inflation does not.
        loadData();
    }

    public MonWatYonyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.cross_ele_sub_ll);
    }

    @Override
    public void invalidateViews() {
        newDates.clear();
        mEleWeekdayAveTv.setText(getResources().getString(R.string.this_month_use_ele_sum));
        mEleWeekendAveTv.setText(getResources().getString(R.string.yony_month_str));
        mWeekdayAveTv.setText((int) mCompareYonyInfo.getDatassum() + "");
        // Each date is read as a fixed-width string with the day at positions 6–7, e.g. "20240315"
        // gives "15"; a shorter string throws and aborts the redraw.
        for (String dateTime : mCompareYonyInfo.getDatas().getDate()) {
            newDates.add(dateTime.subSequence(6, 8) + "");
        }
        // A positive change shows its truncated value with the up icon; zero or negative shows the
        // magnitude with the down icon, e.g. -12.7 is cast to -12 and negated to "12%".
        if (mCompareYonyInfo.getMom() > 0) {
            mWeekendAveTv.setText((int) mCompareYonyInfo.getMom() + "%");
            mCrossEleTrendIv.setImageResource(R.mipmap.icon_overview_up);
        } else {
            mWeekendAveTv.setText(-(int) mCompareYonyInfo.getMom() + "%");
            mCrossEleTrendIv.setImageResource(R.mipmap.icon_overview_down);
        }
        // The first date supplies year and month, e.g. "20240315" gives "2024" and month "03"
        // parsed to 3, so the label has no leading zero; an empty date list throws here.
        mLineStr1 = mCompareYonyInfo.getDatas().getDate().get(0).subSequence(0, 4)
                + mContext.getResources().getString(R.string.year_unit_str)
                + Integer.valueOf(mCompareYonyInfo.getDatas().getDate().get(0).subSequence(4, 6) + "")
                + mContext.getResources().getString(R.string.month_unit_str);
        // A January date gives 0, which the next branch turns into December of the prior year,
        // e.g. "20240110" yields 2023 with "12".
        int lastMonth = Integer.valueOf(mCompareYonyInfo.getDatas().getDate().get(0).subSequence(4, 6) + "") - 1;
        if (lastMonth == 0) {
            mLineStr2 = (Integer.valueOf(mCompareYonyInfo.getDatas().getDate().get(0).subSequence(0, 4).toString()) - 1)
                    + mContext.getResources().getString(R.string.year_unit_str)
                    + "12"
                    + mContext.getResources().getString(R.string.month_unit_str);
        } else {
            mLineStr2 = mCompareYonyInfo.getDatas().getDate().get(0).subSequence(0, 4)
                    + mContext.getResources().getString(R.string.year_unit_str)
                    + (Integer.valueOf(mCompareYonyInfo.getDatas().getDate().get(0).subSequence(4, 6) + "") - 1)
                    + mContext.getResources().getString(R.string.month_unit_str);
        }

        mLineChartView.setData(newDates,
                mCompareYonyInfo.getDatas().getVal(),
                mCompareYonyInfo.getMondatas().getVal(),
                10, mLineStr1, mLineStr2);
        // The same chart instance is reused on every redraw; detaching it first avoids adding a
        // view that already has this container as its parent, which Android rejects with an
        // IllegalStateException.
        mCrossEleSubChartRl.removeAllViews();
        mCrossEleSubChartRl.addView(mLineChartView);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_cross_use_ele_sub_layout, this);
        mCrossEleSubChartRl = (RelativeLayout) findViewById(R.id.cross_ele_sub_chart_rl);
        mCrossEleTrendIv = (ImageView) findViewById(R.id.iv_overview);
        mCrossEleTrendIv.setVisibility(VISIBLE);
        mEleWeekdayAveTv = (TextView) findViewById(R.id.cross_ele_weekday_ave_tv);
        mWeekdayAveTv = (TextView) findViewById(R.id.cross_ele_weekday_ave);
        mEleWeekendAveTv = (TextView) findViewById(R.id.cross_ele_weekend_ave_tv);
        mWeekendAveTv = (TextView) findViewById(R.id.cross_ele_weekend_ave);
        mLineChartView = new MonthLineChartView(mContext, true);
    }

    @Override
    public void initData() {
        // A parse exception or an HTTP failure also ends in onLoadFailed(), and mCompareYonyInfo
        // keeps its previous value in every failing case.
        mCrossEleHttpInfo = new HttpInfo(new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, CompareYonyInfo.class);
                    // A non-zero code calls onLoadFailed().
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

    public void onPause() {
        mLineChartView.setmChart(null);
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
    public void loadData(String year, String month) {
        // With year "2024" and month "3" this gives "2024年3月" and "2024年2月"; a non-numeric month
        // makes Integer.valueOf throw before onLoadStart() runs.
        mLineStr1 = year + "年" + month + "月";
        mLineStr2 = year + "年" + (Integer.valueOf(month) - 1) + "月";
        onLoadStart();
    }
}
