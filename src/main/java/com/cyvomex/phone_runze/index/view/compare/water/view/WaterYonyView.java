/*
 * Shows water use from the year endpoint as a line chart with a total and a percentage change. It
 * follows the same cycle as the month view and parses the reply into the same CompareMonmInfo
 * model. It differs in its layout ids, the endpoint and the last argument passed to the chart's
 * setData. loadData needs the HttpInfo created by initData, and invalidateViews reads only the
 * info stored by a successful callback.
 */
package com.cyvomex.phone_runze.index.view.compare.water.view;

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
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.index.view.compare.elect.model.CompareMonmInfo;
import com.cyvomex.phone_runze.index.view.compare.elect.view.LineChartView;

public class WaterYonyView extends BaseLoadStateRelativityLayout {
	private TextView mCompareYonySumTv;
	private TextView mCompareYonyTv;
	private ImageView mCompareTrendIv;
	private LineChartView mCompareLineView;
	private RelativeLayout mCompareYonyViewRl;
	private TextView mCompareWeekText;
	private TextView mCompareWeekUnitText;
	
	private HttpInfo mCompareYonyHttpInfo;
	/**
	 * Holds the latest successful reply; it stays null until the first code-0 response, so
	 * invalidateViews must not run before that.
	 */
	private CompareMonmInfo mCompareYonyInfo;
	
	public WaterYonyView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WaterYonyView(Context context) {
		super(context);
		loadData();
	}

	@Override
	public View getContentView() {
		return findViewById(R.id.compare_yony_rl);
	}

	@Override
	public void invalidateViews() {
		mCompareWeekText.setText("本周用水");
		mCompareWeekUnitText.setText("t");
		// Zero or less takes the else branch: a moy of -5.8 truncates to -5 and prints as 5% in
		// the green color with the down icon, and 0 prints 0% the same way.
		if(mCompareYonyInfo.getMoy()> 0){
			mCompareYonyTv.setText((int)mCompareYonyInfo.getMoy()+"%");
			mCompareYonyTv.setTextColor(getResources().getColor(R.color.red_text_color));
			mCompareTrendIv.setImageResource(R.mipmap.icon_overview_up);
		}else{
			mCompareYonyTv.setText(-((int)mCompareYonyInfo.getMoy())+"%");
			mCompareYonyTv.setTextColor(getResources().getColor(R.color.green_text_color));
			mCompareTrendIv.setImageResource(R.mipmap.icon_overview_down);
		}
		// Truncated like the percentage, so a total of 38.9 shows as 38.
		mCompareYonySumTv.setText(""+(int)mCompareYonyInfo.getDatassum());
		// getDatas and getMoydatas must both be non-null, otherwise these calls throw
		// NullPointerException.
		mCompareLineView.setData(mCompareYonyInfo.getDatas().getDate(), mCompareYonyInfo.getDatas().getVal(), mCompareYonyInfo.getMoydatas().getVal(), 10,4);
		// Adding the same chart instance again while it still has a parent makes addView throw
		// IllegalStateException, so this must not repeat on one instance.
		mCompareYonyViewRl.addView(mCompareLineView);
	}

	@Override
	public void loadData() {
		onLoadStart();
		// Needs mCompareYonyHttpInfo from initData; this view's single-argument constructor calls
		// this method directly.
		HttpUtil.getData(mContext, HttpConstants.API_YEAR_WATER_URL, mCompareYonyHttpInfo);
	}

	@Override
	public void initView() {
		LayoutInflater.from(mContext).inflate(R.layout.view_contrast_yony_layout, this);
		mCompareYonySumTv = (TextView) findViewById(R.id.compare_yony_sum_tv);
		mCompareTrendIv = (ImageView) findViewById(R.id.compare_yony_trend_iv);
		mCompareYonyTv = (TextView) findViewById(R.id.compare_yony_percent_tv);
		mCompareWeekText = (TextView) findViewById(R.id.compare_week_text);
		mCompareWeekUnitText = (TextView) findViewById(R.id.compare_week_unit_text);
		mCompareYonyViewRl = (RelativeLayout) findViewById(R.id.compare_yony_view_rl);
		mCompareLineView = new LineChartView(mContext,true);
	}

	@Override
	public void initData() {
		// A non-zero code, a parse error or an exception from onLoadSuccess is reported as a failed
		// load.
		mCompareYonyHttpInfo = new HttpInfo(new RequestCallBack<String>(){

			@Override
			public void onSuccess(ResponseInfo<String> response) {
				try{
					CodeWrapper cw = HttpUtil.dataSwitch(response.result, CompareMonmInfo.class);
					if(cw.getCode() == 0){
						// Stored before onLoadSuccess so anything that call triggers reads this
						// response.
						mCompareYonyInfo = (CompareMonmInfo) cw.getData();
						onLoadSuccess();
					}else{
						onLoadFailed();
					}
				}catch(Exception e){
					e.printStackTrace();
					onLoadFailed();
				}
			}

			@Override
			public void onFailure(HttpException error, String message){
				onLoadFailed();
			}
			
		});
	}

	@Override
	public void initListener() {
	}
}
