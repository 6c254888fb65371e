/*
 * Shows the user's access requests as a list fetched from the server, with the loading, empty and
 * failed states coming from the base class. loadData marks the load as started and sends the
 * request through HttpUtil.getData with the shared mListHttpInfo callback, which initData builds.
 * That callback parses the reply into mCallLinkInfos and reports empty, success or failure.
 * invalidateViews binds the list to the adapter, and a new request made from the right action-bar
 * text reloads the list when it returns OK.
 */
package com.cyvomex.phone_runze.call.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.call.adapter.CallListAdapter;
import com.cyvomex.phone_runze.call.model.CallLinkInfo;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;

import java.util.List;

/**
 * 接入申请列表: the user's submitted requests; the right text opens a new request.
 */
public class CallLinkListActivity extends BaseLoadStateActivity {

    private LinearLayout mActionbarReturnLinear;
    private TextView mActionbarTitleTv;
    private TextView mActionbarRightTv;
    private ListView mCallLinkLv;
    private CallListAdapter mCallListAdapter;
    /**
     * Set only by a reply whose code is 0, and it may then be null or empty, which counts as the
     * empty state.
     */
    private List<CallLinkInfo> mCallLinkInfos;
    /**
     * One callback object is reused for every load, so reloads after a new request go through the
     * same parsing.
     */
    private HttpInfo mListHttpInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_link_list);
        // loadData passes mListHttpInfo, so initData must already have run before this call.
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.lv_call_link);
    }

    @Override
    public void invalidateViews() {
        // The first call builds the adapter and attaches it to the list view. Later calls hand the
        // new list to the same adapter instead of replacing it.
        if (mCallListAdapter == null) {
            mCallListAdapter = new CallListAdapter(this, mCallLinkInfos);
            mCallLinkLv.setAdapter(mCallListAdapter);
        } else {
            mCallListAdapter.notifyDataSetChanged(mCallLinkInfos);
        }
    }

    @Override
    public void initActionBar() {
        mActionbarReturnLinear = (LinearLayout) findViewById(R.id.actionbar_left_return);
        mActionbarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionbarRightTv = (TextView) findViewById(R.id.actionbar_right_text);
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarTitleTv.setText("接入申请");
        mActionbarRightTv.setVisibility(View.VISIBLE);
        mActionbarRightTv.setText("新建");
    }

    @Override
    public void initView() {
        mCallLinkLv = (ListView) findViewById(R.id.lv_call_link);
    }

    @Override
    public void initData() {
        mListHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper<List<CallLinkInfo>> codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, CallLinkInfo.class);
                    // Code 0 means success. Any other code ends in the failed state, with the
                    // server's msg shown in a toast.
                    if (codeWrapper.getCode() == 0) {
                        mCallLinkInfos = codeWrapper.getData();
                        // A null or zero-length data list shows the empty view instead of an empty
                        // list.
                        if (mCallLinkInfos == null || mCallLinkInfos.size() == 0) {
                            onLoadEmpty();
                        } else {
                            onLoadSuccess();
                        }
                    } else {
                        onLoadFailed();
                        ToastUtil.showToast(CallLinkListActivity.this, codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    // A reply that cannot be parsed into the list type also ends in the failed
                    // state instead of escaping the callback.
                    onLoadFailed();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network error shows the failed view with no toast.
                onLoadFailed();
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
                // Started for result 1, so a submitted request shows on return.
                TipUtil.toCallLinkActivity(CallLinkListActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads, so a cancelled new request leaves the
        // current list as it is.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            loadData();
        }
    }

    @Override
    public void loadData() {
        onLoadStart();
        // The session id goes in the query string and is read from Constants again on each load.
        HttpUtil.getData(this, "https://api.example/getCallList?sessionId=" + Constants.getSessionId(), mListHttpInfo);
    }
}
