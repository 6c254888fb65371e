/*
 * Adds or edits one staff member, depending on the "state" extra ("add" or "edit"). initData
 * builds two response holders and reads the extras. In edit mode it fetches the record so that
 * invalidateViews can fill the form; in add mode it seeds defaults instead. Groups come from
 * TeamSelectActivity (result 105) and the user type from PowerSelectActivity (result 106), both
 * under request code 1, and they update mSgIdList, mSgNameList and mSuUserType. The done action
 * validates the form and posts an add or update request; a successful reply sets
 * Constants.mIsneedRefresh and finishes with result 106.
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
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.earnings.model.ProjectInfo;
import com.cyvomex.phone_runze.team.dialog.DeleteStaffDialog;
import com.cyvomex.phone_runze.team.model.StaffInfo;

import java.util.ArrayList;
import java.util.List;

public class StaffDetailsActivity extends BaseLoadStateActivity {

    private TextView mActionBarTitleTv;
    private TextView mActionbarRightText;
    private RelativeLayout mRelativePersonPower;
    private EditText mEditPersonName;
    private EditText mTextPersonPhone;
    private EditText mEditPersonJob;
    private TextView mTextPersonPower;
    private TextView mTextPersonDepartment;
    private RelativeLayout mRelativeDeletePerson;
    /**
     * Taken from the "suId" extra, 0 when absent; it is sent as the detail query parameter and as
     * suId in update and delete requests.
     */
    private int suId;
    /**
     * Shared by the add, update and delete posts, so all three get the same success toast, refresh
     * flag and finish.
     */
    private HttpInfo mAddHttpInfo;
    /**
     * Starts as an empty StaffInfo so add mode has an object to hold the default type; edit mode
     * replaces it with the server record, which may be null.
     */
    private StaffInfo mStaffInfo = new StaffInfo();
    /**
     * Holds "add" or "edit" from the intent; any other value leaves the done action doing nothing
     * after its checks.
     */
    private String state;
    private ProjectInfo mProjectInfo;
    /**
     * Defaults to 4, the same value initData gives a new staff member; it is replaced by the
     * record's type or by PowerSelectActivity's code.
     */
    private int mSuUserType = 4;
    /**
     * Runs parallel to mSgNameList, so index i in each refers to the same sg entry; both lists are
     * handed to TeamSelectActivity and replaced from its result.
     */
    private List<String> mSgIdList = new ArrayList<>();
    private List<String> mSgNameList = new ArrayList<>();
    private String sgName;
    private String sgId;
    private HttpInfo mDetailHttpInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_staff_details);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.load_view);
    }


    @Override
    public void initActionBar() {
        LinearLayout leftLayout = (LinearLayout) findViewById(R.id.actionbar_left_return);
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionbarRightText = (TextView) findViewById(R.id.actionbar_right_text);
        mActionbarRightText.setText("完成");
        mActionbarRightText.setVisibility(View.VISIBLE);
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        mEditPersonName = (EditText) findViewById(R.id.edit_person_name);
        mTextPersonPhone = (EditText) findViewById(R.id.edit_person_phone);
        mEditPersonJob = (EditText) findViewById(R.id.edit_person_job);
        mTextPersonPower = (TextView) findViewById(R.id.text_person_power);
        mTextPersonDepartment = (TextView) findViewById(R.id.text_person_department);
        mRelativeDeletePerson = (RelativeLayout) findViewById(R.id.relative_delete_person);
        mRelativePersonPower = (RelativeLayout) findViewById(R.id.relative_person_power);
    }

    @Override
    public void initData() {
        mAddHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                try {
                    CodeWrapper<String> result = HttpUtil.dataSwitchList(arg0.result, String.class);
                    if (result.getCode() == 0) {
                        // The toast wording follows state, but every success sets the refresh flag
                        // and returns result 106 with state "add" to the caller.
                        if ("add".equals(state)) {

                            ToastUtil.showToast(StaffDetailsActivity.this, "添加成功");
                        } else {

                            ToastUtil.showToast(StaffDetailsActivity.this, "修改成功");
                        }
                        Constants.mIsneedRefresh=true;
                        Intent intent = new Intent();
                        intent.putExtra("state", "add");
                        setResult(106, intent);
                        finish();
                    } else {
                        // A non-zero code keeps the screen open and shows the server's message.
                        ToastUtil.showToast(StaffDetailsActivity.this, result.getResult().getMsg());
                    }

                } catch (Exception e) {
                    // Parse errors and network failures both show the same retry toast and leave
                    // the screen open.
                    ToastUtil.showToast(StaffDetailsActivity.this, "修改失败，请稍后重试");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                ToastUtil.showToast(StaffDetailsActivity.this, "修改失败，请稍后重试");

            }
        });
        mDetailHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                try {

                    // The detail reply is a single StaffInfo object, not a list. Code 0 with data
                    // loads, code 0 without data shows the empty state, and any other code fails
                    // with the server message.
                    CodeWrapper<StaffInfo> staffInfoWrapper = HttpUtil.dataSwitch(arg0.result, StaffInfo.class);
                    if(staffInfoWrapper.getCode()==0) {
                        mStaffInfo = staffInfoWrapper.getData();
                        if(mStaffInfo!=null){
                            onLoadSuccess();
                        }else{
                            onLoadEmpty();
                        }
                    }else{
                        if(staffInfoWrapper.getCode()!=0){
                            onLoadFailed();
                            ToastUtil.showToast(StaffDetailsActivity.this, staffInfoWrapper.getResult().getMsg());
                        }
                    }
                } catch (Exception e) {
                    onLoadFailed();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                onLoadFailed();

            }
        });
        // Must run after initActionBar and initView, because it reads extras into state and may
        // write to mTextPersonDepartment, and the branches below use the title and phone views.
        getIntentData();

        if ("edit".equals(state)) {
            mActionBarTitleTv.setText("编辑员工");
            // The phone number stays fixed when editing, and loadUpdateStaff never sends it.
            mTextPersonPhone.setEnabled(false);
            loadData();
        } else if ("add".equals(state)) {
            // These defaults give a new member type 4 with its label, so the power picker opens
            // with that label preselected through the name extra.
            mStaffInfo.setSuUserType(4);
            mStaffInfo.setSuUserTypeName("正式用户");
            mTextPersonPower.setText("正式用户");
            mActionBarTitleTv.setText("添加员工");
            mRelativeDeletePerson.setVisibility(View.GONE);
        }

    }

    @Override
    public void initListener() {
        mActionbarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: an empty name stops with a toast, while an empty phone only
                // shows a toast. A true result from checkIsPhoneNum then stops with an error
                // toast, and only after that does state choose add or update.
                if (!CyvoMexUtil.isFastDoubleClick()) {
                    if ("".equals(mEditPersonName.getText().toString())) {
                        ToastUtil.showToast(StaffDetailsActivity.this, "请先填写员工姓名");
                        return;
                    } else if ("".equals(mTextPersonPhone.getText().toString())) {
                        ToastUtil.showToast(StaffDetailsActivity.this, "请先填写员工手机号");
                    }

                    if (CyvoMexUtil.checkIsPhoneNum(mTextPersonPhone.getText().toString())) {
                        ToastUtil.showToast(v.getContext(), "输入手机号错误！");
                        return;
                    }
                    if ("edit".equals(state)) {
                        loadUpdateStaff();
                    } else if ("add".equals(state)) {
                        loadAddStaff();
                    }

                }
            }
        });
        findViewById(R.id.relative_person_department).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the current id and name lists plus suId; the reply arrives as result
                // 105 under request code 1.
                Intent intent = new Intent(StaffDetailsActivity.this, TeamSelectActivity.class);
                intent.putStringArrayListExtra("sgNameList", (ArrayList<String>) mSgNameList);
                intent.putStringArrayListExtra("sgIdList", (ArrayList<String>) mSgIdList);
                if (mStaffInfo != null) {
                    intent.putExtra("suId", mStaffInfo.getSuId());
                }
                StaffDetailsActivity.this.startActivityForResult(intent, 1);
            }
        });
        mRelativePersonPower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StaffDetailsActivity.this, PowerSelectActivity.class);
                // Sends the current type label so PowerSelectActivity preselects the matching row;
                // the reply arrives as result 106, also under request code 1.
                if (mStaffInfo != null) {
                    if (mStaffInfo.getSuUserTypeName() != null) {
                        intent.putExtra("name", mStaffInfo.getSuUserTypeName());
                    }
                }
                StaffDetailsActivity.this.startActivityForResult(intent, 1);

            }
        });

        mRelativeDeletePerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteStaffDialog dialog =new DeleteStaffDialog(v.getContext());
                dialog.show();
            }
        });

    }

    @Override
    public void invalidateViews() {
        // Copies the server's type and lists into the working fields, so a save without further
        // changes sends them back as loaded.
        mSuUserType = mStaffInfo.getSuUserType();
        mSgIdList=mStaffInfo.getSgIdList();
        mSgNameList=mStaffInfo.getSgNameList();
        mTextPersonPower.setText(mStaffInfo.getSuUserTypeName());
        mEditPersonName.setText(mStaffInfo.getSuNike());
        mTextPersonPhone.setText(mStaffInfo.getSuName());
        mEditPersonJob.setText(mStaffInfo.getSuPosition());
        // Joins the names with commas and no trailing comma: [A, B, C] gives "A,B,C", and an empty
        // list gives an empty label.
        String sgNameString = "";
        for (int i = 0; i < mStaffInfo.getSgNameList().size(); i++) {
            if (i != mStaffInfo.getSgNameList().size() - 1) {
                sgNameString += mStaffInfo.getSgNameList().get(i) + ",";
            } else {
                sgNameString += mStaffInfo.getSgNameList().get(i);
            }
        }
        mTextPersonDepartment.setText(sgNameString);
    }


    public void getIntentData() {
        state = getIntent().getStringExtra("state");
        sgName = getIntent().getStringExtra("name");
        sgId = getIntent().getStringExtra("sgId");
        suId = getIntent().getIntExtra("suId", 0);
        // In add mode, an sgId extra pre-fills both lists with one entry and shows its name, so
        // the new member starts with that entry chosen.
        if (state.equals("add")) {
            if (sgId!=null) {
                mSgIdList.add(sgId);
                mSgNameList.add(sgName);
                mTextPersonDepartment.setText(sgName);
            }
        }

    }

    /**
     * Locks every field and hides the done and delete controls, which makes the screen read-only.
     */
    private void setCannotEdit(){
        mEditPersonName.setEnabled(false);
        mTextPersonPhone.setEnabled(false);
        mEditPersonJob.setEnabled(false);
        mTextPersonPower.setEnabled(false);
        mTextPersonDepartment.setEnabled(false);
        mActionbarRightText.setVisibility(View.GONE);
        mRelativeDeletePerson.setVisibility(View.GONE);
    }


    /**
     * Builds the add payload from the form (name, job, the current sg id list, mSuUserType, the
     * phone as suName and suType "1"), wraps it in BaseRawInfo after addHeader, and posts it
     * through mAddHttpInfo. Exceptions while building or sending are only logged, with no toast.
     */
    public void loadAddStaff() {
        try {
            BaseRawInfo<StaffInfo> rawInfo = new BaseRawInfo<>();
            rawInfo.addHeader();
            StaffInfo staffInfo = new StaffInfo();

            staffInfo.setSuNike(mEditPersonName.getText().toString());
            staffInfo.setSuPosition(mEditPersonJob.getText().toString());
            staffInfo.setSgIdList(mSgIdList);
            staffInfo.setSuUserType(mSuUserType);
            staffInfo.setSuName(mTextPersonPhone.getText().toString());
            staffInfo.setSuType("1");
            rawInfo.setRequest(staffInfo);
            RequestParams params = HttpUtil.setRequestParams(rawInfo);
            HttpUtil.postData(this, "https://api.example/addGroupUser", mAddHttpInfo, params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same payload as loadAddStaff but carries suId instead of the phone, and posts it
     * to the same addGroupUser path.
     */
    public void loadUpdateStaff() {

        try {
            BaseRawInfo<StaffInfo> rawInfo = new BaseRawInfo<>();
            rawInfo.addHeader();
            StaffInfo staffInfo = new StaffInfo();

            staffInfo.setSuNike(mEditPersonName.getText().toString());
            staffInfo.setSuPosition(mEditPersonJob.getText().toString());
            staffInfo.setSgIdList(mSgIdList);
            staffInfo.setSuUserType(mSuUserType);
            staffInfo.setSuId(suId);
            staffInfo.setSuType("1");
            rawInfo.setRequest(staffInfo);
            RequestParams params = HttpUtil.setRequestParams(rawInfo);
            HttpUtil.postData(this, "https://api.example/addGroupUser", mAddHttpInfo, params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadDeleteStaff() {
        // 001 is an octal literal equal to 1, so type 1 cannot be deleted and no request is sent.
        if (mSuUserType == 001) {
            ToastUtil.showToast(this, "无法删除管理员！");
            return;
        }
        // Reads sgId again from the intent into a local that shadows the field; the value comes
        // from the same extra.
        String sgId = getIntent().getStringExtra("sgId");
        try {
            BaseRawInfo<StaffInfo> rawInfo = new BaseRawInfo<>();
            rawInfo.addHeader();
            StaffInfo staffInfo = new StaffInfo();

            staffInfo.setSuId(suId);
            staffInfo.setSgId(sgId);
            rawInfo.setRequest(staffInfo);
            RequestParams params = HttpUtil.setRequestParams(rawInfo);
            // The reply goes through mAddHttpInfo, so a success shows a toast chosen by state and
            // closes the screen, as a save does.
            HttpUtil.postData(this, "https://api.example/delGroupUser?", mAddHttpInfo, params);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers use request code 1, and the result code tells them apart: 105 for
        // TeamSelectActivity and 106 for PowerSelectActivity.
        if (requestCode == 1) {
            if (resultCode == 105) {
                // Replaces both lists wholesale with the picker's result and rebuilds the
                // comma-joined label the same way invalidateViews does.
                mSgIdList = data.getStringArrayListExtra("sgIdList");
                mSgNameList = data.getStringArrayListExtra("sgNameList");
                String sgNameString = "";
                for (int i = 0; i < mSgNameList.size(); i++) {
                    if (i != mSgNameList.size() - 1) {
                        sgNameString += mSgNameList.get(i) + ",";
                    } else {
                        sgNameString += mSgNameList.get(i);
                    }
                }

                mTextPersonDepartment.setText(sgNameString);

            } else if (resultCode == 106) {
                mProjectInfo = (ProjectInfo) data.getSerializableExtra("result");
                // confirmed without picking a power
                if (mProjectInfo == null) {
                    return;
                }
                // Expects getCode to hold a decimal integer, so "4" becomes 4. The type name is
                // copied into mStaffInfo so that reopening the picker preselects it.
                mSuUserType = Integer.valueOf(mProjectInfo.getCode());
                if (mStaffInfo != null) {
                    mStaffInfo.setSuUserType(mSuUserType);
                    mStaffInfo.setSuUserTypeName(mProjectInfo.getName());
                }
                mTextPersonPower.setText(mProjectInfo.getName());
            }
        }
    }

    @Override
    public void loadData() {
        try {
            // suId goes straight into the query string and is 0 when the intent carried none.
            HttpUtil.getData(this, "https://api.example/detailsGroupUser?suId=" + suId, mDetailHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
