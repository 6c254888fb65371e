/*
 * Fetches a comparison for an energy type and shows the percentage change with a colored trend
 * arrow, the current total and a two-line chart of the now and yoy series. The energy-type
 * constructor stores the type and calls loadData. loadData requests API_THIS_MONTH_URL with that
 * type, using the callback created in initData. A code-0 reply stores the whole response plus its
 * yoy and now series and then reports success. invalidateViews reads all three, so it depends on
 * that success having happened.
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

public class CompareMonmView extends BaseLoadStateRelativityLayout {
    private TextView mCompareMonmSumTv;
    private ImageView mCompareTrendIv;
    private TextView mCompareMonmMonmTv;
    private RelativeLayout mCompareMonmViewRl;
    private LineChartView mCompareLineView;
    /**
     * These three fields are set together by a code-0 reply: the full response, its yoy series and
     * its now series. None is assigned anywhere else.
     */
    private CompareDataInfo mCompareDataInfo;
    private BarOrLineChartInfo mYoyChartInfo;
    private BarOrLineChartInfo mNowDataInfo;
    /**
     * Request type and chart selector; only 1 and 2 set a caption and unit and build a chart in
     * invalidateViews.
     */
    private int mEnergyType;
    private TextView mCompareWeekTv;
    private TextView mCompareWeekUnitTv;
    private HttpInfo mCompareMonmHttpInfo;

    public CompareMonmView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The type is stored before loadData because loadData puts it into the request URL.
     */
    public CompareMonmView(Context context, int energyType) {
        super(context);
        mEnergyType = energyType;
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.compare_monm_rl);
    }

    @Override
    public void invalidateViews() {
        // Only a strictly positive change gets the red up arrow. Zero and negative values take the
        // green down branch, which shows the size of the drop: a change of -3 is shown as 0 - (-3)
        // = 3 followed by a percent sign.
        if (mCompareDataInfo.getThanVal() > 0) {
            mCompareMonmMonmTv.setText(mCompareDataInfo.getThanVal() + "%");
            mCompareMonmMonmTv.setTextColor(getResources().getColor(R.color.red_text_color));
            mCompareTrendIv.setImageResource(R.mipmap.icon_overview_up);
        } else {
            mCompareMonmMonmTv.setText((0 - mCompareDataInfo.getThanVal()) + "%");
            mCompareMonmMonmTv.setTextColor(getResources().getColor(R.color.green_text_color));
            mCompareTrendIv.setImageResource(R.mipmap.icon_overview_down);
        }
        // The total shown is that of the now series, not the yoy series.
        mCompareMonmSumTv.setText(mNowDataInfo.getSumVal() + "");
        List<BarOrLineDataInfo> yoyDatas = mYoyChartInfo.getData();
        List<BarOrLineDataInfo> nowDatas = mNowDataInfo.getData();
        List<String> monyLabel = new ArrayList<>();
        List<Float> yoyLabel = new ArrayList<>();
        List<Float> nowLabel = new ArrayList<>();
        // The loop runs to the size of the yoy list and reads nowDatas at the same index while it
        // has entries; the chart pads a shorter now series. The x labels are the yoy dates.
        for (int i = 0 ; i < yoyDatas.size(); i++){
            monyLabel.add(yoyDatas.get(i).getDate());
            yoyLabel.add(yoyDatas.get(i).getVal());
            if (i < nowDatas.size()) {
                nowLabel.add(nowDatas.get(i).getVal());
            }
        }
        // Both types pass the now series before the yoy series, along with 10 and a last argument
        // of 1 for type 1 or 3 for type 2. The chart is built with false for type 1 and with true
        // for type 2.
        if (mEnergyType == 1){
            mCompareWeekTv.setText("本周用电");
            mCompareWeekUnitTv.setText("kwh");
            mCompareLineView = new LineChartView(mContext,false);
            mCompareLineView.setData(monyLabel,nowLabel,yoyLabel,10,1);
        }else if(mEnergyType == 2){
            mCompareWeekTv.setText("本周用水");
            mCompareWeekUnitTv.setText("t");
            mCompareLineView = new LineChartView(mContext,true);
            mCompareLineView.setData(monyLabel,nowLabel,yoyLabel,10,3);
        }
        // addView sits after the branch, so it adds whatever mCompareLineView holds; only types 1
        // and 2 assign a new chart in this call.
        mCompareMonmViewRl.addView(mCompareLineView);
    }

    @Override
    public void initView() {
        // Caches the views that invalidateViews fills; these lookups must finish before
        // invalidateViews runs, and the same ids are read in CompareYonyView's layout.
        LayoutInflater.from(mContext).inflate(R.layout.view_complete_contrast_monm_layout, this);
        mCompareMonmSumTv = ((TextView) findViewById(R.id.compare_monm_sum_tv));
        mCompareTrendIv = ((ImageView) findViewById(R.id.compare_monm_trend_iv));
        mCompareMonmMonmTv = ((TextView) findViewById(R.id.compare_monm_percent_tv));
        mCompareMonmViewRl = ((RelativeLayout) findViewById(R.id.compare_monm_view_rl));
        mCompareWeekTv = ((TextView) findViewById(R.id.compare_week_text));
        mCompareWeekUnitTv = ((TextView) findViewById(R.id.compare_week_unit_text));

    }


    @Override
    public void initData() {
        // Parsing, the cast, the three field assignments and onLoadSuccess share one try, so an
        // exception among them reports failure. A non-zero code also reports failure and leaves
        // the stored fields as they were.
        mCompareMonmHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, CompareDataInfo.class);
                    if (codeWrapper.getCode() == 0) {
                        mCompareDataInfo = (CompareDataInfo) codeWrapper.getData();
                        mYoyChartInfo = mCompareDataInfo.getYoyDatas();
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
                // Network failure reports failure and keeps the last stored data.
                onLoadFailed();
            }
        });

    }

    @Override
    public void loadData() {
        // onLoadStart precedes the request. The URL is API_THIS_MONTH_URL followed by type= and
        // the type, so type 1 sends type=1.
        onLoadStart();
        HttpUtil.getData(mContext, HttpConstants.API_THIS_MONTH_URL + "type=" + mEnergyType, mCompareMonmHttpInfo);
    }

    @Override
    public void initListener() {

    }
}
