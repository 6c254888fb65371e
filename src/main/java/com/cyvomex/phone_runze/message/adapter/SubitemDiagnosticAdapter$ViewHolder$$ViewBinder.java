/*
 * Binds the nine text views of the subitem diagnostic row holder and releases them again. The
 * holder's constructor calls ButterKnife.bind, which runs bind here. bind looks up each view by
 * resource id in the inflated row, casts it to TextView and stores it in the matching holder
 * field. unbind nulls the same nine fields. bind must run before onBindViewHolder reads the
 * fields, or setText is called on null.
 */
package com.cyvomex.phone_runze.message.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

/**
 * The type bound lets this binder serve ViewHolder or any subclass of it, so every assigned field
 * exists on the target.
 */
public class SubitemDiagnosticAdapter$ViewHolder$$ViewBinder<T extends SubitemDiagnosticAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an IllegalStateException when the row layout lacks the id,
        // and the quoted description names the field in that message. castView then fails if the
        // view found is not a TextView.
        target.mSubitemNameTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_subitem_name, "field 'mSubitemNameTv'"), R.id.tv_subitem_name, "field 'mSubitemNameTv'"));
        target.mEnergySavingTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_energy_saving, "field 'mEnergySavingTv'"), R.id.tv_energy_saving, "field 'mEnergySavingTv'"));
        target.mElectricNameTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_subitem_electric_name, "field 'mElectricNameTv'"), R.id.tv_subitem_electric_name, "field 'mElectricNameTv'"));
        target.mElectricPowerTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_subitem_electric_power, "field 'mElectricPowerTv'"), R.id.tv_subitem_electric_power, "field 'mElectricPowerTv'"));
        target.mWastageNameTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_subitem_wastage_name, "field 'mWastageNameTv'"), R.id.tv_subitem_wastage_name, "field 'mWastageNameTv'"));
        target.mWastageTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_subitem_wastage, "field 'mWastageTv'"), R.id.tv_subitem_wastage, "field 'mWastageTv'"));
        target.mWasteMoneyTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_subitem_waste_money, "field 'mWasteMoneyTv'"), R.id.tv_subitem_waste_money, "field 'mWasteMoneyTv'"));
        target.mTotalWastageTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_subitem_total_wastage, "field 'mTotalWastageTv'"), R.id.tv_subitem_total_wastage, "field 'mTotalWastageTv'"));
        target.mTotalWasteMoneyTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_subitem_total_waste_money, "field 'mTotalWasteMoneyTv'"), R.id.tv_subitem_total_waste_money, "field 'mTotalWasteMoneyTv'"));
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row views, so any read after
        // unbind sees null rather than a detached view.
        target.mSubitemNameTv = null;
        target.mEnergySavingTv = null;
        target.mElectricNameTv = null;
        target.mElectricPowerTv = null;
        target.mWastageNameTv = null;
        target.mWastageTv = null;
        target.mWasteMoneyTv = null;
        target.mTotalWastageTv = null;
        target.mTotalWasteMoneyTv = null;
    }
}
