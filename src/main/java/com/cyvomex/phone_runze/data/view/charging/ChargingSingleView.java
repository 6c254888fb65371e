/*
 * Shows one editable money amount with a unit label for a charging fee: setData fills both
 * widgets, and getEditMoney reads back whatever the user typed. Both read bound fields, so they
 * need initView to have inflated and bound the layout first.
 */
package com.cyvomex.phone_runze.data.view.charging;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.cyvomex.phone_runze.R;

public class ChargingSingleView extends BaseRelativeLayout {
    TextView textAddChargeUnit;
    TextView editAddChargeMoney;

    private String money;

    public ChargingSingleView(Context context) {
        super(context);
    }

    public ChargingSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        // Inflating with this as the root attaches the layout's children directly to this view
        // before ButterKnife looks them up.
        LayoutInflater.from(mContext).inflate(R.layout.view_add_charging_single, this);
        ButterKnife.bind(this);
    }


    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    public void setData(String money, String unit) {
        editAddChargeMoney.setText(money);
        this.money = money;
        textAddChargeUnit.setText(unit);
    }

    public String getEditMoney() {
        // Re-reads the text on each call, so the money field follows the widget rather than the
        // value last passed to setData.
        this.money = editAddChargeMoney.getText().toString();
        return money;
    }
}
