/*
 * Shows the user's manage centre: a header with avatar, nickname and user type, a project row,
 * several link rows and a service grid appended beneath them. initView inflates and binds the
 * layout and must come before initData and loadData, which use the bound fields and the grid it
 * creates. initData builds the reusable request callback, so it must run before loadData, which
 * fires the profile request and asks the grid to load too. A successful reply stores the parsed
 * PersonInfo, from which invalidateViews fills the header, and clicks on the rows open other
 * activities.
 */
package com.cyvomex.phone_runze.index.view.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.facilitator.activity.FacilitatorActivity;
import com.cyvomex.phone_runze.attestat.activity.ProjectInfoActivity;
import com.cyvomex.phone_runze.attestat.model.PersonInfo;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.http.HttpMethods;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.CircleImageView;
import com.cyvomex.phone_runze.index.view.manage.ManageCenterView;
import com.cyvomex.phone_runze.server.projectlist.activity.ProjectManageActivity;
import com.cyvomex.phone_runze.setting.activity.AboutUsActivity;
import com.cyvomex.phone_runze.setting.activity.FeedBackActivity;
import com.cyvomex.phone_runze.setting.activity.SettingActivity;

public class NewManageCenterView extends BaseLoadStateRelativityLayout implements View.OnClickListener {

    CircleImageView mPersonHeadIv;

    TextView mCompanyNameTv;

    TextView mIdentifyTv;

    TextView mActionbarTitleTv;

    LinearLayout mPrj_infoLinear;
    /**
     * Built once in initData and reused by every loadData call, so repeated loads share one
     * callback.
     */
    private HttpInfo mPersonHttpInfo;
    /**
     * Null until the first reply with code 0 and data; invalidateViews and the edit-profile click
     * both read it.
     */
    private PersonInfo mPersonInfo;
    // the service grid, below the rows
    private ManageCenterView mServeCenterView;


    public NewManageCenterView(Context context) {
        super(context);
    }

    public NewManageCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewManageCenterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.rl_new_manage_center);
    }

    @Override
    public void invalidateViews() {
        // Reads mPersonInfo with no null check, so this must only run after a load has stored a
        // non-null value.
        CyvoMexUtil.loadImage(mPersonInfo.getImageUrl(), R.mipmap.manage_center_user_head, mPersonHeadIv);
        boolean showProject = mPersonInfo.getCompany_show();
        // GONE rather than INVISIBLE drops the project row from layout, so the rows after it move
        // up instead of leaving a gap.
        if (showProject) {
            mPrj_infoLinear.setVisibility(View.VISIBLE);
        } else {
            mPrj_infoLinear.setVisibility(View.GONE);
        }
        mCompanyNameTv.setText(mPersonInfo.getNick());
        mIdentifyTv.setText(mPersonInfo.getUserType());
        // 节能服务商 opens the service provider's home (project centre, my earnings) when the Manage
        // tab (the main pager's page 4) is the one shown, not on the main screen's first load
        if ("节能服务商".equals(mPersonInfo.getUserType()) && getParent() instanceof ViewPager
                && ((ViewPager) getParent()).getCurrentItem() == 4) {
            // The check runs on each call, so every reload that passes it while that page is
            // current starts the activity again.
            mContext.startActivity(new Intent(mContext, FacilitatorActivity.class));
        }
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_new_manage_center_layout, this);
        ButterKnife.bind(this);
        mActionbarTitleTv.setText("管理中心");
        // The addView call below passes no index, so the grid is appended after every row already
        // in the container that holds the project row.
        mServeCenterView = new ManageCenterView(mContext);
        ((ViewGroup) mPrj_infoLinear.getParent()).addView(mServeCenterView);
    }

    @Override
    public void initData() {
        mPersonHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, PersonInfo.class);
                // Code 0 alone is not enough: a reply with code 0 but no data still counts as a
                // failure, and only a non-zero code shows the server's message.
                if (codeWrapper.getCode() == 0) {
                    mPersonInfo = (PersonInfo) codeWrapper.getData();
                    if (mPersonInfo != null) {
                        onLoadSuccess();
                    } else {
                        onLoadFailed();
                    }
                } else {
                    onLoadFailed();
                    ToastUtil.showToast(mContext, codeWrapper.getResult().getMsg());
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
        findViewById(R.id.iv_edit_person_info).setOnClickListener(this);
        // This id is the same view bound to mPrj_infoLinear, so the project click cannot fire
        // while invalidateViews keeps that row GONE.
        findViewById(R.id.ll_project_info).setOnClickListener(this);
        findViewById(R.id.ll_my_project).setOnClickListener(this);
        findViewById(R.id.ll_about_us).setOnClickListener(this);
        findViewById(R.id.ll_feedback).setOnClickListener(this);
        findViewById(R.id.ll_setting).setOnClickListener(this);
    }

    @Override
    public void loadData() {
        onLoadStart();
        // The grid's load is started right after the profile request, without waiting for its
        // reply.
        HttpMethods.getInstance().getPersonInfo(mPersonHttpInfo);
        mServeCenterView.loadData();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_edit_person_info:
                // Before the first successful load this passes a null PersonInfo.
                TipUtil.toPersonInfoResetActivity(mContext, mPersonInfo);
                break;

            case R.id.ll_project_info:
                Intent intent = new Intent(mContext, ProjectManageActivity.class);
                // The list page's web address travels as an extra under Constants.WEB_URL_INTENT
                // to ProjectManageActivity.
                intent.putExtra(Constants.WEB_URL_INTENT, "http://web.company.example/admin/m/app/project/list");
                mContext.startActivity(intent);
                break;

            case R.id.ll_my_project:
                mContext.startActivity(new Intent(mContext, ProjectInfoActivity.class));
                break;

            case R.id.ll_about_us:
                mContext.startActivity(new Intent(mContext, AboutUsActivity.class));
                break;

            case R.id.ll_feedback:
                mContext.startActivity(new Intent(mContext, FeedBackActivity.class));
                break;
            case R.id.ll_setting:
                mContext.startActivity(new Intent(mContext, SettingActivity.class));
                break;
            default:
                break;
        }
    }
}
