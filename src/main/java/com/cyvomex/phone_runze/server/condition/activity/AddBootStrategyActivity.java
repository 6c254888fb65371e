/*
 * Screen that creates or edits a boot/shutdown strategy. The intent's flag picks the mode: edit
 * mode pre-fills the fields from a serialized BootStrategyInfo, and saving posts a
 * PostBootStrategyInfo to a save or modify endpoint. initActionBar must run before initView and
 * initListener, because it binds the views and reads mFlag, and both are used there. initData must
 * run before any save, because it builds the request callback. The responsible person comes back
 * as an EventBus event. Time rows added on screen are tracked in mWidgetsList, which saveStrategy
 * reads back.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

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
import com.cyvomex.phone_runze.server.condition.model.BootStrategyInfo;
import com.cyvomex.phone_runze.server.condition.model.PostBootStrategyInfo;
import com.cyvomex.phone_runze.server.detection.dialog.FilterTypeDialog;
import com.cyvomex.phone_runze.team.model.StaffInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddBootStrategyActivity extends BaseLoadStateActivity {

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
    @Bind(R.id.ll_choose_pattern)
    LinearLayout mChoosePatternLinear;
    @Bind(R.id.tv_boot_pattern)
    TextView mBootPatternTv;
    @Bind(R.id.ll_boot_shutdown_time)
    LinearLayout mBootTimeLinear;
    @Bind(R.id.ll_boot_time_items)
    LinearLayout mBootTimeItemsLinear;
    @Bind(R.id.ll_add_boot_time)
    LinearLayout mAddBootTimeLinear;

    /**
     * Id of the chosen responsible person. It is 0 until edit data or the member-selection event
     * sets it, and it is sent as a string in suId.
     */
    private int mHeaderId;
    /**
     * Any value other than ADD_STRATEGY_INTENT is treated as edit for the title, the save URL and
     * the success toast. initView, however, pre-fills only for EDIT_STRATEGY_INTENT.
     */
    private String mFlag;

    private BootStrategyInfo mBootStrategyInfo;
    /**
     * Built in initData and handed to HttpUtil.postData on every save; its callbacks handle the
     * server's reply.
     */
    private HttpInfo mPostHttpInfo;

    /**
     * One entry per time row on screen, kept in step with mBootTimeItemsLinear by addBootTimeItem
     * and each row's delete handler.
     */
    private List<TimeItemWidgets> mWidgetsList = new ArrayList<TimeItemWidgets>();

    /**
     * Per showContent, "1" pairs with the 分时 label and "2" with 全天. Edit mode overwrites it with
     * the stored model number.
     */
    private String model = "1"; //策略类型

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_strategy);
        // Registration lets onEventMainThread receive the member chooser's result; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.ll_choose_header);
    }


    @Override
    public void initActionBar() {
        ButterKnife.bind(AddBootStrategyActivity.this);
        // The flag is read here, before initView and the save logic use it.
        mFlag = getIntent().getStringExtra(Constants.FLAG_INTENT);

        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarRightTextTv.setVisibility(View.VISIBLE);
        mActionbarRightTextTv.setText("保存");
        if (Constants.ADD_STRATEGY_INTENT.equals(mFlag)) {
            mActionbarTitleTv.setText("新建策略");
        } else {
            mActionbarTitleTv.setText("修改策略");
        }

        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mActionbarRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveStrategy();
            }
        });

    }

    // 保存策略
    private void saveStrategy() {
        String edpId = getIntent().getStringExtra(Constants.ID_INTENT); // 服务器所出台的ID
        String name = mStrategyNameEt.getText().toString().trim();
        String pattern = mBootPatternTv.getText().toString(); // 策略类型：全天、分时
        String head = mStrategyHeaderTv.getText().toString(); // 昵称

        // The name is trimmed first, so a name made only of spaces is rejected too.
        if (name == null || "".equals(name)) {
            ToastUtil.showToast(this, "策略名称不能为空");
            return;
        }

        if (head == null || "".equals(head)) {
            ToastUtil.showToast(this, "请先选择策略负责人");
            return;
        }

        List<PostBootStrategyInfo.DateBean> dateBeanList = new ArrayList<>();
        // The mode is chosen by the label text, not by model. Only 分时 requires and sends time
        // rows; under 全天, rows left in mWidgetsList are ignored.
        if ("分时".equals(pattern)) {

            if (mWidgetsList.size() == 0) {
                ToastUtil.showToast(this, "请先添加策略时间");
                return;
            }

            // The first row with a blank boot or shutdown time stops the save, and nothing is
            // posted.
            for (TimeItemWidgets itemWidgets : mWidgetsList) {
                String bootTime = itemWidgets.getmBootTimeTv().getText().toString().trim();
                String shutdownTime = itemWidgets.getmShutdownTimeTv().getText().toString().trim();
                if (bootTime == null || "".equals(bootTime)) {
                    ToastUtil.showToast(this, "存在未选择的开机时间");
                    return;
                } else if (shutdownTime == null || "".equals(shutdownTime)) {
                    ToastUtil.showToast(this, "存在未选择的关机时间");
                    return;
                }

                PostBootStrategyInfo.DateBean dateBean = new PostBootStrategyInfo.DateBean();
                // Row text is in HH:mm form. For example, "08:30" splits into "08" and "30", joins
                // to "0830" and parses to 830; "00:05" becomes 5.
                String[] bootTimes = bootTime.split(":");
                String[] shutdownTimes = shutdownTime.split(":");

                dateBean.setBootTime(Integer.parseInt(bootTimes[0] + bootTimes[1]));
                dateBean.setShutdownTime(Integer.parseInt(shutdownTimes[0] + shutdownTimes[1]));

                dateBeanList.add(dateBean);
            }


        }

        String postUrl = null;
        // Any exception while building or posting the request is printed, and the user gets a
        // failure toast.
        try {

            BaseRawInfo rawInfo = new BaseRawInfo();
            rawInfo.addHeader();

            PostBootStrategyInfo strategyInfo = new PostBootStrategyInfo();
            strategyInfo.setName(name);
            strategyInfo.setModel(model);
            strategyInfo.setSuId(mHeaderId + "");
            if ("分时".equals(pattern)) {
                strategyInfo.setDate(dateBeanList);
            }

            // Add mode posts edpId to the save endpoint; otherwise the existing _id goes to the
            // modify endpoint. mBootStrategyInfo is set only in initView; if it is null here, the
            // exception is caught below and shows the failure toast.
            if (Constants.ADD_STRATEGY_INTENT.equals(mFlag)) {
                postUrl = "https://service.example/saveBootStrategy?";
                strategyInfo.setEdpId(edpId);
            } else {
                postUrl = "https://service.example/modifyBootStrategy?";
                strategyInfo.set_id(mBootStrategyInfo.get_id());
            }

            rawInfo.setRequest(strategyInfo);
            RequestParams params = HttpUtil.setRequestParams(rawInfo);
            // The post is asynchronous; the outcome arrives in the callbacks built in initData,
            // not here.
            HttpUtil.postData(this, postUrl, mPostHttpInfo, params);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(this, "保存失败");
        }

    }

    @Override
    public void initView() {
        if (Constants.EDIT_STRATEGY_INTENT.equals(mFlag)) {
            // The strategy being edited is passed in as a serialized extra under CODE_INTENT.
            mBootStrategyInfo = (BootStrategyInfo) getIntent().getSerializableExtra(Constants.CODE_INTENT);
            if (mBootStrategyInfo != null) {
                mStrategyNameEt.setText(mBootStrategyInfo.getName());
                mStrategyHeaderTv.setText(mBootStrategyInfo.getSuNike());
                mHeaderId = mBootStrategyInfo.getSuId();
                model = String.valueOf(mBootStrategyInfo.getModel());

                // A model of 1 shows 分时 and rebuilds the time rows; any other value shows 全天 and
                // hides the time section.
                if (mBootStrategyInfo.getModel() == 1) {
                    mBootPatternTv.setText("分时");
                    mBootTimeLinear.setVisibility(View.VISIBLE);

                    List<BootStrategyInfo.DateBean> dateList = mBootStrategyInfo.getDate();
                    // Each stored DateBean becomes a row through addBootTimeItem, which also
                    // registers that row in mWidgetsList.
                    for (int i = 0; i < dateList.size(); i++) {
                        addBootTimeItem(dateList.get(i));
                    }

                } else {
                    mBootPatternTv.setText("全天");
                    mBootTimeLinear.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void initData() {
        mPostHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, String.class);
                // A code of 0 counts as success. Any other code shows the server's message and
                // keeps the screen open for another try.
                if (codeWrapper.getCode() == 0) {
                    if (Constants.ADD_STRATEGY_INTENT.equals(mFlag)) {
                        ToastUtil.showToast(AddBootStrategyActivity.this, "添加成功");
                    } else {
                        ToastUtil.showToast(AddBootStrategyActivity.this, "修改成功");
                    }

                    // Result code 2 is returned to the calling screen before this one closes.
                    setResult(2);
                    finish();
                } else {
                    ToastUtil.showToast(AddBootStrategyActivity.this, codeWrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(AddBootStrategyActivity.this, "保存失败");
            }
        });
    }

    @Override
    public void initListener() {
        mChoosePatternLinear.setOnClickListener(new View.OnClickListener() { // 选择策略类型
            @Override
            public void onClick(View view) {
                new FilterTypeDialog(AddBootStrategyActivity.this, true).show();
            }
        });

        mChooseHeaderLinear.setOnClickListener(new View.OnClickListener() { // 选择负责人
            @Override
            public void onClick(View view) {
                // Opens member selection with the current mHeaderId; the choice comes back as an
                // EventBus event, not as an activity result.
                TipUtil.toChooseHeaderActivity(AddBootStrategyActivity.this, 0, null, mHeaderId);
            }
        });

        mAddBootTimeLinear.setOnClickListener(new View.OnClickListener() { // 添加策略时间
            @Override
            public void onClick(View view) {
                // Passing null creates an empty row whose times are picked later.
                addBootTimeItem(null);
            }
        });
    }

    /**
     * Inflates one time row, pre-fills it from dateBean when given, and wires its two pickers and
     * its delete icon. It then records the row in both mWidgetsList and the container.
     */
    private void addBootTimeItem(BootStrategyInfo.DateBean dateBean) {
        final View itemView = LayoutInflater.from(this).inflate(R.layout.item_boot_time_layout, null);
        final TextView bootTimeTv = (TextView) itemView.findViewById(R.id.tv_boot_time);
        final TextView shutdownTimeTv = (TextView) itemView.findViewById(R.id.tv_shutdown_time);
        IconFontTextView iconDeleteTv = (IconFontTextView) itemView.findViewById(R.id.icon_delete_item);

        if (dateBean != null) {
            String bootTime = String.valueOf(dateBean.getBootTime());
            String shutdownTime = String.valueOf(dateBean.getShutdownTime());
            // Stored times are ints such as 830; CyvoMexUtil.formatTime converts them for display.
            // saveStrategy later splits the row text on ':'.
            bootTimeTv.setText(CyvoMexUtil.formatTime(bootTime, 2));
            shutdownTimeTv.setText(CyvoMexUtil.formatTime(shutdownTime, 2));
        }

        // Kept final so the delete handler removes exactly this row's entry from mWidgetsList.
        final TimeItemWidgets itemWidgets = new TimeItemWidgets(bootTimeTv, shutdownTimeTv);
        mWidgetsList.add(itemWidgets);
        bootTimeTv.setOnClickListener(new View.OnClickListener() { // 开机时间
            @Override
            public void onClick(View view) {
                showTimePickerDialog(bootTimeTv, "开机时间");
            }
        });

        shutdownTimeTv.setOnClickListener(new View.OnClickListener() { // 关机时间
            @Override
            public void onClick(View view) {
                showTimePickerDialog(shutdownTimeTv, "关机时间");
            }
        });

        iconDeleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view and its list entry are removed together, so saveStrategy never
                // validates a row the user has deleted.
                mBootTimeItemsLinear.removeView(itemView);
                mWidgetsList.remove(itemWidgets);
            }
        });

        mBootTimeItemsLinear.addView(itemView);
    }

    // 改变页面显示内容
    public void showContent(boolean showFlag) {
        if (showFlag) {
            model = "1";
            mBootPatternTv.setText("分时");
            mBootTimeLinear.setVisibility(View.VISIBLE);
        } else {
            model = "2";
            mBootPatternTv.setText("全天");
            mBootTimeLinear.setVisibility(View.GONE);
        }
    }

    // 选择时间
    public void showTimePickerDialog(View v, String title) {
        // The picker opens at the current time in 24-hour mode.
        Calendar calendar = Calendar.getInstance();

        final TextView textView = (TextView) v;

        TimePickerDialog dialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                Calendar c = Calendar.getInstance();
                c.set(Calendar.HOUR_OF_DAY, hour);
                c.set(Calendar.MINUTE, minute);

                // HH:mm zero-pads both parts; hour 8, minute 5 gives "08:05", which saveStrategy
                // later turns into 805.
                SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                String time = df.format(c.getTime());
                textView.setText(time);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        dialog.setTitle(title);
        dialog.show();
    }

    @Subscribe
    public void onEventMainThread(EventBeen been) {
        // Only the member chooser's close event is handled. Null data leaves the current person
        // unchanged.
        if (been.getMsg().equals("CLOSE_ChooseMemberActivity_EVENT")) {
            StaffInfo staffInfo = (StaffInfo) been.getData();
            if (staffInfo != null) {
                mStrategyHeaderTv.setText(staffInfo.getSuNike());
                mHeaderId = staffInfo.getSuId();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds one row's boot and shutdown text views so saveStrategy can read them without searching
     * the container.
     */
    class TimeItemWidgets {
        TextView mBootTimeTv;
        TextView mShutdownTimeTv;

        public TimeItemWidgets(TextView bootTimeTv, TextView shutdownTimeTv) {
            mBootTimeTv = bootTimeTv;
            mShutdownTimeTv = shutdownTimeTv;
        }

        public TextView getmBootTimeTv() {
            return mBootTimeTv;
        }

        public TextView getmShutdownTimeTv() {
            return mShutdownTimeTv;
        }
    }

    /**
     * Left empty; this screen has no list views to refresh.
     */
    @Override
    public void invalidateViews() {

    }

    /**
     * Left empty; initial data comes from the intent in initView, not from a load here.
     */
    @Override
    public void loadData() {

    }
}
