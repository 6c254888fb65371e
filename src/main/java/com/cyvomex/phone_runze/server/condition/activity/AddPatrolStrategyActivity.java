/*
 * Lets a user create or edit a patrol strategy and posts it to a server. initActionBar reads the
 * add/edit flag from the intent, and initView pre-fills the form from a serialized
 * PostCheckStrategyInfo when editing. initData builds the response callback, and initListener
 * wires the pickers. Fields carry the state between them: model and mPeriod hold the cycle (daily,
 * monthly or yearly), and psType chooses between one interval (rate) and a list of custom time
 * rows tracked in mPatrolItemTvs. The time dialog is handed this activity, whose loadData fills
 * the row being edited, and saveStrategy validates everything and turns it into the request.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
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
import com.cyvomex.phone_runze.server.condition.dialog.FilterRateDialog;
import com.cyvomex.phone_runze.server.condition.dialog.TimeSelectDialog;
import com.cyvomex.phone_runze.server.condition.inf.LoadInterface;
import com.cyvomex.phone_runze.server.condition.model.PostCheckStrategyInfo;
import com.cyvomex.phone_runze.team.model.StaffInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddPatrolStrategyActivity extends BaseLoadStateActivity implements LoadInterface {

    @Bind(R.id.actionbar_left_return)
    LinearLayout mActionbarReturnLinear;
    @Bind(R.id.actionbar_title_iv)
    TextView mActionbarTitleTv;
    @Bind(R.id.actionbar_right_text)
    TextView mActionbarRightTextTv;
    @Bind(R.id.et_strategy_name)
    EditText mStrategyNameEt;
    @Bind(R.id.ll_choose_header)
    LinearLayout mChooseHeaderLinear;
    @Bind(R.id.tv_strategy_header)
    TextView mStrategyHeaderTv;
    @Bind(R.id.ll_choose_period)
    LinearLayout mChoosePeriodLinear;
    @Bind(R.id.tv_strategy_period)
    TextView mStrategyperiodTv;
    @Bind(R.id.ll_patrol_time_items)
    LinearLayout mPatrolTimeItemsLinear;
    @Bind(R.id.ll_add_patrol_time)
    LinearLayout mAddPatrolTimeLinear;
    @Bind(R.id.text_change_circle_time)
    TextView textChangeCircleTime;
    @Bind(R.id.tv_strategy_rate)
    TextView tvStrategyRate;
    @Bind(R.id.ll_choose_rate)
    LinearLayout llChooseRate;
    @Bind(R.id.ll_custom_choose)
    LinearLayout llCustomChoose;

    /**
     * Ids of the chosen responsible staff. They are sent as suId and handed to the staff chooser.
     */
    private List<Integer> mHeaderIds = new ArrayList<Integer>();
    private String mFlag;
    /**
     * Period label ("每日" daily, "每月" monthly, "每年" yearly) that picks the time dialog mode and the
     * format loadData writes. It starts at daily to match model "2".
     */
    private String mPeriod = "每日";
    private HttpInfo mPostHttpInfo;
    private List<TextView> mPatrolItemTvs = new ArrayList<>();
    /**
     * Stored as a string: "2", "3" and "4" mean daily, monthly and yearly. The value also picks
     * the rate unit (hours, days, months) and the format of stored times.
     */
    private String model = "2"; //策略执行周期
    /**
     * 1 sends the custom time rows and 2 sends the single interval rate. The toggle in
     * initListener and initView switch it.
     */
    private int psType = 2;
    private long rate = 1L; //间隔时间
    /**
     * Payload for the date field, rebuilt on every save. It holds either the parsed custom times
     * or just [rate].
     */
    ArrayList<Long> mItemList = new ArrayList<Long>();

    /**
     * Row whose time field was tapped last; loadData writes the picked time into it.
     */
    private TextView mCurPatrolTimeTv;
    /**
     * Set only in edit mode, from the strategy passed in the intent.
     */
    private String mStrategyId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_patrol_strategy);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.ll_choose_header);
    }


    @Override
    public void initActionBar() {
        ButterKnife.bind(this);
        // mFlag is assigned only here, and initView and saveStrategy compare against it, so this
        // must run before them. Any flag other than the add value is treated as edit.
        mFlag = getIntent().getStringExtra(Constants.FLAG_INTENT);
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarRightTextTv.setVisibility(View.VISIBLE);
        mActionbarRightTextTv.setText("保存");
        if (Constants.ADD_STRATEGY_INTENT.equals(mFlag)) {
            mActionbarTitleTv.setText("新建巡检策略");
        } else {
            mActionbarTitleTv.setText("修改巡检策略");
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
     * Validates the name and the responsible staff, fills mItemList according to psType, then
     * posts with mPostHttpInfo as the callback, so initData must have run first. Adding sends the
     * device id from the intent to the save endpoint; editing sends mStrategyId to the modify
     * endpoint.
     */
    private void saveStrategy() {

        String strategyName = mStrategyNameEt.getText().toString().trim();  //获取策略名称
        String strategyHeader = mStrategyHeaderTv.getText().toString();  //获取策略负责人
        if (strategyName == null || "".equals(strategyName)) {
            ToastUtil.showToast(this, "名称不能为空");
            return;
        }
        // The check reads the label text, not mHeaderIds.
        if (strategyHeader == null || "".equals(strategyHeader)) {
            ToastUtil.showToast(this, "请先选择负责人");
            return;
        }
        // In custom mode, saving stops here if there are no rows or any row is blank. Otherwise
        // the payload is the single interval; for example, rate 3 in daily mode gives [3].
        if (psType == 1) {
            if (!setCustormData()) return;
        } else {
            mItemList.clear();
            mItemList.add(rate);
        }
        String deviceId = getIntent().getStringExtra(Constants.ID_INTENT);
        try {
            BaseRawInfo baseRawInfo = new BaseRawInfo();
            baseRawInfo.addHeader();
            PostCheckStrategyInfo postCheckStrategyInfo = new PostCheckStrategyInfo();
            postCheckStrategyInfo.setName(strategyName);
            postCheckStrategyInfo.setSuId(mHeaderIds);
            postCheckStrategyInfo.setModel(model);
            postCheckStrategyInfo.setDate(mItemList);
            postCheckStrategyInfo.setPsType(psType);
            String httpUrl;
            if (mFlag.equals(Constants.ADD_STRATEGY_INTENT)) {
                postCheckStrategyInfo.setEdpId(deviceId);
                httpUrl = "https://api.example/savePatrolStrategy?";
            } else {
                postCheckStrategyInfo.set_id(mStrategyId);
                httpUrl = "https://api.example/modifyPatrolStrategy?";
            }
            baseRawInfo.setRequest(postCheckStrategyInfo);
            RequestParams params = HttpUtil.setRequestParams(baseRawInfo);
            HttpUtil.postData(this, httpUrl, mPostHttpInfo, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only in edit mode and copies the strategy passed under CODE_INTENT into the form. model
     * is set before any rate or time row is built, because setRate and addPatrolTime both format
     * by it.
     */
    @Override
    public void initView() {
        if (!Constants.ADD_STRATEGY_INTENT.equals(mFlag)) {
            PostCheckStrategyInfo postCheckStrategyInfo = (PostCheckStrategyInfo) getIntent().getSerializableExtra(Constants.CODE_INTENT);
            mStrategyId = postCheckStrategyInfo.get_id();
            psType = postCheckStrategyInfo.getPsType();
            // Custom mode shows the time rows instead of the rate picker and flips the toggle
            // label, keeping label text and psType in step.
            if (psType == 1) {
                llCustomChoose.setVisibility(View.VISIBLE);
                llChooseRate.setVisibility(View.GONE);
                textChangeCircleTime.setText("切换周期时间");
            }
            mHeaderIds = postCheckStrategyInfo.getSuId();
            mStrategyNameEt.setText(postCheckStrategyInfo.getName());
            mStrategyHeaderTv.setText(postCheckStrategyInfo.getSuNike());
            model = String.valueOf(postCheckStrategyInfo.getModel());
            if ("2".equals(model)) {
                mStrategyperiodTv.setText("每日");
            } else if ("3".equals(model)) {
                mStrategyperiodTv.setText("每月");
            } else if ("4".equals(model)) {
                mStrategyperiodTv.setText("每年");
            }
            // mPeriod follows the label, so a model other than 2, 3 or 4 keeps the layout's own
            // text and showTimeDialog may match none of its cases.
            mPeriod = mStrategyperiodTv.getText().toString();
            List<Long> items = postCheckStrategyInfo.getDate();
            // Interval mode shows the first stored value as the rate. Custom mode, or an empty
            // interval list, builds one row per stored time, which is none when the list is empty.
            if (psType != 1 && items.size() > 0) {
                setRate(0, String.valueOf(items.get(0)));
            } else {
                for (int i = 0; i < items.size(); i++) {
                    addPatrolTime(String.valueOf(items.get(i)));
                }
            }
        }
    }

    /**
     * Turns each row's displayed time into a number by stripping the separators loadData inserts.
     * Yearly "03-15\t\t08:30" becomes 3150830, monthly "15日\t\t08:30" becomes 150830, and daily
     * "08:30" becomes 830. Returns false with a toast when there are no rows or a row is blank;
     * mItemList then holds only the rows parsed before the blank one.
     */
    public boolean setCustormData() {
        if (mPatrolItemTvs.size() == 0) {
            ToastUtil.showToast(this, "请先添加巡检时间");
            return false;
        } else {
            mItemList.clear();
            for (TextView mPatrolTimeTv : mPatrolItemTvs) {
                String timeStr = mPatrolTimeTv.getText().toString().toString();
                if ((timeStr == null) || "".equals(timeStr)) {
                    ToastUtil.showToast(this, "存在未选择的巡检时间");
                    return false;
                } else {
                    String statTime = timeStr.replace("-", "").replace("\t\t", "").replace(":", "").replace("日", "");
                    mItemList.add(Long.parseLong(statTime));
                }
            }
        }
        return true;
    }

    /**
     * Shows rateStr with the unit for the current model and stores it as rate. For example, model
     * "3" with "2" shows "2天" and sets rate to 2. rateStr must be a decimal number, or
     * Long.valueOf throws.
     */
    public void setRate(int period, String rateStr) {
        if ("2".equals(model)) {
            tvStrategyRate.setText(rateStr + "小时"); //每日
        } else if ("3".equals(model)) {
            tvStrategyRate.setText(rateStr + "天");
        } else if ("4".equals(model)) {
            tvStrategyRate.setText(rateStr + "月");
        }
        rate = Long.valueOf(rateStr);

    }

    @Override
    public void initData() {
        // Shared callback for both the save and the modify post. Code 0 means success: it toasts
        // by mode, sets result code 2 for the caller and finishes. Any other code shows the
        // server's message, and a network failure only toasts, leaving the form as it is.
        mPostHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper<String> codeWrapper = HttpUtil.dataSwitch(responseInfo.result, String.class);
                if (codeWrapper.getCode() == 0) {
                    if (Constants.ADD_STRATEGY_INTENT.equals(mFlag)) {
                        ToastUtil.showToast(AddPatrolStrategyActivity.this, "添加成功");
                    } else {
                        ToastUtil.showToast(AddPatrolStrategyActivity.this, "修改成功");
                    }
                    setResult(2);
                    finish();
                } else {
                    ToastUtil.showToast(AddPatrolStrategyActivity.this, codeWrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(AddPatrolStrategyActivity.this, "保存失败，请检查网络");
            }
        });
    }


    @Override
    public void initListener() {
        mChooseHeaderLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipUtil.toChooseHeaderActivity(AddPatrolStrategyActivity.this, 1, null, mHeaderIds);
            }
        });

        mChoosePeriodLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FilterPeriodDialog(AddPatrolStrategyActivity.this).show();
            }
        });

        mAddPatrolTimeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null time adds an empty row, which must be filled through the time dialog
                // before saving.
                addPatrolTime(null);
            }
        });

        llChooseRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Integer.valueOf needs model to stay a numeric string.
                new FilterRateDialog(AddPatrolStrategyActivity.this, Integer.valueOf(model)).show();
            }
        });

        textChangeCircleTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text itself is the toggle state, so renaming either string breaks the
                // switch. psType follows the section shown.
                if ("切换自定义时间".equals(textChangeCircleTime.getText().toString())) {
                    llCustomChoose.setVisibility(View.VISIBLE);
                    llChooseRate.setVisibility(View.GONE);
                    textChangeCircleTime.setText("切换周期时间");
                    psType = 1;
                } else {
                    llCustomChoose.setVisibility(View.GONE);
                    llChooseRate.setVisibility(View.VISIBLE);
                    textChangeCircleTime.setText("切换自定义时间");
                    psType = 2;
                }
            }
        });
    }


    /**
     * Inflates one time row and registers its time TextView in mPatrolItemTvs, which
     * setCustormData reads at save time. A non-null curTime is formatted for the current model.
     * Deleting removes both the view and its list entry, so the screen and the list stay in step.
     */
    private void addPatrolTime(final String curTime) {
        final View view = LayoutInflater.from(this).inflate(R.layout.item_maintenance_time_layout, null);
        TextView maintainTimeNameTv = (TextView) view.findViewById(R.id.tv_maintain_time_name);
        final TextView mPatrolTimeTv = (TextView) view.findViewById(R.id.tv_maintenance_time);
        IconFontTextView deleteItemTv = (IconFontTextView) view.findViewById(R.id.icon_delete_item);
        deleteItemTv.setVisibility(View.VISIBLE);
        maintainTimeNameTv.setText("巡检时间");
        mPatrolItemTvs.add(mPatrolTimeTv);
        if (curTime != null) {
            mPatrolTimeTv.setText(CyvoMexUtil.formatTime(curTime, Integer.parseInt(model)));
        }
        deleteItemTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPatrolTimeItemsLinear.removeView(view);
                mPatrolItemTvs.remove(mPatrolTimeTv);
            }
        });
        mPatrolTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before the dialog opens so that loadData knows which row to fill.
                mCurPatrolTimeTv = mPatrolTimeTv;
                showTimeDialog();
            }
        });
        mPatrolTimeItemsLinear.addView(view);
    }

    /**
     * Chooses the dialog mode from mPeriod (1 yearly, 2 monthly, 3 daily) and pre-selects the
     * current date and time, filling only the fields that cycle uses. If mPeriod matches none of
     * the three, no dialog opens.
     */
    private void showTimeDialog() {
        if ("每年".equals(mPeriod)) {
            TimeSelectDialog timeSelectDialog = new TimeSelectDialog(AddPatrolStrategyActivity.this, R.style.NoTitleDialog, this, 1);
            timeSelectDialog.show();
            timeSelectDialog.setSelectDate("", CyvoMexUtil.getFormatCurMonth(), CyvoMexUtil.getFormatCurDay(), CyvoMexUtil.getFormatCurHour(), CyvoMexUtil.getFormatCurMinute());
        } else if ("每月".equals(mPeriod)) {
            TimeSelectDialog timeSelectDialog = new TimeSelectDialog(AddPatrolStrategyActivity.this, R.style.NoTitleDialog, this, 2);
            timeSelectDialog.show();
            timeSelectDialog.setSelectDate("", "", CyvoMexUtil.getFormatCurDay(), CyvoMexUtil.getFormatCurHour(), CyvoMexUtil.getFormatCurMinute());
        } else if ("每日".equals(mPeriod)) {
            TimeSelectDialog timeSelectDialog = new TimeSelectDialog(AddPatrolStrategyActivity.this, R.style.NoTitleDialog, this, 3);
            timeSelectDialog.show();
            timeSelectDialog.setSelectDate("", "", "", CyvoMexUtil.getFormatCurHour(), CyvoMexUtil.getFormatCurMinute());
        }
    }

    /**
     * Switches to a new cycle: it stores the label and model and resets the interval to 1 in the
     * new unit, so model 3 shows "1天" with rate 1. It also blanks every custom row, because their
     * text was formatted for the old cycle.
     */
    public void showContent(String period, int model) {
        mPeriod = period;
        this.model = model + "";
        rate = 1L;
        if (model == 2) {
            tvStrategyRate.setText("1小时"); //每日
        } else if (model == 3) {
            tvStrategyRate.setText("1天");
        } else if (model == 4) {
            tvStrategyRate.setText("1月");
        }
        mStrategyperiodTv.setText(period);
        for (TextView allTimeTv : mPatrolItemTvs) {
            allTimeTv.setText("");
        }
    }

    @Override
    public void invalidateViews() {

    }

    @Override
    public void loadData() {

    }

    /**
     * Handles the member chooser's close event by replacing mHeaderIds with the picked staff ids.
     * The label shows their nicknames, each followed by a comma, so two staff give "A,B,". A null
     * list keeps the previous choice, and other messages are ignored.
     */
    @Subscribe
    public void onEventMainThread(EventBeen eventBeen) {
        if (eventBeen.getMsg().equals("CLOSE_ChooseMemberActivity_EVENT")) {
            List<StaffInfo> memberList = (List<StaffInfo>) eventBeen.getData();
            if (memberList != null) {
                mHeaderIds.clear();
                String personNameStr = "";
                for (int i = 0; i < memberList.size(); i++) {
                    personNameStr += memberList.get(i).getSuNike() + ",";
                    mHeaderIds.add(Integer.valueOf(memberList.get(i).getSuId()));
                }
                mStrategyHeaderTv.setText(personNameStr);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadData(String year, String month, String day, String hour, String minute) {
        if ("每年".equals(mPeriod)) {
            model = "4";
            mCurPatrolTimeTv.setText(month + "-" + day + "\t\t" + hour + ":" + minute);
        } else if ("每月".equals(mPeriod)) {
            model = "3";
            mCurPatrolTimeTv.setText(day + "日\t\t" + hour + ":" + minute);
        } else if ("每日".equals(mPeriod)) {
            model = "2";
            mCurPatrolTimeTv.setText(hour + ":" + minute);
        }

    }

}
