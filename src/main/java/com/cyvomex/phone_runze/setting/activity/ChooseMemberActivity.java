/*
 * Lets the user pick staff members, either from the team passed in the intent or from everyone
 * when none is passed, narrow them with a keyword search, and return the choice to the calling
 * screen as an activity result. initView binds views and reads the intent extras, initData builds
 * the three HTTP callbacks, and loadData fetches the members, which invalidateViews draws as
 * checkbox rows. Checked state lives on each StaffInfo and in two lists: mCheckedStaffList for the
 * main rows and mCheckSeachStaffList for search rows. The done text merges and de-duplicates the
 * two lists before returning or posting them. Members of the initial workflow list resist
 * unticking in most paths.
 */
package com.cyvomex.phone_runze.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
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
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.setting.model.PurviewBean;
import com.cyvomex.phone_runze.team.model.StaffInfo;
import com.cyvomex.phone_runze.team.model.TeamInfo;
import com.cyvomex.phone_runze.team.model.TeamManageInfo;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 人员选择
 */

public class ChooseMemberActivity extends BaseLoadStateActivity {

    /**
     * Filled by ChooseMemberActivity$$ViewBinder through ButterKnife.bind, which assigns these
     * fields directly; they must therefore stay non-private and keep these names.
     */
    EditText mTeamSearchEt;
    ImageView mDeleteIv;
    CheckBox mCheckAllCb;
    LinearLayout mLlallChecked;
    LinearLayout mStaffLinear;
    LinearLayout mSearchAllCheckedLinear;
    CheckBox mSearchCheckAllCb;
    LinearLayout mSearchTeamLinear;
    LinearLayout mSearchStaffLinear;
    ScrollView mSearchReslutScroll;
    ScrollView mScrollView;
    LinearLayout mActionBarReturnLinear;

    /**
     * mTeamHttpInfo handles the member load, mStaffHttpInfo the reply to the done request, and
     * mSearchResultHttpInfo keyword results. All three are created in initData and are null before
     * then.
     */
    private HttpInfo mTeamHttpInfo;
    private HttpInfo mStaffHttpInfo;
    private HttpInfo mSearchResultHttpInfo;
    /**
     * Result of the member load. It stays null until mTeamHttpInfo succeeds with data. Its user
     * list backs the main rows, whose click handlers index into it by position.
     */
    private TeamManageInfo mTeamManageInfo;
    private List<TeamInfo> mTeamList;//根据搜索所要显示的团队
    private List<StaffInfo> mStaffList;//根据搜索所要显示的成员
    /**
     * Read from the intent in getIntentData and possibly null. The suIds in it decide which rows
     * start checked.
     */
    private ArrayList<StaffInfo> mSelectedList; // 当前工作流中已经选择的成员
    /**
     * Main-list choices. Entries added in invalidateViews are the same objects as in
     * mTeamManageInfo. The list may hold a suId twice until filterData runs.
     */
    private ArrayList<StaffInfo> mCheckedStaffList = new ArrayList<>();
    /**
     * Search-list choices. The list is cleared each time new results are drawn.
     */
    private ArrayList<StaffInfo> mCheckSeachStaffList = new ArrayList<>();
    /**
     * Overwritten in getIntentData, possibly with null, which isConstainsStaff treats as an empty
     * list.
     */
    private ArrayList<StaffInfo> mInitSelectedList = new ArrayList<>(); // 当前工作流中的人员
    /**
     * When true, the done text returns the checked list directly, and the select-all rows stay
     * hidden.
     */
    private boolean isRespon; // 是否是选择负责人

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_member);
        // Runs after setContentView so the loading state can use the inflated layout.
        loadData();
    }

    @Override
    public View getContentView() {
        // Hands the main staff container to the base class as this screen's content view.
        return findViewById(R.id.ll_staff);
    }

    @Override
    public void invalidateViews() {

        //设置成员是否选中
        for (int i = 0; i < mTeamManageInfo.getUser().size(); i++) {
            StaffInfo staffInfo = mTeamManageInfo.getUser().get(i);
            //获取已经选择的成员，如果相等则设置成员是选中状态
            if (mSelectedList != null) {
                for (int j = 0; j < mSelectedList.size(); j++) {
                    int id = mSelectedList.get(j).getSuId();
                    if (staffInfo.getSuId() == id) {
                        staffInfo.setChecked(true);
                        mCheckedStaffList.add(staffInfo);
                    }
                }
            }
        }
        // Uses >= because duplicates can push the count past the member total; with 5 users and 5
        // matches the box is ticked, and with no users 0 >= 0 ticks it too. The listener is
        // detached while setting the box so the bulk handler does not run.
        if (mCheckedStaffList.size() >= mTeamManageInfo.getUser().size()) {
            mCheckAllCb.setOnCheckedChangeListener(null);
            mCheckAllCb.setChecked(true);
            mCheckAllCb.setOnCheckedChangeListener(new AllCheckedChangeListenter());
        }
        // Rows are built only after the flags are set, since addStaffChildView reads isChecked for
        // each row's initial state. Index k is the position each row's handler later reads back
        // from mTeamManageInfo.getUser().
        for (int k = 0; k < mTeamManageInfo.getUser().size(); k++) {
            StaffInfo staffInfo = mTeamManageInfo.getUser().get(k);
            addStaffChildView(staffInfo, k);
        }
    }

    //显示搜索信息
    private void showSearchResultData(TeamManageInfo manageInfo) {
        // Old rows and the old search choices are discarded, so each search starts from
        // mSelectedList and the flags on the returned objects.
        mSearchTeamLinear.removeAllViews();
        mSearchStaffLinear.removeAllViews();
        mCheckSeachStaffList.clear();
        //如果不是选择负责人模式,就显示全选按钮
        if (!isRespon && manageInfo.getUser().size() > 0) {
            mSearchAllCheckedLinear.setVisibility(View.VISIBLE);
        } else {
            mSearchAllCheckedLinear.setVisibility(View.GONE);
        }
        for (int k = 0; k < manageInfo.getUser().size(); k++) {
            StaffInfo staffInfo = manageInfo.getUser().get(k);
            if (mSelectedList != null) {
                for (int j = 0; j < mSelectedList.size(); j++) {
                    int id = mSelectedList.get(j).getSuId();
                    if (staffInfo.getSuId() == id) {
                        staffInfo.setChecked(true);
                        mCheckSeachStaffList.add(staffInfo);
                    }
                }
            }
        }
        //判断人员是否是全部选中
        if (mCheckSeachStaffList.size() >= manageInfo.getUser().size()) {
            // Both branches detach the listener before setting the box, so syncing it here never
            // triggers a bulk select or deselect. With no results, 0 >= 0 ticks the box while its
            // row is hidden.
            mSearchCheckAllCb.setOnCheckedChangeListener(null);
            mSearchCheckAllCb.setChecked(true);
            mSearchCheckAllCb.setOnCheckedChangeListener(new AllCheckedChangeListenter());
        } else {
            mSearchCheckAllCb.setOnCheckedChangeListener(null);
            mSearchCheckAllCb.setChecked(false);
            mSearchCheckAllCb.setOnCheckedChangeListener(new AllCheckedChangeListenter());
        }
        if (!isRespon && manageInfo.getUser().size() > 0) {
            mSearchAllCheckedLinear.setVisibility(View.VISIBLE);
        }
        //显示团队信息
        for (int i = 0; i < manageInfo.getGruop().size(); i++) {
            // Index i matches mTeamList, which the success callback filled from this same getGruop
            // list in the same order.
            TeamInfo teamInfo = manageInfo.getGruop().get(i);
            addSearchTeamChildView(teamInfo, i);
        }

        //显示用户信息
        for (int j = 0; j < manageInfo.getUser().size(); j++) {
            StaffInfo staffInfo = manageInfo.getUser().get(j);
            addSearchStaffChildView(staffInfo, j);
        }
    }

    //添加成员信息
    private void addStaffChildView(final StaffInfo staffInfo, final int position) {
        // Each member gets a freshly inflated row appended to mStaffLinear; callers clear the
        // container first when redrawing.
        View childView = getLayoutInflater().inflate(R.layout.item_my_staff_layout, null);
        childView.findViewById(R.id.tv_divider).setVisibility(View.VISIBLE);
        final CheckBox mCheckStaff = (CheckBox) childView.findViewById(R.id.cb_check_staff);
        ImageView mStaffHead = (ImageView) childView.findViewById(R.id.image_my_staff_head);
        TextView mStaffName = (TextView) childView.findViewById(R.id.text_my_staff_name);
        //显示员工
        mCheckStaff.setVisibility(View.VISIBLE);
        // The initial state is set while no handler is attached, so drawing a checked row does not
        // change the lists.
        mCheckStaff.setOnCheckedChangeListener(null);
        mCheckStaff.setChecked(staffInfo.isChecked());
        mStaffName.setText(staffInfo.getSuNike());
        Glide.with(this).load(staffInfo.getHead()).centerCrop().placeholder(R.mipmap.icon_staff)
                .into(mStaffHead);

        mCheckStaff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Re-reads the member by position from mTeamManageInfo instead of using the
                // captured argument. Rows must therefore come from that list in order, and every
                // caller of notifyStaffDataChanged in this class passes it.
                StaffInfo staffInfo = mTeamManageInfo.getUser().get(position);
                staffInfo.setChecked(isChecked);
                if (isChecked) {
                    // Compares by suId, so ticking a member already recorded from mSelectedList
                    // does not add it again.
                    if (!checkIsContains(mCheckedStaffList, staffInfo.getSuId())) {
                        //检测选择项中是否已经添加了此用户
                        mCheckedStaffList.add(staffInfo);
                    }
                    // Ticks select-all once the count reaches the member total, for example on the
                    // third tick out of three members.
                    if (mCheckedStaffList.size() >= mTeamManageInfo.getUser().size()) {
                        mCheckAllCb.setOnCheckedChangeListener(null);
                        mCheckAllCb.setChecked(isChecked);
                        mCheckAllCb.setOnCheckedChangeListener(new AllCheckedChangeListenter());
                    }
                } else {
                    // Outside person-in-charge mode, a workflow member cannot be unticked: the
                    // flag and the box are forced back on. In that mode, such members can be
                    // removed like any other.
                    if (!isRespon && isConstainsStaff(mInitSelectedList, staffInfo.getSuId())) {//如果是工作流中成员全选状态，不能删除
                        ToastUtil.showToast(ChooseMemberActivity.this, "该成员参与工作流，请先从工作流中移除！");
                        staffInfo.setChecked(true);
                        mCheckStaff.setChecked(true);
                        mCheckStaff.setOnCheckedChangeListener(this);
                    } else {
                        // ArrayList.remove drops only the first equal entry. Any single untick
                        // clears select-all.
                        mCheckedStaffList.remove(staffInfo);
                        mCheckAllCb.setOnCheckedChangeListener(null);
                        mCheckAllCb.setChecked(false);
                        mCheckAllCb.setOnCheckedChangeListener(new AllCheckedChangeListenter());
                    }
                }
            }
        });
        mStaffLinear.addView(childView);
    }

    /**
     * Null-tolerant suId lookup, because the list comes straight from an optional intent extra.
     * The parameter shadows the field of the same name.
     */
    private boolean isConstainsStaff(ArrayList<StaffInfo> mInitSelectedList, int suId) {
        if (mInitSelectedList != null) {
            for (int i = 0; i < mInitSelectedList.size(); i++) {
                if (suId == mInitSelectedList.get(i).getSuId()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void initActionBar() {
        // When the intent carries a team, its name becomes the title and the done text is hidden,
        // so results leave only through the return area.
        TeamInfo teamInfo = (TeamInfo) getIntent().getSerializableExtra(Constants.CODE_INTENT);
        TextView actionbarTitle = (TextView) findViewById(R.id.actionbar_title_iv);// Actionbar标题
        TextView actionbarRight = (TextView) findViewById(R.id.actionbar_right_text);
        if (teamInfo == null) {
            actionbarTitle.setText("人员选择");
            actionbarRight.setVisibility(View.VISIBLE);
            actionbarRight.setText("完成");
        } else {
            actionbarTitle.setText(teamInfo.getSgName());
            actionbarRight.setVisibility(View.GONE);
        }
        // Binds so that mActionBarReturnLinear is set before it is used below. initView binds
        // again, which reassigns the same views.
        ButterKnife.bind(this);
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the main-list choice back with result code 2.
                backToSelectItems();
                finish();
            }
        });
        //完成动作
        actionbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Merges the search choices into the main list and then drops suId duplicates, so
                // a member ticked in both lists is counted once.
                mCheckedStaffList.addAll(mCheckSeachStaffList);
                filterData();
                if (isRespon) {
                    getSelectRespon();
                } else {
                    // An empty selection stops here with a prompt. Otherwise the ids are posted,
                    // and the activity only closes from mStaffHttpInfo's reply.
                    if (mCheckedStaffList.size() == 0) {
                        ToastUtil.showToast(ChooseMemberActivity.this, "请先选择人员");
                        return;
                    }
                    postSelectStaff();
                }
            }
        });
    }

    //返回选择的负责人
    private void getSelectRespon() {
        // Copies into a fresh ArrayList for the extra. Result code 4 marks a person-in-charge
        // choice.
        Intent mIntent = new Intent();
        ArrayList<StaffInfo> staffInfos = new ArrayList<StaffInfo>();
        staffInfos.addAll(mCheckedStaffList);
        mIntent.putExtra(Constants.STAFF_LIST_INTENT, staffInfos);
        setResult(4, mIntent);
        finish();
    }

    //过滤相同的人员
    public void filterData() {
        // Keeps the first occurrence of each suId and removes later ones in place, comparing each
        // entry with those after it. For example, ids [3,5,3] become [3,5].
        for (int i = 0; i < mCheckedStaffList.size() - 1; i++) {
            for (int j = i + 1; j < mCheckedStaffList.size(); j++) {
                if (mCheckedStaffList.get(i).getSuId() == mCheckedStaffList.get(j).getSuId()) {
                    mCheckedStaffList.remove(j);
                }
            }
        }

    }

    private void backToSelectItems() {
        // Returns mCheckedStaffList as it stands, without merging the search choices or removing
        // duplicates. The team id is added only when a team was passed.
        TeamInfo teamInfo = (TeamInfo) getIntent().getSerializableExtra(Constants.CODE_INTENT);
        Intent mIntent = new Intent();
        ArrayList<StaffInfo> staffInfos = new ArrayList<StaffInfo>();
        staffInfos.addAll(mCheckedStaffList);
        mIntent.putExtra(Constants.STAFF_LIST_INTENT, staffInfos);
        if (teamInfo != null) {
            mIntent.putExtra(Constants.ID_INTENT, teamInfo.getSgId());
        }
        setResult(2, mIntent);
        finish();
    }

    /**
     * 访问接口，返回人员选择
     */
    private void postSelectStaff() {
        try {
            // sgIdList is set empty, so only member ids go into the request.
            HashSet<Integer> sgIdList = new HashSet<>();
            BaseRawInfo baseRawInfo = new BaseRawInfo();
            baseRawInfo.addHeader();
            PurviewBean purviewBean = new PurviewBean();
            purviewBean.setSgIdList(sgIdList);
            purviewBean.setSuIdList(changeInfoToId(mCheckedStaffList));
            baseRawInfo.setRequest(purviewBean);
            RequestParams params = HttpUtil.setRequestParams(baseRawInfo);
            String url = "https://service.vendor.example/getServicePurviewWFL?";
            // mStaffHttpInfo handles the reply. An exception while building the request is only
            // printed, and the screen stays open.
            HttpUtil.postData(this, url, mStaffHttpInfo, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps members to suIds in list order and keeps duplicates.
     */
    private List<Integer> changeInfoToId(List<StaffInfo> staffInfosList) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < staffInfosList.size(); i++) {
            ids.add(staffInfosList.get(i).getSuId());
        }
        return ids;
    }

    /**
     * Same suId lookup as isConstainsStaff, but without the null guard, so the list must not be
     * null.
     */
    private boolean checkIsContains(List<StaffInfo> staffInfosList, int suId) {
        for (int i = 0; i < staffInfosList.size(); i++) {
            if (staffInfosList.get(i).getSuId() == suId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void initView() {
        // Binds before getIntentData, which sets the visibility of mLlallChecked and
        // mSearchAllCheckedLinear.
        ButterKnife.bind(this);
        // The search lists start empty. The search callback later clears and refills them in
        // place, so row handlers always read the current results.
        mTeamList = new ArrayList<>();
        mStaffList = new ArrayList<>();
        getIntentData();
    }

    @Override
    public void initData() {
        // Member load: code 0 with data shows the content, code 0 without data shows the empty
        // state, and any other code or a parse exception shows the failed state.
        mTeamHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, TeamManageInfo.class);
                    if (codeWrapper.getCode() == 0) {//数据获取成功之后所做的工作
                        mTeamManageInfo = (TeamManageInfo) codeWrapper.getData();
                        if (mTeamManageInfo != null) {
                            onLoadSuccess();
                        } else {
                            onLoadEmpty();
                        }
                    } else if (codeWrapper.getCode() != 0) {
                        onLoadFailed();
                        ToastUtil.showToast(ChooseMemberActivity.this, codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    onLoadFailed();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
            }
        });

        //人员选择请求
        mStaffHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // Parses the reply to the done request as a StaffInfo list. A non-empty list
                    // is returned with result code 3 and the activity ends; an empty one leaves it
                    // open with a prompt.
                    CodeWrapper codeWrapper1 = HttpUtil.dataSwitchList(responseInfo.result, StaffInfo.class);
                    if (codeWrapper1.getCode() == 0) {//数据获取成功之后所做的工作
                        ArrayList<StaffInfo> staffInfos = (ArrayList<StaffInfo>) codeWrapper1.getData();
                        if (staffInfos.size() != 0) {
                            Intent mIntent = new Intent();
                            mIntent.putExtra(Constants.STAFF_LIST_INTENT, staffInfos);
                            setResult(3, mIntent);
                            finish();
                        } else {
                            ToastUtil.showToast(ChooseMemberActivity.this, "请先选择人员");
                        }
                    } else if (codeWrapper1.getCode() != 0) {
                        ToastUtil.showToast(ChooseMemberActivity.this, codeWrapper1.getResult().getMsg());
                    }

                } catch (Exception e) {
                    // A parse error here is only printed, so the user gets no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure on the done request puts the whole screen into the failed
                // state.
                onLoadFailed();
            }
        });

        //根据关键字查询到的人员选择请求
        mSearchResultHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, TeamManageInfo.class);
                    if (codeWrapper.getCode() == 0) {//数据获取成功之后所做的工作
                        TeamManageInfo manageInfo = (TeamManageInfo) codeWrapper.getData();
                        if (manageInfo != null) {
                            // Clears and refills the lists rather than replacing them, so search
                            // row and team handlers, which index these lists by position, read the
                            // new results.
                            mTeamList.clear();
                            mStaffList.clear();
                            mTeamList.addAll(manageInfo.getGruop());
                            mStaffList.addAll(manageInfo.getUser());
                            showSearchResultData(manageInfo);
                        } else {
                            //搜索没结果，显示内容为空
                            onLoadEmpty();
                        }
                    } else if (codeWrapper.getCode() != 0) {
                        onLoadFailed();
                        ToastUtil.showToast(ChooseMemberActivity.this, codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    // Unlike the member load, a parse error here leaves the previous results on
                    // screen.
                    e.printStackTrace();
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
        mDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with an empty string, which switches back
                // to the main list.
                mTeamSearchEt.setText("");
            }
        });
        // Both boxes share one listener class, which decides by the search panel's visibility
        // which list to update.
        mCheckAllCb.setOnCheckedChangeListener(new AllCheckedChangeListenter());
        mSearchCheckAllCb.setOnCheckedChangeListener(new AllCheckedChangeListenter());
        mTeamSearchEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Every change with non-empty text starts a new search request immediately; there
                // is no delay, and earlier requests are not cancelled.
                String keyWords = s.toString();
                // Clearing the search returns to the main list and rebuilds it from
                // mTeamManageInfo, which stays null while the first load has failed or was empty.
                if ("".equals(keyWords) || keyWords == null) {
                    mSearchReslutScroll.setVisibility(View.GONE);
                    mScrollView.setVisibility(View.VISIBLE);
                    //通知手动刷新
                    if (mTeamManageInfo != null) {
                        notifyStaffDataChanged(mTeamManageInfo.getUser());
                    }
                } else {
                    // Shows the search panel before sending the request, so later select-all
                    // toggles count as search toggles.
                    mSearchReslutScroll.setVisibility(View.VISIBLE);
                    mScrollView.setVisibility(View.GONE);
                    loadSearchResult(keyWords);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //显示团队信息
    private void addSearchTeamChildView(final TeamInfo teamInfo, final int position) {
        // The people and child counts are shown as text by appending them to an empty string.
        View teamView = getLayoutInflater().inflate(R.layout.item_my_team_layout, null);
        teamView.findViewById(R.id.tv_divider).setVisibility(View.GONE);
        LinearLayout mTeamItemLinear = (LinearLayout) teamView.findViewById(R.id.ll_team_item);
        TextView mTeamName = (TextView) teamView.findViewById(R.id.text_my_depart_name);
        TextView mPeopleNum = (TextView) teamView.findViewById(R.id.text_depart_people_num);
        TextView mManageNum = (TextView) teamView.findViewById(R.id.text_depart_manager_num);
        mTeamName.setText(teamInfo.getSgName());
        mPeopleNum.setText(teamInfo.getSgPeopleNum() + "");
        mManageNum.setText(teamInfo.getSgChildrenNum() + "");

        mTeamItemLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens another member chooser for the tapped team only when it has sub-teams or
                // members, passing the current selections and mode. A team with 0 children and 0
                // people does nothing.
                if (mTeamList.size() > 0) {
                    TeamInfo info = mTeamList.get(position);
                    if (info.getSgChildrenNum() != 0 || info.getSgPeopleNum() != 0) {
                        TipUtil.toChooseMemberAcitivity(ChooseMemberActivity.this, info, mSelectedList, mInitSelectedList, isRespon);
                    }
                }
            }
        });
        mSearchTeamLinear.addView(teamView);
    }


    @Override
    public void loadData() {
        // The team from the intent decides which members are requested. onLoadStart is called
        // before the request is sent.
        TeamInfo teamInfo = (TeamInfo) getIntent().getSerializableExtra(Constants.CODE_INTENT);
        onLoadStart();
        try {
            // a team's own members, or everyone when no team is given
            HttpUtil.getData(this, "https://service.vendor.example/getTeamAndMember?sgId="
                    + (teamInfo == null ? "" : teamInfo.getSgId()), mTeamHttpInfo);
        } catch (Exception e) {
            // A failure to start the request is only printed; onLoadFailed is not called.
            e.printStackTrace();
        }
    }

    public void getIntentData() {
        // Unchecked casts of the extras, and either may be null. mSelectedList is null-checked
        // where it is read, and mInitSelectedList goes through isConstainsStaff.
        mSelectedList = (ArrayList<StaffInfo>) getIntent().getSerializableExtra(Constants.ID_INTENT);
        mInitSelectedList = (ArrayList<StaffInfo>) getIntent().getSerializableExtra(Constants.NAME_INTENT);
        isRespon = getIntent().getBooleanExtra(Constants.IS_RESPON_INTENT, false);
        if (isRespon) {// 如果是选择负责人，隐藏全选按钮
            mLlallChecked.setVisibility(View.GONE);
            mSearchAllCheckedLinear.setVisibility(View.GONE);
        }
    }

    //通过条件刷新人员列表
    public void notifyStaffDataChanged(List<StaffInfo> staffInfos) {
        // Rebuilds every row. The positions the rows use must match mTeamManageInfo.getUser(), so
        // callers pass that list.
        mStaffLinear.removeAllViews();
        for (int i = 0; i < staffInfos.size(); i++) {
            StaffInfo staffInfo = staffInfos.get(i);
            addStaffChildView(staffInfo, i);
        }
    }

    //通过条件刷新成员列表
    public void notifySearchStaffDataChanged(List<StaffInfo> staffInfos) {
        // Same rebuild for search rows, whose handlers index mStaffList, the list callers pass
        // here.
        mSearchStaffLinear.removeAllViews();
        for (int i = 0; i < staffInfos.size(); i++) {
            StaffInfo staffInfo = staffInfos.get(i);
            addSearchStaffChildView(staffInfo, i);
        }
    }

    //添加成员信息
    private void addSearchStaffChildView(final StaffInfo staffInfo, final int position) {
        View childView = getLayoutInflater().inflate(R.layout.item_my_staff_layout, null);
        childView.findViewById(R.id.tv_divider).setVisibility(View.VISIBLE);
        final CheckBox mCheckStaff = (CheckBox) childView.findViewById(R.id.cb_check_staff);
        ImageView mStaffHead = (ImageView) childView.findViewById(R.id.image_my_staff_head);
        TextView mStaffName = (TextView) childView.findViewById(R.id.text_my_staff_name);
        //显示员工
        mCheckStaff.setVisibility(View.VISIBLE);
        mCheckStaff.setOnCheckedChangeListener(null);
        // The initial state is set before the handler is attached, so drawing rows fires no
        // callbacks.
        mCheckStaff.setChecked(staffInfo.isChecked());
        mStaffName.setText(staffInfo.getSuNike());
        Glide.with(this).load(staffInfo.getHead()).centerCrop().placeholder(R.mipmap.icon_staff)
                .into(mStaffHead);
        //显示员工选中状态
        mCheckStaff.setVisibility(View.VISIBLE);
        mCheckStaff.setOnCheckedChangeListener(null);
        mCheckStaff.setChecked(staffInfo.isChecked());
        //更新头像信息
        Glide.with(this).load(staffInfo.getHead()).centerCrop().placeholder(R.mipmap.icon_staff)
                .into(mStaffHead);
        mCheckStaff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Re-reads the member from mStaffList by position.
                StaffInfo staffInfo = mStaffList.get(position);
                staffInfo.setChecked(isChecked);
                if (isChecked) {
                    // Added without a suId check. filterData removes suId duplicates when the done
                    // text is tapped.
                    mCheckSeachStaffList.add(staffInfo);
                    if (mCheckSeachStaffList.size() >= mStaffList.size()) {
                        mSearchCheckAllCb.setOnCheckedChangeListener(null);
                        mSearchCheckAllCb.setChecked(isChecked);
                        mSearchCheckAllCb.setOnCheckedChangeListener(new AllCheckedChangeListenter());
                    }
                } else {
                    // Unlike the main-list handler, this guard applies in person-in-charge mode
                    // too.
                    if (isConstainsStaff(mInitSelectedList, staffInfo.getSuId())) {//如果是工作流中成员全选状态，不能删除
                        ToastUtil.showToast(ChooseMemberActivity.this, "该成员参与工作流，请先在工作流中操作！");
                        staffInfo.setChecked(true);
                        // The listener is detached while the box is forced back on, so forcing it
                        // does not record the member again.
                        mCheckStaff.setOnCheckedChangeListener(null);
                        mCheckStaff.setChecked(true);
                        mCheckStaff.setOnCheckedChangeListener(this);
                    } else {
                        mCheckSeachStaffList.remove(staffInfo);
                        // Also removed from mCheckedStaffList in case the same entry was recorded
                        // there.
                        mCheckedStaffList.remove(staffInfo);
                        mSearchCheckAllCb.setOnCheckedChangeListener(null);
                        mSearchCheckAllCb.setChecked(false);
                        mSearchCheckAllCb.setOnCheckedChangeListener(new AllCheckedChangeListenter());
                    }
                }

            }
        });
        mSearchStaffLinear.addView(childView);
    }

    private void loadSearchResult(String keyWords) {
        try {
            // The keyword is URL-encoded as UTF-8 so spaces and non-ASCII text survive in the
            // query string. Encoding or request errors are only printed.
            HttpUtil.getData(this, "https://service.vendor.example/seachGroupOrUser?key=" + URLEncoder.encode(keyWords, "utf-8"), mSearchResultHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //实现全选和反选监控和监听回调
    class AllCheckedChangeListenter implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Picks the list by which panel is visible: search results when the search scroll is
            // shown, otherwise the main list, but only once it has loaded.
            if (mSearchReslutScroll.getVisibility() == View.VISIBLE) { // 搜索界面
                // Rebuilds the choice list from scratch. Ticking adds every member; unticking
                // keeps only workflow members. For example, 4 results including 1 workflow member
                // leave 1 entry.
                mCheckSeachStaffList.clear();
                for (int m = 0; m < mStaffList.size(); m++) {
                    StaffInfo staffInfo = mStaffList.get(m);
                    if (isChecked) {
                        //集体设置成选中状态
                        staffInfo.setChecked(isChecked);
                        if (!checkIsContains(mCheckSeachStaffList, staffInfo.getSuId())) {
                            mCheckSeachStaffList.add(staffInfo);
                        }
                    } else {
                        // This guard ignores isRespon, so workflow members stay chosen even in
                        // person-in-charge mode.
                        if (isConstainsStaff(mInitSelectedList, staffInfo.getSuId())) {//如果是工作流中成员全选状态，不能删除
                            mCheckSeachStaffList.add(staffInfo);
                        } else {
                            staffInfo.setChecked(isChecked);
                            mCheckSeachStaffList.remove(staffInfo);
                            mCheckedStaffList.remove(staffInfo);
                        }
                    }
                }
                // Redraws the rows from the updated flags. Each new row gets its state before its
                // handler attaches, so the redraw fires no row callbacks.
                notifySearchStaffDataChanged(mStaffList);
            } else if (mTeamManageInfo != null) {// 正常界面
                // Same rule for the main list: ticking records every loaded member, unticking
                // keeps only workflow members.
                mCheckedStaffList.clear();
                List<StaffInfo> staffInfos = mTeamManageInfo.getUser();
                for (int i = 0; i < staffInfos.size(); i++) {
                    StaffInfo staffInfo = staffInfos.get(i);
                    if (isChecked) {
                        //集体设置成选中状态
                        staffInfo.setChecked(isChecked);
                        if (!checkIsContains(mCheckedStaffList, staffInfo.getSuId())) {
                            mCheckedStaffList.add(staffInfo);
                        }
                    } else {
                        if (isConstainsStaff(mInitSelectedList, staffInfo.getSuId())) {//如果是工作流中成员全选状态，不能删除
                            mCheckedStaffList.add(staffInfo);
                        } else {
                            staffInfo.setChecked(isChecked);
                            mCheckedStaffList.remove(staffInfo);
                        }
                    }
                }
                // Same rebuild for the main list.
                notifyStaffDataChanged(mTeamManageInfo.getUser());
            }
        }

    }
}
