/*
 * Shows one month's electricity use split into peak (高峰), trough (低谷) and flat (平时) periods as a
 * pie chart, three value and percentage rows, and a list. loadData labels the month and requests
 * the detail data through the shared mHttpInfo callback, using the session id and a year-month
 * date. That callback stores the parsed result and calls onLoadSuccess or onLoadFailed.
 * invalidateViews then copies the stored result into the chart, rows and adapter. loadData(String,
 * String) stores a new year and month and repeats the request.
 */
package com.cyvomex.phone_runze.pandect.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ScreenUtil;
import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.chart.PieChartView;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.compare.dialog.TimeSelectDialog;
import com.cyvomex.phone_runze.compare.inf.LoadInterface;
import com.cyvomex.phone_runze.pandect.adapter.FenggupingAdapter;
import com.cyvomex.phone_runze.pandect.model.FenggupingDetailInfo;

import java.util.ArrayList;

public class FenggupingDetailActivity extends BaseLoadStateActivity implements LoadInterface {

    /**
     * ButterKnife.bind in initActionBar fills these fields; they are package-visible so the binder
     * class can assign them.
     */
    LinearLayout mActionbarReturnLinear;
    TextView mActionbarTitleTv;
    LinearLayout mDateSelectLinear;
    TextView mCurDateTv;
    RelativeLayout mPieContainerRl;
    TextView mPeakPercentTv;
    TextView mPeakTimeTv;
    TextView mPeakUnitTv;
    TextView mTroughPercentTv;
    TextView mTroughTimeTv;
    TextView mTroughUnitTv;
    TextView mNormalPercentTv;
    TextView mNormalTimeTv;
    TextView mNormalUnitTv;
    RecyclerView mFenggupingRv;
    LinearLayout mRightTopDataLinear;

    /**
     * Created once in initData and reused for every request, so each reload reports to the same
     * success and failure handlers.
     */
    private HttpInfo mHttpInfo;
    /**
     * Created once in initView and re-added to mPieContainerRl on every invalidateViews.
     */
    private PieChartView mPieChartView;
    /**
     * Stays null until the first successful load; later loads reuse the same instance.
     */
    private FenggupingAdapter mAdapter;

    /**
     * Holds the latest parsed response; it is set only when the response code is 0, and
     * invalidateViews reads it.
     */
    private FenggupingDetailInfo mFenggupingDetail;

    // 时间数据
    private String year = CyvoMexUtil.getCurrentYear() + "";
    /**
     * Starts at today's date; year and month build the request date, and all three preset the time
     * dialog.
     */
    private String month = CyvoMexUtil.getCurrentMonth() + "";
    private String day = CyvoMexUtil.getCurrentDay() + "";

    /**
     * loadData uses mCurDateTv and mHttpInfo, so initActionBar and initData must already have run
     * when it is called here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fengguping_detail);
        loadData();
    }

    @Override
    public View getContentView() {
        // Hands the view with ID ll_fengguping to the base class as this screen's content.
        return findViewById(R.id.ll_fengguping);
    }

    /**
     * Requires mFenggupingDetail to be set, which holds only after a response with code 0.
     */
    @Override
    public void invalidateViews() {
        FenggupingDetailInfo.SumDataBean sumData = mFenggupingDetail.getSumData();
        int peak = sumData.getPeak().getVal();
        int trough = sumData.getTroughs().getVal();
        int normal = sumData.getFlatse().getVal();

        // 饼状图
        ArrayList<String> names = new ArrayList<>();
        names.add("高峰");
        names.add("低谷");
        names.add("平时");

        // Values use the same order as names, so index 0 is peak in both lists and in the colour
        // array.
        ArrayList<Float> values = new ArrayList<>();
        values.add((float) peak);
        values.add((float) trough);
        values.add((float) normal);
        mPieChartView.getmPieNameTv().setText("总用电");
        mPieChartView.getmTodayNumTv().setText(CyvoMexUtil.kwhToOther(this, sumData.getSumVal()));
        mPieChartView.getmTodayUnitTv().setText("kWh");
        mPieChartView.setData(names, values, Constants.fengguping_pie_colors);
        // The container is cleared first because the single chart instance is reused; adding a
        // view that still has a parent throws.
        mPieContainerRl.removeAllViews();
        mPieContainerRl.addView(mPieChartView);

        // 高峰
        mPeakTimeTv.setText(CyvoMexUtil.formatNumber(peak + ""));
        mPeakTimeTv.setTextColor(ContextCompat.getColor(this, R.color.setting_company_color));
        mPeakUnitTv.setVisibility(View.VISIBLE);

        // 低谷
        mTroughTimeTv.setText(CyvoMexUtil.formatNumber(trough + ""));
        mTroughTimeTv.setTextColor(ContextCompat.getColor(this, R.color.device_stop_color));
        mTroughUnitTv.setVisibility(View.VISIBLE);

        // 平时
        mNormalTimeTv.setText(CyvoMexUtil.formatNumber(normal + ""));
        mNormalTimeTv.setTextColor(ContextCompat.getColor(this, R.color.overall_energy_color));
        mNormalUnitTv.setVisibility(View.VISIBLE);

        // 设置百分比
        if (sumData.getSumVal() != 0) {
            mPeakPercentTv.setText((CyvoMexUtil.format2Decimal(peak * 100.0 / sumData.getSumVal()) + "%") + "");
            mTroughPercentTv.setText((CyvoMexUtil.format2Decimal(trough * 100.0 / sumData.getSumVal()) + "%") + "");
            mNormalPercentTv.setText((CyvoMexUtil.format2Decimal(normal * 100.0 / sumData.getSumVal()) + "%") + "");
        } else {
            // With a zero total, all three rows show "0%".
            mPeakPercentTv.setText(0 + "%");
            mTroughPercentTv.setText(0 + "%");
            mNormalPercentTv.setText(0 + "%");
        }

        // The first load creates and attaches the adapter; later loads pass the new list to the
        // adapter's notifyDataSetChanged(list) overload.
        if (mAdapter == null) {
            mAdapter = new FenggupingAdapter(this, mFenggupingDetail.getDataList());
            mFenggupingRv.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged(mFenggupingDetail.getDataList());
        }
    }

    @Override
    public void initActionBar() {
        // Binding happens here, so every view field, including the two used just below, is null
        // before this call.
        ButterKnife.bind(this);
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarTitleTv.setText("峰谷平详情");
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FenggupingDetailActivity.this.finish();
            }
        });
    }

    @Override
    public void initView() {
        // A RecyclerView shows no rows without a layout manager, so one is set before any adapter
        // is attached.
        mPieChartView = new PieChartView(this);
        mFenggupingRv.setLayoutManager(new LinearLayoutManager(this));
        // setMargins replaces all four margins, giving a 50dp left margin and zeroing the other
        // three.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRightTopDataLinear.getLayoutParams();
        params.setMargins(ScreenUtil.dip2px(this, 50), 0, 0, 0);
        mRightTopDataLinear.setLayoutParams(params);
    }

    @Override
    public void initData() {
        mHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Parses the raw string into a wrapper around a FenggupingDetailInfo; code 0 is
                // treated as success.
                CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, FenggupingDetailInfo.class);
                if (codeWrapper.getCode() == 0) {
                    mFenggupingDetail = (FenggupingDetailInfo) codeWrapper.getData();
                    onLoadSuccess();
                } else {
                    // A non-zero code shows the server's message and then enters the failed state;
                    // transport errors in onFailure change the state without a toast.
                    ToastUtil.showToast(FenggupingDetailActivity.this, codeWrapper.getResult().getMsg());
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
        mDateSelectLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog(2);
            }
        });
    }

    @Override
    public void loadData() {
        // The same year and month produce both the hyphen-joined request date and the 年/月 label.
        String date = year + "-" + month;
        mCurDateTv.setText(year + "年" + month + "月");
        reloadData(date);
    }

    /**
     * The dialog is shown first and then preset with the stored year, month and day.
     */
    public void showTimeDialog(int type) {
        TimeSelectDialog dialog = new TimeSelectDialog(FenggupingDetailActivity.this, R.style.NoTitleDialog, type);
        dialog.show();
        dialog.setSelectDate(year, month, day);
    }

    @Override
    public void loadData(int year, int monthOfYear, int month) {

    }

    @Override
    public void loadData(String date) {

    }

    @Override
    public void loadData(String year, String month) {
        // The chosen values are kept so the dialog and later reloads use them. The request key is
        // the two values joined by a hyphen.
        this.year = year;
        this.month = month;
        mCurDateTv.setText(year + "年" + month + "月");
        reloadData(year + "-" + month);
    }

    /**
     * sessionId and date are appended directly to the API constant without encoding, so the
     * constant must end where a query parameter can begin.
     */
    private void reloadData(String date) {
        HttpUtil.getData(this, HttpConstants.API_GET_FENGGUPING_DETAIL_DATA + "sessionId=" + Constants.getSessionId() + "&date=" + date, mHttpInfo);
    }

    @Override
    public void loadData(String year, String month, String day) {

    }
}
