/*
 * Shows the yearly electricity bar chart of monthly totals with average and sum labels. initData
 * builds the request callback, which stores the parsed response in mCrossUseInfo on code 0, and
 * sets the default chart caption to the current year. loadData(String) replaces that caption
 * before signalling a load start. invalidateViews reads mCrossUseInfo, so it depends on a prior
 * successful load. Unlike the line chart view, neither constructor starts a load.
 */
package com.cyvomex.phone_runze.compare.view.left.ele.year;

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
 * 用电同比柱状图
 * 
 */
public class YearUseEleBarView extends BaseLoadStateRelativityLayout {

	private RelativeLayout mCrossEleSubChartRl;
	private HttpInfo mCrossEleHttpInfo;
	private TextView mEleWeekdayAveTv;
	private TextView mEleWeekendAveTv;
	private TextView mWeekdayAveTv;
	private TextView mWeekendAveTv;
	private CompareBarInfo mCrossUseInfo;
	private MonthBarChartView mYearUseBarView;
	/**
	 * Chart caption, a year followed by 年, passed to the bar chart on each refresh.
	 */
	private String mDateStr;

	public YearUseEleBarView(Context context) {
		super(context);
	}

	public YearUseEleBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public View getContentView() {
		return findViewById(R.id.cross_ele_sub_ll);
	}

	@Override
	public void initView() {
		LayoutInflater.from(mContext).inflate(
				R.layout.view_cross_use_ele_sub_layout, this);
		mCrossEleSubChartRl = (RelativeLayout) findViewById(R.id.cross_ele_sub_chart_rl);
		mEleWeekdayAveTv = (TextView) findViewById(R.id.cross_ele_weekday_ave_tv);
		mWeekdayAveTv = (TextView) findViewById(R.id.cross_ele_weekday_ave);
		mEleWeekendAveTv = (TextView) findViewById(R.id.cross_ele_weekend_ave_tv);
		mWeekendAveTv = (TextView) findViewById(R.id.cross_ele_weekend_ave);
		// A single bar chart instance is reused on every refresh.
		mYearUseBarView = new MonthBarChartView(mContext);
	}

	@Override
	public void invalidateViews() {
		mEleWeekdayAveTv.setText(getResources().getString(
				R.string.this_year_use_ele_ave));
		mEleWeekendAveTv.setText(getResources().getString(
				R.string.this_year_use_ele_sum));
		// The first value label gets the average and the second gets the sum, matching the
		// captions set just above. Both are truncated to int, so 88.7 becomes 88.
		mWeekdayAveTv.setText("" + (int) mCrossUseInfo.getDatasave());
		mWeekendAveTv.setText("" + (int) mCrossUseInfo.getDatassum());

		// 绘制各月总用电量的柱状图
		mYearUseBarView.setData(mCrossUseInfo.getDatas().getDate(), mCrossUseInfo
				.getDatas().getVal(), 10.0f, mDateStr);
		// Clearing the container first ensures the reused chart instance is attached only once.
		mCrossEleSubChartRl.removeAllViews();
		mCrossEleSubChartRl.addView(mYearUseBarView);
	}

	@Override
	public void initData() {
		mCrossEleHttpInfo = new HttpInfo(new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					CodeWrapper<CompareBarInfo> codeWrapper = HttpUtil
							.dataSwitch(responseInfo.result,
									CompareBarInfo.class);
					// Only code 0 stores data and reports success. Other codes leave the previous
					// data and report failure. Exceptions report failure.
					if (codeWrapper.getCode() == 0) {
						mCrossUseInfo = codeWrapper.getData();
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
		// Gives a load that names no year a caption; loadData(String) overrides it.
		mDateStr = CyvoMexUtil.getCurrentYear() + "年";
	}

	public void onPasue() {
		// 释放图表对象
		mYearUseBarView.setmChart(null);
	}

	@Override
	public void initListener() {

	}

	@Override
	public void loadData() {
		onLoadStart();
	}

	public void loadData(String year) {
		// The year string is used as text only and is never parsed, so any value is accepted.
		mDateStr = year + "年";
		onLoadStart();
	}
}
