/*
 * Butter Knife binder for DrawingAdapter.ViewHolder. bind finds four required views by id in the
 * source view and casts each one into the holder field with the same role, and unbind clears those
 * four fields. ButterKnife.bind in the holder's constructor leads here, so each id must exist in
 * the inflated item layout, or binding fails with an error that names the field.
 */
package com.cyvomex.phone_runze.index.view.archives.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class DrawingAdapter$ViewHolder$$ViewBinder<T extends DrawingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The trailing string only describes the field in the error raised when the view is absent or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_file_name, "field 'mFileNameTv'");
    target.mFileNameTv = finder.castView(view, R.id.tv_file_name, "field 'mFileNameTv'");
    view = finder.findRequiredView(source, R.id.tv_upload_time, "field 'mUploadTimeTv'");
    target.mUploadTimeTv = finder.castView(view, R.id.tv_upload_time, "field 'mUploadTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_linkman, "field 'mLinkmanTv'");
    target.mLinkmanTv = finder.castView(view, R.id.tv_linkman, "field 'mLinkmanTv'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mPhoneTv'");
    target.mPhoneTv = finder.castView(view, R.id.tv_phone, "field 'mPhoneTv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the four references means the holder no longer points at the item's views after
    // unbinding.
    target.mFileNameTv = null;
    target.mUploadTimeTv = null;
    target.mLinkmanTv = null;
    target.mPhoneTv = null;
  }
}
