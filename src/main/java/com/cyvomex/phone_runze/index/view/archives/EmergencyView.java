/*
 * Lists emergency reports in a pull-to-refresh ListView, fetched through getEmergencyReport with
 * the search text, an offset and a count. One HttpInfo callback, built in initData, appends each
 * returned page to mDrawingInfos and sets the empty, success or failed state, so initData must run
 * before the first request. Pull-down and search submit restart from offset 0, while pull-up
 * continues from the number of items held. Tapping a row opens ProjectManageActivity with a web
 * address built from that report's id.
 */
package com.cyvomex.phone_runze.index.view.archives;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.SearchView;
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
import com.cyvomex.phone_runze.index.view.archives.adapter.EmergencyAdapter;
import com.cyvomex.phone_runze.index.view.archives.been.EmergencyInfo;
import com.cyvomex.phone_runze.server.projectlist.activity.ProjectManageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应急报告界面
 */
public class EmergencyView extends BaseLoadStateRelativityLayout {

    PullToRefreshListView mDrawingListView;
    SearchView mSearchView;


    private HttpInfo mDrawingHttpInfo;
    private List<EmergencyInfo> mDrawingInfos = new ArrayList<>();
    EmergencyAdapter emergencyAdapter;
    /**
     * skip records the offset last requested. limit stays 10 because loadPage does not store it.
     */
    private int skip = 0, limit = 10;
    /**
     * Kept current on each keystroke and sent with every request, whether the query was submitted
     * or not.
     */
    public String searchStr = "";

    public EmergencyView(Context context) {
        super(context);
    }

    public EmergencyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmergencyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void loadData() {
        onLoadStart();
        mDrawingInfos.clear();
        // Clears first because the callback appends. It then reloads offset 0 with searchStr, so a
        // search submit replaces the old results.
        loadPage(0, 10);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.recycler_drawings);
    }

    @Override
    public void invalidateViews() {
        if (emergencyAdapter == null) {
            // Built once over mDrawingInfos itself; later calls pass that same list to the
            // adapter's notifyDataSetChanged overload.
            emergencyAdapter = new EmergencyAdapter(mContext, mDrawingInfos,0);
            mDrawingListView.setAdapter(emergencyAdapter);
        } else {
            emergencyAdapter.notifyDataSetChanged(mDrawingInfos);
        }


    }

    @Override
    public void initView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_emergency_layout, this);
        ButterKnife.bind(this, v);
        // BOTH enables pull-down and pull-up, which the OnRefreshListener2 below handles in two
        // separate callbacks.
        mDrawingListView.setMode(PullToRefreshBase.Mode.BOTH);

    }

    @Override
    public void initData() {
        mDrawingHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper wrapper = HttpUtil.dataSwitchList(responseInfo.result, EmergencyInfo.class);
                // Code 0 is success. Because pages are appended, an empty later page still reports
                // success when earlier items are held.
                if (wrapper.getCode() == 0) {
                    List data = (List) wrapper.getData();
                    mDrawingInfos.addAll(data);
                    mDrawingInfos.toString();
                    if (mDrawingInfos.size() == 0) {
                        onLoadEmpty();
                    } else {
                        onLoadSuccess();
                    }
                } else {
                    onLoadFailed();
                    ToastUtil.showToast(mContext, wrapper.getResult().getMsg());
                }
                // Runs on both outcomes, as in onFailure, so the refresh header stops.
                mDrawingListView.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
                mDrawingListView.onRefreshComplete();
            }
        });
    }

    @Override
    public void initListener() {
        mDrawingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down clears and reloads offset 0. Pull-up asks for the page after the items
                // held, so a failed page is asked for again.
                mDrawingInfos.clear();
                invalidateViews();
                loadPage(0, limit);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With 23 items held, this asks for offset 23 and 10 items.
                loadPage(mDrawingInfos.size(), limit);
            }
        });

        mDrawingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ProjectManageActivity.class);
                // 列表带有下拉刷新头部，故位置减一
                String url = "http://web.app.example/admin/m/app/alarm/result?url_id="
                        + mDrawingInfos.get(position - 1).getId();
                // The address is passed as a string under WEB_URL_INTENT.
                intent.putExtra(Constants.WEB_URL_INTENT, url);
                mContext.startActivity(intent);
            }
        });

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                loadData();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Only stores the text. Returning false in both methods keeps SearchView's default
                // handling, and submit reloads from offset 0.
                searchStr = s;
                return false;
            }
        });
    }

    public void loadPage(int skip, int limit) {
        this.skip = skip;
        // Passes searchStr, skip and limit as given. limit is not stored, so every caller supplies
        // it.
        HttpMethods.getInstance().getEmergencyReport(mDrawingHttpInfo, searchStr, 1, skip, limit);
    }
}
