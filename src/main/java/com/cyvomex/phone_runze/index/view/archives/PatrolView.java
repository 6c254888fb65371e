/*
 * Shows patrol reports in a pull-to-refresh list that can be pulled from either end, with a search
 * box feeding the query text. The HttpInfo built in initData receives every page, appends it to
 * mDrawingInfos and tells the base layout whether the result is empty, loaded or failed. A pull
 * down or a submitted search clears the items and asks from offset 0. A pull up asks for the page
 * after the items already held. Tapping a row opens a web page for that report's id.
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
 * 巡查报告
 */

public class PatrolView extends BaseLoadStateRelativityLayout {
    PullToRefreshListView mDrawingListView;
    /**
     * Created on the first invalidateViews call and reused afterwards.
     */
    EmergencyAdapter emergencyAdapter;
    SearchView mSearchView;
    /**
     * Text last typed in the search box, sent with every request.
     */
    public String searchStr = "";

    private HttpInfo mDrawingHttpInfo;
    /**
     * Offset of the last requested page. A pull-up sets it to the number of items held.
     */
    private int skip = 0;
    private int limit = 10;
    private List<EmergencyInfo> mDrawingInfos = new ArrayList<>();

    public PatrolView(Context context) {
        super(context);
    }

    public PatrolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PatrolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.recycler_drawings);
    }


    @Override
    public void invalidateViews() {
        if (emergencyAdapter == null) {
            // The first call builds the adapter with mDrawingInfos. Later calls pass the list to
            // the adapter's own notifyDataSetChanged overload.
            emergencyAdapter = new EmergencyAdapter(mContext, mDrawingInfos, 1);
            mDrawingListView.setAdapter(emergencyAdapter);
        } else {
            emergencyAdapter.notifyDataSetChanged(mDrawingInfos);
        }
    }

    @Override
    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_emergency_layout, this);
        // Binds against this, filling this PatrolView's fields from the inflated layout.
        ButterKnife.bind(this, view);
        // BOTH allows pulling from either end, and each direction is answered by one of the two
        // callbacks in initListener.
        mDrawingListView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void initData() {
        mDrawingHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, EmergencyInfo.class);
                // Only code 0 counts as success. Otherwise the server message is shown and the
                // load is marked failed.
                if (codeWrapper.getCode() == 0) {
                    List<EmergencyInfo> list = (List<EmergencyInfo>) codeWrapper.getData();
                    mDrawingInfos.addAll(list);
                    // Counts all items held, so an empty page after earlier pages still reports
                    // success.
                    if (mDrawingInfos.size() == 0) {
                        onLoadEmpty();
                    } else {
                        onLoadSuccess();
                    }
                } else {
                    onLoadFailed();
                    ToastUtil.showToast(mContext, codeWrapper.getResult().getMsg());
                }

                // Ends the refreshing state whichever way the request went.
                mDrawingListView.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
                mDrawingListView.onRefreshComplete();
            }
        });

        //跳到巡查管理界面
        mDrawingListView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mIntent = new Intent(mContext, ProjectManageActivity.class);
                // Uses position minus one, so row position 1 maps to the first report. The web
                // address carries that report's id.
                String urlStr = "http://web.platform.example/admin/m/site/inspection/deal?url_id=" + mDrawingInfos.get(position - 1).getId();
                mIntent.putExtra(Constants.WEB_URL_INTENT, urlStr);
                mContext.startActivity(mIntent);
            }
        });
    }

    @Override
    public void initListener() {
        mDrawingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                // Clears and redraws first so the old rows disappear before the first page is
                // asked for.
                mDrawingInfos.clear();
                invalidateViews();
                loadPage(0, limit);
            }

            // With 20 items held, the next request uses skip 20 and limit 10.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                // Asks for the page after the items held, so a failed page is asked for again.
                loadPage(mDrawingInfos.size(), limit);
            }
        });

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                loadData();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchStr = newText;
                return false;
            }
        });
    }

    public void loadPage(int skip, int limit) {
        this.skip = skip;
        // Only skip is stored; the page size passed here is used for this request alone.
        HttpMethods.getInstance().getPatrolReport(mDrawingHttpInfo, searchStr, 1, skip, limit);
    }

    @Override
    public void loadData() {
        onLoadStart();
        mDrawingInfos.clear();
        // Starts again from offset 0 with a page of 10.
        loadPage(0, 10);
    }
}
