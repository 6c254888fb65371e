/*
 * Loads the project list from the server and shows it in a RecyclerView, reporting loading, empty,
 * failed and success states through the load-state base class. onCreate sets the layout and calls
 * loadData, which signals the start and sends the request through mProjectHttpInfo, a callback
 * created only in initData. The callback maps the parsed response to one of those states and keeps
 * the list in mProjectInfos, which invalidateViews hands to the adapter.
 */
package com.cyvomex.phone_runze.attestat.activity;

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
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.attestat.adapter.ProjectAdapter;
import com.cyvomex.phone_runze.attestat.model.ProjectInfo;
import com.cyvomex.phone_runze.common.http.HttpMethods;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;

import java.util.List;

/**
 * Description: 项目列表页面
 */
public class ProjectInfoActivity extends BaseLoadStateActivity {

    /**
     * Package-private so the generated binder can fill it; this field and the next two stay null
     * until initActionBar binds them.
     */
    LinearLayout mActionbarReturnLinear;

    TextView mActionbarTitleTv;

    RecyclerView mProjectInfoRv;

    /**
     * The latest list from a successful response, replaced on every load.
     */
    private List<ProjectInfo> mProjectInfos;

    private ProjectAdapter mProjectAdapter;

    private HttpInfo mProjectHttpInfo;

    /**
     * 创建方法
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_info);
        loadData();
    }

    /**
     * 初始化标题方法
     */
    @Override
    public void initActionBar() {
        ButterKnife.bind(this);
        mActionbarTitleTv.setText("项目列表");
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化控件方法
     */
    @Override
    public void initView() {
        mProjectInfoRv.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 初始化数据方法
     */
    @Override
    public void initData() {
        mProjectHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The raw CodeWrapper type is used here, which is why the data needs the unchecked
                // cast below.
                CodeWrapper codeWrapper = HttpUtil.dataSwitchList(
                        responseInfo.result, ProjectInfo.class);

                // Code 0 with an empty list is reported as empty, not as success, so zero projects
                // leads to onLoadEmpty. Any other code counts as a failure, and the server message
                // is shown as a toast.
                if (codeWrapper.getCode() == 0) {
                    mProjectInfos = (List<ProjectInfo>) codeWrapper.getData();
                    if (mProjectInfos.size() == 0) {
                        onLoadEmpty();
                    } else {
                        onLoadSuccess();
                    }
                } else {
                    onLoadFailed();
                    ToastUtil.showToast(ProjectInfoActivity.this, codeWrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
            }
        });
    }

    @Override
    public void loadData() {
        // Marks the start of loading before the request goes out, so the loading state is set
        // first.
        onLoadStart();
        HttpMethods.getInstance().getProjectInfo(mProjectHttpInfo);
    }

    /**
     * 初始化监听方法
     */
    @Override
    public void initListener() {

    }

    @Override
    public View getContentView() {
        // Supplies the RecyclerView as the content view for the base class's load states.
        return findViewById(R.id.rv_project_info);
    }

    @Override
    public void invalidateViews() {
        // The first call creates the adapter and attaches it. Later calls pass the newest list to
        // the same adapter, so reloads reuse it.
        if (mProjectAdapter == null) {
            mProjectAdapter = new ProjectAdapter(
                    ProjectInfoActivity.this,
                    mProjectInfos);
            mProjectInfoRv.setAdapter(mProjectAdapter);
        } else {
            mProjectAdapter.notifyDataSetChanged(mProjectInfos);
        }
    }

}
