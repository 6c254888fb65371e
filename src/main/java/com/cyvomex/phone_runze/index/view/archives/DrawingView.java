/*
 * Shows project drawings in a pull-to-refresh expandable list, fetched page by page through
 * getProjectDrawing with the search text, an offset and a count. Every request shares one HttpInfo
 * callback built in initData, which appends each page to mDrawingInfos and sets the empty, success
 * or failed state. For that reason initData must run before any loadData or loadPage call.
 * invalidateViews pushes the list into the adapter and expands every group, and tapping a child
 * opens ArchivesDetailActivity for that child's file id.
 */
package com.cyvomex.phone_runze.index.view.archives;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.archives.activity.ArchivesDetailActivity;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.http.HttpMethods;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.index.view.archives.adapter.ExpandDrawingAdapter;
import com.cyvomex.phone_runze.index.view.archives.been.DrawingInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 图纸管理界面
 */
public class DrawingView extends BaseLoadStateRelativityLayout {

    PullToRefreshExpandableListView mMaintainRv;
    SearchView mSearchView;


    private HttpInfo mDrawingHttpInfo;
    private List<DrawingInfo> mDrawingInfos = new ArrayList<>();
    private ExpandDrawingAdapter expandDeviceAdapter;
    /**
     * skip is the offset of the last page asked for and limit is the page size. Each pull-up adds
     * limit to skip, so with limit 10 the offsets go 0, 10, 20.
     */
    public int limit = 10, skip = 0;
    /**
     * Updated on every keystroke and read only when a request is sent.
     */
    public String searchStr = "";

    public DrawingView(Context context) {
        super(context);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void loadData() {
        // Clears the held items and resets skip before asking for offset 0, so a submitted search
        // starts a new list instead of appending to the old one.
        onLoadStart();
        mDrawingInfos.clear();
        skip = 0;
        HttpMethods.getInstance().getProjectDrawing(mDrawingHttpInfo, searchStr, 0, 10);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.recycler_maintain);
    }

    @Override
    public void invalidateViews() {
        if (expandDeviceAdapter == null) {
            expandDeviceAdapter = new ExpandDrawingAdapter(mDrawingInfos, mContext);
            mMaintainRv.setShowIndicator(false);
            mMaintainRv.getRefreshableView().setAdapter(expandDeviceAdapter);
        } else {
            expandDeviceAdapter.update(mDrawingInfos);
        }
        // Counted after the adapter receives the list. Every group is then expanded, so children
        // show without a tap, including after each update.
        int count = expandDeviceAdapter.getGroupCount();
        for (int i = 0; i < count; i++) {
            mMaintainRv.getRefreshableView().expandGroup(i);
        }
    }

    @Override
    public void initView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_drawing_layout, this);
        ButterKnife.bind(this, v);
    }

    @Override
    public void initData() {
        mDrawingHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper wrapper = HttpUtil.dataSwitchList(responseInfo.result, DrawingInfo.class);
                // Code 0 means success. The page is appended to the items already held, so the
                // empty state appears only when the whole list is still empty, not when a later
                // page returns nothing.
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
                // Called on both outcomes so the pull-to-refresh indicator stops spinning.
                mMaintainRv.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
                mMaintainRv.onRefreshComplete();
            }
        });
    }

    @Override
    public void initListener() {
        mMaintainRv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                // Pull-down clears the list and redraws it empty before reloading offset 0.
                // Pull-up moves skip forward one page before requesting it.
                if (PullToRefreshBase.Mode.PULL_FROM_START == refreshView.getCurrentMode()) {
                    mDrawingInfos.clear();
                    invalidateViews();
                    loadPage(0, limit);
                } else if (PullToRefreshBase.Mode.PULL_FROM_END == refreshView.getCurrentMode()) {
                    skip += limit;
                    loadPage(skip, limit);
                }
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
                // Only stores the text. Submit calls loadData, which restarts from offset 0 with
                // that text, and returning false leaves default handling to SearchView.
                searchStr = s;
                return false;
            }
        });

        mMaintainRv.getRefreshableView().setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                Intent intent = new Intent(mContext, ArchivesDetailActivity.class);
                // Group index i and child index i1 index mDrawingInfos directly. This holds
                // because the adapter is built over, and updated with, that same list.
                intent.putExtra(Constants.ID_INTENT,
                        mDrawingInfos.get(i).getChildData().get(i1).getFileId());
                mContext.startActivity(intent);
                return false;
            }
        });
    }


    /**
     * Stores skip and limit so the next pull-up continues from here.
     */
    public void loadPage(int skip, int limit) {
        this.skip = skip;
        this.limit = limit;
        // Sends searchStr as last typed, so a query that was edited but not submitted still
        // filters later pull requests.
        HttpMethods.getInstance().getProjectDrawing(mDrawingHttpInfo, searchStr, skip, limit);
    }
}
