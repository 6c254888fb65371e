/*
 * Binds only the back button of ChangePwdActivity, while that activity looks up its title and
 * input fields by hand with findViewById. Unbind nulls that single field.
 */
package com.cyvomex.phone_runze.setting.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class ChangePwdActivity$$ViewBinder<T extends com.cyvomex.phone_runze.setting.activity.ChangePwdActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
		target.mActionBarReturnLinear = finder.castView(view,
				R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
	}

	@Override
	public void unbind(T target) {
		target.mActionBarReturnLinear = null;
	}
}
