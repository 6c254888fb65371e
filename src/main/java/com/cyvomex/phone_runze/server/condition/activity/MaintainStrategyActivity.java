/*
 * Shows a paged, pull-to-refresh list of maintenance or patrol strategies for one device, and lets
 * the user add strategies, delete them or save them as a template. The FLAG_INTENT extra picks
 * which of the two server endpoints each request uses, and the ID_INTENT extra supplies the device
 * id sent with it. initData builds three HTTP callbacks once and reuses them: list pages are
 * appended to mMaintainStrategyInfoList, a successful delete removes the row at curPos, and a
 * template save only reports its outcome. skip, limit, mTotalNum and isLastPage drive the paging
 * together. Pull-down and onActivityResult both reset them before loading again from offset 0.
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
import com.cyvomex.phone_runze.server.condition.adapter.MaintainStrategyAdapter;
import com.cyvomex.phone_runze.server.condition.model.MaintainStrategyInfo;
import com.cyvomex.phone_runze.server.condition.model.PostMaintainStrategyInfo;
import com.cyvomex.phone_runze.server.condition.model.StrategyTempletInfo;
import com.cyvomex.phone_runze.server.copying.dialog.PointOutDialog;

import java.util.ArrayList;
import java.util.List;

public class MaintainStrategyActivity extends BaseLoadStateActivity {

    /**
     * ListView中显示的策略集合
     */
    private List<MaintainStrategyInfo> mMaintainStrategyInfoList;
    LinearLayout mActionbarReturnLinear;
    TextView mActionbarTitleTv;
    TextView mActionbarRightTv;
    PullToRefreshListView mBootStrategyPtr;
    private HttpInfo mStrategyHttpInfo;
    private HttpInfo mDelHttpInfo;
    private HttpInfo mTempletStateHttpInfo;
    private String mEdpId;
    private String mFlag;
    /**
     * 待删除条目的位置
     */
    private int curPos = -1;
    /**
     * Offset of the most recently requested page. A pull-up adds limit to it and a successful
     * delete subtracts one. Pull-down, onActivityResult and an emptied list reset it to 0.
     */
    private int skip;
    private int limit = 8;
    /**
     * 策略总数
     */
    private int mTotalNum;
    /**
     * ListView的adapter
     */
    private MaintainStrategyAdapter mMaintainStrategyAdapter;
    RelativeLayout mGetTempletRl;
    RelativeLayout mSaveTempletRl;
    /**
     * Sent as the isCover value by setTempletName; nothing in this class changes it from "0".
     */
    private String mIsCover = "0";
    private String mTempletName;
    /**
     * Set on a pull-up once mTotalNum items are already loaded. The next successful page then
     * switches off pull-from-end and shows the last-page toast.
     */
    private boolean isLastPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boot_strategy);
        // Requests the first page. loadData(int) reads mFlag, mEdpId and mStrategyHttpInfo, so
        // initActionBar and initData must already have set them.
        loadData();
    }

    /**
     * 获取传过来的值
     */
    private void getIntentData() {
        mEdpId = getIntent().getStringExtra(Constants.ID_INTENT);
        mFlag = getIntent().getStringExtra(Constants.FLAG_INTENT);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.ptr_boot_strategy);
    }

    @Override
    public void invalidateViews() {
        // The adapter is created once over the same list instance that the callbacks fill. Later
        // calls only hand it that list again to refresh the rows.
        if (mMaintainStrategyAdapter == null) {
            mMaintainStrategyAdapter = new MaintainStrategyAdapter(this, mMaintainStrategyInfoList,
                    mFlag);
            mBootStrategyPtr.setAdapter(mMaintainStrategyAdapter);
        } else {
            mMaintainStrategyAdapter.notifyDataSetChanged(mMaintainStrategyInfoList);
        }
    }

    @Override
    public void initActionBar() {
        // Binding comes before any view field is used, and the intent extras are read here too.
        // mFlag and mEdpId therefore hold values only after this method has run.
        ButterKnife.bind(this);
        getIntentData();
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarRightTv.setVisibility(View.VISIBLE);
        mActionbarRightTv.setText("新增");
        // Any flag other than the maintenance constant, including null, gets the patrol title.
        if (Constants.MAINTENANCE_STRATEGY_INTENT.equals(mFlag)) {
            mActionbarTitleTv.setText("保养策略列表");
        } else {
            mActionbarTitleTv.setText("巡检策略列表");
        }
    }

    @Override
    public void initView() {
        mMaintainStrategyInfoList = new ArrayList<>();
        // BOTH enables pull-down refresh and pull-up loading of the next page; the list callback
        // narrows this mode later.
        mBootStrategyPtr.setMode(PullToRefreshBase.Mode.BOTH);

    }

    @Override
    public void initData() {
        mStrategyHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Ends the refresh animation first, so it stops even when parsing or the code
                // check below fails.
                mBootStrategyPtr.onRefreshComplete();
                CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, MaintainStrategyInfo.class);
                try {
                    if (codeWrapper.getCode() == 0) {
                        mTotalNum = codeWrapper.getTotal();
                        List<MaintainStrategyInfo> maintainStrategyInfoList = (List<MaintainStrategyInfo>) codeWrapper
                                .getData();
                        // Each page is appended to the loaded list. Only onActivityResult and
                        // pull-down clear the list.
                        mMaintainStrategyInfoList.addAll(maintainStrategyInfoList);
                        // The size is checked after appending. An empty page on pull-up therefore
                        // keeps the existing rows, and only a list that is empty as a whole shows
                        // the empty state and disables pulling.
                        if (mMaintainStrategyInfoList.size() == 0) {
                            onLoadEmpty();
                            mBootStrategyPtr.setMode(PullToRefreshBase.Mode.DISABLED);
                        } else {
                            // Worked case with mTotalNum 10 and limit 8: the first page loads 8
                            // rows. A pull-up sees 10 > 8, asks for skip 8, gets 2 rows and keeps
                            // BOTH. The next pull-up sees 10 <= 10, sets isLastPage, asks for skip
                            // 16 and gets nothing, so only pull-down remains and the toast
                            // appears.
                            if (isLastPage) {
                                mBootStrategyPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                ToastUtil.showToast(MaintainStrategyActivity.this, "已经是最后一页了");
                            } else {
                                mBootStrategyPtr.setMode(PullToRefreshBase.Mode.BOTH);
                            }
                            onLoadSuccess();
                        }
                    } else {
                        onLoadFailed();
                        ToastUtil.showToast(MaintainStrategyActivity.this, codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Undoes the offset step of the pull-up that fetched this page, so the next
                    // pull-up asks for the same offset again. A skip of 0 is left unchanged.
                    if (skip > 0) skip -= limit;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
                mBootStrategyPtr.onRefreshComplete();
            }
        });
        mDelHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, String.class);
                try {
                    if (codeWrapper.getCode() == 0) {
                        ToastUtil.showToast(MaintainStrategyActivity.this, "删除成功");
                        // The server list has shrunk by one, so lowering skip keeps the next
                        // pull-up from passing over the row that moved up. For example, with 8
                        // rows loaded at skip 0, one delete followed by a pull-up requests offset
                        // 7.
                        skip--;
                        // Removes whatever position curPos holds when the response arrives, so
                        // that value must still match the row passed to deleteData.
                        mMaintainStrategyInfoList.remove(curPos);
                        mMaintainStrategyAdapter.notifyDataSetChanged(mMaintainStrategyInfoList);
                        if (mMaintainStrategyInfoList.size() == 0) {
                            // Once no rows are left, the offset restarts at 0 instead of staying
                            // at the value the decrement produced.
                            skip = 0;
                            onLoadEmpty();
                        }

                    } else {
                        ToastUtil.showToast(MaintainStrategyActivity.this, codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
        mTempletStateHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, String.class);
                try {
                    if (codeWrapper.getCode() == 0) {
                        ToastUtil.showToast(MaintainStrategyActivity.this, "模板保存成功");
                    } else if (codeWrapper.getCode() == -3) {
                        new PointOutDialog(MaintainStrategyActivity.this, 0, null).show();
                    } else {
                        ToastUtil.showToast(MaintainStrategyActivity.this, codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(MaintainStrategyActivity.this, "网络访问出错！");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(MaintainStrategyActivity.this, "网络访问出错！");
            }
        });
    }

    @Override
    public void initListener() {
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mActionbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constants.MAINTENANCE_STRATEGY_INTENT.equals(mFlag)) {

                    TipUtil.toAddMaintainStrategyActivity(MaintainStrategyActivity.this, mEdpId, Constants.ADD_STRATEGY_INTENT);
                } else {
                    TipUtil.toAddPatrolStrategyActivity(MaintainStrategyActivity.this, mEdpId, Constants.ADD_STRATEGY_INTENT);
                }
            }
        });
        mGetTempletRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipUtil.toStrategyTempletActivity(MaintainStrategyActivity.this, mEdpId, mFlag);
            }
        });
        mSaveTempletRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A template can be saved only while at least one strategy is loaded; otherwise
                // the naming dialog is not opened.
                if (mMaintainStrategyInfoList.size() == 0) {
                    ToastUtil.showToast(MaintainStrategyActivity.this, "暂无策略，请先添加");
                    return;
                }
                new EditTempletDialog(MaintainStrategyActivity.this).show();
            }
        });
        mBootStrategyPtr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clears the rows and refreshes the adapter before the request, so the old rows
                // disappear at once. It then reloads from offset 0 with the last-page flag reset.
                mMaintainStrategyInfoList.clear();
                invalidateViews();
                skip = 0;
                isLastPage = false;
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // This test runs before the new page arrives, so it detects the end only on the
                // pull after the final items were already loaded.
                if (mTotalNum <= mMaintainStrategyInfoList.size()) {
                    isLastPage = true;
                }
                skip = skip + limit;
                loadData(skip);
            }
        });
    }

    @Override
    public void loadData() {
        loadData(skip);
    }

    /**
     * The parameter shadows the field, so this method sends the given offset without changing
     * skip. The query carries edpId, skip and limit, for example skip 8 and limit 8 for the second
     * page.
     */
    public void loadData(int skip) {
        try {
            String mURL = Constants.MAINTENANCE_STRATEGY_INTENT.equals(mFlag) ? "https://service.example/getMaintainStrategy?"
                    : "https://service.example/getPatrolStrategy?";
            HttpUtil.getData(this, mURL + "edpId=" + mEdpId + "&skip=" + skip + "&limit=" + limit, mStrategyHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On result code 2 or the template result code, the list is emptied and reloaded from
        // offset 0 with paging reset. Other result codes leave the list as it is.
        if (resultCode == 2||resultCode==Constants.STRATEGY_TEMPLET_RESULTCODE) {
            mMaintainStrategyInfoList.clear();
            isLastPage=false;
            skip=0;
            loadData();
        }
    }
    /**
     * Stores the name, then posts the save at once with mIsCover as the cover flag.
     */
    public void setTempletName(String templetName) {
        mTempletName = templetName;
        saveStrategyTemplet(mIsCover);
    }

    public void saveStrategyTemplet(String isCover) {
        try {
            String mURL = "";
            if (Constants.MAINTENANCE_STRATEGY_INTENT.equals(mFlag)) {
                mURL = "https://service.example/saveMaintainStrategyTemplate?";
            } else {
                mURL = "https://service.example/savePatrolStrategyTemplate?";
            }
            BaseRawInfo baseRawInfo = new BaseRawInfo<StrategyTempletInfo>();
            //添加头信息
            baseRawInfo.addHeader();
            //添加请求信息
            StrategyTempletInfo strategyTempletInfo = new StrategyTempletInfo();
            // mEdpId must be a numeric string. Otherwise parseInt throws, the catch below prints
            // the exception and no request is sent.
            strategyTempletInfo.setEdpId(Integer.parseInt(mEdpId));
            strategyTempletInfo.setTemplateName(mTempletName);
            strategyTempletInfo.setIsCover(isCover);
            baseRawInfo.setRequest(strategyTempletInfo);
            RequestParams requestParams = HttpUtil.setRequestParams(baseRawInfo);
            HttpUtil.postData(this, mURL, mTempletStateHttpInfo, requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteData(int position) {
        // Stored for the delete callback, which removes this row only after the server reports
        // success.
        curPos = position;
        try {
            String mURL = "";
            if (Constants.MAINTENANCE_STRATEGY_INTENT.equals(mFlag)) {
                mURL = "https://service.example/delMaintainStrategy?";
            } else {
                mURL = "https://service.example/delPatrolStrategy?";
            }
            BaseRawInfo baseRawInfo = new BaseRawInfo<PostMaintainStrategyInfo>();
            //添加头信息
            baseRawInfo.addHeader();
            //添加请求信息
            PostMaintainStrategyInfo postMaintainStrategyInfo = new PostMaintainStrategyInfo();
            // The row's _id is the only field in the request. position must lie within the loaded
            // list, or get throws and the catch below prints the exception.
            postMaintainStrategyInfo.set_id(mMaintainStrategyInfoList.get(position).get_id());
            baseRawInfo.setRequest(postMaintainStrategyInfo);
            RequestParams requestParams = HttpUtil.setRequestParams(baseRawInfo);
            HttpUtil.postData(this, mURL, mDelHttpInfo, requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
