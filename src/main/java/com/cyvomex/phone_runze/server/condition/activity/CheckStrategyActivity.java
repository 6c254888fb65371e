/*
 * Shows a paged, pull-to-refresh list of maintenance or patrol strategies for one device, choosing
 * the title and endpoints by the flag passed in the intent. Pages of eight are fetched by a skip
 * offset and appended to one shared list that the adapter displays. Pull-down clears that list and
 * resets the offset, while pull-up advances the offset by the page size. Deletion and template
 * saving post to their own endpoints through callback holders built in initData. The bound views,
 * intent data and callback holders must exist before loadData runs, since each request reads
 * mFlag, mEdpId and mStrategyHttpInfo.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.data.dialog.EditTempletDialog;
import com.cyvomex.phone_runze.server.condition.adapter.CheckStrategyAdapter;
import com.cyvomex.phone_runze.server.condition.model.PostCheckStrategyInfo;
import com.cyvomex.phone_runze.server.condition.model.PostMaintainStrategyInfo;
import com.cyvomex.phone_runze.server.condition.model.StrategyTempletInfo;
import com.cyvomex.phone_runze.server.copying.dialog.PointOutDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 维护或巡检策略列表
 */
public class CheckStrategyActivity extends BaseLoadStateActivity {
    /**
     * These view fields are filled by the generated view binder when ButterKnife.bind runs in
     * initActionBar, and are null before that.
     */
    LinearLayout mActionbarReturnLinear;
    TextView mActionbarTitleTv;
    TextView mActionbarRightTv;
    PullToRefreshListView mBootStrategyPtr;
    RelativeLayout mGetTempletRl;
    RelativeLayout mSaveTempletRl;
    private CheckStrategyAdapter mMaintainStrategyAdapter;
    private List<PostCheckStrategyInfo> mMaintainStrategyInfoList;
    /**
     * 策略列表请求HTTP处理
     */
    private HttpInfo mStrategyHttpInfo;
    /**
     * Callback holder for delete requests; its success handler removes the row at curPos.
     */
    private HttpInfo mDelHttpInfo;
    /**
     * 保存模板请求HTTP处理
     */
    private HttpInfo mTempletStateHttpInfo;
    /**
     * 从上个页面获取来的设备id
     */
    private String mEdpId;
    /**
     * 界面标志：维护策略界面/巡检策略界面
     */
    private String mFlag;
    /**
     * Row index of the last delete request, kept so the delete callback knows which entry to
     * remove; it stays -1 until deleteData is called.
     */
    private int curPos = -1;
    /**
     * skip is the offset sent with the next list request, limit is the page size, and mTotalNum is
     * the total count the server last reported.
     */
    private int skip;
    private int limit = 8;
    private int mTotalNum;
    /**
     * Set on pull-up when the list already holds mTotalNum or more rows; the list callback then
     * stops further pull-up.
     */
    private boolean isLastPage;
    /**
     * Cover flag that setTempletName sends when saving a template; nothing in this class changes
     * it from "0".
     */
    private String mIsCover = "0";
    private String mTempletName;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boot_strategy);
        // The first page is requested at offset 0, since skip starts at zero.
        loadData();
    }

    private void getIntentData() {
        // 获取界面传参
        mEdpId = getIntent().getStringExtra(Constants.ID_INTENT);
        mFlag = getIntent().getStringExtra(Constants.FLAG_INTENT);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.ptr_boot_strategy);
    }

    @Override
    public void invalidateViews() {
        // The first call creates the adapter with the shared list and flag; later calls only hand
        // it the same list to redraw.
        if (mMaintainStrategyAdapter == null) {
            mMaintainStrategyAdapter = new CheckStrategyAdapter(CheckStrategyActivity.this, mMaintainStrategyInfoList,mFlag);
            mBootStrategyPtr.setAdapter(mMaintainStrategyAdapter);
        } else {
            mMaintainStrategyAdapter.notifyDataSetChanged(mMaintainStrategyInfoList);
        }
    }

    @Override
    public void initActionBar() {
        // Binding runs before any view field is touched, and the intent data is read next so that
        // mFlag is set before the title is chosen.
        ButterKnife.bind(this);
        getIntentData();
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarRightTv.setVisibility(View.VISIBLE);
        mActionbarRightTv.setText("\u65b0\u589e");
        // Any flag other than the maintenance constant, null included, gets the second title text.
        mActionbarTitleTv.setText(Constants.MAINTENANCE_STRATEGY_INTENT.equals(mFlag)
                ? "\u4fdd\u517b\u7b56\u7565\u5217\u8868" : "\u5de1\u68c0\u7b56\u7565\u5217\u8868");
    }

    @Override
    public void initView() {
        // This list object is created once and afterwards only cleared or appended to, so the
        // adapter and all callbacks share one instance.
        mMaintainStrategyInfoList = new ArrayList<>();
        mBootStrategyPtr.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void initData() {
        // 请求HTTP处理
        mStrategyHttpInfo = new HttpInfo(new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseinfo) {
                // The refresh indicator is stopped first so that it ends whatever the response
                // contains.
                mBootStrategyPtr.onRefreshComplete();
                CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseinfo.result, PostCheckStrategyInfo.class);
                try {
                    if (codeWrapper.getCode() == 0) {
                        // Rows are appended, not replaced, so any caller that wants a fresh list
                        // clears it and resets skip before requesting.
                        mTotalNum = codeWrapper.getTotal();
                        // 获取返回的数据
                        List<PostCheckStrategyInfo> maintainStrategyInfos = (List<PostCheckStrategyInfo>) codeWrapper.getData();
                        mMaintainStrategyInfoList.addAll(maintainStrategyInfos);
                        // 判断数据是否为空
                        if (mMaintainStrategyInfoList.size() == 0) {
                            onLoadEmpty();
                            mBootStrategyPtr.setMode(PullToRefreshBase.Mode.DISABLED);
                        } else {
                            // 判断是否为最后一页
                            if (isLastPage) {
                                mBootStrategyPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                ToastUtil.showToast(CheckStrategyActivity.this, "\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u9875\u4e86");
                            } else {
                                mBootStrategyPtr.setMode(PullToRefreshBase.Mode.BOTH);
                            }
                            // 数据加载成功
                            onLoadSuccess();
                        }
                    } else {
                        // 数据加载失败
                        onLoadFailed();
                        ToastUtil.showToast(CheckStrategyActivity.this, codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    // Exceptions while handling the response are only printed, so the list and
                    // mode stay as they were. The offset steps back so the page is asked for again.
                    e.printStackTrace();
                    if (skip > 0) skip -= limit;
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // On a network failure the loaded rows are kept, the failed state is shown and the
                // indicator is stopped.
                onLoadFailed();
                mBootStrategyPtr.onRefreshComplete();
            }

        });
        // 请求HTTP处理
        mDelHttpInfo = new HttpInfo(new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseinfo) {
                // The delete reply is parsed with a String payload, and only its code and message
                // are used.
                CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseinfo.result, String.class);
                try {
                    if (codeWrapper.getCode() == 0) {
                        // 删除成功，更新列表
                        ToastUtil.showToast(CheckStrategyActivity.this, "\u5220\u9664\u6210\u529f");
                        // The server now holds one fewer row before the next page, so the offset
                        // drops by one to avoid skipping an entry; for example, skip 8 becomes 7.
                        skip--;
                        // Removes the row recorded by deleteData, then redraws; an index outside
                        // the list throws here and is caught below.
                        mMaintainStrategyInfoList.remove(curPos);
                        mMaintainStrategyAdapter.notifyDataSetChanged(mMaintainStrategyInfoList);
                        if (mMaintainStrategyInfoList.size() == 0) {
                            // With no rows left, the offset restarts at zero and the empty state
                            // is shown.
                            skip = 0;
                            onLoadEmpty();
                        }
                    } else {
                        ToastUtil.showToast(CheckStrategyActivity.this, codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }

        });
        // 请求HTTP处理
        mTempletStateHttpInfo = new HttpInfo(new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseinfo) {
                CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseinfo.result, String.class);
                try {
                    if (codeWrapper.getCode() == 0) {
                        ToastUtil.showToast(CheckStrategyActivity.this, "\u6a21\u677f\u4fdd\u5b58\u6210\u529f");
                    } else if (codeWrapper.getCode() == -3) {
                        new PointOutDialog(CheckStrategyActivity.this, 0, null).show();
                    } else {
                        ToastUtil.showToast(CheckStrategyActivity.this, codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure while handling the reply shows the same toast text as a network
                    // failure.
                    ToastUtil.showToast(CheckStrategyActivity.this, "\u7f51\u7edc\u8bbf\u95ee\u51fa\u9519\uff01");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(CheckStrategyActivity.this, "\u7f51\u7edc\u8bbf\u95ee\u51fa\u9519\uff01");
            }

        });
    }

    @Override
    public void initListener() {
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Depending on the flag, this opens the maintenance or the patrol add screen for
                // the same device id.
                if (Constants.MAINTENANCE_STRATEGY_INTENT.equals(mFlag)) {
                    TipUtil.toAddMaintainStrategyActivity(CheckStrategyActivity.this, mEdpId, Constants.ADD_STRATEGY_INTENT);
                } else {
                    TipUtil.toAddPatrolStrategyActivity(CheckStrategyActivity.this, mEdpId, Constants.ADD_STRATEGY_INTENT);
                }
            }
        });
        mGetTempletRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 策略模板
                TipUtil.toStrategyTempletActivity(CheckStrategyActivity.this, mEdpId, mFlag);
            }
        });
        mSaveTempletRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 保存模板
                if (mMaintainStrategyInfoList.size() == 0) {
                    ToastUtil.showToast(CheckStrategyActivity.this, "\u6682\u65e0\u7b56\u7565\uff0c\u8bf7\u5148\u6dfb\u52a0");
                    return;
                }
                EditTempletDialog editTempletDialog = new EditTempletDialog(CheckStrategyActivity.this);
                editTempletDialog.show();
            }
        });
        mBootStrategyPtr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down discards every loaded row and resets both the offset and the last-page
                // flag, so the reload starts from offset 0.
                mMaintainStrategyInfoList.clear();
                skip = 0;
                isLastPage = false;
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The last-page check runs before the request: once the loaded rows reach the
                // reported total, the flag is set so the reply turns pull-up off. The offset still
                // advances, for example from 0 to 8, and that page is requested.
                if (mTotalNum <= mMaintainStrategyInfoList.size()) {
                    isLastPage = true;
                }
                skip = skip + limit;
                loadData(skip);
            }
        });

    }

    public void loadData(int skip) {
        try {
            // The query is built from the device id, the offset argument (which shadows the skip
            // field) and the page size, and the flag picks the list endpoint. A null mEdpId is
            // concatenated as the text "null".
            HttpUtil.getData(CheckStrategyActivity.this, (Constants.MAINTENANCE_STRATEGY_INTENT.equals(mFlag)
                    ? "https://api.service-host.example/getMaintainStrategy?" : "https://api.service-host.example/getPatrolStrategy?")
                    + "edpId=" + mEdpId + "&skip=" + skip + "&limit=" + limit, mStrategyHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {
        // Requests at the current skip value, so callers that want the first page reset skip
        // before calling.
        loadData(skip);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 or the template result code drops the loaded rows and reloads from offset
        // 0.
        if (resultCode == 2 || resultCode == Constants.STRATEGY_TEMPLET_RESULTCODE) {
            mMaintainStrategyInfoList.clear();
            isLastPage = false;
            skip = 0;
            loadData();
        }
    }

    /**
     * 保存策略模板
     */
    public void setTempletName(String newName) {
        // The stored name is read by saveStrategyTemplet, which is then called with the cover
        // flag.
        mTempletName = newName;
        saveStrategyTemplet(mIsCover);
    }

    /**
     * 保存策略模板
     */
    public void saveStrategyTemplet(String isCover) {
        try {
            BaseRawInfo<StrategyTempletInfo> rawInfo = new BaseRawInfo<StrategyTempletInfo>();
            rawInfo.addHeader();
            StrategyTempletInfo templetInfo = new StrategyTempletInfo();
            // parseInt throws on a null or non-numeric id; the catch below only prints it, so no
            // request is sent.
            templetInfo.setEdpId(Integer.parseInt(mEdpId));
            templetInfo.setTemplateName(mTempletName);
            templetInfo.setIsCover(isCover);
            rawInfo.setRequest(templetInfo);

            // params集合封装
            RequestParams params = HttpUtil.setRequestParams(rawInfo);

            // The flag picks the maintenance or the patrol save endpoint, and
            // mTempletStateHttpInfo handles the reply.
            HttpUtil.postData(CheckStrategyActivity.this, Constants.MAINTENANCE_STRATEGY_INTENT.equals(mFlag) ? "https://api.service-host.example/saveMaintainStrategyTemplate?" : "https://api.service-host.example/savePatrolStrategyTemplate?", mTempletStateHttpInfo, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除策略（id）
     */
    public void deleteData(int curPos) {
        // The index is stored before the request so that the delete callback removes the same row.
        this.curPos = curPos;
        try {
            // 传参封装
            BaseRawInfo<PostMaintainStrategyInfo> deviceIdInfoBaseRawInfo = new BaseRawInfo<PostMaintainStrategyInfo>();
            deviceIdInfoBaseRawInfo.addHeader();
            PostMaintainStrategyInfo deviceIdInfo = new PostMaintainStrategyInfo();
            // An index outside the list makes get throw; the catch only prints it, so no request
            // is sent.
            deviceIdInfo.set_id(mMaintainStrategyInfoList.get(curPos).get_id());
            deviceIdInfoBaseRawInfo.setRequest(deviceIdInfo);
            // params集合封装
            RequestParams params = HttpUtil.setRequestParams(deviceIdInfoBaseRawInfo);
            HttpUtil.postData(CheckStrategyActivity.this, Constants.MAINTENANCE_STRATEGY_INTENT.equals(mFlag) ? "https://api.service-host.example/delMaintainStrategy?" : "https://api.service-host.example/delPatrolStrategy?", mDelHttpInfo, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
