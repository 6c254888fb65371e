/*
 * Fetches a now series and a mom series for an energy type from API_THIS_YEAR_URL and shows the
 * percentage change with a colored trend arrow, the current total and a two-line chart. The
 * energy-type constructor stores the type and starts loadData, which uses the callback object
 * built in initData. A code-0 reply stores the response and both series before reporting success.
 * invalidateViews reads those three fields, so it needs a successful load first.
 */
package com.cyvomex.phone_runze.index.view.compare.elect.view;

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
import com.cyvomex.phone_runze.index.view.compare.elect.model.BarOrLineChartInfo;
import com.cyvomex.phone_runze.index.view.compare.elect.model.BarOrLineDataInfo;
import com.cyvomex.phone_runze.index.view.compare.elect.model.CompareDataInfo;

import java.util.ArrayList;
import java.util.List;

public class CompareYonyView extends BaseLoadStateRelativityLayout {
    private TextView mCompareYonySumTv;
    private ImageView mCompareTrendIv;
    private TextView mCompareYonyTv;
    private RelativeLayout mCompareYonyViewRl;
    private LineChartView mCompareLineView;
    /**
     * Assigned only by a code-0 reply, in the order response, mom series, now series.
     */
    private CompareDataInfo mCompareDataInfo;
    private BarOrLineChartInfo mMomChartInfo;
    private BarOrLineChartInfo mNowDataInfo;
    private TextView mCompareWeekTv;
    private TextView mCompareWeekUnitTv;
    /**
     * Sent as the type query value; type 1 and type 2 are the only values that get a caption, a
     * unit and a chart.
     */
    private int mEnergyType;
    private HttpInfo mCompareYonyHttpInfo;

    public CompareYonyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Assigning the type before loadData matters because the request URL includes it.
     */
    public CompareYonyView(Context context, int energyType) {
        super(context);
        mEnergyType = energyType;
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.compare_yony_rl);
    }

    @Override
    public void invalidateViews() {
        // Only positive changes get the red up arrow. For 0 or a drop such as -4.5, the green
        // branch prints 0 - (-4.5) = 4.5 followed by a percent sign.
        if (mCompareDataInfo.getThanVal() > 0) {
            mCompareYonyTv.setText(mCompareDataInfo.getThanVal() + "%");
            mCompareYonyTv.setTextColor(getResources().getColor(R.color.red_text_color));
            mCompareTrendIv.setImageResource(R.mipmap.icon_overview_up);
        } else {
            mCompareYonyTv.setText((0 - mCompareDataInfo.getThanVal()) + "%");
            mCompareYonyTv.setTextColor(getResources().getColor(R.color.green_text_color));
            mCompareTrendIv.setImageResource(R.mipmap.icon_overview_down);
        }
        // The total comes from the now series.
        mCompareYonySumTv.setText(mNowDataInfo.getSumVal() + "");
        List<BarOrLineDataInfo> momDatas = mMomChartInfo.getData();
        List<BarOrLineDataInfo> nowDatas = mNowDataInfo.getData();
        List<String> yonyLabel = new ArrayList<>();
        List<Float> momLabel = new ArrayList<>();
        List<Float> nowLabel = new ArrayList<>();
        // The mom list sets the point count and supplies the dates. nowDatas is read at the same
        // index while it has entries, and the chart pads a shorter now series.
        for (int i = 0; i < momDatas.size(); i++) {
            yonyLabel.add(momDatas.get(i).getDate());
            momLabel.add(momDatas.get(i).getVal());
            if (i < nowDatas.size()) {
                nowLabel.add(nowDatas.get(i).getVal());
            }
        }
        // Unlike CompareMonmView, addView is inside each branch, so a type other than 1 or 2 adds
        // no chart. Both calls pass the now series before the mom series; the last argument is 2
        // for type 1 and 4 for type 2.
        if (mEnergyType == 1){
            mCompareWeekTv.setText("本周用电");
            mCompareWeekUnitTv.setText("kwh");
            mCompareLineView = new LineChartView(mContext,false);
            mCompareLineView.setData(yonyLabel,nowLabel,momLabel, 10,2);
            mCompareYonyViewRl.addView(mCompareLineView);
        }else if(mEnergyType == 2){
            mCompareWeekTv.setText("本周用水");
            mCompareWeekUnitTv.setText("t");
            mCompareLineView = new LineChartView(mContext,true);
            mCompareLineView.setData(yonyLabel,nowLabel,momLabel, 10,4);
            mCompareYonyViewRl.addView(mCompareLineView);
        }

    }

    @Override
    public void initView() {
        // Caches the views that invalidateViews writes to; invalidateViews must not run before
        // these lookups.
        LayoutInflater.from(mContext).inflate(R.layout.view_complete_contrast_yony_layout, this);
        mCompareYonySumTv = ((TextView) findViewById(R.id.compare_yony_sum_tv));
        mCompareTrendIv = ((ImageView) findViewById(R.id.compare_yony_trend_iv));
        mCompareYonyTv = ((TextView) findViewById(R.id.compare_yony_percent_tv));
        mCompareYonyViewRl = ((RelativeLayout) findViewById(R.id.compare_yony_view_rl));
        mCompareWeekTv = ((TextView) findViewById(R.id.compare_week_text));
        mCompareWeekUnitTv = ((TextView) findViewById(R.id.compare_week_unit_text));

    }


    @Override
    public void initData() {
        // Parsing, the cast, the assignments and onLoadSuccess share one try, so an exception in
        // any of them reports failure. A non-zero code reports failure without touching the stored
        // fields.
        mCompareYonyHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, CompareDataInfo.class);
                    if (codeWrapper.getCode() == 0) {
                        mCompareDataInfo = (CompareDataInfo) codeWrapper.getData();
                        mMomChartInfo = mCompareDataInfo.getMomDatas();
                        mNowDataInfo = mCompareDataInfo.getNowDatas();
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
            public void onFailure(HttpException e, String s) {
                // A transport failure reports failure and keeps whatever data was stored before.
                onLoadFailed();
            }
        });

    }

    @Override
    public void loadData() {
        // The load state starts before the request, whose URL is API_THIS_YEAR_URL followed by
        // type= and the energy type.
        onLoadStart();
        HttpUtil.getData(mContext, HttpConstants.API_THIS_YEAR_URL + "type=" + mEnergyType, mCompareYonyHttpInfo);
    }

    @Override
    public void initListener() {

    }
}
