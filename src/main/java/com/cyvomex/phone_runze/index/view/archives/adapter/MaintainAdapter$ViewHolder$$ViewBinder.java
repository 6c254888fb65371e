/*
 * Butter Knife binder for MaintainAdapter.ViewHolder. bind finds seven required views by id in the
 * source view, namely the container, five texts and the divider, and casts each one into the
 * matching holder field. unbind clears the same seven fields. ButterKnife.bind in the holder's
 * constructor leads here, so each id must exist in the item layout, or binding fails with an error
 * naming the field.
 */
package com.cyvomex.phone_runze.index.view.archives.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class MaintainAdapter$ViewHolder$$ViewBinder<T extends MaintainAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The container is cast to the RelativeLayout type declared on the field; a view of another
    // type makes the cast fail with that field named.
    view = finder.findRequiredView(source, R.id.rl_sub_drawing, "field 'mSubDrawingRl'");
    target.mSubDrawingRl = finder.castView(view, R.id.rl_sub_drawing, "field 'mSubDrawingRl'");
    view = finder.findRequiredView(source, R.id.tv_file_name, "field 'mFileNameTv'");
    target.mFileNameTv = finder.castView(view, R.id.tv_file_name, "field 'mFileNameTv'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTypeTv'");
    target.mTypeTv = finder.castView(view, R.id.tv_type, "field 'mTypeTv'");
    view = finder.findRequiredView(source, R.id.tv_upload_time, "field 'mUploadTimeTv'");
    target.mUploadTimeTv = finder.castView(view, R.id.tv_upload_time, "field 'mUploadTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_linkman, "field 'mLinkmanTv'");
    target.mLinkmanTv = finder.castView(view, R.id.tv_linkman, "field 'mLinkmanTv'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mPhoneTv'");
    target.mPhoneTv = finder.castView(view, R.id.tv_phone, "field 'mPhoneTv'");
    view = finder.findRequiredView(source, R.id.tv_divider_line, "field 'mDividerLineTv'");
    target.mDividerLineTv = finder.castView(view, R.id.tv_divider_line, "field 'mDividerLineTv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the references means the holder no longer points at the item's views after
    // unbinding.
    target.mSubDrawingRl = null;
    target.mFileNameTv = null;
    target.mTypeTv = null;
    target.mUploadTimeTv = null;
    target.mLinkmanTv = null;
    target.mPhoneTv = null;
    target.mDividerLineTv = null;
  }
}
