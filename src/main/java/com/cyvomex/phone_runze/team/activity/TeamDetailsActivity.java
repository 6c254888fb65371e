/*
 * Form for adding a department, or for renaming and deleting one, chosen by the "state" extra
 * ("edit" or "add"). initData builds two response callbacks, reads the parent id, sgId and name
 * from the intent, and sets which rows and titles show. The 完成 button validates the name and posts
 * either an update or an add, and the delete row posts a delete. On success each callback sets
 * Constants.mIsneedRefresh and finishes with result 106 (saved, carrying the new name when
 * editing) or 107 (deleted), which SubTeamActivity reads. loadData and invalidateViews do nothing
 * because every value comes from the intent.
 */
package com.cyvomex.phone_runze.team.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.cyvomex.phone_runze.team.model.TeamInfo;
import com.cyvomex.phone_runze.team.model.TeamRequestInfo;

public class TeamDetailsActivity extends BaseLoadStateActivity{

    private TextView mActionBarTitleTv;
    private TextView mActionbarRightText;
    private EditText mEditTeamName;
    private TextView mTextTopTeam;
    private RelativeLayout mRelativeDeleteTeam;
    private RelativeLayout mRelativePersonTeam;

    /**
     * Parent group id from the intent; it is sent with both add and update, and in add mode a
     * value of "0" hides the person/department row.
     */
    private String parentid;
    /**
     * In edit mode this is the caller's own title, shown as the editable name; in add mode it is
     * the parent's name, shown as the top team.
     */
    private String parentname;
    /**
     * "edit" selects an update; any other value, including null, leads to an add.
     */
    private String state;
    /**
     * Id of the group being edited or deleted; the add request does not send it.
     */
    private String sgId;
    private TeamInfo mTeamInfo;
    private HttpInfo mDelHttpInfo;
    private HttpInfo mAddHttpInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_details);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.load_view);
    }

    @Override
    public void initActionBar() {
        LinearLayout linearReturn = (LinearLayout) findViewById(R.id.actionbar_left_return);
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionbarRightText = (TextView) findViewById(R.id.actionbar_right_text);
        mActionbarRightText.setText("完成");
        mActionbarRightText.setVisibility(View.VISIBLE);
        linearReturn.setVisibility(View.VISIBLE);
        linearReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        mEditTeamName = (EditText) findViewById(R.id.edit_team_name);
        mTextTopTeam = (TextView) findViewById(R.id.text_top_team);
        mRelativeDeleteTeam = (RelativeLayout) findViewById(R.id.relative_delete_team);
        mRelativePersonTeam = (RelativeLayout) findViewById(R.id.relative_person_department);
    }

    @Override
    public void initData() {
        // Delete reply: code 0 toasts, sets the refresh flag, returns 107 and closes; any other
        // code only toasts the server's message and keeps the screen open.
        mDelHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try{
                    CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result,String.class);
                    if(codeWrapper.getCode() == 0){
                        ToastUtil.showToast(TeamDetailsActivity.this,"删除成功");
                        Constants.mIsneedRefresh = true;
                        Intent intent = new Intent();
                        setResult(107,intent);
                        finish();
                    }else if(codeWrapper.getCode()!=0){
                        ToastUtil.showToast(TeamDetailsActivity.this,codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    // Parse errors are only printed, with no toast, and the screen stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure on delete puts the screen into the base class's failed state,
                // whereas add and update only show a toast.
                onLoadFailed();
            }
        });
        // One callback serves both add and update, since both post to addSysGroup.
        mAddHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {

                    CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, String.class);
                    if (codeWrapper.getCode() == 0) {
                        ToastUtil.showToast(TeamDetailsActivity.this, "提交成功");
                        Constants.mIsneedRefresh = true;
                        Intent intent = new Intent();
                        // state may be null at this point. Only an edit returns the new name,
                        // which lets the caller update its title instead of reloading.
                        if ("edit".equals(state)) {
                            intent.putExtra(Constants.NAME_INTENT,mEditTeamName.getText().toString());
                        }
                        // 106 tells SubTeamActivity the save worked; without the name extra it
                        // reloads instead of renaming.
                        setResult(106,intent);
                        finish();
                    } else {
                        ToastUtil.showToast(TeamDetailsActivity.this, codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(TeamDetailsActivity.this, "提交出错");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(TeamDetailsActivity.this, "提交出错");
            }
        });
        state = getIntent().getStringExtra("state");
        parentid = getIntent().getStringExtra("parentid");
        sgId = getIntent().getStringExtra("sgId");
        parentname = getIntent().getStringExtra("parentname");
        // Edit mode pre-fills the name and keeps the delete row; add mode hides delete and shows
        // the parent name. Any other state leaves the layout's defaults.
        if ("edit".equals(state)) {
            mEditTeamName.setText(parentname);
            mRelativePersonTeam.setVisibility(View.GONE);
            mActionBarTitleTv.setText("编辑部门");
        } else if ("add".equals(state)) {
            mActionBarTitleTv.setText("添加部门");
            mRelativeDeleteTeam.setVisibility(View.GONE);
            mTextTopTeam.setText(parentname);
            // A parentid of "0" hides the person/department row; a null parentid leaves it
            // visible.
            if (parentid != null && parentid.equals("0")) {
                mRelativePersonTeam.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initListener() {
        mActionbarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建或编辑部门
                if ("".equals(mEditTeamName.getText().toString())){
                    // Only an exactly empty name is rejected; a name made of spaces passes and is
                    // sent as typed.
                    ToastUtil.showToast(TeamDetailsActivity.this,"部门名称不能为空");
                    return;
                }
                // Any state other than "edit", including a missing one, posts an add.
                if ("edit".equals(state)) {
                    loadUpdateTeam();
                }else{
                    loadAddTeam();
                }
            }
        });
        mRelativeDeleteTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除部门
                loadDeleteTeam();
            }
        });
    }

    /**
     * Nothing to fetch, since every value the form uses comes from the intent extras.
     */
    @Override
    public void loadData() {

    }

    /**
     * No fetched data exists to draw, so there is nothing to refresh.
     */
    @Override
    public void invalidateViews() {

    }

    /**
     * 创建部门
     */
    public void loadAddTeam(){
        try {
            // An add sends the name and parent id without an sgId; loadUpdateTeam posts the same
            // shape to the same endpoint with sgId set.
            BaseRawInfo baseRawInfo1 = new BaseRawInfo();
            baseRawInfo1.addHeader();
            TeamRequestInfo teamRequestInfo = new TeamRequestInfo();
            teamRequestInfo.setSgName(mEditTeamName.getText().toString());
            teamRequestInfo.setSgParentId(parentid);
            baseRawInfo1.setRequest(teamRequestInfo);
            RequestParams params = HttpUtil.setRequestParams(baseRawInfo1);
            // Any exception while building or sending is only printed; no toast appears and the
            // screen stays open.
            HttpUtil.postData(this, "https://api.company.example/addSysGroup", mAddHttpInfo, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新部门
     */
    public void loadUpdateTeam(){
        try {
            BaseRawInfo baseRawInfo1 = new BaseRawInfo();
            baseRawInfo1.addHeader();
            TeamRequestInfo requestInfo = new TeamRequestInfo();
            requestInfo.setSgName(mEditTeamName.getText().toString());
            // sgId is what sets this body apart from the add request; parentid is the caller's
            // sgParentId, so the parent is resent unchanged.
            requestInfo.setSgId(sgId);
            requestInfo.setSgParentId(parentid);
            baseRawInfo1.setRequest(requestInfo);
            RequestParams params = HttpUtil.setRequestParams(baseRawInfo1);
            HttpUtil.postData(this,"https://api.company.example/addSysGroup",mAddHttpInfo,params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除部门
     */
    public void loadDeleteTeam(){
        try {
            BaseRawInfo baseRawInfo = new BaseRawInfo();
            baseRawInfo.addHeader();
            TeamRequestInfo teamRequestInfo = new TeamRequestInfo();
            // Only the sgId is sent; the reply goes to mDelHttpInfo, which finishes with 107 on
            // success.
            teamRequestInfo.setSgId(sgId);
            baseRawInfo.setRequest(teamRequestInfo);
            RequestParams params = HttpUtil.setRequestParams(baseRawInfo);
            HttpUtil.postData(this, "https://api.company.example/delSysGroup?",mDelHttpInfo,params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
