/*
 * Shows an income-distribution list fetched over HTTP, either for a project chosen in a popup or,
 * when the intent carries a ProjectCenterInfo, for that one project with the project row hidden.
 * Both paths send an API_EARN_SEP_URL request through mSeparateHttpInfo, whose callback stores the
 * parsed EarnSeparateInfo and reports success, empty or failure to the base class. invalidateViews
 * then shows the project name, rebuilds the popup and fills the adapter. onCreate starts a
 * request, so the views from initActionBar and initView and the callback from initData must exist
 * by then.
 */
package com.cyvomex.phone_runze.earnings;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.earnings.adapter.EarnSeparateAdapter;
import com.cyvomex.phone_runze.earnings.model.EarnSeparateInfo;
import com.cyvomex.phone_runze.earnings.model.ProjectInfo;
import com.cyvomex.phone_runze.earnings.popup.SelectRemakeProjectPopup;
import com.cyvomex.phone_runze.facilitator.model.ProjectCenterInfo;

/**
 *  收益分成的activity
 */
public class EarnSeparateActivity extends BaseLoadStateActivity{


    private TextView mTextProjectName;
    private RelativeLayout mRelativeProjectSelect;
    private RelativeLayout mRelativeProjectItem;
    private ListView mListEarnSeparate;
    private EarnSeparateInfo mEarnSeparateInfo;
    private EarnSeparateAdapter mEarnSeparateAdapter;
    private SelectRemakeProjectPopup mSelectRemakeProjectPopup;
    /**
     * Project chosen in the picker; null until one is chosen, after which its id goes into every
     * request.
     */
    private ProjectInfo mProjectInfo;
    /**
     * Set only from the intent; when non-null the screen stays on that one project and the picker
     * popup is never built.
     */
    private ProjectCenterInfo mProjectCenterInfo;
    private TextView mActionBarTitleTv;
    LinearLayout mActionBarReturnLinear;

    private int position = 0;

    private HttpInfo mSeparateHttpInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_separate_layout);
        mProjectCenterInfo = (ProjectCenterInfo) getIntent().getSerializableExtra(Constants.PROJECT_INFO);
        if (mProjectCenterInfo !=null) {
            loadFacilitData();
        }else {
            loadData();
        }
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.earn_separate_rl);
    }

    @Override
    public void invalidateViews() {
       if (mProjectCenterInfo == null) {
           if (mProjectInfo == null) {
               // Only before any choice: shows the name at index position, which stays 0, so the
               // returned project list needs at least one entry here.
               mTextProjectName.setText(mEarnSeparateInfo.getProjectname().get(position).getName());
           }
           // A new popup is made on each successful load so it lists the latest project names.
           mSelectRemakeProjectPopup = new SelectRemakeProjectPopup(this);
           mSelectRemakeProjectPopup.initData(this, mEarnSeparateInfo.getProjectname());
       }
        // The adapter is built once; later loads only hand it the new distribution rows.
        if (mEarnSeparateAdapter == null) {
            mEarnSeparateAdapter = new EarnSeparateAdapter(this,mEarnSeparateInfo.getIncomeDistribution());
            mListEarnSeparate.setAdapter(mEarnSeparateAdapter);
        }else {
            mEarnSeparateAdapter.notifyDataSetChanged(mEarnSeparateInfo.getIncomeDistribution());
        }
    }

    @Override
    public void initActionBar() {
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionBarTitleTv.setText(getString(R.string.earn_separate_str));
        ButterKnife.bind(this);
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initView() {
        mListEarnSeparate = (ListView) findViewById(R.id.list_earn_separate);
        mTextProjectName = (TextView) findViewById(R.id.text_project_name);
        mRelativeProjectSelect = (RelativeLayout) findViewById(R.id.relative_project_select);
        mRelativeProjectItem = (RelativeLayout) findViewById(R.id.relative_project_item);
    }

    @Override
    public void initData() {
        mSeparateHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, EarnSeparateInfo.class);
                    // Code 0 means data is present; any other code shows the empty state, while a
                    // parse error or network failure shows the failed state.
                    if (codeWrapper.getCode() == 0) {
                        mEarnSeparateInfo = (EarnSeparateInfo) codeWrapper.getData();
                        onLoadSuccess();
                    }else {
                        onLoadEmpty();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
            }
        });
    }


    @Override
    public void initListener() {
        mRelativeProjectSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup exists only after a successful load in picker mode; it opens directly
                // under the tapped row with no offset.
                mSelectRemakeProjectPopup.showAsDropDown(v,0,0);
            }
        });
    }

    @Override
    public void loadData() {
        onLoadStart();
        // The id is appended to the query string; before any choice the value after
        // energyManageID= is empty.
        HttpUtil.getData(this, HttpConstants.API_EARN_SEP_URL + "energyManageID=" + (mProjectInfo != null ? mProjectInfo.getId() : ""), mSeparateHttpInfo);
    }

    public void loadData(ProjectInfo projectInfo){
        // Setting mProjectInfo first keeps invalidateViews from overwriting the chosen name with
        // the first list entry.
        mProjectInfo = projectInfo;
        mTextProjectName.setText(projectInfo.getName());
        loadData();
    }

    public void loadFacilitData(){
        // Uses the fixed project's name as the title and hides the project row before requesting
        // that project's id.
        mActionBarTitleTv.setText(mProjectCenterInfo.getName());
        mRelativeProjectItem.setVisibility(View.GONE);
        onLoadStart();
        HttpUtil.getData(this, HttpConstants.API_EARN_SEP_URL + "energyManageID=" + mProjectCenterInfo.getId(), mSeparateHttpInfo);
    }
}
