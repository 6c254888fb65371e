/*
 * Shows a paged, pull-to-refresh list of boot records for the id passed in the launching intent.
 * onCreate sets the layout and requests the first page. The request goes through the HttpInfo
 * built in initData, whose callback appends each returned page to mBootTimeInfos and reports an
 * empty, successful or failed load to the base class. invalidateViews attaches an adapter over
 * that list, and the pull listeners move the skip offset. A pull down restarts from offset 0 and a
 * pull up advances by one page.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.customadapter.CustomAdapter;
import com.cyvomex.phone_runze.common.customadapter.ViewHolder;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.server.condition.model.BootTimeInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 开机时间
 */
public class BootTimeActivity extends BaseLoadStateActivity {

    // Bound by BootTimeActivity$$ViewBinder
    LinearLayout mActionbarReturnLinear;
    TextView mActionbarTitleTv;
    PullToRefreshListView mBootTimeListPtr;
    private List<BootTimeInfo> mBootTimeInfos;
    private CustomAdapter<BootTimeInfo> mBootTimeAdapter;
    private HttpInfo mBootTimeHttpInfo;
    /**
     * Page size sent as limit, and also the step by which skip advances on each pull-up.
     */
    private int limit = Constants.PRELOAD_NUM * 2;
    /**
     * Offset of the next page to request; 0 is the first page.
     */
    private int skip = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boot_time);
        // mBootTimeHttpInfo must already be built by initData, because this request uses it.
        loadData();
    }

    @Override
    public View getContentView() {
        // The pull-to-refresh list is the view this activity returns to its base class as its
        // content.
        return findViewById(R.id.ptr_boot_time);
    }

    @Override
    public void  loadData() {
        loadData(skip);
    }
    /**
     * The parameter shadows the skip field. The URL carries the intent's id, this offset and the
     * fixed limit. Any exception is printed and the method returns without calling a load-state
     * method.
     */
    public void loadData(int skip){
        try {
            HttpUtil.getData(this, "https://service.example/getBootStrategyLog?edpId="
                    + getIntent().getStringExtra(Constants.ID_INTENT) + "&skip=" + skip + "&limit=" + limit, mBootTimeHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void invalidateViews() {
        // The adapter is created only on the first call and attached to the list. Later calls hand
        // the same list object to notifyDataSetChanged.
        if (mBootTimeAdapter == null) {
            mBootTimeAdapter = new CustomAdapter<BootTimeInfo>(this, mBootTimeInfos, R.layout.item_boot_time) {
                @Override
                public void bindView(ViewHolder viewHolder, BootTimeInfo item) {
                    // Times are numbers in yyyyMMddHHmmss form, converted to strings so formatTime
                    // can slice them.
                    String bootTime = String.valueOf(item.getBootTime());
                    bootTime = formatTime(bootTime);
                    String endTime = formatTime(String.valueOf(item.getNowTime()));
                    String duration;
                    // State 1 means still running, so the duration is measured up to the record's
                    // now time and the shutdown time shows a dash.
                    if (item.getState() == 1) {//运行中
                        duration = getRunTime(bootTime, endTime);
                        viewHolder.setText(R.id.tv_off_time, "-");
                        // Both branches set visibility and colour, so a recycled row never keeps
                        // the previous item's settings.
                        viewHolder.setVisibility(R.id.ll_shutdowm_operator, View.GONE);
                        viewHolder.setText(R.id.tv_run_state, "运行中");
                        viewHolder.setTextColor(R.id.tv_run_state, ContextCompat.getColor(BootTimeActivity.this, R.color.device_access_color));
                    } else {
                        String shutdownTime = String.valueOf(item.getShutdownTime());
                        shutdownTime = formatTime(shutdownTime);
                        duration = getRunTime(bootTime, shutdownTime);
                        viewHolder.setText(R.id.tv_off_time, shutdownTime);
                        viewHolder.setVisibility(R.id.ll_shutdowm_operator, View.VISIBLE);
                        viewHolder.setText(R.id.tv_shutdowm_operator, item.getShutdownName());
                        viewHolder.setText(R.id.tv_run_state, "已结束");
                        viewHolder.setTextColor(R.id.tv_run_state, ContextCompat.getColor(BootTimeActivity.this, R.color.light_grey_text_color));
                    }
                    viewHolder.setText(R.id.tv_already_run_time, "已运行" + duration);
                    viewHolder.setText(R.id.tv_boot_time, bootTime);
                    viewHolder.setText(R.id.tv_boot_operator, item.getBootName());
                    viewHolder.setText(R.id.tv_header, item.getSuNike());
                }
            };
            mBootTimeListPtr.setAdapter(mBootTimeAdapter);
        } else {
            mBootTimeAdapter.notifyDataSetChanged(mBootTimeInfos);
        }
    }

    // yyyyMMddHHmmss -> yyyy-MM-dd HH:mm:ss
    private String formatTime(String time) {
        // Requires at least 14 characters. Shorter input makes substring throw
        // StringIndexOutOfBoundsException.
        return time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8)
                + " " + time.substring(8, 10) + ":" + time.substring(10, 12) + ":" + time.substring(12, 14);
    }

    @Override
    public void initActionBar() {
        // ButterKnife fills the view fields here, so this must come before the title and return
        // views are used.
        ButterKnife.bind(this);
        mActionbarTitleTv.setText("开机时间");
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // BOTH enables pull-down refresh and pull-up paging. The list is created here, so a
        // response can only be handled after this runs.
        mBootTimeListPtr.setMode(PullToRefreshBase.Mode.BOTH);
        mBootTimeInfos = new ArrayList<>();
    }

    @Override
    public void initData() {
        mBootTimeHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Ends the refresh indicator first, so it stops whatever the outcome.
                mBootTimeListPtr.onRefreshComplete();
                CodeWrapper wrapper = HttpUtil.dataSwitchList(responseInfo.result, BootTimeInfo.class);
                try {
                    if (wrapper.getCode() == 0) {
                        List<BootTimeInfo> bootTimeInfos = (List<BootTimeInfo>) wrapper.getData();
                        // Pages are appended, so the list holds every page loaded since the last
                        // pull-down cleared it.
                        mBootTimeInfos.addAll(bootTimeInfos);
                        // An empty overall list shows the empty state and disables pulling
                        // altogether.
                        if (mBootTimeInfos.size() == 0) {
                            onLoadEmpty();
                            mBootTimeListPtr.setMode(PullToRefreshBase.Mode.DISABLED);
                        } else {
                            // A non-empty list with an empty page means the end was reached, so
                            // only pull-down stays enabled.
                            if (bootTimeInfos.size() == 0) {
                                ToastUtil.showToast(BootTimeActivity.this, "已经是最后一页了");
                                mBootTimeListPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                            onLoadSuccess();
                        }
                    } else {
                        // A non-zero code counts as failure, and the server's message is shown.
                        onLoadFailed();
                        ToastUtil.showToast(BootTimeActivity.this, wrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while reading the wrapper or its data is also treated as a
                    // failed load.
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                mBootTimeListPtr.onRefreshComplete();
                onLoadFailed();
            }
        });
    }

    @Override
    public void initListener() {
        mBootTimeListPtr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resets to the first page and drops the old rows before the request. It then
                // re-enables both directions, in case an end-of-list response had limited them.
                skip = 0;
                mBootTimeInfos.clear();
                loadData();
                mBootTimeListPtr.setMode(PullToRefreshBase.Mode.BOTH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advances by one page. If limit were 20, the offsets would go 0, 20, 40.
                skip += limit;
                loadData(skip);
            }
        });
    }

    //计算已运行时间
    public String getRunTime(String date1, String date2) {
        // The pattern matches formatTime's output. A parse error is printed and leaves that time
        // at 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time1 = 0;
        long time2 = 0;
        try {
            time1 = sdf.parse(date1).getTime();
            time2 = sdf.parse(date2).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Whole seconds between the times, shown in one truncated unit. For example, 45 s gives
        // 45秒, 125 s gives 2分钟, and 7300 s gives 121 minutes and so 2小时.
        long time = (time2 - time1) / 1000;
        long minute = 0;//分钟
        if (time < 60) {
            return time + "秒";
        }
        minute = time / 60;
        if (minute < 60) {
            return minute + "分钟";
        }
        long hour = minute / 60;
        return hour + "小时";
    }
}
