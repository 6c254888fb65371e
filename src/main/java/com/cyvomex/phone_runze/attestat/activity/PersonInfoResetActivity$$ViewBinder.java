/*
 * Binds the person-info-reset activity's six view fields to views in its inflated layout, and
 * clears them again. bind looks up each view by resource id in source, casts it to the field's
 * type and assigns it directly onto the target's fields, which is why those fields in the activity
 * are not private. unbind sets the same six fields back to null.
 */
package com.cyvomex.phone_runze.attestat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.CircleImageView;

public class PersonInfoResetActivity$$ViewBinder<T extends com.cyvomex.phone_runze.attestat.activity.PersonInfoResetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, and ButterKnife's Finder reports the quoted field description when
   * an id is missing from the layout or its view is not of the expected class. The layout must
   * therefore contain all six ids with matching view types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    target.mActionBarReturnLinear = (LinearLayout) finder.castView(view, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
    target.mActionBarTitleTv = (TextView) finder.castView(view, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
    view = finder.findRequiredView(source, R.id.actionbar_right_text, "field 'mActionBarRightTv'");
    target.mActionBarRightTv = (TextView) finder.castView(view, R.id.actionbar_right_text, "field 'mActionBarRightTv'");
    view = finder.findRequiredView(source, R.id.iv_person_head, "field 'mPersonHeadIv'");
    target.mPersonHeadIv = (CircleImageView) finder.castView(view, R.id.iv_person_head, "field 'mPersonHeadIv'");
    view = finder.findRequiredView(source, R.id.tv_person_name, "field 'mPersonNameTv'");
    target.mPersonNameTv = (TextView) finder.castView(view, R.id.tv_person_name, "field 'mPersonNameTv'");
    view = finder.findRequiredView(source, R.id.et_person_nick, "field 'mPersonNickEt'");
    target.mPersonNickEt = (EditText) finder.castView(view, R.id.et_person_nick, "field 'mPersonNickEt'");
  }

  @Override public void unbind(T target) {
    target.mActionBarReturnLinear = null;
    target.mActionBarTitleTv = null;
    target.mActionBarRightTv = null;
    target.mPersonHeadIv = null;
    target.mPersonNameTv = null;
    target.mPersonNickEt = null;
  }
}
