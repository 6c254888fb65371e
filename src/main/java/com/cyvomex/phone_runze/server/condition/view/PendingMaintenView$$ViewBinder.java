/*
 * Fills and clears the six view fields of a PendingMaintenView for ButterKnife. bind looks each
 * view up by resource id in the given source and casts it to the field's type, and unbind clears
 * the same six fields.
 */
package com.cyvomex.phone_runze.server.condition.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;

public class PendingMaintenView$$ViewBinder<T extends PendingMaintenView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {

        target.llAllSort = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_all_sort, "field 'llAllSort'"), R.id.ll_all_sort, "field 'llAllSort'");

        target.tvOverdue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_overdue, "field 'tvOverdue'"), R.id.tv_overdue, "field 'tvOverdue'");

        target.listPendingMainten = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.list_pending_mainten, "field 'listPendingMainten'"), R.id.list_pending_mainten, "field 'listPendingMainten'");

        target.llTopFilter = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_top_filter, "field 'llTopFilter'"), R.id.ll_top_filter, "field 'llTopFilter'");

        target.textAllSort = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_all_sort, "field 'textAllSort'"), R.id.text_all_sort, "field 'textAllSort'");

        target.iconAllSort = (IconFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.icon_all_sort, "field 'iconAllSort'"), R.id.icon_all_sort, "field 'iconAllSort'");
    }

    @Override
    public void unbind(T target) {

        target.llAllSort = null;

        target.tvOverdue = null;

        target.listPendingMainten = null;

        target.llTopFilter = null;

        target.textAllSort = null;

        target.iconAllSort = null;
    }
}
