/*
 * Connects each annotated view of the archive detail screen to its field. bind finds each required
 * view by id in the source and casts it to the field's type. unbind sets every field back to null.
 * Some field names differ from their ids: actionbar_title_iv goes into the TextView
 * mActionbarTitleTv, and tv_contact_address goes into mFileAddress.
 */
package com.cyvomex.phone_runze.archives.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class ArchivesDetailActivity$$ViewBinder<T extends ArchivesDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is not in the layout, so a
    // layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_upload_time, "field 'mUploadTimeTv'");
    target.mUploadTimeTv = finder.castView(view, R.id.tv_upload_time, "field 'mUploadTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_linkman, "field 'mLinkmanTv'");
    target.mLinkmanTv = finder.castView(view, R.id.tv_linkman, "field 'mLinkmanTv'");
    view = finder.findRequiredView(source, R.id.tv_contact_number, "field 'mContactNumberTv'");
    target.mContactNumberTv = finder.castView(view, R.id.tv_contact_number, "field 'mContactNumberTv'");
    view = finder.findRequiredView(source, R.id.tv_file_notes, "field 'mFileNotesTv'");
    target.mFileNotesTv = finder.castView(view, R.id.tv_file_notes, "field 'mFileNotesTv'");
    view = finder.findRequiredView(source, R.id.tv_contact_address, "field 'mFileAddress'");
    target.mFileAddress = finder.castView(view, R.id.tv_contact_address, "field 'mFileAddress'");
    view = finder.findRequiredView(source, R.id.recycle_project_file, "field 'mProjectFileRv'");
    target.mProjectFileRv = finder.castView(view, R.id.recycle_project_file, "field 'mProjectFileRv'");
  }

  /**
   * After unbind, any code that still uses these fields gets null.
   */
  @Override public void unbind(T target) {
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mUploadTimeTv = null;
    target.mLinkmanTv = null;
    target.mContactNumberTv = null;
    target.mFileNotesTv = null;
    target.mFileAddress = null;
    target.mProjectFileRv = null;
  }
}
