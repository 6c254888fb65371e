/*
 * Shows a peak, trough and flat-period breakdown of electricity use as a pie chart, with energy,
 * money, percentage and time-interval texts for each period. The overridden lifecycle hooks split
 * the work: initView inflates the layout, binds the fields and creates one reusable PieChartView,
 * and initListener wires the see-more link. initData builds the HTTP callback, which loadData
 * sends along with the session id. The callback stores the parsed FengGuPingInfo and reports
 * success or failure to the base class. invalidateViews renders from that stored object, so it
 * needs a successful load first.
 */
package com.cyvomex.phone_runze.index.view.summary;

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
import com.cyvomex.phone_runze.common.chart.PieChartView;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.index.model.FengGuPingInfo;

import java.util.ArrayList;
import java.util.List;

public class FengGuPingView extends BaseLoadStateRelativityLayout {

    // Bound by FengGuPingView$$ViewBinder
    RelativeLayout mPieContainerRl;
    TextView mPeakPercentTv;
    TextView mPeakTimeTv;
    TextView mTroughPercentTv;
    TextView mTroughTimeTv;
    TextView mNormalPercentTv;
    TextView mNormalTimeTv;
    TextView mPeakEnergyTv;
    TextView mPeakMoneyTv;
    TextView mTroughEnergyTv;
    TextView mTroughMoneyTv;
    TextView mNormalEnergyTv;
    TextView mNormalMoneyTv;
    LinearLayout mSeeMoreLinear;

    /**
     * Built once in initData and reused by every loadData call, so initData has to run before
     * loadData.
     */
    private HttpInfo mFengGuPingHttpInfo;
    /**
     * Replaced on each successful response; invalidateViews reads its three DataBeans and its
     * total without null checks.
     */
    private FengGuPingInfo mFengGuPingInfo;

    /**
     * Created once in initView and moved back into mPieContainerRl on each refresh.
     */
    private PieChartView mPieChartView;
    private PandectView mPandectView;

    /**
     * Only this constructor sets mPandectView, which onSuccess and onFailure use to end
     * pull-to-refresh.
     */
    public FengGuPingView(Context context, PandectView pandectView) {
        super(context);
        mPandectView = pandectView;
    }

    public FengGuPingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.ll_fengguping_content);
    }

    @Override
    public void invalidateViews() {
        // Each period repeats the same steps: the energy goes through formatNumber as a string,
        // and the money is shown by plain string concatenation.
        FengGuPingInfo.DataBean peakDataBean = mFengGuPingInfo.getPeak();
        int peakEnergy = peakDataBean.getVal();
        mPeakEnergyTv.setText(CyvoMexUtil.formatNumber(peakEnergy + ""));
        mPeakMoneyTv.setText(peakDataBean.getMoney() + "");

        FengGuPingInfo.DataBean troughDataBean = mFengGuPingInfo.getTroughs();
        int troughEnergy = troughDataBean.getVal();
        mTroughEnergyTv.setText(CyvoMexUtil.formatNumber(troughEnergy + ""));
        mTroughMoneyTv.setText(troughDataBean.getMoney() + "");

        FengGuPingInfo.DataBean flatseDataBean = mFengGuPingInfo.getFlatse();
        int flatseEnergy = flatseDataBean.getVal();
        mNormalEnergyTv.setText(CyvoMexUtil.formatNumber(flatseEnergy + ""));
        mNormalMoneyTv.setText(flatseDataBean.getMoney() + "");

        // The names and values lists are index-aligned in peak, trough, flat order, so reordering
        // one means reordering the other.
        ArrayList<String> names = new ArrayList<>();
        names.add("高峰");names.add("低谷");names.add("平时");

        ArrayList<Float> values = new ArrayList<>();
        values.add((float) peakEnergy);
        values.add((float) troughEnergy);
        values.add((float) flatseEnergy);

        mPieChartView.getmPieNameTv().setText("总用电");
        mPieChartView.getmTodayNumTv().setText(CyvoMexUtil.kwhToOther(mContext,mFengGuPingInfo.getSumVal()));
        mPieChartView.getmTodayUnitTv().setText("kWh");
        mPieChartView.setData(names,values, Constants.fengguping_pie_colors);
        // The same PieChartView instance is re-added on each refresh, and Android refuses to add a
        // view that already has a parent, so the container is emptied first.
        mPieContainerRl.removeAllViews();
        mPieContainerRl.addView(mPieChartView);

        mPeakTimeTv.setText(getTimeStr(peakDataBean.getInterval()));
        // The percentage is energy times 100 divided by the total; for example, 30 of 120 gives 25
        // before format2Decimal. The block below writes these three texts again.
        mPeakPercentTv.setText(CyvoMexUtil.format2Decimal(((double)peakEnergy * 100)/mFengGuPingInfo.getSumVal()) + "%");

        mTroughTimeTv.setText(getTimeStr(troughDataBean.getInterval()));
        mTroughPercentTv.setText(CyvoMexUtil.format2Decimal(((double)troughEnergy * 100)/mFengGuPingInfo.getSumVal()) + "%");

        mNormalTimeTv.setText(getTimeStr(flatseDataBean.getInterval()));
        mNormalPercentTv.setText(CyvoMexUtil.format2Decimal(((double) flatseEnergy * 100)/mFengGuPingInfo.getSumVal()) + "%");

        // With a zero total, the percentages are replaced by a literal 0% instead of the quotient.
        if(mFengGuPingInfo.getSumVal() != 0){
            mPeakPercentTv.setText(CyvoMexUtil.format2Decimal(((double)peakEnergy * 100)/mFengGuPingInfo.getSumVal()) + "%");
            mTroughPercentTv.setText(CyvoMexUtil.format2Decimal(((double)troughEnergy * 100)/mFengGuPingInfo.getSumVal()) + "%");
            mNormalPercentTv.setText(CyvoMexUtil.format2Decimal(((double) flatseEnergy * 100)/mFengGuPingInfo.getSumVal()) + "%");
        }else{
            mPeakPercentTv.setText("0%");
            mTroughPercentTv.setText("0%");
            mNormalPercentTv.setText("0%");
        }

    }

    // Joins the intervals: comma inside a pair, line break after every second one
    private String getTimeStr(List<String> list) {
        if(list == null) return "";
        StringBuilder sb = new StringBuilder();

        for(int i=0;i<list.size();i++){
            sb.append(list.get(i));
            if(i < list.size()-1){
                if(i%2 != 0){
                    sb.append("\n");
                }else{
                    sb.append("，");
                }
            }
        }

        return sb.toString();
    }

    @Override
    public void initView() {
        // Passing this as root attaches the inflated layout to the view. bind then fills the
        // fields through the generated ViewBinder, and initListener and invalidateViews depend on
        // those fields existing.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_fengguping, this);
        ButterKnife.bind(this, view);

        mPieChartView = new PieChartView(mContext);
    }

    @Override
    public void initData() {
        mFengGuPingHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                mPandectView.closePullToRefresh();
                // A code of 0 marks success; any other code shows the server message in a toast
                // and fails the load. A successful code with null data also fails the load.
                CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, FengGuPingInfo.class);
                if (codeWrapper.getCode() == 0) {
                    mFengGuPingInfo = (FengGuPingInfo) codeWrapper.getData();
                    if (mFengGuPingInfo == null) {
                        onLoadFailed();
                    } else {
                        onLoadSuccess();
                    }
                } else {
                    ToastUtil.showToast(mContext, codeWrapper.getResult().getMsg());
                    onLoadFailed();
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
    public void loadData() {
        // The session id is appended to the endpoint constant as a query parameter, and the
        // response arrives in the callback built by initData.
        HttpUtil.getData(mContext, HttpConstants.API_GET_FENGGUPING_DATA + "sessionId=" + Constants.getSessionId(), mFengGuPingHttpInfo);
    }

    @Override
    public void initListener() {
        mSeeMoreLinear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TipUtil.toFenggupingDetailActivity(mContext);
            }
        });
    }

}
