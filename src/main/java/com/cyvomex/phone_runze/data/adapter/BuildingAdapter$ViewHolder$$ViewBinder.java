/*
 * Binds the six views of one BuildingAdapter row holder to its fields and clears them again;
 * ButterKnife.bind in the holder's constructor reaches this class by its name. bind looks each id
 * up in source, casts it to the field's declared type and stores it. unbind sets every field back
 * to null so the holder no longer refers to the views.
 */
package com.cyvomex.phone_runze.data.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class BuildingAdapter$ViewHolder$$ViewBinder<T extends BuildingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception when the id is absent from source; the quoted
        // field name is used only in that error message.
        view = finder.findRequiredView(source, R.id.text_meter_name, "field 'tvUnitName'");
        target.tvUnitName = finder.castView(view, R.id.text_meter_name, "field 'tvUnitName'");
        view = finder.findRequiredView(source, R.id.text_meter_level_des, "field 'tvUnitNoDesc'");
        target.tvUnitNoDesc = finder.castView(view, R.id.text_meter_level_des, "field 'tvUnitNoDesc'");
        view = finder.findRequiredView(source, R.id.text_meter_level, "field 'tvUnitNo'");
        target.tvUnitNo = finder.castView(view, R.id.text_meter_level, "field 'tvUnitNo'");
        view = finder.findRequiredView(source, R.id.text_meter_number_des, "field 'tvUnitAreaDesc'");
        target.tvUnitAreaDesc = finder.castView(view, R.id.text_meter_number_des, "field 'tvUnitAreaDesc'");
        view = finder.findRequiredView(source, R.id.text_meter_number, "field 'tvUnitArea'");
        target.tvUnitArea = finder.castView(view, R.id.text_meter_number, "field 'tvUnitArea'");
        view = finder.findRequiredView(source, R.id.image_meter_right, "field 'mImageMeterRight'");
        target.mImageMeterRight = finder.castView(view, R.id.image_meter_right, "field 'mImageMeterRight'");
    }

    @Override
    public void unbind(T target) {
        target.tvUnitName = null;
        target.tvUnitNoDesc = null;
        target.tvUnitNo = null;
        target.tvUnitAreaDesc = null;
        target.tvUnitArea = null;
        target.mImageMeterRight = null;
    }
}
