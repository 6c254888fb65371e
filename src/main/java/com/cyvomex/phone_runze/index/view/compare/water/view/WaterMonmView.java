/*
 * Shows a month of water use as a line chart with a total and a signed percentage change, using
 * the same load cycle as the week view. loadData starts the request to the month endpoint. The
 * callback from initData parses the reply into a CompareMonmInfo and reports to the base class.
 * invalidateViews renders the stored result, drawing the percentage as a magnitude and letting the
 * color and an up or down icon carry the sign.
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

public class WaterMonmView extends BaseLoadStateRelativityLayout {
	private TextView mCompareMonmSumTv;
	private TextView mCompareMonmMonmTv;
	private ImageView mCompareTrendIv;
	private LineChartView mCompareLineView;
	private RelativeLayout mCompareMonmViewRl;
	private TextView mCompareWeekText;
	private TextView mCompareWeekUnitText;
	

	/**
	 * Set up in initData; loadData hands it to HttpUtil, so initData must come first.
	 */
	private HttpInfo mCompareMonmHttpInfo;
	private CompareMonmInfo mCompareMonmInfo;
	
	public WaterMonmView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WaterMonmView(Context context) {
		super(context);
		loadData();
	}

	@Override
	public View getContentView() {
		return findViewById(R.id.compare_monm_rl);
	}

	@Override
	public void invalidateViews() {
		mCompareWeekText.setText("本周用水");
		mCompareWeekUnitText.setText("t");
		// Only a strictly positive moy counts as a rise; a moy of exactly 0 goes to the else
		// branch and shows 0% with the down icon.
		if(mCompareMonmInfo.getMoy()> 0){
			// A positive moy below 1, such as 0.4, still takes this branch but truncates to 0 and
			// prints 0%.
			mCompareMonmMonmTv.setText((int)mCompareMonmInfo.getMoy()+"%");
			mCompareMonmMonmTv.setTextColor(getResources().getColor(R.color.red_text_color));
			mCompareTrendIv.setImageResource(R.mipmap.icon_overview_up);
		}else{
			// Negates the truncated value so a fall prints without a minus sign: a moy of -12.6
			// truncates to -12 and prints 12%.
			mCompareMonmMonmTv.setText(-((int)mCompareMonmInfo.getMoy())+"%");
			mCompareMonmMonmTv.setTextColor(getResources().getColor(R.color.green_text_color));
			mCompareTrendIv.setImageResource(R.mipmap.icon_overview_down);
		}
		mCompareMonmSumTv.setText(""+(int)mCompareMonmInfo.getDatassum());
		// getDatas and getMoydatas must both be non-null here, otherwise the getDate and getVal
		// calls throw NullPointerException.
		mCompareLineView.setData(mCompareMonmInfo.getDatas().getDate(), mCompareMonmInfo.getDatas().getVal(), mCompareMonmInfo.getMoydatas().getVal(), 10, 3);
		// The same chart instance is added on every call, and ViewGroup.addView throws
		// IllegalStateException for a child that already has a parent, so this must run only once
		// per instance.
		mCompareMonmViewRl.addView(mCompareLineView);
	}
	
	@Override
	public void initView() {
		LayoutInflater.from(mContext).inflate(R.layout.view_contrast_monm_layout, this);
		mCompareMonmSumTv = (TextView) findViewById(R.id.compare_monm_sum_tv);
		mCompareTrendIv = (ImageView) findViewById(R.id.compare_monm_trend_iv);
		mCompareWeekText = (TextView) findViewById(R.id.compare_week_text);
		mCompareWeekUnitText = (TextView) findViewById(R.id.compare_week_unit_text);
		mCompareMonmMonmTv = (TextView) findViewById(R.id.compare_monm_percent_tv);
		mCompareMonmViewRl = (RelativeLayout) findViewById(R.id.compare_monm_view_rl);
		// Kept detached until invalidateViews adds it to mCompareMonmViewRl.
		mCompareLineView = new LineChartView(mContext,true);
	}

	@Override
	public void loadData(){
		onLoadStart();
		HttpUtil.getData(mContext, HttpConstants.API_MONTH_WATER_URL, mCompareMonmHttpInfo);
	}

	@Override
	public void initListener() {
	}

	@Override
	public void initData() {
		// A non-zero code is reported through onLoadFailed. Parse errors and exceptions from
		// onLoadSuccess are reported through onLoadFailed.
		mCompareMonmHttpInfo = new HttpInfo(new RequestCallBack<String>(){

			@Override
			public void onSuccess(ResponseInfo<String> response) {
				try{
					CodeWrapper cw = HttpUtil.dataSwitch(response.result, CompareMonmInfo.class);
					if(cw.getCode() == 0){
						// Assigned before onLoadSuccess so anything that call triggers reads this
						// response.
						mCompareMonmInfo = (CompareMonmInfo) cw.getData();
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
			public void onFailure(HttpException error, String message) {
				onLoadFailed();
			}
			
		});
	}
}
