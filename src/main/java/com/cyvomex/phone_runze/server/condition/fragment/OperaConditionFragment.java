/*
 * Shows the operating status of one device, whose id comes from the fragment arguments, and lets
 * the user switch its running state. initData builds two HTTP callbacks and then calls loadData,
 * which fetches a ConditionInfo; invalidateViews draws that stored data. Toggling the check box
 * posts the new state, and the reply redraws either a live run timer or the last run. While the
 * device runs, TimeThread advances mNowTime every second and messages mHandler, which redraws the
 * elapsed time through setRunTime until stopThread ends it. isFist decides whether boot times come
 * from the loaded data or from the last upload's reply.
 */
package com.cyvomex.phone_runze.server.condition.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.lib.base.BaseLoadStateFragment;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.model.EventBeen;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.server.condition.model.BootTimeInfo;
import com.cyvomex.phone_runze.server.condition.model.ConditionInfo;
import com.cyvomex.phone_runze.server.condition.model.PostBootStateInfo;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 运维状况
 */
public class OperaConditionFragment extends BaseLoadStateFragment {

    @Bind(R.id.tv_run_time_tip)
    TextView                   mRunTimeTipTv;
    @Bind(R.id.tv_run_time)
    TextView                   mRunTimeTv;
    @Bind(R.id.tv_run_time_unit)
    TextView                   mRunTimeUnitTv;
    @Bind(R.id.cb_open_device)
    CheckBox                   mOpenDeviceCb;
    @Bind(R.id.tv_device_open)
    TextView                   mDeviceOpenTv;
    @Bind(R.id.rl_boot_strategy_setting)
    RelativeLayout             mBootStrategySettingRl;
    @Bind(R.id.tv_boot_time)
    TextView                   mBootTimeTv;
    @Bind(R.id.ll_boot_time)
    LinearLayout               mBootTimeLinear;
    @Bind(R.id.tv_boot_policy_name)
    TextView                   mBootPolicyNameTv;
    @Bind(R.id.tv_boot_state)
    TextView                   mBootStateTv;
    @Bind(R.id.tv_boot_policy_user)
    TextView                   mBootPolicyUserTv;
    @Bind(R.id.tv_boot_policy_time)
    TextView                   mBootPolicyTimeTv;
    @Bind(R.id.tv_running_alarm_items)
    TextView                   mRunAlarmItemsTv;
    @Bind(R.id.tv_running_alarm_times)
    TextView                   mRunAlarmTimesTv;
    @Bind(R.id.tv_running_fault_items)
    TextView                   mRunFaultItemsTv;
    @Bind(R.id.tv_running_fault_times)
    TextView                   mRunFaultTimesTv;
    @Bind(R.id.tv_patrol_alarm_items)
    TextView                   mPatrolAlarmItemsTv;
    @Bind(R.id.tv_patrol_alarm_times)
    TextView                   mPatrolAlarmTimesTv;
    @Bind(R.id.tv_patrol_fault_items)
    TextView                   mPatrolFaultItemsTv;
    @Bind(R.id.tv_patrol_fault_times)
    TextView                   mPatrolFaultTimesTv;
    @Bind(R.id.ll_my_maintain)
    LinearLayout               mMyMaintainLinear;
    @Bind(R.id.tv_maintain_num)
    TextView                   mMaintainNumTv;
    @Bind(R.id.icon_maintain_setting)
    IconFontTextView           mMaintainSettingIcon;
    @Bind(R.id.ll_fault_maintenance)
    LinearLayout               mFaultMaintenanceLinear;
    @Bind(R.id.tv_fault_num)
    TextView                   mFaultNumTv;
    @Bind(R.id.icon_fault_setting)
    IconFontTextView           mFaultSettingIcon;
    @Bind(R.id.ll_alarm_event)
    LinearLayout               mAlarmEventLinear;
    @Bind(R.id.tv_alarm_num)
    TextView                   mAlarmNumTv;
    @Bind(R.id.icon_alarm_setting)
    IconFontTextView           mAlarmSettingIcon;
    @Bind(R.id.ll_patrol_strategy)
    LinearLayout               mPatrolStrategyLinear;
    @Bind(R.id.tv_pratrol_num)
    TextView                   mPratrolNumTv;
    @Bind(R.id.icon_pratrol_setting)
    IconFontTextView           mPratrolSettingIcon;
    @Bind(R.id.ll_run_alarm)
    LinearLayout               llRunAlarm;
    @Bind(R.id.ll_run_fault)
    LinearLayout               llRunFault;
    @Bind(R.id.ll_patrol_alarm)
    LinearLayout               llPatrolAlarm;
    @Bind(R.id.ll_patrol_fault)
    LinearLayout               llPatrolFault;
    /**
     * Callback holder for the condition request. It is built in initData and must exist before
     * loadData passes it to HttpUtil.getData.
     */
    private HttpInfo           mConditionHttpInfo;
    /**
     * Callback holder for the state upload that postBootState sends.
     */
    private HttpInfo           mPostStateHttpInfo;
    /**
     * The current timer thread. The TimeThread loop only continues while it is still this
     * reference, so replacing or clearing it retires any older thread.
     */
    private TimeThread         mTimeThread;
    /**
     * Both mBootTime and mNowTime hold epoch milliseconds parsed from yyyy-MM-dd HH:mm:ss text;
     * the timer thread adds 1000 to mNowTime on every tick.
     */
    private long               mBootTime;           // 启动时间
    private long               mNowTime;            // 当前时间
    /**
     * The device id, read from the fragment arguments and sent with every request and every screen
     * opened from here.
     */
    private String             mEdpId;
    private String             mBootTimeFormat;     // 开始启动时间，格式化后用于显示
    /**
     * The last successful condition response. It stays null until the first load succeeds, and
     * both the drawing code and the check listener read it.
     */
    private ConditionInfo      mConditionInfo;
    /**
     * Gate shared by the timer loop and mHandler. stopThread clears it, so a tick that was already
     * queued does not redraw after the timer stops.
     */
    private boolean            isStartThread;
    /**
     * mAlarmHeader and mFaultHeader are first taken from the loaded authority data, then replaced
     * by the id that the chooser reports back. Each is passed to the chooser as the current
     * choice.
     */
    private int                mAlarmHeader;
    private int                mFaultHeader;
    /**
     * Set true by every loadData and false after each successful state upload.
     */
    private boolean            isFist       = true; // 是否使用首次加载的数据
    /**
     * Set by whichever icon was clicked, before the chooser opens, so that the returning event
     * updates the matching header id.
     */
    private boolean            isFault;             // 修改除故障事件外，其他传递false

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opera_condition, container, false);
        ButterKnife.bind(this, view);
        // getArguments() must exist and carry Constants.ID_INTENT; the id is read once here and
        // kept for later use.
        mEdpId = getArguments().getString(Constants.ID_INTENT);
        // 注册EventBus
        EventBus.getDefault().register(this);
        // The EventBus registration above pairs with the unregister in onDestroyView, so chooser
        // events only arrive while this view exists.
        return view;
    }

    @Override
    public void loadData() {
        // Reset so that the next redraw takes boot and shutdown times from the fresh data, not
        // from the last upload's reply.
        isFist = true;
        try {
            // The request runs asynchronously and its result arrives in the callback built in
            // initData. An exception thrown while starting the request is only printed.
            HttpUtil.getData(getActivity(), "https://service.example/getEdpOperatingMode?edpId=" + mEdpId,
                    mConditionHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // Both callbacks are created before the loadData call at the end of this method, because
        // loadData hands mConditionHttpInfo to the request.
        mConditionHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper<ConditionInfo> wrapper = HttpUtil.dataSwitch(responseInfo.result,
                        ConditionInfo.class);
                // Code 0 means success: the data is stored and the loaded state is shown. Any
                // other code shows the server's message and the empty state.
                if (wrapper.getCode() == 0) {
                    mConditionInfo = wrapper.getData();
                    onLoadSuccess();
                } else {
                    ToastUtil.showToast(getActivity(), wrapper.getResult().getMsg());
                    onLoadEmpty();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
                ToastUtil.showToast(getActivity(), getString(R.string.net_work_error));
            }
        });

        mPostStateHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper<BootTimeInfo> wrapper = HttpUtil.dataSwitch(responseInfo.result,
                        BootTimeInfo.class);
                // On success isFist is cleared, so later redraws use this reply's time instead of
                // the loaded boot log. The check box already shows the new state, so its value
                // picks which view to draw.
                if (wrapper.getCode() == 0) {
                    isFist = false;
                    if (mOpenDeviceCb.isChecked()) {
                        // The reply's nowTime becomes the current time. Because isFist is now
                        // false it also becomes the boot time, so the timer starts again from 0
                        // seconds.
                        showRunningInfo(String.valueOf(wrapper.getData().getNowTime()));
                    } else {
                        // Stops the timer. With isFist false, showLastRunInfo only changes the
                        // labels, and the run time keeps the last value the timer drew.
                        showLastRunInfo();
                    }
                } else {
                    ToastUtil.showToast(getActivity(), wrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(getActivity(), getString(R.string.net_work_error));
                // 回退勾选时暂时移除监听，避免再次触发上传
                mOpenDeviceCb.setOnCheckedChangeListener(null);
                // Puts the box back to its state before the user's tap, because the server did not
                // record the change.
                mOpenDeviceCb.setChecked(!mOpenDeviceCb.isChecked());
                mOpenDeviceCb.setOnCheckedChangeListener(new CheckChangedListener());
            }
        });

        loadData();
    }

    @Override
    public void initListener() {
        // 跳转到启动策略
        mBootStrategySettingRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipUtil.toBootStrategyActivity(getActivity(), mEdpId);
            }
        });

        // 选择维保负责人
        mMaintainSettingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipUtil.toStrategyActivity(getActivity(), mEdpId,
                        Constants.MAINTENANCE_STRATEGY_INTENT);
            }
        });

        // 选择巡检负责人
        mPratrolSettingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipUtil.toCheckStrategyActivity(getActivity(), mEdpId,
                        Constants.PATROL_STRATEGY_INTENT);
            }
        });

        // 故障负责人
        mFaultSettingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the chooser opens, so that onEventMainThread writes the returned id
                // into mFaultHeader and not mAlarmHeader.
                isFault = true;
                TipUtil.toChooseHeaderActivity(getActivity(), null, mEdpId, mFaultHeader,
                        Constants.FAULT_MAINTENANCE_INTENT);
            }
        });

        // 告警负责人
        mAlarmSettingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isFault = false;
                TipUtil.toChooseHeaderActivity(getActivity(), null, mEdpId, mAlarmHeader,
                        Constants.ALARM_EVENT_INTENT);
            }
        });

        // 跳转到启停记录
        mBootTimeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipUtil.toBootTimeActivity(getActivity(), mEdpId);
            }
        });

        // 跳转到运行告警
        llRunAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second argument picks the list: 0 is run alarm, 1 is run fault, 2 is patrol
                // alarm and 3 is patrol fault, in the order of these four listeners.
                TipUtil.toRunWarnActivity(getActivity(), 0, mEdpId);
            }
        });

        // 跳转到运行故障
        llRunFault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipUtil.toRunWarnActivity(getActivity(), 1, mEdpId);
            }
        });

        // 跳转到巡检告警
        llPatrolAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipUtil.toRunWarnActivity(getActivity(), 2, mEdpId);
            }
        });

        // 跳转到巡检故障
        llPatrolFault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipUtil.toRunWarnActivity(getActivity(), 3, mEdpId);
            }
        });

        // 我的维保
        mMyMaintainLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The numbers 1 to 4 select my maintenance, patrol strategy, fault maintenance and
                // alarm event, in the order of these four listeners.
                TipUtil.toMaintananceActivity(getActivity(), 1, mEdpId);
            }
        });

        // 巡检策略
        mPatrolStrategyLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipUtil.toMaintananceActivity(getActivity(), 2, mEdpId);
            }
        });

        // 故障维保
        mFaultMaintenanceLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipUtil.toMaintananceActivity(getActivity(), 3, mEdpId);
            }
        });

        // 告警事件
        mAlarmEventLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipUtil.toMaintananceActivity(getActivity(), 4, mEdpId);
            }
        });
    }

    /**
     * 显示上次启动的运行信息
     */
    private void showLastRunInfo() {
        // The timer is stopped first, so that no later tick overwrites the last-run duration drawn
        // below.
        stopThread();
        mDeviceOpenTv.setText("设备关闭");
        mRunTimeTipTv.setText("上一次累计运行");

        // Only the first redraw after a load uses the boot log's times. Later redraws reuse
        // whatever boot time mBootTimeFormat already holds.
        if (isFist && mConditionInfo.getBSLData() != null) {
            mBootTimeFormat = formatDate("" + mConditionInfo.getBSLData().getBootTime());
            String shutdownTime = formatDate("" + mConditionInfo.getBSLData().getShutdownTime());
            mBootTimeTv.setText("上次开机时间：" + mBootTimeFormat);

            // 计算时间
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // Run time is shutdown minus boot; for example, a boot at 08:00:00 and a shutdown
                // at 09:30:00 give 5,400,000 ms, shown as 1.5 小时. A parse error is printed and the
                // old run-time text stays.
                Date nowDate = formatter.parse(shutdownTime);
                Date bootDate = formatter.parse(mBootTimeFormat);
                long nowTime = nowDate.getTime();
                long bootTime = bootDate.getTime();
                setRunTime(nowTime, bootTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mBootTimeTv.setText("上次开机时间：" + mBootTimeFormat);
        }
    }

    /**
     * 勾选或取消改变了设备状态，应该给后台上传一下
     */
    private void postBootState(boolean isOpen) {
        int state;
        // State 1 reports the device as switched on and state 2 as switched off.
        if (isOpen) {
            state = 1;
        } else {
            state = 2;
        }

        try {
            BaseRawInfo<PostBootStateInfo> baseRawInfo = new BaseRawInfo<>();
            baseRawInfo.addHeader();
            PostBootStateInfo info = new PostBootStateInfo();
            info.setState(state);
            // Needs loaded data whose BSData id is not null; CheckChangedListener checks that
            // before it calls this method.
            info.set_id(mConditionInfo.getBSData().get_id());
            info.setEdpId(mEdpId);
            baseRawInfo.setRequest(info);
            RequestParams params = HttpUtil.setRequestParams(baseRawInfo);
            // The upload runs asynchronously; its outcome, including the rollback of the check box
            // on failure, is handled by the mPostStateHttpInfo callback.
            HttpUtil.postData(getActivity(), "https://service.example/saveBootStrategyLog?", mPostStateHttpInfo,
                    params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示正在运行的设备的信息
     */
    private void showRunningInfo(String nowTime) {
        mDeviceOpenTv.setText("设备开启");
        mRunTimeTipTv.setText("本次运行");

        // The first redraw takes the boot time from the boot log. After an upload, the reply's
        // nowTime is used as the boot time, so the elapsed time starts at zero.
        if (isFist && mConditionInfo.getBSLData() != null) {
            mBootTimeFormat = formatDate("" + mConditionInfo.getBSLData().getBootTime());
        } else {
            mBootTimeFormat = formatDate(nowTime);
        }
        mBootTimeTv.setText("本次开机时间：" + mBootTimeFormat);

        // 计算时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Both times go through the same text layout and parser. For example, a boot at
            // 10:00:00 and a now of 10:00:45 give 45,000 ms, shown as 45 秒 on the first tick. A
            // parse error keeps the previous values.
            Date nowDate = formatter.parse(formatDate(nowTime));
            Date bootDate = formatter.parse(mBootTimeFormat);
            mNowTime = nowDate.getTime();
            mBootTime = bootDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 启动线程
        stopThread();
        // stopThread ends any earlier timer so that only one thread advances mNowTime. It also
        // clears the flag, so the flag is set again before the new thread starts.
        isStartThread = true;
        mTimeThread = new TimeThread();
        mTimeThread.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released first, then the timer stops, and then events stop. All three run on
        // the thread that delivers mHandler's messages, so no tick redraws in between.
        ButterKnife.unbind(this);
        stopThread();
        // 注销EventBus
        EventBus.getDefault().unregister(this);
    }

    // ###改变选择的头像###
    @Subscribe
    public void onEventMainThread(EventBeen eventBeen) {
        // Only the chooser's close event is handled; other EventBeen messages are ignored. With
        // @Subscribe's default thread mode, this method runs on the thread that posts the event.
        if (eventBeen.getMsg().equals("CLOSE_ChooseMemberActivity_EVENT")) {
            int mHeaderId = eventBeen.getmId();
            if (isFault) {
                mFaultHeader = mHeaderId;
            } else {
                mAlarmHeader = mHeaderId;
            }
        }
    }

    /**
     * 改变显示的格式
     */
    private String formatDate(String date) {
        // The input must hold at least 14 characters in the layout yyyyMMddHHmmss, or substring
        // throws StringIndexOutOfBoundsException. Characters after the fourteenth are dropped.
        return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8) + " "
                + date.substring(8, 10) + ":" + date.substring(10, 12) + ":"
                + date.substring(12, 14);
    }

    /**
     * 运行时间线程
     */
    private class TimeThread extends Thread {
        @Override
        public void run() {
            try {
                // The message is sent before sleeping, so the first tick shows the elapsed time at
                // once. mNowTime advances by a fixed 1000 ms per tick from the server time, not
                // from the device clock. stopThread interrupts the sleep, and a thread that is no
                // longer mTimeThread ends at its next loop.
                while (isStartThread && mTimeThread == this) {
                    // Each tick sends what 1 to mHandler, so the TextViews are changed on the
                    // handler's thread rather than on this background thread.
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                    Thread.sleep(1000);
                    mNowTime = mNowTime + 1000;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 运行时间
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The no-argument Handler constructor ties this handler to the looper of the thread
            // that created the fragment. Only what 1 leads to a redraw.
            switch (msg.what) {
            case 1:
                // This check drops ticks that were already queued when stopThread ran.
                if (isStartThread) {
                    setRunTime(mNowTime, mBootTime);
                }
                break;

            default:
                break;
            }
        }
    };

    /**
     * 设置运行时间
     *
     * @param now  当前时间
     * @param boot 启动时间
     */
    private void setRunTime(long now, long boot) {
        // Integer division picks the unit. For example, a difference of 45,000 ms shows 45 秒. A
        // negative difference also falls in this branch and shows negative seconds.
        if ((now - boot) / 1000 < 60) {
            mRunTimeTv.setText((now - boot) / 1000 + "");
            mRunTimeUnitTv.setText("秒");
            return;
        }
        // Minutes are truncated: 150 s shows 2 分钟 and 3599 s shows 59 分钟.
        if ((now - boot) / 1000 / 60 < 60) {
            mRunTimeTv.setText((now - boot) / 1000 / 60 + "");
            mRunTimeUnitTv.setText("分钟");
            return;
        }
        // From one hour up, one decimal place is shown: 3600 s shows 1.0 and 5400 s shows 1.5 小时.
        DecimalFormat format = new DecimalFormat("#0.0");
        mRunTimeTv.setText(format.format(((double) (now - boot) / 1000 / 60 / 60)));
        mRunTimeUnitTv.setText("小时");
    }

    /**
     * 停止计时线程
     */
    private void stopThread() {
        // The flag and the reference are cleared and the running thread is interrupted, so it
        // ends without advancing the time again.
        isStartThread = false;
        // The null check is needed because this method also runs when no timer has started, for
        // example from showLastRunInfo on the first redraw.
        if (mTimeThread != null) {
            mTimeThread.interrupt();
            // Clearing the reference ends the loop through its identity check, even if the
            // interrupt comes outside the sleep.
            mTimeThread = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {

    }

    /**
     * 显示数据
     */
    @Override
    public void invalidateViews() {
        // When the boot log is missing, no run information is drawn and the check box keeps its
        // current state.
        ConditionInfo.BSLDataBean bsl = mConditionInfo.getBSLData();
        if (bsl != null) {
            if (bsl.getState() == 1) {
                // 设备开启
                showRunningInfo(String.valueOf(mConditionInfo.getNowTime()));
                // On the first redraw the box has no listener yet, so this programmatic change
                // does not trigger an upload.
                mOpenDeviceCb.setChecked(true);
            } else {
                // 设备关闭
                showLastRunInfo();
                mOpenDeviceCb.setChecked(false);
            }
        }

        if (mOpenDeviceCb != null) {
            // The listener is attached only after the initial setChecked, so that setting the
            // loaded state does not call postBootState.
            mOpenDeviceCb.setOnCheckedChangeListener(new CheckChangedListener());
        }

        ConditionInfo.BSDataBean bs = mConditionInfo.getBSData();
        // State 0 means no boot strategy exists and state 1 means one exists but is not started;
        // any other value shows the active strategy's name, user and time windows.
        if (bs.getState() == 0) {
            mBootPolicyNameTv.setText("暂无开机策略");
            mBootStateTv.setText("请前往设置添加");
            mBootPolicyUserTv.setText("-");
            mBootPolicyTimeTv.setText("-");
        } else if (bs.getState() == 1) {
            mBootPolicyNameTv.setText("开机策略未启动");
            mBootStateTv.setText("请前往设置启动");
            mBootPolicyUserTv.setText("-");
            mBootPolicyTimeTv.setText("-");
        } else {
            mBootPolicyNameTv.setText(bs.getName());
            mBootPolicyUserTv.setText(bs.getSuNike());
            mBootStateTv.setText("启用中");
            // Each window becomes start-end. A null list shows the whole day, and an empty list
            // leaves the text empty.
            List<ConditionInfo.BSDataBean.DateBean> dateList = bs.getDate();
            StringBuilder dateText = new StringBuilder();
            if (dateList != null) {
                for (int i = 0; i < dateList.size(); i++) {
                    ConditionInfo.BSDataBean.DateBean dateBean = dateList.get(i);
                    String startTime = String.valueOf(dateBean.getBootTime());
                    String endTime = String.valueOf(dateBean.getShutdownTime());
                    startTime = CyvoMexUtil.formatTime(startTime, 2);
                    endTime = CyvoMexUtil.formatTime(endTime, 2);
                    dateText.append(startTime);
                    dateText.append("-");
                    dateText.append(endTime);
                    // Commas go only between entries, so two windows give a-b,c-d with no trailing
                    // comma.
                    if (i < dateList.size() - 1) {
                        dateText.append(",");
                    }
                }
                mBootPolicyTimeTv.setText(dateText.toString());
            } else {
                mBootPolicyTimeTv.setText("00:00-24:00");
            }
        }

        ConditionInfo.NearlyDataBean nearly = mConditionInfo.getNearlyData();
        // For each category, the item count gets the 项 suffix and the occurrence count is shown
        // bare.
        mRunAlarmItemsTv.setText(nearly.getRAlarm().getItem() + "项");
        mRunAlarmTimesTv.setText(nearly.getRAlarm().getCount() + "");
        mRunFaultItemsTv.setText(nearly.getRFault().getItem() + "项");
        mRunFaultTimesTv.setText(nearly.getRFault().getCount() + "");
        mPatrolAlarmItemsTv.setText(nearly.getPAlarm().getItem() + "项");
        mPatrolAlarmTimesTv.setText(nearly.getPAlarm().getCount() + "");
        mPatrolFaultItemsTv.setText(nearly.getPFault().getItem() + "项");
        mPatrolFaultTimesTv.setText(nearly.getPFault().getCount() + "");

        ConditionInfo.ItemDataBean item = mConditionInfo.getItemData();
        // Each pending count feeds a badge that is hidden at zero.
        showUnhandleItem(mMaintainNumTv, item.getMaintain());
        showUnhandleItem(mFaultNumTv, item.getFault());
        showUnhandleItem(mAlarmNumTv, item.getAlarm());
        showUnhandleItem(mPratrolNumTv, item.getPatrol());

        // 设置头像
        mFaultHeader = mConditionInfo.getAuthority().getFaultSuId();
        mAlarmHeader = mConditionInfo.getAuthority().getAlarmSuId();
    }

    /**
     * 显示未处理事项，处理显示数字和显示隐藏
     */
    private void showUnhandleItem(TextView textView, int unhandleCount) {
        // GONE also removes the badge's layout space. Any non-zero count is shown, negative counts
        // included.
        if (unhandleCount == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(unhandleCount + "");
        }
    }

    /**
     * 改变开关的点击方法
     */
    class CheckChangedListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Without a strategy id there is nothing to upload against, so the tap is undone with
            // a toast. Otherwise the new state is posted, and the reply callback redraws or rolls
            // back.
            if (mConditionInfo.getBSData().get_id() == null) {
                ToastUtil.showToast(getActivity(), "请先添加启动开机策略");
                // 回退勾选时暂时移除监听，避免再次触发本回调
                mOpenDeviceCb.setOnCheckedChangeListener(null);
                mOpenDeviceCb.setChecked(!isChecked);
                // The same listener instance is attached again after the rollback, so later taps
                // still reach this method.
                mOpenDeviceCb.setOnCheckedChangeListener(this);
            } else {
                // 上传
                postBootState(isChecked);
            }
        }
    }
}
