/*
 * Shows one item's usage today against yesterday. The display covers an icon and name, the amount
 * and cost, a derived kg figure, a ring comparing today with yesterday, an efficiency badge with
 * the waste amount, and a data-error notice. The UseTodayInfo constructor stores the info and
 * calls setData at once, so the views must already be inflated and found by initView at that
 * point. The AttributeSet constructor does not call setData. setData writes each value from
 * mTodayUreInfo to its view, and setSavingState handles the badge.
 */
package com.cyvomex.phone_runze.index.view.summary.top;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.RoundProgressBar;
import com.cyvomex.phone_runze.index.model.UseTodayInfo;

import java.math.BigDecimal;

public class ElectUseElectView extends BaseRelativeLayout {


    @Bind(R.id.text_use_top_title)
    TextView mTextUseTopTitle;
    @Bind(R.id.use_elect_num_tv)
    TextView mUseElectNumTv;
    private TextView mUseElectUnitTv;
    private TextView mUseElectMoneyTv;
    private TextView mUseElectMoneyUnitTv;
    private TextView mUseElectMonmTv;
    @Bind(R.id.image_use_top_icon)
    ImageView mImageUseTopIcon;
    @Bind(R.id.ll_energy_waste)
    LinearLayout llEnergyWaste;
    @Bind(R.id.tv_energy_waste_state)
    TextView tvEnergyWasteState;
    @Bind(R.id.tv_energy_waste_value)
    TextView tvEnergyWasteValue;
    @Bind(R.id.tv_energy_waste_unit)
    TextView tvEnergyWasteUnit;
    private TextView tv_data_disconnect;
    private TextView tv_data_connected;
    private RoundProgressBar mUseElectCircleBar;

    /**
     * Set only by the UseTodayInfo constructor; setData needs it to be non-null.
     */
    private UseTodayInfo mTodayUreInfo;

    public ElectUseElectView(Context context, UseTodayInfo useTodayUreInfo) {
        super(context);
        mTodayUreInfo = useTodayUreInfo;
        setData();
    }

    public ElectUseElectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_today_use_elect_layout, this);
        // bind(this) searches this view's children, so it must follow the inflate that adds them.
        ButterKnife.bind(this);
        mUseElectUnitTv = (TextView) findViewById(R.id.use_elect_unit_tv);
        mUseElectMoneyTv = (TextView) findViewById(R.id.use_elect_money_tv);
        mUseElectMoneyUnitTv = (TextView) findViewById(R.id.use_elect_money_unit_tv);
        mUseElectMonmTv = (TextView) findViewById(R.id.use_elect_monm_tv);
        tv_data_disconnect = (TextView) findViewById(R.id.tv_data_disconnect);
        tv_data_connected = (TextView) findViewById(R.id.tv_data_connected);
        mUseElectCircleBar = (RoundProgressBar) findViewById(R.id.month_circle_progress_bar);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        llEnergyWaste.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    public void setData() {
        CyvoMexUtil.loadImage(mTodayUreInfo.getIcon(), mImageUseTopIcon);
        //浪费和节能
        setSavingState();

        mTextUseTopTitle.setText(mTodayUreInfo.getName());

        if (mTodayUreInfo.getYdatas() == 0) {
            //无昨日数据时，有用量显示100%，否则显示0%
            mUseElectCircleBar.setMaxValues(100);
            if (mTodayUreInfo.getVal() == 0) {
                mUseElectCircleBar.setCurrentValues(0);
            } else {
                mUseElectCircleBar.setCurrentValues(100);
            }
        } else {
            //大于昨天消耗显示橙色的进度图
            if (mTodayUreInfo.getVal() > mTodayUreInfo.getYdatas()) {
                // When today exceeds yesterday, the maximum is yesterday's value and the fill is
                // yesterday minus the excess, drawn over the orange background arc. For example,
                // yesterday 100 and today 130 give 70 of 100. Otherwise the fill is today's value
                // over the other background color, so 60 against 100 gives 60 of 100.
                mUseElectCircleBar.setMaxValues(mTodayUreInfo.getYdatas());
                mUseElectCircleBar.setBgArcColor("#fd9933");
                mUseElectCircleBar.setCurrentValues(mTodayUreInfo.getYdatas() * 2 - mTodayUreInfo.getVal());
            } else {
                mUseElectCircleBar.setMaxValues(mTodayUreInfo.getYdatas());
                mUseElectCircleBar.setBgArcColor("#e5e5e5");
                mUseElectCircleBar.setCurrentValues(mTodayUreInfo.getVal());
            }
        }

        // Values above 10000 are divided by 10000 and shown with two decimals after the
        // unit_wan_str prefix, so 25000 becomes "2.50". Values of 10000 and below are shown as
        // given.
        if (mTodayUreInfo.getWaste() > 10000) {
            String dataNum = String.format("%.2f", mTodayUreInfo.getWaste() / 10000f);
            tvEnergyWasteValue.setText("" + dataNum);
            tvEnergyWasteUnit.setText(getResources().getString(R.string.unit_wan_str) + "kWh");
        } else {
            tvEnergyWasteValue.setText("" + mTodayUreInfo.getWaste());
            tvEnergyWasteUnit.setText("kWh");
        }

        // Today's usage is scaled the same way, with the item's own unit after the prefix.
        if (mTodayUreInfo.getVal() > 10000) {
            String val = String.format("%.2f", mTodayUreInfo.getVal() / 10000f);
            mUseElectUnitTv.setText(getResources().getString(R.string.unit_wan_str) + mTodayUreInfo.getUnit());
            mUseElectNumTv.setText("" + val);
        } else {
            mUseElectNumTv.setText("" + mTodayUreInfo.getVal());
            mUseElectUnitTv.setText(mTodayUreInfo.getUnit());
        }

        // The money is rounded half-up to a whole number, so 12.5 shows as 13.
        mUseElectMoneyTv.setText("" + new BigDecimal(mTodayUreInfo.getMoney()).setScale(0, BigDecimal.ROUND_HALF_UP));
        // The kg figure is today's value times 0.785, to one decimal; 100 gives "78.5kg".
        mUseElectMonmTv.setText(String.format("%.1f", mTodayUreInfo.getVal() * 0.785) + "kg");

        //数据异常 数据异常和通讯不通否则什么也不显示
        if ("".equals(mTodayUreInfo.getErrorData()) || mTodayUreInfo.getErrorData() == null) {
            // Null and empty hide both notices. "数据异常" (data abnormal) shows tv_data_connected,
            // and "通讯故障" (communication fault) shows tv_data_disconnect. Any other text leaves
            // both notices as they were.
            tv_data_disconnect.setVisibility(GONE);
            tv_data_connected.setVisibility(GONE);
        } else if ("数据异常".equals(mTodayUreInfo.getErrorData())) {
            tv_data_disconnect.setVisibility(GONE);
            tv_data_connected.setVisibility(VISIBLE);
        } else if ("通讯故障".equals(mTodayUreInfo.getErrorData())) {
            tv_data_disconnect.setVisibility(VISIBLE);
            tv_data_connected.setVisibility(GONE);
        }


    }

    /**
     * 显示能效标志
     */
    private void setSavingState() {
        // null and "" hide the badge. "0" leaves it shown, in the waste style. "1" shows it in
        // the saving style. Any other value changes nothing.
        if (mTodayUreInfo.getIsEfficient() == null || "".equals(mTodayUreInfo.getIsEfficient())) {
            llEnergyWaste.setVisibility(View.GONE);
        } else {
            if ("0".equals(mTodayUreInfo.getIsEfficient())) {
                tvEnergyWasteState.setText("浪费");
                tvEnergyWasteState.setBackgroundResource(R.drawable.round_index_orange_bg);
            } else if ("1".equals(mTodayUreInfo.getIsEfficient())) {
                tvEnergyWasteState.setText("节能");
                tvEnergyWasteState.setBackgroundResource(R.drawable.round_save_bg);
                llEnergyWaste.setVisibility(View.VISIBLE);
            }
        }

    }


}
