/*
 * Fetches a series for an energy type and shows it as a vertical bar chart with average and total
 * readouts. The energy-type constructor stores the type and calls loadData. loadData marks the
 * load as started and requests a URL built from that type, using the callback object that initData
 * prepares. On code 0 the callback keeps the response's now series and reports success, and every
 * other outcome reports failure. invalidateViews turns that series into labels and values, sets
 * the kwh or t units and adds a new chart to the container.
 */
package com.cyvomex.phone_runze.index.view.compare.elect.view;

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
import com.cyvomex.phone_runze.index.view.compare.elect.model.BarOrLineChartInfo;
import com.cyvomex.phone_runze.index.view.compare.elect.model.BarOrLineDataInfo;
import com.cyvomex.phone_runze.index.view.compare.elect.model.CompareDataInfo;

import java.util.ArrayList;
import java.util.List;

public class CompareBarChartView extends BaseLoadStateRelativityLayout {
    private TextView mCompareBarchartAveTv;
    private TextView mCompareBarchartSumTv;

    private RelativeLayout mCompareBarchartViewRl;
    private VerticalBarChartView mCompareBarView;
    /**
     * Set from the response's now data on a code-0 reply and nowhere else; invalidateViews reads
     * it, so it needs a successful load first.
     */
    private BarOrLineChartInfo mBarChartInfo;
    private TextView mCompareBarchartUnit0Tv;
    private TextView mCompareBarchartUnit1Tv;
    /**
     * Sent as the type query value and used to pick units and chart style; 1 and 2 are the only
     * values invalidateViews handles. The AttributeSet constructor leaves it at 0 and starts no
     * load.
     */
    private int mEnergyType;
    /**
     * Request callback built by initData and passed to every loadData request; it is null until
     * initData has run.
     */
    private HttpInfo mCompareBarHttpInfo;

    public CompareBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * mEnergyType is assigned after super(context) returns and before loadData, because loadData
     * appends it to the URL; calling loadData first would send type=0.
     */
    public CompareBarChartView(Context context,int energyType){
        super(context);
        mEnergyType = energyType;
        loadData();
    }

    @Override
    public View getContentView() {
        // Looked up by id in the inflated layout, so it is null until initView has inflated
        // view_complete_barchart_layout.
        return findViewById(R.id.compare_barchart_rl);
    }

    @Override
    public void invalidateViews() {
        // The int cast drops any fraction of the average, so 12.7 shows as 12, while the sum is
        // printed as returned.
        mCompareBarchartAveTv.setText((int)mBarChartInfo.getAveVal()+"");
        mCompareBarchartSumTv.setText(mBarChartInfo.getSumVal()+"");
        List<BarOrLineDataInfo> data = mBarChartInfo.getData();
        List<String> xlabel = new ArrayList<>();
        List<Float> dlabel = new ArrayList<>();
        // Type 1 gets kwh units and a chart built with false, and type 2 gets t units and a chart
        // built with true; other types build no chart in this call.
        if(mEnergyType == 1){
            mCompareBarchartUnit0Tv.setText("kwh");
            mCompareBarchartUnit1Tv.setText("kwh");
            mCompareBarView = new VerticalBarChartView(mContext,false);
        }else if(mEnergyType == 2){
            mCompareBarchartUnit0Tv.setText("t");
            mCompareBarchartUnit1Tv.setText("t");
            mCompareBarView = new VerticalBarChartView(mContext,true);
        }
        // Dates and values are copied in the same pass, so index i of both lists comes from the
        // same entry and the lists stay equal in length; an empty series gives two empty lists.
        for (int i = 0 ;i<data.size();i++){
            xlabel.add(data.get(i).getDate());
            dlabel.add(data.get(i).getVal());
        }
        mCompareBarView.setData(xlabel,dlabel,10);
        // Each call adds a newly built chart view to the container.
        mCompareBarchartViewRl.addView(mCompareBarView);
    }

    @Override
    public void initView() {
        // Inflates into this view and caches the text views and chart container that
        // invalidateViews writes to, so these lookups must come before any invalidateViews call.
        LayoutInflater.from(mContext).inflate(R.layout.view_complete_barchart_layout,this);
        mCompareBarchartAveTv = ((TextView) findViewById(R.id.compare_barchart_ave_tv));
        mCompareBarchartSumTv = ((TextView) findViewById(R.id.compare_barchart_sum_tv));
        mCompareBarchartViewRl = ((RelativeLayout) findViewById(R.id.compare_barchart_view_rl));
        mCompareBarchartUnit0Tv = ((TextView) findViewById(R.id.compare_barchart_unit0_tv));
        mCompareBarchartUnit1Tv = ((TextView) findViewById(R.id.compare_barchart_unit1_tv));

    }



    @Override
    public void initData() {
        // Parsing, the cast, getNowDatas and onLoadSuccess share one try, so an exception from any
        // of them, including one thrown by onLoadSuccess itself, ends in onLoadFailed.
        mCompareBarHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, CompareDataInfo.class);
                    // Only code 0 is treated as success. Any other code leaves mBarChartInfo
                    // unchanged and ends as a failed load.
                    if(codeWrapper.getCode() == 0){
                        CompareDataInfo compareDataInfo = (CompareDataInfo) codeWrapper.getData();
                        mBarChartInfo = compareDataInfo.getNowDatas();
                        onLoadSuccess();
                    } else {
                        onLoadFailed();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    onLoadFailed();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Transport failures report failure without reading the exception or message, and
                // mBarChartInfo keeps its earlier value.
                onLoadFailed();
            }
        });

    }

    @Override
    public void loadData() {
        // onLoadStart runs before the request, so the start state is set before either callback
        // can report success or failure.
        onLoadStart();
        // The URL is API_CONT_WEEK_URL followed by type= and the energy type; type 2, for example,
        // appends type=2.
        HttpUtil.getData(mContext, HttpConstants.API_CONT_WEEK_URL + "type=" + mEnergyType, mCompareBarHttpInfo);
    }

    @Override
    public void initListener() {

    }
}
