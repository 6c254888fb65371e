/*
 * Shows history groups fetched from the server ten at a time in a pull-to-refresh list. A pull
 * down or loadData requests offset zero and replaces the groups; a pull up advances skip by limit
 * and appends, merging the first new group into the last one when their times match. The refresh
 * listener sets isPullUpRefresh and skip, and the single callback held in mHttpInfo reads both to
 * choose between replacing, appending and rolling back, and to set the refresh mode. Each group
 * row inflates one child per entry, and tapping a child opens the detail screen with its name,
 * date, ids and the intent type.
 */
package com.cyvomex.phone_runze.server.copying;

import android.os.Bundle;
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
import com.cyvomex.phone_runze.server.point.beens.HistoryInputTimeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史抄表界面
 */
public class HistoryCopyingActivity extends BaseLoadStateActivity {


    /**
     * Created once in initData and reused by every request, so all responses go through the same
     * callback.
     */
    private HttpInfo mHttpInfo;
    @Bind(R.id.ptr_history_input)
    PullToRefreshListView mPtrHistoryInput;
    private TextView mActionBarTitleTv;

    private CustomAdapter<HistoryInputTimeInfo> mCustomAdapter;

    /**
     * Cleared and filled in place by the callback and handed to the adapter in invalidateViews, so
     * it is not reassigned after initView.
     */
    private List<HistoryInputTimeInfo> mHistoryInputDatas;

    /**
     * Offset of the last requested page. Pull up raises it by limit before the request, and a
     * failed pull-up request lowers it again, e.g. 20 becomes 30, then back to 20.
     */
    private int skip;
    private int limit = 10;
    /**
     * Re-read from the intent on each load and only forwarded to the detail screen.
     */
    private int type;
    /**
     * Indexed by the parsed edtId, with an empty entry at index 0 so ids start at 1; mEnergyImgs
     * below uses the same indexes and holds 0 at index 0.
     */
    private String[] mEnergyTypes = new String[]{"", "\u7535\u8868\u6570\u636e", "\u6c34\u8868\u6570\u636e",
            "\u6c14\u8868\u6570\u636e", "\u6c7d\u8868\u6570\u636e"};
    private int[] mEnergyImgs = new int[]{0, R.mipmap.copy_electric, R.mipmap.copy_water, R.mipmap.copy_gas, R.mipmap.copy_gas};
    /**
     * True while a pull-up request is in flight; tells the callback to append instead of replace
     * and to roll back skip on failure.
     */
    private boolean isPullUpRefresh;
    /**
     * Reset for every child in addChildView; its current value is copied into a final local before
     * the click listener captures it.
     */
    private String paramName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_history_copying);

        // loadCopyData uses mActionBarTitleTv and mHttpInfo, so initActionBar and initData must
        // have run by this point.
        loadData();

    }

    @Override
    public View getContentView() {
        return findViewById(R.id.ptr_history_input);
    }

    @Override
    public void invalidateViews() {
        // The adapter is built on the first call only; later calls just refresh it, which works
        // because mHistoryInputDatas is modified in place rather than replaced.
        if (mCustomAdapter == null) {
            mCustomAdapter = new CustomAdapter<HistoryInputTimeInfo>(this, mHistoryInputDatas,
                    R.layout.item_history_copying_layout) {
                @Override
                public void bindView(ViewHolder viewHolder, HistoryInputTimeInfo obj) {
                    viewHolder.setText(R.id.tv_history_time, obj.getTime());

                    LinearLayout rlHistorySubItem = (LinearLayout) viewHolder.getView(R.id.ll_history_sub_item);
                    // Clears children left over from a previously bound group, since row views can
                    // be reused.
                    rlHistorySubItem.removeAllViews();

                    List<HistoryInputTimeInfo.DataListBean> dataList = obj.getDataList();

                    addChildView(rlHistorySubItem, dataList);
                }
            };
            mPtrHistoryInput.setAdapter(mCustomAdapter);
        } else {
            mCustomAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加子条目 ，每个条目为一个时间节点的当天的抄表数据，类型 ；方式等
     *
     * @param rlHistorySubItem 子条目的父布局
     * @param dataList         子条目数据
     */
    private void addChildView(LinearLayout rlHistorySubItem, List<HistoryInputTimeInfo.DataListBean> dataList) {
        // One child view per entry; an empty dataList leaves the container empty.
        for (int i = 0; i < dataList.size(); i++) {
            View historyChildView = getLayoutInflater().inflate(R.layout.item_history_copying_sub, null);

            ImageView ivIcon = (ImageView) historyChildView.findViewById(R.id.iv_manual_tag);
            TextView tvParamName = (TextView) historyChildView.findViewById(R.id.tv_param_name);
            TextView tvInputTime = (TextView) historyChildView.findViewById(R.id.tv_input_time);

            RelativeLayout rlParamHistorySub = (RelativeLayout) historyChildView.findViewById(R.id.rl_param_history_sub);


            final HistoryInputTimeInfo.DataListBean dataListBean = dataList.get(i);
            final String edtId = dataListBean.getEdtId();
            final String _id = dataListBean.get_id();

            final String dateStr = String.valueOf(dataListBean.getDate());

            // Splits the first eight digits of the numeric date into four, two and two joined by
            // hyphens, so the date must render as at least eight digits or substring throws.
            final String dateStrT = (dateStr.substring(0, 4)+ "-" +
                    dateStr.substring(4, 6) + "-" +
                    dateStr.substring(6, 8));

            tvInputTime.setText("\u6284\u8868\u65f6\u95f4\uff1a" + dateStrT);

            // Children whose edtId is null or empty keep the layout's default name and icon, and
            // their click passes an empty name.
            paramName = "";
            if (!"".equals(edtId) && edtId != null) {
                // edtId must parse to an index from 1 to 4 to stay inside both arrays.
                paramName = mEnergyTypes[Integer.parseInt(edtId)];
                tvParamName.setText(paramName);
                ivIcon.setImageResource(mEnergyImgs[Integer.parseInt(edtId)]);
            }

            // The listener runs later, after paramName has moved on to the last child's value, so
            // each child needs its own final copy.
            final String itemParamName = paramName;

            rlParamHistorySub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TipUtil.toHistoryDetailActivity(HistoryCopyingActivity.this, itemParamName, dateStrT, edtId, _id, type);
                }
            });


            rlHistorySubItem.addView(historyChildView);
        }
    }

    @Override
    public void initActionBar() {
        LinearLayout actionbar_left_return = (LinearLayout) findViewById(R.id.actionbar_left_return);
        actionbar_left_return.setVisibility(View.VISIBLE);
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        actionbar_left_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // Assigns mPtrHistoryInput through the generated view binder, so it must run before the
        // list is used.
        ButterKnife.bind(this);
        mHistoryInputDatas = new ArrayList<>();
        // BOTH enables pull down and pull up; the callback later narrows this by result.
        mPtrHistoryInput.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        mHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper wrapper = HttpUtil.dataSwitchList(responseInfo.result, HistoryInputTimeInfo.class);
                    // Stops the refresh indicator before the code is checked; the error branch
                    // calls it again.
                    mPtrHistoryInput.onRefreshComplete();
                    if (wrapper.getCode() == 0) {
                        //数据获取成功
                        List<HistoryInputTimeInfo> data = (List<HistoryInputTimeInfo>) wrapper.getData();

                        // An empty first page clears all groups, disables pulling and shows the
                        // empty state; an empty pull-up page means there are no more pages, so
                        // only pull down stays enabled.
                        if (data.size() == 0) {
                            if (!isPullUpRefresh) {
                                skip = 0;
                                mHistoryInputDatas.clear();
                                invalidateViews();
                                mPtrHistoryInput.setMode(PullToRefreshBase.Mode.DISABLED);
                                onLoadEmpty();
                            } else {
                                //上拉时的无更多历史数据
                                isPullUpRefresh = false;

                                mPtrHistoryInput.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                onLoadSuccess();
                            }

                        } else {
                            mPtrHistoryInput.setMode(PullToRefreshBase.Mode.BOTH);
                            if (isPullUpRefresh) {
                                //将第一条的条目是否与之前的条目一致 一致合并 不一致添加
                                String belowTime = mHistoryInputDatas.get(mHistoryInputDatas.size() - 1).getTime();

                                String topTime = data.get(0).getTime();
                                if (topTime.equals(belowTime)) {
                                    mHistoryInputDatas.get(mHistoryInputDatas.size() - 1).getDataList().addAll(data.get(0).getDataList());
                                    for (int i = 1; i < data.size(); i++) {
                                        mHistoryInputDatas.add(data.get(i));
                                    }
                                } else {
                                    mHistoryInputDatas.addAll(data);
                                }
                            } else {
                                skip = 0;
                                mHistoryInputDatas.clear();
                                mHistoryInputDatas.addAll(data);
                            }
                            isPullUpRefresh = false;
                            onLoadSuccess();

                        }

                    } else {
                        // A non-zero code undoes the pull-up offset step, shows the failed state
                        // and toasts the server's message.
                        if (isPullUpRefresh) {
                            skip -= limit;
                        }
                        isPullUpRefresh = false;
                        onLoadFailed();
                        ToastUtil.showToast(HistoryCopyingActivity.this, wrapper.getResult().getMsg());
                        mPtrHistoryInput.onRefreshComplete();
                    }
                } catch (Exception e) {
                    // An exception while parsing or handling the response is treated like a failed
                    // response, without a toast.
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
                // A network failure gets the same rollback and failed state as an error code.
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
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                isPullUpRefresh = false;
                // The loaded groups are replaced, and skip reset, once the first page arrives.
                loadInitIntent(0);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                isPullUpRefresh = true;
                // Advanced before requesting so the callback can subtract limit again if this page
                // fails.
                skip += limit;
                loadInitIntent(skip);
            }
        });
    }


    @Override
    public void loadData() {
        loadInitIntent(0);
    }

    /**
     * 将传递过来的参数取出来
     *
     * @param skip 跳过的条数
     */
    public void loadInitIntent(int skip) {

        // Falls back to 0 when the intent has no such extra.
        type = getIntent().getIntExtra(Constants.FLAG_INTENT, 0);

        loadCopyData(skip);
    }

    /**
     * 设置标题
     *
     * @param skip 跳过的条数
     */
    public void loadCopyData(int skip) {
        // The title is set again on every request.
        mActionBarTitleTv.setText("\u5386\u53f2\u6284\u8868");
        try {
            // Requests limit entries starting at the given offset; the response arrives in
            // mHttpInfo's callback, and an exception while starting the request is only logged.
            HttpUtil.getData(this, "https://service.example/getHistoryCopying?limit=" + limit + "&skip=" + skip, mHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
