/*
 * Shows a paged list of meter entries fetched over HTTP, in one of three modes taken from the
 * launching intent: the top-level list, the children of a parent entry, or a fault list. onCreate
 * calls loadData, and loadData's initIntent picks the mode and sends the first request. The two
 * HttpInfo callbacks built in initData append each page to mDataManageInfos, move skip forward and
 * report through the base class's load-state methods. Scrolling near the loaded end asks for the
 * next page, and filterType chooses which query is used. A result from FilterActivity empties the
 * list and starts paging again, while skip, limit, total, isDownloaded and isLoading are shared by
 * every request path.
 */
package com.cyvomex.phone_runze.server.detection.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.cyjh.util.ScreenUtil;
import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.model.DataManageInfo;
import com.cyvomex.phone_runze.server.detection.adapter.MeterDatectionAdapter;
import com.cyvomex.phone_runze.server.detection.model.MaDeviceInfo;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;
import com.yydcdut.sdlv.SlideAndDragListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the refresh layout's delegate only to gate loading more, because pull-down refresh is
 * turned off in initView.
 */
public class MeterDetectionActivity extends BaseLoadStateActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{
    private MeterDatectionAdapter mDataManageAdapter;
    @Bind(R.id.actionbar_menu_iv)
    ImageView actionbarMenuIv;
    @Bind(R.id.actionbar_title_iv)
    TextView actionbarTitleIv;
    @Bind(R.id.actionbar_setting_iv)
    IconFontTextView actionbarFilterIv;
    @Bind(R.id.actionbar_icon_add)
    IconFontTextView actionbarSettingIv;
    @Bind(R.id.list_slide_drag)
    SlideAndDragListView mScrollSlideDrag;
    @Bind(R.id.scroll_slide_drag)
    BGARefreshLayout bgaRefreshLayout;
    private List<DataManageInfo> mDataManageInfos = new ArrayList<>();
    private HttpInfo mHttpInfo,mFaultHttpInfo;
    @Bind(R.id.actionbar_left_return)
    LinearLayout mActionBarReturnLinear;
    /**
     * The first request of a run asks for two pages' worth, and each successful response resets
     * this to PRELOAD_NUM. For example, if PRELOAD_NUM were 10, the first request is skip 0 limit
     * 20 and the next is skip 20 limit 10.
     */
    private int limit = Constants.PRELOAD_NUM * 2;
    /**
     * Offset of the next page to request. Each successful response adds the limit that request
     * used.
     */
    private int skip = 0;
    private DataManageInfo parentInfo;
    private MaDeviceInfo mMaDeviceInfo;
    /**
     * Becomes true once the list size equals the server's total. It blocks further scroll loads
     * and makes onBGARefreshLayoutBeginLoadingMore decline.
     */
    private boolean isDownloaded;
    private int total;
    /**
     * Fault-list mode, read from the intent's CLASS_TYPE extra in initIntent.
     */
    private boolean isHitch;
    /**
     * edtId is reused when paging filterType 1. mEsId takes every filter id, but only the area
     * filter's paging reads it.
     */
    private int edtId=0,mEsId;
    private String edtName;
    /**
     * 0 means no filter, 1 means the filter that returns the flag as true, and 2 means the area
     * filter. onScroll uses it to choose the loader.
     */
    private int filterType;
    /**
     * Set while a scroll-triggered page is pending, so onScroll does not ask for it again.
     */
    private boolean isLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_pullrefresh_list);
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.list_slide_drag);
    }

    @Override
    public void invalidateViews() {
        // The adapter is created once with the shared list, and later calls only tell it that the
        // same list has changed.
        if (mDataManageAdapter == null) {
            mDataManageAdapter = new MeterDatectionAdapter(this, mDataManageInfos,isHitch);
            mScrollSlideDrag.setAdapter(mDataManageAdapter);
        } else {
            mDataManageAdapter.notifyDataSetChanged(mDataManageInfos);
        }
        // The warning icon appears only in top-level, non-fault mode when the last response
        // reports a fault. isHitch is tested first because fault-mode responses never set
        // mMaDeviceInfo.
        if(isHitch||parentInfo!=null||!mMaDeviceInfo.isFault()){
            actionbarSettingIv.setVisibility(View.GONE);
        }else {
            actionbarSettingIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initActionBar() {
        // Binding has to come first, since every line below and initIntent use the bound views.
        ButterKnife.bind(this);
        actionbarTitleIv.setText("仪表监测");
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        // Hidden until invalidateViews decides, from the first response, whether to show it.
        actionbarSettingIv.setVisibility(View.GONE);
        actionbarSettingIv.setDrawabelValue(getString(R.string.icon_meter_warning));
        actionbarFilterIv.setDrawabelValue(getString(R.string.icon_product_select));
        actionbarSettingIv.setTextColor(ContextCompat.getColor(this,R.color.setting_orange_color));
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeterDetectionActivity.this.finish();
            }
        });
        // The filter button is offered only at the top level, not inside a child list.
        parentInfo = (DataManageInfo) getIntent().getSerializableExtra(Constants.PARENT_INFO);
        if(parentInfo==null){
            actionbarFilterIv.setVisibility(View.VISIBLE);
        }else {
            actionbarFilterIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        bgaRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        // Pull-down refresh is off, so the layout is used only for its load-more footer.
        bgaRefreshLayout.setPullDownRefreshEnable(false);
        List<Menu> menuList = new ArrayList<>(1);
        // One menu with a single button on direction -1. The menu click handler accepts only that
        // direction and button 0.
        Menu normalMenu = new Menu(true, false, 0);
        normalMenu.addItem(new MenuItem.Builder().setWidth(ScreenUtil.dip2px(this, 92)).setDirection(-1)
                .setBackground(new ColorDrawable(0xffff9c00)).setText("查看下一级").setTextSize(ScreenUtil.dip2px(this, 7)).setTextColor(ContextCompat.getColor(this, R.color.white)).build());
        menuList.add(normalMenu);
        mScrollSlideDrag.setMenu(menuList);
    }

    @Override
    public void initData() {
        // Handles the device-meter queries used by the top-level, child, and both filter modes.
        // The response is parsed into a MaDeviceInfo whose getDatas is the page.
        mHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, MaDeviceInfo.class);
                    if (codeWrapper.getCode() == 0) {
                        isDownloaded = false;
                        // skip advances by the limit the request just used, so a first page of
                        // limit 20 leaves skip at 20. Later pages then use the smaller limit.
                        skip = skip + limit;
                        limit = Constants.PRELOAD_NUM;
                        total = codeWrapper.getTotal();
                        mMaDeviceInfo = (MaDeviceInfo) codeWrapper.getData();
                        List<DataManageInfo> infos = mMaDeviceInfo.getDatas();
                        mDataManageInfos.addAll(infos);
                        // Marks the list complete only when the count exactly matches the server
                        // total.
                        if (total == mDataManageInfos.size()) {
                            isDownloaded = true;
                        }
                        // If the list is still empty after appending, the empty state is shown.
                        // Any non-empty list reports success.
                        if (mDataManageInfos == null || mDataManageInfos.size() == 0) {
                            onLoadEmpty();
                        } else {
                            if (mDataManageInfos.size() >= codeWrapper.getTotal()) {
                                onLoadSuccess();
                            } else {
                                onLoadSuccess();
                            }
                        }
                    } else {
                        ToastUtil.showToast(MeterDetectionActivity.this, codeWrapper.getResult().getMsg());
                        onLoadFailed();
                    }
                    // Runs after every outcome, including errors, so isLoading is cleared and the
                    // next scroll can ask again.
                    endLoadingMore();
                } catch (Exception e) {
                    onLoadFailed();
                    e.printStackTrace();
                    endLoadingMore();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
                endLoadingMore();
            }
        });
        // Fault-list callback with the same paging bookkeeping. Here the response is parsed as a
        // plain list, and mMaDeviceInfo is left untouched.
        mFaultHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, DataManageInfo.class);
                    if (codeWrapper.getCode() == 0) {
                        isDownloaded = false;
                        skip = skip + limit;
                        limit = Constants.PRELOAD_NUM;
                        total = codeWrapper.getTotal();
                        List<DataManageInfo> infos = (List<DataManageInfo>) codeWrapper.getData();
                        mDataManageInfos.addAll(infos);
                        if (total == mDataManageInfos.size()) {
                            isDownloaded = true;
                        }
                        if (mDataManageInfos == null || mDataManageInfos.size() == 0) {
                            onLoadEmpty();
                        } else {
                            if (mDataManageInfos.size() >= codeWrapper.getTotal()) {
                                onLoadSuccess();
                            } else {
                                onLoadSuccess();
                            }
                        }
                    } else {
                        ToastUtil.showToast(MeterDetectionActivity.this, codeWrapper.getResult().getMsg());
                        onLoadFailed();
                    }
                    endLoadingMore();
                } catch (Exception e) {
                    onLoadFailed();
                    e.printStackTrace();
                    endLoadingMore();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
                endLoadingMore();
            }
        });
    }

    @Override
    public void initListener() {
        actionbarMenuIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Request code 1 is the one onActivityResult checks for a filter result.
        actionbarFilterIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MeterDetectionActivity.this, FilterActivity.class);
                startActivityForResult(intent,1);
            }
        });
        mScrollSlideDrag.setOnListItemClickListener(new SlideAndDragListView.OnListItemClickListener() {
            @Override
            public void onListItemClick(View v, int position) {
                // Rows in fault mode do not open a detail screen.
                if(!isHitch) {
                    DataManageInfo manageInfo = mDataManageInfos.get(position);
                    TipUtil.toMeterDetailActivity(MeterDetectionActivity.this, manageInfo.getEdmName(),manageInfo.getEdmId());
                }
            }


        });
        actionbarSettingIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a new instance of this screen in fault mode with no parent entry.
                TipUtil.toMeterDetectionActivity(MeterDetectionActivity.this,null,true);
            }
        });
        /**查询下一级**/
        mScrollSlideDrag.setOnMenuItemClickListener(new SlideAndDragListView.OnMenuItemClickListener() {
            @Override
            public int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction) {
                // Only the single left-swipe button is handled, and 0 is returned on both paths.
                if (direction != -1 || buttonPosition != 0) {
                    return 0;
                }
                // Opens this screen again with the tapped row as the parent, which initIntent
                // turns into a child query.
                DataManageInfo manageInfo = mDataManageInfos.get(itemPosition);
                TipUtil.toMeterDetectionActivity(MeterDetectionActivity.this,manageInfo,false);
                return 0;
            }

        });
        mScrollSlideDrag.setOnListScrollListener(new SlideAndDragListView.OnListScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the first visible row reaches skip minus PRELOAD_NUM, or when the
                // list holds total rows. With PRELOAD_NUM 10 and skip 20, the next page is
                // requested once row 10 is at the top.
                if (firstVisibleItem == skip - Constants.PRELOAD_NUM||total==totalItemCount) {
                    if(!isDownloaded && !isLoading) {
                        isLoading = true;
                        // In parent mode filterType is 0, so later pages go through loadInitData
                        // with the parent's id rather than through loadEdmData.
                        if(filterType==0)
                            loadInitData(skip);
                        else if(filterType==1)
                            loadEdtData(edtId,skip);
                        else
                            loadAreaMeterData(mEsId);
                    }
                }
            }
        });
        bgaRefreshLayout.setDelegate(this);
    }

    @Override
    public void loadData() {
        // Shows the loading state before the first request is sent.
        onLoadStart();
        initIntent();
    }

    /**
     * The parameter shadows the skip field, but limit still comes from the field. edmParentId is
     * set only when a parent entry exists.
     */
    public void loadInitData(int skip) {
        String edmParentId = "";
        if(parentInfo != null) {
            edmParentId = parentInfo.getEdmId() + "";
        }
        try {
            if (isHitch) {
                // Fault mode uses a separate endpoint and callback and ignores any parent entry.
                HttpUtil.getData(this, "https://service.example/getFaultDeviceMeter?skip=" + skip + "&limit=" + limit, mFaultHttpInfo);
            } else {
                HttpUtil.getData(this, "https://service.example/getDeviceMeter?edmParentId=" + edmParentId + "&skip=" + skip + "&limit=" + limit, mHttpInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * This needs initData to have built the HttpInfo objects and the views to be bound, because it
     * may send a request and change views right away.
     */
    public void initIntent(){
        parentInfo = (DataManageInfo) getIntent().getSerializableExtra(Constants.PARENT_INFO);
        // Read before the first request, so both the callbacks and invalidateViews see the mode.
        isHitch = getIntent().getBooleanExtra(Constants.CLASS_TYPE, false);
        if(isHitch){
            actionbarSettingIv.setVisibility(View.GONE);
            actionbarFilterIv.setVisibility(View.GONE);
            actionbarTitleIv.setText("故障列表");
        }
        if(parentInfo != null) {
            // A child list's first page uses the skip field, which is still 0 here.
            loadEdmData(parentInfo);
        }else {
            loadInitData(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on results from the filter screen that carry the filter result code.
        if(requestCode==1&&resultCode==Constants.FILTER_TYPE_RESULTCODE){
            int id = data.getIntExtra(Constants.ID_INTENT, -1);
            // A missing flag defaults to true, which selects the filterType 1 query.
            boolean flag = data.getBooleanExtra(Constants.FLAG_INTENT, true);
            mEsId = id;
            // Returns paging to its first-load state: empty list, skip 0 and a double-size limit.
            // isDownloaded is reset by the next successful response.
            mDataManageInfos.clear();
            skip = 0;
            limit= Constants.PRELOAD_NUM * 2;
            if(flag){
                filterType=1;
                edtId=id;
                loadEdtData(id,0);
            }else {
                filterType=2;
                loadAreaMeterData(id);

            }
        }
    }
    /**
     * Reads skip and limit from the fields and reports through the same callback as the other
     * device-meter queries.
     */
    private void loadAreaMeterData(int esId) {
        try {
            HttpUtil.getData(this, "https://service.example/getDeviceMeter?esId=" + esId + "&skip=" + skip + "&limit=" + limit, mHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used only for a child list's first page, with the skip and limit fields.
     */
    public void loadEdmData(DataManageInfo manageInfo){
        try {
            HttpUtil.getData(this, "https://service.example/getDeviceMeter?edmParentId=" + manageInfo.getEdmId() + "&skip=" + skip + "&limit=" + limit, mHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The skip parameter shadows the field, and limit comes from the field.
     */
    public void loadEdtData(int edtid,int skip){
        try {
            HttpUtil.getData(this, "https://service.example/getDeviceMeter?edtId=" + edtid + "&skip=" + skip + "&limit=" + limit, mHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    /**
     * Returning true lets the layout show its load-more footer until endLoadingMore hides it. The
     * page itself is requested by onScroll, not here.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if(isDownloaded){
            ToastUtil.showToast(this,"已经是最后一页了");
        }
        return !isDownloaded;
    }

    /** Stops the load-more indicator and lets onScroll ask for the next page again. */
    private void endLoadingMore() {
        // Every callback path reaches this point, so the footer never stays shown after a
        // response.
        bgaRefreshLayout.endLoadingMore();
        isLoading = false;
    }
}
