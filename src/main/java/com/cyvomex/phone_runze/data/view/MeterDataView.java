/*
 * A custom layout that shows one level of a meter hierarchy as a paged list with swipe menus, and
 * lets the user open a child level, filter by meter type, add, edit and delete meters. Pages come
 * over HTTP through mHttpInfo, whose success callback adds rows and moves the shared skip, limit,
 * total and isDownloaded state that the scroll listener and the load-more delegate read to ask for
 * the next page. edtId chooses between the plain list and the type-filtered list for every
 * follow-up request. Deletion goes through a separate callback, mDelHttpInfo. initView must run
 * before initListener, and initData before any load, because the listeners use views from initView
 * and the loads post into callbacks from initData.
 */
package com.cyvomex.phone_runze.data.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.cyjh.util.ScreenUtil;
import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.data.activity.AddMeterActivity;
import com.cyvomex.phone_runze.data.activity.FilterSelectActivity;
import com.cyvomex.phone_runze.data.activity.SubMeterActivity;
import com.cyvomex.phone_runze.data.adapter.DataManageAdapter;
import com.cyvomex.phone_runze.data.dialog.HintOutDialog;
import com.cyvomex.phone_runze.data.model.DataManageInfo;
import com.cyvomex.phone_runze.data.model.MeterDetailsInfo;
import com.cyvomex.phone_runze.data.model.MeterRequestInfo;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;
import com.yydcdut.sdlv.SlideAndDragListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeterDataView extends BaseLoadStateRelativityLayout implements
        BGARefreshLayout.BGARefreshLayoutDelegate {
    private LinearLayout mLlMeterFilter;
    private SlideAndDragListView mSlideAndDragListView;
    private BGARefreshLayout mScrollSlideDrag;
    private DataManageAdapter mDataManageAdapter;
    /**
     * Rows shown by the adapter; the same list object is passed to every notify call, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<DataManageInfo> mDataManageInfos = new ArrayList<>();
    /**
     * Hierarchy level sent as edmLevel; a child view sets it to its parent's edmLevel + 1.
     */
    public int level = 1;
    /**
     * Parent meter id sent as edmParentId; it stays empty until loadData(DataManageInfo, boolean)
     * sets it.
     */
    private String children = "";
    /**
     * The first page asks for twice PRELOAD_NUM rows, and each later page asks for PRELOAD_NUM.
     */
    private int limit = Constants.PRELOAD_NUM * 2;
    /**
     * Server offset of the next page; with P = PRELOAD_NUM it goes 0, then 2P, then 3P as pages
     * arrive.
     */
    private int skip = 0;
    private int total;
    /**
     * Set once the rows held equal the server total, which stops both the scroll preload and
     * load-more.
     */
    private boolean isDownloaded;
    /**
     * Set by the scroll listener and cleared by both mHttpInfo callbacks, so only one preload
     * request runs at a time.
     */
    private boolean isLoading;
    /**
     * Meter type filter id; 0 means unfiltered and routes follow-up pages to loadSkipData, any
     * other value to loadEdtData.
     */
    private int edtId = 0;
    private String filterType = "";
    private HttpInfo mDelHttpInfo;
    private TextView mTextAddMeter;
    private View mEmptyView;
    /**
     * Parent meter of this level, passed to AddMeterActivity as "children" when adding or editing.
     */
    private DataManageInfo mOldDataManageInfo;
    /**
     * Row picked for deletion, read by the delete success callback to know which row to drop.
     */
    private int mItemPosition;

    public MeterDataView(Context context) {
        super(context);
    }

    public MeterDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.scroll_slide_drag);
    }

    /**
     * Builds the adapter on the first call and later only refreshes it with the current rows.
     */
    @Override
    public void invalidateViews() {
        if (mDataManageAdapter == null) {
            mDataManageAdapter = new DataManageAdapter(mContext, mDataManageInfos);
            mSlideAndDragListView.setAdapter(mDataManageAdapter);
        } else {
            mDataManageAdapter.notifyDataSetChanged(mDataManageInfos);
        }
    }

    @Override
    public void initView() {
        // The layout is inflated into this view itself, so the findViewById calls below search it.
        LayoutInflater.from(mContext).inflate(R.layout.view_meter_data_layout, this);
        mLlMeterFilter = (LinearLayout) findViewById(R.id.ll_meter_filter);
        mSlideAndDragListView = (SlideAndDragListView) findViewById(R.id.list_slide_drag);
        mScrollSlideDrag = (BGARefreshLayout) findViewById(R.id.scroll_slide_drag);

        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(
                mContext, true);
        mScrollSlideDrag.setRefreshViewHolder(bgaNormalRefreshViewHolder);

        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.view_no_data_layout, null);
        mTextAddMeter = (TextView) mEmptyView.findViewById(R.id.text_add_meter);

        // Only load-more at the bottom is enabled; pull-down refresh stays off, so
        // onBGARefreshLayoutBeginRefreshing does nothing.
        mScrollSlideDrag.setPullDownRefreshEnable(false);

        ((ViewGroup) mSlideAndDragListView.getParent()).removeView(mEmptyView);// every time remove
        ((ViewGroup) mSlideAndDragListView.getParent()).addView(mEmptyView);// every time add

        // The empty view was inflated with no parent, so it gets explicit full-size params before
        // the list starts showing it.
        mEmptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        // While the adapter has no rows the list shows this view, whose add button is wired in
        // initListener.
        mSlideAndDragListView.setEmptyView(mEmptyView);

    }

    @Override
    public void initData() {
        List<Menu> menuList = new ArrayList<>(2);
        // One left-swipe menu whose buttons both use direction -1, which the click listener checks
        // before acting on buttonPosition 0 or 1.
        Menu menu = new Menu(true, false, 0);

        MenuItem item = new MenuItem.Builder()
                .setWidth(ScreenUtil.dip2px(mContext, 56))
                .setBackground(new ColorDrawable(0xFFFF3B30)).setDirection(-1)
                .setTextSize(ScreenUtil.dip2px(mContext, 8)).setText("删除")
                .setTextColor(ContextCompat.getColor(mContext, R.color.white)).build();
        menu.addItem(item);

        MenuItem item1 = new MenuItem.Builder()
                .setWidth(ScreenUtil.dip2px(mContext, 92))
                .setDirection(-1)
                .setBackground(new ColorDrawable(0xFFFF9C00)).setText("查看详情")
                .setTextSize(ScreenUtil.dip2px(mContext, 8))
                .setTextColor(ContextCompat.getColor(mContext, R.color.white)).build();
        menu.addItem(item1);
        menuList.add(menu);
        mSlideAndDragListView.setMenu(menuList);

        // Handles every page request; the same callback serves the first load, the scroll preload
        // and load-more.
        mHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                isLoading = false;
                CodeWrapper codeWrapper;
                try {
                    codeWrapper = HttpUtil.dataSwitchList(responseInfo.result,
                            DataManageInfo.class);
                    if (codeWrapper.getCode() == 0) {
                        // The offset grows by the limit just asked for, not by the rows received;
                        // with P = PRELOAD_NUM the first page moves skip from 0 to 2P, then limit
                        // drops to P.
                        skip += limit;
                        limit = Constants.PRELOAD_NUM;

                        List<DataManageInfo> dataManageInfos = (List<DataManageInfo>) codeWrapper
                                .getData();
                        mDataManageInfos.addAll(dataManageInfos);
                        total = codeWrapper.getTotal();
                        // Paging ends only when the count equals the total exactly.
                        if (total == mDataManageInfos.size()) {
                            isDownloaded = true;
                        }
                        // A successful page with no rows at all ends in the empty state rather
                        // than the loaded one.
                        if (mDataManageInfos != null && mDataManageInfos.size() != 0) {
                            onLoadSuccess();
                        } else {
                            onLoadEmpty();
                        }
                    } else {
                        ToastUtil.showToast(mContext, codeWrapper.getResult().getMsg());
                        onLoadFailed();
                    }
                    // This ends the load-more footer after either result code. The catch path
                    // ends it itself.
                    mScrollSlideDrag.endLoadingMore();
                } catch (Exception e) {
                    onLoadFailed();
                    // Ends the footer here because the exception skips the call in the try block.
                    mScrollSlideDrag.endLoadingMore();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Clears the flag so a later scroll can try the same page again.
                isLoading = false;
                onLoadFailed();
                mScrollSlideDrag.endLoadingMore();
            }
        });

        // Handles delete requests; on success it removes the row at mItemPosition from the local
        // list instead of reloading.
        mDelHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper codeWrapper;
                try {
                    codeWrapper = HttpUtil.dataSwitchList(responseInfo.result,
                            String.class);
                    if (codeWrapper.getCode() == 0) {
                        // One fewer row on the server, so the next page offset moves back by one
                        // to avoid skipping a meter.
                        skip--;
                        ToastUtil.showToast(mContext, "删除成功");
                        mDataManageInfos.remove(mDataManageInfos.get(mItemPosition));
                        mDataManageAdapter.notifyDataSetChanged(mDataManageInfos);
                    } else {
                        ToastUtil.showToast(mContext, codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    onLoadFailed();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(mContext, msg);
            }
        });
    }

    @Override
    public void initListener() {
        mSlideAndDragListView.setOnMenuItemClickListener(new SlideAndDragListView.OnMenuItemClickListener() {
            @Override
            public int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction) {
                // Only the left-swipe buttons built in initData are handled; any other direction
                // falls through and returns 0.
                if (direction == -1) {
                    switch (buttonPosition) {
                        case 0:
                            // The dialog gets this view and the meter's id as text; mItemPosition
                            // is kept for the delete callback that follows.
                            HintOutDialog hintOutDialog = new HintOutDialog(mContext);
                            hintOutDialog.show();
                            hintOutDialog.setDeleteData(MeterDataView.this, mDataManageInfos.get(itemPosition).getEdmId() + "");
                            mItemPosition = itemPosition;
                            return 1;
                        case 1:
                            // The second button opens the edit screen with the selected row, plus
                            // the parent meter when this view has one.
                            Intent intent = new Intent(mContext, AddMeterActivity.class);
                            intent.putExtra(Constants.STATE_INTENT, Constants.UPDATE_METER_INTENT);
                            intent.putExtra("info", (Serializable) mDataManageInfos.get(itemPosition));
                            if (mOldDataManageInfo != null) {
                                intent.putExtra("children", mOldDataManageInfo);
                            }
                            ((Activity) mContext).startActivityForResult(intent, 1);
                            break;
                    }
                }
                return 0;
            }
        });
        mSlideAndDragListView.setOnListItemClickListener(new SlideAndDragListView.OnListItemClickListener() {
            @Override
            public void onListItemClick(View v, int position) {
                // Rows below level 4 open a child screen; the global levelNum is raised so that
                // screen knows its depth, and the filter bar below only shows at level 1.
                if (mDataManageInfos.get(position).getEdmLevel() < 4) {
                    Intent intent = new Intent(mContext, SubMeterActivity.class);
                    intent.putExtra("children", (Serializable) mDataManageInfos.get(position));
                    mContext.startActivity(intent);
                    Constants.levelNum = level + 1;
                } else {
                    ToastUtil.showToast(mContext, "暂无下一级");
                }
            }
        });

        mScrollSlideDrag.setDelegate(this);

        // The type filter bar is shown only when the global level is the top level.
        if (Constants.levelNum == 1) {
            mLlMeterFilter.setVisibility(VISIBLE);
        }
        mLlMeterFilter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, FilterSelectActivity.class);
                // The current filter id goes along so the filter screen can show the active
                // choice; it is empty when no filter is set.
                intent.putExtra(Constants.CODE_INTENT, filterType);
                ((Activity) mContext).startActivityForResult(intent, 1);
            }
        });

        mTextAddMeter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddMeterActivity.class);
                // Adding always passes the parent meter, which is null at the top level.
                intent.putExtra("children", mOldDataManageInfo);
                intent.putExtra(Constants.STATE_INTENT, Constants.ADD_METER_INTENT);
                ((Activity) mContext).startActivityForResult(intent, 1);
            }
        });

        mSlideAndDragListView
                .setOnListScrollListener(new SlideAndDragListView.OnListScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem,
                            int visibleItemCount, int totalItemCount) {
                        // preload the next page before the end of the list is reached
                        if ((firstVisibleItem == (skip - Constants.PRELOAD_NUM) || total == totalItemCount)
                                && !isDownloaded && !isLoading) {
                            isLoading = true;
                            if (edtId == 0) {
                                loadSkipData(skip);
                            } else {
                                loadEdtData(edtId, skip);
                            }
                        }
                    }
                });
    }

    /**
     * Copies name, type name and number from the edited meter into every row with the same edmId,
     * refreshing the adapter after each match.
     */
    public void update(MeterDetailsInfo meterDetailsInfo) {
        for (int i = 0; i < mDataManageInfos.size(); i++) {
            if (mDataManageInfos.get(i).getEdmId() == meterDetailsInfo.getEdmId()) {
                mDataManageInfos.get(i).setEdmName(meterDetailsInfo.getEdmName());
                mDataManageInfos.get(i).setEdtName(meterDetailsInfo.getEdtName());
                mDataManageInfos.get(i).setEdmNo(meterDetailsInfo.getEdmNo());
                mDataManageAdapter.notifyDataSetChanged(mDataManageInfos);
            }
        }
    }

    /**
     * Reloads from the first row after a meter is added, so the new meter appears in server order.
     */
    public void add() {
        isDownloaded = false;
        loadData();
    }

    /**
     * Restarts the current list from offset 0, keeping any type filter through edtId.
     */
    @Override
    public void loadData() {
        mDataManageInfos.clear();
        isDownloaded = false;
        onLoadStart();
        if (edtId == 0) {
            loadSkipData(0);
        } else {
            loadEdtData(edtId, 0);
        }
    }

    /**
     * Drops the filter and returns to the top level, resetting both the global level and this
     * view's level before reloading.
     */
    public void loadCancelData() {
        filterType = "";
        mDataManageInfos.clear();
        edtId = 0;
        Constants.levelNum = 1;
        level = Constants.levelNum;
        loadData();
    }

    /**
     * Resets edtId so follow-up pages stay unfiltered, and stores skip so the success callback can
     * advance from it.
     */
    public void loadSkipData(int skip) {
        int total = this.total;
        edtId = 0;
        this.skip = skip;
        try {
            // The meters of this view's parent (none at the top) and level, one page from skip.
            HttpUtil.getData(mContext, "https://service.example/getDeviceMeter?edmParentId=" + children
                    + "&edmLevel=" + level + "&skip=" + skip + "&limit=" + limit, mHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the type id both as edtId for paging and as filterType for the filter screen; a
     * request from offset 0 also clears the rows and the done flag.
     */
    public void loadEdtData(int typeId, int skip) {
        edtId = typeId;
        filterType = typeId + "";
        this.skip = skip;
        if (skip == 0) {
            mDataManageInfos.clear();
            isDownloaded = false;
        }
        try {
            // The same list narrowed to one meter type.
            HttpUtil.getData(mContext, "https://service.example/getDeviceMeter?edmParentId=" + children
                    + "&edmLevel=" + level + "&edtId=" + typeId + "&skip=" + skip + "&limit=" + limit, mHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns this view into the child list of the given meter: page size 20 from offset 0, level
     * one below the parent, and edmParentId set to the parent's id.
     */
    public void loadData(DataManageInfo children, boolean isUpdate) {
        limit = 20;
        skip = 0;
        isDownloaded = false;
        mDataManageInfos.clear();
        onLoadStart();
        mOldDataManageInfo = children;
        // When isUpdate is true the global level is left as it is.
        if (!isUpdate) {
            Constants.levelNum = children.getEdmLevel() + 1;
        }
        this.children = children.getEdmId() + "";
        level = children.getEdmLevel() + 1;
        loadSkipData(0);
    }

    /**
     * edmId here is the id of the meter to delete, sent inside a BaseRawInfo with its
     * header.
     */
    public void loadDeleteMeter(String edmId) {
        try {
            BaseRawInfo baseRawInfo = new BaseRawInfo();
            baseRawInfo.addHeader();

            MeterRequestInfo meterRequestInfo = new MeterRequestInfo();
            meterRequestInfo.setEdmId(edmId);
            baseRawInfo.setRequest(meterRequestInfo);

            RequestParams requestParams = HttpUtil.setRequestParams(baseRawInfo);
            HttpUtil.postData(mContext, "https://api.meter-service.example/delDeviceMeter?", mDelHttpInfo, requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    /**
     * Returning false when all rows are loaded shows a toast instead of a footer; otherwise the
     * next page starts at the number of rows already held, filtered or not according to edtId.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (isDownloaded) {
            ToastUtil.showToast(mContext, "已经是最后一页了");
            return false;
        } else {
            if (edtId == 0) {
                loadSkipData(mDataManageInfos.size());
            } else {
                loadEdtData(edtId, mDataManageInfos.size());
            }
            return true;
        }
    }
}
