/*
 * Shows a full-screen popup with two actions, adding a staff member or adding a department, which
 * open StaffDetailsActivity or TeamDetailsActivity with state "add". When no TeamInfo is given no
 * team extras are sent, otherwise the team's id and name go along as extras. Every tap, including
 * on the background, first asks the host activity to dismiss the popup through clearAnimation.
 */
package com.cyvomex.phone_runze.team.pop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.team.activity.StaffDetailsActivity;
import com.cyvomex.phone_runze.team.activity.SubTeamActivity;
import com.cyvomex.phone_runze.team.activity.TeamDetailsActivity;
import com.cyvomex.phone_runze.team.activity.TeamManageActivity;
import com.cyvomex.phone_runze.team.model.TeamInfo;

/**
 * 添加成员
 */
public class AddMemberPopup extends PopupWindow {
    private Activity mActivity;
    /**
     * May be null; null selects the first branch in both click handlers.
     */
    private TeamInfo mTeamInfo;

    public AddMemberPopup(Activity act, TeamInfo teamInfo) {
        mActivity = act;
        mTeamInfo = teamInfo;
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setOutsideTouchable(false);
        // Not focusable, so the popup does not take key focus from the host activity.
        setFocusable(false);

        setBackgroundDrawable(new BitmapDrawable());
        View view = LayoutInflater.from(mActivity).inflate(R.layout.popup_add_member_layout, null);
        setContentView(view);
        RelativeLayout mRelativeBg = (RelativeLayout) view.findViewById(R.id.rl_popup_bg);
        LinearLayout mLinearStaff = (LinearLayout) view.findViewById(R.id.ll_add_staff);
        LinearLayout mLinearDepartment = (LinearLayout) view.findViewById(R.id.ll_add_department);

        mLinearStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAnimation();
                if (mTeamInfo == null) {
                    Intent intent = new Intent(mActivity, StaffDetailsActivity.class);
                    intent.putExtra("state", "add");
                    // Without a team the staff screen is started for a result with request code 1;
                    // inside a team, the plain startActivity below returns no result to the host.
                    mActivity.startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(mActivity, StaffDetailsActivity.class);
                    intent.putExtra("state", "add");
                    intent.putExtra("name", mTeamInfo.getSgName());
                    intent.putExtra("sgId", mTeamInfo.getSgId());
                    mActivity.startActivity(intent);
                }
            }
        });

        mLinearDepartment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAnimation();
                if (mTeamInfo == null) {
                    Intent intent = new Intent(mActivity, TeamDetailsActivity.class);
                    // With no team, the parent id sent is the string "0".
                    intent.putExtra("parentid", "0");
                    intent.putExtra("state", "add");
                    mActivity.startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(mActivity, TeamDetailsActivity.class);
                    // Inside a team, the team's own id becomes the parent id; department creation
                    // is started for a result with code 1 in both branches.
                    intent.putExtra("parentid", mTeamInfo.getSgId());
                    intent.putExtra("parentname", mTeamInfo.getSgName());
                    intent.putExtra("state", "add");
                    mActivity.startActivityForResult(intent, 1);
                }
            }
        });

        mRelativeBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAnimation();
            }
        });
    }

    private void clearAnimation() {
        // Only TeamManageActivity and SubTeamActivity are handled; with any other host activity
        // this method does nothing and the popup stays open.
        if (mActivity instanceof TeamManageActivity) {
            ((TeamManageActivity) mActivity).dismissMemberPop();
        } else if (mActivity instanceof SubTeamActivity) {
            ((SubTeamActivity) mActivity).dismissMemberPop();
        }
    }
}
