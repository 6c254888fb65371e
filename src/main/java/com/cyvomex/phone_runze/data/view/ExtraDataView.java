/*
 * Shows one kind of record list (buildings, leases, data gateways, charging items or fee
 * collections), chosen by the type string given to the constructor, and pages it from the server
 * into a swipeable list. The five per-kind lists share one set of paging fields (skip, limit,
 * total, isDownloaded, mLoadingSkip); only the list matching mType is fetched, shown or changed.
 * Scrolling near the end or pulling up asks for the next page through loadData(int), and each
 * kind's callback appends the rows, advances the offset and switches the load state. A row's swipe
 * menu opens a delete dialog or an editor activity. The editor's result comes back through
 * onActivityResult, which either reloads from the current offset or replaces the edited row in
 * place.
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
import com.cyvomex.phone_runze.data.activity.AddBuildInfoActivity;
import com.cyvomex.phone_runze.data.activity.AddChargingItemsActivity;
import com.cyvomex.phone_runze.data.activity.AddCollectFeesActivity;
import com.cyvomex.phone_runze.data.activity.AddGatewayActivity;
import com.cyvomex.phone_runze.data.activity.AddLeaseActivity;
import com.cyvomex.phone_runze.data.adapter.BuildingAdapter;
import com.cyvomex.phone_runze.data.adapter.ChargingAdapter;
import com.cyvomex.phone_runze.data.adapter.CollectFeesAdapter;
import com.cyvomex.phone_runze.data.adapter.GatewayAdapter;
import com.cyvomex.phone_runze.data.adapter.LeaseAdapter;
import com.cyvomex.phone_runze.data.dialog.HintOutDialog;
import com.cyvomex.phone_runze.data.model.BuildingInfo;
import com.cyvomex.phone_runze.data.model.ChargingItemsInfo;
import com.cyvomex.phone_runze.data.model.CollectFeesInfo;
import com.cyvomex.phone_runze.data.model.ExtraRequestInfo;
import com.cyvomex.phone_runze.data.model.GatewayDataInfo;
import com.cyvomex.phone_runze.data.model.LeaseManageInfo;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;
import com.yydcdut.sdlv.SlideAndDragListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 特殊数据表视图页面控件
 */
public class ExtraDataView extends BaseLoadStateRelativityLayout implements
        BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Built lazily in invalidateViews on first display, like the other four adapters, and then
     * only told to refresh from the same list.
     */
    private CollectFeesAdapter mCollectFeesAdapter;

    /**
     * Holds the single swipe menu built in setMenu4SDLV; the list view is given this list.
     */
    private List<Menu> menuList;
    private SlideAndDragListView mSlideAndDragListView;
    private TextView mTextAddMeter;
    private BGARefreshLayout mScrollSlideDrag;
    private View mEmptyView;
    /**
     * Selects the record kind; every branch compares a Constants value to it with equals, so a
     * null value (the AttributeSet constructor) matches no branch and nothing is loaded or shown.
     */
    private String mType;
    private LeaseAdapter mLeaseAdapter;
    private GatewayAdapter mGatewayAdapter;
    private ChargingAdapter mChargingAdapter;
    /**
     * Response handlers, one per kind, each parsing its own model class and appending to its own
     * list; they are built once in initData and reused for every page.
     */
    private HttpInfo mRentHttpInfo;
    private HttpInfo mGatewayHttpInfo;
    private HttpInfo mChargingHttpInfo;
    /**
     * Shared by every kind's delete request; on success it trims the paging counters and removes
     * the row chosen in mItemPosition.
     */
    private HttpInfo mDelHttpInfo;
    private HttpInfo mBuildHttpInfo;
    private HttpInfo mCollectHttpInfo;

    /**
     * Server-reported row count from the latest successful page; a successful delete lowers it by
     * one.
     */
    private int total;
    private List<LeaseManageInfo> mLeaseManagesInfos = new ArrayList<>();
    private List<GatewayDataInfo> mGatewayDataInfos = new ArrayList<>();
    private List<ChargingItemsInfo> mChargingItemsInfos = new ArrayList<>();
    private List<CollectFeesInfo> mCollectFeesInfos = new ArrayList<>();
    private List<BuildingInfo> mBuildInfos = new ArrayList<>();
    /**
     * The first page asks for twice PRELOAD_NUM rows; every successful page then sets it to
     * PRELOAD_NUM. loadData() does not restore it, so a full reload after the first page asks for
     * PRELOAD_NUM rows.
     */
    private int limit = Constants.PRELOAD_NUM * 2;
    /**
     * Offset of the next page to request. Each successful page adds the limit it was fetched with,
     * whatever the number of rows returned, and loadData(int) clamps it to total.
     */
    private int skip = 0;
    /**
     * Offset of the last page requested from onScroll or a pull-up, so each page is asked for
     * only once. A failed page clears it, so the next scroll or pull-up asks again.
     */
    private int mLoadingSkip = -1;

    /**
     * Row chosen for deletion when the dialog opens; refreshData removes this position once the
     * server confirms the delete.
     */
    private int mItemPosition;
    private BuildingAdapter mBuildingAdapter;
    /**
     * True once the kind's list holds exactly total rows; it stops both the scroll-triggered load
     * and the pull-up load.
     */
    private boolean isDownloaded;

    /**
     * Layout constructor; mType stays null here, so no kind is loaded.
     */
    public ExtraDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor used to pick the record kind; mType must be one of the five Constants type
     * strings for anything to load.
     */
    public ExtraDataView(Context context, String type) {
        super(context);
        mType = type;
    }

    @Override
    public View getContentView() {
        // Returns the inflated layout's root container as the content view that the base
        // load-state layout works with.
        return findViewById(R.id.linear_meter_data);
    }

    @Override
    public void initView() {

        // Inflates straight into this layout, so the findViewById calls below search the inflated
        // children.
        LayoutInflater.from(mContext).inflate(R.layout.view_meter_data_layout, this);
        // 滑动listView
        mSlideAndDragListView = (SlideAndDragListView) findViewById(R.id.list_slide_drag);

        mScrollSlideDrag = (BGARefreshLayout) findViewById(R.id.scroll_slide_drag);
        // Only pull-up loading is used: pull-down refresh is turned off, and
        // onBGARefreshLayoutBeginRefreshing does nothing.
        mScrollSlideDrag.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        mScrollSlideDrag.setPullDownRefreshEnable(false);
        // The empty view is inflated without a parent; its add button (mTextAddMeter) starts the
        // add flow for some kinds.
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.view_no_data_layout, null);
        mTextAddMeter = (TextView) mEmptyView.findViewById(R.id.text_add_meter);
        ((ViewGroup) mSlideAndDragListView.getParent()).removeView(mEmptyView);
        ((ViewGroup) mSlideAndDragListView.getParent()).addView(mEmptyView);
        // Set after addView so the empty view fills the list's parent instead of using
        // wrap-content defaults.
        mEmptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The list view shows this view in its place whenever the adapter reports no rows.
        mSlideAndDragListView.setEmptyView(mEmptyView); //listview设置空视图

    }

    @Override
    public void initData() {

        // 设置侧滑选项
        setMenu4SDLV();

        // Lease page handler. A zero code appends the rows and advances the paging state; a
        // non-zero code shows the server message. Either way the failed state is shown only when
        // nothing is loaded yet, so an error on a later page keeps the rows already shown.
        mRentHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // Parses the JSON text into a wrapper that carries the code, the row list for
                    // the given class, and the total count.
                    CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, LeaseManageInfo.class);
                    if (codeWrapper.getCode() == 0) {
                        // Cleared first, then set again below only if this page brings the list up
                        // to the server total.
                        isDownloaded = false;
                        // With PRELOAD_NUM = 10, the first page (skip 0, limit 20) moves skip to
                        // 20 and sets limit to 10; the next page then requests skip 20, limit 10
                        // and moves skip to 30.
                        skip += limit;
                        limit = Constants.PRELOAD_NUM;
                        List<LeaseManageInfo> rentInfos = (List<LeaseManageInfo>) codeWrapper
                                .getData();
                        mLeaseManagesInfos.addAll(rentInfos);
                        // Example: total 25 with 20 rows loaded leaves isDownloaded false; after a
                        // second page of 5 rows, 25 == 25 sets it true.
                        total = codeWrapper.getTotal();
                        if (total == mLeaseManagesInfos.size()) {
                            isDownloaded = true;
                        }
                        // An empty server list gives the empty state, which shows mEmptyView
                        // through the list's empty-view hookup.
                        if (mLeaseManagesInfos == null || mLeaseManagesInfos.size() == 0) {
                            onLoadEmpty();
                        } else {
                            onLoadSuccess();
                        }
                    } else {
                        ToastUtil.showToast(mContext, codeWrapper.getResult().getMsg());
                        if (mLeaseManagesInfos.size() == 0) {
                            onLoadFailed();
                        }
                    }
                    // Ends both refresh indicators whatever the server code was, so the pull-up
                    // spinner does not stay on after an error message.
                    mScrollSlideDrag.endRefreshing();
                    mScrollSlideDrag.endLoadingMore();
                } catch (Exception e) {
                    if (mLeaseManagesInfos.size() == 0) {
                        onLoadFailed();
                    }
                    mScrollSlideDrag.endLoadingMore();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Clears the in-flight marker so the same offset can be asked for again; skip was
                // not advanced.
                mLoadingSkip = -1;
                if (mLeaseManagesInfos.size() == 0) {
                    onLoadFailed();
                }
                mScrollSlideDrag.endLoadingMore();
            }
        });

        // Gateway page handler, with the same paging and state steps as the lease handler, for
        // GatewayDataInfo rows.
        mGatewayHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result,
                            GatewayDataInfo.class);
                    if (codeWrapper.getCode() == 0) {
                        isDownloaded = false;
                        skip += limit;
                        limit = Constants.PRELOAD_NUM;
                        List<GatewayDataInfo> gatewayInfos = (List<GatewayDataInfo>) codeWrapper
                                .getData();
                        mGatewayDataInfos.addAll(gatewayInfos);
                        total = codeWrapper.getTotal();
                        if (total == mGatewayDataInfos.size()) {
                            isDownloaded = true;
                        }
                        if (mGatewayDataInfos == null || mGatewayDataInfos.size() == 0) {
                            onLoadEmpty();
                        } else {
                            onLoadSuccess();
                        }
                    } else {
                        ToastUtil.showToast(mContext, codeWrapper.getResult().getMsg());
                        if (mGatewayDataInfos.size() == 0) {
                            onLoadFailed();
                        }
                    }
                    mScrollSlideDrag.endLoadingMore();
                } catch (Exception e) {
                    if (mGatewayDataInfos.size() == 0) {
                        onLoadFailed();
                    }
                    mScrollSlideDrag.endLoadingMore();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                mLoadingSkip = -1;
                if (mGatewayDataInfos.size() == 0) {
                    onLoadFailed();
                }
                mScrollSlideDrag.endLoadingMore();
            }
        });

        // Charging-item page handler, with the same steps as the lease handler, for
        // ChargingItemsInfo rows.
        mChargingHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, ChargingItemsInfo.class);
                    if (codeWrapper.getCode() == 0) {
                        isDownloaded = false;
                        skip += limit;
                        limit = Constants.PRELOAD_NUM;
                        List<ChargingItemsInfo> chargeInfos = (List<ChargingItemsInfo>) codeWrapper
                                .getData();
                        mChargingItemsInfos.addAll(chargeInfos);
                        total = codeWrapper.getTotal();
                        if (total == mChargingItemsInfos.size()) {
                            isDownloaded = true;
                        }
                        if (mChargingItemsInfos == null || mChargingItemsInfos.size() == 0) {
                            onLoadEmpty();
                        } else {
                            onLoadSuccess();
                        }
                    } else {
                        ToastUtil.showToast(mContext, codeWrapper.getResult().getMsg());
                        if (mChargingItemsInfos.size() == 0) {
                            onLoadFailed();
                        }
                    }
                    mScrollSlideDrag.endLoadingMore();
                } catch (Exception e) {
                    if (mChargingItemsInfos.size() == 0) {
                        onLoadFailed();
                    }
                    mScrollSlideDrag.endLoadingMore();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                mLoadingSkip = -1;
                if (mChargingItemsInfos.size() == 0) {
                    onLoadFailed();
                }
                mScrollSlideDrag.endLoadingMore();
            }
        });

        // Delete result handler shared by all kinds; the response is parsed only for its code and
        // message.
        mDelHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, String.class);
                    if (codeWrapper.getCode() == 0) {
                        // One row less on the server shifts later rows back by one, so total and
                        // the next offset both drop. Example: skip 30, total 25 become 29 and 24,
                        // and mLoadingSkip is cleared so that offset can be fetched.
                        total--;
                        skip--;
                        mLoadingSkip = -1;
                        ToastUtil.showToast(mContext, "删除成功");
                        // Removes the confirmed row locally instead of reloading the page.
                        refreshData();
                    } else {
                        ToastUtil.showToast(mContext, codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Only a message is shown; the local list and counters stay as they were.
                ToastUtil.showToast(mContext, "删除失败");
            }
        });

        // Fee-collection page handler, with the same steps as the lease handler, for
        // CollectFeesInfo rows.
        mCollectHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, CollectFeesInfo.class);
                    if (codeWrapper.getCode() == 0) {
                        isDownloaded = false;
                        skip += limit;
                        limit = Constants.PRELOAD_NUM;
                        List<CollectFeesInfo> collectInfos = (List<CollectFeesInfo>) codeWrapper
                                .getData();
                        mCollectFeesInfos.addAll(collectInfos);
                        total = codeWrapper.getTotal();
                        if (total == mCollectFeesInfos.size()) {
                            isDownloaded = true;
                        }
                        if (mCollectFeesInfos == null || mCollectFeesInfos.size() == 0) {
                            onLoadEmpty();
                        } else {
                            onLoadSuccess();
                        }
                    } else {
                        ToastUtil.showToast(mContext, codeWrapper.getResult().getMsg());
                        if (mCollectFeesInfos.size() == 0) {
                            onLoadFailed();
                        }
                    }
                    mScrollSlideDrag.endLoadingMore();
                } catch (Exception e) {
                    if (mCollectFeesInfos.size() == 0) {
                        onLoadFailed();
                    }
                    mScrollSlideDrag.endLoadingMore();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                mLoadingSkip = -1;
                if (mCollectFeesInfos.size() == 0) {
                    onLoadFailed();
                }
                mScrollSlideDrag.endLoadingMore();
            }
        });

        // Building page handler, with the same steps as the lease handler; a parse error here
        // shows the failed state when nothing is loaded, without printing the exception.
        mBuildHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, BuildingInfo.class);
                    if (codeWrapper.getCode() == 0) {
                        isDownloaded = false;
                        skip += limit;
                        limit = Constants.PRELOAD_NUM;
                        List<BuildingInfo> bulidInfos = (List<BuildingInfo>) codeWrapper
                                .getData();
                        mBuildInfos.addAll(bulidInfos);
                        total = codeWrapper.getTotal();
                        if (total == mBuildInfos.size()) {
                            isDownloaded = true;
                        }
                        if (mBuildInfos == null || mBuildInfos.size() == 0) {
                            onLoadEmpty();
                        } else {
                            onLoadSuccess();
                        }
                    } else {
                        ToastUtil.showToast(mContext, codeWrapper.getResult().getMsg());
                        if (mBuildInfos.size() == 0) {
                            onLoadFailed();
                        }
                    }
                    mScrollSlideDrag.endRefreshing();
                    mScrollSlideDrag.endLoadingMore();
                } catch (Exception e) {
                    if (mBuildInfos.size() == 0) {
                        onLoadFailed();
                    }
                    mScrollSlideDrag.endLoadingMore();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                mLoadingSkip = -1;
                if (mBuildInfos.size() == 0) {
                    onLoadFailed();
                }
                mScrollSlideDrag.endLoadingMore();
            }
        });

    }

    /**
     * 设置侧滑菜单
     */
    private void setMenu4SDLV() {
        // One menu with two buttons; onMenuItemClick reads button 0 as delete and button 1 as
        // details or edit.
        menuList = new ArrayList<>(2);
        Menu menuForUp = new Menu(true, false, 0);
        // Delete button, 56dp wide; its direction value -1 is the only direction that
        // onMenuItemClick acts on.
        menuForUp.addItem(new MenuItem.Builder().setWidth(ScreenUtil.dip2px(mContext, 56))
                .setBackground(new ColorDrawable(0xFFFF3B30))
                .setDirection(-1)
                .setTextSize(ScreenUtil.dip2px(mContext, 8)).setText("删除")
                .setTextColor(ContextCompat.getColor(mContext, R.color.white)).build());
        // Details button, 92dp wide and on the same side as the delete button.
        menuForUp.addItem(new MenuItem.Builder().setWidth(ScreenUtil.dip2px(mContext, 92))
                .setDirection(-1)
                .setBackground(new ColorDrawable(0xFFFF9C00)).setText("查看详情")
                .setTextSize(ScreenUtil.dip2px(mContext, 8))
                .setTextColor(ContextCompat.getColor(mContext, R.color.white)).build());
        menuList.add(menuForUp);
        mSlideAndDragListView.setMenu(menuList);
    }

    /**
     * 增加
     */
    public void add() {
        // Called after an add editor returns. It clears the end flag and asks again from the
        // current offset, which loadData(int) clamps to total; so after a complete 25-row list
        // with skip 30, the request is skip 25 and returns just the new rows.
        isDownloaded = false;
        loadData(skip);
    }


    /**
     * 更新
     */
    public void update(Intent data) {
        // Takes the edited record from the result intent and replaces every matching row in the
        // current kind's list, refreshing the adapter on each match; rows with no match are left
        // alone.
        if (Constants.TYPE_BUILDING_MANAGEMENT.equals(mType)) {
            BuildingInfo buildInfo = (BuildingInfo) data.getSerializableExtra(Constants.ADD_METER_INTENT);
            for (int i = 0; i < mBuildInfos.size(); i++) {
                // Buildings, leases and gateways are matched by their numeric ids.
                if (mBuildInfos.get(i).getEbiId() == buildInfo.getEbiId()) {
                    mBuildInfos.set(i, buildInfo);
                    mBuildingAdapter.notifyDataSetChanged(mBuildInfos);
                }
            }
        } else if (Constants.TYPE_LEASE_MANAGEMENT.equals(mType)) {
            LeaseManageInfo rentInfo = (LeaseManageInfo) data.getSerializableExtra(Constants.ADD_METER_INTENT);
            for (int i = 0; i < mLeaseManagesInfos.size(); i++) {
                if (mLeaseManagesInfos.get(i).getEdlId() == rentInfo.getEdlId()) {
                    mLeaseManagesInfos.set(i, rentInfo);
                    mLeaseAdapter.notifyDataSetChanged(mLeaseManagesInfos);
                }
            }
        } else if (Constants.TYPE_DATA_GATEWAY.equals(mType)) {
            GatewayDataInfo gatewayInfo = (GatewayDataInfo) data.getSerializableExtra(Constants.ADD_METER_INTENT);
            for (int i = 0; i < mGatewayDataInfos.size(); i++) {
                if (mGatewayDataInfos.get(i).getEdgId() == gatewayInfo.getEdgId()) {
                    mGatewayDataInfos.set(i, gatewayInfo);
                    mGatewayAdapter.notifyDataSetChanged(mGatewayDataInfos);
                }
            }
        } else if (Constants.TYPE_CHARGING_ITEMS.equals(mType)) {
            ChargingItemsInfo chargeInfo = (ChargingItemsInfo) data.getSerializableExtra(Constants.ADD_METER_INTENT);
            for (int i = 0; i < mChargingItemsInfos.size(); i++) {
                // Charging items are matched by name, so a renamed item finds no row and the list
                // stays unchanged.
                if (mChargingItemsInfos.get(i).getEdpsName().equals(chargeInfo.getEdpsName())) {
                    mChargingItemsInfos.set(i, chargeInfo);
                    mChargingAdapter.notifyDataSetChanged(mChargingItemsInfos);
                }
            }
        } else if (Constants.TYPE_COLLECTFEES_ITEMS.equals(mType)) {
            CollectFeesInfo collectInfo = (CollectFeesInfo) data
                    .getSerializableExtra(Constants.ADD_METER_INTENT);
            for (int i = 0; i < mCollectFeesInfos.size(); i++) {
                // Fee collections are matched by the string id with equals.
                if (mCollectFeesInfos.get(i).getEpId().equals(collectInfo.getEpId())) {
                    mCollectFeesInfos.set(i, collectInfo);
                    mCollectFeesAdapter.notifyDataSetChanged(mCollectFeesInfos);
                }
            }
        }
    }


    private void refreshData() {

        // Runs only after the server confirms a delete; mItemPosition was set when the dialog was
        // opened for that row.
        if (Constants.TYPE_BUILDING_MANAGEMENT.equals(mType)) {
            mBuildInfos.remove(mBuildInfos.get(mItemPosition));
            mBuildingAdapter.notifyDataSetChanged(mBuildInfos);

        } else if (Constants.TYPE_LEASE_MANAGEMENT.equals(mType)) {
            mLeaseManagesInfos.remove(mLeaseManagesInfos.get(mItemPosition));
            mLeaseAdapter.notifyDataSetChanged(mLeaseManagesInfos);
        } else if (Constants.TYPE_DATA_GATEWAY.equals(mType)) {
            mGatewayDataInfos.remove(mGatewayDataInfos.get(mItemPosition));
            mGatewayAdapter.notifyDataSetChanged(mGatewayDataInfos);
        } else if (Constants.TYPE_CHARGING_ITEMS.equals(mType)) {
            mChargingItemsInfos.remove(mChargingItemsInfos.get(mItemPosition));
            mChargingAdapter.notifyDataSetChanged(mChargingItemsInfos);
        } else if (Constants.TYPE_COLLECTFEES_ITEMS.equals(mType)) {
            mCollectFeesInfos.remove(mCollectFeesInfos.get(mItemPosition));
            mCollectFeesAdapter.notifyDataSetChanged(mCollectFeesInfos);
        }

    }

    /**
     * 实时刷新数据
     */
    @Override
    public void invalidateViews() {

        // On the first call it creates the kind's adapter over the kind's live list and attaches
        // it; later calls only pass that same list back to the adapter to redraw.
        if (Constants.TYPE_BUILDING_MANAGEMENT.equals(mType)) {
            if (mBuildingAdapter == null) {
                mBuildingAdapter = new BuildingAdapter(mContext, mBuildInfos);
                mSlideAndDragListView.setAdapter(mBuildingAdapter);
            } else {
                mBuildingAdapter.notifyDataSetChanged(mBuildInfos);
            }

        } else if (Constants.TYPE_LEASE_MANAGEMENT.equals(mType)) {
            if (mLeaseAdapter == null) {
                mLeaseAdapter = new LeaseAdapter(mContext, mLeaseManagesInfos);
                mSlideAndDragListView.setAdapter(mLeaseAdapter);
            } else {
                mLeaseAdapter.notifyDataSetChanged(mLeaseManagesInfos);
            }
        } else if (Constants.TYPE_DATA_GATEWAY.equals(mType)) {
            if (mGatewayAdapter == null) {
                mGatewayAdapter = new GatewayAdapter(mContext, mGatewayDataInfos);
                mSlideAndDragListView.setAdapter(mGatewayAdapter);
            } else {
                mGatewayAdapter.notifyDataSetChanged(mGatewayDataInfos);
            }
        } else if (Constants.TYPE_CHARGING_ITEMS.equals(mType)) {
            if (mChargingAdapter == null) {
                mChargingAdapter = new ChargingAdapter(mContext, mChargingItemsInfos);
                mSlideAndDragListView.setAdapter(mChargingAdapter);
            } else {
                mChargingAdapter.notifyDataSetChanged(mChargingItemsInfos);
            }
        } else if (Constants.TYPE_COLLECTFEES_ITEMS.equals(mType)) {
            if (mCollectFeesAdapter == null) {
                mCollectFeesAdapter = new CollectFeesAdapter(mContext, mCollectFeesInfos);
                mSlideAndDragListView.setAdapter(mCollectFeesAdapter);
            } else {
                mCollectFeesAdapter.notifyDataSetChanged(mCollectFeesInfos);
            }
        }
    }

    @Override
    public void initListener() {
        mSlideAndDragListView
                .setOnMenuItemClickListener(new SlideAndDragListView.OnMenuItemClickListener() {

                    @Override
                    public int onMenuItemClick(View v, int itemPosition, int buttonPosition,
                                               int direction) {
                        // Only the menu side built in setMenu4SDLV (direction -1) triggers an
                        // action; any other direction returns 0 at once.
                        if (direction != -1) {
                            return 0;
                        }
                        // 删除或编辑
                        return delOrUpdate(buttonPosition, itemPosition);
                    }
                });

        mScrollSlideDrag.setDelegate(this);
        // The empty view's add button opens an add editor only for leases, gateways and charging
        // items; for the other two kinds no intent is built and the tap does nothing.
        mTextAddMeter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = null;
                if (Constants.TYPE_LEASE_MANAGEMENT.equals(mType)) {
                    intent = new Intent(mContext, AddLeaseActivity.class);
                    intent.putExtra(Constants.STATE_INTENT, Constants.ADD_LEASE_INTENT);
                } else if (Constants.TYPE_DATA_GATEWAY.equals(mType)) {
                    intent = new Intent(mContext, AddGatewayActivity.class);
                    intent.putExtra(Constants.STATE_INTENT, Constants.ADD_LEASE_INTENT);
                } else if (Constants.TYPE_CHARGING_ITEMS.equals(mType)) {
                    intent = new Intent(mContext, AddChargingItemsActivity.class);
                    intent.putExtra(Constants.STATE_INTENT, Constants.ADD_LEASE_INTENT);
                }
                if (intent == null) {
                    return;
                }
                ((Activity) mContext).startActivityForResult(intent, 1);
            }
        });

        mSlideAndDragListView.setOnListScrollListener(new SlideAndDragListView.OnListScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int totalItemCount) {
                // Fires when the first visible row reaches PRELOAD_NUM rows before the next
                // offset, or when the list shows total rows. Example with PRELOAD_NUM 10 and skip
                // 20: scrolling the first visible row to 10 requests offset 20. mLoadingSkip stops
                // repeats for the same offset while scroll events keep coming.
                if (((i == skip - Constants.PRELOAD_NUM) || total == totalItemCount) && !isDownloaded
                        && mLoadingSkip != skip) {
                    loadData(skip);
                    mLoadingSkip = skip;
                }
            }
        });

    }

    /**
     * 跳转修改收费项目界面
     */
    private void toModifyCharging(int itemPosition) {
        // Opens the charging editor in update mode for one of the built-in rows, passing the row
        // itself and also its position under CODE_INTENT.
        Intent intent;
        intent = new Intent(mContext, AddChargingItemsActivity.class);
        intent.putExtra("info", mChargingItemsInfos.get(itemPosition));
        intent.putExtra(Constants.CODE_INTENT, itemPosition);
        intent.putExtra(Constants.STATE_INTENT, Constants.UPDATE_LEASE_INTENT);
        ((Activity) mContext).startActivityForResult(intent, 1);

    }

    private int delOrUpdate(int buttonPosition, int itemPosition) {
        // buttonPosition follows the order of the items added in setMenu4SDLV: 0 is delete, 1 is
        // details.
        switch (buttonPosition) {
            case 0:
                if (Constants.TYPE_CHARGING_ITEMS.equals(mType)) {
                    // The first CHARGING_ITEMS_DEFAULT_NUM charging rows cannot be deleted; the
                    // tap only shows a message.
                    if (itemPosition < Constants.CHARGING_ITEMS_DEFAULT_NUM) {
                        ToastUtil.showToast(mContext, "该收费项目不可删除！");
                        return 1;
                    } else {
                        HintOutDialog dialog = new HintOutDialog(mContext);
                        dialog.show();
                        dialog.setDeleteExtra(this, itemPosition);
                        // Recorded so the delete callback knows which local row to remove; the
                        // dialog itself is given this view and the row index.
                        mItemPosition = itemPosition;
                        return 1;
                    }
                } else {
                    HintOutDialog dialog = new HintOutDialog(mContext);
                    dialog.show();
                    dialog.setDeleteExtra(this, itemPosition);
                    mItemPosition = itemPosition;
                    return 1;
                }
            // After opening the editor this case falls through to default, so it returns 0, while
            // the delete paths return 1.
            case 1:
                if (Constants.TYPE_CHARGING_ITEMS.equals(mType)) {
                    if (itemPosition < Constants.CHARGING_ITEMS_DEFAULT_NUM) {
                        toModifyCharging(itemPosition);
                    } else {
                        toAddDataActivity(itemPosition);
                    }
                } else {
                    toAddDataActivity(itemPosition);
                }
            default:
                return 0;
        }
    }

    /**
     * 跳转编辑界面
     */
    private void toAddDataActivity(int itemPosition) {
        // Builds an editor intent in update mode for the current kind. Fee collections pass only
        // their id under ID_INTENT, while the other kinds pass the whole row under "info".
        Intent intent = null;
        if (Constants.TYPE_BUILDING_MANAGEMENT.equals(mType)) {

            intent = new Intent(mContext, AddBuildInfoActivity.class);
            intent.putExtra("info", mBuildInfos.get(itemPosition));

        } else if (Constants.TYPE_LEASE_MANAGEMENT.equals(mType)) {
            intent = new Intent(mContext, AddLeaseActivity.class);
            intent.putExtra("info", mLeaseManagesInfos.get(itemPosition));
        } else if (Constants.TYPE_DATA_GATEWAY.equals(mType)) {
            intent = new Intent(mContext, AddGatewayActivity.class);
            intent.putExtra("info", mGatewayDataInfos.get(itemPosition));
        } else if (Constants.TYPE_CHARGING_ITEMS.equals(mType)) {
            intent = new Intent(mContext, AddChargingItemsActivity.class);
            intent.putExtra("info", mChargingItemsInfos.get(itemPosition));
        } else if (Constants.TYPE_COLLECTFEES_ITEMS.equals(mType)) {
            intent = new Intent(mContext, AddCollectFeesActivity.class);
            intent.putExtra(Constants.ID_INTENT, mCollectFeesInfos.get(itemPosition).getEpId());
        }
        intent.putExtra(Constants.STATE_INTENT, Constants.UPDATE_LEASE_INTENT);
        ((Activity) mContext).startActivityForResult(intent, 1);
    }

    /**
     * 删除
     */
    public void deleteData(int index) {
        // Puts only the id field that fits the current kind into the request body and posts it to
        // that kind's delete endpoint; the result arrives in mDelHttpInfo.
        ExtraRequestInfo deviceInfo = new ExtraRequestInfo();
        if (Constants.TYPE_BUILDING_MANAGEMENT.equals(mType)) {
            deviceInfo.setEbiId(mBuildInfos.get(index).getEbiId());
            postDelete(deviceInfo, "https://service.app.example/delEdBuildingInfo?");
        } else if (Constants.TYPE_LEASE_MANAGEMENT.equals(mType)) {
            deviceInfo.setEdlId(mLeaseManagesInfos.get(index).getEdlId());
            postDelete(deviceInfo, "https://service.app.example/delDeviceLease?");
        } else if (Constants.TYPE_DATA_GATEWAY.equals(mType)) {
            deviceInfo.setEdgId(mGatewayDataInfos.get(index).getEdgId());
            postDelete(deviceInfo, "https://service.app.example/delEdDeviceGateway?");
        } else if (Constants.TYPE_CHARGING_ITEMS.equals(mType)) {
            deviceInfo.set_id(mChargingItemsInfos.get(index).get_id());
            postDelete(deviceInfo, "https://service.app.example/delEDLeasePayService?");
        } else if (Constants.TYPE_COLLECTFEES_ITEMS.equals(mType)) {
            // The fee-collection id is held as a string here and parsed to an Integer; a
            // non-numeric value throws NumberFormatException out of this method.
            deviceInfo.setEpId(Integer.valueOf(mCollectFeesInfos.get(index).getEpId()));
            postDelete(deviceInfo, "https://service.app.example/delEnergyBilling?");
        }
    }

    @Override
    public void loadData() {
        // Clears every kind's list, not only the current one, so no rows from before the reload
        // stay behind.
        mLeaseManagesInfos.clear();
        mGatewayDataInfos.clear();
        mChargingItemsInfos.clear();
        mCollectFeesInfos.clear();
        mBuildInfos.clear();
        // A fresh start clears the in-flight marker so the first page's offset is never skipped.
        mLoadingSkip = -1;
        // Switches to the loading state before the request starts; each callback later shows
        // success, empty or failed.
        onLoadStart();
        // skip is clamped to at most total and stored, so the first page starts at offset 0; limit
        // keeps whatever value it last had.
        loadData(0);

    }

    public void loadData(int skip) {
        // The local copies shadow the fields; the clamped offset is written back to this.skip
        // before building the query.
        int total = this.total;
        // Clamps the offset to total as the sibling pages do, so the reload after an add starts
        // at the first row not yet shown.
        skip = skip > total ? total : skip;
        // Stored before the request so onScroll and pull-up compare mLoadingSkip against the
        // offset actually requested.
        this.skip = skip;
        // Each type's page comes from its own list, into the callback that parses that type.
        String page = "skip=" + skip + "&limit=" + limit;
        try {
            if (Constants.TYPE_BUILDING_MANAGEMENT.equals(mType)) {
                HttpUtil.getData(mContext, "https://service.app.example/getEdBuildingInfo?" + page, mBuildHttpInfo);
            } else if (Constants.TYPE_LEASE_MANAGEMENT.equals(mType)) {
                HttpUtil.getData(mContext, "https://service.app.example/getDeviceLease?" + page, mRentHttpInfo);
            } else if (Constants.TYPE_DATA_GATEWAY.equals(mType)) {
                HttpUtil.getData(mContext, "https://service.app.example/getEdDeviceGateway?" + page, mGatewayHttpInfo);
            } else if (Constants.TYPE_CHARGING_ITEMS.equals(mType)) {
                HttpUtil.getData(mContext, "https://service.app.example/getEDLeasePayService?" + page, mChargingHttpInfo);
            } else if (Constants.TYPE_COLLECTFEES_ITEMS.equals(mType)) {
                HttpUtil.getData(mContext, "https://service.app.example/getEnergyBilling?" + page, mCollectHttpInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除
     */
    public void postDelete(ExtraRequestInfo extraRequestInfo, String url) {
        try {

            // Wraps the id-only request in the shared envelope with its headers before turning it
            // into request parameters.
            BaseRawInfo<ExtraRequestInfo> baseRawInfo = new BaseRawInfo<ExtraRequestInfo>();
            baseRawInfo.addHeader();
            baseRawInfo.setRequest(extraRequestInfo);

            RequestParams params = HttpUtil.setRequestParams(baseRawInfo);

            // Posted asynchronously; the result is handled by mDelHttpInfo, never by a return
            // value here.
            HttpUtil.postData(mContext, url, mDelHttpInfo, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Once every row is loaded, pull-up only shows a message, and returning false tells the
        // layout not to enter loading-more.
        if (isDownloaded) {
            ToastUtil.showToast(mContext, "已经是最后一页了");
            return false;
        }
        // The next page is asked for unless onScroll has already asked for it.
        if (mLoadingSkip != skip) {
            loadData(skip);
            mLoadingSkip = skip;
        }
        // Returns true even when onScroll already requested this offset, so the footer spinner
        // shows until that request's callback ends it.
        return true;
    }

    /**
     * Left empty because pull-down refresh is turned off in initView.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    /**
     * 根据回调处理数据
     */
    public void onActivityResult(Intent data) {
        // The editor's STATE_INTENT extra chooses the path: ADD_CLASS_INTENT fetches the new rows
        // from the current offset, and any other value replaces the edited row in place through
        // update.
        if (Constants.ADD_CLASS_INTENT.equals(data.getSerializableExtra(Constants.STATE_INTENT))) {
            add();
        } else {
            update(data);
        }
    }
}
