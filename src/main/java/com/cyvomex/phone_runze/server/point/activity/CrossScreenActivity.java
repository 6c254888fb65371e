/*
 * Shows a line chart of one device parameter's history over a time range, and lets the user pick
 * the range and query again. On creation the end time is set to the current hour and the start to
 * seven days earlier (three for meter detection), and a load is posted at once. Both times are
 * written to the shared request object mPostParamInfo as yyyyMMddHH numbers. Tapping either time
 * label opens a picker whose callback writes the chosen hour to that label and to mPostParamInfo;
 * the query button checks the span, hides the chart and posts again. Replies reach
 * mParamHistoryList through the mHttpInfo callback, and invalidateViews hands that list to the
 * chart.
 */
package com.cyvomex.phone_runze.server.point.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.server.condition.dialog.TimeSelectDialog;
import com.cyvomex.phone_runze.server.condition.inf.LoadInterface;
import com.cyvomex.phone_runze.server.point.beens.ParamHistoryInfo;
import com.cyvomex.phone_runze.server.point.beens.PostParamInfos;
import com.cyvomex.phone_runze.server.point.chart.DeviceLineView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 描述：横屏历史曲线页面
 */
public class CrossScreenActivity extends BaseLoadStateActivity implements LoadInterface {

    ImageView mPortraitScreenIv;

    TextView mStartTimeTv;

    TextView mStopTimeTv;

    TextView mQueryTv;

    TextView mTitleTv;

    DeviceLineView mDeviceLineView;

    private HttpInfo mHttpInfo;

    /**
     * True when the start label opened the picker and false for the stop label; loadData(year,
     * month, day, hour, from) reads it to know which end of the range to update.
     */
    private boolean isStartTime;

    private List<ParamHistoryInfo> mParamHistoryList;

    /**
     * Request body for every load; the date setters change it in place, so each post sends the
     * range that was last written.
     */
    private PostParamInfos mPostParamInfo;

    /**
     * Read from the intent; when true, the default span and the maximum span are three days
     * instead of seven, and the flag is also passed to the chart.
     */
    private boolean isMeterDetection;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cross_screen);
        // The bound views and mHttpInfo must already exist here, because mTitleTv is written below
        // and setDefaultData ends in loadData; they are set in initActionBar and initData.
        mPostParamInfo = (PostParamInfos) getIntent().getSerializableExtra(Constants.NAME_INTENT);
        String  mDeviceTypeName = getIntent().getStringExtra(Constants.SELECT_NAME_INTENT);
        isMeterDetection = getIntent().getBooleanExtra(Constants.FLAG_INTENT,false);
        mTitleTv.setText(mDeviceTypeName+"-"+mPostParamInfo.getName()+"历史曲线表");
        setDefaultData();
    }

    @Override
    public void initView() {

    }

    /**
     * Builds the end value by joining the current-hour parts, so it has the same ten-digit shape
     * as the start value only if the helpers return two-digit month, day and hour. The start comes
     * from a Calendar moved back by whole days at the same hour. Its digits are then cut out of
     * the formatted text: in yyyy年MM月dd日HH时 the year is at 0-4, the month at 5-7, the day at 8-10
     * and the hour at 11-13, skipping each one-character unit mark, which gives yyyyMMddHH.
     */
    private void setDefaultData() {
        //结束时间默认为当前时间
        int mYear = CyvoMexUtil.getCurrentYear();
        String mMonth = CyvoMexUtil.getFormatCurMonth();
        String mDay = CyvoMexUtil.getFormatCurDay();
        String mHour = CyvoMexUtil.getFormatCurHour();

        String mStopTime = mYear + "年" + mMonth + "月" + mDay + "日" + mHour + "时";
        Long mDateStopTime = Long.parseLong(new StringBuffer().append(mYear).append(mMonth)
                .append(mDay).append(mHour).toString());
        mStopTimeTv.setText(mStopTime);
        mPostParamInfo.setEnd_Date(mDateStopTime);

        //起始时间默认为七天前（计量检定为三天前）
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时");

        Calendar calendar = Calendar.getInstance();
        //计量检定
        if (isMeterDetection) {
            calendar.add(Calendar.DATE, -3);
        } else {
            calendar.add(Calendar.DATE, -7);
        }
        String startTime = format.format(calendar.getTime());
        Long mDateStartTime = Long.parseLong(startTime.substring(0, 4) + startTime.substring(5, 7) +
                startTime.substring(8, 10) + startTime.substring(11, 13));
        mStartTimeTv.setText(startTime);
        mPostParamInfo.setStart_Date(mDateStartTime);

        loadData();
    }

    @Override
    public void initActionBar() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // A reply with code 0 carries the history list and ends the load as a success. Any other
        // code shows the server message and ends the load as failed, and a transport failure also
        // ends it as failed.
        mHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, ParamHistoryInfo.class);
                if (codeWrapper.getCode() == 0) {
                    mParamHistoryList = (List<ParamHistoryInfo>) codeWrapper.getData();
                    onLoadSuccess();
                } else {
                    ToastUtil.showToast(CrossScreenActivity.this, codeWrapper.getResult()
                            .getMsg());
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
        mPortraitScreenIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrossScreenActivity.this.finish();
            }
        });

        //开始时间
        mStartTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartTime = true;
                showTimeDialog();

            }
        });

        //结束时间
        mStopTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartTime = false;
                showTimeDialog();

            }
        });

        //查询
        mQueryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startTime = mStartTimeTv.getText().toString().trim();
                String stopTime = mStopTimeTv.getText().toString().trim();
                // These texts are treated as the label placeholders, meaning no time has been set
                // yet, so the query is skipped.
                if ("起始".equals(startTime) || "结束".equals(stopTime)) {
                    return;
                }
                long time;
                if (isMeterDetection) {
                    time = 3;
                } else
                    time = 7;

                // Only a range that passes the check hides the chart and posts a new request; the
                // picker callback has already put the chosen dates into mPostParamInfo.
                if (isTimeViable(startTime, stopTime, time)) {
                    mDeviceLineView.setViewInVisiable();
                    loadData();
                }
            }
        });
    }

    /**
     * Parses both labels with the same pattern they were written in. An end before the start, or
     * an end later than the start plus time days, shows a toast and returns false. An end exactly
     * time days after the start passes: with time 7, a start at hour 00 on day 1 and an end at
     * hour 00 on day 8 is allowed, but hour 01 on day 8 is rejected. If either text fails to
     * parse, the exception is only printed and the method returns true.
     */
    private boolean isTimeViable(String mStartTime, String mStopTime, long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时");
        try {
            Date star = sdf.parse(mStartTime);
            Date end = sdf.parse(mStopTime);
            long data = end.getTime() - star.getTime();
            if (data < 0) {
                ToastUtil.showToast(CrossScreenActivity.this,"起始时间不能大于结束时间");
                return false;
            }
            Calendar limit = Calendar.getInstance();
            limit.setTime(star);
            limit.add(Calendar.DATE, (int) time);
            if (end.after(limit.getTime())) {
                ToastUtil.showToast(CrossScreenActivity.this,"查询时间跨度不能超过" + time + "天");
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    private void showTimeDialog() {
        // This activity is passed in as the dialog's LoadInterface, whose loadData(year, month,
        // day, hour, from) below takes the chosen parts. setSelectDate preselects the current
        // hour, whichever label was tapped.
        TimeSelectDialog dialog = new TimeSelectDialog(this, R.style.NoTitleDialog, this, 0, 4);
        dialog.show();
        dialog.setSelectDate(CyvoMexUtil.getCurrentYear() + "", CyvoMexUtil.getFormatCurMonth(),
                CyvoMexUtil.getFormatCurDay(), CyvoMexUtil.getFormatCurHour(), "");

    }

    @Override
    public View getContentView() {

        return findViewById(R.id.device_line_view);
    }

    @Override
    public void invalidateViews() {
        // Besides the loaded list and the meter-detection flag, the chart receives the record id,
        // code and state from the launching intent.
        String id = getIntent().getStringExtra(Constants.ID_INTENT);
        String code = getIntent().getStringExtra(Constants.CODE_INTENT);
        String state = getIntent().getStringExtra(Constants.STATE_INTENT);
        mDeviceLineView.setData(mParamHistoryList, id, code, state, isMeterDetection);
    }

    @Override
    public void loadData() {
        // Marks the load as started, then wraps mPostParamInfo in a BaseRawInfo with its header
        // and posts it with the session id in the query string. An exception while building the
        // request is only printed, and nothing is posted.
        onLoadStart();
        String url = "https://api.energy-cloud.example/getDeviceParameterRecord?sessionId=" + Constants.getSessionId();
        try {
            BaseRawInfo raw = new BaseRawInfo();
            raw.addHeader();
            raw.setRequest(mPostParamInfo);

            RequestParams params = HttpUtil.setRequestParams(raw);
            HttpUtil.postData(this, url, mHttpInfo, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData(String mYear, String mMonth, String mDay, String mHour, String from) {
        // The label and the yyyyMMddHH value are built from the same parts, so the label stays
        // parseable by isTimeViable and matches what is sent; isStartTime chooses which end of the
        // range changes.
        String front_text = mYear + "年" + mMonth + "月" + mDay + "日" + mHour + "时";
        Long date = Long.parseLong(new StringBuffer().append(mYear).append(mMonth).append(mDay).append(mHour).toString());
        if (isStartTime) {
            mStartTimeTv.setText(front_text);
            mPostParamInfo.setStart_Date(date);
        } else {
            mStopTimeTv.setText(front_text);
            mPostParamInfo.setEnd_Date(date);
        }
    }
}
