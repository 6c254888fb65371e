/*
 * Shows projects fetched from the project-center endpoint in a ListView and opens a detail screen
 * for a tapped row. initData builds one HttpInfo whose callback parses the reply into a
 * ProjectCenterInfo list and ends the load through the inherited state methods. loadData sends the
 * request with that HttpInfo, so initData must run first. invalidateViews binds the stored list,
 * and the item listener reads the same list.
 */
package com.cyvomex.phone_runze.facilitator.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.facilitator.activity.ProjectDetailActivity;
import com.cyvomex.phone_runze.facilitator.adapter.ProjectCenterAdapter;
import com.cyvomex.phone_runze.facilitator.model.ProjectCenterInfo;

import java.io.Serializable;
import java.util.List;

public class ProjectCenterView extends BaseLoadStateRelativityLayout {
    /**
     * 项目中心ListView
     */
    private ListView mListProjectCenter;

    /**
     * 项目中心数据
     */
    private List<ProjectCenterInfo> mProjectCenterInfos;

    /**
     * 项目中心数据适配器
     */
    private ProjectCenterAdapter mProjectCenterAdapter;

    /**
     * 请求返回码
     */
    private static final int REQUEST_OK = 0x00;

    /**
     * Created once in initData and reused by every loadData call; its callback, not loadData,
     * chooses between the success and failure states.
     */
    private HttpInfo mHttpInfo;

    public ProjectCenterView(Context context) {
        super(context);
    }

    public ProjectCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.list_project_center);
    }

    @Override
    public void loadData() {
        // Signals the loading state first; the callback in mHttpInfo later ends it with
        // onLoadSuccess or onLoadFailed.
        onLoadStart();
        HttpUtil.getData(mContext, HttpConstants.API_PROJECT_CENTER_URL, mHttpInfo);
    }

    @Override
    public void invalidateViews() {
        // The first call creates the adapter with the current list. Later calls hand the newly
        // stored list to that same adapter instead of setting a new one on the ListView.
        if (mProjectCenterAdapter == null) {
            mProjectCenterAdapter = new ProjectCenterAdapter(mContext, mProjectCenterInfos);
            mListProjectCenter.setAdapter(mProjectCenterAdapter);
        }else{
            mProjectCenterAdapter.notifyDataSetChanged(mProjectCenterInfos);
        }
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_project_center_layout, this);
        mListProjectCenter = (ListView) findViewById(R.id.list_project_center);
    }

    @Override
    public void initData() {
        mHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> info) {
                try {
                    // Parses the raw reply into a CodeWrapper holding a ProjectCenterInfo list; a
                    // parse or cast failure goes to the catch and ends the load as failed.
                    CodeWrapper codeWrapper = HttpUtil.dataSwitchList(info.result, ProjectCenterInfo.class);
                    // Only code REQUEST_OK (0) stores the list and reports success; any other code
                    // keeps the previous list and reports failure.
                    if (REQUEST_OK == codeWrapper.getCode()) {
                        mProjectCenterInfos = (List<ProjectCenterInfo>) codeWrapper.getData();
                        onLoadSuccess();
                    } else {
                        onLoadFailed();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Transport failures print the trace and end the load as failed, the same outcome
                // as a non-zero code.
                e.printStackTrace();
                onLoadFailed();
            }
        });
    }

    @Override
    public void initListener() {
        mListProjectCenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 启动项目详情页面，传递项目数据
                Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                // Position i indexes the list the adapter was given. The cast requires
                // ProjectCenterInfo to implement Serializable so it can travel as an Intent extra.
                intent.putExtra(Constants.PROJECT_INFO, (Serializable) mProjectCenterInfos.get(i));
                mContext.startActivity(intent);
            }
        });
    }

}
