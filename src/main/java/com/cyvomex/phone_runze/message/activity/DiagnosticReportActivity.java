/*
 * Shows an energy diagnostic report that another screen passes in through the launching intent.
 * The title prefix is a string extra and the report itself is a serializable extra. initActionBar
 * binds the views, initData fills the summary and adds one inflated row per device, and
 * initListener opens a dialog from the solve-now button. Both initData and initListener use fields
 * that are only set by the bind in initActionBar, so that hook has to run before them. solveWaste
 * maps a chosen solution name to the mall screen, the service-provider screen, or a waiting toast.
 */
package com.cyvomex.phone_runze.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.message.dialog.WasteSolvingDialog;
import com.cyvomex.phone_runze.message.model.DiagnosticReportInfo;

public class DiagnosticReportActivity extends BaseActionbarActivity {
    /**
     * In solveWaste this name opens the mall purchase screen and WASTE_SOLVING_2 the service
     * providers; any other name shows the waiting toast.
     */
    public static final String WASTE_SOLVING_1 = "采购设备";
    public static final String WASTE_SOLVING_2 = "EMC";
    /**
     * This field and the ones below are null until ButterKnife.bind runs in initActionBar, and the
     * binder's unbind resets them to null.
     */
    LinearLayout mActionbarReturnLinear;
    TextView mActionbarTitleTv;
    TextView mSolveNowTv;
    TextView mSubitemNameTv;
    TextView mEnergySavingTv;
    TextView mElectricNameTv;
    TextView mElectricPowerTv;
    TextView mWastageNameTv;
    TextView mWastageTv;
    TextView mWasteMoneyTv;
    TextView mTotalWastageTv;
    TextView mTotalWasteMoneyTv;
    /**
     * Starts with whatever the layout holds; addDevice appends one row per report item and never
     * removes rows.
     */
    LinearLayout mDeviceContainterLinear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagnostic_report);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initActionBar() {
        // Fills every view field through the generated binder. Every later field access on this
        // screen depends on this call having run.
        ButterKnife.bind(this);
        String energyName = getIntent().getStringExtra(Constants.CODE_INTENT);
        // The title is the extra followed by a fixed suffix. If the extra is absent,
        // getStringExtra gives null and concatenation turns it into the text "null" before the
        // suffix.
        mActionbarTitleTv.setText(energyName + "诊断详情");
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The caller must put a DiagnosticReportInfo under NAME_INTENT. Without it this is null
        // and getType on the next line throws.
        DiagnosticReportInfo diagnosticReportInfo = (DiagnosticReportInfo) getIntent().getSerializableExtra(Constants.NAME_INTENT);
        int type = diagnosticReportInfo.getType();
        mSubitemNameTv.setText(diagnosticReportInfo.getEdsName());
        // The saving rate is concatenated as-is with a percent sign, so 12.5 shows as
        // "节能潜力：12.5%".
        mEnergySavingTv.setText("节能潜力：" + diagnosticReportInfo.getSavingRate() + "%");
        // type 1 is a weekly report, anything else a monthly one
        if (type == 1) {
            mElectricNameTv.setText("周用电：");
            mWastageNameTv.setText("周浪费量：");
            // Only the labels differ between the two branches; the waste-money text is built from
            // the same value in both.
            mWasteMoneyTv.setText("周浪费：" + (CyvoMexUtil.kwhToOther(this,(float) diagnosticReportInfo.getData().getWaster().getMoney())) + "元");
        } else {
            mElectricNameTv.setText("月用电：");
            mWastageNameTv.setText("月浪费量：");
            mWasteMoneyTv.setText("月浪费：" + (CyvoMexUtil.kwhToOther(this,(float) diagnosticReportInfo.getData().getWaster().getMoney())) + "元");
        }
        DiagnosticReportInfo.WasterBean dosage = diagnosticReportInfo.getData().getDosage();
        // Each energy value is cast to float, passed through kwhToOther, and then given a kWh
        // suffix.
        mElectricPowerTv.setText(CyvoMexUtil.kwhToOther(this,(float) dosage.getVal()) + "kWh");
        DiagnosticReportInfo.WasterBean waster = diagnosticReportInfo.getData().getWaster();
        mWastageTv.setText(CyvoMexUtil.kwhToOther(this,(float) waster.getVal()) + "kWh");
        DiagnosticReportInfo.WasterBean cumulative = diagnosticReportInfo.getData().getCumulative();
        mTotalWastageTv.setText(CyvoMexUtil.kwhToOther(this,(float) cumulative.getVal()) + "kWh");
        // Cumulative money goes through the same kwhToOther call as the energy values, but gets a
        // yuan suffix instead of kWh.
        mTotalWasteMoneyTv.setText(CyvoMexUtil.kwhToOther(this,(float) cumulative.getMoney()) + "元");
        // Adds rows in list order, passing the same type that picked the summary labels. An empty
        // item list adds no rows.
        for (int i = 0; i < diagnosticReportInfo.getItem().size(); i ++) {
            addDevice(diagnosticReportInfo.getItem().get(i), mDeviceContainterLinear, diagnosticReportInfo.getType());
        }
    }

    @Override
    public void initListener() {
        mSolveNowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every click, with this activity as its context.
                WasteSolvingDialog wasteSolvingDialog = new WasteSolvingDialog(DiagnosticReportActivity.this);
                wasteSolvingDialog.show();
            }
        });
    }

    /**
     * A null or unknown name fails both equals checks, because the constant is the receiver, and
     * falls through to the waiting toast.
     */
    public void solveWaste(String solveTypeName) {
        if (WASTE_SOLVING_1.equals(solveTypeName)) {
            startActivity(new Intent(this, MallPurchaseActivity.class));
        } else if (WASTE_SOLVING_2.equals(solveTypeName)) {
            TipUtil.toEMCActivity(this);
        } else {
            ToastUtil.showToast(this, "正在帮您推荐最佳解决方案，请等待结果！");
        }
    }

    /**
     * Builds one device row and appends it to deviceLinear. Type 1 gives weekly labels and any
     * other value gives monthly ones, the same rule that initData uses.
     */
    private void addDevice(DiagnosticReportInfo.ItemBean deviceBean, LinearLayout deviceLinear, int type) {

        // Inflated without a parent; the row is attached only at the end by addView.
        View view = LayoutInflater.from(this).inflate(R.layout.item_device_diagnostic_report, null);
        TextView deviceNameTv = (TextView) view.findViewById(R.id.tv_device_name);
        TextView instantPowerNameTv = (TextView) view.findViewById(R.id.tv_instant_power_name);
        TextView instantPowerTv = (TextView) view.findViewById(R.id.tv_instant_power);
        TextView contrastPowerTv = (TextView) view.findViewById(R.id.tv_contrast_power);
        TextView powerFrequencyNameTv = (TextView) view.findViewById(R.id.tv_power_frequency_name);
        TextView powerFrequencyTv = (TextView) view.findViewById(R.id.tv_power_frequency);
        TextView contrastFrequencyPowerTv = (TextView) view.findViewById(R.id.tv_contrast_frequency_power);
        TextView loadRateNameTv = (TextView) view.findViewById(R.id.tv_load_rate_name);
        TextView loadRateTv = (TextView) view.findViewById(R.id.tv_load_rate);
        TextView contrastLoadRateTv = (TextView) view.findViewById(R.id.tv_contrast_load_rate);
        TextView deviceElectricNameTv = (TextView) view.findViewById(R.id.tv_device_electric_name);
        TextView electricPowerTv = (TextView) view.findViewById(R.id.tv_electric_power);
        TextView electricMoneyTv = (TextView) view.findViewById(R.id.tv_electric_money);
        TextView deviceWastageNameTv = (TextView) view.findViewById(R.id.tv_device_wastage_name);
        TextView deviceWastageTv = (TextView) view.findViewById(R.id.tv_device_wastage);
        TextView deviceWasteMoneyTv = (TextView) view.findViewById(R.id.tv_device_waste_money);
        TextView deviceTotalWastageTv = (TextView) view.findViewById(R.id.tv_device_total_wastage);
        TextView deviceTotalWasteMoneyTv = (TextView) view.findViewById(R.id.tv_device_total_waste_money);

        deviceNameTv.setText(deviceBean.getEdpName());
        if (type == 1) {
            instantPowerNameTv.setText("周瞬时功率:");
            powerFrequencyNameTv.setText("周工频:");
            loadRateNameTv.setText("周负荷率:");
            deviceElectricNameTv.setText("周用电");
            deviceWastageNameTv.setText("周浪费");
        } else {
            instantPowerNameTv.setText("月瞬时功率:");
            powerFrequencyNameTv.setText("月工频:");
            loadRateNameTv.setText("月负荷率:");
            deviceElectricNameTv.setText("月用电");
            deviceWastageNameTv.setText("月浪费");
        }
        // The primary and contrast blocks each show power, frequency and load with kW, Hz and %
        // suffixes, side by side.
        DiagnosticReportInfo.DiagnosisBean.PrimaryBean primary = deviceBean.getDiagnosis().getPrimary();
        instantPowerTv.setText(primary.getPower() + "kW");
        powerFrequencyTv.setText(primary.getFrequency() + "Hz");
        loadRateTv.setText(primary.getLoads() + "%");
        DiagnosticReportInfo.DiagnosisBean.PrimaryBean contrast = deviceBean.getDiagnosis().getContrast();
        contrastPowerTv.setText(contrast.getPower() + "kW");
        contrastFrequencyPowerTv.setText(contrast.getFrequency() + "Hz");
        contrastLoadRateTv.setText(contrast.getLoads() + "%");
        // Unlike the summary values, these six device figures go through kwhToOther but get no
        // unit suffix.
        electricPowerTv.setText(CyvoMexUtil.kwhToOther(this,(float) deviceBean.getDosage().getVal()));
        electricMoneyTv.setText(CyvoMexUtil.kwhToOther(this,(float) deviceBean.getDosage().getMoney()));
        deviceWastageTv.setText(CyvoMexUtil.kwhToOther(this,(float) deviceBean.getWaster().getVal()));
        deviceWasteMoneyTv.setText(CyvoMexUtil.kwhToOther(this,(float) deviceBean.getWaster().getMoney()));
        deviceTotalWastageTv.setText(CyvoMexUtil.kwhToOther(this,(float) deviceBean.getCumulative().getVal()));
        deviceTotalWasteMoneyTv.setText(CyvoMexUtil.kwhToOther(this,(float) deviceBean.getCumulative().getMoney()));
        // Appended last, so the row is attached only after all of its texts are set.
        deviceLinear.addView(view);
    }
}
