/*
 * Connects AddTableActivity's twelve view fields to its layout: bind finds each one by id in the
 * source, casts it to the field's type and stores it, and unbind clears the same twelve fields.
 * Besides the action bar's return area, title and right-hand text, it binds the form's name input,
 * the device text with its release icon, and the period, frequency and operator rows, each bound
 * together with the label that shows the chosen value.
 */
package com.cyvomex.phone_runze.server.table.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;

public class AddTableActivity$$ViewBinder<T extends AddTableActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids fails here, and the message
   * names the field, instead of leaving a null for later code to hit.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view = finder.findRequiredView(source, R.id.actionbar_right_text, "field 'mActionbarRightTv'");
    target.mActionbarRightTv = finder.castView(view, R.id.actionbar_right_text, "field 'mActionbarRightTv'");
    view = finder.findRequiredView(source, R.id.et_table_name, "field 'mTableNameEt'");
    target.mTableNameEt = finder.castView(view, R.id.et_table_name, "field 'mTableNameEt'");
    view = finder.findRequiredView(source, R.id.tv_associate_devices, "field 'mAssociateDevicesTv'");
    target.mAssociateDevicesTv = finder.castView(view, R.id.tv_associate_devices, "field 'mAssociateDevicesTv'");
    // The release icon must be an IconFontTextView in the layout; any other view type makes
    // castView fail.
    view = finder.findRequiredView(source, R.id.image_device_release_association, "field 'mReleaseAssocIcon'");
    target.mReleaseAssocIcon = finder.castView(view, R.id.image_device_release_association, "field 'mReleaseAssocIcon'");
    // Each row is bound twice: the RelativeLayout that takes the click and the TextView inside it
    // that shows the current value.
    view = finder.findRequiredView(source, R.id.rl_choose_period, "field 'mChoosePeriodRl'");
    target.mChoosePeriodRl = finder.castView(view, R.id.rl_choose_period, "field 'mChoosePeriodRl'");
    view = finder.findRequiredView(source, R.id.tv_patrol_period, "field 'mPeriodTv'");
    target.mPeriodTv = finder.castView(view, R.id.tv_patrol_period, "field 'mPeriodTv'");
    view = finder.findRequiredView(source, R.id.rl_choose_frequency, "field 'mChooseFrequencyRl'");
    target.mChooseFrequencyRl = finder.castView(view, R.id.rl_choose_frequency, "field 'mChooseFrequencyRl'");
    view = finder.findRequiredView(source, R.id.tv_patrol_frequency, "field 'mFrequencyTv'");
    target.mFrequencyTv = finder.castView(view, R.id.tv_patrol_frequency, "field 'mFrequencyTv'");
    view = finder.findRequiredView(source, R.id.rl_choose_operator, "field 'mChooseOperatorRl'");
    target.mChooseOperatorRl = finder.castView(view, R.id.rl_choose_operator, "field 'mChooseOperatorRl'");
    view = finder.findRequiredView(source, R.id.tv_patrol_operator, "field 'mOperatorTv'");
    target.mOperatorTv = finder.castView(view, R.id.tv_patrol_operator, "field 'mOperatorTv'");
  }

  /**
   * All twelve references are dropped here, so none of the form's fields may be touched after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mActionbarRightTv = null;
    target.mTableNameEt = null;
    target.mAssociateDevicesTv = null;
    target.mReleaseAssocIcon = null;
    target.mChoosePeriodRl = null;
    target.mPeriodTv = null;
    target.mChooseFrequencyRl = null;
    target.mFrequencyTv = null;
    target.mChooseOperatorRl = null;
    target.mOperatorTv = null;
  }
}
