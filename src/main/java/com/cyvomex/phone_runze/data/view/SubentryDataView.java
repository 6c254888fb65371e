/*
 * Shows one level of sub-items under a parent item as a paged list with swipe menus, where tapping
 * a row opens that item's own sub-level. loadData(SubentDataInfo) clears the list, stores the
 * parent and fetches the first page from skip 0. Each successful page is appended to
 * mSubentDataInfos, advances skip and sets isDownloaded once the list holds the server total.
 * Scrolling near the end, or pulling up, fetches the next page, and isLoading keeps requests from
 * overlapping. Deleting goes through a confirmation dialog and then mDelHttpInfo, which removes
 * the row at mItemPosition and shifts skip and total down by one.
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
import com.cyvomex.phone_runze.data.activity.AddSubentClassActivity;
import com.cyvomex.phone_runze.data.activity.SubSystemStructActivity;
import com.cyvomex.phone_runze.data.adapter.SubentryDataAdapter;
import com.cyvomex.phone_runze.data.dialog.HintOutDialog;
import com.cyvomex.phone_runze.data.model.MeterRequestInfo;
import com.cyvomex.phone_runze.data.model.SubentDataInfo;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;
import com.yydcdut.sdlv.SlideAndDragListView;

import java.util.ArrayList;
import java.util.List;

/**
 * function:分项列表展示类
 */
public class SubentryDataView extends BaseLoadStateRelativityLayout implements BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * Row swipes open the menu built in initData; row taps go one level deeper.
     */
    private SlideAndDragListView mSubentryListView;
    /**
     * Wraps the list only for its pull-up load-more footer; pull-down refresh is switched off in
     * initView.
     */
    private BGARefreshLayout mScrollSlideDrag;

    private TextView mTextAddMeter;//添加分项按钮

    private SubentryDataAdapter mSubentryDataAdapter;
    /**
     * The one list shared by page loading, deletion, update() and the adapter, so every change
     * must go through it before notifying the adapter.
     */
    private List<SubentDataInfo> mSubentDataInfos = new ArrayList<>();

    private HttpInfo mSubentryHttpInfo;
    private HttpInfo mDelHttpInfo;

    private String mEdsId = "";//父级分项id

    /**
     * Request code shared by the add and edit screens started from this view.
     */
    private static final int REQUSET = 1;

    private boolean isDownloaded;//是否加载完毕
    private boolean isLoading;//是否正在请求分页
    /**
     * 当前每页最多显示的项
     */
    private int limit = Constants.PRELOAD_NUM * 2;

    /**
     * 跳过多少项
     */
    private int skip = 0;

    /**
     * 分项总数
     */
    private int total;

    private View mEmptyView;

    /**
     * Stored when the delete dialog opens and read later in the delete callback, so the row
     * removed is the one that was swiped.
     */
    private int mItemPosition;//删除位置

    /**
     * Stays null until loadData(SubentDataInfo) runs, which marks the top level for the adapter
     * title.
     */
    private SubentDataInfo mParentDataInfo;

    public SubentryDataView(Context context) {
        super(context);
    }

    public SubentryDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.linear_meter_data);
    }

    @Override
    public void invalidateViews() {
        // The adapter is built once, so the parent name it gets is only read on this first call;
        // later calls just refresh the rows.
        if (mSubentryDataAdapter == null){
            String name;
            if (mParentDataInfo == null)
                name = "已是最高级";
            else{
                name = mParentDataInfo.getEdsName();
            }

            mSubentryDataAdapter = new SubentryDataAdapter(mContext, mSubentDataInfos, name);
            mSubentryListView.setAdapter(mSubentryDataAdapter);
        } else {
            mSubentryDataAdapter.notifyDataSetChanged(mSubentDataInfos);
        }
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_meter_data_layout, this);
        mSubentryListView = (SlideAndDragListView) findViewById(R.id.list_slide_drag);

        mScrollSlideDrag = (BGARefreshLayout) findViewById(R.id.scroll_slide_drag);
        mScrollSlideDrag.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        mScrollSlideDrag.setPullDownRefreshEnable(false);

        // The empty view holds the add button, so adding a sub-item is only reachable while the
        // list has no rows.
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.view_no_data_layout, null);
        mTextAddMeter = (TextView) mEmptyView.findViewById(R.id.text_add_meter);

        ((ViewGroup)mSubentryListView.getParent()).removeView(mEmptyView);
        ((ViewGroup)mSubentryListView.getParent()).addView(mEmptyView);
        mEmptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mSubentryListView.setEmptyView(mEmptyView);
    }

    @Override
    public void initData() {

        List<Menu> menus = new ArrayList<Menu>(2);
        Menu menuMsg0 = new Menu(true, false, 0);

        // Both items use direction -1, the same value the click listener switches on;
        // buttonPosition follows the order of addItem, so delete is 0.
        MenuItem delete_item = new MenuItem.Builder().setWidth(ScreenUtil.dip2px(mContext, 56)).setBackground(new ColorDrawable(0xFFFF3B30))
                .setDirection(-1).setTextSize(ScreenUtil.dip2px(mContext, 8)).setText("删除")
                .setTextColor(ContextCompat.getColor(mContext, R.color.white)).build();
        menuMsg0.addItem(delete_item);

        MenuItem detailLookItem = new MenuItem.Builder().setWidth(ScreenUtil.dip2px(mContext, 92)).setDirection(-1)
                .setBackground(new ColorDrawable(0xFFFF9C00)).setText("查看详情").setTextSize(ScreenUtil.dip2px(mContext, 8))
                .setTextColor(ContextCompat.getColor(mContext, R.color.white)).build();
        // Though labelled for viewing details, this item is button 1, which the listener sends to
        // the edit screen.
        menuMsg0.addItem(detailLookItem);

        menus.add(menuMsg0);

        mSubentryListView.setMenu(menus);


        mSubentryHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                // Cleared before parsing so a malformed response still lets the next scroll or
                // pull request again.
                isLoading = false;
                try{
                    CodeWrapper responseWrapper = HttpUtil.dataSwitchList(responseInfo.result, com.cyvomex.phone_runze.data.model.SubentDataInfo.class);

                    if (responseWrapper.getCode() == 0){
                        isDownloaded = false;

                        // The first page asks for twice PRELOAD_NUM rows and later pages for
                        // PRELOAD_NUM. With PRELOAD_NUM of 5, as an example, the first request is
                        // skip 0, limit 10; after it skip is 10 and limit 5, then skip 15.
                        skip = skip + limit;
                        limit = Constants.PRELOAD_NUM;

                        List<com.cyvomex.phone_runze.data.model.SubentDataInfo> subentDataInfoTemp = (List<com.cyvomex.phone_runze.data.model.SubentDataInfo>) responseWrapper.getData();
                        mSubentDataInfos.addAll(subentDataInfoTemp);

                        total = responseWrapper.getTotal();//数据总数
                        // Exact equality with the server total ends paging; onScroll and the
                        // load-more handler both check isDownloaded.
                        if (total == mSubentDataInfos.size()){
                            isDownloaded = true;
                        }


                        if (mSubentDataInfos == null || mSubentDataInfos.size() == 0){
                            onLoadEmpty();
                        } else {
                            onLoadSuccess();
                        }
                    } else {
                        ToastUtil.showToast(mContext, responseWrapper.getResult().getMsg());
                        onLoadFailed();
                    }

                    // Only reached when parsing does not throw. The catch path ends the loading
                    // footer itself.
                    mScrollSlideDrag.endLoadingMore();
                } catch (Exception e){
                    onLoadFailed();
                    e.printStackTrace();
                    mScrollSlideDrag.endLoadingMore();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                isLoading = false;
                onLoadFailed();
                mScrollSlideDrag.endLoadingMore();
            }
        });

        mDelHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try{
                    CodeWrapper responseWrapper = HttpUtil.dataSwitchList(responseInfo.result, String.class);

                    if (responseWrapper.getCode() == 0){

                        // Keeping total and skip one lower matches the server after removal, so
                        // the next page neither skips a row nor the isDownloaded check misses.
                        total = total - 1;
                        skip = skip - 1;
                        ToastUtil.showToast(mContext, "删除成功");

                        mSubentDataInfos.remove(mSubentDataInfos.get(mItemPosition));
                        mSubentryDataAdapter.notifyDataSetChanged(mSubentDataInfos);

                    } else {
                        ToastUtil.showToast(mContext, responseWrapper.getResult().getMsg());
                    }
                } catch (Exception e){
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
        mSubentryListView.setOnMenuItemClickListener(new SlideAndDragListView.OnMenuItemClickListener() {
            @Override
            public int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction) {

                // Returning 1 from the delete case closes the menu; the edit case falls through to
                // 0.
                switch (direction) {
                    case -1:
                        switch (buttonPosition) {
                            case 0://删除

                                HintOutDialog hintOutDialog = new HintOutDialog(mContext);
                                hintOutDialog.show();
                                // The dialog gets this view and the id of the swiped row as a
                                // string.
                                hintOutDialog.setDeleteSubentry(SubentryDataView.this, "" + mSubentDataInfos.get(itemPosition).getEdsId());

                                mItemPosition = itemPosition;

                                return 1;//菜单收回

                            case 1://编辑

                                Intent intentUpdate = new Intent(mContext, AddSubentClassActivity.class);
                                intentUpdate.putExtra(Constants.STATE_INTENT, Constants.UPDATE_SUBENTRY_INTENT);

                                if (mParentDataInfo != null){
                                    intentUpdate.putExtra(Constants.PARENT_INFO, mParentDataInfo);
                                }

                                intentUpdate.putExtra(Constants.PROJECT_INFO, mSubentDataInfos.get(itemPosition));
                                ((Activity) mContext).startActivityForResult(intentUpdate, REQUSET);
                                break;
                        }
                        break;
                }
                return 0;
            }
        });

        mSubentryListView.setOnListItemClickListener(new SlideAndDragListView.OnListItemClickListener() {
            @Override
            public void onListItemClick(View v, int position) {

                // Rows at level 4 or above show a toast instead of opening a further level.
                if (mSubentDataInfos.get(position).getEdsLevel() < 4){
                    Intent intentPerson = new Intent(mContext, SubSystemStructActivity.class);
                    intentPerson.putExtra(Constants.STATE_INTENT, Constants.SUBENT_INTENT);
                    intentPerson.putExtra(Constants.PROJECT_INFO, mSubentDataInfos.get(position));
                    mContext.startActivity(intentPerson);
                } else {

                    ToastUtil.showToast(mContext, "暂无下一级");
                }
            }
        });

        mScrollSlideDrag.setDelegate(this);



        mTextAddMeter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intentPerson = new Intent(mContext, AddSubentClassActivity.class);
                intentPerson.putExtra(Constants.STATE_INTENT, Constants.ADD_SUBENTRY_INTENT);
                // mParentDataInfo is null at the top level, so the add screen then gets no parent.
                intentPerson.putExtra(Constants.PARENT_INFO, mParentDataInfo);
                ((Activity)mContext).startActivityForResult(intentPerson, REQUSET);
            }
        });

        mSubentryListView.setOnListScrollListener(new SlideAndDragListView.OnListScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // skip equals the number of rows requested so far, so this fires when the first
                // visible row is PRELOAD_NUM rows before that point, or when the list already
                // shows as many rows as the server total.
                if ((firstVisibleItem == (skip - Constants.PRELOAD_NUM) || total == totalItemCount) && !isDownloaded && !isLoading){
                    loadData(skip);
                }
            }
        });
    }

    /**
     * 重置数据
     */
    @Override
    public void loadData(){
        // Clears the rows but keeps the current parent, so this reloads the same level from the
        // start.
        mSubentDataInfos.clear();
        onLoadStart();
        loadData(0);
    }

    /**
     * function:设置跳过项数，不超过总数
     * @param skip
     */
    public void loadData(int skip){

        // Clamps skip to the last known total. total starts at 0, so the first load always
        // requests from 0.
        this.skip = skip>total?total:skip;
        try {
            // The sub-items under the current parent (none at the top), one page from skip.
            HttpUtil.getData(mContext, "https://service.example/getEdDeviceSystem?edsParentId=" + mEdsId
                    + "&skip=" + this.skip + "&limit=" + limit, mSubentryHttpInfo);
            // Set only after the request is handed off without throwing, so a failed call leaves
            // paging open.
            isLoading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * function:传递父级分项
     * @param subentDataInfoTemp
     */
    public void loadData(SubentDataInfo subentDataInfoTemp){
        mSubentDataInfos.clear();
        onLoadStart();
        mParentDataInfo = subentDataInfoTemp;

        // Turns the parent id into the string used as edsParentId in every page request.
        mEdsId = "" + subentDataInfoTemp.getEdsId();
        loadData(0);
    }


    /**
     * 删除子系统结构
     * @param edsId 要删除的分项id
     */
    public void loadDeleteSubent(String edsId){

        // The id goes inside a request object with the header that BaseRawInfo adds, then into
        // post parameters. The reply is handled by mDelHttpInfo.
        try {
            BaseRawInfo baseRawInfo = new BaseRawInfo();
            baseRawInfo.addHeader();
            MeterRequestInfo meterRequestInfo = new MeterRequestInfo();
            meterRequestInfo.setEdsId(edsId);
            baseRawInfo.setRequest(meterRequestInfo);
            RequestParams params = HttpUtil.setRequestParams(baseRawInfo);
            HttpUtil.postData(mContext, "https://service.example/delDeviceSystem?",
                    mDelHttpInfo, params);
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 获取到更新的数据，更新此页面
     * @param subentDataInfo
     */
    public void update(SubentDataInfo subentDataInfo) {
        // Replaces every row whose id matches and refreshes the adapter after each replacement.
        // The adapter must already exist, which invalidateViews ensures.
        for (int i = 0; i < mSubentDataInfos.size(); i++) {
            if (mSubentDataInfos.get(i).getEdsId() == subentDataInfo.getEdsId()) {
                mSubentDataInfos.set(i, subentDataInfo);
                mSubentryDataAdapter.notifyDataSetChanged(mSubentDataInfos);
            }
        }
    }

    /**
     * 添加后重置加载状态
     */
    public void add() {
        // Clearing isDownloaded lets paging resume, and loading from the current skip fetches rows
        // added past the end of what is shown.
        isDownloaded = false;
        loadData(skip);
    }

    /**
     * Never called while pull-down refresh is off.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps the footer hidden once every row is loaded; returning true shows
        // it until a request callback calls endLoadingMore.
        if (isDownloaded){
            ToastUtil.showToast(mContext, "已经是最后一页了");

            return false;
        }

        if (!isLoading){
            loadData(skip);
        }

        return true;
    }
}
