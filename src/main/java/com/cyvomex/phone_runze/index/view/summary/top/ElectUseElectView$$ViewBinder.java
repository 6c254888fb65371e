/*
 * Binds the seven annotated views of ElectUseElectView to the target's fields: title, usage
 * number, icon, and the efficiency badge with its state, value and unit labels. unbind clears them
 * again. Each lookup fails with the quoted field description when the layout lacks that id. The
 * view's other TextViews and its progress bar are looked up by ElectUseElectView itself with
 * findViewById.
 */
package com.cyvomex.phone_runze.index.view.summary.top;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class ElectUseElectView$$ViewBinder<T extends ElectUseElectView> implements ButterKnife.ViewBinder<T> {
    /**
     * The source here is the view itself, because ElectUseElectView.initView calls
     * ButterKnife.bind(this) without a root. The ids are therefore searched among its own children
     * after the layout has been inflated into it.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_use_top_title, "field 'mTextUseTopTitle'");
        target.mTextUseTopTitle = finder.castView(view, R.id.text_use_top_title, "field 'mTextUseTopTitle'");
        view = finder.findRequiredView(source, R.id.use_elect_num_tv, "field 'mUseElectNumTv'");
        target.mUseElectNumTv = finder.castView(view, R.id.use_elect_num_tv, "field 'mUseElectNumTv'");
        view = finder.findRequiredView(source, R.id.image_use_top_icon, "field 'mImageUseTopIcon'");
        target.mImageUseTopIcon = finder.castView(view, R.id.image_use_top_icon, "field 'mImageUseTopIcon'");
        view = finder.findRequiredView(source, R.id.ll_energy_waste, "field 'llEnergyWaste'");
        target.llEnergyWaste = finder.castView(view, R.id.ll_energy_waste, "field 'llEnergyWaste'");
        view = finder.findRequiredView(source, R.id.tv_energy_waste_state, "field 'tvEnergyWasteState'");
        target.tvEnergyWasteState = finder.castView(view, R.id.tv_energy_waste_state, "field 'tvEnergyWasteState'");
        view = finder.findRequiredView(source, R.id.tv_energy_waste_value, "field 'tvEnergyWasteValue'");
        target.tvEnergyWasteValue = finder.castView(view, R.id.tv_energy_waste_value, "field 'tvEnergyWasteValue'");
        view = finder.findRequiredView(source, R.id.tv_energy_waste_unit, "field 'tvEnergyWasteUnit'");
        target.tvEnergyWasteUnit = finder.castView(view, R.id.tv_energy_waste_unit, "field 'tvEnergyWasteUnit'");
    }

    @Override public void unbind(T target) {
        target.mTextUseTopTitle = null;
        target.mUseElectNumTv = null;
        target.mImageUseTopIcon = null;
        target.llEnergyWaste = null;
        target.tvEnergyWasteState = null;
        target.tvEnergyWasteValue = null;
        target.tvEnergyWasteUnit = null;
    }
}
