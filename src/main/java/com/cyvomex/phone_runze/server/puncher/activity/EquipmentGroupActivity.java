/*
 * Shows the server's equipment groups in a RecyclerView, with one group preselected from the
 * caller's id, and hands the picked group back when the right action bar text is tapped. initView
 * creates the shared group list. initData builds two callbacks, one for loading groups and one for
 * adding a group, and loadData sends the GET whose callback fills the list. Tapping the create
 * text opens AddPumpGroupDialog, and addGroup posts a new group name; a successful post calls
 * loadData again. The callbacks report progress through onLoadStart, onLoadSuccess, onLoadEmpty
 * and onLoadFailed.
 */
package com.cyvomex.phone_runze.server.puncher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.cyvomex.phone_runze.server.pump.dialog.AddPumpGroupDialog;
import com.cyvomex.phone_runze.server.puncher.adapter.EquipmentGroupAdapter;
import com.cyvomex.phone_runze.server.puncher.model.EquipmentGroupInfo;
import com.cyvomex.phone_runze.server.puncher.model.PostEquipmentGroupInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists equipment groups, lets the user add one and returns the chosen group to the caller.
 */
public class EquipmentGroupActivity extends BaseLoadStateActivity {

    RecyclerView mEquipmentGroupRv;
    TextView mCreateGroup;
    /**
     * Callback holder for the group-list GET; it is built in initData and reused for every reload.
     */
    private HttpInfo mGroupHttpInfo;
    private List<EquipmentGroupInfo> mEquipmentGroups;
    /**
     * Callback holder for the add-group POST; a success here triggers a new list load.
     */
    private HttpInfo mPostHttpInfo;
    private EquipmentGroupAdapter mEquipmentGroupAdapter;
    private int mSelectedId;
    LinearLayout mActionbarReturnLinear;
    TextView mActionbarTitleTv;
    TextView mActionbarRightTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_group);
        // -1 when the caller passes no id; the adapter uses this value as the preselected group.
        mSelectedId = getIntent().getIntExtra(Constants.ID_INTENT, -1);
        // loadData uses mGroupHttpInfo and mEquipmentGroups, so both must be set up before this
        // call.
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.rv_equipment_group);
    }

    @Override
    public void invalidateViews() {
        // The adapter keeps the mEquipmentGroups instance, so loads change that list in place.
        if (null == mEquipmentGroupAdapter) {
            // The selected id from the intent reaches the adapter only here; later reloads pass no
            // new selection.
            mEquipmentGroupAdapter = new EquipmentGroupAdapter(this, mEquipmentGroups, mSelectedId);
            mEquipmentGroupRv.setLayoutManager(new LinearLayoutManager(this));
            mEquipmentGroupRv.setAdapter(mEquipmentGroupAdapter);
        } else {
            mEquipmentGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initActionBar() {
        mActionbarReturnLinear = (LinearLayout) findViewById(R.id.actionbar_left_return);
        mActionbarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionbarRightTv = (TextView) findViewById(R.id.actionbar_right_text);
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
                // Nothing to return before a group list has been shown.
                if (mEquipmentGroupAdapter == null || mEquipmentGroups.isEmpty()) {
                    // The toast asks the user to add a group first.
                    ToastUtil.showToast(EquipmentGroupActivity.this, "请先添加分组");
                    return;
                }
                // The adapter decides which group counts as selected; the activity only wraps that
                // group in the result intent.
                EquipmentGroupInfo groupInfo = mEquipmentGroupAdapter.getSelectedGroup();
                Intent groupIntent = new Intent();
                groupIntent.putExtra(Constants.NAME_INTENT, groupInfo);
                // Result code 5 carries the chosen group under NAME_INTENT.
                setResult(5, groupIntent);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        mEquipmentGroupRv = (RecyclerView) findViewById(R.id.rv_equipment_group);
        mCreateGroup = (TextView) findViewById(R.id.tv_create_group);
        // Created once and never reassigned, because the adapter holds this reference.
        mEquipmentGroups = new ArrayList<>();
    }

    @Override
    public void initData() {
        mGroupHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Parses the raw response into a code wrapper around a list; code 0 means the
                // server accepted the request.
                CodeWrapper<List<EquipmentGroupInfo>> codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, EquipmentGroupInfo.class);
                if (codeWrapper.getCode() == 0) {
                    List<EquipmentGroupInfo> datas = codeWrapper.getData();
                    // Clearing before adding keeps stale groups out of the list, and a null data
                    // field leaves the list empty.
                    mEquipmentGroups.clear();
                    if (datas != null) {
                        mEquipmentGroups.addAll(datas);
                    }
                    // An empty list, whether from no groups or from a null field, shows the empty
                    // state.
                    if (mEquipmentGroups.isEmpty()) {
                        onLoadEmpty();
                    } else {
                        onLoadSuccess();
                    }
                } else {
                    // A non-zero code shows the failed state and shows the server's message as a
                    // toast.
                    onLoadFailed();
                    ToastUtil.showToast(EquipmentGroupActivity.this, codeWrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure shows the failed state without a toast.
                onLoadFailed();
            }
        });

        mPostHttpInfo = new HttpInfo(new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The add response carries only a string payload, so only its code is checked.
                CodeWrapper<String> codeWrapper = HttpUtil.dataSwitch(responseInfo.result, String.class);
                if (codeWrapper.getCode() == 0) {
                    ToastUtil.showToast(EquipmentGroupActivity.this, "添加成功!");
                    // A successful add reloads the group list.
                    loadData();
                } else {
                    // A rejected add keeps the current list and only shows the server's message.
                    ToastUtil.showToast(EquipmentGroupActivity.this, codeWrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A transport failure shows a fixed "Add failed" toast and leaves the list as it
                // was.
                ToastUtil.showToast(EquipmentGroupActivity.this, "添加失败!");
            }
        });
    }

    @Override
    public void initListener() {
        mCreateGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AddPumpGroupDialog(EquipmentGroupActivity.this).show();
            }
        });
    }

    /**
     * Posts a new group with the given name (called by AddPumpGroupDialog).
     */
    public void addGroup(String name) {
        try {
            // Builds the request envelope with its header, and the new group's name as the body.
            BaseRawInfo<PostEquipmentGroupInfo> rawInfo = new BaseRawInfo<>();
            rawInfo.addHeader();
            PostEquipmentGroupInfo postInfo = new PostEquipmentGroupInfo();
            postInfo.setEpetName(name);
            rawInfo.setRequest(postInfo);
            RequestParams params = HttpUtil.setRequestParams(rawInfo);
            // Posts to the add endpoint; the reply goes to mPostHttpInfo, which reloads the list
            // on success.
            HttpUtil.postData(this, "https://service.example/addEdProductionEquipmentTag?", mPostHttpInfo, params);
        } catch (Exception e) {
            // An exception while building the request is only printed, so the user sees no toast
            // and nothing is sent.
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {
        // Switches to the loading state before the GET; mGroupHttpInfo later moves it to success,
        // empty or failed.
        onLoadStart();
        HttpUtil.getData(this, "https://service.example/getEdProductionEquipmentTag?", mGroupHttpInfo);
    }
}
