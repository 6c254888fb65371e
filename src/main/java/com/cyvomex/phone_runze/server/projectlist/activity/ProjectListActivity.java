/*
 * Loads the energy-management projects once in onCreate, shows them in a list and opens the
 * comparison screen for a tapped project. The GET callback built in initData keeps the parsed list
 * in mProjectList and reports empty, success or failure to the load-state base class.
 * invalidateViews builds the adapter on the first success and afterwards hands it the new list. An
 * item click reads the project id at that position from mProjectList and passes it to TipUtil.
 */
package com.cyvomex.phone_runze.server.projectlist.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.cyvomex.phone_runze.common.customadapter.CustomAdapter;
import com.cyvomex.phone_runze.common.customadapter.ViewHolder;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.server.projectlist.model.ProjectInfo;

import java.util.List;

/**
 * 项目列表
 */
public class ProjectListActivity extends BaseLoadStateActivity {
    TextView mActionbarTitleTv;
    LinearLayout actionbarLeftReturn;
    ListView mProjectListLv;
    /**
     * Projects from the latest successful reply. The adapter is built from this list, and item
     * clicks index into it by list position.
     */
    List<ProjectInfo> mProjectList;
    private HttpInfo mProjectHttpInfo;
    private CustomAdapter<ProjectInfo> mProjectAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_list);
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.lv_project_list);
    }

    @Override
    public void invalidateViews() {
        // The adapter is made only once. Later loads pass the new list to notifyDataSetChanged
        // instead of building a new adapter.
        if (mProjectAdapter == null) {
            mProjectAdapter = new CustomAdapter<ProjectInfo>(this, mProjectList, R.layout.item_project_list) {
                @Override
                public void bindView(ViewHolder holder, ProjectInfo obj) {
                    holder.setText(com.cyvomex.phone_runze.R.id.tv_project_name, obj.getProjectName());
                    holder.setText(com.cyvomex.phone_runze.R.id.tv_remodel_time, getString(R.string.project_remodel_time) + obj.getReformDate());
                    // The amount is shown as a number followed by a 元 suffix.
                    holder.setText(com.cyvomex.phone_runze.R.id.tv_service_provider, obj.getAllAmounts() + "元");
                    // States 0, 1 and 2 show the building text; every other state, including
                    // negative values, shows the profiting text.
                    if (obj.getState() == 0||1==obj.getState()||2==obj.getState()) {
                        holder.setText(com.cyvomex.phone_runze.R.id.tv_test_state_desc, getString(R.string.project_building));
                    } else {
                        holder.setText(com.cyvomex.phone_runze.R.id.tv_test_state_desc, getString(R.string.project_profiting));
                    }
                }
            };
            mProjectListLv.setAdapter(mProjectAdapter);
        } else {
            mProjectAdapter.notifyDataSetChanged(mProjectList);
        }
    }

    @Override
    public void initActionBar() {
        // Binding fills the three view fields, and the title and back button are set up right
        // after.
        ButterKnife.bind(this);
        mActionbarTitleTv.setText(getResources().getString(R.string.project_list));
        actionbarLeftReturn.setVisibility(View.VISIBLE);
        actionbarLeftReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        mProjectHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Code 0 carries the project list as data. An empty list shows the empty state
                // instead of an empty adapter.
                CodeWrapper wrapper = HttpUtil.dataSwitchList(responseInfo.result, ProjectInfo.class);
                if (wrapper.getCode() == 0) {
                    mProjectList=(List<ProjectInfo>) wrapper.getData();
                    if(mProjectList.size()==0){
                        onLoadEmpty();
                    }else{
                        onLoadSuccess();
                    }
                } else {
                    // Other codes fail the load and show the server message; the transport failure
                    // below only fails it.
                    onLoadFailed();
                    ToastUtil.showToast(ProjectListActivity.this, wrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                onLoadFailed();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        actionbarLeftReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mProjectListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the id at the clicked position in mProjectList and passes it to
                // TipUtil.toCompareTestActivity to open the comparison screen.
                String projectId = mProjectList.get(position).get_id();
                TipUtil.toCompareTestActivity(ProjectListActivity.this, projectId);
            }
        });
    }

    @Override
    public void loadData() {
        // Called from onCreate. It marks the load as started and sends the GET, whose reply goes
        // to mProjectHttpInfo, so initData must have created that callback first.
        onLoadStart();
        HttpUtil.getData(this, "https://service.example/getEmcEnergyManage?", mProjectHttpInfo);
    }

}
