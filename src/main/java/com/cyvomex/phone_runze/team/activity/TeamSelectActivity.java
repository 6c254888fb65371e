/*
 * A multi-select department picker that fetches a tree of groups and hands the chosen ids and
 * names back to the caller. The top level is drawn once the load succeeds. Tapping a row with
 * children rebuilds its child rows, indented, inside that row's container, so deeper levels exist
 * only while expanded. Checkboxes keep sgIdSet and sgNameSet current. The first time a row's id is
 * seen, its preset comes from the caller's sgIdList when both extras were passed, and from the
 * server's isChoose flag otherwise. "完成" copies both sets into lists and finishes with result 105.
 */
package com.cyvomex.phone_runze.team.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.utils.ScreenUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.team.model.TeamInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TeamSelectActivity extends BaseLoadStateActivity {

    private LinearLayout mLinearClassifySelect;
    private HttpInfo mClassHttpInfo;
    private TextView mActionBarTitleTv;
    private TextView mActionBarRightTv;
    /**
     * Top-level groups from the server. Each TeamInfo carries its own child list, which rows
     * expand on demand.
     */
    private List<TeamInfo> mTeamInfos;
    /**
     * The caller's preset list when both extras exist, otherwise a new empty list. On finish, both
     * lists are cleared and refilled from the sets.
     */
    private List<String> sgNameList;
    private List<String> sgIdList;
    /**
     * The current selection, filled by the preset branches in addChildView and changed by each
     * checkbox listener. As HashSets, they drop duplicates and keep no fixed order.
     */
    private Set<String> sgIdSet = new HashSet<>();
    private Set<String> sgNameSet = new HashSet<>();
    /**
     * Ids of rows already shown once; rebuilt rows take their state from sgIdSet.
     */
    private Set<String> mShownIdSet = new HashSet<>();
    /**
     * True only when both extras were supplied.
     */
    private boolean mHasPreset;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_select);
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.linear_classify_select);
    }

    @Override
    public void loadData() {
        try {
            // The result reaches mClassHttpInfo, which initData builds. An exception thrown here
            // is only printed.
            HttpUtil.getData(this, "https://api.example/getSysGroup?", mClassHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void invalidateViews() {
        // Builds the top-level rows with no indent. Deeper levels are added only when a row is
        // expanded.
        addChildView(mLinearClassifySelect, mTeamInfos, 0);
    }

    @Override
    public void initActionBar() {
        LinearLayout mILinearActionBarReturnBtn = (LinearLayout) findViewById(R.id.actionbar_left_return);
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionBarRightTv = (TextView) findViewById(R.id.actionbar_right_text);
        mActionBarRightTv.setText("完成");
        mActionBarRightTv.setVisibility(View.VISIBLE);
        mILinearActionBarReturnBtn.setVisibility(View.VISIBLE);
        mILinearActionBarReturnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        mLinearClassifySelect = (LinearLayout) findViewById(R.id.linear_classify_select);
        // Uses mActionBarTitleTv, so initActionBar has to run before initView.
        mActionBarTitleTv.setText("部门选择");
        // Either extra may be absent; without both, empty lists are used and addChildView takes
        // the server's isChoose flag.
        sgNameList = getIntent().getStringArrayListExtra("sgNameList");
        sgIdList = getIntent().getStringArrayListExtra("sgIdList");
        mHasPreset = sgNameList != null && sgIdList != null;
        if (!mHasPreset) {
            sgNameList = new ArrayList<>();
            sgIdList = new ArrayList<>();
        }
    }

    @Override
    public void initData() {
        mClassHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper data = HttpUtil.dataSwitchList(responseInfo.result, TeamInfo.class);
                    if (data.getCode() == 0) {
                         mTeamInfos = (List<TeamInfo>) data.getData();
                        // An empty list shows the empty state. A null list makes size() throw, and
                        // the catch turns that into the failed state.
                        if (mTeamInfos.size() != 0) {
                            onLoadSuccess();
                        } else {
                            onLoadEmpty();
                        }
                    } else {
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    onLoadFailed();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
                // Network failures also show the error string from the callback as a toast.
                ToastUtil.showToast(TeamSelectActivity.this, s);
            }
        });
    }


    /**
     * Inflates one row per TeamInfo into ll and sets its checked state. It shows the expand icon
     * only for rows with children, indents the row by left pixels, and wires both the expand and
     * checkbox listeners. MyOnClickListener calls it again for each level that is expanded.
     */
    public void addChildView(final LinearLayout ll, List<TeamInfo> mTeamInfos, final int left) {
        for (int i = 0; i < mTeamInfos.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_select_team_layout, null);
            RelativeLayout selectTeamLayout = (RelativeLayout) view.findViewById(R.id.relative_team_item);
            final IconFontTextView fontTextView = (IconFontTextView) view.findViewById(R.id.icon_open);
            final TextView textView = (TextView) view.findViewById(R.id.text_item_select_name);
            final CheckBox mCheckBox = (CheckBox) view.findViewById(R.id.image_item_select_state);
            final LinearLayout childLin = (LinearLayout) view.findViewById(R.id.linear_child_view);
            final TeamInfo mTeamInfo = mTeamInfos.get(i);
            // With both caller lists present, the preset state comes from sgIdList. Otherwise the
            // server's isChoose flag is used.
            if (!mShownIdSet.add(mTeamInfo.getSgId())) {
                // Row rebuilt on expand: keep the current choice.
                mCheckBox.setChecked(sgIdSet.contains(mTeamInfo.getSgId()));
            } else if (mHasPreset) {
                // Only ids are compared. The name stored is the server's sgName, not an entry from
                // the caller's sgNameList.
                if (sgIdList.contains(mTeamInfo.getSgId())) {
                    sgIdSet.add(mTeamInfo.getSgId());
                    sgNameSet.add(mTeamInfo.getSgName());
                    mCheckBox.setChecked(true);
                }
            } else {
                if (mTeamInfo.isChoose()) {
                    sgIdSet.add(mTeamInfo.getSgId());
                    sgNameSet.add(mTeamInfo.getSgName());
                    mCheckBox.setChecked(true);
                }
            }
            // Made visible only for rows that have children; other rows keep whatever visibility
            // the layout gives the icon.
            if (mTeamInfo.getChild().size() != 0) {
                fontTextView.setVisibility(View.VISIBLE);
            }
            // The top level passes 0, and child rows use the offset computed in MyOnClickListener.
            selectTeamLayout.setPadding(left, 0, 0, 0);
            textView.setText(mTeamInfo.getSgName());
            selectTeamLayout.setOnClickListener(new MyOnClickListener(childLin, mTeamInfo.getChild(), fontTextView));
            // Attached after the setChecked calls above, so the preset does not reach this
            // listener. That is why the preset branches add to the sets themselves.
            mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                    if (isCheck) {
                        sgIdSet.add(mTeamInfo.getSgId());
                        sgNameSet.add(mTeamInfo.getSgName());
                    } else {
                        sgIdSet.remove(mTeamInfo.getSgId());
                        sgNameSet.remove(mTeamInfo.getSgName());
                    }
                }
            });
            ll.addView(view);
        }
    }

    @Override
    public void initListener() {
        mActionBarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent teamIntent = new Intent();
                // Clearing first makes the returned lists hold exactly the current sets. The casts
                // below hold because both lists are ArrayLists, whether they came from
                // getStringArrayListExtra or from initView.
                sgIdList.clear();
                sgNameList.clear();
                sgIdList.addAll(sgIdSet);
                sgNameList.addAll(sgNameSet);
                teamIntent.putStringArrayListExtra("sgIdList", (ArrayList<String>) sgIdList);
                teamIntent.putStringArrayListExtra("sgNameList", (ArrayList<String>) sgNameList);
                // Result code 105 carries the selection back to the caller.
                setResult(105, teamIntent);
                finish();
            }
        });
    }

    /**
     * Expands or collapses one row's child container. Rows with an empty child list ignore clicks.
     */
    class MyOnClickListener implements View.OnClickListener {
        private LinearLayout parent;
        private List<TeamInfo> childs;
        private IconFontTextView mImageOpenIcon;

        public MyOnClickListener(LinearLayout linearLayout, List<TeamInfo> childs, IconFontTextView mImageOpenIcon) {
            this.parent = linearLayout;
            this.childs = childs;
            this.mImageOpenIcon = mImageOpenIcon;
        }

        @Override
        public void onClick(View view) {
            if (childs.size() != 0) {
                if (parent.getVisibility() == View.GONE) {
                    parent.setVisibility(View.VISIBLE);
                    // Old child rows are dropped and rebuilt on each expand. Since their ids are
                    // already in mShownIdSet, their checkboxes follow sgIdSet rather than the
                    // preset.
                    parent.removeAllViews();
                    // The child indent is the clicked row's icon left edge plus 10dp converted to
                    // pixels.
                    addChildView(parent, childs, mImageOpenIcon.getLeft() + ScreenUtil.dip2px(TeamSelectActivity.this, 10.0f));
                    mImageOpenIcon.setDrawabelValue(getString(R.string.icon_up_arrow));
                } else {
                    // Collapsing only hides the rows, and the selection sets stay as they are.
                    mImageOpenIcon.setDrawabelValue(getString(R.string.icon_down_arrow));
                    parent.setVisibility(View.GONE);
                }
            }
        }
    }
}
