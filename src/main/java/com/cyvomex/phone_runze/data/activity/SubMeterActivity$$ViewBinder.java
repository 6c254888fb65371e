/*
 * A ButterKnife binder for `SubMeterActivity`: `bind` looks up the required
 * `actionbar_left_return` view and stores it, cast to `LinearLayout`, in the activity's field, and
 * `unbind` clears that field again.
 */
package com.cyvomex.phone_runze.data.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class SubMeterActivity$$ViewBinder<T extends SubMeterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.mActionBarReturnLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.actionbar_left_return,
                "field 'mActionBarReturnLinear'"),R.id.actionbar_left_return,
                "field 'mActionBarReturnLinear'" );

    }
    @Override
    public void unbind(T target) {
        target.mActionBarReturnLinear=null;

    }
}
