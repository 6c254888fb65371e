/*
 * Shows one pull-to-refresh list of alarms for a given state and pages its rows in from the
 * server. initData creates a single HTTP callback that appends each returned page to mAlarmInfos
 * and moves the load state to empty, success or failed. loadData, pull-down and pull-up all send
 * requests through loadPage with that callback, so initData must run before any of them.
 * invalidateViews builds the list adapter on its first call and afterwards passes the shared list
 * to it. Tapping an item opens a device detail screen for state 1 and a web page in
 * ProjectManageActivity for any other state.
 */
package com.cyvomex.phone_runze.diagnosis.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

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
import com.cyvomex.phone_runze.common.http.HttpMethods;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.diagnosis.bean.AlarmInfo;
import com.cyvomex.phone_runze.index.view.message.adapter.ExpandAlarmAdapter;
import com.cyvomex.phone_runze.server.projectlist.activity.ProjectManageActivity;

import java.util.ArrayList;
import java.util.List;

public class HistoryAlarmView extends BaseLoadStateRelativityLayout {

    PullToRefreshListView mAlarmProcessPtrl;
    private List<AlarmInfo>      mAlarmInfos = new ArrayList<>();
    private HttpInfo             mAlarmHttpInfo;
    /**
     * Row offset of the latest pull-up request, reset to 0 on pull-down.
     */
    private int              skip = 0;
    /**
     * Page size for pull requests; the first load in loadData asks for 10 rows instead.
     */
    private int              limit = Constants.PRELOAD_NUM;
    /**
     * Alarm state sent with each request and given to the adapter; a value of 1 also sends item
     * taps to the device detail screen.
     */
    private int              mState;
    ExpandAlarmAdapter expandAlarmAdapter;

    public HistoryAlarmView(Context context) {
        super(context);
    }

    public HistoryAlarmView(Context context, int state) {
        super(context);
        mState = state;
    }

    public HistoryAlarmView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoryAlarmView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View getContentView() {
        // Returns the list as this layout's content view for the load-state base class.
        return findViewById(R.id.ptrl_alarm_process);
    }

    @Override
    public void invalidateViews() {
        // The first call creates the adapter over mAlarmInfos and attaches it; later calls hand
        // the same list to the existing adapter so its rows refresh.
        if (expandAlarmAdapter == null) {
            expandAlarmAdapter = new ExpandAlarmAdapter(mAlarmInfos, mContext, mState);
            mAlarmProcessPtrl.setAdapter(expandAlarmAdapter);
        } else {
            expandAlarmAdapter.notifyDataSetChanged(mAlarmInfos);
        }
    }

    @Override
    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_alarm_process_layout, this);
        ButterKnife.bind(this, view);
        mAlarmProcessPtrl.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void initData() {
        mAlarmHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                // Ends the refresh animation before parsing, so it stops for a nonzero code as
                // well.
                mAlarmProcessPtrl.onRefreshComplete();
                CodeWrapper codeWrapper = HttpUtil.dataSwitchList(json, AlarmInfo.class);
                // Code 0 means the response carried a list; any other code marks the load as
                // failed and shows the server's message.
                if (codeWrapper.getCode() == 0) {
                    List<AlarmInfo> infoList = (List<AlarmInfo>) codeWrapper.getData();
                    // Rows are appended, so pull-up pages accumulate; loadData and pull-down clear
                    // the list first to start over.
                    mAlarmInfos.addAll(infoList);
                    // Empty is judged on the whole list, so a pull-up page with no rows still
                    // counts as success once earlier rows exist.
                    if (mAlarmInfos.size() == 0) {
                        onLoadEmpty();
                    } else {
                        onLoadSuccess();
                    }
                } else {
                    onLoadFailed();
                    ToastUtil.showToast(mContext, codeWrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                onLoadFailed();
                mAlarmProcessPtrl.onRefreshComplete();
            }
        });
    }

    @Override
    public void initListener() {
        mAlarmProcessPtrl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list's refresh header occupies position 0
                String deviceId ="" + mAlarmInfos.get(position-1).getDeviceId();
                String deviceName = mAlarmInfos.get(position-1).getName();
                // State 1 opens the device detail screen; any other state opens the alarm result
                // page, with this alarm's id appended to the url.
                if (mState == 1) {
                    TipUtil.toDeviceDetailActivity(mContext, deviceId, deviceName);
                } else {
                    Intent intent = new Intent(mContext, ProjectManageActivity.class);
                    String url = "http://web.alarm-portal.example/admin/m/site/alarm/result?alarm_ids=" + mAlarmInfos.get(position-1).getAlarmId();
                    intent.putExtra(Constants.WEB_URL_INTENT, url);
                    mContext.startActivity(intent);
                }
            }
        });
        mAlarmProcessPtrl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The visible list is emptied and redrawn before page 0 of limit rows is
                // requested.
                mAlarmInfos.clear();
                invalidateViews();
                skip = 0;
                loadPage(0, limit);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Offset is the number of rows already loaded, so a page that failed is requested
                // again on the next pull-up.
                skip = mAlarmInfos.size();
                // With 10 rows loaded, this asks for limit rows starting at offset 10.
                loadPage(skip, limit);
            }
        });
    }

    @Override
    public void loadData() {
        // Puts the view into its loading state, empties the rows and requests rows 0 to 9.
        onLoadStart();
        mAlarmInfos.clear();
        loadPage(0, 10);
    }

    /**
     * Sends the callback built in initData, so each response lands in its onSuccess or onFailure;
     * these parameters shadow the skip and limit fields.
     */
    private void loadPage(int skip, int limit) {
        HttpMethods.getInstance().getAlarmDetail(mAlarmHttpInfo, mState, skip, limit);
    }
}
