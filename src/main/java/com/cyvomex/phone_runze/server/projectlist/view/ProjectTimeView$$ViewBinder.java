/*
 * Binds the two radio buttons, their radio group and the custom pager of the before/after header
 * into ProjectTimeView's package-private fields, and nulls them on unbind. ButterKnife.bind in
 * ProjectTimeView finds this class by its name.
 */
package com.cyvomex.phone_runze.server.projectlist.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.CustomViewPager;

public class ProjectTimeView$$ViewBinder<T extends ProjectTimeView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup must succeed: a missing id or a view of the wrong type makes bind fail with a
    // message naming the quoted field, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.rb_project_reform_before, "field 'rbProjectReformBefore'");
    target.rbProjectReformBefore = finder.castView(view, R.id.rb_project_reform_before, "field 'rbProjectReformBefore'");
    view = finder.findRequiredView(source, R.id.rb_project_reform_after, "field 'rbProjectReformAfter'");
    target.rbProjectReformAfter = finder.castView(view, R.id.rb_project_reform_after, "field 'rbProjectReformAfter'");
    view = finder.findRequiredView(source, R.id.rg_project_reform_title, "field 'rgProjectReformTitle'");
    target.rgProjectReformTitle = finder.castView(view, R.id.rg_project_reform_title, "field 'rgProjectReformTitle'");
    view = finder.findRequiredView(source, R.id.vp_project_reform_state, "field 'vpProjectReformState'");
    target.vpProjectReformState = finder.castView(view, R.id.vp_project_reform_state, "field 'vpProjectReformState'");
  }

  @Override
  public void unbind(T target) {
    // After this, the view's check-change listener would dereference null fields if it still
    // fired.
    target.rbProjectReformBefore = null;
    target.rbProjectReformAfter = null;
    target.rgProjectReformTitle = null;
    target.vpProjectReformState = null;
  }
}
