/*
 * A detail panel for one metering device: it fetches the device's latest reading, or one logged
 * record, and shows each value that is present in a row of its own. initView binds the rows,
 * initData builds the single HTTP callback that both load paths share, and that callback stores
 * the parsed DeviceDetailInfo in mDetailInfo. invalidateViews then chooses an electricity or water
 * layout from the device type and fills it through showEleData or showWaterData. These use
 * setItemData, which hides null rows and clears isEmpty so an all-null reply ends in the empty
 * state. Tapping a reading opens a chart screen for that parameter, except in history mode, where
 * those taps are not bound.
 */
package com.cyvomex.phone_runze.server.detection.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyjh.util.DateUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.server.detection.model.DeviceDetailInfo;
import com.cyvomex.phone_runze.server.point.beens.PostParamInfo;

public class EleMeterDetailView extends BaseLoadStateRelativityLayout {
    /**
     * Meter id as a string. It goes into the live-data request and the chart listeners. The value
     * "0" means no meter, and in history mode it is overwritten from the response.
     */
    private String mEdmId;
    /**
     * Latest parsed reply, set only by the success callback. invalidateViews and the show methods
     * read it without a null check.
     */
    private DeviceDetailInfo mDetailInfo;
    /**
     * Set back to true at the start of each invalidateViews, and set to false in setItemData or
     * showWaterData.
     */
    private boolean isEmpty = true; // 是否全部都是null
    /**
     * Built once in initData and passed to both loadData and loadHistoryData. Either load needs
     * initData to have run first, or the request gets no callback.
     */
    private HttpInfo mDetailHttpInfo;
    /**
     * Row holding the update time. It is made visible only when the reply carries a non-zero
     * upData.
     */
    private LinearLayout mLastUpdateTimeLinear;
    /**
     * Container for the electricity groups. invalidateViews shows it for device type 1 and hides
     * it for type 2; the water container below is handled the other way round.
     */
    private LinearLayout mEleMeterLinear;
    private LinearLayout mWaterMeterLinear;
    private TextView mWaterMeterValueTv;
    /**
     * Each reading group follows one pattern: a LinearLayout for the group, one RelativeLayout row
     * per value, and a TextView inside that row. showEleData hides a row through setItemData and
     * hides a group when all its checked values are null.
     */
    private LinearLayout mPhaseCurrentLinear;
    private RelativeLayout mIaRl;
    private RelativeLayout mIbRl;
    private RelativeLayout mIcRl;
    private TextView mIaTv;
    private TextView mIbTv;
    private TextView mIcTv;

    private LinearLayout mLineVoltageLinear;
    private RelativeLayout mUcaRl;
    private RelativeLayout mUabRl;
    private RelativeLayout mUbcRl;
    private TextView mUabTv;
    private TextView mUbcTv;
    private TextView mUcaTv;

    private LinearLayout mPhaseVoltageLinear;
    private RelativeLayout mUaRl;
    private RelativeLayout mUbRl;
    private RelativeLayout mUcRl;
    private TextView mUaTv;
    private TextView mUbTv;
    private TextView mUcTv;

    private LinearLayout mActivePowerLinear;
    private RelativeLayout mPaRl;
    private RelativeLayout mPbRl;
    private RelativeLayout mPcRl;
    private RelativeLayout mPsRl;
    private TextView mPaTv;
    private TextView mPbTv;
    private TextView mPcTv;
    private TextView mPsTv;

    private LinearLayout mReactivePowerLinear;
    private RelativeLayout mQaRl;
    private RelativeLayout mQbRl;
    private RelativeLayout mQcRl;
    private RelativeLayout mQsRl;
    private TextView mQaTv;
    private TextView mQbTv;
    private TextView mQcTv;
    private TextView mQsTv;

    private LinearLayout mApparentPowerLinear;
    private RelativeLayout mSaRl;
    private RelativeLayout mSbRl;
    private RelativeLayout mScRl;
    private RelativeLayout mSsRl;
    private TextView mSaTv;
    private TextView mSbTv;
    private TextView mScTv;
    private TextView mSsTv;

    private LinearLayout mPowerFactorLinear;
    private RelativeLayout mPfaRl;
    private RelativeLayout mPfbRl;
    private RelativeLayout mPfcRl;
    private RelativeLayout mPfsRl;
    private TextView mPfaTv;
    private TextView mPfbTv;
    private TextView mPfcTv;
    private TextView mPfsTv;

    private LinearLayout mFrequencyLinear;
    private RelativeLayout mfaRl;
    private TextView mFaTv;

    private LinearLayout mOthersLinear;
    private RelativeLayout mCpstateRl;
    private RelativeLayout mCurRl;
    private TextView mCpstateTv;
    private TextView mCurTv;

    /**
     * The energy group holds these four total rows plus the four blocks of breakdown rows declared
     * after them. Only the four totals decide whether the group is hidden.
     */
    private LinearLayout mEnergyLinear;
    private RelativeLayout mEpRl;
    private RelativeLayout mRpRl;
    private RelativeLayout mRapRl;
    private RelativeLayout mRrpRl;
    private TextView mEpTv;
    private TextView mRpTv;
    private TextView mRapTv;
    private TextView mRrpTv;

    private RelativeLayout mEptRl;
    private RelativeLayout mEppRl;
    private RelativeLayout mEpfRl;
    private RelativeLayout mEpvRl;
    private TextView mEptTv;
    private TextView mEppTv;
    private TextView mEpfTv;
    private TextView mEpvTv;

    private RelativeLayout mRptRl;
    private RelativeLayout mRppRl;
    private RelativeLayout mRpfRl;
    private RelativeLayout mRpvRl;
    private TextView mRptTv;
    private TextView mRppTv;
    private TextView mRpfTv;
    private TextView mRpvTv;

    private RelativeLayout mRaptRl;
    private RelativeLayout mRappRl;
    private RelativeLayout mRapfRl;
    private RelativeLayout mRapvRl;
    private TextView mRaptTv;
    private TextView mRappTv;
    private TextView mRapfTv;
    private TextView mRapvTv;

    private RelativeLayout mRrptRl;
    private RelativeLayout mRrppRl;
    private RelativeLayout mRrpfRl;
    private RelativeLayout mRrpvRl;
    private TextView mRrptTv;
    private TextView mRrppTv;
    private TextView mRrpfTv;
    private TextView mRrpvTv;
    /**
     * The harmonic and loop-state rows sit inside the others group and count toward its visibility
     * check in showEleData.
     */
    private RelativeLayout mCurrentHarmonicRl;
    private TextView mCurHarmonicTv;
    private RelativeLayout mVoltageHormonicsRl;
    private TextView mVoltageHarmonicTv;
    private RelativeLayout mLoopStateRl;
    private TextView mLoopStateTv;
    /**
     * Button that opens the history list for mEdmId. loadHistoryData hides it, because a history
     * record is already being shown.
     */
    private LinearLayout mViewHistoryLinear;
    /**
     * Set only by loadHistoryData. It makes invalidateViews take the meter id from the reply, and
     * makes initListener skip the reading listeners if it is already true when initListener runs.
     */
    private boolean isHistory;
    private TextView tvUpdateTime;
    /**
     * Colour set captured from the layout in initView. It lets a fresh update time return to its
     * styled colour after an earlier load turned it red.
     */
    private ColorStateList mUpdateTimeDefaultColors;
    /**
     * Display name passed to the chart screen. If it is null or empty, invalidateViews fills it
     * from the reply's getEdmName.
     */
    private String mEdpName;

    /**
     * The only constructor that supplies a name; the other two leave mEdpName null for
     * invalidateViews to fill.
     */
    public EleMeterDetailView(Context context,
                              String edpName) {
        super(context);
        this.mEdpName = edpName;
    }

    public EleMeterDetailView(Context context) {
        super(context);
    }

    public EleMeterDetailView(Context context,
                              AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts a live-data load for the current mEdmId. A request is sent for any id other than "0",
     * and "0" goes straight to the empty state without network access.
     */
    @Override
    public void loadData() {
        try {
            onLoadStart();
            // The comparison is written as "0".equals(...), so a null mEdmId does not throw here
            // and is treated like any other non-"0" id.
            if (!"0".equals(mEdmId)) {
                HttpUtil.getData(mContext, "http://meter-data.example/getDevicePointMeterData?edmId="
                        + mEdmId, mDetailHttpInfo);
            } else {
                onLoadEmpty();
            }

        } catch (Exception e) {
            // An exception while starting the request is only printed. No failed state is set
            // here, so the view stays in whatever state onLoadStart chose.
            e.printStackTrace();
        }
    }

    /**
     * Stores the id before delegating, so later chart taps and the history button use this same
     * id.
     */
    public void loadData(String edmId) {
        this.mEdmId = edmId;
        loadData();
    }

    /**
     * Loads one logged record by its record id instead of a live meter reading. The flag and the
     * hidden button change how the reply is rendered and which listeners apply.
     */
    public void loadHistoryData(String id) {
        isHistory = true;
        // This uses mViewHistoryLinear, so the method must only be called after initView has bound
        // the views.
        mViewHistoryLinear.setVisibility(GONE);
        try {
            onLoadStart();
            // The reply goes through the same callback as live data, so both sources must parse as
            // DeviceDetailInfo.
            HttpUtil.getData(mContext, "https://history-log.example/getRealTimeLogAllTypeDetails?_id=" + id, mDetailHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getContentView() {
        // Returns the container from the inflated layout that the base class uses as this view's
        // content area.
        return findViewById(R.id.monitor_ele_detail_rl);
    }

    @Override
    public void initData() {
        // Creates the one callback object shared by every request this view makes. Its outcome
        // decides which load state is entered.
        mDetailHttpInfo = new HttpInfo(new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // The raw string is parsed into a CodeWrapper whose data is a
                    // DeviceDetailInfo. A parse exception is caught below and reported as a failed
                    // load.
                    CodeWrapper result = HttpUtil.dataSwitch(responseInfo.result,
                            DeviceDetailInfo.class);
                    // Any non-zero code counts as a failure, even when the HTTP request itself
                    // succeeded. mDetailInfo is left unchanged in that case.
                    if (result.getCode() != 0) {
                        onLoadFailed();
                        return;
                    }
                    mDetailInfo = (DeviceDetailInfo) result.getData();
                    // A zero code with no data counts as empty rather than failed, so the two
                    // cases show different states.
                    if (mDetailInfo == null) {
                        onLoadEmpty();
                    } else {
                        onLoadSuccess();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(HttpException e,
                                  String s) {
                // Network or HTTP errors go to the failed state. The exception and message are not
                // shown to the user.
                onLoadFailed();
            }
        });
    }

    @Override
    public void initListener() {
        // The history button listener is bound even in history mode, although loadHistoryData
        // hides the button there.
        mViewHistoryLinear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mEdmId is read when the click happens, not when the listener is bound, so an id
                // loaded later is still picked up.
                TipUtil.toMeterHistoryActivity(mContext, mEdmId);
            }
        });
        // In history mode the reading rows get no chart listeners. This only takes effect if
        // isHistory was already true when this method ran.
        if (isHistory) {
            return;
        }
        // The arguments are the group label, the parameter code the chart screen asks for, and the
        // unit shown with it. Phase current here uses codes Ia, Ib and Ic with unit A.
        mIaTv.setOnClickListener(new MyOnClickListener("相电流", "Ia", "A"));
        mIbTv.setOnClickListener(new MyOnClickListener("相电流", "Ib", "A"));
        mIcTv.setOnClickListener(new MyOnClickListener("相电流", "Ic", "A"));

        mUabTv.setOnClickListener(new MyOnClickListener("线电压", "Uab", "V"));
        mUbcTv.setOnClickListener(new MyOnClickListener("线电压", "Ubc", "V"));
        mUcaTv.setOnClickListener(new MyOnClickListener("线电压", "Uca", "V"));

        mUaTv.setOnClickListener(new MyOnClickListener("相电压", "Ua", "V"));
        mUbTv.setOnClickListener(new MyOnClickListener("相电压", "Ub", "V"));
        mUcTv.setOnClickListener(new MyOnClickListener("相电压", "Uc", "V"));

        mPaTv.setOnClickListener(new MyOnClickListener("有功功率", "Pa", "kW"));
        mPbTv.setOnClickListener(new MyOnClickListener("有功功率", "Pb", "kW"));
        mPcTv.setOnClickListener(new MyOnClickListener("有功功率", "Pc", "kW"));
        mPsTv.setOnClickListener(new MyOnClickListener("有功功率", "Ps", "kW"));

        mQaTv.setOnClickListener(new MyOnClickListener("无功功率", "Qa", "kVar"));
        mQbTv.setOnClickListener(new MyOnClickListener("无功功率", "Qb", "kVar"));
        mQcTv.setOnClickListener(new MyOnClickListener("无功功率", "Qc", "kVar"));
        mQsTv.setOnClickListener(new MyOnClickListener("无功功率", "Qs", "kVar"));

        mSaTv.setOnClickListener(new MyOnClickListener("视在功率", "Sa", "kVA"));
        mSbTv.setOnClickListener(new MyOnClickListener("视在功率", "Sb", "kVA"));
        mScTv.setOnClickListener(new MyOnClickListener("视在功率", "Sc", "kVA"));
        mSsTv.setOnClickListener(new MyOnClickListener("视在功率", "Ss", "kVA"));

        // Power factor has no unit, so an empty string is passed.
        mPfaTv.setOnClickListener(new MyOnClickListener("功率因素", "PFa", ""));
        mPfbTv.setOnClickListener(new MyOnClickListener("功率因素", "PFb", ""));
        mPfcTv.setOnClickListener(new MyOnClickListener("功率因素", "PFc", ""));
        mPfsTv.setOnClickListener(new MyOnClickListener("功率因素", "PFs", ""));

        mFaTv.setOnClickListener(new MyOnClickListener("频率", "FR", "Hz"));
        // The alarm state, imbalance rate, harmonics and loop state rows are wired the same way.
        // The codes passed are used as written, including CPSate.
        mCpstateTv.setOnClickListener(new MyOnClickListener("报警状态", "CPSate", ""));
        mCurTv.setOnClickListener(new MyOnClickListener("电流不平衡率", "CUR", "%"));
        mCurHarmonicTv.setOnClickListener(new MyOnClickListener("电流谐波", "Ih", ""));    // 电流谐波
        mVoltageHarmonicTv.setOnClickListener(new MyOnClickListener("电压谐波", "Vh", ""));    // 电压谐波
        mLoopStateTv.setOnClickListener(new MyOnClickListener("回路状态", "RCs", ""));    // 回路状态
    }

    @Override
    public void initView() {
        // The layout is attached to this view itself, which is why the findViewById calls below
        // find its children directly.
        LayoutInflater.from(mContext).inflate(R.layout.view_monitor_ele_detail_layout, this);
        mLastUpdateTimeLinear = (LinearLayout) findViewById(R.id.ll_last_update_time);
        mEleMeterLinear = (LinearLayout) findViewById(R.id.ll_ele_meter);
        mWaterMeterLinear = (LinearLayout) findViewById(R.id.ll_water_meter);
        mWaterMeterValueTv = (TextView) findViewById(R.id.tv_water_meter_value);
        mPhaseCurrentLinear = (LinearLayout) findViewById(R.id.ll_phase_current);
        mIaRl = (RelativeLayout) findViewById(R.id.rl_ia);
        mIaTv = (TextView) findViewById(R.id.ia_tv);
        mIbRl = (RelativeLayout) findViewById(R.id.rl_ib);
        mIbTv = (TextView) findViewById(R.id.ib_tv);
        mIcRl = (RelativeLayout) findViewById(R.id.rl_ic);
        mIcTv = (TextView) findViewById(R.id.ic_tv);

        mLineVoltageLinear = (LinearLayout) findViewById(R.id.ll_line_voltage);
        mUabRl = (RelativeLayout) findViewById(R.id.rl_uab);
        mUabTv = (TextView) findViewById(R.id.uab_tv);
        mUbcRl = (RelativeLayout) findViewById(R.id.rl_ubc);
        mUbcTv = (TextView) findViewById(R.id.ubc_tv);
        mUcaRl = (RelativeLayout) findViewById(R.id.rl_uca);
        mUcaTv = (TextView) findViewById(R.id.uca_tv);

        mPhaseVoltageLinear = (LinearLayout) findViewById(R.id.ll_phase_voltage);
        mUaRl = (RelativeLayout) findViewById(R.id.rl_ua);
        mUaTv = (TextView) findViewById(R.id.ua_tv);
        mUbRl = (RelativeLayout) findViewById(R.id.rl_ub);
        mUbTv = (TextView) findViewById(R.id.ub_tv);
        mUcRl = (RelativeLayout) findViewById(R.id.rl_uc);
        mUcTv = (TextView) findViewById(R.id.uc_tv);

        mActivePowerLinear = (LinearLayout) findViewById(R.id.ll_active_power);
        mPaRl = (RelativeLayout) findViewById(R.id.rl_pa);
        mPaTv = (TextView) findViewById(R.id.pa_tv);
        mPbRl = (RelativeLayout) findViewById(R.id.rl_pb);
        mPbTv = (TextView) findViewById(R.id.pb_tv);
        mPcRl = (RelativeLayout) findViewById(R.id.rl_pc);
        mPcTv = (TextView) findViewById(R.id.pc_tv);
        mPsRl = (RelativeLayout) findViewById(R.id.rl_ps);
        mPsTv = (TextView) findViewById(R.id.ps_tv);

        mReactivePowerLinear = (LinearLayout) findViewById(R.id.ll_reactive_power);
        mQaRl = (RelativeLayout) findViewById(R.id.rl_qa);
        mQaTv = (TextView) findViewById(R.id.qa_tv);
        mQbRl = (RelativeLayout) findViewById(R.id.rl_qb);
        mQbTv = (TextView) findViewById(R.id.qb_tv);
        mQcRl = (RelativeLayout) findViewById(R.id.rl_qc);
        mQcTv = (TextView) findViewById(R.id.qc_tv);
        mQsRl = (RelativeLayout) findViewById(R.id.rl_qs);
        mQsTv = (TextView) findViewById(R.id.qs_tv);

        mApparentPowerLinear = (LinearLayout) findViewById(R.id.ll_apparent_power);
        mSaRl = (RelativeLayout) findViewById(R.id.rl_sa);
        mSaTv = (TextView) findViewById(R.id.sa_tv);
        mSbRl = (RelativeLayout) findViewById(R.id.rl_sb);
        mSbTv = (TextView) findViewById(R.id.sb_tv);
        mScRl = (RelativeLayout) findViewById(R.id.rl_sc);
        mScTv = (TextView) findViewById(R.id.sc_tv);
        mSsRl = (RelativeLayout) findViewById(R.id.rl_ss);
        mSsTv = (TextView) findViewById(R.id.ss_tv);

        mPowerFactorLinear = (LinearLayout) findViewById(R.id.ll_power_factor);
        mPfaRl = (RelativeLayout) findViewById(R.id.rl_pfa);
        mPfaTv = (TextView) findViewById(R.id.pfa_tv);
        mPfbRl = (RelativeLayout) findViewById(R.id.rl_pfb);
        mPfbTv = (TextView) findViewById(R.id.pfb_tv);
        mPfcRl = (RelativeLayout) findViewById(R.id.rl_pfc);
        mPfcTv = (TextView) findViewById(R.id.pfc_tv);
        mPfsRl = (RelativeLayout) findViewById(R.id.rl_pfs);
        mPfsTv = (TextView) findViewById(R.id.pfs_tv);

        mFrequencyLinear = (LinearLayout) findViewById(R.id.ll_frequency);
        mfaRl = (RelativeLayout) findViewById(R.id.rl_fa);
        mFaTv = (TextView) findViewById(R.id.fa_tv);

        mEnergyLinear = (LinearLayout) findViewById(R.id.ll_energy);
        mEpRl = (RelativeLayout) findViewById(R.id.rl_ep);
        mEpTv = (TextView) findViewById(R.id.ep_tv);
        mRpRl = (RelativeLayout) findViewById(R.id.rl_rp);
        mRpTv = (TextView) findViewById(R.id.rp_tv);
        mRapRl = (RelativeLayout) findViewById(R.id.rl_rap);
        mRapTv = (TextView) findViewById(R.id.rap_tv);
        mRrpRl = (RelativeLayout) findViewById(R.id.rl_rrp);
        mRrpTv = (TextView) findViewById(R.id.rrp_tv);

        mEptRl = (RelativeLayout) findViewById(R.id.rl_ept);
        mEptTv = (TextView) findViewById(R.id.ept_tv);
        mEppRl = (RelativeLayout) findViewById(R.id.rl_epp);
        mEppTv = (TextView) findViewById(R.id.epp_tv);
        mEpfRl = (RelativeLayout) findViewById(R.id.rl_epf);
        mEpfTv = (TextView) findViewById(R.id.epf_tv);
        mEpvRl = (RelativeLayout) findViewById(R.id.rl_epv);
        mEpvTv = (TextView) findViewById(R.id.epv_tv);

        mRptRl = (RelativeLayout) findViewById(R.id.rl_rpt);
        mRptTv = (TextView) findViewById(R.id.rpt_tv);
        mRppRl = (RelativeLayout) findViewById(R.id.rl_rpp);
        mRppTv = (TextView) findViewById(R.id.rpp_tv);
        mRpfRl = (RelativeLayout) findViewById(R.id.rl_rpf);
        mRpfTv = (TextView) findViewById(R.id.rpf_tv);
        mRpvRl = (RelativeLayout) findViewById(R.id.rl_rpv);
        mRpvTv = (TextView) findViewById(R.id.rpv_tv);

        mRaptRl = (RelativeLayout) findViewById(R.id.rl_rapt);
        mRaptTv = (TextView) findViewById(R.id.rapt_tv);
        mRappRl = (RelativeLayout) findViewById(R.id.rl_rapp);
        mRappTv = (TextView) findViewById(R.id.rapp_tv);
        mRapfRl = (RelativeLayout) findViewById(R.id.rl_rapf);
        mRapfTv = (TextView) findViewById(R.id.rapf_tv);
        mRapvRl = (RelativeLayout) findViewById(R.id.rl_rapv);
        mRapvTv = (TextView) findViewById(R.id.rapv_tv);

        mRrptRl = (RelativeLayout) findViewById(R.id.rl_rrpt);
        mRrptTv = (TextView) findViewById(R.id.rrpt_tv);
        mRrppRl = (RelativeLayout) findViewById(R.id.rl_rrpp);
        mRrppTv = (TextView) findViewById(R.id.rrpp_tv);
        mRrpfRl = (RelativeLayout) findViewById(R.id.rl_rrpf);
        mRrpfTv = (TextView) findViewById(R.id.rrpf_tv);
        mRrpvRl = (RelativeLayout) findViewById(R.id.rl_rrpv);
        mRrpvTv = (TextView) findViewById(R.id.rrpv_tv);

        mOthersLinear = (LinearLayout) findViewById(R.id.ll_others);
        mCpstateRl = (RelativeLayout) findViewById(R.id.rl_cpstate);
        mCpstateTv = (TextView) findViewById(R.id.cpstate_tv);
        mCurRl = (RelativeLayout) findViewById(R.id.rl_cur);
        mCurTv = (TextView) findViewById(R.id.cur_tv);

        mCurrentHarmonicRl = (RelativeLayout) findViewById(R.id.rl_current_harmonic);
        mCurHarmonicTv = (TextView) findViewById(R.id.tv_current_harmonic);
        mVoltageHormonicsRl = (RelativeLayout) findViewById(R.id.rl_voltage_harmonics);
        mVoltageHarmonicTv = (TextView) findViewById(R.id.tv_voltage_harmonics);
        mLoopStateRl = (RelativeLayout) findViewById(R.id.rl_loop_state);
        mLoopStateTv = (TextView) findViewById(R.id.tv_loop_state);
        tvUpdateTime = (TextView) findViewById(R.id.tv_update_time);
        // The colours are read before any load can change them, so they stay the layout's original
        // values.
        mUpdateTimeDefaultColors = tvUpdateTime.getTextColors();
        mViewHistoryLinear = (LinearLayout) findViewById(R.id.ll_view_history);
    }

    @Override
    public void invalidateViews() {
        // A history reply is the only source of the meter id in history mode. Without this, the
        // history button and chart taps would have no id.
        if (isHistory) {
            mEdmId = mDetailInfo.getEdmId();
        }
        // A name given to the constructor wins over the reply; the reply's name is used only when
        // none was given.
        if (mEdpName == null || "".equals(mEdpName)) {
            mEdpName = mDetailInfo.getEdmName();
        }
        // Reset before rendering, so an earlier load that had data cannot hide a later reply whose
        // values are all null.
        isEmpty = true;
        // The device type picks the layout. For example, type 2 with a null flowrate shows the
        // water container, leaves isEmpty true and ends in onLoadEmpty below.
        switch (mDetailInfo.getEdtId()) {
            case 1: //电表
                mEleMeterLinear.setVisibility(View.VISIBLE);
                mWaterMeterLinear.setVisibility(View.GONE);
                showEleData();
                break;
            case 2: //水表
                mEleMeterLinear.setVisibility(View.GONE);
                mWaterMeterLinear.setVisibility(View.VISIBLE);
                showWaterData();
                break;
            // Any type other than 1 or 2 shows the empty state at once and skips the update time.
            default:
                onLoadEmpty();
                return;
        }
        // isEmpty is cleared by setItemData or showWaterData, only when some value is non-null.
        if (isEmpty) {
            onLoadEmpty();
            return;
        }
        // A zero upData leaves the update-time row as the layout or an earlier load set it.
        if (mDetailInfo.getUpData() != 0) {
            mLastUpdateTimeLinear.setVisibility(View.VISIBLE);
            // The number is turned into a string and split by formatTime, which needs at least 14
            // characters.
            tvUpdateTime.setText(formatTime(mDetailInfo.getUpData() + ""));
            // upData is a yyyyMMddHHmmss number; once it is more than 10 minutes (1000 * 60 * 10 =
            // 600000 ms) behind the device clock, the time turns red. A fresh reading restores
            // the colour the layout gave it.
            if ((System.currentTimeMillis() - DateUtil.stringToLong(String.valueOf(mDetailInfo.getUpData()), "yyyyMMddHHmmss")) > 1000 * 60 * 10) {
                // Stale readings switch to the red colour resource. The branch below restores the
                // full original colour set rather than a single colour.
                tvUpdateTime.setTextColor(ContextCompat.getColor(mContext,R.color.red_text_color));
            } else {
                tvUpdateTime.setTextColor(mUpdateTimeDefaultColors);
            }
        }
    }

    /**
     * Water meters show one value, the flowrate. It is the only thing that can clear isEmpty on
     * this path.
     */
    private void showWaterData() {
        if (mDetailInfo.getFlowrate() != null) {
            mWaterMeterValueTv.setText(mDetailInfo.getFlowrate());
            isEmpty = false;
        }
    }

    /**
     * Fills every electricity group and hides each group whose checked values are all null. Every
     * row's visibility and isEmpty are updated through setItemData.
     */
    private void showEleData() {
        // Every group is made visible first, so a group hidden by an earlier load reappears when
        // the new reply has values for it.
        mPhaseCurrentLinear.setVisibility(VISIBLE);
        mLineVoltageLinear.setVisibility(VISIBLE);
        mPhaseVoltageLinear.setVisibility(VISIBLE);
        mActivePowerLinear.setVisibility(VISIBLE);
        mReactivePowerLinear.setVisibility(VISIBLE);
        mApparentPowerLinear.setVisibility(VISIBLE);
        mPowerFactorLinear.setVisibility(VISIBLE);
        mFrequencyLinear.setVisibility(VISIBLE);
        mEnergyLinear.setVisibility(VISIBLE);
        mOthersLinear.setVisibility(VISIBLE);
        setItemData(mDetailInfo.getIa(), mIaTv, mIaRl);
        setItemData(mDetailInfo.getIb(), mIbTv, mIbRl);
        setItemData(mDetailInfo.getIc(), mIcTv, mIcRl);
        // The group check repeats the same getters, so it agrees with the rows hidden just above.
        // For example, Ia non-null with Ib and Ic null keeps the group visible with one row.
        if (mDetailInfo.getIa() == null && mDetailInfo.getIb() == null && mDetailInfo.getIc() == null) {
            mPhaseCurrentLinear.setVisibility(GONE);
        }

        setItemData(mDetailInfo.getUab(), mUabTv, mUabRl);
        setItemData(mDetailInfo.getUbc(), mUbcTv, mUbcRl);
        setItemData(mDetailInfo.getUca(), mUcaTv, mUcaRl);
        if (mDetailInfo.getUab() == null && mDetailInfo.getUbc() == null && mDetailInfo.getUca() == null) {
            mLineVoltageLinear.setVisibility(GONE);
        }

        setItemData(mDetailInfo.getUa(), mUaTv, mUaRl);
        setItemData(mDetailInfo.getUb(), mUbTv, mUbRl);
        setItemData(mDetailInfo.getUc(), mUcTv, mUcRl);
        if (mDetailInfo.getUa() == null && mDetailInfo.getUb() == null && mDetailInfo.getUc() == null) {
            mPhaseVoltageLinear.setVisibility(GONE);
        }

        setItemData(mDetailInfo.getPa(), mPaTv, mPaRl);
        setItemData(mDetailInfo.getPb(), mPbTv, mPbRl);
        setItemData(mDetailInfo.getPc(), mPcTv, mPcRl);
        setItemData(mDetailInfo.getPs(), mPsTv, mPsRl);
        if (mDetailInfo.getPa() == null && mDetailInfo.getPb() == null && mDetailInfo.getPc() == null && mDetailInfo.getPs() == null) {
            mActivePowerLinear.setVisibility(GONE);
        }

        setItemData(mDetailInfo.getQa(), mQaTv, mQaRl);
        setItemData(mDetailInfo.getQb(), mQbTv, mQbRl);
        setItemData(mDetailInfo.getQc(), mQcTv, mQcRl);
        setItemData(mDetailInfo.getQs(), mQsTv, mQsRl);
        if (mDetailInfo.getQa() == null && mDetailInfo.getQb() == null && mDetailInfo.getQc() == null && mDetailInfo.getQs() == null) {
            mReactivePowerLinear.setVisibility(GONE);
        }

        setItemData(mDetailInfo.getSa(), mSaTv, mSaRl);
        setItemData(mDetailInfo.getSb(), mSbTv, mSbRl);
        setItemData(mDetailInfo.getSc(), mScTv, mScRl);
        setItemData(mDetailInfo.getSs(), mSsTv, mSsRl);
        if (mDetailInfo.getSa() == null && mDetailInfo.getSb() == null && mDetailInfo.getSc() == null && mDetailInfo.getSs() == null) {
            mApparentPowerLinear.setVisibility(GONE);
        }

        setItemData(mDetailInfo.getPFa(), mPfaTv, mPfaRl);
        setItemData(mDetailInfo.getPFb(), mPfbTv, mPfbRl);
        setItemData(mDetailInfo.getPFc(), mPfcTv, mPfcRl);
        setItemData(mDetailInfo.getPFs(), mPfsTv, mPfsRl);
        if (mDetailInfo.getPFa() == null && mDetailInfo.getPFb() == null && mDetailInfo.getPFc() == null && mDetailInfo.getPFs() == null) {
            mPowerFactorLinear.setVisibility(GONE);
        }

        // Frequency has a single value, so its row and its group are hidden together when FR is
        // null.
        setItemData(mDetailInfo.getFR(), mFaTv, mfaRl);
        if (mDetailInfo.getFR() == null) {
            mFrequencyLinear.setVisibility(GONE);
        }

        // The four totals come first, then the time-split rows for each total, named with the
        // suffixes T, P, F and V.
        setItemData(mDetailInfo.getEP(), mEpTv, mEpRl);
        setItemData(mDetailInfo.getRP(), mRpTv, mRpRl);
        setItemData(mDetailInfo.getRAP(), mRapTv, mRapRl);
        setItemData(mDetailInfo.getRRP(), mRrpTv, mRrpRl);
        setItemData(mDetailInfo.getEPT(), mEptTv, mEptRl);
        setItemData(mDetailInfo.getEPP(), mEppTv, mEppRl);
        setItemData(mDetailInfo.getEPF(), mEpfTv, mEpfRl);
        setItemData(mDetailInfo.getEPV(), mEpvTv, mEpvRl);
        setItemData(mDetailInfo.getRPT(), mRptTv, mRptRl);
        setItemData(mDetailInfo.getRPP(), mRppTv, mRppRl);
        setItemData(mDetailInfo.getRPF(), mRpfTv, mRpfRl);
        setItemData(mDetailInfo.getRPV(), mRpvTv, mRpvRl);
        setItemData(mDetailInfo.getRAPT(), mRaptTv, mRaptRl);
        setItemData(mDetailInfo.getRAPP(), mRappTv, mRappRl);
        setItemData(mDetailInfo.getRAPF(), mRapfTv, mRapfRl);
        setItemData(mDetailInfo.getRAPV(), mRapvTv, mRapvRl);
        setItemData(mDetailInfo.getRRPT(), mRrptTv, mRrptRl);
        setItemData(mDetailInfo.getRRPP(), mRrppTv, mRrppRl);
        setItemData(mDetailInfo.getRRPF(), mRrpfTv, mRrpfRl);
        setItemData(mDetailInfo.getRRPV(), mRrpvTv, mRrpvRl);
        // Group visibility ignores the sixteen breakdown rows: if all four totals are null, the
        // group is hidden even when breakdown values exist, although those values still clear
        // isEmpty.
        if (mDetailInfo.getEP() == null && mDetailInfo.getRP() == null && mDetailInfo.getRAP() == null && mDetailInfo.getRRP() == null)
            mEnergyLinear.setVisibility(GONE);
        // The others group collects status and quality values. Its check below covers all five of
        // them.
        setItemData(mDetailInfo.getCPSate(), mCpstateTv, mCpstateRl);
        setItemData(mDetailInfo.getCUR(), mCurTv, mCurRl);
        setItemData(mDetailInfo.getIh(), mCurHarmonicTv, mCurrentHarmonicRl);   // 电流谐波
        setItemData(mDetailInfo.getVh(), mVoltageHarmonicTv, mVoltageHormonicsRl); // 电压谐波
        setItemData(mDetailInfo.getRCs(), mLoopStateTv, mLoopStateRl);  //回路状态
        if (mDetailInfo.getCPSate() == null && mDetailInfo.getCUR() == null
                && mDetailInfo.getIh() == null && mDetailInfo.getVh() == null && mDetailInfo.getRCs() == null) {
            mOthersLinear.setVisibility(GONE);
        }
    }

    /**
     * Shows one reading row. A non-null value is written to its TextView and marks the view as
     * having data. A null value hides the row. A row hidden on one load is shown again when a
     * later load returns a value for it.
     */
    private void setItemData(String data, TextView dataTv, RelativeLayout dataRl) {
        if (data != null) {
            dataRl.setVisibility(VISIBLE);
            // data is already known to be non-null here, so the concatenation yields the same
            // text.
            dataTv.setText("" + data);
            isEmpty = false;
        } else {
            dataRl.setVisibility(GONE);
        }
    }

    /**
     * Reformats a yyyyMMddHHmmss digit string by fixed positions. For example, "12345678901234"
     * becomes "1234-56-78 90:12:34". Characters after the fourteenth are dropped, and fewer than
     * fourteen makes substring throw StringIndexOutOfBoundsException.
     */
    public String formatTime(String timeStr) {
        return timeStr.substring(0, 4) + "-"
                + timeStr.substring(4, 6) + "-"
                + timeStr.substring(6, 8) + " "
                + timeStr.substring(8, 10) + ":"
                + timeStr.substring(10, 12) + ":"
                + timeStr.substring(12, 14);
    }

    /**
     * Inner click listener that opens the chart screen for one parameter. It reads the outer
     * view's mEdmId and mEdpName at click time.
     */
    public class MyOnClickListener implements OnClickListener {
        private String mParameter;// 参数
        private String mUnit;// 单位
        private String mType;// 类型

        /**
         * The order is type, then parameter, then unit, which differs from the order of the fields
         * above. Callers pass the group label first.
         */
        public MyOnClickListener(String type,
                                 String parameter,
                                 String unit) {
            this.mParameter = parameter;
            this.mUnit = unit;
            this.mType = type;
        }

        @Override
        public void onClick(View v) {
            // Taps do nothing until a meter id is known, for example before the history reply has
            // supplied one.
            if (mEdmId == null || "".equals(mEdmId)) {
                return;
            }
            PostParamInfo postParamInfo = new PostParamInfo();
            // The id is sent as an int, so mEdmId must be a decimal integer string; otherwise
            // parseInt throws NumberFormatException.
            postParamInfo.setEdmId(Integer.parseInt(mEdmId));
            postParamInfo.setParameter(mParameter);
            postParamInfo.setName(mType);
            // The group label becomes the chart name, and the device name and unit travel
            // alongside it. The final true is passed through as given.
            TipUtil.toCrossScreenActivity(mContext, postParamInfo, mEdpName, mUnit, true);
        }
    }


}
