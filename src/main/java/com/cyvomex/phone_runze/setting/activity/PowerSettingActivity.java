/*
 * Edits a module's permission settings: a participant list, a list of responsible members and,
 * when the isContrl intent extra is 2, an ordered list of workflow rows that each hold a set of
 * staff. loadData reads the id and isContrl extras and fetches the current settings through
 * mInitHttpInfo. invalidateViews copies the response into mStaffInfos, mResponInfos,
 * mWorkflowList, mWorkflowIdMap and the names labels. Member and workflow pickers report back
 * through onActivityResult, which updates the same state, and saveSettingData posts all of it
 * through mSaveHttpInfo. Deleting a workflow row reuses that save, with isDelete and curPos
 * telling the success callback which row to drop locally.
 */
package com.cyvomex.phone_runze.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ScreenUtil;
import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.lib.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.setting.model.PermissionInfo;
import com.cyvomex.phone_runze.setting.model.SettingBean;
import com.cyvomex.phone_runze.team.model.StaffInfo;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;
import com.yydcdut.sdlv.SlideAndDragListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 功能描述: 模块权限设置
 */
public class PowerSettingActivity extends BaseLoadStateActivity {
    /**
     * These view fields are package-private because the generated binder assigns them directly;
     * they stay null until ButterKnife.bind has run.
     */
    RelativeLayout mParticipantMemberRl;

    TextView mParticipantMemberNumTv;

    RelativeLayout mMemberDirectorRl;

    TextView mMemberDirectorTv;


    SlideAndDragListView mSlideAndDragListView;

    RelativeLayout mAddWorkflowRl;

    LinearLayout mLlWorkFlowParent;

    LinearLayout mActionBarReturnLinear;

    /**
     * A value of 1 hides the workflow section, and 2 shows it and requires at least one workflow
     * row with picked staff before saving. It is read from the intent with a default of 0, which
     * does neither.
     */
    private int isContrl;
    /**
     * Record id from the intent, default 0; it is sent both in the fetch query and in the saved
     * SettingBean.
     */
    private int id;
    /**
     * Staff of each workflow row, index-aligned with names; a newly added row holds an empty list
     * until its staff are picked.
     */
    private List<List<StaffInfo>> mWorkflowList;
    /**
     * Maps row index to the suIds of that row's staff. Rows whose staff were never picked have no
     * entry, so they are neither counted by the save check nor sent. Keys must equal row indexes,
     * which is why the delete callback shifts them.
     */
    private HashMap<Integer, ArrayList<Integer>> mWorkflowIdMap;
    private WorkFlowAdapter mWorkFlowAdapter;
    private HttpInfo mInitHttpInfo;
    private HttpInfo mSaveHttpInfo;
    private int index = 0;
    private PermissionInfo mPermissionInfo;
    /**
     * Union of staff across all workflow rows with no duplicate suIds, passed to both member
     * choosers; reloadWorkflowParticipant rebuilds it from mWorkflowList.
     */
    private ArrayList<StaffInfo> mInitSelectedList = new ArrayList<>();

    /**
     * Participants; the list must be non-empty before saving or before opening a workflow row's
     * picker.
     */
    private ArrayList<StaffInfo> mStaffInfos = new ArrayList<>();
    /**
     * Responsible members; the list must be non-empty before saving.
     */
    private ArrayList<StaffInfo> mResponInfos = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_setting);
        ButterKnife.bind(this);
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.refresh_view);
    }

    @Override
    public void invalidateViews() {
        //参与成员赋值
        mStaffInfos = (ArrayList<StaffInfo>) mPermissionInfo.getPMPList();
        // A null participant list shows 0 people; the complete button treats null the same as
        // empty.
        if(mStaffInfos==null){
            mParticipantMemberNumTv.setText("0人");
        }else{
            mParticipantMemberNumTv.setText(mStaffInfos.size() + "人");
        }
        //成员负责人赋值
        mResponInfos = (ArrayList<StaffInfo>) mPermissionInfo.getPMOList();
        StringBuffer staffBuffer = new StringBuffer();
        // Directors are joined with commas, so nicknames A, B and C give "A,B,C"; when there are
        // none, the label keeps whatever text it already had.
        if (mResponInfos != null && mResponInfos.size() != 0) {
            for (int i = 0; i < mResponInfos.size(); i++) {
                staffBuffer.append(mResponInfos.get(i).getSuNike());
                if (i < mResponInfos.size() - 1) {
                    staffBuffer.append(",");
                }
            }
            mMemberDirectorTv.setText(staffBuffer.toString());

        }
        //工作分组赋值
        mWorkflowList = mPermissionInfo.getWFWList();
        // names is cleared before refilling so a repeated load does not append the rows twice.
        names.clear();
        if (mWorkflowList != null) {
            for (int i = 0; i < mWorkflowList.size(); i++) {
                StringBuffer buffer = new StringBuffer();
                List<StaffInfo> list = mWorkflowList.get(i);
                ArrayList<Integer> list2 = new ArrayList<>();
                // For each row, the suIds go into mWorkflowIdMap under the row index and the
                // nicknames form the row's label. Each staff member whose suId is not yet in
                // mInitSelectedList is added to that union.
                for (int j = 0; j < list.size(); j++) {
                    int suId = list.get(j).getSuId();
                    list2.add(suId);
                    buffer.append(list.get(j).getSuNike());
                    if (j < list.size() - 1) {
                        buffer.append(",");
                    }
                    //分组人员
                    if (!isConstainsStaff(mInitSelectedList, suId)) {
                        mInitSelectedList.add(list.get(j));
                    }
                }
                mWorkflowIdMap.put(i, list2);
                names.add(buffer.toString());
            }
            // The adapter is only set when the response holds a workflow list; otherwise it is
            // first created when the user adds a row.
            setAdapter(names);
        }
    }

    List<String> names = new ArrayList<>();

    /**
     * The first call creates and attaches the adapter; later calls swap in the given list as its
     * data and refresh the rows.
     */
    private void setAdapter(List<String> names) {
        if (mWorkFlowAdapter == null) {
            mWorkFlowAdapter = new WorkFlowAdapter(this, names);
            mSlideAndDragListView.setAdapter(mWorkFlowAdapter);
        } else {
            mWorkFlowAdapter.notifyDataSetChanged(names);
        }
    }

    @Override
    public void initActionBar() {
        ((TextView) findViewById(R.id.actionbar_title_iv)).setText("权限设置");
        TextView completeTv = (TextView) findViewById(R.id.actionbar_right_text);
        completeTv.setVisibility(View.VISIBLE);
        completeTv.setText("完成");
        ButterKnife.bind(this);
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PowerSettingActivity.this.finish();
            }
        });
        completeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared so the save callback closes the screen instead of removing a row.
                isDelete = false;
                // Checks run in order: participants, then directors, then, only when isContrl is
                // 2, at least one row with picked staff. The first failing check shows its toast
                // and nothing is posted.
                if (mStaffInfos == null || mStaffInfos.size() == 0) {
                    ToastUtil.showToast(PowerSettingActivity.this, "请先选择参与人员!");
                    return;
                }
                if (mResponInfos == null || mResponInfos.size() == 0) {
                    ToastUtil.showToast(PowerSettingActivity.this, "请先选择负责人!");
                    return;
                }
                if (mWorkflowIdMap.size() == 0 && isContrl == 2) {
                    ToastUtil.showToast(PowerSettingActivity.this, "请添加工作流程!");
                    return;
                }
                saveSettingData();
            }
        });
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The map is created here; invalidateViews, saveSettingData and the click handlers all use
        // it without a null check.
        mWorkflowIdMap = new HashMap<>();
    }

    private boolean isDelete = false;

    @Override
    public void initData() {
        // Fetch callback. Code 0 stores the PermissionInfo and reports load success to the base
        // class. Any other code, or a transport failure, reports load failure, and a non-zero code
        // also toasts the server's message.
        this.mInitHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                CodeWrapper<PermissionInfo> codeWrapper = HttpUtil.dataSwitch(arg0.result, PermissionInfo.class);
                if (codeWrapper.getCode() == 0) {
                    mPermissionInfo = codeWrapper.getData();
                    onLoadSuccess();
                } else {
                    onLoadFailed();
                    ToastUtil.showToast(PowerSettingActivity.this, codeWrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                onLoadFailed();
            }
        });
        // Save callback shared by the complete button and row deletion; when the code is 0,
        // isDelete decides which path runs.
        this.mSaveHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                CodeWrapper codeWrapper = null;
                try {
                    codeWrapper = HttpUtil.dataSwitchList(arg0.result, String.class);
                    if (codeWrapper.getCode() == 0) {
                        //删除或保存
                        if (isDelete) {
                            ToastUtil.showToast(PowerSettingActivity.this, "删除成功");
                            // Drops row curPos from the labels, the staff lists and the id map,
                            // shifting later keys down, then rebuilds the preselected
                            // union so the removed staff no longer count.
                            names.remove(curPos);
                            mWorkFlowAdapter.notifyDataSetChanged(names);
                            mWorkflowList.remove(curPos);
                            // Example: keys {0, 1, 2} with curPos 1 become {0, 1}, where the new
                            // key 1 holds the old row 2's ids, matching that row's new index in
                            // names and mWorkflowList.
                            HashMap<Integer, ArrayList<Integer>> shifted = new HashMap<>();
                            for (Map.Entry<Integer, ArrayList<Integer>> entry : mWorkflowIdMap.entrySet()) {
                                int key = entry.getKey();
                                if (key != curPos) {
                                    shifted.put(key > curPos ? key - 1 : key, entry.getValue());
                                }
                            }
                            mWorkflowIdMap = shifted;
                            // Rebuilding the union drops staff who were only in the deleted row.
                            reloadWorkflowParticipant();
                        } else {
                            ToastUtil.showToast(PowerSettingActivity.this, "保存成功");
                            // A successful plain save closes the screen.
                            PowerSettingActivity.this.finish();
                        }

                    } else {
                        if (codeWrapper.getCode() != 0) {
                            ToastUtil.showToast(PowerSettingActivity.this, codeWrapper.getResult().getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                onLoadFailed();
            }
        });
    }

    @Override
    public void initListener() {
        //参与成员
        mParticipantMemberRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Integer> tempList = new ArrayList<>();
                Iterator<Map.Entry<Integer, ArrayList<Integer>>> iterator = mWorkflowIdMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, ArrayList<Integer>> next = iterator.next();
                    tempList.addAll(mWorkflowIdMap.get(next.getKey()));
                }
                // Passes the current participants and the union of workflow staff. The director
                // chooser below makes the same call with mResponInfos and true.
                TipUtil.toChooseMemberAcitivity(PowerSettingActivity.this, null, mStaffInfos, mInitSelectedList, false);
            }
        });
        //成员负责人
        mMemberDirectorRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipUtil.toChooseMemberAcitivity(PowerSettingActivity.this, null, mResponInfos, mInitSelectedList, true);
            }
        });
        //添加工作流程
        mAddWorkflowRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new row is refused while the last row's label is still empty, that is, while
                // its staff have not been picked.
                if (names.size() > 0) {
                    String lastWorkflow = names.get(names.size() - 1);
                    if (lastWorkflow.equals("")) {
                        ToastUtil.showToast(PowerSettingActivity.this, "请先选择工作流负责人");
                        return;
                    }
                }
                // The row gets an empty label and an empty staff list but no map entry; the entry
                // appears once onActivityResult receives its staff.
                names.add("");
                if (mWorkflowList == null) {
                    mWorkflowList = new ArrayList<>();
                }
                mWorkflowList.add(new ArrayList<StaffInfo>());
                setAdapter(names);
            }
        });
        List<Menu> menuList = new ArrayList<>(1);
        // Builds one menu with a single red delete button, 42dp wide, with direction -1; the click
        // listener below matches that direction and button 0.
        Menu menu = new Menu(true, false, 0);
        MenuItem deleteItem = new MenuItem.Builder().setWidth(ScreenUtil.dip2px(PowerSettingActivity.this, 42))
                .setDirection(-1)
                .setBackground(new ColorDrawable(0xFFFF3B30))
                .setText("删除")
                .setTextColor(ContextCompat.getColor(PowerSettingActivity.this, R.color.white))
                .build();
        menu.addItem(deleteItem);
        menuList.add(menu);
        mSlideAndDragListView.setMenu(menuList);
        mSlideAndDragListView.setOnMenuItemClickListener(new SlideAndDragListView.OnMenuItemClickListener() {
            @Override
            public int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction) {
                // 只处理删除菜单
                if (direction != -1 || buttonPosition != 0) {
                    return 0;
                }
                // A server save is sent only when the position lies inside mWorkflowList, and the
                // label is removed once it succeeds. Otherwise the label is removed at once.
                if (itemPosition < mWorkflowList.size()) {
                    // curPos must be set before loadDeleteData, because both saveSettingData and
                    // the success callback read it.
                    curPos = itemPosition;
                    loadDeleteData();
                } else {
                    names.remove(itemPosition);
                }
                return 1;
            }
        });

        mSlideAndDragListView.setOnListItemClickListener(new SlideAndDragListView.OnListItemClickListener() {
            @Override
            public void onListItemClick(View v, int position) {
                // Records the tapped row so onActivityResult writes the picked staff back to that
                // row.
                curPos = position;
                //mWorkflowList对应position
                if (mStaffInfos == null || mStaffInfos.size() == 0) {
                    ToastUtil.showToast(PowerSettingActivity.this, "请先选择参与成员。");
                    return;
                }
                // For a row that has no map entry yet, this is null, and it is passed on as the
                // already-selected list.
                ArrayList<Integer> alreadySelectedList = mWorkflowIdMap.get(curPos);
                TipUtil.toWorkflowSelectActivity(PowerSettingActivity.this, mStaffInfos, alreadySelectedList);
            }
        });
    }

    /**
     * Sends the settings without row curPos, with isDelete set, so the success callback removes
     * row curPos.
     */
    private void loadDeleteData() {
        isDelete = true;
        saveSettingData();
    }

    //接收上个页面传入的id
    @Override
    public void loadData() {
        // Both extras default to 0; an isContrl of 0 leaves the workflow section's visibility as
        // the layout set it.
        this.isContrl = this.getIntent().getIntExtra(Constants.ISCONTRL_INTENT, 0);
        this.id = this.getIntent().getIntExtra(Constants.ID_INTENT, 0);
        if (isContrl == 1) {
            mLlWorkFlowParent.setVisibility(View.GONE);
        } else if (isContrl == 2) {
            mLlWorkFlowParent.setVisibility(View.VISIBLE);

        }
        // initData must have run first, so that mInitHttpInfo holds the callback that stores the
        // response.
        try {
            HttpUtil.getData(this, "https://service.example/getServicePurview?id=" + id, this.mInitHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * List<StaffInfo> -->List<Integer>
     */
    private List<Integer> changeInfoToId(List<StaffInfo> mSelectedStaffInfoList) {
        // Keeps the list order; a null list throws here, and saveSettingData's catch turns that
        // into a printed stack trace with no request posted.
        List<Integer> intentStaffInfoList = new ArrayList<>();
        for (int i = 0; i < mSelectedStaffInfoList.size(); i++) {
            intentStaffInfoList.add(mSelectedStaffInfoList.get(i).getSuId());
        }
        return intentStaffInfoList;
    }

    /**
     * 保存设置
     */
    private void saveSettingData() {
        try {
            BaseRawInfo<SettingBean> baseRawInfo = new BaseRawInfo<SettingBean>();
            baseRawInfo.addHeader();
            SettingBean settingBean = new SettingBean();
            //工作流对应员工
            List<List<Integer>> workflowIdList = new ArrayList<>();
            // Row id lists are taken from the map, so rows without picked staff are left out. On
            // delete, the row at curPos is skipped so the server receives the list without it.
            Iterator<Map.Entry<Integer, ArrayList<Integer>>> iterator = mWorkflowIdMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, ArrayList<Integer>> next = iterator.next();
                if (isDelete && next.getKey() == curPos) {
                    continue;
                }
                workflowIdList.add(mWorkflowIdMap.get(next.getKey()));
            }
            settingBean.setId(id);
            // Both member groups send an empty group-id list alongside the staff ids.
            SettingBean.ListItemBean pmpListBean = new SettingBean.ListItemBean();
            List<Integer> pmpSgList = new ArrayList<>();
            pmpListBean.setSgIdList(pmpSgList);
            pmpListBean.setSuIdList(changeInfoToId(mStaffInfos));
            SettingBean.ListItemBean pmoListIdList = new SettingBean.ListItemBean();
            List<Integer> pmoSgList = new ArrayList<>();
            pmoListIdList.setSgIdList(pmoSgList);
            pmoListIdList.setSuIdList(changeInfoToId(mResponInfos));
            settingBean.setPMOList(pmoListIdList);
            settingBean.setPMPList(pmpListBean);
            settingBean.setWFWList(workflowIdList);
            baseRawInfo.setRequest(settingBean);
            RequestParams params = HttpUtil.setRequestParams(baseRawInfo);
            // The response arrives in mSaveHttpInfo's callback; for a delete, local state changes
            // only there, after success.
            HttpUtil.postData(this, "https://service.example/SaveServicePurview?", this.mSaveHttpInfo, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int curPos;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode 1 with resultCode 2 carries the staff picked for row curPos; requestCode 100
        // carries participants (resultCode 3) or directors (resultCode 4).
        if (requestCode == 1) {
            if (resultCode == 2) {
                //保存对应位置 工作流程人员
                ArrayList<StaffInfo> staffInfos = (ArrayList<StaffInfo>) data.getSerializableExtra(Constants.RESULT_INTENT);
                //设置名字  设置对应的Id
                StringBuffer staffBuffer = new StringBuffer();
                ArrayList<Integer> idList = new ArrayList<>();
                // Example: staff A with suId 7 and B with suId 9 give the label "A,B" and the ids
                // [7, 9].
                for (int i = 0; i < staffInfos.size(); i++) {
                    StaffInfo staffInfo = staffInfos.get(i);
                    idList.add(staffInfo.getSuId());
                    staffBuffer.append(staffInfo.getSuNike());
                    if (i < staffInfos.size() - 1) {
                        staffBuffer.append(",");
                    }
                    //分组人员
                    if (!isConstainsStaff(mInitSelectedList, staffInfo.getSuId())) {
                        mInitSelectedList.add(staffInfo);
                    }
                }

                // The label, the staff list and the map entry are all replaced at curPos so the
                // three stay index-aligned.
                names.set(curPos, staffBuffer.toString());
                mWorkFlowAdapter.notifyDataSetChanged(names);

                //curPos对应人员
                mWorkflowList.set(curPos, staffInfos);
                mWorkflowIdMap.put(curPos, idList);
                // Rebuilds the union from every row, so staff removed from this row leave it even
                // though the loop above only adds.
                reloadWorkflowParticipant();
            }
        } else if (requestCode == 100) {
            //参与人员选择
            if (resultCode == 3) {
                if (mStaffInfos == null) {
                    mStaffInfos = new ArrayList<>();
                }
                // The participant list is refilled in place rather than replaced.
                mStaffInfos.clear();
                List<StaffInfo> staffInfoList = (ArrayList<StaffInfo>) data.getSerializableExtra(Constants.STAFF_LIST_INTENT);
                for (int i = 0; i < staffInfoList.size(); i++) {
                    mStaffInfos.add(staffInfoList.get(i));
                }
                mParticipantMemberNumTv.setText(mStaffInfos.size() + "人");
            } else if (resultCode == 4) {
                // The old director list is cleared and the returned list takes its place; the
                // label is then rebuilt from the comma-joined nicknames.
                mMemberDirectorTv.setText("");
                if (mResponInfos != null) {
                    mResponInfos.clear();
                }
                mResponInfos = (ArrayList<StaffInfo>) data.getSerializableExtra(Constants.STAFF_LIST_INTENT);
                StringBuffer staffBuffer = new StringBuffer();
                for (int i = 0; i < mResponInfos.size(); i++) {
                    staffBuffer.append(mResponInfos.get(i).getSuNike());
                    if (i < mResponInfos.size() - 1) {
                        staffBuffer.append(",");
                    }
                }
                mMemberDirectorTv.setText(staffBuffer.toString());
            }
        }
    }

    /**
     * 判断列表中是否已包含该用户id
     */
    private boolean isConstainsStaff(ArrayList<StaffInfo> staffInfos, int suId) {
        // Linear scan by suId; a null list counts as not containing the id.
        if (staffInfos != null) {
            for (int i = 0; i < staffInfos.size(); i++) {
                if (suId == staffInfos.get(i).getSuId()) {
                    return true;
                }
            }
        }
        return false;
    }

    //重新加载分组用户
    private void reloadWorkflowParticipant() {
        // Cleared first so staff no longer in any row drop out; a null workflow list leaves the
        // union empty.
        mInitSelectedList.clear();
        if (mWorkflowList != null) {
            for (int i = 0; i < mWorkflowList.size(); i++) {
                List<StaffInfo> list = mWorkflowList.get(i);
                for (int j = 0; j < list.size(); j++) {
                    int suId = list.get(j).getSuId();
                    //分组人员
                    if (!isConstainsStaff(mInitSelectedList, suId)) {
                        mInitSelectedList.add(list.get(j));
                    }
                }
            }
        }
    }

    /**
     * Shows one row per label: the row's 1-based position and the comma-joined nicknames of its
     * staff.
     */
    class WorkFlowAdapter extends BasicAdapter<String> {


        public WorkFlowAdapter(Context mContext, List<String> mData) {
            super(mContext, mData);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Each row is inflated once and its ViewHolder is kept in the view tag, so recycled
            // views skip the ButterKnife lookup.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_work_flow_setting, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            String item = mData.get(position);
            // Position 0 shows "1".
            viewHolder.tvWorkFlowIndex.setText("" + (position + 1));
            viewHolder.tvWorkFlowName.setText(item);

            return convertView;
        }

        @Override
        public void notifyDataSetChanged(List<String> data) {
            super.mData = data;
            notifyDataSetChanged();
        }

        class ViewHolder {
            TextView tvWorkFlowName;
            TextView tvWorkFlowIndex;
            TextView tvWorkFlow;

            /**
             * Binding goes through the generated holder binder, which fails if the row layout
             * lacks any of its three ids.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
