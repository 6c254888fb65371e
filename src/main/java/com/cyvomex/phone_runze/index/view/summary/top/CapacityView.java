/*
 * Shows yesterday's total capacity and unit-consumption figures, fetched over HTTP. initView
 * inflates the layout, binds the fields and builds the date string, and initData creates the
 * request callback. loadData sends the request using both, so it needs them to have run first. A
 * response with code 0 stores the CapacityInfo and reports success to the load-state base class;
 * other codes and network failures report failure. The pull-to-refresh of the PandectView passed
 * in is closed when a response arrives.
 */
package com.cyvomex.phone_runze.index.view.summary.top;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.index.view.summary.PandectView;
import com.cyvomex.phone_runze.message.model.CapacityInfo;

import java.util.Calendar;

public class CapacityView extends BaseLoadStateRelativityLayout {

    @Bind(R.id.tv_title_name)
    TextView mTitleNameTv;

    @Bind(R.id.tv_total_energy)
    TextView mTotalEnergyTv;

    @Bind(R.id.tv_total_output)
    TextView mTotalOutputTv;

    @Bind(R.id.tv_unit_consumption)
    TextView mUnitConsumptionTv;

    @Bind(R.id.tv_unit_cost)
    TextView mUnitCostTv;

    @Bind(R.id.ll_see_more)
    LinearLayout mSeeMoreLinear;

    /**
     * Set only by the two-argument constructor that takes a PandectView; the other constructors
     * leave it null.
     */
    private PandectView mPandectView;
    /**
     * Filled by a successful response and read by invalidateViews.
     */
    private CapacityInfo mCapacityInfo;
    private HttpInfo mHttpInfo;

    /**
     * Built once in initView as year-month-day for the day before now. It is used in the request
     * URL, the title and the see-more click.
     */
    private String date;


    public CapacityView(Context context, PandectView pandectView) {
        super(context);
        mPandectView = pandectView;
    }

    public CapacityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CapacityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void loadData() {
        // The URL is the capacity endpoint followed by the session id and date query parameters.
        // Responses go to the callback built in initData.
        HttpUtil.getData(mContext, HttpConstants.API_GET_CAPACITY_DETAIL + "sessionId=" + Constants.getSessionId() + "&date=" + date, mHttpInfo);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.ll_total_info);
    }

    @Override
    public void invalidateViews() {
        // Reads mCapacityInfo, which is assigned only in onSuccess when the response code is 0.
        mTotalEnergyTv.setText("" + mCapacityInfo.getSumVal());
        mTotalOutputTv.setText("" + mCapacityInfo.getYiedld());
        mUnitConsumptionTv.setText("" + mCapacityInfo.getSumConsumption());
        mUnitCostTv.setText("" + mCapacityInfo.getSumCost());
    }

    @Override
    public void initView() {
        View root = LayoutInflater.from(mContext).inflate(R.layout.view_capacity_total, this);
        ButterKnife.bind(this, root);
        Calendar calendar = Calendar.getInstance();
        // Subtracting a day through Calendar also moves back across month and year boundaries.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        // Calendar.MONTH counts from 0, so one is added to get the calendar month.
        int month = calendar.get(Calendar.MONTH) + 1;

        StringBuilder monthBuilder = new StringBuilder();
        // Only the month is padded: a month of 3 becomes "03", while a day of 5 is appended as
        // "5".
        if (month < 10) {
            monthBuilder.append(0);
        }
        monthBuilder.append(month);

        date = calendar.get(Calendar.YEAR) + "-" + monthBuilder.toString() +
                "-" + calendar.get(Calendar.DAY_OF_MONTH);
        mTitleNameTv.setText(date + "产能单耗");
    }

    @Override
    public void initData() {
        mHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                mPandectView.closePullToRefresh();
                CodeWrapper wrapper = HttpUtil.dataSwitch(responseInfo.result, CapacityInfo.class);
                // A code of 0 means success here. Any other code shows the message from the
                // wrapper's result as a toast.
                if (wrapper.getCode() == 0) {
                    mCapacityInfo = (CapacityInfo) wrapper.getData();
                    onLoadSuccess();
                } else {
                    onLoadFailed();
                    ToastUtil.showToast(mContext, wrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (mPandectView != null) {
                    mPandectView.closePullToRefresh();
                }
                onLoadFailed();
            }
        });
    }


    @Override
    public void initListener() {
        mSeeMoreLinear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TipUtil.toCrossCapacityActivity(mContext, "", "总产能单耗", date);
            }
        });
    }
}
