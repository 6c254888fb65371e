/*
 * Lists the members passed in the intent as a multi-choice list, pre-checks those whose ids are in
 * the passed code list, and on confirm returns the checked members with result 2. initData reads
 * both extras and fills the list in mMembers order, so list position i always stands for
 * mMembers.get(i), which the confirm handler relies on when it reads the checked positions back.
 * Confirming with nothing checked is refused with a toast, and the back entry finishes without
 * setting a result.
 */
package com.cyvomex.phone_runze.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.team.model.StaffInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择工作流人员: picks some of the participating members for one workflow step and returns them
 * (result 2, RESULT_INTENT).
 */
public class WorkflowSelectActivity extends BaseLoadStateActivity {

    private LinearLayout mActionbarReturnLinear;
    private TextView mActionbarTitleTv;
    private TextView mActionbarRightTv;
    private ListView mWorkflowLv;
    /** 可参与成员 */
    private List<StaffInfo> mMembers;
    /** 已选中成员的id */
    private List<Integer> mCodes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workflow_select);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.lv_workflow_select);
    }

    @Override
    public void invalidateViews() {

    }

    @Override
    public void initActionBar() {
        mActionbarReturnLinear = (LinearLayout) findViewById(R.id.actionbar_left_return);
        mActionbarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionbarRightTv = (TextView) findViewById(R.id.actionbar_right_text);
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarTitleTv.setText("选择工作流");
        mActionbarRightTv.setVisibility(View.VISIBLE);
        mActionbarRightTv.setText("确定");
    }

    @Override
    public void initView() {
        mWorkflowLv = (ListView) findViewById(R.id.lv_workflow_select);
        // Multiple choice makes the list keep every checked position, which confirm reads back.
        mWorkflowLv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }

    @Override
    public void initData() {
        // Both extras are unchecked casts of serialized lists; a missing member list becomes
        // empty, and a missing code list leaves every row unchecked.
        mMembers = (List<StaffInfo>) getIntent().getSerializableExtra(Constants.PARTICIPATION_MEMBER_LIST_INTENT);
        mCodes = (List<Integer>) getIntent().getSerializableExtra(Constants.CODE_INTENT);
        if (mMembers == null) {
            mMembers = new ArrayList<>();
        }
        // Names are added in member order, keeping list positions equal to member indexes.
        List<String> names = new ArrayList<>();
        for (StaffInfo info : mMembers) {
            names.add(info.getSuNike());
        }
        mWorkflowLv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        // Members already on this step start checked.
        for (int i = 0; i < mMembers.size(); i++) {
            // Each row is set explicitly, e.g. codes [3, 7] check only the members whose ids are 3
            // and 7.
            mWorkflowLv.setItemChecked(i, mCodes != null && mCodes.contains(mMembers.get(i).getSuId()));
        }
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
                ArrayList<StaffInfo> selected = new ArrayList<>();
                // Positions never touched read as false, so they count as unchecked.
                SparseBooleanArray checked = mWorkflowLv.getCheckedItemPositions();
                for (int i = 0; i < mMembers.size(); i++) {
                    if (checked.get(i)) {
                        selected.add(mMembers.get(i));
                    }
                }
                // An empty choice keeps the screen open and returns nothing.
                if (selected.size() == 0) {
                    ToastUtil.showToast(WorkflowSelectActivity.this, "请至少选择一名成员");
                    return;
                }
                Intent intent = new Intent();
                // The checked members go back as one list extra under RESULT_INTENT.
                intent.putExtra(Constants.RESULT_INTENT, selected);
                // PowerSettingActivity takes result 2 as the chosen staff of the clicked step.
                setResult(2, intent);
                finish();
            }
        });
    }

    /**
     * Nothing is fetched; every value comes from the intent in initData.
     */
    @Override
    public void loadData() {

    }
}
