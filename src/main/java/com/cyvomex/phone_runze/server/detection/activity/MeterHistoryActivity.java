/*
 * Shows a paged history of readings for one meter, whose id comes from the launching intent, as
 * rows grouped by name with one sub-row per reading. loadData sends a request with a page size, an
 * offset and a start and end time through HttpUtil with the shared mHttpInfo callback. That
 * callback parses the reply, appends or merges the new groups into mHistoryInputDatas and reports
 * success, empty or failure to the load-state base class. Pulling down or picking a date clears
 * the list and restarts at offset zero, while pulling up asks for the next page.
 */
package com.cyvomex.phone_runze.server.detection.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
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
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.compare.inf.Timenterface;
import com.cyvomex.phone_runze.server.detection.model.MeterHistoryInfo;
import com.cyvomex.phone_runze.server.point.dialog.DateSelectDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MeterHistoryActivity extends BaseLoadStateActivity implements Timenterface {

    /**
     * Filled by ButterKnife.bind in initActionBar through the generated binder, and null before
     * that and after unbind.
     */
    LinearLayout mActionbarReturnLinear;
    TextView mActionBarTitleTv;
    IconFontTextView mActionbarSettingIcon;
    PullToRefreshListView mPtrHistoryInput;

    private MeterHistoryInfo mMeterHistoryInfo;
    private List<MeterHistoryInfo.DateListBean> mHistoryInputDatas;
    private CustomAdapter<MeterHistoryInfo.DateListBean> mCustomAdapter;
    /**
     * limit is the page size sent with every request. skip is the offset of the page last asked
     * for, e.g. 0, then 10 and 20 after two pull-ups.
     */
    private int limit = 10;
    private int skip;
    private HttpInfo mHttpInfo;
    /**
     * True only while a pull-up request is in flight, so the callback appends or merges the reply
     * and undoes the skip step on failure.
     */
    private boolean isPullUpRefresh;
     String sDate = "201501010000"; // 默认是查询所有数据
     /**
      * Computed once when the activity is created, so paging before any date is picked keeps the
      * same end time; the four-string loadData overwrites both bounds.
      */
     String eDate = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Starts at offset 0. loadData reads mPtrHistoryInput and mHttpInfo, so binding and the
        // setup in initView and initData must already have run.
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.ptr_history_input);
    }

    @Override
    public void invalidateViews() {
        // mMeterHistoryInfo is only assigned by a reply with code 0, so this needs one such reply
        // to have arrived.
        mActionBarTitleTv.setText(mMeterHistoryInfo.getEdmName());

        // The adapter is built once over the mHistoryInputDatas list itself, so later changes to
        // that list only need notifyDataSetChanged.
        if (mCustomAdapter == null) {
            mCustomAdapter = new CustomAdapter<MeterHistoryInfo.DateListBean>(this, mHistoryInputDatas, R.layout.item_param_history_layout) {
                @Override
                public void bindView(ViewHolder holder, MeterHistoryInfo.DateListBean data) {
                    String name = data.getName();
                    if (name != null && name.length() == 8) {  // 如果长度为8，则按yyyyMMdd格式解析
                        // Example: a name abcdefgh is shown as abcd-ef-gh.
                        name = name.substring(0, 4) + "-" + name.substring(4, 6) + "-" + name.substring(6, 8);
                        holder.setText(R.id.tv_history_time, name);
                    } else { // 如果不为8，则直接显示
                        holder.setText(R.id.tv_history_time, name);
                    }
                    LinearLayout llHistorySubItem = (LinearLayout) holder.getView(R.id.ll_history_sub_item);
                    // Clears sub-rows that a reused row view may still hold from an earlier item;
                    // without this, readings would pile up.
                    llHistorySubItem.removeAllViews();
                    addChildView(llHistorySubItem, data.getVal());
                }
            };

            mPtrHistoryInput.setAdapter(mCustomAdapter);
        } else {
            mCustomAdapter.notifyDataSetChanged();
        }
    }

    private void addChildView(LinearLayout llHistorySubItem, List<MeterHistoryInfo.DateListBean.ValBean> data) {
        // One inflated sub-row per reading, in list order; an empty list adds no sub-rows.
        for (int i = 0; i < data.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.item_meter_history, null);
            final IconFontTextView iconEnergyType = (IconFontTextView) view.findViewById(R.id.icon_energy_type);
            TextView tvInputTime = (TextView) view.findViewById(R.id.tv_input_time);
            final MeterHistoryInfo.DateListBean.ValBean valBean = data.get(i);
            int edtId = valBean.getEdtId();
            if (edtId == 1) { // edtId为1时显示电表图标
                iconEnergyType.setText(R.string.icon_meter_ele);
                iconEnergyType.setTextColor(ContextCompat.getColor(this, R.color.setting_orange_color));
            } else if (edtId == 2) {
                iconEnergyType.setText(R.string.icon_meter_water);
                iconEnergyType.setTextColor(ContextCompat.getColor(this, R.color.setting_water_blue));
            } else if (edtId == 3) {
                iconEnergyType.setText(R.string.icon_meter_steam);
                iconEnergyType.setTextColor(ContextCompat.getColor(this, R.color.setting_steam_blue));
            } else {
                iconEnergyType.setText(R.string.icon_meter_gas);
                iconEnergyType.setTextColor(ContextCompat.getColor(this, R.color.red_hitch_color));
            }

            tvInputTime.setText("更新时间：" + CyvoMexUtil.formatDate(String.valueOf(valBean.getUpData())));

            // The captured valBean is this sub-row's own reading, so a tap opens the detail screen
            // with its id and meter name.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TipUtil.toMeterDetailActivity(MeterHistoryActivity.this, valBean.get_id(),valBean.getEdmName(), true);
                }
            });

            llHistorySubItem.addView(view);
        }
    }

    @Override
    public void initActionBar() {
        ButterKnife.bind(this);
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarSettingIcon.setVisibility(View.VISIBLE);
        mActionbarSettingIcon.setDrawabelValue(getString(R.string.icon_history_calender));
        mActionbarSettingIcon.setTextColor(ContextCompat.getColor(MeterHistoryActivity.this, R.color.blue_point_text_color));

        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mActionbarSettingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DateSelectDialog(MeterHistoryActivity.this).showDateSelected();
            }
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        mHistoryInputDatas = new ArrayList<>();
        // BOTH allows pull-down to reload and pull-up to page; the callback narrows this when a
        // page comes back empty.
        mPtrHistoryInput.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void initData() {
        mHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, MeterHistoryInfo.class);
                    // Ends the pull indicator before any branch, so it stops even when the reply
                    // is empty or carries an error code.
                    mPtrHistoryInput.onRefreshComplete();
                    if (codeWrapper.getCode() == 0) {
                        mMeterHistoryInfo = (MeterHistoryInfo) codeWrapper.getData();
                        List<MeterHistoryInfo.DateListBean> dateList = mMeterHistoryInfo.getDateList();
                        // An empty first page or reload calls onLoadEmpty with pulling disabled.
                        // An empty later page only means no more pages, so pull-up is switched off
                        // and the rows already shown stay.
                        if (dateList == null || dateList.size() == 0) {
                            if (!isPullUpRefresh) {// 如果不是上拉加载，则设置成无数据状态
                                mPtrHistoryInput.setMode(PullToRefreshBase.Mode.DISABLED);
                                onLoadEmpty();
                            } else {
                                isPullUpRefresh = false;
                                mPtrHistoryInput.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                onLoadSuccess();
                            }
                            return;
                        }

                        mPtrHistoryInput.setMode(PullToRefreshBase.Mode.BOTH);
                        if (isPullUpRefresh) { // 如果是上拉刷新
                            // This local shadows the field but refers to the same list; the merge
                            // needs at least one row already shown.
                            List<MeterHistoryInfo.DateListBean> mHistoryInputDatas = MeterHistoryActivity.this.mHistoryInputDatas;
                            String lastDate = mHistoryInputDatas.get(MeterHistoryActivity.this.mHistoryInputDatas.size() - 1).getName(); // 上次最后显示的日期
                            String secondDate = dateList.get(0).getName(); // 本次最先显示的日期
                            // Example: if the last shown group and the new page's first group
                            // share a name, that group's readings are appended to the shown group
                            // and only the remaining groups are added, so the name is not shown
                            // twice.
                            if (secondDate.equals(lastDate)) { // 如果相等，把本次第一天的数据合并到上次最后一天
                                MeterHistoryActivity.this.mHistoryInputDatas.get(MeterHistoryActivity.this.mHistoryInputDatas.size() - 1).getVal().addAll(dateList.get(0).getVal());
                                for (int i = 1; i < dateList.size(); i++) { // 其余的则继续添加
                                    MeterHistoryActivity.this.mHistoryInputDatas.add(dateList.get(i));
                                }
                            } else {
                                MeterHistoryActivity.this.mHistoryInputDatas.addAll(dateList);
                            }
                        } else {
                            MeterHistoryActivity.this.mHistoryInputDatas.addAll(dateList);
                        }
                        isPullUpRefresh = false;
                        onLoadSuccess();
                    } else {
                        if (isPullUpRefresh) {
                            // Undoes the step taken in onPullUpToRefresh, so the next pull-up asks
                            // for the same page again; a failed skip of 10 goes back to 0.
                            skip -= limit;
                        }
                        isPullUpRefresh = false;
                        onLoadFailed();
                        ToastUtil.showToast(MeterHistoryActivity.this, codeWrapper.getResult().getMsg());
                        mPtrHistoryInput.onRefreshComplete();
                    }
                } catch (Exception e) {
                    // A parse error or any other exception while handling the reply counts as a
                    // failed load, with the same skip rollback.
                    e.printStackTrace();
                    if (isPullUpRefresh) {
                        skip -= limit;
                    }
                    isPullUpRefresh = false;
                    onLoadFailed();
                    mPtrHistoryInput.onRefreshComplete();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (isPullUpRefresh) {
                    skip -= limit;
                }
                isPullUpRefresh = false;
                onLoadFailed();
                mPtrHistoryInput.onRefreshComplete();
            }
        });
        mPtrHistoryInput.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                isPullUpRefresh = false;
                reloadFromFirstPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The flag is set before skip grows so that the callback can roll skip back by
                // limit if this page fails.
                isPullUpRefresh = true;
                skip = skip + limit;
                loadData(skip);
            }
        });
    }

    @Override
    public void loadData() {
        loadData(0);
    }

    public void loadData(int skip) {
        String edmId = getIntent().getStringExtra(Constants.ID_INTENT);
        // During a pull gesture the list's own indicator shows progress, so the base loading state
        // is started only for other loads.
        if (!mPtrHistoryInput.isRefreshing()) {
            onLoadStart();
        }
        try {
            // The query carries edmId, the page size, the offset and the sDate to eDate window,
            // each concatenated as it is.
            String url = "https://service.meterhub.example/getRealTimeLogAllType?edmId=" + edmId + "&limit=" + limit + "&skip=" + skip + "&sDate=" + sDate
                    + "&eDate=" + eDate;
            HttpUtil.getData(this, url, mHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 根据选择的日期重新查询当天的数据
    @Override
    public void loadData(String mYear, String mMonth, String mTime, String string) {
        // Narrows the window to one whole day: parts yyyy, MM and dd give yyyyMMdd000000 to
        // yyyyMMdd235959. Paging then restarts at offset 0.
        sDate = mYear + mMonth + mTime+"000000";
        eDate = mYear + mMonth + mTime+"235959";
        isPullUpRefresh = false;
        reloadFromFirstPage();
    }

    /** Drops the shown rows, telling the adapter, and loads the first page again. */
    private void reloadFromFirstPage() {
        // Clearing before the request makes the callback's addAll replace the rows instead of
        // extending them. Notifying at once keeps the list view from showing rows that are gone.
        mHistoryInputDatas.clear();
        if (mCustomAdapter != null) {
            mCustomAdapter.notifyDataSetChanged();
        }
        skip = 0;
        loadData(skip);
    }
}
