/*
 * Binds the four views of the about screen into fields of an AboutUsActivity once its layout is
 * set, and clears them again on unbind. Each lookup goes through findRequiredView, so a missing id
 * fails at bind time with the quoted field name in the message instead of leaving a field null.
 */
package com.cyvomex.phone_runze.setting.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class AboutUsActivity$$ViewBinder<T extends com.cyvomex.phone_runze.setting.activity.AboutUsActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The back-button row is bound first, but the order does not matter here because each
		// lookup is independent of the others.
		view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
		target.mActionBarReturnLinear = finder.castView(view,
				R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
		view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
		target.mActionBarTitleTv = finder.castView(view,
				R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
		view = finder.findRequiredView(source, R.id.about_version_name_tv, "field 'mAboutVersionNameTv'");
		target.mAboutVersionNameTv = finder.castView(view,
				R.id.about_version_name_tv, "field 'mAboutVersionNameTv'");
		view = finder.findRequiredView(source, R.id.about_company_tel_ll, "field 'mAboutTelLl'");
		target.mAboutTelLl = finder.castView(view,
				R.id.about_company_tel_ll, "field 'mAboutTelLl'");
	}

	/**
	 * After the fields are nulled they must not be used again until bind runs once more.
	 */
	@Override
	public void unbind(T target) {
		target.mActionBarReturnLinear = null;
		target.mActionBarTitleTv = null;
		target.mAboutVersionNameTv = null;
		target.mAboutTelLl = null;
	}
}
