/*
 * Binds the nine view fields of a CompareTestLineChartView. For each one it finds a required view
 * by id in the source through the ButterKnife finder, casts it to the field's type and stores it
 * on the target; unbind clears the same fields.
 */
package com.cyvomex.phone_runze.server.projectlist.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class CompareTestLineChartView$$ViewBinder<T extends CompareTestLineChartView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each lookup passes a description naming
        // the field, so a layout that lacks the id fails with a message that says which field was
        // missing.
        View view;
        view = finder.findRequiredView(source, R.id.tv_test_remain_time, "field 'mTestRemainTimeTv'");
        target.mTestRemainTimeTv = finder.castView(view, R.id.tv_test_remain_time, "field 'mTestRemainTimeTv'");
        view = finder.findRequiredView(source, R.id.ll_energy_consumption_difference, "field 'mEnergyConsumpDifferenceLl'");
        target.mEnergyConsumpDifferenceLl = finder.castView(view, R.id.ll_energy_consumption_difference, "field 'mEnergyConsumpDifferenceLl'");
        view = finder.findRequiredView(source, R.id.energy_compare_view, "field 'mEnergyCompareView'");
        // The two compare views are stored as plain View, so no cast is needed; the target
        // searches inside them later for its charts and row layouts.
        target.mEnergyCompareView = view;
        view = finder.findRequiredView(source, R.id.tv_average_temp, "field 'mAverageTempTv'");
        target.mAverageTempTv = finder.castView(view, R.id.tv_average_temp, "field 'mAverageTempTv'");
        view = finder.findRequiredView(source, R.id.tv_humidity, "field 'mHumidityTv'");
        target.mHumidityTv = finder.castView(view, R.id.tv_humidity, "field 'mHumidityTv'");
        view = finder.findRequiredView(source, R.id.tv_temp_difference, "field 'mTempDifferenceTv'");
        target.mTempDifferenceTv = finder.castView(view, R.id.tv_temp_difference, "field 'mTempDifferenceTv'");
        view = finder.findRequiredView(source, R.id.humidity_compare_view, "field 'mHumidityCompareView'");
        target.mHumidityCompareView = view;
        view = finder.findRequiredView(source, R.id.rl_test_remain_time, "field 'mRemainTimeTestRl'");
        target.mRemainTimeTestRl = finder.castView(view, R.id.rl_test_remain_time, "field 'mRemainTimeTestRl'");
        view = finder.findRequiredView(source, R.id.tv_devider_line, "field 'mDeviderLineTv'");
        target.mDeviderLineTv = finder.castView(view, R.id.tv_devider_line, "field 'mDeviderLineTv'");
    }

    @Override
    public void unbind(T target) {
        // Setting every bound field to null drops the references to the inflated views, so the
        // target must not use them again until bind runs.
        target.mTestRemainTimeTv = null;
        target.mEnergyConsumpDifferenceLl = null;
        target.mEnergyCompareView = null;
        target.mAverageTempTv = null;
        target.mHumidityTv = null;
        target.mTempDifferenceTv = null;
        target.mHumidityCompareView = null;
        target.mRemainTimeTestRl = null;
        target.mDeviderLineTv = null;
    }
}
