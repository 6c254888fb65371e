/*
 * Shows one section of a device's detail: operating parameters, data monitoring, inspection
 * parameters, account info or start/stop control, chosen by comparing mIndicatorName with string
 * resources. The caller must supply the name through setIndicatorName and the device data through
 * setData before initData runs, and the device's state code must arrive in the fragment arguments,
 * which initView reads. Parameter-style sections feed a three-column GridView through
 * setCustomAdapter, which pads the list and sizes the grid. The click listeners read the same name
 * and data to open history, chart, manual-input or waste screens, and onDestroy closes the shared
 * socket.
 */
package com.cyvomex.phone_runze.server.point.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.utils.ScreenUtil;
import com.cyvomex.lib.base.BaseLoadStateFragment;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.app.Global;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.customadapter.CustomAdapter;
import com.cyvomex.phone_runze.common.customadapter.ViewHolder;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.index.view.device.DeviceView;
import com.cyvomex.phone_runze.server.detection.view.EleMeterDetailView;
import com.cyvomex.phone_runze.server.point.beens.NameplateInfo;
import com.cyvomex.phone_runze.server.point.beens.PostParamInfos;
import com.cyvomex.phone_runze.server.point.utils.SocketUtil;
import com.cyvomex.phone_runze.server.point.views.ControlItemView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NameplateFragment extends BaseLoadStateFragment {

    /**
     * These view fields are package-visible because the generated binder assigns them directly;
     * they hold views only between bind and unbind.
     */
    RelativeLayout mRelativePointEquipment;
    ImageView mPointEquipmentIv;
    LinearLayout mOperatingParamLinear;
    TextView mLastUpdateTimeTv;
    TextView mIsSaveTv;
    TextView mIsAccessTv;
    ImageView mIsAccessIv;
    GridView mGridNameplate;
    LinearLayout mViewHistoryLinear;
    LinearLayout mManualInputLinear;
    LinearLayout mLinearMeterData;
    LinearLayout mStartStopControlLinear;
    ScrollView mScrollNameplate;
    TextView mDeviceNameTv;
    LinearLayout ll_nameplate_info;

    /**
     * Section selector compared against string resources in initData, every click listener and the
     * adapter's bindView, so changing it after the adapter exists changes how later rows are
     * drawn.
     */
    private String mIndicatorName;
    private CustomAdapter<NameplateInfo.ParameterBean> mCustomAdapter;
    private NameplateInfo mNameplateInfo;
    /**
     * State code read from the arguments in initView; setAccessState maps it to a label, a color
     * and a drawable.
     */
    private int mEdpState;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nameplate, container, false);
        // Binding right after inflation fills the view fields before initView and initData touch
        // them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        // Arguments must be set, or getArguments() returns null here; if the key is absent getInt
        // yields 0, which matches none of the codes in setAccessState and so takes its final
        // branch.
        mEdpState = getArguments().getInt(Constants.STATE_INTENT);
        mScrollNameplate.scrollTo(0, 0);
        // Alpha 80 on a 0-255 scale makes the parameter panel's background mostly transparent;
        // this changes the drawable itself, not the child views.
        mOperatingParamLinear.getBackground().setAlpha(80);
    }

    @Override
    public void initData() {
        // Only one branch runs; a name matching none of the sections, or the inspection section
        // whose branch is empty, still loads the device image below.
        if (getResources().getString(R.string.operating_parameters)
                .equals(mIndicatorName)) {
            //运行参数
            mManualInputLinear.setVisibility(View.GONE);
            List<NameplateInfo.ParameterBean> parameter = mNameplateInfo.getParameter();
            long last_update = mNameplateInfo.getLast_update_time();
            // Concatenating with an empty string turns the long into its decimal digits, so a
            // value of 0 becomes "0", which refreshOperateParamData treats as no update time.
            refreshOperateParamData(parameter, last_update + "");
            // The icon is hidden for this section, but setAccessState still updates the text
            // beside it.
            mIsAccessIv.setVisibility(View.GONE);
            setAccessState();

        } else if (getResources().getString(R.string.data_monitoring)
                .equals(mIndicatorName)) {
            //数据监测
            mRelativePointEquipment.setVisibility(View.GONE);
            //电能表数据
            refreshMeterData();

        } else if (getResources().getString(R.string.inspection_parameters)
                .equals(mIndicatorName)) {
            //巡检参数


        } else if (getResources().getString(R.string.accounting_info)
                .equals(mIndicatorName)) {
            //账户信息
            mViewHistoryLinear.setVisibility(View.GONE);
            // Account info hides the history link and fills the grid with fixed rows built from
            // the device fields instead of live parameters.
            refreshNameplateData();


        } else if (getResources().getString(R.string.start_stop_control)
                .equals(mIndicatorName)) {
            //启停控制
            mManualInputLinear.setVisibility(View.GONE);
            // Control items are built first, then the state label is set from mEdpState, as in the
            // operating-parameters branch.
            setStartStopControl();
            setAccessState();
        }

        // Runs for every section, so mNameplateInfo must be non-null whichever name was set; the
        // mipmap icon is the placeholder for the image.
        CyvoMexUtil.loadImage(mNameplateInfo.getImage(),
                R.mipmap.icon_default, mPointEquipmentIv, NameplateFragment.this);

    }

    private void setStartStopControl() {
        mDeviceNameTv.setText(mNameplateInfo.getName());
        //启停控制
        List<NameplateInfo.ControlBean> controlBeen = mNameplateInfo.getControl();
        // One ControlItemView is created per control entry, each given mStartStopControlLinear as
        // its parent; an empty control list creates none.
        for (int i = 0; i < controlBeen.size(); i++) {
            //往mStartStopControlLinear中放入item
            ControlItemView controlItemView = new ControlItemView(getActivity(), mStartStopControlLinear);
            controlItemView.setData(mNameplateInfo, mNameplateInfo.getControl().get(i));
        }
    }

    @Override
    public void initListener() {
        // The history link opens a different screen per section: parameter history with flag 0 for
        // operating parameters, operation history for start/stop control, and nothing for other
        // sections.
        mViewHistoryLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getResources().getString(R.string.operating_parameters)
                        .equals(mIndicatorName)) {
                    //运行参数
                    TipUtil.toHistoryActivity(getActivity(),
                            mNameplateInfo.getDevice_id() + "", mNameplateInfo.getName(), 0);
                } else if (getResources().getString(R.string.inspection_parameters)
                        .equals(mIndicatorName)) {
                    //巡检参数

                } else if (getResources().getString(R.string.start_stop_control)
                        .equals(mIndicatorName)) {
                    //启停控制
                    TipUtil.toOperationHistoryActivity(getActivity(), mNameplateInfo.getDevice_id() + "");
                }

            }
        });

        // Operating parameters always refuse manual input with a toast; any other section checks
        // DeviceView.getIsModify(), and a value of 0 blocks the action.
        mManualInputLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getResources().getString(R.string.operating_parameters)
                        .equals(mIndicatorName)) {
                    //运行参数
                    ToastUtil.showToast(getActivity(), "运行参数不能手动录入");

                } else {
                    if (DeviceView.getIsModify() == 0) {
                        ToastUtil.showToast(getActivity(), "您的权限不足，无法操作");
                    } else {
                        TipUtil.toManualInputActivity(getActivity(), mNameplateInfo);
                    }
                }
            }
        });
        mGridNameplate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (getResources().getString(R.string.inspection_parameters)
                        .equals(mIndicatorName)) {
                    //巡检参数
                } else if (getResources().getString(R.string.operating_parameters)
                        .equals(mIndicatorName)) {

                    //点击GridView触发事件
                    List<NameplateInfo.ParameterBean> parameter
                            = mNameplateInfo.getParameter();
                    // The adapter pads the grid to a multiple of three with empty beans, so a
                    // click on a padding cell has a position past the real list and is ignored
                    // here.
                    if (position >= parameter.size()) {
                        //点击的位置大于数据列表的长度，默认是不响应
                        return;
                    }
                    // Only parameters flagged as recorded open the chart screen; others do nothing
                    // when clicked, matching the history icon shown in bindView.
                    boolean is_record = parameter.get(position).isRecord();

                    if (is_record) {
                        String deviceName = mNameplateInfo.getName();

                        NameplateInfo.ParameterBean parameterBean = parameter.get(position);
                        String name = parameterBean.getName();


                        String upstream = parameterBean.getUpstream();
                        String down = parameterBean.getDown();
                        String unit = parameterBean.getUnit();

                        // The chart request carries the device id and parameter name, while the
                        // upper and lower limits, device name and unit go along as separate
                        // extras.
                        PostParamInfos postParamInfos = new PostParamInfos(
                                mNameplateInfo.getDevice_id(), name);

                        TipUtil.toCrossScreenActivity(getActivity(), postParamInfos, upstream, down, deviceName, unit);
                    }
                }
            }
        });

        mIsSaveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the save label opens the waste screen for this device, whatever section
                // is shown.
                TipUtil.toWasteActivity(getActivity(), mNameplateInfo.getDevice_id());
            }
        });

    }

    private void refreshOperateParamData(List<NameplateInfo.ParameterBean> parameterBeen, String last_update_time) {
        // Expects at least twelve digits in year, month, day, hour, minute order; for example
        // digits 0-3 become the year and 8-11 become HH:mm, and a shorter string would make
        // substring throw.
        if (last_update_time != null && !"0".equals(last_update_time)) {
            String timeStr = last_update_time.substring(0, 4) + "-" + last_update_time.substring(4, 6) + "-" + last_update_time.substring(6, 8)
                    + " " + last_update_time.substring(8, 10) + ":" + last_update_time.substring(10, 12);
            //最后更新时间
            mLastUpdateTimeTv.setText(timeStr);

            long nowTime = System.currentTimeMillis();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                // The rebuilt text is parsed back in the device's local time zone so it can be
                // compared with the current clock.
                long lastTime = sdf.parse(timeStr).getTime();
                // 600000 ms is ten minutes; an update older than that turns the time red, and the
                // color is never reset to normal here.
                if (nowTime - lastTime > 600000) {
                    mLastUpdateTimeTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_text_color));
                }
            } catch (ParseException e) {
                // If parsing fails, the time text stays shown in its default color.
                e.printStackTrace();
            }
        }

        // The grid is filled even when there is no update time, so parameters show without a
        // timestamp.
        setCustomAdapter(parameterBeen);
    }

    private void setAccessState() {
        // Each recognized code sets the label text, its color and the matching icon together; the
        // codes are compared as plain ints.
        if (mEdpState == 19) {
            mIsAccessTv.setText("离线");
            mIsAccessTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.device_no_access_color));
            mIsAccessIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_device_no_access));
        } else if (mEdpState == 16) {
            mIsAccessTv.setText("正常");
            mIsAccessTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.device_access_color));
            mIsAccessIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_device_access));
        } else if (mEdpState == 0x02) {
            mIsAccessTv.setText("停止");
            mIsAccessTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.device_stop_color));
            mIsAccessIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_device_stop));
        } else if (mEdpState == 0x03) {
            mIsAccessTv.setText("运行");
            mIsAccessTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.device_access_color));
            mIsAccessIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_device_access));
        } else if (mEdpState == 0x04) {
            mIsAccessTv.setText("上下限");
            mIsAccessTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.device_disconnect_color));
            mIsAccessIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_device_disconnect));
        } else if (mEdpState == 0x8a) {
            mIsAccessTv.setText("报警");
            mIsAccessTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.device_breakdown_color));
            mIsAccessIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_device_breakdown));
        } else if (mEdpState == 0x8b) {
            mIsAccessTv.setText("告警");
            mIsAccessTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.device_breakdown_color));
            mIsAccessIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_device_breakdown));
        } else {
            mIsAccessTv.setText("超时");
            mIsAccessTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.device_disconnect_color));
            mIsAccessIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_device_disconnect));
        }
    }

    @Override
    public void invalidateViews() {
    }

    public void imageLoadFail() {
        // Replaces any click handling on the device image with a listener whose handler is empty,
        // so taps on the image have no effect.
        mPointEquipmentIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * In this section the name view shows the installation site and the access label shows the
     * device number, both styled with the normal access color.
     */
    private void refreshNameplateData() {
        //设置账户信息的设备名称
        mDeviceNameTv.setText(mNameplateInfo.getInstallationSite());
        //账户信息
        mIsAccessTv.setText("设备编号：" + mNameplateInfo.getDevice_number());
        mIsAccessTv.setTextColor(ContextCompat
                .getColor(getActivity(), R.color.device_access_color));
        List<NameplateInfo.ParameterBean> parameterBeen = addNameData();
        setCustomAdapter(parameterBeen);
    }

    //添加账户信息内容
    public List<NameplateInfo.ParameterBean> addNameData() {
        List<NameplateInfo.ParameterBean> parameterBeenList = new ArrayList();
        NameplateInfo.ParameterBean parameterBean = new NameplateInfo.ParameterBean();
        parameterBean.setName("型号");
        parameterBean.setLastValue(mNameplateInfo.getModel());
        NameplateInfo.ParameterBean parameterBean2 = new NameplateInfo.ParameterBean();
        parameterBean2.setName("品牌");
        parameterBean2.setLastValue(mNameplateInfo.getSupplier_name());
        NameplateInfo.ParameterBean parameterBean3 = new NameplateInfo.ParameterBean();
        parameterBean3.setName("上线时间");
        parameterBean3.setLastValue(mNameplateInfo.getStart_time());
        NameplateInfo.ParameterBean parameterBean4 = new NameplateInfo.ParameterBean();
        parameterBean4.setName("项目名称");
        parameterBean4.setLastValue(mNameplateInfo.getCompany_name());
        NameplateInfo.ParameterBean parameterBean5 = new NameplateInfo.ParameterBean();
        parameterBean5.setName("项目编号");
        parameterBean5.setLastValue("" + mNameplateInfo.getCompany_number());
        parameterBeenList.add(parameterBean);
        parameterBeenList.add(parameterBean2);
        parameterBeenList.add(parameterBean3);
        parameterBeenList.add(parameterBean4);
        parameterBeenList.add(parameterBean5);
        return parameterBeenList;
    }

    private void refreshMeterData() {
        // The meter view is given the device name, loads its data by device id, and is then added
        // to the container that is made visible here.
        EleMeterDetailView view = new EleMeterDetailView(getActivity(), mNameplateInfo.getName());
        view.loadData(mNameplateInfo.getDevice_id() + "");
        mLinearMeterData.setVisibility(View.VISIBLE);
        mLinearMeterData.addView(view);
    }

    /**
     * The input list is copied before padding, so the caller's list keeps its size; for example 5
     * items give 5 % 3 = 2, so 3 - 2 = 1 blank bean is added, making 6 cells in two rows.
     */
    public void setCustomAdapter(List<NameplateInfo.ParameterBean> list) {
        List<NameplateInfo.ParameterBean> listTemp = new ArrayList<>();
        listTemp.addAll(list);
        if (listTemp.size() % 3 != 0) {
            int preNum = listTemp.size() % 3;
            for (int i = 0; i < 3 - preNum; i++) {
                listTemp.add(new NameplateInfo.ParameterBean());
            }
        }
        // The adapter is created once; later calls hand it the new padded list, and bindView reads
        // mIndicatorName at draw time rather than when the adapter was built.
        if (mCustomAdapter == null) {
            mCustomAdapter = new CustomAdapter<NameplateInfo.ParameterBean>(getActivity(),
                    listTemp, R.layout.item_nameplate_info) {
                @Override
                public void bindView(ViewHolder holder, NameplateInfo.ParameterBean obj) {

                    //控件赋值
                    holder.setText(R.id.tv_tip, obj.getName());
                    TextView tv_data = (TextView) holder.getView(R.id.tv_data);
                    IconFontTextView ifText = (IconFontTextView) holder.getView(R.id.iv_param_arrow);
                    ImageView iv_history = (ImageView) holder.getView(R.id.iv_param_history);

                    // Operating and inspection parameters share this branch; rows are formatted
                    // from lastValue, unit, alarm flag and record flag.
                    if (NameplateFragment.this.getResources().getString(R.string.operating_parameters)
                            .equals(mIndicatorName) ||
                            (NameplateFragment.this.getResources().getString(R.string.inspection_parameters)
                                    .equals(mIndicatorName))) {

                        String upstream = obj.getUpstream();

                        String down = obj.getDown();

                        String lastValue = obj.getLastValue();
                        // Alarmed values with a unit are shown in red. The unit is appended
                        // whenever one is present.
                        if (obj.getUnit() != null && obj.getAlarm()) {
                            tv_data.setTextColor(CyvoMexUtil.getColor(R.color.red_hitch_color));
                            tv_data.setText(lastValue + obj.getUnit());
                        } else {
                            tv_data.setText(obj.getUnit() != null ? lastValue + obj.getUnit() : lastValue);
                        }

                        // The history icon marks rows that can open the chart, mirroring the
                        // isRecord check in the grid click listener.
                        if (obj.isRecord()) {
                            iv_history.setVisibility(View.VISIBLE);
                        } else {
                            iv_history.setVisibility(View.GONE);
                        }


                        // This check runs after the text was set, so an empty, null or dash value
                        // overrides it with a plain dash, hides the arrow and restores the normal
                        // color; padding beans land here.
                        if ("".equals(lastValue) || lastValue == null || "-".equals(lastValue)) {
                            tv_data.setText("-");
                            ifText.setVisibility(View.GONE);
                            tv_data.setTextColor(CyvoMexUtil.getColor(R.color.deep_text_color));
                        }

                    } else if (NameplateFragment.this.getResources().getString(R.string.accounting_info)
                            .equals(mIndicatorName)) {

                        // Account rows show their value as is, with no unit or alarm handling, and
                        // the arrow is hidden.
                        tv_data.setText(obj.getLastValue());
                        ifText.setVisibility(View.GONE);
                    }

                    TextView tv_divider = (TextView) holder.getView(R.id.tv_vertical_devider);

                    // Hides the right-hand divider on the last cell of each row of three;
                    // positions 2, 5, 8 and so on have none.
                    if ((holder.getPosition() + 1) % 3 == 0) {
                        tv_divider.setVisibility(View.GONE);
                    } else {
                        tv_divider.setVisibility(View.VISIBLE);

                    }


                }
            };
            mGridNameplate.setAdapter(mCustomAdapter);
        } else {
            mCustomAdapter.notifyDataSetChanged(listTemp);

        }
        // Height is rows times 80 dp, using the padded size; 6 cells give 6 / 3 * 80 = 160 dp, so
        // the grid shows every row without scrolling inside the ScrollView.
        mGridNameplate.setLayoutParams(new LinearLayout.
                LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtil.dip2px(getActivity(), listTemp.size() / 3 * 80)));

    }


    /**
     * Must be called before initData and before the adapter draws rows, since every branch
     * compares against this value.
     */
    public void setIndicatorName(String indicatorName) {
        this.mIndicatorName = indicatorName;
    }

    /**
     * Stores the reference the rest of the fragment reads; a null here makes initData fail when it
     * reads the image.
     */
    public void setData(NameplateInfo nameplateInfo) {
        this.mNameplateInfo = nameplateInfo;

    }

    /**
     * 根据发送值不同设置不同的字体颜色
     *
     * @param state        发送的字段数据
     * @param iconFontText 需要设置颜色的控件
     */
    public static void setTextColor(String state, TextView iconFontText) {
        int colorId;
        switch (state) {
            case "故障":
            case "数据断开":
            case "未接入":
                iconFontText.setText(state);
                colorId = ContextCompat.getColor(Global.getApplication(), R.color.device_breakdown_color);
                iconFontText.setTextColor(colorId);
                break;
            case "停止":
                iconFontText.setText(state);
                colorId = ContextCompat.getColor(Global.getApplication(), R.color.device_breakdown_color);
                iconFontText.setTextColor(colorId);
                break;
            case "正常":
            case "运行":
            case "上下线":
                iconFontText.setText(state);
                colorId = ContextCompat.getColor(Global.getApplication(), R.color.device_access_color);
                iconFontText.setTextColor(colorId);
                break;
            default:
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the socket held by SocketUtil after the base cleanup, so a socket shared with
        // other screens is closed too.
        SocketUtil.closeSocket();
    }
}
