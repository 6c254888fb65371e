/*
 * Binds the five views of the month-picker header layout into the matching package-private fields
 * of ProjectTimePageView, and clears them again on unbind. ButterKnife.bind(this) in that view
 * finds this class by its name.
 */
package com.cyvomex.phone_runze.server.projectlist.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class ProjectTimePageView$$ViewBinder<T extends ProjectTimePageView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // inflated layout. castView then converts the view to the field's declared type, so a mismatch
    // between layout and field type also fails here, at bind time.
    view = finder.findRequiredView(source, R.id.iv_project_time_left, "field 'ivProjectTimeLeft'");
    target.ivProjectTimeLeft = finder.castView(view, R.id.iv_project_time_left, "field 'ivProjectTimeLeft'");
    view = finder.findRequiredView(source, R.id.tv_project_time_name, "field 'tvProjectTimeName'");
    target.tvProjectTimeName = finder.castView(view, R.id.tv_project_time_name, "field 'tvProjectTimeName'");
    view = finder.findRequiredView(source, R.id.iv_project_time_right, "field 'ivProjectTimeRight'");
    target.ivProjectTimeRight = finder.castView(view, R.id.iv_project_time_right, "field 'ivProjectTimeRight'");
    view = finder.findRequiredView(source, R.id.view_project_select_time_vp, "field 'viewProjectSelectTimeVp'");
    target.viewProjectSelectTimeVp = finder.castView(view, R.id.view_project_select_time_vp, "field 'viewProjectSelectTimeVp'");
    view = finder.findRequiredView(source, R.id.ll_project_time, "field 'llProjectTime'");
    target.llProjectTime = finder.castView(view, R.id.ll_project_time, "field 'llProjectTime'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the references to the views, so any use of them after unbind throws
    // a NullPointerException.
    target.ivProjectTimeLeft = null;
    target.tvProjectTimeName = null;
    target.ivProjectTimeRight = null;
    target.viewProjectSelectTimeVp = null;
    target.llProjectTime = null;
  }
}
