/*
 * Fills the five view fields of a CustomModuleActivity from its layout and clears them again. bind
 * looks up each view by id in source, casts it to the field's type and assigns it. unbind sets the
 * same fields to null, and the activity's view code must not run after that.
 */
package com.cyvomex.phone_runze.pandect.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.yydcdut.sdlv.DragListView;

public class CustomModuleActivity$$ViewBinder<T extends CustomModuleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with a message that names the field when an id is absent, so the
        // layout must contain all five ids.
        target.mActionbarReturnLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'"), R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
        target.mActionbarTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'"), R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
        target.mActionbarRightTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.actionbar_right_text, "field 'mActionbarRightTv'"), R.id.actionbar_right_text, "field 'mActionbarRightTv'");
        target.mModuleAddedSdlv = (DragListView) finder.castView((View) finder.findRequiredView(source, R.id.sdlv_module_added, "field 'mModuleAddedSdlv'"), R.id.sdlv_module_added, "field 'mModuleAddedSdlv'");
        target.mModuleNotAddLv = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_module_not_add, "field 'mModuleNotAddLv'"), R.id.lv_module_not_add, "field 'mModuleNotAddLv'");
    }

    @Override
    public void unbind(T target) {
        target.mActionbarReturnLinear = null;
        target.mActionbarTitleTv = null;
        target.mActionbarRightTv = null;
        target.mModuleAddedSdlv = null;
        target.mModuleNotAddLv = null;
    }
}
