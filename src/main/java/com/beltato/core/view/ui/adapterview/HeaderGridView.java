/*
 * Lets a GridView show headers and footers that each fill a whole row. addHeaderView and
 * addFooterView wrap each view in a GridViewHeaderView, which measures to the grid's full width,
 * and queue it in a list. They must run before setAdapter, which throws once an adapter is set.
 * setAdapter then wraps the real adapter in HeaderViewGridAdapter whenever any header or footer
 * exists. That wrapper spreads each header and footer over getColumnCount() positions: header rows
 * come first, then data items, then footer rows. In each header or footer row, the first cell
 * holds the view and the remaining cells hold zero-width filler views.
 */
package com.beltato.core.view.ui.adapterview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;

public class HeaderGridView extends GridView {

    private GridViewFillView mFillView;
    /**
     * Rows in the order they were added. HeaderViewGridAdapter holds these same list objects, so
     * removals made after setAdapter are seen by the wrapper.
     */
    private ArrayList<FixedViewInfo> mHeaderViewInfos;
    private ArrayList<FixedViewInfo> mFooterViewInfos;
    /**
     * The count set through setNumColumns, which may be AUTO_FIT. The position math in
     * HeaderViewGridAdapter reads it through getColumnCount.
     */
    private int mNumColumns;

    public HeaderGridView(Context context) {
        super(context);
        init(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mHeaderViewInfos = new ArrayList<FixedViewInfo>();
        mFooterViewInfos = new ArrayList<FixedViewInfo>();
        mFillView = new GridViewFillView(context);
    }

    @Override
    public void setNumColumns(int numColumns) {
        // The value is stored before super runs, so any layout that super requests already reads
        // the new count through getColumnCount.
        this.mNumColumns = numColumns;
        super.setNumColumns(numColumns);
    }

    /**
     * The columns of one header or footer row. With AUTO_FIT this is the count the grid has laid
     * out, which measuring sets before it reads the adapter's count, and one before then.
     */
    private int getColumnCount() {
        return mNumColumns == AUTO_FIT ? Math.max(getNumColumns(), 1) : mNumColumns;
    }

    /**
     * A null adapter with headers present still gets a wrapper, which then reports only the header
     * and footer rows. After that, getAdapter is non-null and further adds throw.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        // With no headers or footers, the adapter goes in unwrapped. None can be added later,
        // because addHeaderView then finds an adapter and throws.
        if (mHeaderViewInfos.size() > 0 || mFooterViewInfos.size() > 0) {
            HeaderViewGridAdapter headerViewGridAdapter = new HeaderViewGridAdapter(adapter, mHeaderViewInfos, mFooterViewInfos);
            super.setAdapter(headerViewGridAdapter);
        } else {
            super.setAdapter(adapter);
        }
    }

    /**
     * data is what getItem returns for the header's first cell. The header is placed inside a new
     * GridViewHeaderView, so its own parent must be empty.
     */
    public void addHeaderView(View header, Object data) {
        ListAdapter a = getAdapter();
        if (a != null) {
            throw new IllegalStateException("Cannot add header view to list -- setAdapter has already been called.");
        }

        GridViewHeaderView tempHeader = new GridViewHeaderView(getContext());
        tempHeader.addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        FixedViewInfo info = new FixedViewInfo(tempHeader, data);
        mHeaderViewInfos.add(info);
    }

    /**
     * Same as addHeaderView but queues into the footer list. The footer rows come after the data
     * items.
     */
    public void addFooterView(View header, Object data) {
        ListAdapter a = getAdapter();
        if (a != null) {
            throw new IllegalStateException("Cannot add header view to list -- setAdapter has already been called.");
        }

        GridViewHeaderView tempHeader = new GridViewHeaderView(getContext());
        tempHeader.addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        FixedViewInfo info = new FixedViewInfo(tempHeader, data);
        mFooterViewInfos.add(info);
    }

    /**
     * header must be the view originally passed to addHeaderView, which is found as a child of its
     * wrapper. If no match is found, nothing happens.
     */
    public void removeHeaderView(View header) {

        boolean isRemoved = false;
        for (FixedViewInfo info : mHeaderViewInfos) {
            GridViewHeaderView temp = (GridViewHeaderView) info.view;
            if (temp instanceof GridViewHeaderView) {
                int index = temp.indexOfChild(header);
                if (index != -1) {
                    // Removing inside the for-each is followed at once by break, so the iterator
                    // is never advanced after the list changes.
                    mHeaderViewInfos.remove(info);
                    isRemoved = true;
                    break;
                }
            }
        }
        if (isRemoved) {
            // The grid's observers are registered on the wrapped adapter, so notifying it makes
            // the grid recount. With no adapter set, only the list shrinks.
            ListAdapter a = getAdapter();
            if (a instanceof WrapperListAdapter) {
                a = ((WrapperListAdapter) a).getWrappedAdapter();
            }
            if (a instanceof BaseAdapter) {
                ((BaseAdapter) a).notifyDataSetChanged();
            }
        }
    }

    public void removeFooterView(View header) {

        boolean isRemoved = false;
        for (FixedViewInfo info : mFooterViewInfos) {
            GridViewHeaderView temp = (GridViewHeaderView) info.view;
            if (temp instanceof GridViewHeaderView) {
                int index = temp.indexOfChild(header);
                if (index != -1) {
                    mFooterViewInfos.remove(info);
                    isRemoved = true;
                    break;
                }
            }
        }
        if (isRemoved) {

            ListAdapter a = getAdapter();
            if (a instanceof WrapperListAdapter) {
                a = ((WrapperListAdapter) a).getWrappedAdapter();
            }
            if (a instanceof BaseAdapter) {
                ((BaseAdapter) a).notifyDataSetChanged();
            }
        }
    }

    /**
     * Changes what getItem returns for that header's first cell. No notification is sent, so
     * visible cells are not refreshed by this call.
     */
    public void setHeaderViewData(View header, Object data) {
        for (FixedViewInfo info : mHeaderViewInfos) {
            GridViewHeaderView temp = (GridViewHeaderView) info.view;
            if (temp instanceof GridViewHeaderView) {
                int index = temp.indexOfChild(header);
                if (index != -1) {
                    info.data = data;
                    break;
                }
            }
        }
    }

    public void setFooterViewData(View header, Object data) {
        for (FixedViewInfo info : mFooterViewInfos) {
            GridViewHeaderView temp = (GridViewHeaderView) info.view;
            if (temp instanceof GridViewHeaderView) {
                int index = temp.indexOfChild(header);
                if (index != -1) {
                    info.data = data;
                    break;
                }
            }
        }
    }

    /**
     * Pairs a GridViewHeaderView with the caller's data. Both fields are read by
     * HeaderViewGridAdapter and data is rewritten by setHeaderViewData and setFooterViewData.
     */
    private final class FixedViewInfo {
        public Object data;
        public View view;

        private FixedViewInfo(View view, Object data) {
            this.view = view;
            this.data = data;
        }
    }

    /**
     * Maps a flat position to a header cell, a data item or a footer cell. Each header or footer
     * takes getColumnCount() positions, so every position check first multiplies the header count
     * by the column count.
     */
    public class HeaderViewGridAdapter implements WrapperListAdapter {

        private ListAdapter mAdapter;
        ArrayList<FixedViewInfo> mHeaderViewInfos;
        ArrayList<FixedViewInfo> mFooterViewInfos;

        /**
         * The lists are kept by reference, not copied, so they stay in step with HeaderGridView's
         * fields.
         */
        public HeaderViewGridAdapter(ListAdapter adapter, ArrayList<FixedViewInfo> headerViewInfos, ArrayList<FixedViewInfo> footerViewInfos) {
            this.mAdapter = adapter;
            this.mHeaderViewInfos = headerViewInfos;
            this.mFooterViewInfos = footerViewInfos;
        }

        public int getHeadersCount() {
            return mHeaderViewInfos == null ? 0 : mHeaderViewInfos.size();
        }

        public int getFootersCount() {
            return mFooterViewInfos == null ? 0 : mFooterViewInfos.size();
        }

        @Override
        public boolean areAllItemsEnabled() {
            if (mAdapter != null) {
                return mAdapter.areAllItemsEnabled();
            } else {
                return true;
            }
        }

        /**
         * Header, footer and filler positions report enabled, so they can be clicked and reach an
         * item click listener.
         */
        @Override
        public boolean isEnabled(int position) {
            int numItems = getHeadersCount() * getColumnCount();
            if (mAdapter != null && position >= numItems && position < (numItems + mAdapter.getCount())) {
                return mAdapter.isEnabled(position - numItems);
            }
            return true;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            if (mAdapter != null) {
                mAdapter.registerDataSetObserver(observer);
            }
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            if (mAdapter != null) {
                mAdapter.unregisterDataSetObserver(observer);
            }
        }

        @Override
        public int getCount() {
            // With 2 headers, 3 columns, 6 items and 1 footer, the count is 6 + 6 + 3 = 15.
            // Positions 0 to 5 are headers, 6 to 11 are items, and 12 to 14 are the footer.
            int dCount = 0;
            int hCount = 0;
            if (mAdapter != null) {
                dCount = mAdapter.getCount();
                // Every header or footer adds a whole row of cells, not one.
                hCount = getHeadersCount() * getColumnCount() + getFootersCount() * getColumnCount();
            } else {
                // With no wrapped adapter, the total is still header cells plus footer cells. Only
                // the variable names differ from the branch above.
                hCount = getHeadersCount() * getColumnCount();
                dCount = getFootersCount() * getColumnCount();
            }
            return dCount + hCount;
        }

        /**
         * Only a row's first cell returns its FixedViewInfo data; filler cells return null. For
         * example, with 3 columns, position 3 returns header 1's data and position 4 returns null.
         */
        @Override
        public Object getItem(int position) {
            int numItems = getHeadersCount() * getColumnCount();
            int adapterCount = mAdapter != null ? mAdapter.getCount() : 0;
            if (mAdapter != null && position >= numItems && position < (numItems + adapterCount)) {
                return mAdapter.getItem(position - numItems);
            } else if (position < numItems && mHeaderViewInfos != null && position % getColumnCount() == 0) {
                return mHeaderViewInfos.get(position / getColumnCount()).data;
            } else if (position >= (numItems + adapterCount)
                    && position < (numItems + adapterCount + getFootersCount() * getColumnCount())
                    && (position - (numItems + adapterCount)) % getColumnCount() == 0) {
                return mFooterViewInfos.get((position - (numItems + adapterCount)) / getColumnCount()).data;
            }
            return null;
        }

        /**
         * Non-data positions have no stable id, so -1 is returned for every header, footer or
         * filler cell.
         */
        @Override
        public long getItemId(int position) {
            int numItems = getHeadersCount() * getColumnCount();
            if (mAdapter != null && position >= numItems && position < (numItems + mAdapter.getCount())) {
                return mAdapter.getItemId(position - numItems);
            }
            return -1;
        }

        @Override
        public boolean hasStableIds() {
            if (mAdapter != null) {
                return mAdapter.hasStableIds();
            }
            return false;
        }

        /**
         * Data positions are delegated with the header offset removed; for example, with 6 header
         * cells, position 6 becomes item 0. Header and footer positions ignore convertView and are
         * built fresh or taken from the stored FixedViewInfo.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int numItems = getHeadersCount() * getColumnCount();
            int footersItems = getFootersCount() * getColumnCount();
            int adapterCount = mAdapter != null ? mAdapter.getCount() : 0;

            if (mAdapter != null && position >= numItems && position < (numItems + mAdapter.getCount())) {
                return mAdapter.getView(position - numItems, convertView, parent);
            } else if (position < numItems) {
                if (position % getColumnCount() == 0) {
                    return mHeaderViewInfos.get(position / getColumnCount()).view;
                } else {
                    // Filler cells get a new filler view with the header's current height so the row keeps
                    // that height. getHeight is 0 until the header has been laid out.
                    return getHearderHideView(new GridViewFillView(getContext()), mHeaderViewInfos.get(position / getColumnCount()).view.getHeight());
                }
            } else if (position >= (numItems + adapterCount)
                    && position < (numItems + adapterCount + footersItems)) {
                // Offset into the footer block, so tempPosition / columns is the footer index and
                // tempPosition % columns picks the view or a filler.
                int tempPosition = position - (numItems + adapterCount);
                if (tempPosition % getColumnCount() == 0) {
                    return mFooterViewInfos.get(tempPosition / getColumnCount()).view;
                } else {
                    return getFooterHideView(new GridViewFillView(getContext()), mFooterViewInfos.get(tempPosition / getColumnCount()).view.getHeight());
                }
            }
            return null;
        }

        /**
         * ITEM_VIEW_TYPE_HEADER_OR_FOOTER is negative, so the grid's recycler does not pass these
         * views back as convertView for data cells.
         */
        @Override
        public int getItemViewType(int position) {
            int numItems = getHeadersCount() * getColumnCount();
            if (mAdapter != null && position >= numItems && position < (numItems + mAdapter.getCount())) {
                return mAdapter.getItemViewType(position - numItems);
            }
            return AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
        }

        @Override
        public int getViewTypeCount() {
            if (mAdapter != null) {
                return mAdapter.getViewTypeCount();
            }
            return 1;
        }

        /**
         * Headers and footers do not count here, so the grid treats itself as empty whenever the
         * wrapped adapter is.
         */
        @Override
        public boolean isEmpty() {
            return (mAdapter == null || mAdapter.isEmpty());
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        /**
         * Converts a grid position to an index in the wrapped adapter, or -1 inside the header
         * block. Footer positions are not checked and come back past the adapter's end.
         */
        public int getWrappedAdapterPosition(int position) {
            int numItems = getHeadersCount() * getColumnCount();
            int adapterPosition = position - numItems;
            return (adapterPosition<0)?-1:adapterPosition;
        }
    }

    /**
     * Reuses the view's layout params if present, or makes new AbsListView params with zero width
     * and view type 0, then sets the height. GridViewFillView reads only that height when it
     * measures.
     */
    private View getHearderHideView(View fillView, int height) {
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) fillView.getLayoutParams();
        if (lp == null) {
            lp = new AbsListView.LayoutParams(0, height, 0);
        }
        lp.height = height;
        fillView.setLayoutParams(lp);
        return fillView;
    }

    private View getFooterHideView(View fillView, int height) {
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) fillView.getLayoutParams();
        if (lp == null) {
            lp = new AbsListView.LayoutParams(0, height, 0);
        }
        lp.height = height;
        fillView.setLayoutParams(lp);
        return fillView;
    }

    /**
     * Filler cell whose measured size is zero wide and as tall as its layout params say. It is
     * zero tall when no params are set.
     */
    private class GridViewFillView extends View {

        public GridViewFillView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            AbsListView.LayoutParams lp = (AbsListView.LayoutParams) this.getLayoutParams();
            setMeasuredDimension(0, lp == null ? 0 : lp.height);
        }
    }

    /**
     * FrameLayout holding one header or footer. It measures to the grid's full width, so its
     * content spans every column, not just the first cell.
     */
    private class GridViewHeaderView extends FrameLayout {

        public GridViewHeaderView(Context context) {
            super(context);
        }

        private GridViewHeaderView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * @Description: set the view's width fill the parents
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Before the grid has been laid out, getWidth is 0, so the header first measures at
            // zero width.
            int headWidth = HeaderGridView.this.getWidth();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(headWidth, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            setMeasuredDimension(headWidth, this.getMeasuredHeight());
            if (this.getChildCount() == 0) {
                return;
            }
            // After measuring, the first child is forced to MATCH_PARENT width, keeping its
            // existing height setting or WRAP_CONTENT if it had no params.
            View childView = this.getChildAt(0);
            if (childView != null) {
                ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                childView.setLayoutParams(layoutParams);
            }
        }

        /**
         * Repeats the child width update whenever this wrapper's size changes.
         */
        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            if (this.getChildCount() == 0) {
                return;
            }
            View childView = this.getChildAt(0);
            if (childView != null) {
                ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                childView.setLayoutParams(layoutParams);
            }
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
        }
    }

}
