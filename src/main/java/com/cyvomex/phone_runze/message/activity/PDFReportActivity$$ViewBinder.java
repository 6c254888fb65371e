/*
 * Fills the three view fields of PDFReportActivity, the back button container, title text and
 * PDFView, from their layout ids, casting each to its field type and failing on a missing view;
 * unbind clears the same three to null.
 */
package com.cyvomex.phone_runze.message.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lidong.pdf.PDFView;
import com.cyvomex.phone_runze.R;

public class PDFReportActivity$$ViewBinder<T extends PDFReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = (LinearLayout) finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = (TextView) finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    // The pdfView id must carry a PDFView from the com.lidong.pdf library, since castView checks
    // against that type.
    view = finder.findRequiredView(source, R.id.pdfView, "field 'mPdfView'");
    target.mPdfView = (PDFView) finder.castView(view, R.id.pdfView, "field 'mPdfView'");
  }

  @Override public void unbind(T target) {
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mPdfView = null;
  }
}
