/*
 * Connects OperationView's package-private view fields to views in its inflated layout by id, and
 * clears them again. bind looks up each required id in source, casts the view to the field's type
 * and assigns it. unbind sets every one of those fields back to null, after which the target's
 * views must not be used until bind runs again.
 */
package com.cyvomex.phone_runze.index.view.diagnosis;

import android.view.View;

import com.cyvomex.phone_runze.R;

public class OperationView$$ViewBinder<T extends com.cyvomex.phone_runze.index.view.diagnosis.OperationView> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // The id and the field name are passed with every lookup so that a missing view or a wrong
        // type is reported against the field that failed; a missing required view stops binding
        // with an exception.
        target.mTotalItemTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_item, "field 'mTotalItemTv'"), R.id.tv_total_item, "field 'mTotalItemTv'");
        target.mPieContainerRl = finder.castView((View) finder.findRequiredView(source, R.id.rl_pie_contain, "field 'mPieContainerRl'"), R.id.rl_pie_contain, "field 'mPieContainerRl'");
        target.mPatrolTotalNumTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_patrol_total_num, "field 'mPatrolTotalNumTv'"), R.id.tv_patrol_total_num, "field 'mPatrolTotalNumTv'");
        target.mPatrolResolvedNumTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_patrol_resolved_num, "field 'mPatrolResolvedNumTv'"), R.id.tv_patrol_resolved_num, "field 'mPatrolResolvedNumTv'");
        target.mTroubleTotalNumTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_hidden_trouble_total_num, "field 'mTroubleTotalNumTv'"), R.id.tv_hidden_trouble_total_num, "field 'mTroubleTotalNumTv'");
        target.mTroubleResolvedNumTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_hidden_trouble_resolved_num, "field 'mTroubleResolvedNumTv'"), R.id.tv_hidden_trouble_resolved_num, "field 'mTroubleResolvedNumTv'");
        target.mAlarmTotalNumTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_alarm_total_num, "field 'mAlarmTotalNumTv'"), R.id.tv_alarm_total_num, "field 'mAlarmTotalNumTv'");
        target.mAlarmResolvedNumTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_alarm_resolved_num, "field 'mAlarmResolvedNumTv'"), R.id.tv_alarm_resolved_num, "field 'mAlarmResolvedNumTv'");
        target.mSeeMoreLinear = finder.castView((View) finder.findRequiredView(source, R.id.ll_see_more, "field 'mSeeMoreLinear'"), R.id.ll_see_more, "field 'mSeeMoreLinear'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same nine fields that bind assigns; a field added to bind also has to be
        // nulled here.
        target.mTotalItemTv = null;
        target.mPieContainerRl = null;
        target.mPatrolTotalNumTv = null;
        target.mPatrolResolvedNumTv = null;
        target.mTroubleTotalNumTv = null;
        target.mTroubleResolvedNumTv = null;
        target.mAlarmTotalNumTv = null;
        target.mAlarmResolvedNumTv = null;
        target.mSeeMoreLinear = null;
    }
}
