/*
 * Binds the six TextView fields of ProjectAdapter.ViewHolder to the views of an inflated row, and
 * clears them again. bind looks up each resource id in source with findRequiredView, which fails
 * with the quoted field description if the view is absent. It then casts each view to the field's
 * type with castView. unbind sets the same six fields back to null, so the holder stops referring
 * to those views.
 */
package com.cyvomex.phone_runze.attestat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class ProjectAdapter$ViewHolder$$ViewBinder<T extends ProjectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

	/**
	 * Each id is looked up and assigned in turn, so the first missing id stops the binding and the
	 * remaining fields stay unset.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_onling_time, "field 'mOnlineTimeTv'");
		target.mOnlineTimeTv = finder.castView(view, R.id.tv_onling_time, "field 'mOnlineTimeTv'");
		view = finder.findRequiredView(source, R.id.tv_device_num, "field 'mDeviceNumTv'");
		target.mDeviceNumTv = finder.castView(view, R.id.tv_device_num, "field 'mDeviceNumTv'");
		view = finder.findRequiredView(source, R.id.tv_project_name, "field 'mProjectNameTv'");
		target.mProjectNameTv = finder.castView(view, R.id.tv_project_name, "field 'mProjectNameTv'");
		view = finder.findRequiredView(source, R.id.tv_project_area, "field 'mProjectAreaTv'");
		target.mProjectAreaTv = finder.castView(view, R.id.tv_project_area, "field 'mProjectAreaTv'");
		view = finder.findRequiredView(source, R.id.tv_project_address, "field 'mProjectAddressTv'");
		target.mProjectAddressTv = finder.castView(view, R.id.tv_project_address, "field 'mProjectAddressTv'");
		view = finder.findRequiredView(source, R.id.tv_project_remark, "field 'mProjectRemarkTv'");
		target.mProjectRemarkTv = finder.castView(view, R.id.tv_project_remark, "field 'mProjectRemarkTv'");
	}

	@Override public void unbind(T target) {
		target.mOnlineTimeTv = null;
		target.mDeviceNumTv = null;
		target.mProjectNameTv = null;
		target.mProjectAreaTv = null;
		target.mProjectAddressTv = null;
		target.mProjectRemarkTv = null;
	}
}
