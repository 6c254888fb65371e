/*
 * A load-state layout that fetches a list of dates for one year and month and shows them in a grid
 * through a calendar adapter. loadData sends the request with the year and month kept in fields.
 * The callback built in initData picks the empty, failed or success state. On success it first
 * sets the optional outer layout to 340 dp tall for more than 35 dates, or to 295 dp otherwise.
 * invalidateViews then binds or refreshes the adapter, and a new year or month drops the adapter
 * so it is rebuilt with the new values.
 */
package com.cyvomex.phone_runze.server.copying.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.cyjh.util.ScreenUtil;
import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.server.copying.adapter.MeterCalendarAdapter;
import com.cyvomex.phone_runze.server.copying.model.ExcerptionTimeInfo;

import java.util.List;

/**
 * 日期选择表
 * GridView
 */
public class MeterCalendarView extends BaseLoadStateRelativityLayout {

    /**
     * Set at construction and updated by loadData; the adapter is created again when these values
     * change.
     */
    private int year = CyvoMexUtil.getCurrentYear();
    private int month = CyvoMexUtil.getCurrentMonth();

    private HttpInfo mMonthHttpInfo;
    private GridView mGridMeterCalendar;
    /**
     * Holds the dates from the latest successful response and is null until then.
     */
    private List<ExcerptionTimeInfo> mExcerptionDateInfos;
    private MeterCalendarAdapter mMeterCalendarAdapter;
    /**
     * Set only by the two-argument constructor; with the AttributeSet constructor it is null and
     * the height step is skipped.
     */
    private LinearLayout mLinearSelectTime;

    public MeterCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param context            上下文
     * @param mLinearSelectTime  根据日期数量调整高度的布局
     */
    public MeterCalendarView(Context context, LinearLayout mLinearSelectTime) {
        super(context);
        this.mLinearSelectTime = mLinearSelectTime;
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.grid_meter_calendar);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_meter_calendar_layout, this);
        mGridMeterCalendar = findViewById(R.id.grid_meter_calendar);
    }

    @Override
    public void initData() {
        // The callback is built once and reused by every request this view sends.
        mMonthHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper<List<ExcerptionTimeInfo>> codeWrapper = HttpUtil.dataSwitchList(responseInfo.result,
                            ExcerptionTimeInfo.class);
                    if (codeWrapper.getCode() == 0) {
                        mExcerptionDateInfos = codeWrapper.getData();
                        if (mExcerptionDateInfos == null || mExcerptionDateInfos.size() == 0) {
                            onLoadEmpty();
                        } else {
                            //按日期数量调整高度
                            if (mLinearSelectTime != null && mExcerptionDateInfos.size() > 35) {
                                // For example, 36 dates give 340 dp and 35 or fewer give 295 dp.
                                // The height is set before onLoadSuccess, so the layout is resized
                                // before the state changes.
                                mLinearSelectTime.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(mContext, 340)));
                            } else if (mLinearSelectTime != null) {
                                mLinearSelectTime.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(mContext, 295)));
                            }
                            onLoadSuccess();
                        }
                    } else if (codeWrapper.getCode() != 0) {
                        // A non-zero code enters the failed state and then shows the server
                        // message.
                        onLoadFailed();
                        ToastUtil.showToast(mContext, codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    onLoadFailed();
                    e.printStackTrace();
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

    public void loadData(int year, int month) {
        // Clearing the adapter makes invalidateViews build a new one for the new month. The same
        // year and month keep the adapter and pass it only the new dates.
        if (year != this.year || month != this.month) {
            this.year = year;
            this.month = month;
            mMeterCalendarAdapter = null;
        }
        onLoadStart();
        try {
            // The year and month parameters equal the fields after the check above. An exception
            // here is only printed, leaving the state set by onLoadStart.
            HttpUtil.getData(mContext, "https://service.example/getEdExcerptionDate?year=" + year + "&month=" + month, mMonthHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {
        // Reloads the stored year and month, which at first are the current year and month.
        loadData(year, month);
    }

    @Override
    public void invalidateViews() {
        // The adapter is created with year and month, and again when they change; other calls
        // pass only the new date list.
        if (mMeterCalendarAdapter == null) {
            mMeterCalendarAdapter = new MeterCalendarAdapter(mContext, mExcerptionDateInfos, year, month);
            mGridMeterCalendar.setAdapter(mMeterCalendarAdapter);
        } else {
            mMeterCalendarAdapter.notifyDataSetChanged(mExcerptionDateInfos);
        }
    }


}
