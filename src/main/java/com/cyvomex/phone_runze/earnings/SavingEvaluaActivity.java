/*
 * Shows an energy-saving evaluation: before- and after-retrofit meter rows, a saving rate and an
 * audit button. Without a facility in the intent, the user picks a project and a start time, and
 * loadData(ProjectInfo, String) reloads with the new choice; with a facility, the project row is
 * hidden and only the time can change. Both paths send a GET request through mSavingHttpInfo,
 * whose callback stores the parsed result for invalidateViews to rebuild the lists, popups and
 * button from. The current project and raw time persist across loads and are reused when an
 * argument is null. The confirm button posts an audit request whose callback reports only errors.
 */
package com.cyvomex.phone_runze.earnings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.model.RequestInfo;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.earnings.model.EdmDataInfo;
import com.cyvomex.phone_runze.earnings.model.ProjectInfo;
import com.cyvomex.phone_runze.earnings.model.SavingEvaluaInfo;
import com.cyvomex.phone_runze.earnings.popup.SelectRemakeProjectPopup;
import com.cyvomex.phone_runze.earnings.popup.SelectRemakeTimePopup;
import com.cyvomex.phone_runze.facilitator.model.ProjectCenterInfo;

public class SavingEvaluaActivity extends BaseLoadStateActivity {

    private TextView mActionBarTitleTv; // 标题
    private TextView mTextProjectName; // 项目名称
    private RelativeLayout mRelativeProjectSelect; // 项目选择
    private TextView mTextSavingPercent; // 节能率
    private LinearLayout mLinearRemakeTopList; // 改造前数据列表
    private LinearLayout mLinearRemakeAfterList; // 改造后数据列表
    private TextView mTextRemakrProjectTop; // 改造前（时间段）
    private TextView mTextRemakrProjectAfter; // 改造后（时间段）
    private RelativeLayout mRelativeTimeSelect; // 时间选择
    private TextView mProjectStartTime; // 所选时间
    private TextView mBtnSavingPercentConfirm; // 核对按钮
    private RelativeLayout mRelativeProjectItem; // 选择项目
    private LinearLayout mLinearRemakeProjectAfter; // 改造后区域
    /**
     * Not private, because the generated view binder in this package assigns it directly.
     */
    LinearLayout mActionBarReturnLinear;

    private SelectRemakeProjectPopup mSelectRemakeProjectPopup; // 选择项目弹出框
    private SelectRemakeTimePopup mSelectRemakeTimePopup; // 选择时间弹出框
    /**
     * Latest successful response; invalidateViews and the confirm button both read it.
     */
    private SavingEvaluaInfo mSavingEvaluaInfo;
    private HttpInfo mSavingHttpInfo;
    private HttpInfo mConfirmHttpInfo;
    /**
     * Index of the default project taken from the response; nothing in this class changes it from
     * 0.
     */
    private int position = 0;
    /**
     * Null until the first saving-mode load picks a default or a caller passes a project in.
     */
    private ProjectInfo mProjectInfo = null;
    /**
     * Display form of the chosen start time, built from the raw value in mSTimeParmas.
     */
    private String mSTime = "";
    /**
     * Raw start time sent as the sTime query value; empty means no time has been chosen yet.
     */
    private String mSTimeParmas = "";
    private boolean isFirst = true;
    /**
     * Non-null only when the intent carried a facility, which switches every load to the facility
     * path.
     */
    private ProjectCenterInfo mProjectCenterInfo;

    /**
     * Gives outside callers the label that shows the chosen start time.
     */
    public TextView getmProjectStartTime() {
        return mProjectStartTime;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_evalua_layout);
        /* 传入设施项目信息时为设施评测 */
        mProjectCenterInfo = (ProjectCenterInfo)getIntent().getSerializableExtra(Constants.PROJECT_INFO);
        // A facility evaluation starts loading at once with no time filter; the saving path loads
        // with no project chosen yet.
        if(mProjectCenterInfo != null){
            // loadFacilitData writes the title view and both loaders use mSavingHttpInfo, so
            // initActionBar, initView and initData must have run before this point.
            loadFacilitData("");
        }else{
            loadData();
        }
    }

    @Override
    public void loadData() {
        // With no project and no time yet, the query ends in "energyManageID=&sTime=", leaving the
        // server to choose the defaults.
        onLoadStart();
        HttpUtil.getData(this, HttpConstants.API_SAVING_EVALUA_URL + "energyManageID=" + (mProjectInfo != null ? mProjectInfo.getId() : "")
                + "&sTime=" + mSTimeParmas, mSavingHttpInfo);
    }

    @Override
    public void initActionBar() {
        mActionBarTitleTv = findViewById(R.id.actionbar_title_iv);
        mActionBarTitleTv.setText(getString(R.string.saving_evaluating_str));
        // Must run before the next line, because it is the binding that fills
        // mActionBarReturnLinear; without it that field is null.
        ButterKnife.bind(this);
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        mTextProjectName = findViewById(R.id.text_project_name);
        mRelativeProjectSelect = findViewById(R.id.relative_project_select);
        mLinearRemakeTopList = findViewById(R.id.linear_remake_top_list);
        mLinearRemakeAfterList = findViewById(R.id.linear_remake_after_list);
        mTextRemakrProjectTop = findViewById(R.id.text_remake_project_top);
        mTextRemakrProjectAfter = findViewById(R.id.text_remake_project_after);
        mTextSavingPercent = findViewById(R.id.text_saving_percent);
        mBtnSavingPercentConfirm = findViewById(R.id.btn_saving_percent_confirm);
        mRelativeTimeSelect = findViewById(R.id.relative_project_time_select);
        mProjectStartTime = findViewById(R.id.text_project_time);
        mRelativeProjectItem = findViewById(R.id.relative_project_item);
        mLinearRemakeProjectAfter = findViewById(R.id.linear_remake_project_after);
    }

    @Override
    public void initData() {
        // One callback shared by the saving and facility loads, so both end in the same load-state
        // calls.
        mSavingHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // Parses the raw JSON into a code and a SavingEvaluaInfo payload; a malformed
                    // body throws into the catch below.
                    CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, SavingEvaluaInfo.class);

                    // Code 0 keeps the payload and moves to the success state; any other code
                    // shows the empty state and leaves the previous payload in place.
                    if (codeWrapper.getCode() == 0) {
                        mSavingEvaluaInfo = (SavingEvaluaInfo) codeWrapper.getData();
                        onLoadSuccess();
                    } else {
                        onLoadEmpty();
                    }
                } catch (Exception e) {
                    // A parse error always ends in the failed state; the else branch adds a toast.
                    e.printStackTrace();
                    if(mSavingEvaluaInfo != null && mSavingEvaluaInfo.getData().getPhases_1() == null){
                        onLoadFailed();
                    }else{
                        onLoadFailed();
                        ToastUtil.showToast(SavingEvaluaActivity.this, "请求数据失败！");
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Transport errors skip parsing and go straight to the failed state.
                onLoadFailed();
            }
        });

        mConfirmHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // The audit reply is parsed as a list of strings only so its code and message
                    // can be read.
                    CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, String.class);

                    // A zero code shows nothing and triggers no reload, so the button keeps its
                    // current look until the next load.
                    if (codeWrapper.getCode() != 0) {
                        ToastUtil.showToast(SavingEvaluaActivity.this, codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse errors and transport failures show the same network-error toast.
                    ToastUtil.showToast(SavingEvaluaActivity.this,getString(R.string.net_work_error));
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(SavingEvaluaActivity.this,getString(R.string.net_work_error));
            }
        });
    }

    @Override
    public void initListener() {
        mRelativeProjectSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the popup built by the latest invalidateViews, whose list comes from the
                // most recent response.
                mSelectRemakeProjectPopup.showAsDropDown(v, 0, 0);
            }
        });
        mRelativeTimeSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectRemakeTimePopup.showAsDropDown(v, 0, 0);
            }
        });
        mBtnSavingPercentConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Audit "0" submits for audit, an empty audit means evaluation is still running,
                // and any other value is treated as already approved.
                if (mSavingEvaluaInfo.getData().getAudit().equals("0")) {
                    postData();
                } else if(mSavingEvaluaInfo.getData().getAudit().equals("")){
                    ToastUtil.showToast(SavingEvaluaActivity.this, "评测中...");
                }else{
                    ToastUtil.showToast(SavingEvaluaActivity.this, "已经通过审核！");
                }
            }
        });
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.earn_separate_rl);
    }

    @Override
    public void invalidateViews() {
        // Both lists are cleared first so a reload replaces the rows instead of adding to them.
        mLinearRemakeTopList.removeAllViews();
        mLinearRemakeAfterList.removeAllViews();
        // An empty rate clears the shown text.
        if (!mSavingEvaluaInfo.getData().getEnergySaving().equals("")) {
            mTextSavingPercent.setText(mSavingEvaluaInfo.getData().getEnergySaving() + "%");
        } else {
            mTextSavingPercent.setText("");
        }

        // Only the first saving-mode load picks the default project at index 0; later loads keep
        // the chosen one, and facility mode never sets it.
        if(mProjectInfo == null && mProjectCenterInfo == null){
            mProjectInfo = mSavingEvaluaInfo.getProjectname().get(position);
            mTextProjectName.setText(mProjectInfo.getName());
        }
        // Popups are rebuilt on every load so their lists match the newest response.
        mSelectRemakeProjectPopup = new SelectRemakeProjectPopup(this);
        mSelectRemakeProjectPopup.initData(this, mSavingEvaluaInfo.getProjectname());

        // The first time in the response becomes the default only while no time is chosen, so a
        // user's choice survives reloads.
        if (mSavingEvaluaInfo.getsTimes().size() > 0 && mSTimeParmas.equals("")) {
            mSTimeParmas = mSavingEvaluaInfo.getsTimes().get(0);
            // Reads the first ten characters in groups of 4, 2, 2 and 2, so "1234567890" becomes
            // "1234/56/78 90时"; an entry shorter than ten characters throws here.
            mSTime = mSavingEvaluaInfo.getsTimes().get(0).substring(0, 4) + "/" + mSavingEvaluaInfo.getsTimes().get(0).substring(4, 6) + "/" +
                    mSavingEvaluaInfo.getsTimes().get(0).substring(6, 8) + " " + mSavingEvaluaInfo.getsTimes().get(0).substring(8, 10) + "时";
            mProjectStartTime.setText(mSTime);
        }
        // Receives the full list of times, including the one just shown as the default.
        mSelectRemakeTimePopup = new SelectRemakeTimePopup(this);
        mSelectRemakeTimePopup.initData(this, mSavingEvaluaInfo.getsTimes());
        // Each before-retrofit row borrows phase 2's day count when phase 2 exists, and gets an
        // empty day cell otherwise.
        for (int j = 0; j < mSavingEvaluaInfo.getData().getPhases_1().getEdmdata().size(); j++) {
            if (mSavingEvaluaInfo.getData().getPhases_2() != null) {
                mLinearRemakeTopList.addView(addRemarkItemView(mSavingEvaluaInfo.getData().getPhases_1().getEdmdata().get(j), mSavingEvaluaInfo.getData().getPhases_2().getDays()));
            } else {
                mLinearRemakeTopList.addView(addRemarkItemView(mSavingEvaluaInfo.getData().getPhases_1().getEdmdata().get(j), ""));
            }
        }

        // Heading reads the before label followed by "(start-end)" from phase 1.
        mTextRemakrProjectTop.setText(getString(R.string.remake_top_str) + "(" + mSavingEvaluaInfo.getData().getPhases_1().getStartTime() + "-" + mSavingEvaluaInfo.getData().getPhases_1().getEndTime() + ")");

        if (mSavingEvaluaInfo.getData().getPhases_2() != null) {
            mLinearRemakeProjectAfter.setVisibility(View.VISIBLE);
            // After-retrofit rows use phase 2's own day count, the same value the before rows
            // borrowed.
            for (int i = 0; i < mSavingEvaluaInfo.getData().getPhases_2().getEdmdata().size(); i++) {
                mLinearRemakeAfterList.addView(addRemarkItemView(mSavingEvaluaInfo.getData().getPhases_2().getEdmdata().get(i), mSavingEvaluaInfo.getData().getPhases_2().getDays()));
            }
            mTextRemakrProjectAfter.setText(getString(R.string.remake_after_str) + "(" + mSavingEvaluaInfo.getData().getPhases_2().getStartTime() + "-" + mSavingEvaluaInfo.getData().getPhases_2().getEndTime() + ")");
        } else {
            // The section is hidden while phase 2 is absent.
            mLinearRemakeProjectAfter.setVisibility(View.GONE);
        }


        // Audit "1" swaps the button to its approved look with no text. Any other audit restores
        // the button's own look, as another project's approved look may be showing.
        if (mSavingEvaluaInfo.getData().getAudit().equals("1")) {
            mBtnSavingPercentConfirm.setText("");
            mBtnSavingPercentConfirm.setBackgroundResource(R.mipmap.bg_select_btn);
        } else {
            mBtnSavingPercentConfirm.setText(R.string.saving_percent_confirm_str);
            mBtnSavingPercentConfirm.setBackgroundResource(0);
        }
    }

    /**
     * 节能评测修改项目
     *
     * @param mProjectInfo 项目名称
     * @param mSTimeParmas 时间
     */
    public void loadData(ProjectInfo mProjectInfo, String mSTimeParmas) {
        /* 设施评测与节能评测处理不同 */
        if(mProjectCenterInfo != null){
            // In facility mode the project argument is ignored and only the time is forwarded.
            loadFacilitData(mSTimeParmas);
            return;
        }
        // A null argument keeps the current selection.
        if (mProjectInfo != null) {
            this.mProjectInfo = mProjectInfo;
        }
        if (mSTimeParmas != null) {
            this.mSTimeParmas = mSTimeParmas;
        }
        // Reads the field, not the argument, so a null project still shows the current one; at
        // least one project must have been set by now.
        mTextProjectName.setText(this.mProjectInfo.getName());
        // The query uses the updated fields, and because mSTimeParmas is no longer empty,
        // invalidateViews keeps this time rather than resetting it.
        loadData();
    }

    /**
     * 提交审核
     */
    public void postData() {
        try {
            // Builds a body with the standard header and a request holding only the project id to
            // audit.
            BaseRawInfo baseRawInfo = new BaseRawInfo();
            baseRawInfo.addHeader();
            RequestInfo requestInfo = new RequestInfo();
            // A facility evaluation audits its own project; the saving evaluation the chosen one.
            requestInfo.setEnergyManageID(mProjectCenterInfo != null ? mProjectCenterInfo.getId() : mProjectInfo.getId());
            baseRawInfo.setRequest(requestInfo);
            // The posted result is reported by mConfirmHttpInfo, which shows only errors.
            RequestParams requestParams = HttpUtil.setRequestParams(baseRawInfo);
            HttpUtil.postData(this, "https://api.energy.example/auditinEneSavingEval?", mConfirmHttpInfo, requestParams);
        } catch (Exception e) {
            // A failure while building the request is printed and swallowed, so the user sees no
            // message.
            e.printStackTrace();
        }
    }

    @SuppressLint("InflateParams")
    private View addRemarkItemView(EdmDataInfo edmDataInfo, String days) {
        // With no parent given, the item's root layout attributes are dropped, and addView then
        // applies the list's default layout parameters.
        View convertView = LayoutInflater.from(this).inflate(R.layout.item_project_remake_layout, null);
        TextView textProjectEdmname = convertView.findViewById(R.id.text_remake_project_edmname);
        TextView textProjectDays = convertView.findViewById(R.id.text_remake_project_days);
        TextView textProjectBasenumber = convertView.findViewById(R.id.text_remake_project_basenumber);
        TextView textProjectReading = convertView.findViewById(R.id.text_remake_project_reading);
        TextView textProjectCost = convertView.findViewById(R.id.text_remake_project_cost);


        textProjectEdmname.setText(edmDataInfo.getName());
        // The same day count fills every row of a phase, and it is empty for before rows when
        // phase 2 is missing.
        textProjectDays.setText(days);
        textProjectBasenumber.setText(edmDataInfo.getBasenumber());
        textProjectReading.setText(edmDataInfo.getRead());
        textProjectCost.setText(edmDataInfo.getCost());

        return convertView;
    }

    public void loadFacilitData(String mSTimeParmas) {
        // A null time keeps the previous one, while an empty string clears it so the server picks
        // the default.
        if(mSTimeParmas!=null){
            this.mSTimeParmas = mSTimeParmas;
        }
        // The facility name replaces the screen title on every facility load.
        mActionBarTitleTv.setText(mProjectCenterInfo.getName());
        // 设施评测不显示项目选择
        mRelativeProjectItem.setVisibility(View.GONE);
        // Uses the facility's own id where the saving path uses the chosen project's id, and sends
        // the same time parameter.
        onLoadStart();
        HttpUtil.getData(this, HttpConstants.API_SAVING_EVALUA_URL + "energyManageID=" + mProjectCenterInfo.getId()
                + "&sTime=" + this.mSTimeParmas, mSavingHttpInfo);
    }
}
