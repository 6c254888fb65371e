/*
 * Shows one team's page: the chain of superior team names, its sub-teams and its staff, fetched
 * from getTeamAndMember by the team's sgId. initData reads the TeamInfo and superior names from
 * the intent and builds the request callback, which parses the reply into mTeamManageInfo and
 * reports success, empty or failure; invalidateViews then rebuilds the two lists from that data.
 * The add icon toggles a dimming member popup, and the edit icon opens TeamDetailsActivity in edit
 * mode. onActivityResult applies that screen's outcome: a renamed title, a reload, or closing this
 * screen after a delete. Both close paths, the toggle and dismissMemberPop, reset isOpen, the icon
 * rotation and the background alpha together.
 */
package com.cyvomex.phone_runze.team.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.manage.ActivityManager;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.team.model.TeamInfo;
import com.cyvomex.phone_runze.team.model.TeamManageInfo;
import com.cyvomex.phone_runze.team.pop.AddMemberPopup;
import com.cyvomex.phone_runze.team.pop.SeachViewPop;
import com.cyvomex.phone_runze.team.view.MyStaffView;
import com.cyvomex.phone_runze.team.view.MyTeamView;
import com.cyvomex.phone_runze.team.view.TeamSeachView;

import java.util.ArrayList;

/**
 * 子团队界面
 */
public class SubTeamActivity extends BaseLoadStateActivity{

    /**
     * Request code for TeamDetailsActivity; onActivityResult only acts on results that carry it.
     */
    private static final int REQUSET = 1;

    private IconFontTextView mActionbarAddIcon;
    private IconFontTextView mActionbarEditIcon;
    private TextView mActionBarTitleTv;
    private LinearLayout mTeamSuperiorLinear;
    private TextView mTextMyTeam;
    private LinearLayout mLinearMyTeam;
    private TextView mTextMyStaff;
    private LinearLayout mLinearMyStaff;
    private EditText mEditTeamSearch;
    private TeamSeachView mViewTeamSearch;

    private TeamManageInfo mTeamManageInfo;//我的团队数据
    /**
     * Team shown here, from the "group" extra; its sgId keys the fetch and its name is changed in
     * place after a rename.
     */
    private TeamInfo mTeamInfo;
    /**
     * After initData it holds the received ancestor names plus this team's own name as the last
     * element, and that list is handed to each MyTeamView.
     */
    private ArrayList<String> mSuperiors;//上级成员数组
    private AddMemberPopup mAddMemberPopup;//添加成员弹框
    private SeachViewPop mSeachViewPop;//搜索弹框
    /**
     * Built once in initData and passed to every loadData call, so each fetch reports through the
     * same callback.
     */
    private HttpInfo mTeamHttpInfo;
    /**
     * Whether the add popup is meant to be open; the add icon flips it and dismissMemberPop resets
     * it to false.
     */
    private boolean isOpen = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_team);
        ActivityManager.getInstance().addSubActivity(this);
        // Fetches at creation; this depends on mTeamInfo and mTeamHttpInfo having been set by
        // initData, otherwise the call throws inside loadData's try and nothing is requested.
        loadData();
    }
    @Override
    public View getContentView() {
        return findViewById(R.id.team_parent);
    }

    @Override
    public void initActionBar() {
        LinearLayout linearReturn = (LinearLayout) findViewById(R.id.actionbar_left_return);
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionbarAddIcon = (IconFontTextView) findViewById(R.id.actionbar_setting_iv);
        mActionbarEditIcon = (IconFontTextView) findViewById(R.id.actionbar_icon_add);
        linearReturn.setVisibility(View.VISIBLE);
        mActionbarAddIcon.setVisibility(View.VISIBLE);
        mActionbarAddIcon.setDrawabelValue(getResources().getString(R.string.icon_setting_add));
        mActionbarEditIcon.setVisibility(View.VISIBLE);
        mActionbarEditIcon.setDrawabelValue(getString(R.string.icon_setting));
        linearReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionbarAddIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips isOpen first, so the branch below acts on the new state: false to
                // true opens, true to false closes.
                isOpen = !isOpen;
                if (isOpen) {
                    //动画
                    Animation animation = AnimationUtils.loadAnimation(SubTeamActivity.this, R.anim.add_icon_open_rotate);
                    // fillAfter keeps the icon at its rotated end pose until clearAnimation resets
                    // it.
                    animation.setFillAfter(true);
                    mActionbarAddIcon.startAnimation(animation);
                    //弹框
                    if (mAddMemberPopup == null) {
                        // Created once, with the mTeamInfo held at first open, and reused on later
                        // taps.
                        mAddMemberPopup = new AddMemberPopup(SubTeamActivity.this, mTeamInfo);
                    }
                    // Dims the window to 0.7 while the popup shows; both close paths restore 1.0.
                    CyvoMexUtil.setBackgroundAlpha(SubTeamActivity.this,0.7f);
                    mAddMemberPopup.showAsDropDown(mActionbarAddIcon);
                }else{
                    //动画
                    mActionbarAddIcon.clearAnimation();
                    CyvoMexUtil.setBackgroundAlpha(SubTeamActivity.this,1.0f);
                    // This branch needs isOpen to have been true, which only the open branch sets
                    // after creating the popup, so mAddMemberPopup is not null here.
                    mAddMemberPopup.dismiss();
                }
            }
        });
        mActionbarEditIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=mAddMemberPopup && mAddMemberPopup.isShowing()){//如果添加弹框已显示则不跳转
                    dismissMemberPop();
                    return;
                }
                // In edit mode "parentname" carries this team's own title, which
                // TeamDetailsActivity puts in its name field; sgParentId is resent with the
                // update, so the parent stays the same.
                Intent intent = new Intent(SubTeamActivity.this, TeamDetailsActivity.class);
                intent.putExtra("parentid", mTeamInfo.getSgParentId());
                intent.putExtra("parentname", mActionBarTitleTv.getText().toString().trim());
                intent.putExtra("sgId",mTeamInfo.getSgId());
                intent.putExtra("state", "edit");
                startActivityForResult(intent,REQUSET);
            }
        });
    }

    @Override
    public void initView() {
        mTeamSuperiorLinear = (LinearLayout) findViewById(R.id.ll_team_superior);
        mTextMyTeam = (TextView) findViewById(R.id.text_my_team);
        mLinearMyTeam = (LinearLayout) findViewById(R.id.linear_my_team);
        mTextMyStaff = (TextView) findViewById(R.id.text_my_staff);
        mLinearMyStaff = (LinearLayout) findViewById(R.id.linear_my_staff);
        mEditTeamSearch = (EditText) findViewById(R.id.edit_team_search);
        mViewTeamSearch = (TeamSeachView) findViewById(R.id.view_search_team);
        mSeachViewPop = new SeachViewPop(this, findViewById(R.id.team_parent));
    }

    @Override
    public void initData() {
        // The "group" extra is required: the following lines call mTeamInfo without a null check.
        mTeamInfo = (TeamInfo)getIntent().getSerializableExtra("group");
        mSuperiors = getIntent().getStringArrayListExtra(Constants.NAME_INTENT);
        mActionBarTitleTv.setText(mTeamInfo.getSgName());
        //添加上级视图
        addSuperiorView();
        // The header was drawn before this team's name is appended, so it lists only ancestors,
        // while the list passed to child views ends with this team. For example, received [A, B]
        // for team C gives the header A, B and the list [A, B, C]. Without the extra, the list
        // starts as just [C].
        if (mSuperiors != null) {
            mSuperiors.add(mTeamInfo.getSgName());
        }else{
            mSuperiors = new ArrayList<>();
            mSuperiors.add(mTeamInfo.getSgName());
        }
        //构建请求数据
        mTeamHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try{
                    CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, TeamManageInfo.class);
                    // Code 0 with data shows the lists, and code 0 without data shows the empty
                    // state; any other code fails and toasts the server's message.
                    if (codeWrapper.getCode() == 0){
                        mTeamManageInfo = (TeamManageInfo)codeWrapper.getData();
                        if (null != mTeamManageInfo){
                            onLoadSuccess();
                        }else{
                            onLoadEmpty();
                        }
                    }else if(codeWrapper.getCode()!=0){
                        onLoadFailed();
                        ToastUtil.showToast(SubTeamActivity.this, codeWrapper.getResult().getMsg());
                    }
                }catch (Exception e){
                    // A reply that cannot be parsed, or any exception while handling it, also ends
                    // in the failed state.
                    onLoadFailed();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
            }
        });
    }

    /**
     * 添加上级视图
     */
    private void addSuperiorView() {
        if (mSuperiors == null){
            return;
        }
        // Appends one row per name without clearing the container, so a second call would add the
        // rows again.
        for (int i = 0 ;i<mSuperiors.size();i++){
            View view = LayoutInflater.from(this).inflate(R.layout.item_team_superior, null);
            TextView superiorNameText = (TextView) view.findViewById(R.id.tv_superior_name);
            superiorNameText.setText(mSuperiors.get(i));
            mTeamSuperiorLinear.addView(view);
        }
    }

    @Override
    public void initListener() {
        //搜索框事件监听
        mEditTeamSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the search results; any other text shows them and passes the
                // whole current text as the key.
                if (s.toString().equals("")) {
                    mViewTeamSearch.setVisibility(View.GONE);
                }else{
                    mViewTeamSearch.setVisibility(View.VISIBLE);
                    mViewTeamSearch.setKey(s.toString());
                }
            }
        });
        /**
         * 标题栏点击事件,弹框消失
         */
        (findViewById(R.id.rl_actionbar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMemberPop();
            }
        });
    }

    @Override
    public void loadData() {
        try {
            // Any exception here, for instance from mTeamInfo not yet set, is caught and printed,
            // and no request goes out.
            HttpUtil.getData(this, "https://api.example/getTeamAndMember?sgId=" + mTeamInfo.getSgId(), mTeamHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clearing the text runs the watcher's empty branch, which hides stale search results each
        // time the screen starts.
        mEditTeamSearch.setText("");
        // mIsneedRefresh is a shared static that TeamDetailsActivity sets after a successful save
        // or delete, so returning from that screen reloads the lists.
        if (Constants.mIsneedRefresh){
            loadData();
        }
    }

    /**
     * 关闭弹框
     */
    public void dismissMemberPop(){
        // Resetting isOpen keeps the add icon in step, so its next tap opens the popup again
        // instead of trying to close it.
        isOpen = false;
        CyvoMexUtil.setBackgroundAlpha(SubTeamActivity.this,1.0f);
        mActionbarAddIcon.clearAnimation();
        // The popup is created lazily on the first open, so it may still be null here.
        if (null!=mAddMemberPopup){
            mAddMemberPopup.dismiss();
        }
    }

    @Override
    public void invalidateViews() {
        // Both containers are emptied first, so each reload replaces the rows instead of appending
        // to them.
        mLinearMyTeam.removeAllViews();
        mLinearMyStaff.removeAllViews();
        // Each section title is hidden when its list is empty. This method reads mTeamManageInfo
        // and both of its lists without null checks, so it needs the non-null data the success
        // callback stored.
        if (mTeamManageInfo.getGruop().size() == 0){
            mTextMyTeam.setVisibility(View.GONE);
        }else {
            mTextMyTeam.setVisibility(View.VISIBLE);
        }
        if (mTeamManageInfo.getUser().size() == 0){
            mTextMyStaff.setVisibility(View.GONE);
        }else{
            mTextMyStaff.setVisibility(View.VISIBLE);
        }
        for (int i = 0;i<mTeamManageInfo.getGruop().size();i++){
            MyTeamView myTeamView = new MyTeamView(this);
            // Each sub-team row gets mSuperiors, which already ends with this team's name.
            myTeamView.setData(mTeamManageInfo.getGruop().get(i),mSuperiors);
            mLinearMyTeam.addView(myTeamView);
        }
        for (int i = 0;i<mTeamManageInfo.getUser().size();i++){
            MyStaffView myStaffView = new MyStaffView(this);
            myStaffView.setData(mTeamManageInfo.getUser().get(i),mTeamInfo,null);
            mLinearMyStaff.addView(myStaffView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUSET){
            // 106 means the save succeeded. An edit returns the new name, so the title, mTeamInfo
            // and this team's entry in the superiors list change; without a name, loadData is
            // called.
            if(resultCode == 106){
                String name = data.getStringExtra(Constants.NAME_INTENT);
                if (name == null){
                    loadData();
                }else{
                    mActionBarTitleTv.setText(name);
                    mTeamInfo.setSgName(name);
                    // The last element is this team's name, appended in initData; for example, [A,
                    // B, C] becomes [A, B, C2], so sub-team rows built later get the new name.
                    mSuperiors.set(mSuperiors.size() - 1, name);
                }
            }else if(resultCode == 107){
                // 107 is the result TeamDetailsActivity sets after a successful delete; this team
                // no longer exists, so the screen closes.
                finish();
            }
        }
    }

    /**
     * 清除动画
     */
    public void clearAnimation(){
        // Only resets the icon's rotation; isOpen, the background alpha and the popup stay as they
        // are.
        mActionbarAddIcon.clearAnimation();
    }

}
