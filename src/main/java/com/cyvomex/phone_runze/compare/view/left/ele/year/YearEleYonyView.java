/*
 * Shows the yearly electricity year-over-year line chart. The request callback built in initData
 * parses the response into mCompareYonyInfo and reports success or failure, and invalidateViews
 * fills the labels and chart from that stored result. loadData only signals a load start;
 * loadData(String) first sets the two line labels to the chosen year and the year before.
 * invalidateViews dereferences mCompareYonyInfo, so it must run only after a successful load has
 * stored data. The single-argument constructor starts a load at once, but the XML constructor does
 * not.
 */
package com.cyvomex.phone_runze.compare.view.left.ele.year;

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
 * 用电同比环比折线图
 * 
 */
public class YearEleYonyView extends BaseLoadStateRelativityLayout {

	private RelativeLayout mCrossEleSubChartRl;
	private HttpInfo mCrossEleHttpInfo;
	private TextView mEleWeekdayAveTv;
	private TextView mEleWeekendAveTv;
	private TextView mWeekdayAveTv;
	private TextView mWeekendAveTv;
	private CompareYonyInfo mCompareYonyInfo;
	private ImageView mCrossEleTrendIv;
	private MonthLineChartView mLineChartView;
	private TextView mEleSubSumTv;
	private TextView mEleSubAveTv;
	/**
	 * Legend labels for the two chart lines. If either is empty, invalidateViews replaces both
	 * with the current year and the year before.
	 */
	private String mLineStr1 = "";
	private String mLineStr2 = "";

	public YearEleYonyView(Context context) {
		super(context);
		// Only the view built in code starts loading from its constructor; a layout-inflated one
		// waits for an explicit loadData call.
		loadData();
	}

	public YearEleYonyView(Context context, AttributeSet attrs) {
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
		mCrossEleTrendIv = (ImageView) findViewById(R.id.iv_overview);
		// The chart is created once here and reused, and invalidateViews re-attaches it on every
		// refresh.
		mLineChartView = new MonthLineChartView(mContext, false);
	}

	@Override
	public void invalidateViews() {

		mEleWeekdayAveTv.setText(getResources().getString(
				R.string.this_year_use_ele_sum));

		mEleWeekendAveTv
				.setText(getResources().getString(R.string.yony_year_str));

		// A positive change shows its value with the up icon. Zero or a negative change shows the
		// negated value with the down icon, so -3.5 appears as 3.5% with the arrow pointing down.
		if (mCompareYonyInfo.getMom() > 0) {
			mWeekendAveTv.setText(mCompareYonyInfo.getMom() + "%");
			mCrossEleTrendIv
					.setImageResource(R.mipmap.icon_overview_up);
		} else {
			mWeekendAveTv.setText((0 - mCompareYonyInfo.getMom()) + "%");
			mCrossEleTrendIv
					.setImageResource(R.mipmap.icon_overview_down);
		}

		// Defaults are filled in only when loadData(String) has not set labels, so a chosen year
		// survives later refreshes.
		if (mLineStr1.equals("") || mLineStr2.equals("")) {
			mLineStr1 = CyvoMexUtil.getCurrentYear() + "年";
			mLineStr2 = CyvoMexUtil.getCurrentYear() - 1 + "年";
		}

		// The cast truncates the total toward zero, so 1234.9 is shown as 1234.
		mWeekdayAveTv.setText("" + (int) mCompareYonyInfo.getDatassum());
		// Both series share the date axis taken from getDatas; the second value list comes from
		// getMondatas.
		mLineChartView.setData(mCompareYonyInfo.getDatas().getDate(),
				mCompareYonyInfo.getDatas().getVal(), mCompareYonyInfo
						.getMondatas().getVal(), 10.0f, mLineStr1, mLineStr2);
		// Clearing the container first keeps the single chart instance from being attached twice.
		mCrossEleSubChartRl.removeAllViews();
		mCrossEleSubChartRl.addView(mLineChartView);
	}

	public void onPause() {
		// Releases the chart object held inside the line chart view when the host pauses.
		mLineChartView.setmChart(null);
	}

	@Override
	public void initData() {
		mCrossEleHttpInfo = new HttpInfo(new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					CodeWrapper<CompareYonyInfo> codeWrapper = HttpUtil
							.dataSwitch(responseInfo.result,
									CompareYonyInfo.class);
					// Only code 0 stores data. Any other code is reported as a failed load.
					// Parse exceptions are reported as a failed load.
					if (codeWrapper.getCode() == 0) {
						mCompareYonyInfo = codeWrapper.getData();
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

	@Override
	public void loadData() {
		onLoadStart();
	}

	public void loadData(String year) {

		mLineStr1 = year + "年";
		// The year must be a decimal integer string, or Integer.valueOf throws after mLineStr1 has
		// already changed. For a year Y, the second label is Y-1 followed by 年.
		mLineStr2 = Integer.valueOf(year) - 1 + "年";
		onLoadStart();
	}
}
