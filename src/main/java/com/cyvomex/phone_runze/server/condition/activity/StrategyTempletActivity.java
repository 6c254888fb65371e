/*
 * Shows a list of strategy templates for one device group and imports the one the user picks. The
 * flag extra from the launching intent chooses among maintenance, patrol and boot endpoints for
 * both the list request and the import request, and the ID extra is sent as edpId with each. The
 * list response fills mSelectInfos and drives the load-state callbacks, and invalidateViews then
 * builds or refreshes the adapter. The confirm text reads the adapter's selected template ID and
 * posts it, and a successful import returns STRATEGY_TEMPLET_RESULTCODE to the caller and closes
 * the screen.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.lidroid.xutils.http.RequestParams;
import com.cyvomex.phone_runze.server.condition.adapter.StrategyTempletAdapter;
import com.cyvomex.phone_runze.server.condition.model.StrategyTempletInfo;

import java.util.ArrayList;
import java.util.List;

public class StrategyTempletActivity extends BaseLoadStateActivity {

    // Bound by StrategyTempletActivity$$ViewBinder
    LinearLayout mActionBarReturnLinear;
    TextView mActionBarTitleTv;
    TextView mActionbarRightText;
    private ListView mListClassifySelect;
    private String mFlag;
    private List<StrategyTempletInfo> mSelectInfos = new ArrayList<>();
    private HttpInfo mClassHttpInfo;
    private HttpInfo mTempletHttpInfo;
    private StrategyTempletAdapter mTypeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_select);
        // Read before loadData so the request goes to the endpoint matching this flag; a null flag
        // falls through to the boot endpoint.
        mFlag = getIntent().getStringExtra(Constants.FLAG_INTENT);
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.list_classify_select);
    }

    @Override
    public void invalidateViews() {
        mActionbarRightText.setVisibility(View.VISIBLE);
        if (mTypeAdapter == null){
            mTypeAdapter = new StrategyTempletAdapter(StrategyTempletActivity.this, mSelectInfos);
            mListClassifySelect.setAdapter(mTypeAdapter);
        }else {
            // The success callback replaces mSelectInfos with a new list, so the adapter, which
            // was built with an earlier list, is handed the current one rather than only told to
            // redraw.
            mTypeAdapter.notifyDataSetChanged(mSelectInfos);
        }

    }

    @Override
    public void initActionBar() {
        // Fills the three bound fields; until this runs they are null, so any code touching the
        // action bar views must run after it.
        ButterKnife.bind(this);
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        mListClassifySelect = (ListView) findViewById(R.id.list_classify_select);
        mActionBarTitleTv.setText("选择模板");
    }

    @Override
    public void initData() {
        mClassHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // Any exception from parsing lands in the catch below and is reported as a
                    // failed load.
                    CodeWrapper<List<StrategyTempletInfo>> info = HttpUtil.dataSwitchList(responseInfo.result, StrategyTempletInfo.class);
                    // Only code 0 counts as a response; an empty list then shows the empty state
                    // instead of the list.
                    if (info.getCode() == 0){
                        mSelectInfos = info.getData();
                        if (mSelectInfos.size()!= 0){
                            onLoadSuccess();
                        }else {
                            onLoadEmpty();
                        }
                    }else {
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    onLoadFailed();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
                // The failure message from the HTTP layer is shown as is.
                ToastUtil.showToast(StrategyTempletActivity.this,s);
            }
        });

        this.mTempletHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper<String> info = HttpUtil.dataSwitch(responseInfo.result, String.class);
                if (info.getCode() == 0){
                    Intent intent = new Intent();
                    // The result intent carries no extras, so the caller learns of the import only
                    // from the result code.
                    setResult(Constants.STRATEGY_TEMPLET_RESULTCODE,intent);
                    finish();
                    ToastUtil.showToast(StrategyTempletActivity.this,"模板提取成功");
                }else{
                    // A non-zero code shows the server's message and keeps the screen open so the
                    // user can choose again.
                    ToastUtil.showToast(StrategyTempletActivity.this,info.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(StrategyTempletActivity.this,"网络访问出错！");
            }
        });
    }

    @Override
    public void loadData() {
        String url;
        // Same three-way choice as in postTemplet: the maintenance and patrol flags get their own
        // endpoints, and anything else uses the boot one.
        if (Constants.MAINTENANCE_STRATEGY_INTENT.equals(mFlag)) {
            url = "https://service.example/getMaintainStrategyTemplate?";
        } else if (Constants.PATROL_STRATEGY_INTENT.equals(mFlag)) {
            url = "https://service.example/getPatrolStrategyTemplate?";
        } else {
            url = "https://service.example/getBootStrategyTemplate?";
        }
        try {
            // Errors thrown while starting the request are only printed, so no load-state callback
            // fires for them.
            HttpUtil.getData(this, url + "edpId=" + getIntent().getStringExtra(Constants.ID_INTENT), mClassHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionbarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter holds the current selection; null or empty means nothing is chosen
                // yet, and no request is sent.
                if (mTypeAdapter.getTempletId() != null && !"".equals(mTypeAdapter.getTempletId())){
                    postTemplet(mTypeAdapter.getTempletId() );
                }else{
                    ToastUtil.showToast(StrategyTempletActivity.this,"请先选择模板");
                }
            }
        });
    }

    private void postTemplet(String id) {
        String intentId = getIntent().getStringExtra(Constants.ID_INTENT);
        try {
            BaseRawInfo<StrategyTempletInfo> request = new BaseRawInfo<>();
            request.addHeader();
            StrategyTempletInfo info = new StrategyTempletInfo();
            info.set_id(id);
            // A non-numeric or missing ID extra makes parseInt throw, which the catch below only
            // prints, so no request is sent and no message is shown.
            info.setEdpId(Integer.parseInt(intentId));
            request.setRequest(info);
            RequestParams params = HttpUtil.setRequestParams(request);
            String url;
            if (Constants.MAINTENANCE_STRATEGY_INTENT.equals(mFlag)) {
                url = "https://service.example/saveImportMaintainStrategy?";
            } else if (Constants.PATROL_STRATEGY_INTENT.equals(mFlag)) {
                url = "https://service.example/saveImportPatrolStrategy?";
            } else {
                url = "https://service.example/saveImportBootStrategy?";
            }
            // The reply goes to mTempletHttpInfo, which closes the activity on code 0.
            HttpUtil.postData(this, url, mTempletHttpInfo, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
