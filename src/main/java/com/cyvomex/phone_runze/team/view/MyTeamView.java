/*
 * Shows one team row with its name, people count and child count, and opens the sub-team screen
 * when tapped. The tap passes the team object and a list of superiors. One setData overload is for
 * list use and stores the superiors. The other is for search results and stores the TeamSeachView
 * whose popup the tap then closes. Both overloads write into views from initView, so they must run
 * after it.
 */
package com.cyvomex.phone_runze.team.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.team.activity.SubTeamActivity;
import com.cyvomex.phone_runze.team.model.TeamInfo;

import java.util.ArrayList;

public class MyTeamView extends BaseRelativeLayout {
    private TextView mTextDepartPeopleNum;
    private TextView mTextDepartManagerNum;
    private ImageView mImageDepartHead;

    /**
     * This stays null unless the superiors overload was called, and null is what then goes into
     * the intent.
     */
    private ArrayList<String> mSuperiors;
    private TextView mTextDepartName;
    private TeamSeachView mTeamSeachView;
    private TeamInfo mTeamInfo;

    public MyTeamView(Context context) {
        super(context);

    }


    public MyTeamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initData() {
    }

    @Override
    public void initView() {
        inflate(mContext, R.layout.item_my_team_layout, this);
        mTextDepartName = (TextView) this.findViewById(R.id.text_my_depart_name);
        mTextDepartPeopleNum = (TextView) this.findViewById(R.id.text_depart_people_num);
        mTextDepartManagerNum = (TextView) this.findViewById(R.id.text_depart_manager_num);
    }

    @Override
    public void initListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), SubTeamActivity.class);
                // Passing TeamInfo as an extra compiles only because it is Serializable or
                // Parcelable. The receiving screen reads it under the key "group".
                intent.putExtra("group", mTeamInfo);
                intent.putStringArrayListExtra(Constants.NAME_INTENT, mSuperiors);
                v.getContext().startActivity(intent);
                if (mTeamSeachView != null) {
                    mTeamSeachView.dissmisSeachViewPop();
                }

            }
        });
    }

    public void setData(TeamInfo mTeamInfo, ArrayList<String> superiors) {
        this.mTeamInfo = mTeamInfo;
        this.mSuperiors = superiors;
        // Appending "" turns the count into a String. A plain int passed to setText would be
        // treated as a string resource id.
        mTextDepartPeopleNum.setText(mTeamInfo.getSgPeopleNum() + "");
        mTextDepartManagerNum.setText(mTeamInfo.getSgChildrenNum() + "");
        mTextDepartName.setText(mTeamInfo.getSgName());
    }

    /**
     * This sets the same three texts as the other overload. It leaves mSuperiors unchanged, so on
     * a fresh row the tap sends a null list.
     */
    public void setData(TeamInfo mTeamInfo, TeamSeachView teamSeachView) {
        this.mTeamInfo = mTeamInfo;
        this.mTeamSeachView = teamSeachView;
        mTextDepartPeopleNum.setText(mTeamInfo.getSgPeopleNum() + "");
        mTextDepartManagerNum.setText(mTeamInfo.getSgChildrenNum() + "");
        mTextDepartName.setText(mTeamInfo.getSgName());
    }
}
