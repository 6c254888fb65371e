/*
 * Shows one point's parameter entry history as a pull-to-refresh list of day groups, each holding
 * its own sub-rows, loaded in pages of limit entries. The intent's FLAG_INTENT picks the endpoint:
 * 0 for run parameters, 2 for patrol parameters. Pull-down clears the list and reloads from offset
 * 0. Pull-up advances skip by limit and merges the next page into the list. One shared callback
 * parses every response, sets the list's pull mode and load state, and uses isPullUpRefresh to
 * choose between appending and merging and to roll skip back on failure. loadData(year, month,
 * day, hourmin) sets the date filter and reloads.
 */
package com.cyvomex.phone_runze.server.point.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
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
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.compare.inf.Timenterface;
import com.cyvomex.phone_runze.server.point.beens.HistoryInputTimeInfo;
import com.cyvomex.phone_runze.server.point.dialog.DateSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseLoadStateActivity implements Timenterface {

    @Bind(R.id.actionbar_left_return)
    LinearLayout mActionbarReturnLinear;

    @Bind(R.id.actionbar_title_iv)
    TextView mActionBarTitleTv;

    @Bind(R.id.actionbar_setting_iv)
    IconFontTextView mActionbarSettingIcon;

    @Bind(R.id.ptr_history_input)
    PullToRefreshListView mPtrHistoryInput;

    /**
     * Created in initView and only changed in place (cleared, appended, merged), so the adapter
     * built over it sees every change after notifyDataSetChanged.
     */
    private List<HistoryInputTimeInfo> mHistoryInputDatas;

    /**
     * A single callback serves both endpoints and both pull directions.
     */
    private HttpInfo mHttpInfo;

    private CustomAdapter<HistoryInputTimeInfo> mCustomAdapter;
    /**
     * True only while a pull-up request is outstanding. Every callback path resets it to false.
     */
    private boolean isPullUpRefresh;
    /**
     * Re-read from the intent on each loadInitIntent call. A value other than 0 or 2 sends no
     * request.
     */
    private int type = 0;
    /**
     * Offset of the last requested page. Example: at skip 10, a pull-up moves it to 20, and a
     * failed response moves it back to 10, so the next pull-up asks for the same page again.
     */
    private int skip;
    private int limit = 10;
    /**
     * Date filter sent with each request. It stays 0 until a date is chosen through loadData(year,
     * month, day, hourmin).
     */
    private int date = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.ptr_history_input);
    }

    @Override
    public void invalidateViews() {
        if (null == mCustomAdapter) {
            // Created once over mHistoryInputDatas. Later calls only notify, because the list
            // object never changes.
            mCustomAdapter = new CustomAdapter<HistoryInputTimeInfo>(this, mHistoryInputDatas, R.layout.item_param_history_layout) {
                @Override
                public void bindView(ViewHolder viewHolder, HistoryInputTimeInfo historyInputTimeInfo) {
                    viewHolder.setText(R.id.tv_history_time, historyInputTimeInfo.getDate());
                    LinearLayout LLHistorySubItem = ((LinearLayout) viewHolder.getView(R.id.ll_history_sub_item));
                    // Rows are recycled, so the old sub-rows are removed first. Without this, a
                    // reused row would keep the previous day's entries as well as the new ones.
                    LLHistorySubItem.removeAllViews();
                    addChildView(LLHistorySubItem, historyInputTimeInfo.getDataList());
                }
            };
            mPtrHistoryInput.setAdapter(mCustomAdapter);
        } else {
            mCustomAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inflates one clickable sub-row per entry of a day group. Each label is numbered from 1
     * within that day and prefixed by type: run parameters for 0, patrol parameters otherwise.
     */
    private void addChildView(LinearLayout LLHistorySubItem, final List<HistoryInputTimeInfo.DataListBean> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            View inflate = getLayoutInflater().inflate(R.layout.item_param_history_sub, null);
            //判断是否为手动录入：0：自动，1：手动
            ImageView ivManualTag = (ImageView) inflate.findViewById(R.id.iv_manual_tag);
            TextView tvParamName = (TextView) inflate.findViewById(R.id.tv_param_name);
            TextView tvOperator = (TextView) inflate.findViewById(R.id.tv_operator);
            TextView tvInputTime = (TextView) inflate.findViewById(R.id.tv_input_time);
            //点击事件
            RelativeLayout rlParamHistorySub = (RelativeLayout) inflate.findViewById(R.id.rl_param_history_sub);
            final HistoryInputTimeInfo.DataListBean dataListBean = dataList.get(i);
            if (type == 0) {
                tvParamName.setText("运行参数" + (i + 1));
            } else {
                tvParamName.setText("巡检参数" + (i + 1));
            }
            if (dataListBean.getSuName() != null) {
                tvOperator.setText(dataListBean.getSuName());
            }
            tvInputTime.setText("录入时间：" + dataListBean.getShouDateTime());
            // An isManually value of 1 shows the manual icon, and any other value shows the auto
            // icon.
            if (dataListBean.getIsManually() == 1) {
                ivManualTag.setImageResource(R.mipmap.icon_manual);
            } else {
                ivManualTag.setImageResource(R.mipmap.icon_auto);
            }
            // Captured once here, so a later click passes the label shown on this row, for example
            // the second entry's "运行参数2" when type is 0.
            final String paramName = tvParamName.getText().toString();
            rlParamHistorySub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String edpId = dataListBean.getEdpId();
                    String epplId = dataListBean.getEpplId();
                    TipUtil.toHistoryDetailActivity(HistoryActivity.this, paramName, edpId, epplId,type);
                }
            });
            LLHistorySubItem.addView(inflate);
        }
    }

    @Override
    public void initActionBar() {
        // Must run before the lines below, which use the bound fields.
        ButterKnife.bind(this);
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarSettingIcon.setVisibility(View.VISIBLE);
        // The icon font view draws its glyph from this string resource.
        mActionbarSettingIcon.setDrawabelValue(getString(R.string.icon_history_calender));
        mActionbarSettingIcon.setTextColor(ContextCompat.getColor(this, R.color.blue_point_text_color));
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionbarSettingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //日历弹出框
                new DateSelectDialog(HistoryActivity.this).showDateSelected();
            }
        });
    }

    @Override
    public void initView() {
        mHistoryInputDatas = new ArrayList<>();
        // Both pull directions start enabled. The response callback later narrows or restores the
        // mode.
        mPtrHistoryInput.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void initData() {
        mHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper<List<HistoryInputTimeInfo>> wrapper = HttpUtil.dataSwitchList(responseInfo.result, HistoryInputTimeInfo.class);
                    // Stops the refresh indicator before branching, so it is stopped on every
                    // success path. Exceptions thrown later in this block end in the failed state.
                    mPtrHistoryInput.onRefreshComplete();
                    if (wrapper.getCode() == 0) {
                        List<HistoryInputTimeInfo> data = wrapper.getData();
                        // An empty first page disables pulling and shows the empty state. An empty
                        // pull-up page means there are no more pages, so only pull-down is left
                        // and the rows already shown are kept.
                        if (data.size() == 0) {
                            if (!isPullUpRefresh) {//不是上拉刷新
                                mPtrHistoryInput.setMode(PullToRefreshBase.Mode.DISABLED);
                                onLoadEmpty();
                            } else {
                                isPullUpRefresh = false;
                                mPtrHistoryInput.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                onLoadSuccess();
                            }
                        } else {
                            mPtrHistoryInput.setMode(PullToRefreshBase.Mode.BOTH);
                            //判断是否为上拉刷新,如果是上拉刷新，判断是否为同一天的数据
                            boolean hasCurrentData = false;
                            // The server pages by entries, so one day can be split across two
                            // pages. Example: if the last shown group and the new page's first
                            // group share a date, with 4 and 6 entries, they become one group of
                            // 10, and the page's remaining groups are appended after it.
                            if (isPullUpRefresh) {
                                String date = mHistoryInputDatas.get(mHistoryInputDatas.size() - 1).getDate();
                                String date1 = data.get(0).getDate();
                                if (date1.equals(date)) {
                                    hasCurrentData = true;
                                }
                                if (hasCurrentData) {
                                    mHistoryInputDatas.get(mHistoryInputDatas.size() - 1).getDataList().addAll(data.get(0).getDataList());
                                    for (int i = 1; i < data.size(); i++) {
                                        mHistoryInputDatas.add(data.get(i));
                                    }
                                } else {
                                    mHistoryInputDatas.addAll(data);
                                }
                            } else {
                                mHistoryInputDatas.addAll(data);
                            }
                            isPullUpRefresh = false;
                            onLoadSuccess();
                        }
                    } else {
                        // Undoes the pull-up's skip increment so the same page is asked for again
                        // next time.
                        if (isPullUpRefresh) {
                            skip -= limit;
                        }
                        isPullUpRefresh = false;
                        onLoadFailed();
                        ToastUtil.showToast(HistoryActivity.this, wrapper.getResult().getMsg());
                        mPtrHistoryInput.onRefreshComplete();
                    }
                } catch (Exception e) {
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
        // OnRefreshListener2 handles the two pull directions separately: pull-down restarts from
        // the first page, and pull-up requests the page after the current skip.
        mPtrHistoryInput.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                isPullUpRefresh = false;
                reloadFromFirstPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                isPullUpRefresh = true;
                skip = skip + limit;
                loadInitIntent(skip);
            }
        });


    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        // Starts at offset 0 without clearing the list, so it fits only the first load, when the
        // list is still empty.
        loadInitIntent(0);
    }

    /**
     * Also sets type, which addChildView reads when labelling rows and opening details.
     */
    public void loadInitIntent(int skip) {
        type = getIntent().getIntExtra(Constants.FLAG_INTENT, 0);
        if (type == 0) {
            loadEdpData(skip);
        } else if (type == 2) {
            loadXunjianData(skip);
        }

    }

    private void loadXunjianData(int skip) {
        String edpId = getIntent().getStringExtra(Constants.ID_INTENT);
        String name = getIntent().getStringExtra(Constants.CODE_INTENT);
        // The title comes from the intent's CODE_INTENT extra on every page request.
        mActionBarTitleTv.setText(name);
        try {
            // The query carries edpId, the page size, the offset and the current date filter. Any
            // exception from starting the request is printed and swallowed.
            HttpUtil.getData(
                    this, "https://api.example/getEdPointPatrolDate?edpId=" + edpId + "&limit=" + limit + "&skip=" + skip + "&date=" + date,
                    mHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadEdpData(int skip) {
        String edpId = getIntent().getStringExtra(Constants.ID_INTENT);
        String name = getIntent().getStringExtra(Constants.CODE_INTENT);
        mActionBarTitleTv.setText(name);
        try {
            HttpUtil.getData(
                    this, "https://api.example/getEdPointParameterDate?edpId=" + edpId + "&limit=" + limit + "&skip=" + skip + "&date=" + date,
                    mHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData(String year, String month, String day, String hourmin) {
        ToastUtil.showToast(this, year + month + day);
        date = Integer.valueOf(year + month + day);
        isPullUpRefresh = false;
        reloadFromFirstPage();
    }

    /** Drops the shown rows, telling the adapter, and loads the first page again. */
    private void reloadFromFirstPage() {
        // Clears the rows and notifies the adapter so old rows are not shown while the first page
        // loads. The adapter stays null until the first successful load.
        mHistoryInputDatas.clear();
        if (mCustomAdapter != null) {
            mCustomAdapter.notifyDataSetChanged();
        }
        skip = 0;
        loadInitIntent(skip);
    }
}
