/*
 * Lets the user pick a pump group from a server list, create a new group, and return the picked
 * one as the activity result. loadData marks loading and fetches the groups through
 * mGroupHttpInfo. A successful reply refills mPumpGroups, and invalidateViews builds or refreshes
 * the adapter over that same list. addGroup posts a new name through mPostHttpInfo and, on
 * success, runs loadData again so the new group appears. Both HttpInfo callbacks are created in
 * initData, so loadData and addGroup depend on it having run first.
 */
package com.cyvomex.phone_runze.server.pump;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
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
import com.cyvomex.phone_runze.server.pump.adapter.PumpGroupAdapter;
import com.cyvomex.phone_runze.server.pump.dialog.AddPumpGroupDialog;
import com.cyvomex.phone_runze.server.pump.model.PostPumpGroupInfo;
import com.cyvomex.phone_runze.server.pump.model.PumpGroupInfo;

import java.util.ArrayList;
import java.util.List;

public class PumpGroupActivity extends BaseLoadStateActivity {

    RecyclerView mPumpGroupRv;
    TextView mCreateGroup;
    private HttpInfo mGroupHttpInfo;
    /**
     * One list instance, created in initView and handed to the adapter; its contents change but
     * the reference must not.
     */
    private List<PumpGroupInfo> mPumpGroups;
    private HttpInfo mPostHttpInfo;
    private PumpGroupAdapter mPumpGroupAdapter;
    /**
     * Group id passed in as the initial selection, or -1 when the Intent has no such extra.
     */
    private int mSelectedId;
    LinearLayout mActionbarReturnLinear;
    TextView mActionbarTitleTv;
    TextView mActionbarRightTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pump_group);
        mSelectedId = getIntent().getIntExtra(Constants.ID_INTENT, -1);
        // Relies on initData having already set mGroupHttpInfo, since loadData passes it straight
        // to the request.
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.rv_pump_group);
    }

    @Override
    public void invalidateViews() {
        // The first call creates the adapter over mPumpGroups and attaches a vertical layout
        // manager. Later calls only notify, since the adapter already reads the refilled list.
        if (null == mPumpGroupAdapter) {
            mPumpGroupAdapter = new PumpGroupAdapter(this, mPumpGroups, mSelectedId);
            mPumpGroupRv.setLayoutManager(new LinearLayoutManager(this));
            mPumpGroupRv.setAdapter(mPumpGroupAdapter);
        } else {
            mPumpGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initActionBar() {
        ButterKnife.bind(this);
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarTitleTv.setText("选择分组");
        mActionbarRightTv.setVisibility(View.VISIBLE);
        mActionbarRightTv.setText("保存");

        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to save until invalidateViews has created the adapter.
                if (null == mPumpGroupAdapter) {
                    return;
                }
                PumpGroupInfo groupInfo = mPumpGroupAdapter.getSelectedGroup();
                Intent groupIntent = new Intent();
                // The selected PumpGroupInfo goes back under NAME_INTENT with
                // PUMP_GROUP_RESULTCODE; putExtra accepting it means the class is Serializable or
                // Parcelable.
                groupIntent.putExtra(Constants.NAME_INTENT,groupInfo);
                setResult(Constants.PUMP_GROUP_RESULTCODE,groupIntent);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        mPumpGroups = new ArrayList<>();
    }

    @Override
    public void initData() {
        mGroupHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper<List<PumpGroupInfo>> codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, PumpGroupInfo.class);
                // Code 0 means success, and an empty list still counts as success here. Any other
                // code marks the load failed and shows the server's message.
                if (codeWrapper.getCode() == 0) {
                    List<PumpGroupInfo> datas = codeWrapper.getData();
                    // Refills the existing instance so the adapter's reference stays valid.
                    mPumpGroups.clear();
                    mPumpGroups.addAll(datas);
                    onLoadSuccess();
                } else {
                    onLoadFailed();
                    ToastUtil.showToast(PumpGroupActivity.this, codeWrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure only marks the load failed; no toast is shown.
                onLoadFailed();
            }
        });

        mPostHttpInfo = new HttpInfo(new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper<String> codeWrapper = HttpUtil.dataSwitch(responseInfo.result, String.class);
                if (codeWrapper.getCode() == 0) {
                    ToastUtil.showToast(PumpGroupActivity.this, "添加成功!");
                    // Reloading after a successful add refreshes the list so the new group can be
                    // picked.
                    loadData();
                } else {
                    ToastUtil.showToast(PumpGroupActivity.this, codeWrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(PumpGroupActivity.this, "添加失败!");
            }
        });
    }

    @Override
    public void initListener() {
        mCreateGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AddPumpGroupDialog(PumpGroupActivity.this).show();
            }
        });
    }

    /**
     * Wraps the name in a PostPumpGroupInfo inside a BaseRawInfo with its header added, turns that
     * into request params and posts it. mPostHttpInfo handles the reply.
     */
    public void addGroup(String name) {
        try {
            BaseRawInfo<PostPumpGroupInfo> rawInfo = new BaseRawInfo<>();
            rawInfo.addHeader();
            PostPumpGroupInfo postPumpGroupInfo = new PostPumpGroupInfo();
            postPumpGroupInfo.setEaptName(name);
            rawInfo.setRequest(postPumpGroupInfo);
            RequestParams params = HttpUtil.setRequestParams(rawInfo);
            HttpUtil.postData(this, "https://service.example/addEdAirPumpTag?", mPostHttpInfo, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {
        // onLoadStart runs before the request, so the screen shows loading until an mGroupHttpInfo
        // callback reports success or failure.
        onLoadStart();
        HttpUtil.getData(this, "https://service.example/getEdAirPumpTag?", mGroupHttpInfo);
    }
}
