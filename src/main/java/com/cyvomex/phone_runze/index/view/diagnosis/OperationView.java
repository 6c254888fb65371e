/*
 * Shows operation statistics for alarms, hidden troubles and patrols: a pie chart of unsolved
 * counts with the total unsolved in its centre, plus unsolved/total and solved counts for each
 * category. loadData ends the parent DiagnosisView's pull indicator, marks loading as started and
 * requests the data through HttpMethods. The callback built in initData stores the result in
 * mOperationInfo and reports success or failure to the load-state base. invalidateViews renders
 * from mOperationInfo, so it needs a successful response first.
 */
package com.cyvomex.phone_runze.index.view.diagnosis;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.chart.PieChartView;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.http.HttpMethods;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.index.view.diagnosis.been.OperationInfo;

import java.util.ArrayList;

/**
 * 运营总览
 */

public class OperationView extends BaseLoadStateRelativityLayout {
    /**
     * Filled by OperationView$$ViewBinder during initView; they stay package-private so the binder
     * can assign them.
     */
    LinearLayout mSeeMoreLinear;
    TextView mPatrolTotalNumTv;
    TextView mPatrolResolvedNumTv;
    TextView mTroubleTotalNumTv;
    TextView mTroubleResolvedNumTv;
    TextView mAlarmTotalNumTv;
    TextView mAlarmResolvedNumTv;
    RelativeLayout mPieContainerRl;
    TextView mTotalItemTv;

    private OperationInfo mOperationInfo;
    /**
     * One chart instance, created in initView and reused on every render.
     */
    private PieChartView mPieChartView;
    /**
     * Set only by the constructor that takes a DiagnosisView; loadData calls back into it.
     */
    private DiagnosisView mDiagnosisView;
    private HttpInfo mOperationHttpInfo;


    public OperationView(Context context, DiagnosisView diagnosisView) {
        super(context);
        mDiagnosisView = diagnosisView;


    }

    public OperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public View getContentView() {
        return findViewById(R.id.ll_operation_content);
    }

    @Override
    public void invalidateViews() {
        mTotalItemTv.setText("总处理项：" + mOperationInfo.getTotalItem() + "项");
        ArrayList<String> mNameOfData = new ArrayList<>();
        mNameOfData.add("");
        mNameOfData.add("");
        mNameOfData.add("");

        // The three values are the unsolved counts in the order alarm, hidden trouble, patrol,
        // paired with three blank names so both lists have the same length.
        ArrayList<Float> mValueOfData = new ArrayList<>();
        mValueOfData.add((float) mOperationInfo.getAlarm().getUnsolved());
        mValueOfData.add((float) mOperationInfo.getHiddenTrouble().getUnsolved());
        mValueOfData.add((float) mOperationInfo.getPatrol().getUnsolved());

        mPieChartView.getmPieNameTv().setText("未解决");
        // The centre number is the overall unsolved count from the response; it is not summed from
        // the three values here.
        mPieChartView.getmTodayNumTv().setText(mOperationInfo.getUnsolved() + "");
        mPieChartView.getmTodayUnitTv().setText("项");
        mPieChartView.setData(mNameOfData, mValueOfData, Constants.fengguping_pie_colors);

        // Because the same chart instance is reused, it is removed from the container before being
        // added again; adding a view that still has a parent throws IllegalStateException.
        mPieContainerRl.removeAllViews();
        mPieContainerRl.addView(mPieChartView);

        OperationInfo.ItemBean mAlarm = mOperationInfo.getAlarm();
        // Each category shows unsolved/total, then solved; an alarm item with 2 unsolved out of 5
        // and 3 solved shows "2/5" and "3".
        mAlarmTotalNumTv.setText(mAlarm.getUnsolved() + "/" + mAlarm.getTotal());
        mAlarmResolvedNumTv.setText(mAlarm.getSolved() + "");

        OperationInfo.ItemBean mHiddenTrouble = mOperationInfo.getHiddenTrouble();
        mTroubleTotalNumTv.setText(mHiddenTrouble.getUnsolved() + "/" + mHiddenTrouble.getTotal());
        mTroubleResolvedNumTv.setText(mHiddenTrouble.getSolved() + "");

        OperationInfo.ItemBean mPatrol = mOperationInfo.getPatrol();
        mPatrolTotalNumTv.setText(mPatrol.getUnsolved() + "/" + mPatrol.getTotal());
        mPatrolResolvedNumTv.setText(mPatrol.getSolved() + "");

    }

    @Override
    public void initView() {
        // Inflates into this view and binds the fields, which initListener and invalidateViews
        // then use.
        ButterKnife.bind(OperationView.this, LayoutInflater.from(mContext).inflate(R.layout.view_operation_layout, this));
        mPieChartView = new PieChartView(mContext);

    }

    @Override
    public void initData() {
        mOperationHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Code 0 with non-null data calls onLoadSuccess; null data, any other code (with a
                // toast of the server message) and transport failures call onLoadFailed, so every
                // response ends in one of the two.
                CodeWrapper result = HttpUtil.dataSwitch(responseInfo.result, OperationInfo.class);
                if (result.getCode() == 0) {
                    mOperationInfo = (OperationInfo) result.getData();
                    if (mOperationInfo != null)
                        onLoadSuccess();
                    else
                        onLoadFailed();

                } else {
                    onLoadFailed();
                    ToastUtil.showToast(mContext, result.getResult().getMsg());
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
        mSeeMoreLinear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TipUtil.toOperationDetailActivity(mContext);
            }
        });
    }

    @Override
    public void loadData() {
        // The parent's pull indicator is ended and the refresh time saved when the request starts,
        // not when it returns.
        mDiagnosisView.closePullToRefresh();
        onLoadStart();
        // Uses mOperationHttpInfo, so initData must have run before this call.
        HttpMethods.getInstance().getOperationInfo(mOperationHttpInfo);
    }

}
