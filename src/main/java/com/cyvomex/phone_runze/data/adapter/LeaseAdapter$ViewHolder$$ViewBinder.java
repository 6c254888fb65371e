/*
 * Binds LeaseAdapter.ViewHolder fields to views in an item_meter_manage_layout row through
 * ButterKnife's Finder. bind looks up each id with findRequiredView, which throws with the quoted
 * field name in its message when the id is absent. It then casts the view to the field's type.
 * unbind clears the same six fields, so the holder stops referencing the row's views.
 */
package com.cyvomex.phone_runze.data.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;

public class LeaseAdapter$ViewHolder$$ViewBinder<T extends LeaseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each lookup; each cast result goes straight into its matching target field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.text_meter_name, "field 'tvUnitName'");
        target.tvUnitName = (TextView) finder.castView(view, R.id.text_meter_name, "field 'tvUnitName'");
        view = (View) finder.findRequiredView(source, R.id.text_meter_level_des, "field 'tvUnitNoDesc'");
        target.tvUnitNoDesc = (TextView) finder.castView(view, R.id.text_meter_level_des, "field 'tvUnitNoDesc'");
        // The layout's level slot holds the room number and its number slot holds the area,
        // matching how LeaseAdapter fills them.
        view = (View) finder.findRequiredView(source, R.id.text_meter_level, "field 'tvUnitNo'");
        target.tvUnitNo = (TextView) finder.castView(view, R.id.text_meter_level, "field 'tvUnitNo'");
        view = (View) finder.findRequiredView(source, R.id.text_meter_number_des, "field 'tvUnitAreaDesc'");
        target.tvUnitAreaDesc = (TextView) finder.castView(view, R.id.text_meter_number_des, "field 'tvUnitAreaDesc'");
        view = (View) finder.findRequiredView(source, R.id.text_meter_number, "field 'tvUnitArea'");
        target.tvUnitArea = (TextView) finder.castView(view, R.id.text_meter_number, "field 'tvUnitArea'");
        view = (View) finder.findRequiredView(source, R.id.image_meter_right, "field 'mImageMeterRight'");
        target.mImageMeterRight = (IconFontTextView) finder.castView(view, R.id.image_meter_right, "field 'mImageMeterRight'");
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
