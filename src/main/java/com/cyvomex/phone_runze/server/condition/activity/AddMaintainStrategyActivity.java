/*
 * Screen for creating or editing a maintenance strategy: a name, a responsible staff member, a
 * repeat period, a time within that period, and a list of item names. The intent's flag extra
 * chooses add or edit mode, and in edit mode initView fills the form from a serialized
 * MaintainStrategyInfo. showContent records a new period, loadData(year, month, ...) records a
 * time picked for it by setting model and maintainTimeStr, and a chosen staff member arrives as an
 * EventBus event. saveStrategy validates the form, builds the request and posts it with
 * mPostHttpInfo, whose callback from initData closes the screen on success.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.model.EventBeen;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.server.condition.dialog.FilterPeriodDialog;
import com.cyvomex.phone_runze.server.condition.dialog.TimeSelectDialog;
import com.cyvomex.phone_runze.server.condition.inf.LoadInterface;
import com.cyvomex.phone_runze.server.condition.model.MaintainStrategyInfo;
import com.cyvomex.phone_runze.server.condition.model.PostMaintainStrategyInfo;
import com.cyvomex.phone_runze.team.model.StaffInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddMaintainStrategyActivity extends BaseLoadStateActivity implements LoadInterface {

    /**
     * Filled by ButterKnife in initActionBar and null before that.
     */
    LinearLayout mActionbarReturnLinear;
    TextView mActionbarTitleTv;
    TextView mActionbarRightTextTv;
    EditText mStrategyNameEt;
    LinearLayout mChooseHeaderLinear;
    TextView mStrategyHeaderTv;
    LinearLayout mChoosePeriodLinear;
    TextView mStrategyperiodTv;
    TextView mMaintenanceTimeTv;
    LinearLayout mMaintenanceItemsLinear;
    LinearLayout mAddMaintenanceItemLinear;

    private HttpInfo mPostHttpInfo;
    private String mFlag;//更改类型
    /**
     * Period label that picks the time dialog's mode and the time format. It starts as the yearly
     * label to match the default model "4".
     */
    private String mPeriod="每年";
    /**
     * Period code sent to the server: "2" daily, "3" monthly, "4" yearly. loadData sets it, and
     * initView reads it back.
     */
    private String model = "4";
    /**
     * The picked time's digits joined together. For example month "03", day "15", hour "08" and
     * minute "30" give "03150830", which saveStrategy parses to 3150830.
     */
    private String maintainTimeStr;
    /**
     * Id of the strategy being edited. It is set and sent only in edit mode.
     */
    private String mStrategyId;
    /**
     * Responsible staff id, sent as a string. initView and the staff-choice event update it.
     */
    private int mHeaderId;
    /**
     * One EditText for each item row on screen, kept in step with the rows by addMaintenanceItem
     * and its delete handler.
     */
    private List<EditText> mMaintainItemEts = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_maintain_strategy);
        // Registered here and unregistered in onDestroy so that onEventMainThread receives the
        // staff-choice result.
        EventBus.getDefault().register(this);
    }

    @Override
    public View getContentView() {
        // Returns the header-choosing row as the content view for the base class.
        return findViewById(R.id.ll_choose_header);
    }

    @Override
    public void initActionBar() {
        //绑定butterknife
        ButterKnife.bind(this);

        // initView reads mFlag, so it depends on this method having run first. Any value other
        // than the add flag counts as edit mode.
        mFlag= getIntent().getStringExtra(Constants.FLAG_INTENT);

        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarRightTextTv.setVisibility(View.VISIBLE);
        mActionbarRightTextTv.setText("保存");

        if (Constants.ADD_STRATEGY_INTENT.equals(mFlag)) {
            mActionbarTitleTv.setText("新建保养策略");
        } else {
            mActionbarTitleTv.setText("修改保养策略");
        }

        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mActionbarRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveStrategy();
            }
        });
    }

    /**
     * Checks, in order, the name, the responsible person, the time, that at least one item exists
     * and that every item is filled. It stops at the first failure with a toast, and only after
     * every check passes does it build and post the request.
     */
    private void saveStrategy() {
        //确定策略名称
        String strategyName = mStrategyNameEt.getText().toString().trim();
        //确定策略负责人
        String strategyHeaderStr=mStrategyHeaderTv.getText().toString();
        //确定策略保养时间
        String strategyTimeStr=mMaintenanceTimeTv.getText().toString();

        if (strategyName == null || "".equals(strategyName)) {
            ToastUtil.showToast(this, "名称不能为空");
        } else if (strategyHeaderStr == null || "".equals(strategyHeaderStr)) {
            ToastUtil.showToast(this, "请先选择负责人");
        } else if (strategyTimeStr == null || "".equals(strategyTimeStr)) {
            ToastUtil.showToast(this, "请先选择保养时间");
        } else {
            List<PostMaintainStrategyInfo.ItemBean> itemBeans = new ArrayList<>();

            if (mMaintainItemEts.size() == 0) {
                ToastUtil.showToast(this, "请先添加保养项");
                return;
            }
            //确定策略保养项
            for (EditText editText : mMaintainItemEts) {
                String itemName = editText.getText().toString().toString();
                if ("".equals(itemName)) {
                    ToastUtil.showToast(this, "存在未输入的保养项");
                    return;
                } else {
                    PostMaintainStrategyInfo.ItemBean itemBean = new PostMaintainStrategyInfo.ItemBean(itemName);
                    itemBeans.add(itemBean);
                }
            }

            //获取上一页面的id
            String id = getIntent().getStringExtra(Constants.ID_INTENT);
            List<Long> dates = new ArrayList<>();
            // The time is sent as a one-element list holding the parsed digit string. For example,
            // a daily 08:30 is stored as "0830" and sent as 830.
            dates.add(Long.parseLong(maintainTimeStr));
            try {

                BaseRawInfo<PostMaintainStrategyInfo> rawInfo = new BaseRawInfo<>();
                rawInfo.addHeader();
                PostMaintainStrategyInfo request = new PostMaintainStrategyInfo();
                request.setName(strategyName);
                request.setSuId(mHeaderId + "");
                request.setModel(model);
                request.setDate(dates);
                request.setItem(itemBeans);
                String url;
                // Add mode sends the parent id from the intent's ID extra. Edit mode sends the
                // stored strategy id instead, and each mode posts to its own endpoint.
                if (mFlag.equals(Constants.ADD_STRATEGY_INTENT)) {//添加保养策略
                    request.setEdpId(id);
                    url = "https://service.example/saveMaintainStrategy?";
                } else {//修改保养策略
                    request.set_id(mStrategyId);
                    url = "https://service.example/modifyMaintainStrategy?";
                }
                rawInfo.setRequest(request);
                RequestParams requestBody = HttpUtil.setRequestParams(rawInfo);

                // The reply goes to the callback built in initData, so initData must have run
                // before any save.
                HttpUtil.postData(this, url, mPostHttpInfo, requestBody);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initView() {
        // Edit mode only: the strategy arrives as a Serializable extra. Its first date and its
        // model code rebuild the period label, maintainTimeStr and the displayed time.
        if (!Constants.ADD_STRATEGY_INTENT.equals(mFlag)) {//修改保养策略
            MaintainStrategyInfo strategyInfo = (MaintainStrategyInfo) getIntent().getSerializableExtra(Constants.CODE_INTENT);
            mStrategyId = strategyInfo.get_id();
            mHeaderId = strategyInfo.getSuId();
            mStrategyNameEt.setText(strategyInfo.getName());
            mStrategyHeaderTv.setText(strategyInfo.getSuNike());
            model = String.valueOf(strategyInfo.getModel());
            List<Long> dates = strategyInfo.getDate();
            maintainTimeStr = String.valueOf(dates.get(0));
            if ("2".equals(model)) {
                mStrategyperiodTv.setText("每日");
            } else if ("3".equals(model)) {
                mStrategyperiodTv.setText("每月");
            } else if ("4".equals(model)) {
                mStrategyperiodTv.setText("每年");
            }
            // Any other model code leaves the period text as the layout set it, and mPeriod copies
            // whatever text is there.
            mPeriod=mStrategyperiodTv.getText().toString();

            mMaintenanceTimeTv.setText(CyvoMexUtil.formatTime(maintainTimeStr, Integer.parseInt(model)));
            List<MaintainStrategyInfo.ItemBean> itemBeans = strategyInfo.getItem();
            // Each stored item becomes a prefilled row through addMaintenanceItem, which also
            // registers that row's EditText.
            for (int i = 0; i < itemBeans.size(); i++) {
                addMaintenanceItem(itemBeans.get(i));
            }

        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        // Shared by add and edit posts. Reply code 0 means success, and any other code shows the
        // server's message.
        mPostHttpInfo = new HttpInfo(new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                //接口成功
                CodeWrapper codeModel=HttpUtil.dataSwitch(responseInfo.result,String.class);
                if (codeModel.getCode() == 0) {
                    if (Constants.ADD_STRATEGY_INTENT.equals(mFlag)) {
                        ToastUtil.showToast(AddMaintainStrategyActivity.this, "添加成功");
                    } else {
                        ToastUtil.showToast(AddMaintainStrategyActivity.this,"修改成功" );
                    }
                    // Result code 2 is set before finish so that it is delivered when this screen
                    // closes.
                    setResult(2);
                    finish();
                } else {
                    ToastUtil.showToast(AddMaintainStrategyActivity.this, codeModel.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(AddMaintainStrategyActivity.this, "保存失败，请检查网络");
            }
        });

    }


    @Override
    public void initListener() {
        mChooseHeaderLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the staff chooser with the current id. A chosen member is applied in
                // onEventMainThread.
                TipUtil.toChooseHeaderActivity(AddMaintainStrategyActivity.this, 0, null,mHeaderId);
            }
        });
        mChoosePeriodLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives this activity. showContent is the public method here that
                // applies a new period.
                FilterPeriodDialog filterPeriodDialog=new FilterPeriodDialog(AddMaintainStrategyActivity.this);
                filterPeriodDialog.show();
            }
        });
        mMaintenanceTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog();
            }
        });

        mAddMaintenanceItemLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMaintenanceItem(null);
            }
        });
    }

    /**
     * Inflates one item row, prefilled from itemBean or empty when it is null, and appends it. The
     * delete handler removes both the row and its EditText from mMaintainItemEts, so saveStrategy
     * validates only rows still on screen.
     */
    private void addMaintenanceItem(MaintainStrategyInfo.ItemBean itemBean) {

        final View view= LayoutInflater.from(this).inflate(R.layout.item_maintenance_item_layout, null);
        final EditText mProjectNameEt= (EditText) view.findViewById(R.id.et_project_name);
        IconFontTextView mDeleteItem= (IconFontTextView) view.findViewById(R.id.icon_delete_item);
        if (itemBean != null) {
            mProjectNameEt.setText(itemBean.getName());
        }
        mMaintainItemEts.add(mProjectNameEt);
        mDeleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaintenanceItemsLinear.removeView(view);
                mMaintainItemEts.remove(mProjectNameEt);
            }
        });

        mMaintenanceItemsLinear.addView(view);
    }

    /**
     * Opens the time picker in the mode for the current period: 1 yearly, 2 monthly, 3 daily.
     * Fields the period does not use are passed as empty strings, and the rest start at the
     * current time. This activity is passed as the dialog's LoadInterface.
     */
    private void showTimeDialog() {
        if ("每年".equals(mPeriod)) {
            TimeSelectDialog dialog = new TimeSelectDialog(this, R.style.NoTitleDialog,this, 1);
            dialog.show();
            dialog.setSelectDate("", CyvoMexUtil.getFormatCurMonth(), CyvoMexUtil.getFormatCurDay(), CyvoMexUtil.getFormatCurHour(), CyvoMexUtil.getFormatCurMinute());
        }else if ("每月".equals(mPeriod)) {
            TimeSelectDialog dialog = new TimeSelectDialog(this,R.style.NoTitleDialog, this, 2);
            dialog.show();
            dialog.setSelectDate("", "", CyvoMexUtil.getFormatCurDay(), CyvoMexUtil.getFormatCurHour(),CyvoMexUtil.getFormatCurMinute() );
        }else if ("每日".equals(mPeriod)) {
            TimeSelectDialog dialog = new TimeSelectDialog(this, R.style.NoTitleDialog, this, 3);
            dialog.show();
            dialog.setSelectDate("", "", "", CyvoMexUtil.getFormatCurHour(), CyvoMexUtil.getFormatCurMinute());

        }
    }

    @Subscribe
    public void onEventMainThread(EventBeen eventBeen) {
        // Handles only the member-chooser close event. A null StaffInfo leaves the current header
        // unchanged.
        String flag = eventBeen.getMsg();
        if (flag.equals("CLOSE_ChooseMemberActivity_EVENT")) {
            StaffInfo staffInfo = (StaffInfo) eventBeen.getData();
            if (staffInfo != null) {
                mStrategyHeaderTv.setText(staffInfo.getSuNike());
                mHeaderId = staffInfo.getSuId();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void invalidateViews() {

    }

    /**
     * Records a new period and clears the shown time, so saveStrategy's empty-time check forces a
     * new pick in the new period's format. model and maintainTimeStr change only when loadData
     * runs.
     */
    public void showContent(String period) {
        mPeriod=period;
        mStrategyperiodTv.setText(period );
        mMaintenanceTimeTv.setText("");
    }

    @Override
    public void loadData(String year, String month, String day, String hour, String minite) {
        if ("每年".equals(mPeriod)) {
            model = "4";
            maintainTimeStr = month + day + hour + minite;
            // Month and day are joined with a dash, with two tabs before the hour:minute part, for
            // example "03-15" then "08:30".
            mMaintenanceTimeTv.setText(month + "-" + day + "\t\t" + hour + ":" + minite);
        } else if ("每月".equals(mPeriod)) {
            model = "3";
            maintainTimeStr = day + hour + minite;
            mMaintenanceTimeTv.setText(day + "日\t\t" + hour + ":" + minite);
        } else if ("每日".equals(mPeriod)) {
            model = "2";
            maintainTimeStr = hour + minite;
            mMaintenanceTimeTv.setText(hour + ":" + minite);
        }
    }
}
