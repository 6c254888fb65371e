/*
 * Shows the user's team as two lists, sub-groups and staff, built from one server response, with a
 * live search box and an add-member dropdown in the action bar. onCreate registers the screen with
 * ActivityManager and calls loadData. loadData sends the request with the callback in
 * mTeamHttpInfo, which only initData assigns. The callback stores the result in mTeamManageInfo
 * and reports success, empty or failure to the base class. invalidateViews then rebuilds the
 * lists. A reload also happens when onStart sees the global Constants.mIsneedRefresh flag, or when
 * a child screen started with request code 1 returns result 106.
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
import com.cyvomex.phone_runze.team.model.TeamManageInfo;
import com.cyvomex.phone_runze.team.pop.AddMemberPopup;
import com.cyvomex.phone_runze.team.pop.SeachViewPop;
import com.cyvomex.phone_runze.team.view.MyStaffView;
import com.cyvomex.phone_runze.team.view.MyTeamView;
import com.cyvomex.phone_runze.team.view.TeamSeachView;

import java.util.ArrayList;

public class TeamManageActivity extends BaseLoadStateActivity {

    private TextView mTextMyTeam;
    private LinearLayout mLinearMyTeam;
    private TextView mTextMyStaff;
    private LinearLayout mLinearMyStaff;
    /**
     * Superior names shown above the lists. initView creates it empty, and invalidateViews hands
     * this same list object to every MyTeamView it builds.
     */
    private ArrayList<String> mSuperiors;
    private EditText mEditTeamSearch;
    private IconFontTextView mActionbarAddIcon;
    /**
     * Tracks whether the add-member popup counts as open. The add icon flips it, and
     * dismissMemberPop forces it back to false.
     */
    private boolean isOpen;
    private SeachViewPop mSeachViewPop;
    private HttpInfo mTeamHttpInfo;
    /**
     * Last parsed server response. The callback calls onLoadSuccess only when it is non-null, and
     * invalidateViews reads it without a null check.
     */
    private TeamManageInfo mTeamManageInfo;
    /**
     * Built lazily on the first open and reused afterwards, so it stays null until the add icon
     * has been tapped once.
     */
    private AddMemberPopup mAddMemberPopup;
    private TeamSeachView mViewSearchTeam;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_manage);
        ActivityManager.getInstance().addActivity(this);
        loadData();

    }

    @Override
    public void loadData() {
        try {
            // An exception thrown here is only printed, so no load state change is reported for
            // it.
            HttpUtil.getData(this, "https://api.example/getTeamAndMember?sgId=0", mTeamHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.team_parent);
    }

    @Override
    public void initActionBar() {
        LinearLayout mLinearActionBarLeftReturn = (LinearLayout) findViewById(R.id.actionbar_left_return);
        TextView mTextActionBarTitle = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionbarAddIcon = (IconFontTextView) findViewById(R.id.actionbar_setting_iv);
        mTextActionBarTitle.setText("团队管理");
        mLinearActionBarLeftReturn.setVisibility(View.VISIBLE);
        mActionbarAddIcon.setVisibility(View.VISIBLE);
        mActionbarAddIcon.setDrawabelValue(getResources().getString(R.string.icon_setting_add));
        mLinearActionBarLeftReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mActionbarAddIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOpen = !isOpen;
                if (isOpen) {
                    // fillAfter keeps the icon in its rotated end pose until clearAnimation runs
                    // in the close branch or in dismissMemberPop.
                    Animation operatingAnim = AnimationUtils.loadAnimation(TeamManageActivity.this, R.anim.add_icon_open_rotate);
                    operatingAnim.setFillAfter(true);
                    mActionbarAddIcon.startAnimation(operatingAnim);
                    if (mAddMemberPopup == null) {
                        mAddMemberPopup = new AddMemberPopup(TeamManageActivity.this, null);
                    }

                    // Dims the window to 70% while the popup is shown. Both close paths set it
                    // back to 1.0.
                    CyvoMexUtil.setBackgroundAlpha(TeamManageActivity.this, 0.7f);
                    mAddMemberPopup.showAsDropDown(mActionbarAddIcon);
                } else {
                    // This branch needs isOpen to have been true before the click, and only the
                    // open branch, which creates the popup, leads there, so mAddMemberPopup is
                    // non-null here.
                    mActionbarAddIcon.clearAnimation();
                    CyvoMexUtil.setBackgroundAlpha(TeamManageActivity.this, 1.0f);
                    mAddMemberPopup.dismiss();
                }
            }
        });
    }

    @Override
    public void initView() {
        LinearLayout llSuperiorView = (LinearLayout) findViewById(R.id.ll_team_superior);
        mTextMyTeam = (TextView) findViewById(R.id.text_my_team);
        mLinearMyTeam = (LinearLayout) findViewById(R.id.linear_my_team);
        mTextMyStaff = (TextView) findViewById(R.id.text_my_staff);
        mLinearMyStaff = (LinearLayout) findViewById(R.id.linear_my_staff);
        mEditTeamSearch = (EditText) findViewById(R.id.edit_team_search);
        mViewSearchTeam = (TeamSeachView) findViewById(R.id.view_search_team);
        mSeachViewPop = new SeachViewPop(this,findViewById(R.id.team_parent));
        mSuperiors = new ArrayList<String>();
        // Adds one row for each entry of the list created just above.
        addSuperiorView(llSuperiorView);
    }

    /**
     * Inflates an item_team_superior row for each name, in list order, and appends it to the given
     * container. An empty list adds nothing.
     */
    private void addSuperiorView(LinearLayout llSuperiorView) {
        for (int i = 0; i < mSuperiors.size(); i++) {
            View superiorView = LayoutInflater.from(this).inflate(R.layout.item_team_superior, null);
            TextView textSuperiorName = (TextView) superiorView.findViewById(R.id.tv_superior_name);
            textSuperiorName.setText(mSuperiors.get(i));
            llSuperiorView.addView(superiorView);
        }

    }

    @Override
    public void initData() {
        // Maps the response onto the base class load states. Code 0 with data means success, and
        // code 0 with null data means empty. Any other code means failure, plus the server's
        // message shown as a toast.
        mTeamHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper codeWraper = HttpUtil.dataSwitch(responseInfo.result, TeamManageInfo.class);
                    if (codeWraper.getCode() == 0) {
                        mTeamManageInfo = (TeamManageInfo) codeWraper.getData();
                        if (mTeamManageInfo != null) {
                            onLoadSuccess();
                        } else {
                            onLoadEmpty();
                        }
                    } else if (codeWraper.getCode() != 0) {
                        onLoadFailed();
                        ToastUtil.showToast(TeamManageActivity.this, codeWraper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    // A parse or cast error from dataSwitch also ends in the failed state.
                    onLoadFailed();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Network failures switch to the failed state without a toast.
                onLoadFailed();
            }
        });

    }

    @Override
    public void initListener() {
        mEditTeamSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit. Empty text hides the search results; any other text shows
                // them and passes the whole current text as the key.
                if (editable.toString().equals("")) {
                    mViewSearchTeam.setVisibility(View.GONE);
                } else {
                    mViewSearchTeam.setVisibility(View.VISIBLE);
                    mViewSearchTeam.setKey(editable.toString());
                }
            }
        });

        // Tapping the action bar closes the add-member popup.
        findViewById(R.id.rl_actionbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMemberPop();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clearing the box hides the search results through the watcher registered in
        // initListener.
        mEditTeamSearch.setText("");
        Constants.isShowPop = true;
        // Another screen sets this global flag to ask for a reload. Clearing it right after the
        // reload keeps later onStart calls from fetching again.
        if (Constants.mIsneedRefresh) {
            loadData();
            Constants.mIsneedRefresh = false;
        }
    }

    /**
     * Resets all popup state without checking isOpen, so it works whether or not the popup is
     * showing. The null check covers a popup that was never created.
     */
    public void dismissMemberPop() {
        isOpen = false;
        CyvoMexUtil.setBackgroundAlpha(TeamManageActivity.this, 1.0f);
        mActionbarAddIcon.clearAnimation();
        if (mAddMemberPopup != null) {
            mAddMemberPopup.dismiss();
        }
    }




    @Override
    public void invalidateViews() {
        // Both containers are emptied first, so a reload replaces the rows instead of appending to
        // them.
        mLinearMyTeam.removeAllViews();
        mLinearMyStaff.removeAllViews();
        // Each heading is hidden when its list is empty. For example, 2 groups and 0 users give a
        // visible team heading over two MyTeamView rows and a hidden staff heading.
        if (mTeamManageInfo.getGruop().size() == 0) {
            mTextMyTeam.setVisibility(View.GONE);
        } else {
            mTextMyTeam.setVisibility(View.VISIBLE);
        }
        if (mTeamManageInfo.getUser().size() == 0) {
            mTextMyStaff.setVisibility(View.GONE);
        } else {
            mTextMyStaff.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < mTeamManageInfo.getGruop().size(); i++) {
            MyTeamView myTeamView = new MyTeamView(this);
            myTeamView.setData(mTeamManageInfo.getGruop().get(i), mSuperiors);
            mLinearMyTeam.addView(myTeamView);
        }
        for (int i = 0; i < mTeamManageInfo.getUser().size(); i++) {
            MyStaffView myStaffView = new MyStaffView(this);
            // Staff rows get null for both extra arguments.
            myStaffView.setData(mTeamManageInfo.getUser().get(i), null, null);
            mLinearMyStaff.addView(myStaffView);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request code 1 combined with result 106.
        if (requestCode == 1 && resultCode == 106) {
            loadData();
        }
    }
}
