/*
 * Shows monthly electricity use as an average and a total, plus a bar chart labelled by day of
 * month. The initData callback parses the reply into a CompareBarInfo and ends the load through
 * the inherited state methods. invalidateViews reads that stored object and trims each yyyyMMdd
 * date to its day for the chart. It also writes a month-day range and a year label into static
 * fields on Constants. invalidateViews must run only after a code-0 reply has been stored.
 */
package com.cyvomex.phone_runze.facilitator.view.project;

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
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.facilitator.widget.FacilitatBarChartView;
import com.cyvomex.phone_runze.index.view.compare.elect.model.CompareBarInfo;

import java.util.ArrayList;
import java.util.List;

public class MonUseEleView extends BaseLoadStateRelativityLayout {

    /**
     * The weekday/weekend names do not match the content: these pairs show the month average and
     * the month total.
     */
    private TextView mEleWeekdayAveTv;
    private TextView mWeekdayAveTv;
    private TextView mEleWeekendAveTv;
    private TextView mWeekendAveTv;
    private FacilitatBarChartView mMonUseBarView;
    private RelativeLayout mCrossEleSubChartRl;
    private HttpInfo mCrossEleHttpInfo;
    private CompareBarInfo mCrossUseInfo;

    /**
     * Cleared and refilled on every invalidateViews call.
     */
    private List<String> newDates = new ArrayList<>();
    public MonUseEleView(Context context) {
        super(context);
    }

    public MonUseEleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.cross_ele_sub_ll);
    }


    public void loadData(String iIUid) {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void invalidateViews() {
        mEleWeekdayAveTv.setText(getResources().getString(R.string.this_month_use_ele_ave));
        mEleWeekendAveTv.setText(getResources().getString(R.string.this_month_use_ele_sum));
        // Casting to int drops any fractional part before the value becomes text.
        mWeekdayAveTv.setText((int) mCrossUseInfo.getDatasave() + "");
        mWeekendAveTv.setText((int) mCrossUseInfo.getDatassum() + "");


        // 日期格式 yyyyMMdd，图表只显示日
        newDates.clear();
        // subSequence(6,8) keeps the two dd characters of each yyyyMMdd string. Every date must
        // have at least eight characters, or a StringIndexOutOfBoundsException is thrown.
        for(String s : mCrossUseInfo.getDatas().getDate()) {
            s = s.subSequence(6,8)+"";
            newDates.add(s);
        }
        // Builds "MM<month unit>dd<day unit> - MM<month unit>dd<day unit>". The start day comes
        // from the first date and the end day from the last, while both month parts are taken from
        // the first date. get(0) requires a non-empty date list.
        Constants.mDateLong = ( mCrossUseInfo.getDatas().getDate().get(0).subSequence(4,6) + mContext.getResources().getString(R.string.month_unit_str) +
                mCrossUseInfo.getDatas().getDate().get(0).subSequence(6,8) + mContext.getResources().getString(R.string.day_unit_str) + " - " + mCrossUseInfo.getDatas()
                .getDate().get(0).subSequence(4,6) + mContext.getResources().getString(R.string.month_unit_str) +
                mCrossUseInfo.getDatas().getDate().get(mCrossUseInfo.getDatas().getDate().size()-1).subSequence(6,8) +mContext.getResources().getString(R.string.day_unit_str));
        // Takes the first four characters, yyyy, plus a fixed unit character. Constants fields are
        // static, so this value outlives the view.
        Constants.mYearLong = mCrossUseInfo.getDatas().getDate().get(0).subSequence(0,4) + "\u5e74" ;
        // The chart receives the trimmed day labels, while the values list is passed as received.
        mMonUseBarView.setData(newDates, mCrossUseInfo.getDatas().getVal(), 10f);
        mCrossEleSubChartRl.addView(mMonUseBarView);
    }

    public void onPasue() {
        mMonUseBarView.setmChart(null);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_cross_use_ele_sub_layout, this);

        mCrossEleSubChartRl = (RelativeLayout) findViewById(R.id.cross_ele_sub_chart_rl);

        mEleWeekdayAveTv = (TextView) findViewById(R.id.cross_ele_weekday_ave_tv);
        mWeekdayAveTv = (TextView) findViewById(R.id.cross_ele_weekday_ave);

        mEleWeekendAveTv = (TextView) findViewById(R.id.cross_ele_weekend_ave_tv);
        mWeekendAveTv = (TextView) findViewById(R.id.cross_ele_weekend_ave);
        // Created here and attached to the container only in invalidateViews.
        mMonUseBarView = new FacilitatBarChartView(mContext, false);
    }

    @Override
    public void initData() {
        mCrossEleHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> info) {
                try {
                    // Only code 0 stores the data; any parse or cast failure falls to the catch
                    // and ends the load as failed.
                    CodeWrapper codeWrapper = HttpUtil.dataSwitch(info.result, CompareBarInfo.class);
                    if (0 == codeWrapper.getCode()) {
                        mCrossUseInfo = (CompareBarInfo) codeWrapper.getData();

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
                onLoadFailed();
            }
        });
    }

    @Override
    public void initListener() {

    }


}
