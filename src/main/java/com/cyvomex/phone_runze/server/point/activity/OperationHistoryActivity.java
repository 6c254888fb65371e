/*
 * Shows a paged list of control-operation records for the edpId in the Intent. loadData builds
 * each request from the shared skip and limit counters and hands it to mRecordHttpInfo. The
 * callback set up in initData appends the parsed records to mControlOperaList, advances the
 * counters and picks the refresh mode before reporting the load state. invalidateViews shows that
 * list through one adapter. Further pages are requested from onScroll, not from pull-up, and
 * isDownloaded keeps a page from being requested twice while one is pending.
 */
package com.cyvomex.phone_runze.server.point.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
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
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.server.point.beens.ControlOperationInfo;

import java.util.ArrayList;
import java.util.List;

public class OperationHistoryActivity extends BaseLoadStateActivity {

    //控制操作历史记录
    LinearLayout mActionBarReturnLinear;

    TextView mActionBarTitleTv;

    PullToRefreshListView mPtrHistoryOpera;

    /**
     * Page size of the next request: the first page asks for twice PRELOAD_NUM and later pages for
     * PRELOAD_NUM; pull-down restores the doubled value.
     */
    private int limit = Constants.PRELOAD_NUM * 2;
    /**
     * Offset of the next page; with PRELOAD_NUM = N it goes 0, 2N, 3N, 4N as pages succeed.
     */
    private int skip = 0;
    /**
     * Set once a scroll-triggered load is sent, and cleared when its response arrives. While
     * it is set, onScroll cannot send the same page again.
     */
    private boolean isDownloaded;
    //操作历史
    private List<ControlOperationInfo> mControlOperaList;
    //适配器
    private CustomAdapter<ControlOperationInfo> mCustomAdapter;
    private HttpInfo mRecordHttpInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_history);
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.ptr_history_operation);
    }

    @Override
    public void invalidateViews() {

        // Built once over mControlOperaList, which is only cleared and refilled in place, so later
        // calls just pass the same list to notifyDataSetChanged.
        if (mCustomAdapter == null) {
            mCustomAdapter = new CustomAdapter<ControlOperationInfo>(this, mControlOperaList, R.layout.item_operation_history) {
                @Override
                public void bindView(ViewHolder holder, ControlOperationInfo obj) {
                    //操作图标
                    ImageView imgView = (ImageView) holder.getView(R.id.iv_operation_icon);
                    CyvoMexUtil.loadImage(obj.getImage(), R.mipmap.icon_temperature, imgView);
                    //操作项目名
                    holder.setText(R.id.tv_operation_name, obj.getName());
                    //操作时间
                    holder.setText(R.id.tv_operation_time, "操作时间：" + obj.getDateTime());
                    //操作内容
                    holder.setText(R.id.tv_operation_content, "操作内容：" + obj.getContent());
                }
            };
            mPtrHistoryOpera.setAdapter(mCustomAdapter);
        } else {
            mCustomAdapter.notifyDataSetChanged(mControlOperaList);
        }

    }

    @Override
    public void initActionBar() {
        // Injects the view fields, so any use of them before this call finds null.
        ButterKnife.bind(this);
        mActionBarTitleTv.setText("操作历史");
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
        mPtrHistoryOpera.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mControlOperaList = new ArrayList<>();

    }

    @Override
    public void initData() {

        //分页请求数据
        mRecordHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, ControlOperationInfo.class);
                // The pull spinner is stopped before the code is checked, so it also ends on
                // server errors and on exceptions below.
                mPtrHistoryOpera.onRefreshComplete();
                try {
                    if (codeWrapper.getCode() == 0) {

                        isDownloaded = false;
                        // Advances by the limit requested, not by the count returned, then drops
                        // limit to the normal size; e.g. first page: skip 0 to 2N, limit 2N to N.
                        skip += limit;
                        limit = Constants.PRELOAD_NUM;
                        List<ControlOperationInfo> ControlOperaList = (List<ControlOperationInfo>) codeWrapper.getData();
                        mControlOperaList.addAll(ControlOperaList);
                        // Mode from the running count. No records since the last reset shows the
                        // empty state, disables pulling and returns before onLoadSuccess. A count
                        // equal to the server total allows pull-down only. Otherwise both
                        // directions are allowed.
                        if (mControlOperaList.size() == 0) {
                            onLoadEmpty();
                            //没数据的时候禁止刷新
                            mPtrHistoryOpera.setMode(PullToRefreshBase.Mode.DISABLED);
                            return;
                        } else if (mControlOperaList.size() == codeWrapper.getTotal()) {
                            //数据全部加载完，仅可以下拉刷新
                            mPtrHistoryOpera.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                        } else {
                            //可以上拉和下拉
                            mPtrHistoryOpera.setMode(PullToRefreshBase.Mode.BOTH);

                        }
                        onLoadSuccess();

                    } else {
                        // skip was not advanced, so clearing the flag lets a later scroll retry
                        // the same page.
                        isDownloaded = false;
                        onLoadFailed();
                        ToastUtil.showToast(OperationHistoryActivity.this, codeWrapper.getResult().getMsg());

                    }

                } catch (Exception e) {
                    // A failed cast of the wrapper's data also lands here and ends in the failed
                    // state.
                    e.printStackTrace();
                    onLoadFailed();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // skip and limit stay unchanged, so the next scroll or pull asks for the same
                // page.
                isDownloaded = false;
                onLoadFailed();
                mPtrHistoryOpera.onRefreshComplete();
            }
        });
    }

    @Override
    public void initListener() {

        mPtrHistoryOpera.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                //清空数据
                mControlOperaList.clear();
                // The list is cleared and paging reset to first-page values before reloading, so
                // the response does not append to old rows.
                limit = Constants.PRELOAD_NUM * 2;
                skip = 0;
                loadData();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        //拉到底部再加载一次
        mPtrHistoryOpera.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the first visible row is PRELOAD_NUM rows before the loaded end: row
                // N after the first page (skip 2N), row 2N after the second. Only that exact row
                // matches, and the flag stops repeated onScroll calls there from sending
                // duplicates.
                if (firstVisibleItem == skip - Constants.PRELOAD_NUM && !isDownloaded) {

                    loadData();
                    isDownloaded = true;

                }

            }

        });

    }

    @Override
    public void loadData() {
        //从Intent中获取传递过来的edpId
        Intent intent = getIntent();
        String edpId = intent.getStringExtra(Constants.ID_INTENT);
        try {
            // Needs mRecordHttpInfo from initData; an exception here is only printed, so no
            // callback or state change follows.
            HttpUtil.getData(OperationHistoryActivity.this, "https://api.service.example/getedpControlHandleLog?edpId=" + edpId + "&skip=" + skip + "&limit=" + limit, mRecordHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
