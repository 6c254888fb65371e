/*
 * Lets the user pick people from a team's staff list: one head in single mode, or several members
 * when isCheck is 1. A search box swaps in a separate result list. onCreate registers on EventBus
 * and calls loadData. The team reply is stored in mTeamManageInfo and drawn by notifyData. Tick
 * state lives on the StaffInfo models; single-mode ticks move mHeaderId through followHeader, and
 * multi-mode ticks collect in mSelectInfos. The result leaves as a
 * CLOSE_ChooseMemberActivity_EVENT, either directly or after a successful server post for the
 * fault-maintenance and alarm flags. Because this screen is itself subscribed, that event also
 * finishes it.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.cyvomex.phone_runze.common.model.EventBeen;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.server.condition.model.PostHeaderInfo;
import com.cyvomex.phone_runze.team.model.StaffInfo;
import com.cyvomex.phone_runze.team.model.TeamInfo;
import com.cyvomex.phone_runze.team.model.TeamManageInfo;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择负责人页面
 */
public class ChooseHeaderActivity extends BaseLoadStateActivity {

    LinearLayout mActionBarReturnLinear;
    TextView mActionbarTitleTv;
    TextView mActionbarRightTv;
    EditText mTeamSearchEt;
    ImageView mDeleteIv;
    LinearLayout mStaffLinear;
    LinearLayout mSearchTeamLinear;
    LinearLayout mSearchStaffLinear;
    ScrollView mSearchReslutScroll;
    ScrollView mScrollView;
    /**
     * Read from the intent in onCreate. It is sent in the header post and passed on when a search
     * team row is opened.
     */
    private String mEdpId;
    /**
     * The teams and staff of the last search reply. Search-row listeners index into these lists by
     * position, so they must match the rows drawn by showSearchResultData.
     */
    private List<TeamInfo> mTeamList;
    private List<StaffInfo> mStaffList;
    private HttpInfo mTeamHttpInfo;
    private HttpInfo mSearchResultHttpInfo, mPostHttpInfo;
    /**
     * The full reply of the team load, null until that load succeeds. notifyData and the full-list
     * checkbox listeners read from it.
     */
    private TeamManageInfo mTeamManageInfo;
    /**
     * The suId of the chosen head in single mode, where 0 means none. It is seeded from the intent
     * and then changed by followHeader.
     */
    private int mHeaderId;
    /**
     * Chooses the post endpoint. A null or empty value means plain picking, where a single tick
     * closes the screen at once.
     */
    private String mFlag;
    /**
     * A value of 1 means multi-select; any other value, defaulting to 0 from the intent, means
     * single choice.
     */
    private int isCheck;
    /**
     * Ids to show ticked in multi mode; this is only assigned when isCheck is 1.
     */
    private List<Integer> mSelectIds;
    private String suNike;
    /**
     * Rows ticked in multi mode. They are sent as the event data when the right action bar text is
     * tapped.
     */
    private List<StaffInfo> mSelectInfos = new ArrayList<StaffInfo>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_header);
        // Registered before any load, so a close event posted from this screen or elsewhere
        // reaches onEventMainThread. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        mEdpId = getIntent().getStringExtra(Constants.NAME_INTENT);
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.ll_staff);
    }

    @Override
    public void invalidateViews() {
        notifyData();
    }

    /**
     * The full list is rebuilt from mTeamManageInfo and stays empty until loading has succeeded.
     * The empty-search path calls this too.
     */
    private void notifyData() {
        mStaffLinear.removeAllViews();
        if (mTeamManageInfo == null) {
            return;
        }
        // Example: with mHeaderId 7 and users whose suIds are 3, 7 and 9, only the middle row is
        // flagged. Any flag left from an earlier tick is overwritten.
        for (int i = 0; i < mTeamManageInfo.getUser().size(); i++) {
            StaffInfo staffInfo = mTeamManageInfo.getUser().get(i);
            if (mHeaderId == staffInfo.getSuId()) {
                staffInfo.setChecked(true);
            } else {
                staffInfo.setChecked(false);
            }
            addStaffChildView(staffInfo, i);
        }
    }

    /**
     * Rebuilds both search containers from one reply, teams first and then staff, resetting each
     * staff flag to match mHeaderId as notifyData does. It calls size on getGruop and getUser, so
     * both must be non-null.
     */
    private void showSearchResultData(TeamManageInfo manageInfo) {
        mSearchTeamLinear.removeAllViews();
        mSearchStaffLinear.removeAllViews();
        for (int i = 0; i < manageInfo.getGruop().size(); i++) {
            TeamInfo teamInfo = manageInfo.getGruop().get(i);
            addSearchTeamChildView(teamInfo, i);
        }
        for (int j = 0; j < manageInfo.getUser().size(); j++) {
            StaffInfo staffInfo = manageInfo.getUser().get(j);
            if (mHeaderId == staffInfo.getSuId()) {
                staffInfo.setChecked(true);
            } else {
                staffInfo.setChecked(false);
            }
            addSearchStaffChildView(staffInfo, j);
        }
    }

    /**
     * Inflates one row of the full list. position indexes mTeamManageInfo's user list, and the
     * listener uses it to fetch the model again.
     */
    private void addStaffChildView(final StaffInfo staffInfo, final int position) {
        View view = getLayoutInflater().inflate(R.layout.item_my_staff_layout, null);
        view.findViewById(R.id.tv_divider).setVisibility(View.VISIBLE);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_check_staff);
        ImageView imageView = (ImageView) view.findViewById(R.id.image_my_staff_head);
        TextView textView = (TextView) view.findViewById(R.id.text_my_staff_name);
        checkBox.setVisibility(View.VISIBLE);
        // Clearing the listener first lets the initial setChecked calls below run without
        // triggering a toggle.
        checkBox.setOnCheckedChangeListener(null);
        // In multi mode the tick comes from the intent ids, not the model flag. A row whose id is
        // not in mSelectIds keeps the layout's default state.
        if (isCheck == 1) {
            if (mSelectIds.contains(staffInfo.getSuId())) {
                checkBox.setChecked(true);
            }
        } else {
            checkBox.setChecked(staffInfo.isChecked());
        }
        textView.setText(staffInfo.getSuNike());
        Glide.with(this).load(staffInfo.getHead()).centerCrop().placeholder(R.mipmap.icon_staff)
                .into(imageView);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                StaffInfo staffInfo1 = mTeamManageInfo.getUser().get(position);
                if (isCheck == 1) {
                    if (isChecked) {
                        mSelectInfos.add(staffInfo1);
                    } else {
                        mSelectInfos.remove(staffInfo1);
                    }
                }
                // Single choice lives in the model: the toggled row keeps its new state and every
                // other flag is cleared. mHeaderId and suNike follow the last ticked row and are
                // cleared when that row is unticked. In single mode the list is then redrawn.
                for (int i = 0; i < mTeamManageInfo.getUser().size(); i++) {
                    if (i == position) {
                        staffInfo1.setChecked(isChecked);
                        followHeader(staffInfo1, isChecked);
                    } else {
                        mTeamManageInfo.getUser().get(i).setChecked(false);
                    }
                }
                // The list is redrawn only in single mode, so the cleared flags become visible.
                // Rebuilt rows set their state before attaching a listener, so the redraw does not
                // call back into this method.
                if (isCheck != 1) {
                    notifyData();
                }
                // An empty flag means plain picking. A single-mode tick then posts the chosen
                // StaffInfo at once, and through onEventMainThread it closes this screen as well.
                if (mFlag == null || "".equals(mFlag)) {
                    if (isCheck != 1 && isChecked) {
                        //事件通知关闭上一个选人页面
                        EventBeen eventBeen = new EventBeen("CLOSE_ChooseMemberActivity_EVENT");
                        eventBeen.setData(staffInfo1);
                        EventBus.getDefault().post(eventBeen);
                    }
                }
            }
        });
        mStaffLinear.addView(view);
    }

    /**
     * 提交负责人
     */
    private void postHeader() {
        Log.d("ChooseHeaderActivity", suNike + ":" + mHeaderId);
        try {
            String url="";
            // The request body carries mEdpId and mHeaderId as text. For example, with no head
            // chosen the suId sent is "0".
            BaseRawInfo<PostHeaderInfo> baseRawInfo = new BaseRawInfo<>();
            baseRawInfo.addHeader();
            PostHeaderInfo postHeaderInfo = new PostHeaderInfo();
            postHeaderInfo.setEdpId(mEdpId);
            postHeaderInfo.setSuId(mHeaderId + "");
            baseRawInfo.setRequest(postHeaderInfo);
            RequestParams params = HttpUtil.setRequestParams(baseRawInfo);
            // The endpoint is chosen by mFlag: one for fault maintenance and one for alarm events.
            if(Constants.FAULT_MAINTENANCE_INTENT.equals(mFlag)){
                url="https://service.vendor.example/modifyEdpFaultSuId?";
            }else if(Constants.ALARM_EVENT_INTENT.equals(mFlag)){
                url="https://service.vendor.example/modifyEdpAlarmSuId?";
            }
            // The reply is handled asynchronously by mPostHttpInfo. An exception while building
            // the params is only logged.
            HttpUtil.postData(this, url, mPostHttpInfo, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initActionBar() {
        // Views are bound here because the action bar fields are used straight away below.
        ButterKnife.bind(this);
        mFlag = getIntent().getStringExtra(Constants.FLAG_INTENT);
        TeamInfo teamInfo= (TeamInfo) getIntent().getSerializableExtra(Constants.CODE_INTENT);
        // isCheck is read here, and getIntentData (called from initView) branches on it. This
        // method must therefore run before initView.
        isCheck = getIntent().getIntExtra(Constants.STATE_INTENT, 0);
        // When the intent carries no team this is the top-level picker, so it gets a generic title
        // instead of a team name.
        if(teamInfo==null){
            mActionbarTitleTv.setText("人员选择");
        }else{
            mActionbarTitleTv.setText(teamInfo.getSgName());
        }
        // The right action is shown for the two flagged flows and for multi mode. Plain single
        // picking needs no confirm step because a tick already closes the screen.
        if (Constants.FAULT_MAINTENANCE_INTENT.equals(mFlag) || Constants.ALARM_EVENT_INTENT.equals(mFlag) || isCheck == 1) {
            mActionbarRightTv.setVisibility(View.VISIBLE);
        }
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single mode sends mHeaderId to the server. Multi mode posts the mSelectInfos
                // list directly, and that event also finishes this screen through its own
                // subscription.
                if (isCheck != 1) {
                    postHeader();
                } else {
                    EventBeen eventBeen = new EventBeen("CLOSE_ChooseMemberActivity_EVENT");
                    eventBeen.setData(mSelectInfos);
                    EventBus.getDefault().post(eventBeen);
                }
            }
        });
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mTeamList = new ArrayList<TeamInfo>();
        mStaffList = new ArrayList<StaffInfo>();
        getIntentData();
    }

    @Override
    public void initData() {
        // Team load outcomes: code 0 with data means success, and code 0 without data means empty.
        // Any other code means failed, with the server message toasted. A parse error also counts
        // as failed.
        mTeamHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper<TeamManageInfo> codeWrapper = HttpUtil.dataSwitch(responseInfo.result, TeamManageInfo.class);
                    if (codeWrapper.getCode() == 0) {
                        mTeamManageInfo = codeWrapper.getData();
                        if (mTeamManageInfo != null) {
                            onLoadSuccess();
                        } else {
                            onLoadEmpty();
                        }
                    } else if (codeWrapper.getCode() != 0) {
                        onLoadFailed();
                        ToastUtil.showToast(ChooseHeaderActivity.this, codeWrapper.getResult().getMsg());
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

        // A search reply replaces mTeamList and mStaffList before drawing, so row listeners index
        // the new data. A null payload or any error sets the page-wide load state through
        // onLoadEmpty or onLoadFailed.
        mSearchResultHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper<TeamManageInfo> codeWrapper = HttpUtil.dataSwitch(responseInfo.result, TeamManageInfo.class);
                    if (codeWrapper.getCode() == 0) {
                        TeamManageInfo teamManageInfo = codeWrapper.getData();
                        if (teamManageInfo != null) {
                            mTeamList.clear();
                            mStaffList.clear();
                            mTeamList.addAll(teamManageInfo.getGruop());
                            mStaffList.addAll(teamManageInfo.getUser());
                            showSearchResultData(teamManageInfo);
                        } else {
                            onLoadEmpty();
                        }
                    } else if (codeWrapper.getCode() != 0) {
                        onLoadFailed();
                        ToastUtil.showToast(ChooseHeaderActivity.this, codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    // A parse error in a search reply counts as a failure.
                    onLoadFailed();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
            }
        });
        // On success this toasts and posts the close event with mHeaderId set as its id. A
        // non-zero code toasts the server message instead.
        mPostHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper<String> codeWrapper = HttpUtil.dataSwitch(responseInfo.result, String.class);
                if (codeWrapper.getCode() == 0) {
                    ToastUtil.showToast(ChooseHeaderActivity.this, "设置负责人成功");
                    EventBeen eventBeen = new EventBeen("CLOSE_ChooseMemberActivity_EVENT");
                    eventBeen.setmId(mHeaderId);
                    //post关闭前一个页面
                    EventBus.getDefault().post(eventBeen);
                } else {
                    ToastUtil.showToast(ChooseHeaderActivity.this, codeWrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(ChooseHeaderActivity.this, getResources().getString(R.string.net_work_error));
            }
        });

    }


    @Override
    public void initListener() {
        mDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text goes through the watcher below, which restores the full list.
                mTeamSearchEt.setText("");
            }
        });
        mTeamSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String searchKeyStr = charSequence.toString();
                // Every change that leaves non-empty text sends a new search. Each reply redraws
                // the results, so whichever reply arrives last stays shown.
                if (!"".equals(searchKeyStr)) {
                    mSearchReslutScroll.setVisibility(View.VISIBLE);
                    mScrollView.setVisibility(View.GONE);
                    loadSearchResult(searchKeyStr);
                } else {
                    mSearchReslutScroll.setVisibility(View.GONE);
                    mScrollView.setVisibility(View.VISIBLE);
                    // Empty text redraws the full list. notifyData re-derives the flags from
                    // mHeaderId, so a head chosen in the search results shows ticked here too.
                    notifyData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void loadSearchResult(String searchKeyStr) {
        try {
            // The key is URL-encoded as UTF-8. For example, the text "a b" is sent as key=a+b.
            HttpUtil.getData(this, "https://service.vendor.example/seachGroupOrUser?key=" + URLEncoder.encode(searchKeyStr, "utf-8"), mSearchResultHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mHeaderId and suNike follow the ticked person and are cleared when that person is unticked.
     */
    private void followHeader(StaffInfo staffInfo, boolean isChecked) {
        if (isChecked) {
            mHeaderId = staffInfo.getSuId();
            suNike = staffInfo.getSuNike();
        } else if (mHeaderId == staffInfo.getSuId()) {
            mHeaderId = 0;
            suNike = null;
        }
    }

    /**
     * Builds one search-result staff row. position indexes mStaffList, which mirrors the last
     * search reply.
     */
    private void addSearchStaffChildView(final StaffInfo staffInfo, final int position) {
        View view = getLayoutInflater().inflate(R.layout.item_my_staff_layout, null);
        view.findViewById(R.id.tv_divider).setVisibility(View.VISIBLE);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_check_staff);
        ImageView imageView = (ImageView) view.findViewById(R.id.image_my_staff_head);
        TextView textView = (TextView) view.findViewById(R.id.text_my_staff_name);
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(staffInfo.isChecked());
        textView.setText(staffInfo.getSuNike());
        Glide.with(this).load(staffInfo.getHead()).centerCrop().placeholder(R.mipmap.icon_staff)
                .into(imageView);
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(staffInfo.isChecked());
        Glide.with(this).load(staffInfo.getHead()).centerCrop().placeholder(R.mipmap.icon_staff)
                .into(imageView);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // In single choice the toggle rebuilds the whole search list so other rows show
                // unticked. The rebuilt boxes get their listener only after their state is set, so
                // no callback loops back.
                StaffInfo staffInfo1 = mStaffList.get(position);
                // Multi mode only records the choice and the model flag, with no redraw and no
                // event. The selection is sent from the action bar button.
                if (isCheck == 1) {
                    if (isChecked) {
                        mSelectInfos.add(staffInfo1);
                    } else {
                        mSelectInfos.remove(staffInfo1);
                    }
                    staffInfo1.setChecked(isChecked);
                    return;
                }
                mSearchStaffLinear.removeAllViews();
                for (int i = 0; i < mStaffList.size(); i++) {
                    if (i == position) {
                        staffInfo1.setChecked(isChecked);
                        followHeader(staffInfo1, isChecked);
                    } else {
                        mStaffList.get(i).setChecked(false);
                    }
                    addSearchStaffChildView(mStaffList.get(i), i);
                }
                if (mFlag == null || "".equals(mFlag)) {
                    if (isCheck != 1 && isChecked) {
                        //事件通知关闭上一个选人页面
                        EventBeen eventBeen = new EventBeen("CLOSE_ChooseMemberActivity_EVENT");
                        eventBeen.setData(staffInfo1);
                        EventBus.getDefault().post(eventBeen);
                    }
                }
            }
        });
        mSearchStaffLinear.addView(view);
    }

    /**
     * Builds one team row of the search results. Tapping it opens a picker for that team.
     */
    private void addSearchTeamChildView(final TeamInfo teamInfo, final int position) {
        View view = getLayoutInflater().inflate(R.layout.item_my_team_layout, null);
        view.findViewById(R.id.tv_divider).setVisibility(View.GONE);

        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_team_item);
        TextView search_result_name = (TextView) view.findViewById(R.id.text_my_depart_name);
        TextView search_result_num = (TextView) view.findViewById(R.id.text_depart_people_num);
        TextView search_result_child_num = (TextView) view.findViewById(R.id.text_depart_manager_num);
        search_result_name.setText(teamInfo.getSgName());
        search_result_num.setText(teamInfo.getSgPeopleNum() + "");
        search_result_child_num.setText(teamInfo.getSgChildrenNum() + "");
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size check skips the tap if the team list is empty. A team with zero people
                // is refused with a toast instead of being opened.
                if (mTeamList.size() > 0) {
                    TeamInfo team = mTeamList.get(position);
                    if (team.getSgPeopleNum() == 0) {
                        ToastUtil.showToast(ChooseHeaderActivity.this, "该部门没有员工");
                        return;
                    }
                    // The current mEdpId, mHeaderId and mFlag are passed along with the team, so
                    // the next level starts from the same state.
                    TipUtil.toChooseHeaderActivity(ChooseHeaderActivity.this, team, mEdpId, mHeaderId, mFlag);
                }
            }
        });

        mSearchTeamLinear.addView(view);
    }

    /**
     * 数据加载
     */
    @Override
    public void loadData() {
        // When the intent carries no team, sgId is sent empty. onLoadStart sets the loading state
        // before the request goes out.
        TeamInfo teamInfo = (TeamInfo) getIntent().getSerializableExtra(Constants.CODE_INTENT);
        onLoadStart();
        try {
            HttpUtil.getData(ChooseHeaderActivity.this, "https://service.vendor.example/getRelationTeamAndMember?sgId="
                    + (teamInfo == null ? "" : teamInfo.getSgId()), mTeamHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Branches on isCheck, so it depends on initActionBar having read it. Multi mode reads an id
     * list; single mode reads one head id, defaulting to 0 for none.
     */
    public void getIntentData() {
        if (isCheck == 1) {
            mSelectIds = getIntent().getIntegerArrayListExtra(Constants.ID_INTENT);
        } else {
            mHeaderId = getIntent().getIntExtra(Constants.ID_INTENT, 0);
        }
    }

    @Subscribe
    public void onEventMainThread(EventBeen eventBeen) {
        // Any close event finishes this screen, including one this screen posted itself. The
        // event's data is not read here.
        if (eventBeen.getMsg().equals("CLOSE_ChooseMemberActivity_EVENT")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate, so EventBus keeps no reference
        // to this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
