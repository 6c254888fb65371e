/*
 * Binds the five widget fields of ProjectTacticsView to views found by id in the given source, and
 * clears them again on unbind. Each field is looked up with findRequiredView and then cast to its
 * declared type. A missing id or a view of the wrong class therefore fails at bind time, and the
 * quoted field name appears in the message.
 */
package com.cyvomex.phone_runze.server.projectlist.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class ProjectTacticsView$$ViewBinder<T extends ProjectTacticsView> implements ButterKnife.ViewBinder<T> {
    /**
     * The last two lookups cast to LinearLayout, which is the declared type of those two fields,
     * not TextView.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_project_compare_time, "field 'tvProjectCompareTime'");
        target.tvProjectCompareTime = finder.castView(view, R.id.tv_project_compare_time, "field 'tvProjectCompareTime'");
        view = finder.findRequiredView(source, R.id.tv_project_start_time, "field 'tvProjectStartTime'");
        target.tvProjectStartTime = finder.castView(view, R.id.tv_project_start_time, "field 'tvProjectStartTime'");
        view = finder.findRequiredView(source, R.id.tv_project_run_devices, "field 'tvProjectRunDevices'");
        target.tvProjectRunDevices = finder.castView(view, R.id.tv_project_run_devices, "field 'tvProjectRunDevices'");
        view = finder.findRequiredView(source, R.id.tv_project_set_devices, "field 'tvProjectSetDevices'");
        target.tvProjectSetDevices = finder.castView(view, R.id.tv_project_set_devices, "field 'tvProjectSetDevices'");
        view = finder.findRequiredView(source, R.id.tv_project_set_time, "field 'tvProjectSetTime'");
        target.tvProjectSetTime = finder.castView(view, R.id.tv_project_set_time, "field 'tvProjectSetTime'");
    }

    /**
     * Nulling every field drops the target's references to the inflated views, so the fields must
     * not be used again until bind runs.
     */
    @Override
    public void unbind(T target) {
        target.tvProjectCompareTime = null;
        target.tvProjectStartTime = null;
        target.tvProjectRunDevices = null;
        target.tvProjectSetDevices = null;
        target.tvProjectSetTime = null;
    }
}
