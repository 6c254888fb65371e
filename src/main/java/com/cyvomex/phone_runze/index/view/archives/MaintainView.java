/*
 * Shows maintenance records in a pull-to-refresh expandable list with every group opened, plus a
 * search box whose text goes into each query. Every request goes through HttpMethods with the one
 * HttpInfo built in initData. Its callback appends each page to mMaintainInfos and tells the base
 * layout whether the result is empty, loaded or failed. initView must bind the fields before
 * invalidateViews or initListener run, and initData must run before any request is made.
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
import com.cyvomex.phone_runze.index.view.archives.adapter.ExpandMaintainAdapter;
import com.cyvomex.phone_runze.index.view.archives.been.MaintainInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修保养界面
 */

public class MaintainView extends BaseLoadStateRelativityLayout {
    PullToRefreshExpandableListView mMaintainRv;
    SearchView mSearchView;

    private ExpandMaintainAdapter expandDeviceAdapter;
    /**
     * Text last typed in the search box. It is sent with every request and stays empty until the
     * user types.
     */
    public String searchStr = "";
    private HttpInfo mMaintainHttpInfo;
    /**
     * Items loaded since the last clear, across all pages. The adapter is given this list, and the
     * child click handler indexes into it.
     */
    private List<MaintainInfo> mMaintainInfos = new ArrayList<>();
    /**
     * Page size and offset of the last request. With limit 10, successive pull ups ask for pages
     * starting at 10, 20 and 30.
     */
    public int limit = 10;
    public int skip = 0;

    public MaintainView(Context context) {
        super(context);
    }

    public MaintainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaintainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.recycler_maintain);
    }


    @Override
    public void invalidateViews() {
        // The first call builds the adapter and hides the group indicator. Later calls pass the
        // current list to update.
        if (expandDeviceAdapter == null) {
            expandDeviceAdapter = new ExpandMaintainAdapter(mMaintainInfos, mContext);
            mMaintainRv.setShowIndicator(false);
            mMaintainRv.getRefreshableView().setAdapter(expandDeviceAdapter);
        } else {
            expandDeviceAdapter.update(mMaintainInfos);
        }
        // Opens every group after each refresh so children show without a tap. With no items the
        // count is zero and nothing is opened.
        int count = mMaintainRv.getRefreshableView().getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < count; i++) {
            mMaintainRv.getRefreshableView().expandGroup(i);
        }
    }

    @Override
    public void initView() {
        // Inflating with this as the root attaches the layout and returns this view, so the bind
        // call fills this MaintainView's fields.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_maintain_layout, this);
        ButterKnife.bind(view);

    }

    @Override
    public void initData() {
        mMaintainHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, MaintainInfo.class);
                // Only code 0 counts as success. Any other code shows the server's message and
                // marks the load failed.
                if (codeWrapper.getCode() == 0) {
                    List<MaintainInfo> maintainInfoss = (List<MaintainInfo>) codeWrapper.getData();
                    mMaintainInfos.addAll(maintainInfoss);
                    // Counts all items held, not just this page, so an empty later page still ends
                    // in success.
                    if (mMaintainInfos.size() == 0) {
                        onLoadEmpty();
                    } else {
                        onLoadSuccess();
                    }

                } else {
                    onLoadFailed();
                    ToastUtil.showToast(mContext, codeWrapper.getResult().getMsg());
                }

                // Runs on every outcome so the list leaves its refreshing state.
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
                if (PullToRefreshBase.Mode.PULL_FROM_START == refreshView.getCurrentMode()) {   //下拉刷新
                    mMaintainInfos.clear();
                    invalidateViews();
                    loadPage(0, limit);

                } else if (PullToRefreshBase.Mode.PULL_FROM_END == refreshView.getCurrentMode()) {  //上啦加载
                    // From skip 0 and limit 10, the next page asked for starts at 10.
                    skip += limit;
                    loadPage(skip, limit);
                }
            }
        });
        mMaintainRv.getRefreshableView().setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent mIntent = new Intent(mContext, ArchivesDetailActivity.class);
                // Finds the child by group and child position and passes its file id to the detail
                // screen.
                mIntent.putExtra(Constants.ID_INTENT, mMaintainInfos.get(groupPosition).getChildData().get(childPosition).getFileId());
                mContext.startActivity(mIntent);
                return false;
            }
        });

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Reloads from the start using searchStr, which onQueryTextChange already holds.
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

    /**
     * 根据条件，分页查询数据
     *
     * @param skip
     * @param limit
     */
    public void loadPage(int skip, int limit) {
        this.skip = skip;
        this.limit = limit;
        HttpMethods.getInstance().getMaintainInfo(mMaintainHttpInfo,searchStr, 1,skip,limit);
    }

    /**
     * 查询所有数据
     */

    @Override
    public void loadData() {
        onLoadStart();
        mMaintainInfos.clear();
        skip = 0;
        // Always asks for the first 10 items, whatever limit currently holds.
        HttpMethods.getInstance().getMaintainInfo(mMaintainHttpInfo,searchStr, 1,0,10);
    }

}
