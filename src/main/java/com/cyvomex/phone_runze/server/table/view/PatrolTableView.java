/*
 * Shows the devices of one patrol table as rows fetched from the server, using the load, empty and
 * failed states of the base layout. loadData(PatrolTableInfo) stores the table and sends the
 * request with mDevicesHttpInfo, so initData has to have built that holder first. The callback
 * parses the reply into mDevicesInfos and picks the state, and invalidateViews rebuilds the rows
 * from that list. The history and edit entries react only after a table has been set.
 */
package com.cyvomex.phone_runze.server.table.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.server.table.adapter.DevicesAdapter;
import com.cyvomex.phone_runze.server.table.model.DevicesInfo;
import com.cyvomex.phone_runze.server.table.model.PatrolTableInfo;

import java.util.List;

/**
 * The opened part of a patrol table row: its devices with patrol time, operator and state, and
 * the table's history and edit entries.
 */
public class PatrolTableView extends BaseLoadStateRelativityLayout {

    private LinearLayout mDevicesLinear;
    private TextView mHistoryTv;
    private TextView mModifyTv;
    /**
     * Callback holder built once in initData and reused by every loadData call.
     */
    private HttpInfo mDevicesHttpInfo;
    /**
     * Table whose devices are shown; while null, loadData() does nothing and both entries ignore
     * clicks.
     */
    private PatrolTableInfo mPatrolTableInfo;
    /**
     * Device list from the last reply with code 0; invalidateViews reads it.
     */
    private List<DevicesInfo> mDevicesInfos;

    public PatrolTableView(Context context) {
        super(context);
    }

    public PatrolTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.ll_table_devices);
    }

    @Override
    public void initView() {
        // Inflating with this view as root attaches the layout, so the findViewById calls below
        // find its children.
        LayoutInflater.from(mContext).inflate(R.layout.view_patrol_table_layout, this);
        mDevicesLinear = (LinearLayout) findViewById(R.id.ll_table_devices);
        mHistoryTv = (TextView) findViewById(R.id.tv_table_history);
        mModifyTv = (TextView) findViewById(R.id.tv_table_modify);
    }

    @Override
    public void initData() {
        mDevicesHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // Anything thrown while parsing or reading the wrapper is caught below and
                    // shown as a failed load.
                    CodeWrapper<List<DevicesInfo>> wrapper = HttpUtil.dataSwitchList(responseInfo.result, DevicesInfo.class);
                    // Code 0 means success, but a null or empty list shows the empty state instead
                    // of content; e.g. a reply with [] ends in onLoadEmpty.
                    if (wrapper.getCode() == 0) {
                        mDevicesInfos = wrapper.getData();
                        if (mDevicesInfos == null || mDevicesInfos.size() == 0) {
                            onLoadEmpty();
                        } else {
                            onLoadSuccess();
                        }
                    } else {
                        // Any other code shows the failed state and toasts the message the server
                        // sent.
                        onLoadFailed();
                        ToastUtil.showToast(mContext, wrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    onLoadFailed();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Network failures show only the failed state, with no toast.
                onLoadFailed();
            }
        });
    }

    @Override
    public void initListener() {
        mHistoryTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before a table is set are ignored.
                if (mPatrolTableInfo != null) {
                    TipUtil.toHistoryRecordActivity(mContext, mPatrolTableInfo);
                }
            }
        });
        mModifyTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPatrolTableInfo != null) {
                    // PatrolTableActivity reloads when the edit screen answers 2.
                    TipUtil.toAddTableActivity((Activity) mContext, Constants.EDIT_TABLE_INTENT,
                            String.valueOf(mPatrolTableInfo.get_id()));
                }
            }
        });
    }

    /**
     * Loads the devices of the given table.
     */
    public void loadData(PatrolTableInfo patrolTableInfo) {
        mPatrolTableInfo = patrolTableInfo;
        loadData();
    }

    @Override
    public void loadData() {
        // Without a table there is nothing to ask for, so a call before loadData(PatrolTableInfo)
        // returns at once.
        if (mPatrolTableInfo == null) return;
        onLoadStart();
        // The table id goes in the query; the answer reaches the callback built in initData.
        HttpUtil.getData(mContext, "https://service.example/getNowPatrolRelationItem?edpptId="
                + mPatrolTableInfo.get_id(), mDevicesHttpInfo);
    }

    @Override
    public void invalidateViews() {
        // The rows sit inside the page's scroll view, so they are added as plain views.
        mDevicesLinear.removeAllViews();
        // The adapter also gets the table's cycle, which it receives for every row.
        DevicesAdapter adapter = new DevicesAdapter(mContext, mDevicesInfos, mPatrolTableInfo.getCycle());
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh (no recycled view) with the linear layout as parent, so its
            // layout params resolve against it.
            mDevicesLinear.addView(adapter.getView(i, null, mDevicesLinear));
        }
    }
}
