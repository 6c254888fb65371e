/*
 * Lists yearly earnings between a start and an end year held in two TextViews, defaulting to the
 * three previous years plus the current one. loadData clears the list and requests
 * API_HISTROY_EARNINGS_URL with both years' text. The callback built in initData turns the
 * response's parallel date and value lists into HistoryEarnInfo rows and signals success or
 * failure to the base class, and invalidateViews shows them. Tapping either year opens
 * SelectHistoryYearPopup, told which end it edits. onCreate's request reads the year fields and
 * mEarnHttpInfo, so initView and initData must have run before it.
 */
package com.cyvomex.phone_runze.earnings;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.utils.ScreenUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.model.LinesChartInfo;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.earnings.adapter.HistoryEarningsAdapter;
import com.cyvomex.phone_runze.earnings.model.HistoryEarnInfo;
import com.cyvomex.phone_runze.earnings.popup.SelectHistoryYearPopup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 *  历史发电量界面
 */
public class HistoryEarningActivity extends BaseLoadStateActivity{

    LinearLayout mActionBarReturnLinear;

    private SelectHistoryYearPopup mSelectHistoryYearPopup;
    private TextView mHistoryYearStartTv;
    private TextView mHistoryYearStopTv;
    private ListView mHistoryEarningsYearLv;
    private HistoryEarningsAdapter mHistoryEarningsAdapter;

    /**
     * The one list instance given to the adapter; it is cleared and refilled in place rather than
     * replaced.
     */
    private List<HistoryEarnInfo> mHistoryEarnInfos = new ArrayList<>();

    private HttpInfo mEarnHttpInfo;

    /**
     * The getters expose both year fields; loadData reads their current text for the next query.
     */
    public TextView getmHistoryYearStartTv() {
        return mHistoryYearStartTv;
    }

    public TextView getmHistoryYearStopTv() {
        return mHistoryYearStopTv;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_earning_layout);
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.history_earnings_ll);
    }

    @Override
    public void invalidateViews() {
        //填充数据
        if (mHistoryEarningsAdapter == null) {
            mHistoryEarningsAdapter = new HistoryEarningsAdapter(this,mHistoryEarnInfos);
            mHistoryEarningsYearLv.setAdapter(mHistoryEarningsAdapter);
        }else {
            // Later loads pass the same refilled list to the existing adapter.
            mHistoryEarningsAdapter.notifyDataSetChanged(mHistoryEarnInfos);
        }

    }

    @Override
    public void initActionBar() {
        TextView textView = (TextView) findViewById(R.id.actionbar_title_iv);
        textView.setText(getString(R.string.energy_history_str));
        ButterKnife.bind(this);
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        mHistoryEarningsYearLv = (ListView) findViewById(R.id.history_earnings_year_lv);
        mHistoryYearStartTv = (TextView) findViewById(R.id.history_year_start_tv);
        mHistoryYearStopTv = (TextView) findViewById(R.id.history_year_stop_tv);
        mSelectHistoryYearPopup = new SelectHistoryYearPopup(this);
        // 默认从三年前到今年
        int year = Calendar.getInstance().get(Calendar.YEAR);
        mHistoryYearStartTv.setText((year - 3) + "");
        mHistoryYearStopTv.setText(year + "");
    }

    @Override
    public void initData() {
        mEarnHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                    try {
                        CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, LinesChartInfo.class);
                        // Code 0 is parsed; any other code, a parse error or a network failure all
                        // show the failed state.
                        if (codeWrapper.getCode() == 0) {
                            LinesChartInfo linesChartInfo = (LinesChartInfo) codeWrapper.getData();
                            // Date and value lists are read by the same index, so the value list
                            // must be at least as long as the date list; each value is stored as
                            // its string form.
                            for (int i = 0; i < linesChartInfo.getDate().size(); i++) {
                                HistoryEarnInfo historyEarnInfo = new HistoryEarnInfo();
                                historyEarnInfo.setmEarnings(linesChartInfo.getVal().get(i) + "");
                                historyEarnInfo.setYear(linesChartInfo.getDate().get(i));
                                mHistoryEarnInfos.add(historyEarnInfo);
                            }
                            if (mHistoryEarnInfos!=null) {
                                onLoadSuccess();
                            }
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
                 e.printStackTrace();
                onLoadFailed();
            }
        });
    }

    @Override
    public void initListener() {
        mHistoryYearStartTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0: start year
                mSelectHistoryYearPopup.initData(0);
                mSelectHistoryYearPopup.showAsDropDown(v, ScreenUtil.dip2px(HistoryEarningActivity.this,-9),0);

            }
        });

        mHistoryYearStopTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1: end year
                mSelectHistoryYearPopup.initData(1);
                mSelectHistoryYearPopup.showAsDropDown(v, ScreenUtil.dip2px(HistoryEarningActivity.this,-9),0);
            }
        });

    }


    @Override
    public void loadData() {
        onLoadStart();
        // Clearing before the request keeps a reload from appending to the rows of the previous
        // range.
        mHistoryEarnInfos.clear();
        // Field text goes into the query as shown, e.g. startYear=Y-3&endYear=Y for the defaults.
        HttpUtil.getData(this, HttpConstants.API_HISTROY_EARNINGS_URL + "startYear=" + mHistoryYearStartTv.getText()
                + "&endYear=" + mHistoryYearStopTv.getText(), mEarnHttpInfo);
    }
}
