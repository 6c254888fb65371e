/*
 * Screen where the user picks before and after times, dates and devices for the project whose ID
 * comes in the intent, then saves them to the server. The choices live in ProjectTimeView,
 * ProjectTacticsView and four date lists. Through the SettingInterface methods, loadHeightNum
 * resizes the time view, loadCompareTime pushes the hour values into the tactics view, and the
 * four setters replace the date lists. The save button checks that the before and after lists have
 * matching sizes. It then calls loadEmcSava, which packs everything into an EmcSaveInfo and posts
 * it. The callback built in initData shows the result and closes the screen, so initData must run
 * before any save.
 */
package com.cyvomex.phone_runze.server.projectlist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyjh.util.ScreenUtil;
import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.lib.base.BaseActionbarActivity;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.server.projectlist.SettingInterface;
import com.cyvomex.phone_runze.server.projectlist.model.EmcSaveInfo;
import com.cyvomex.phone_runze.server.projectlist.view.ProjectTacticsView;
import com.cyvomex.phone_runze.server.projectlist.view.ProjectTimeView;

import java.util.ArrayList;
import java.util.List;

public class ProjectSettingActivity extends BaseActionbarActivity implements SettingInterface{

    @Bind(R.id.actionbar_left_return)
    LinearLayout actionbarLeftReturn;
    @Bind(R.id.actionbar_title_iv)
    TextView actionbarTitleIv;
    @Bind(R.id.actionbar_right_text)
    TextView actionbarRightText;
    @Bind(R.id.view_project_time)
    ProjectTimeView viewProjectTime;
    @Bind(R.id.view_project_tactics)
    ProjectTacticsView viewProjectTactics;
    //接口数据
    HttpInfo mAddHttpInfo;

    /**
     * Read from the intent in initView and sent unchanged; it is null if the intent has no such
     * extra.
     */
    private String energyManageID;

    /**
     * Gives other components access to the tactics view, which holds the time points and device
     * IDs that loadEmcSava reads.
     */
    public ProjectTacticsView getViewProjectTactics() {
        return viewProjectTactics;
    }

    /**
     * 日期列表
     */
    private List<String> sDateList = new ArrayList<>();
    private List<String> eDateList = new ArrayList<>();
    /**
     * The setters below replace these lists by reference, not by copy, so later changes made by
     * the caller show up in the next save.
     */
    private List<String> sChoiceDate = new ArrayList<>();
    private List<String> eChoiceDate = new ArrayList<>();

    /**
     * Row count for the time view's height of num*64+96 dp; the default 5 gives 416 dp.
     */
    private int num = 5;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_setting);
    }

    @Override
    public void initActionBar() {
        ButterKnife.bind(this);
        // The right-hand text acts as the save button and the left area as the back button.
        actionbarRightText.setVisibility(View.VISIBLE);
        actionbarLeftReturn.setVisibility(View.VISIBLE);
        actionbarRightText.setText("保存");
        actionbarTitleIv.setText("时间选择");
    }

    @Override
    public void initView() {
        energyManageID = getIntent().getStringExtra(Constants.ID_INTENT);
    }

    @Override
    public void initData() {
        mAddHttpInfo = new HttpInfo(new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper<String> msg = HttpUtil.dataSwitchList(responseInfo.result, String.class);//解析返回的字符
                    // Code 0 shows a success toast, and any other code shows the server's message.
                    // finish() runs in both cases, so a rejected save also closes the screen. If
                    // parsing throws, finish() is skipped and the screen stays open.
                    if (msg.getCode() == 0) {//正确响应
                        ToastUtil.showToast(ProjectSettingActivity.this, "操作成功!");
                    } else {//响应错误
                        ToastUtil.showToast(ProjectSettingActivity.this, msg.getResult().getMsg());
                    }
                    finish();
                } catch (Exception e) {
                    ToastUtil.showToast(ProjectSettingActivity.this, "网络访问出错！");
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException error, String s) {
                // On a network failure the screen stays open, so the user can tap save again.
                ToastUtil.showToast(ProjectSettingActivity.this, "网络访问出错！");
            }
        });

        // Applies the height for the current num, which is the default 5 unless loadHeightNum has
        // already run.
        if (viewProjectTime != null)
            viewProjectTime.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(this, num * 64 + 96)));
    }

    @Override
    public void initListener() {

        actionbarLeftReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionbarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sizes are compared, not contents: three before days and three after days
                // pass even if the dates differ, while three against two shows the toast. Without
                // braces, only loadEmcSava belongs to the if.
                if(sDateList.size()==eDateList.size()&&sChoiceDate.size()==eChoiceDate.size())
                loadEmcSava();
                else
                ToastUtil.showToast(ProjectSettingActivity.this,"改造前后天数要求一致");
            }
        });

    }
    //加载动态高度
    @Override
    public void loadHeightNum(int num) {
        // For example, num 3 gives 3*64+96 = 288 dp, which ScreenUtil.dip2px converts to pixels.
        this.num = num;
        if (viewProjectTime != null)
            viewProjectTime.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(this, num * 64 + 96)));
    }
    //设置前后时间节点
    @Override
    public void loadCompareTime(int sTime, int eTime) {
        viewProjectTactics.setTextValue(sTime,eTime);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 120 is handled; the ID and name lists from the
        // result go to the tactics view, and any other result is ignored.
        if ((requestCode == 1) && (resultCode == 120))
            viewProjectTactics.setRunDevices(data.getStringArrayListExtra("relationIdList"),data.getStringArrayListExtra("relationNameList"));
    }

    /**
     * 提交信息到服务器
     */
    public void loadEmcSava() {
        // Any exception while building or posting is only printed, so nothing is sent and the user
        // gets no toast.
        try {
            BaseRawInfo<EmcSaveInfo> emcSaveBase = new BaseRawInfo<>();
            // The wrapper gets its header before the request body is attached at setRequest.
            emcSaveBase.addHeader();
            EmcSaveInfo emcSaveInfo = new EmcSaveInfo();
            emcSaveInfo.setEnergyManageID(energyManageID);
            emcSaveInfo.setSDateHour(viewProjectTactics.getsTime());//改造前时间点
            emcSaveInfo.setEDateHour(viewProjectTactics.geteTime());//改造后时间点
            emcSaveInfo.setEdpIdList(viewProjectTactics.getEdpIds());
            emcSaveInfo.setsDateList(sDateList);//改造前日期
            emcSaveInfo.seteDateList(eDateList);//改造后日期
            emcSaveInfo.setsChoiceDate(sChoiceDate);//改造前所选日期
            emcSaveInfo.seteChoiceDate(eChoiceDate);//改造后所选日期
            emcSaveBase.setRequest(emcSaveInfo);
            // HttpUtil turns the wrapped request into RequestParams; the server's reply goes to
            // mAddHttpInfo's callbacks.
            RequestParams requestParams = HttpUtil.setRequestParams(emcSaveBase);
            //提交数据到服务器，结果回调给mAddHttpInfo
            HttpUtil.postData(this, "https://service.energy.example/saveEMC_EnergySaving?", mAddHttpInfo, requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setsDateList(List<String> sDateList) {
        this.sDateList = sDateList;
    }

    public void seteDateList(List<String> eDateList) {
        this.eDateList = eDateList;
    }

    public void setsChoiceDate(List<String> sChoiceDate) {
        this.sChoiceDate = sChoiceDate;
    }

    public void seteChoiceDate(List<String> eChoiceDate) {
        this.eChoiceDate = eChoiceDate;
    }
}
