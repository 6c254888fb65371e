/*
 * Shows a paged, pull-to-refresh list of boot strategies for one id read from the launching
 * intent. From this list the user can delete entries, switch them on or off, save the whole list
 * as a named template, or open the add and template screens. Pages are requested with skip and
 * limit, the list callback appends each page to mBootStrategyInfoList, and invalidateViews pushes
 * that list into the adapter. Pulling down, or returning with the expected result from the add or
 * template screen, clears the list and resets skip to 0 before reloading, while pulling up moves
 * skip forward by limit. Saving a template and switching a strategy share one response callback,
 * and the isSaveTemplet flag set just before each post decides how that response is reported.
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
import com.cyvomex.phone_runze.server.condition.adapter.BootStrategyAdapter;
import com.cyvomex.phone_runze.server.condition.model.BootStrategyInfo;
import com.cyvomex.phone_runze.server.condition.model.PostBootStrategyInfo;
import com.cyvomex.phone_runze.server.condition.model.StrategyTempletInfo;
import com.cyvomex.phone_runze.server.copying.dialog.PointOutDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 开机策略列表
 */
public class BootStrategyActivity extends BaseLoadStateActivity{

    LinearLayout mActionbarReturnLinear;
    TextView mActionbarTitleTv;
    TextView mActionbarRightTv;
    PullToRefreshListView mBootStrategyPtr;
    RelativeLayout mGetTempletRl;
    RelativeLayout mSaveTempletRl;

    private BootStrategyAdapter mBootStrategyAdapter;
    private HttpInfo mStrategyHttpInfo;
    /**
     * Holds every page loaded so far. It is created in initView and cleared before each reload
     * from offset 0, because responses append to it.
     */
    private List<BootStrategyInfo> mBootStrategyInfoList;
    /**
     * Read as a string extra. saveBootStrategyTemplet parses it with Integer.parseInt, so a null
     * or non-numeric value throws there, the exception is only printed and nothing is posted.
     */
    private String mEdpId;
    /**
     * Set by a pull-up once the list already holds mTotalNum items, so the next list response
     * limits pulling to pull-down and shows a last-page toast.
     */
    private boolean isLastPage;
    /**
     * Row index of the last delete request, read by the delete callback to pick the row to remove.
     * It stays -1 until deleteData runs, and a second delete sent before the first answers
     * overwrites it.
     */
    private int curPos = -1;
    /**
     * skip is the offset of the page requested last, and mTotalNum is the total count from the
     * most recent successful list response.
     */
    private int skip, mTotalNum;
    /**
     * Page size, so successive pull-ups request offsets 0, 8, 16 and so on.
     */
    private int limit = 8;
    private HttpInfo mDelHttpInfo;
    private HttpInfo mModifyStateHttpInfo;
    /**
     * Picks which meaning the shared mModifyStateHttpInfo callback gives a response: true for a
     * template save, false for an enable change.
     */
    private boolean isSaveTemplet;
    /**
     * Passed as the cover flag by setTempletName and never reassigned in this class.
     */
    private String mIsCover = "0";
    private String mTempletName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boot_strategy);
        mEdpId = getIntent().getStringExtra(Constants.ID_INTENT);
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.ptr_boot_strategy);
    }

    @Override
    public void invalidateViews() {
        // Builds the adapter on the first call and afterwards only hands the same list back to it.
        if (mBootStrategyAdapter == null) {
            mBootStrategyAdapter = new BootStrategyAdapter(this, mBootStrategyInfoList);
            mBootStrategyPtr.setAdapter(mBootStrategyAdapter);
        } else {
            mBootStrategyAdapter.notifyDataSetChanged(mBootStrategyInfoList);
        }
    }

    @Override
    public void initActionBar() {
        ButterKnife.bind(this);
        mActionbarReturnLinear.setVisibility(LinearLayout.VISIBLE);
        mActionbarRightTv.setVisibility(TextView.VISIBLE);
        mActionbarRightTv.setText("新增");
        mActionbarTitleTv.setText("开机策略列表");
    }

    @Override
    public void initView() {
        mBootStrategyInfoList = new ArrayList<>();
        // Both pull directions start enabled, and the list callback later narrows or disables
        // them.
        mBootStrategyPtr.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void initData() {
        mStrategyHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Stops the refresh indicator first, so it ends whatever the outcome, including an
                // exception further down.
                mBootStrategyPtr.onRefreshComplete();
                CodeWrapper<List<BootStrategyInfo>> wrapper = HttpUtil.dataSwitchList(responseInfo.result, BootStrategyInfo.class);
                try {
                    if (wrapper.getCode() == 0) {
                        mTotalNum = wrapper.getTotal();
                        List<BootStrategyInfo> list = wrapper.getData();
                        // Appends instead of replacing, which is why every reload path clears the
                        // list and zeroes skip beforehand.
                        mBootStrategyInfoList.addAll(list);
                        // If the list is still empty after appending, the empty state is shown and
                        // pulling is switched off. A later non-empty response, for example after
                        // returning from the add screen, sets a pull mode again.
                        if (mBootStrategyInfoList.size() == 0) {
                            onLoadEmpty();
                            mBootStrategyPtr.setMode(PullToRefreshBase.Mode.DISABLED);
                        } else {
                            if (isLastPage){
                                mBootStrategyPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                ToastUtil.showToast(BootStrategyActivity.this,"已经是最后一页了");
                            } else {
                                mBootStrategyPtr.setMode(PullToRefreshBase.Mode.BOTH);
                            }

                            onLoadSuccess();
                        }
                    } else {
                        onLoadFailed();
                        ToastUtil.showToast(BootStrategyActivity.this, wrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Moves skip back one page so the next pull-up asks for the same offset again.
                    // For example, a failure at skip 16 leaves skip at 8, and the next pull-up
                    // requests 16 once more.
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
                CodeWrapper<String> wrapper = HttpUtil.dataSwitch(responseInfo.result, String.class);
                try {
                    if (wrapper.getCode() == 0) {
                        ToastUtil.showToast(BootStrategyActivity.this, "删除成功");
                        // Keeps the paging offset in line with the server after one row is
                        // removed. With 16 rows loaded at skip 8, a delete makes skip 7, so the
                        // next pull-up requests 15, which is where the first unshown item now
                        // sits.
                        skip--;
                        // Removes by int index, using the position recorded in deleteData.
                        mBootStrategyInfoList.remove(curPos);
                        mBootStrategyAdapter.notifyDataSetChanged(mBootStrategyInfoList);
                        if (mBootStrategyInfoList.size() == 0){
                            onLoadEmpty();

                        }
                    } else {
                        ToastUtil.showToast(BootStrategyActivity.this,wrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });

        mModifyStateHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper<String> wrapper = HttpUtil.dataSwitch(responseInfo.result, String.class);
                try {
                    // In template mode, a code of -3 opens a PointOutDialog instead of a toast. In
                    // enable mode, every non-zero code shows the server message.
                    if (isSaveTemplet){
                        if (wrapper.getCode() == 0) {
                            ToastUtil.showToast(BootStrategyActivity.this, "模板保存成功");
                        } else if (wrapper.getCode() == -3){
                            new PointOutDialog(BootStrategyActivity.this,0,null).show();
                        } else {
                            ToastUtil.showToast(BootStrategyActivity.this,wrapper.getResult().getMsg());
                        }
                    } else {
                        if (wrapper.getCode() == 0) {
                            ToastUtil.showToast(BootStrategyActivity.this, "修改成功");
                        } else {
                            ToastUtil.showToast(BootStrategyActivity.this, wrapper.getResult().getMsg());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse or wrapper errors are reported with the same network-error toast as a
                    // failed request.
                    ToastUtil.showToast(BootStrategyActivity.this, "网络访问出错！");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(BootStrategyActivity.this, "网络访问出错！");
            }
        });
    }

    /**
     * Stores the template name and at once posts the save with mMsCover's value of "0".
     */
    public void setTempletName(String  name) {
        mTempletName = name;
        saveBootStrategyTemplet(mIsCover);
    }

    public void saveBootStrategyTemplet(String isCover){
        // Set before posting so the shared callback reports the response as a template save.
        isSaveTemplet = true;
        try {
            BaseRawInfo baseRawInfo = new BaseRawInfo();
            baseRawInfo.addHeader();
            StrategyTempletInfo strategyTempletInfo = new StrategyTempletInfo();
            strategyTempletInfo.setEdpId(Integer.parseInt(mEdpId));
            strategyTempletInfo.setTemplateName(mTempletName);
            strategyTempletInfo.setIsCover(isCover);
            baseRawInfo.setRequest(strategyTempletInfo);
            RequestParams params = HttpUtil.setRequestParams(baseRawInfo);
            HttpUtil.postData(this, "https://service.platform.example/saveBootStrategyTemplate?", mModifyStateHttpInfo, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteData(int position) {
        // Recorded before the request goes out so the delete callback knows which row to drop.
        curPos = position;
        try {
            BaseRawInfo baseRawInfo = new BaseRawInfo();
            baseRawInfo.addHeader();
            PostBootStrategyInfo postBootStrategyInfo = new PostBootStrategyInfo();
            postBootStrategyInfo.set_id(mBootStrategyInfoList.get(position).get_id());
            baseRawInfo.setRequest(postBootStrategyInfo);
            RequestParams params = HttpUtil.setRequestParams(baseRawInfo);
            HttpUtil.postData(this, "https://service.platform.example/delBootStrategy?", mDelHttpInfo, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 改变状态
     * @param position
     * @param isEnable
     */
    public void postStrategyState(int position, boolean isEnable) {
        // Cleared before posting so the shared callback reports the response as an enable change
        // and not as a template save.
        isSaveTemplet = false;
        try {
            BaseRawInfo baseRawInfo = new BaseRawInfo();
            baseRawInfo.addHeader();
            PostBootStrategyInfo strategyInfo = new PostBootStrategyInfo();
            strategyInfo.set_id(mBootStrategyInfoList.get(position).get_id());
            strategyInfo.setEdpId(mEdpId);
            strategyInfo.setEnable(isEnable);
            baseRawInfo.setRequest(strategyInfo);
            RequestParams params = HttpUtil.setRequestParams(baseRawInfo);
            HttpUtil.postData(this, "https://service.platform.example/modifyBootStrategyEnable?", mModifyStateHttpInfo, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The return button hands BOOT_STRATEGY_RESULTCODE to the caller before closing.
                BootStrategyActivity.this.setResult(Constants.BOOT_STRATEGY_RESULTCODE);
                BootStrategyActivity.this.finish();
            }
        });

        mActionbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipUtil.toAddBootStrategyActivity(BootStrategyActivity.this, mEdpId, Constants.ADD_STRATEGY_INTENT);
            }
        });

        mGetTempletRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipUtil.toStrategyTempletActivity(BootStrategyActivity.this, mEdpId, Constants.BOOT_STRATEGY_INTENT);
            }
        });

        mSaveTempletRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A template can only be saved from a non-empty list, otherwise a toast asks the
                // user to add a strategy first.
                if (mBootStrategyInfoList.size() == 0)
                    ToastUtil.showToast(BootStrategyActivity.this, "暂无开机策略，请先添加");
                else
                    new EditTempletDialog(BootStrategyActivity.this).show();

            }
        });

        mBootStrategyPtr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clears the rows, offset and last-page flag before loading again from offset 0.
                mBootStrategyInfoList.clear();
                skip = 0;
                isLastPage = false;
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // If the list already holds the total, the page is flagged as last, but the next
                // offset is still requested. For example, with a total of 20 and 20 rows loaded at
                // skip 16, pull-up sets isLastPage, requests skip 24, and the response then limits
                // pulling to pull-down and shows the last-page toast.
                if (mTotalNum <= mBootStrategyInfoList.size()) {
                    isLastPage = true;
                }
                skip += limit;
                loadData(skip);
            }
        });
    }

    @Override
    public void loadData() {
        // Requests the page at the current value of the skip field.
        loadData(skip);
    }

    /**
     * The parameter shadows the skip field, and the request URL carries mEdpId, that offset and
     * limit.
     */
    public void loadData(int skip) {
        try {
            HttpUtil.getData(this, "https://service.platform.example/getBootStrategy?edpId=" + mEdpId + "&skip=" + skip
                    + "&limit=" + limit, mStrategyHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result of 2 from the add screen, or the template result code from the template screen,
        // reloads the list from offset 0. Any other request or result code leaves the list as it
        // is.
        if (requestCode == Constants.ADD_BOOT_STRATEGY_REQUESTCODE) {
            if (resultCode == 2) {
                mBootStrategyInfoList.clear();
                isLastPage = false;
                skip = 0;
                loadData();
            }
        } else if (requestCode == Constants.GET_STRATEGY_TEMPLET_REQUESTCODE) {
            if (resultCode == Constants.STRATEGY_TEMPLET_RESULTCODE) {
                mBootStrategyInfoList.clear();
                isLastPage = false;
                skip = 0;
                loadData();
            }
        }
    }
}
