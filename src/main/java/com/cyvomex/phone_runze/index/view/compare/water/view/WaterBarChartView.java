/*
 * Shows a week of water use as a vertical bar chart with an average and a total. loadData marks
 * the load as started and requests the week endpoint through HttpUtil. The callback built in
 * initData parses the reply into a CompareBarInfo and reports success or failure to the base
 * class. invalidateViews then fills the labels and adds the chart from that stored data. Only the
 * single-argument constructor starts a load.
 */
package com.cyvomex.phone_runze.index.view.compare.water.view;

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
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.index.view.compare.elect.model.CompareBarInfo;
import com.cyvomex.phone_runze.index.view.compare.elect.view.VerticalBarChartView;

public class WaterBarChartView extends BaseLoadStateRelativityLayout {
	private TextView mCompareBarchartAveTv;
	private TextView mCompareBarchartSumTv;
	private TextView mCompareBarchartUnit0Tv;
	private TextView mCompareBarchartUnit1Tv;
	private RelativeLayout mCompareBarchartViewRl;
	private VerticalBarChartView mCompareBarView;

	/**
	 * Created in initData; loadData passes it to HttpUtil, so initData has to run before any load.
	 */
	private HttpInfo mCompareBarHttpInfo;
	private CompareBarInfo mCompareBarInfo;
	
	public WaterBarChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WaterBarChartView(Context context) {
		super(context);
		loadData();
	}

	@Override
	public View getContentView() {
		// Valid only after initView has inflated the layout that holds this id.
		return findViewById(R.id.compare_barchart_rl);
	}

	@Override
	public void invalidateViews() {
		mCompareBarchartUnit0Tv.setText("t");
		mCompareBarchartUnit1Tv.setText("t");
		
		// The int casts truncate toward zero, so an average of 12.7 shows as 12.
		mCompareBarchartAveTv.setText(""+(int)mCompareBarInfo.getDatasave());
		mCompareBarchartSumTv.setText(""+(int)mCompareBarInfo.getDatassum());
		mCompareBarView.setData(mCompareBarInfo.getDatas().getDate(), mCompareBarInfo.getDatas().getVal(), 10);
		// The chart is created once in initView and added here; ViewGroup.addView throws
		// IllegalStateException for a child that already has a parent, so this must not run a
		// second time on the same instance.
		mCompareBarchartViewRl.addView(mCompareBarView);
	}

	@Override
	public void loadData() {
		onLoadStart();
		HttpUtil.getData(mContext, HttpConstants.API_WEEK_WATER_URL, mCompareBarHttpInfo);
	}

	@Override
	public void initView() {
		LayoutInflater.from(mContext).inflate(R.layout.view_contrast_barchart_layout, this);
		mCompareBarchartAveTv = (TextView) findViewById(R.id.compare_barchart_ave_tv);
		mCompareBarchartSumTv = (TextView) findViewById(R.id.compare_barchart_sum_tv);
		mCompareBarchartUnit0Tv = (TextView) findViewById(R.id.compare_barchart_unit0_tv);
		mCompareBarchartUnit1Tv = (TextView) findViewById(R.id.compare_barchart_unit1_tv);
		mCompareBarchartViewRl = (RelativeLayout) findViewById(R.id.compare_barchart_view_rl);
		// Built here but attached only in invalidateViews, after data has arrived.
		mCompareBarView = new VerticalBarChartView(mContext,true);
	}

	@Override
	public void initData() {
		// A response with a non-zero code ends as a failed load. A parse error, or any exception
		// thrown from onLoadSuccess, also ends as a failed load.
		mCompareBarHttpInfo = new HttpInfo(new RequestCallBack<String>(){

			@Override
			public void onSuccess(ResponseInfo<String> response) {
				try{
					CodeWrapper cw = HttpUtil.dataSwitch(response.result, CompareBarInfo.class);
					if(cw.getCode() == 0){
						// Stored before onLoadSuccess so anything that call leads to reads this
						// response.
						mCompareBarInfo = (CompareBarInfo) cw.getData();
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

	@Override
	public void initListener() {
		
	}
}
