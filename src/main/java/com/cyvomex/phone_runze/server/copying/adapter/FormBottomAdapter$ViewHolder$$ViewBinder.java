/*
 * Binds the ten view fields of FormBottomAdapter.ViewHolder to the views of a group row through
 * ButterKnife, and releases them again. bind is reached through ButterKnife.bind(this, view) in
 * the holder's constructor. Each field is looked up by its resource id with findRequiredView and
 * cast to the field's declared type with castView. The quoted field name is what the error reports
 * when a view is missing or has the wrong type. unbind sets the same ten fields back to null, so
 * the holder no longer references the row's views.
 */
package com.cyvomex.phone_runze.server.copying.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;

public class FormBottomAdapter$ViewHolder$$ViewBinder<T extends FormBottomAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public FormBottomAdapter$ViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Every lookup here is required. A layout missing any one of these ids fails the whole
        // bind instead of leaving that field null.
        target.mTextElectGroupName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_elect_group_name, "field \'mTextElectGroupName\'"), R.id.text_elect_group_name, "field \'mTextElectGroupName\'");
        target.mEditCopyingIv = (IconFontTextView)finder.castView((View)finder.findRequiredView(source, R.id.iv_edit_copying, "field \'mEditCopyingIv\'"), R.id.iv_edit_copying, "field \'mEditCopyingIv\'");
        target.mTextElectGroupResponsible = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_elect_group_responsible, "field \'mTextElectGroupResponsible\'"), R.id.text_elect_group_responsible, "field \'mTextElectGroupResponsible\'");
        target.mIconElectGroupType = (IconFontTextView)finder.castView((View)finder.findRequiredView(source, R.id.icon_elect_group_type, "field \'mIconElectGroupType\'"), R.id.icon_elect_group_type, "field \'mIconElectGroupType\'");
        target.mTextElectGroupValue = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_elect_group_value, "field \'mTextElectGroupValue\'"), R.id.text_elect_group_value, "field \'mTextElectGroupValue\'");
        target.mTextElectGroupUnit = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_elect_group_unit, "field \'mTextElectGroupUnit\'"), R.id.text_elect_group_unit, "field \'mTextElectGroupUnit\'");
        // The child container and the toggle views bound here are the ones FormBottomAdapter
        // fills, shows and hides when a group is expanded.
        target.mLlElectChild = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_elect_forms_child, "field \'mLlElectChild\'"), R.id.ll_elect_forms_child, "field \'mLlElectChild\'");
        target.mIconShowChild = (IconFontTextView)finder.castView((View)finder.findRequiredView(source, R.id.icon_show_child, "field \'mIconShowChild\'"), R.id.icon_show_child, "field \'mIconShowChild\'");
        target.mTextShowChild = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_show_child, "field \'mTextShowChild\'"), R.id.text_show_child, "field \'mTextShowChild\'");
        target.mLlShowChildList = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_show_child_list, "field \'mLlShowChildList\'"), R.id.ll_show_child_list, "field \'mLlShowChildList\'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields assigned in bind, so a field added to the holder must be
        // handled in both methods.
        target.mTextElectGroupName = null;
        target.mEditCopyingIv = null;
        target.mTextElectGroupResponsible = null;
        target.mIconElectGroupType = null;
        target.mTextElectGroupValue = null;
        target.mTextElectGroupUnit = null;
        target.mLlElectChild = null;
        target.mIconShowChild = null;
        target.mTextShowChild = null;
        target.mLlShowChildList = null;
    }
}
