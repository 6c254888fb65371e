/*
 * Shows a paged pull-to-refresh list of maintenance, patrol, fault or alarm records. item picks
 * pending (0) or done (1), and flag picks the record type. loadData resets paging, reads edpId
 * from the host Activity's intent and calls reloadData, which sends a GET query built from the
 * filter fields through mHttpInfo. That callback appends each page to maintenInfos, the list
 * shared with the adapter that invalidateViews creates. The sort popup and the overdue button
 * change model or overdue and then reload. loadIgnore posts an ignore request, and when it
 * succeeds the row at mCurPosition is removed.
 */
package com.cyvomex.phone_runze.server.condition.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadRelativityLayout;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.server.condition.adapter.HistoryMaintenAdapter;
import com.cyvomex.phone_runze.server.condition.adapter.PendingMaintenAdapter;
import com.cyvomex.phone_runze.server.condition.model.MaintenInfo;
import com.cyvomex.phone_runze.server.condition.popup.SelectSortPopup;
import com.cyvomex.phone_runze.server.table.model.PatrolHistoryInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：维保待办/已办记录列表View
 */
public class PendingMaintenView extends BaseLoadRelativityLayout {
    HistoryMaintenAdapter histroyAdapter;
    /**
     * invalidateViews creates only one of these two adapters, chosen by item, so pendingAdapter
     * stays null for the done list.
     */
    PendingMaintenAdapter pendingAdapter;
    /**
     * Sent as the request state: 1 for pending and 2 for done, set from item in loadData.
     */
    private int state;
    private int model = 0;//日/月/年排序
    private int overdue = 0;//逾期巡检
    /**
     * Used only when opening patrol history details, where it must parse as an int.
     */
    private String mEdpId;
    /**
     * Re-read from the Activity intent on each loadData and sent with every list request; it is
     * null until loadData has run.
     */
    private String edpId;
    /**
     * Both adapters are built on this same list, so it is cleared and appended in place rather
     * than replaced.
     */
    private List<MaintenInfo> maintenInfos=new ArrayList<>();
    /**
     * Row offset of the next request: a pull-up adds limit, and a successful ignore subtracts one.
     */
    private int skip=0;
    private int limit=10;
    private int mCurPosition;
    private HttpInfo mIgnoreHttpInfo;
    LinearLayout llAllSort;
    TextView tvOverdue;
    PullToRefreshListView listPendingMainten;
    LinearLayout llTopFilter;
    TextView textAllSort;
    IconFontTextView iconAllSort;

    //0 代表待办  1 代表已办
    private int item;
    private int flag;    //维修类型  1 代表维保  2 巡检 3、4 故障
    /**
     * Only this constructor sets item, flag and mEdpId; the attribute constructors leave item and
     * flag at 0 and mEdpId null.
     */
    public PendingMaintenView(Context context, int item,int flag,String edpId) {
        super(context);
        this.item = item;
        this.flag=flag;
        mEdpId = edpId;
    }

    public PendingMaintenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PendingMaintenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getContentView() {
        // The lookup by id finds the list only after initView has inflated the layout.
        return findViewById(R.id.list_pending_mainten);
    }

    @Override
    public void invalidateViews() {
        // Both adapters receive maintenInfos itself, so pages appended later reach the list
        // without a new adapter.
        if(item==0){
            pendingAdapter = new PendingMaintenAdapter(mContext, this, maintenInfos, flag);
            listPendingMainten.setAdapter(pendingAdapter);
        }else{
            histroyAdapter = new HistoryMaintenAdapter(mContext, maintenInfos, flag);
            listPendingMainten.setAdapter(histroyAdapter);
        }
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_pending_mainten, this);
        // Binding has to follow inflation because it looks up the inflated child ids; every
        // listener and load below depends on these fields.
        ButterKnife.bind(this);
        listPendingMainten.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void initData() {
        mHttpInfo = new HttpInfo(new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                onLoadFailed();
                listPendingMainten.onRefreshComplete();
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                // The refresh indicator is stopped first, so it ends on every success path,
                // including parse errors.
                listPendingMainten.onRefreshComplete();
                try {
                    CodeWrapper mCodeWrapper = HttpUtil.dataSwitchList(
                            arg0.result, MaintenInfo.class);
                    if (mCodeWrapper.getCode() == 0) {
                        List<MaintenInfo> records =(List<MaintenInfo>) mCodeWrapper.getData();
                         maintenInfos.addAll(records);
                        // The page was already appended, so an empty page with no rows at all
                        // means the empty state. Otherwise the end has been reached and pull-up is
                        // turned off until a pull-down restores BOTH. Example: with 23 rows and
                        // limit 10, the third page returns 3 rows normally, and the fourth page
                        // (skip 30) returns 0 rows and takes this branch.
                        if(records.size()==0){
                            if(maintenInfos.size()==0){
                                onLoadEmpty();
                            }else{
                                ToastUtil.showToast(mContext,"已经是最后一页了");
                                listPendingMainten.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                onLoadSuccess();
                            }
                        }else{
                            onLoadSuccess();
                        }
                    } else {
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    // Parse or cast errors also end in the failed state.
                    onLoadFailed();
                    e.printStackTrace();
                }


            }
        });
        mIgnoreHttpInfo = new HttpInfo(new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {


            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                CodeWrapper mCodeWrapper = HttpUtil.dataSwitch(arg0.result, String.class);
                if(mCodeWrapper.getCode() == 0) {
                    ToastUtil.showToast(mContext, "已忽略");
                    // skip drops by one because the server now holds one fewer pending row. After
                    // one page (skip 0) and one ignore, skip is -1, so the next pull-up asks for
                    // offset 9 and does not miss the row that moved into position 9.
                    maintenInfos.remove(mCurPosition);
                    pendingAdapter.notifyDataSetChanged(maintenInfos);
                    skip--;
                }else{
                    // On any other code the server's message is shown and the list is left
                    // unchanged.
                    ToastUtil.showToast(mContext, mCodeWrapper.getResult().getMsg());
                }
            }
        });
    }

    @Override
    public void initListener() {

        llAllSort.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each click creates a new popup and gives it the current sort label.
                SelectSortPopup mSelectSortPopup = new SelectSortPopup(mContext,textAllSort.getText().toString());
                mSelectSortPopup.showAsDropDown(findViewById(R.id.ll_top_filter));
            }
        });
        tvOverdue.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Overdue and sort exclude each other: this clears model and sets overdue, and
                // setSort does the reverse.
                model = 0;
                overdue = 1;
                tvOverdue.setTextColor(ContextCompat.getColor(mContext,R.color.light_green_text_color));
                textAllSort.setTextColor(ContextCompat.getColor(mContext,R.color.light_grey_text_color));
                iconAllSort.setTextColor(ContextCompat.getColor(mContext,R.color.light_grey_text_color));
                loadData();
            }
        });
//设置每个item的点击事件
        listPendingMainten.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Only done records with flag 2, 3 or 4 open a detail screen. The click position is
            // one ahead of the maintenInfos index, hence position-1.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 已办 巡检
                if(flag==2&&item==1){
                    MaintenInfo maintenInfo=maintenInfos.get(position-1);
                    // parseInt throws unless mEdpId is numeric.
                    TipUtil.toTableDetailActivity(mContext,new PatrolHistoryInfo(maintenInfo.getName(),Integer.parseInt(mEdpId),maintenInfo.getFrequency(),maintenInfo.getDate(),maintenInfo.getEdpptId(),maintenInfo.getCycle()));
                }else if(flag==3&&item==1){

                    MaintenInfo maintenInfo=maintenInfos.get(position-1);
                    // This cast needs an Activity context; flag 3 passes 1 and flag 4 passes 2.
                    TipUtil.toHitchDetailActivity((Activity) mContext,1,maintenInfo,true);

                }else if(flag==4&&item==1){
                    MaintenInfo maintenInfo=maintenInfos.get(position-1);

                    TipUtil.toHitchDetailActivity((Activity) mContext,2,maintenInfo,true);
                }


            }
        });
        listPendingMainten.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // BOTH is restored in case the last-page branch turned pull-up off, and loading
                // restarts at offset 0 with an empty list.
                listPendingMainten.setMode(PullToRefreshBase.Mode.BOTH);
                skip = 0;
                maintenInfos.clear();
                reloadData(skip);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advances the offset one page at a time, for example 0, then 10, then 20.
                skip += limit;
                reloadData(skip);

            }
        });


    }

    @Override
    public void loadData() {
        // 待办隐藏顶部筛选框
        if(item==0){
            // Pending lists hide the filter bar, and the flag switch below also hides it for flags
            // other than 1 and 2.
            llTopFilter.setVisibility(View.GONE);
        }else{
            llTopFilter.setVisibility(View.VISIBLE);
        }
        onLoadStart();
           // This cast needs an Activity context.
           edpId=((Activity) mContext).getIntent().getStringExtra(Constants.ID_INTENT);
        if(item==0){
            state=1;
        }else{
            state=2;
        }
        switch (flag){
            case 1:
                break;
            case 2://巡检
                tvOverdue.setText("逾期巡检");
                break;
            case 3:
                llTopFilter.setVisibility(View.GONE);
                break;
            default:
                llTopFilter.setVisibility(View.GONE);
                break;
        }
        // A full reload resets the offset and the list before fetching the first page.
        skip = 0;
        maintenInfos.clear();
        reloadData(skip);
    }
    /**
     * 按维修类型刷新顶部筛选框
     */
    public void reloadData(int skip) {
        // Repeats loadData's flag handling, so the pull-to-refresh paths apply it too.
        switch (flag){
            case 1:
                break;
            case 2://巡检
                tvOverdue.setText("逾期巡检");
                break;
            case 3:
                llTopFilter.setVisibility(View.GONE);
                break;
            default:
                llTopFilter.setVisibility(View.GONE);
                break;
        }
        String url;
        // flag picks the endpoint: 1 is the maintenance log, 2 the patrol log (pending or history,
        // chosen by item), 3 faults, and any other value alarms.
        if (flag == 1) {
            url = "https://service.example/getMaintainStrategyLog?";
        } else if (flag == 2) {
            url = item == 0 ? "https://service.example/getPatrolStrategyLog?"
                    : "https://service.example/getHistoryPatrolStrategyLog?";
        } else if (flag == 3) {
            url = "https://service.example/getEdpFault?";
        } else {
            url = "https://service.example/getEdpAlarm?";
        }
        try {
            // The skip parameter shadows the field. Example: the first page of pending patrols
            // sends state=1, model=0, overdue=0, skip=0, limit=10.
            HttpUtil.getData(mContext, url + "edpId=" + edpId + "&state=" + state + "&model=" + model
                    + "&overdue=" + overdue + "&skip=" + skip + "&limit=" + limit, mHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 清空本地数据
     */
    public void clearInfos() {
        // Clears the shared list without notifying the adapter or resetting skip.
        maintenInfos.clear();
    }

    /**
     * 根据传入的参数加载选择后的数据
     *
     * @param sort 排序方式
     * @param text 排序名称
     */
    public void setSort(int sort, String text) {
        // Turns overdue off, moves the highlight from the overdue button to the sort label, then
        // runs a full loadData.
        overdue = 0;
        model = sort;
        textAllSort.setText(text);
        tvOverdue.setTextColor(ContextCompat.getColor(mContext,R.color.light_grey_text_color));
        textAllSort.setTextColor(ContextCompat.getColor(mContext,R.color.light_green_text_color));
        iconAllSort.setTextColor(ContextCompat.getColor(mContext,R.color.light_green_text_color));
        loadData();
    }
    /**
     * Sends only the record's _id, wrapped in a BaseRawInfo with headers, as a POST. Flag 1 uses
     * the maintain ignore endpoint and every other flag the patrol one, and mIgnoreHttpInfo
     * handles the reply.
     */
    public void loadIgnore(String _id){
        MaintenInfo maintenInfo=new MaintenInfo();
        maintenInfo.set_id(_id);
        try{
            BaseRawInfo<MaintenInfo> baseRawInfo = new BaseRawInfo<>();
            baseRawInfo.addHeader();
            baseRawInfo.setRequest(maintenInfo);
            RequestParams params = HttpUtil.setRequestParams(baseRawInfo);
            String Url = "";
            if (flag == 1) {
                Url ="https://service.example/modifyMaintainStrategyLogIgnore?";
            } else {
                Url ="https://service.example/modifyPatrolStrategyLogIgnore?";
            }
            HttpUtil.postData(mContext, Url, mIgnoreHttpInfo, params);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public String getEdpId() {
        // Returns the id taken from the intent, not the constructor's mEdpId.
        return edpId;
    }

    /**
     * 设置当前条目位置
     *
     * @param position 条目位置
     */
    public void setCurPosition(int position) {
        // This must be set before the ignore reply arrives, because a successful ignore removes
        // this index from maintenInfos.
        mCurPosition = position;
    }
}
