/*
 * Searches groups and users for a key over HTTP and fills two sections, one of MyTeamView rows and
 * one of MyStaffView rows. setKey stores the key and starts loadData, which passes mTeamHttpInfo,
 * the callback created in initData. The callback parses the reply into mTeamManageInfo and reports
 * success, empty or failure to the load-state base. invalidateViews rebuilds both sections from
 * mTeamManageInfo. Each row holds a reference back to this view, so a tap on it can close the
 * attached SeachViewPop.
 */
package com.cyvomex.phone_runze.team.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.team.model.TeamManageInfo;
import com.cyvomex.phone_runze.team.pop.SeachViewPop;

import java.net.URLEncoder;

public class TeamSeachView extends BaseLoadStateRelativityLayout {
    private TextView mTextMyTeam;
    private LinearLayout mLinearMyTeam;
    private TextView mTextMyStaff;
    private LinearLayout mLinearMyStaff;
    private HttpInfo mTeamHttpInfo;
    private TeamManageInfo mTeamManageInfo;
    private String key;
    private SeachViewPop mSeachViewPop;

    public TeamSeachView(Context context) {
        super(context);

    }


    public TeamSeachView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        // The content area is the scroll_parent element inflated by initView.
        return findViewById(R.id.scroll_parent);
    }

    @Override
    public void initView() {
        inflate(mContext, R.layout.view_team_seach_layout, this);
        mTextMyTeam = (TextView) findViewById(R.id.text_my_team);
        mLinearMyTeam = (LinearLayout) findViewById(R.id.linear_my_team);
        mTextMyStaff = (TextView) findViewById(R.id.text_my_staff);
        mLinearMyStaff = (LinearLayout) findViewById(R.id.linear_my_staff);
    }

    /**
     * Each call sends a new request. Nothing cancels a request that is still running.
     */
    public void setKey(String key) {
        this.key = key;
        loadData();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void loadData() {
        try {
            // The key is URL-encoded as UTF-8, so "a b" is sent as "a+b". A null key makes the
            // encoder throw; the catch prints the error and no request is made.
            HttpUtil.getData(mContext, "https://api.example/seachGroupOrUser?key=" + URLEncoder.encode(key, "utf-8"), mTeamHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSeachViewPop(SeachViewPop mSeachViewPop) {
        this.mSeachViewPop = mSeachViewPop;
    }

    /**
     * This does nothing if setSeachViewPop was never called.
     */
    public void dissmisSeachViewPop() {
        if (mSeachViewPop != null) {
            mSeachViewPop.dismissPopup();
        }
    }

    @Override
    public void initData() {
        mTeamHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> info) {
                try {
                    CodeWrapper codeWrapper = HttpUtil.dataSwitch(
                            info.result, TeamManageInfo.class);
                    // Code 0 marks success. Even then, null data is shown as the empty state
                    // rather than as results.
                    if (codeWrapper.getCode() == 0) {
                        mTeamManageInfo = (TeamManageInfo) codeWrapper.getData();
                        if(mTeamManageInfo!=null){
                            onLoadSuccess();
                        }else {
                            onLoadEmpty();
                        }

                    } else if (codeWrapper.getCode() != 0) {
                        onLoadFailed();
                        // For a non-zero code the server's own message is shown as a toast.
                        ToastUtil.showToast(mContext,codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    onLoadFailed();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Network or HTTP errors end in the same failed state.
                onLoadFailed();
            }
        });
    }

    @Override
    public void invalidateViews() {
        // Old rows are cleared first so that a repeated search does not add to the previous
        // results.
        mLinearMyTeam.removeAllViews();
        mLinearMyStaff.removeAllViews();
        // Empty sections hide their header; sections with rows show it again.
        if (mTeamManageInfo.getGruop().size() == 0) {
            mTextMyTeam.setVisibility(GONE);
        } else {
            mTextMyTeam.setVisibility(VISIBLE);
        }
        if (mTeamManageInfo.getUser().size() == 0) {
            mTextMyStaff.setVisibility(GONE);
        } else {
            mTextMyStaff.setVisibility(VISIBLE);
        }
        // Group rows get this view, so tapping one both opens the team and closes the search
        // popup.
        for (int i = 0; i < mTeamManageInfo.getGruop().size(); i++) {
            MyTeamView myTeamView = new MyTeamView(mContext);
            myTeamView.setData(mTeamManageInfo.getGruop().get(i),this);
            mLinearMyTeam.addView(myTeamView);
        }
        for (int i = 0; i < mTeamManageInfo.getUser().size(); i++) {
            MyStaffView myStaffView = new MyStaffView(mContext);
            // Staff rows get a null team, so their details screen receives an empty sgId.
            myStaffView.setData(mTeamManageInfo.getUser().get(i),null,this);
            mLinearMyStaff.addView(myStaffView);
        }
    }
}
