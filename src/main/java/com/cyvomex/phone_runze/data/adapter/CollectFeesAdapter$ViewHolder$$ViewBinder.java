/*
 * Binds the six views of one CollectFeesAdapter row holder to its fields and releases them again;
 * ButterKnife.bind in the holder's constructor reaches this class by name. In bind each id is
 * looked up in source, cast to the field's type and stored. unbind nulls every field so the holder
 * drops its view references.
 */
package com.cyvomex.phone_runze.data.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class CollectFeesAdapter$ViewHolder$$ViewBinder<T extends CollectFeesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from source, naming the quoted field in the
        // message. The same ids go to differently named fields than in BuildingAdapter's holder,
        // so each holder class needs its own binder.
        view = finder.findRequiredView(source, R.id.text_meter_number, "field 'textDevicePointSystemName'");
        target.textDevicePointSystemName = finder.castView(view, R.id.text_meter_number, "field 'textDevicePointSystemName'");
        view = finder.findRequiredView(source, R.id.text_meter_number_des, "field 'textDevicePointLevelDes'");
        target.textDevicePointLevelDes = finder.castView(view, R.id.text_meter_number_des, "field 'textDevicePointLevelDes'");
        view = finder.findRequiredView(source, R.id.text_meter_level, "field 'textDevicePointNumber'");
        target.textDevicePointNumber = finder.castView(view, R.id.text_meter_level, "field 'textDevicePointNumber'");
        view = finder.findRequiredView(source, R.id.text_meter_level_des, "field 'textDevicePointNumberDes'");
        target.textDevicePointNumberDes = finder.castView(view, R.id.text_meter_level_des, "field 'textDevicePointNumberDes'");
        view = finder.findRequiredView(source, R.id.text_meter_name, "field 'textDevicePointName'");
        target.textDevicePointName = finder.castView(view, R.id.text_meter_name, "field 'textDevicePointName'");
        view = finder.findRequiredView(source, R.id.image_meter_right, "field 'mImageMeterRight'");
        target.mImageMeterRight = finder.castView(view, R.id.image_meter_right, "field 'mImageMeterRight'");
    }

    @Override
    public void unbind(T target) {
        target.textDevicePointSystemName = null;
        target.textDevicePointLevelDes = null;
        target.textDevicePointNumber = null;
        target.textDevicePointNumberDes = null;
        target.textDevicePointName = null;
        target.mImageMeterRight = null;
    }
}
