/*
 * Wires the manage-centre view's five widget fields to views in its inflated layout for
 * ButterKnife: bind looks each one up by resource id in source, casts it to the field's type and
 * stores it in the target, and unbind sets the same five fields back to null so the target holds
 * no views once it is released.
 */
package com.cyvomex.phone_runze.index.view.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.CircleImageView;

public class NewManageCenterView$$ViewBinder<T extends NewManageCenterView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is absent, and the quoted
        // text names the field in that error and in any failed cast.
        view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
        target.mActionbarTitleTv = (TextView) finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
        view = finder.findRequiredView(source, R.id.iv_head, "field 'mPersonHeadIv'");
        target.mPersonHeadIv = (CircleImageView) finder.castView(view, R.id.iv_head, "field 'mPersonHeadIv'");
        view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mCompanyNameTv'");
        target.mCompanyNameTv = (TextView) finder.castView(view, R.id.tv_company_name, "field 'mCompanyNameTv'");
        view = finder.findRequiredView(source, R.id.tv_identify, "field 'mIdentifyTv'");
        target.mIdentifyTv = (TextView) finder.castView(view, R.id.tv_identify, "field 'mIdentifyTv'");
        view = finder.findRequiredView(source, R.id.ll_project_info, "field 'mPrj_infoLinear'");
        target.mPrj_infoLinear = (LinearLayout) finder.castView(view, R.id.ll_project_info, "field 'mPrj_infoLinear'");
    }

    @Override
    public void unbind(T target) {
        target.mActionbarTitleTv = null;
        target.mPersonHeadIv = null;
        target.mCompanyNameTv = null;
        target.mIdentifyTv = null;
        target.mPrj_infoLinear = null;
    }
}
