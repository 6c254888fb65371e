/*
 * Shows one staff row with an avatar, a name and a marker for user type 1, and opens the staff
 * details screen when tapped. setData fills the views that initView looks up, so it must run after
 * initView. It must also run before any tap, because the click handler reads the staff id from the
 * stored staff object. When the row sits inside a TeamSeachView, a tap also closes that view's
 * popup.
 */
package com.cyvomex.phone_runze.team.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.team.activity.StaffDetailsActivity;
import com.cyvomex.phone_runze.team.model.StaffInfo;
import com.cyvomex.phone_runze.team.model.TeamInfo;

public class MyStaffView extends BaseRelativeLayout {


    private ImageView mImageMyStaffHead;
    private TextView mTextMyStaffName;
    private TextView mTextMyStaffPower;
    private StaffInfo mStaffInfo;
    private TeamSeachView mTeamSeachView;
    private TeamInfo mTeamInfo;

    public MyStaffView(Context context) {
        super(context);

    }


    public MyStaffView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        inflate(mContext, R.layout.item_my_staff_layout, this);
        mImageMyStaffHead = (ImageView) this.findViewById(R.id.image_my_staff_head);
        mTextMyStaffName = (TextView) this.findViewById(R.id.text_my_staff_name);
        mTextMyStaffPower = (TextView) this.findViewById(R.id.text_my_staff_power);
    }

    @Override
    public void initListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen is always opened with state "edit". If no team was given, sgId is
                // sent as an empty string, which is the case for rows built by TeamSeachView with
                // a null team.
                Intent intent=new Intent(mContext, StaffDetailsActivity.class);
                intent.putExtra("state","edit");
                if(mTeamInfo!=null) {
                    intent.putExtra("sgId", mTeamInfo.getSgId());
                }else {
                    intent.putExtra("sgId","");
                }
                // This throws a NullPointerException if the row is tapped before setData has
                // stored a staff object.
                intent.putExtra("suId",mStaffInfo.getSuId());
                mContext.startActivity(intent);
                if (mTeamSeachView != null) {
                    mTeamSeachView.dissmisSeachViewPop();
                }

            }
        });
    }

    public void setData(StaffInfo staffInfo, TeamInfo teamInfo, TeamSeachView seachView) {
        mStaffInfo = staffInfo;
        mTeamInfo = teamInfo;
        mTeamSeachView = seachView;

        mTextMyStaffName.setText(staffInfo.getSuNike());
        // Only user type 1 makes the marker visible. Other types leave it at whatever visibility
        // it already has.
        if (staffInfo.getSuUserType() == 1) {
            mTextMyStaffPower.setVisibility(VISIBLE);
        }

        // Glide loads the head image centre-cropped into the avatar and shows icon_staff until it
        // arrives.
        Glide.with(mContext).load(staffInfo.getHead()).centerCrop().placeholder(R.mipmap.icon_staff).into(mImageMyStaffHead);

    }
}
