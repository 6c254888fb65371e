/*
 * One pager page showing a week bar chart for a single energy type. The constructor stores the
 * type code and page index, loadBarData applies that type's colours and icon, and loadData sends a
 * request once, with the type as a query parameter. The callback stores the parsed
 * EnergyAnalysisInfo and calls onLoadSuccess or onLoadFailed. invalidateViews fills the average,
 * total and name texts and re-adds the chart. The page at index 0 also passes its relation list to
 * the hosting EnergyAnalysisActivity. Tapping the chart area opens the landscape screen for this
 * type.
 */
package com.cyvomex.phone_runze.index.view.compare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.compare.model.EnergyAnalysisInfo;
import com.cyvomex.phone_runze.index.view.compare.elect.view.WeekBarChartView;
import com.cyvomex.phone_runze.server.energyanalysis.activity.EnergyAnalysisActivity;

public class WeekBarView extends BaseLoadStateRelativityLayout {


    private TextView mWeekBarchartName;
    private TextView mWeekBarchartAveTv;
    private TextView mWeekBarchartSumTv;
    private RelativeLayout mWeekBarchartViewRl;
    private WeekBarChartView mCompareBarView;
    private HttpInfo mWeekBarHttpInfo;
    /**
     * While true, the next loadData call sends a request. It is cleared when a request starts and
     * set again on any failure.
     */
    private boolean isFirst = true;
    private EnergyAnalysisInfo mEnergyAnalysisInfo;
    private EnergyAnalysisActivity mEnergyAnalysisActivity;
    /**
     * type is the energy code checked in loadBarData and sent in the request; item is the page's
     * position in the pager.
     */
    private int type, item;
    private LinearLayout mBarchartTitleLinear;
    private IconFontTextView mEnergyTypeIcon;

    /**
     * type is stored in the type field and item is the page index. The context must be an
     * EnergyAnalysisActivity, or the cast throws ClassCastException.
     */
    public WeekBarView(Context context, int type, int item) {
        super(context);
        mEnergyAnalysisActivity = (EnergyAnalysisActivity) context;
        this.type = type;
        this.item = item;
    }

    public WeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public View getContentView() {
        return findViewById(R.id.linear_week_barchart_parent);
    }

    @Override
    public void invalidateViews() {
        // mCompareBarView is one reused instance. It has to be detached from the container before
        // addView, because adding a view that still has a parent throws IllegalStateException.
        mWeekBarchartViewRl.removeAllViews();
        // Each value is concatenated directly with the unit, with no separator.
        mWeekBarchartAveTv.setText(mEnergyAnalysisInfo.getAveVal() + mEnergyAnalysisInfo.getUnit());
        mWeekBarchartSumTv.setText(mEnergyAnalysisInfo.getSumVal() + mEnergyAnalysisInfo.getUnit());
        mWeekBarchartName.setText(mEnergyAnalysisInfo.getName());
        mCompareBarView.setData(mEnergyAnalysisInfo.getData(), 10);
        mWeekBarchartViewRl.addView(mCompareBarView);
        // Only the first page updates the activity's bottom rows from its relation list.
        if (item == 0) {
            mEnergyAnalysisActivity.setBottomView(mEnergyAnalysisInfo.getRelationList());
        }
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_week_barchart_layout, this);
        mBarchartTitleLinear = (LinearLayout) findViewById(R.id.ll_barchart_title);
        mEnergyTypeIcon = (IconFontTextView) findViewById(R.id.icon_energy_type);
        mWeekBarchartName = (TextView) findViewById(R.id.text_week_barchart_name);
        mWeekBarchartAveTv = (TextView) findViewById(R.id.text_week_barchart_ave);
        mWeekBarchartSumTv = (TextView) findViewById(R.id.text_week_barchart_total);
        mWeekBarchartViewRl = (RelativeLayout) findViewById(R.id.relative_week_barchart);
        // The chart is created in code, not inflated, and is only added to the container in
        // invalidateViews.
        mCompareBarView = new WeekBarChartView(mContext);
    }

    @Override
    public void initData() {
        mWeekBarHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // The body is parsed into a single EnergyAnalysisInfo. Code 0 means success;
                    // any other code and any exception from parsing both count as a failure.
                    CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, EnergyAnalysisInfo.class);
                    if (codeWrapper.getCode() == 0) {
                        mEnergyAnalysisInfo = (EnergyAnalysisInfo) codeWrapper.getData();
                        onLoadSuccess();
                    } else {
                        isFirst = true;
                        onLoadFailed();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    onLoadFailed();
                    isFirst = true;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
                isFirst = true;
            }
        });
    }

    @Override
    public void initListener() {
        mWeekBarchartViewRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the landscape screen for this page's type code.
                TipUtil.toHorizontalScreenActivity(mContext, type);

            }
        });
    }

    // 1 电, 2 水, 3 蒸汽
    public void loadBarData() {
        // A type outside 1 to 3 keeps the layout's default backgrounds and icon.
        if (type == 1) {
            setBackgroundResource(R.drawable.round_bar_light_orange_bg);
            mBarchartTitleLinear.setBackgroundResource(R.drawable.round_bar_deep_orange_bg);
            mEnergyTypeIcon.setDrawabelValue(getResources().getString(R.string.icon_meter_ele));
        } else if (type == 2) {
            setBackgroundResource(R.drawable.round_bar_light_blue_bg);
            mBarchartTitleLinear.setBackgroundResource(R.drawable.round_bar_deep_blue_bg);
            mEnergyTypeIcon.setDrawabelValue(getResources().getString(R.string.icon_meter_water));
        } else if (type == 3) {
            setBackgroundResource(R.drawable.round_bar_light_purple_bg);
            mBarchartTitleLinear.setBackgroundResource(R.drawable.round_bar_deep_purple_bg);
            mEnergyTypeIcon.setDrawabelValue(getResources().getString(R.string.icon_meter_steam));
        }
    }

    @Override
    public void loadData() {
        // Each page loads once; a failed load sets isFirst back so the next selection retries.
        if (isFirst) {
            // Clearing the flag before sending means repeated page selections while a request is
            // in flight do not send duplicates.
            isFirst = false;
            onLoadStart();
            // The query is appended directly to the API constant; for example, type 2 adds
            // "type=2".
            HttpUtil.getData(mContext, HttpConstants.API_WEEK_RELATION_DATA + "type=" + type, mWeekBarHttpInfo);
        }
    }

    /**
     * Returns null until the first successful response, which is why EnergyAnalysisView checks it
     * before reading the relation list.
     */
    public EnergyAnalysisInfo getmEnergyAnalysisInfo() {
        return mEnergyAnalysisInfo;
    }
}
