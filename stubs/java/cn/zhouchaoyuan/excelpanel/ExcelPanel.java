// Stand-in for ExcelPanel (local variant with a footer): a table of a fixed top title row, a left
// title column and the cells, built from the adapter. Cells and top titles scroll sideways
// together; cells, left titles and the footer below scroll up and down together. Each column is
// as wide as its widest view, each row as tall as its tallest.
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class ExcelPanel extends LinearLayout {
    private final FrameLayout mTopLeftContainer;
    private final SyncScrollView mTopScroll;
    private final LinearLayout mTopRow;
    private final LinearLayout mLeftColumn;
    private final SyncScrollView mMajorScroll;
    private final LinearLayout mMajorRows;
    private final LinearLayout mFootLinearLayout;
    private BaseExcelPanelAdapter<?, ?, ?> mAdapter;

    public ExcelPanel(Context context) {
        this(context, null);
    }

    public ExcelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        mTopLeftContainer = new FrameLayout(context);
        header.addView(mTopLeftContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTopScroll = new SyncScrollView(context);
        mTopScroll.setHorizontalScrollBarEnabled(false);
        mTopRow = new LinearLayout(context);
        mTopRow.setOrientation(HORIZONTAL);
        mTopScroll.addView(mTopRow);
        header.addView(mTopScroll, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Rows, left titles and footer sit in one plain ScrollView and are all laid out together;
        // the library scrolls recycled lists instead.
        ScrollView body = new ScrollView(context);
        LinearLayout bodyContent = new LinearLayout(context);
        bodyContent.setOrientation(VERTICAL);
        LinearLayout table = new LinearLayout(context);
        table.setOrientation(HORIZONTAL);
        mLeftColumn = new LinearLayout(context);
        mLeftColumn.setOrientation(VERTICAL);
        table.addView(mLeftColumn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mMajorScroll = new SyncScrollView(context);
        mMajorRows = new LinearLayout(context);
        mMajorRows.setOrientation(VERTICAL);
        mMajorScroll.addView(mMajorRows);
        table.addView(mMajorScroll, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bodyContent.addView(table, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mFootLinearLayout = new LinearLayout(context);
        mFootLinearLayout.setOrientation(VERTICAL);
        bodyContent.addView(mFootLinearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        body.addView(bodyContent);
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        mTopScroll.mPartner = mMajorScroll;
        mMajorScroll.mPartner = mTopScroll;
    }

    /** The footer below the table; callers fill it. */
    public LinearLayout getmFootLinearLayout() {
        return mFootLinearLayout;
    }

    public void setAdapter(BaseExcelPanelAdapter<?, ?, ?> adapter) {
        mAdapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
        }
        rebuild();
    }

    /**
     * Each call creates and binds a view for every title and cell at once. The ExcelPanel library
     * instead shows them through RecyclerViews that recycle views, so a large table costs far more
     * here.
     */
    void rebuild() {
        mTopLeftContainer.removeAllViews();
        mTopRow.removeAllViews();
        mLeftColumn.removeAllViews();
        mMajorRows.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        int rows = mAdapter.getLeftCount();
        int cols = mAdapter.getTopCount();
        View topLeft = mAdapter.onCreateTopLeftView();
        if (topLeft != null) {
            mTopLeftContainer.addView(topLeft);
        }
        View[] tops = new View[cols];
        for (int h = 0; h < cols; h++) {
            // The view type passed is always 0, whereas the library asks its adapter for the view
            // type of each item.
            RecyclerView.ViewHolder holder = mAdapter.onCreateTopViewHolder(mTopRow, 0);
            mTopRow.addView(holder.itemView);
            mAdapter.onBindTopViewHolder(holder, h);
            tops[h] = holder.itemView;
        }
        View[] lefts = new View[rows];
        View[][] cells = new View[rows][cols];
        for (int v = 0; v < rows; v++) {
            RecyclerView.ViewHolder left = mAdapter.onCreateLeftViewHolder(mLeftColumn, 0);
            mLeftColumn.addView(left.itemView);
            mAdapter.onBindLeftViewHolder(left, v);
            lefts[v] = left.itemView;
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            mMajorRows.addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            for (int h = 0; h < cols; h++) {
                RecyclerView.ViewHolder cell = mAdapter.onCreateCellViewHolder(row, 0);
                row.addView(cell.itemView);
                mAdapter.onBindCellViewHolder(cell, v, h);
                cells[v][h] = cell.itemView;
            }
        }
        align(topLeft, tops, lefts, cells);
    }

    /** Gives each column its widest view's width and each row its tallest view's height. */
    private void align(View topLeft, View[] tops, View[] lefts, View[][] cells) {
        int cols = tops.length;
        int[] colW = new int[cols];
        int topH = topLeft == null ? 0 : height(topLeft);
        for (int h = 0; h < cols; h++) {
            colW[h] = width(tops[h]);
            topH = Math.max(topH, height(tops[h]));
        }
        int leftW = topLeft == null ? 0 : width(topLeft);
        for (View l : lefts) {
            leftW = Math.max(leftW, width(l));
        }
        for (int v = 0; v < lefts.length; v++) {
            int rowH = height(lefts[v]);
            for (int h = 0; h < cols; h++) {
                colW[h] = Math.max(colW[h], width(cells[v][h]));
                rowH = Math.max(rowH, height(cells[v][h]));
            }
            size(lefts[v], leftW, rowH);
            for (int h = 0; h < cols; h++) {
                size(cells[v][h], -1, rowH);
            }
        }
        for (int v = 0; v < lefts.length; v++) {
            for (int h = 0; h < cols; h++) {
                size(cells[v][h], colW[h], -1);
            }
        }
        for (int h = 0; h < cols; h++) {
            size(tops[h], colW[h], topH);
        }
        if (topLeft != null) {
            size(topLeft, leftW, topH);
        }
    }

    private static int spec(int lpSize) {
        return lpSize > 0 ? MeasureSpec.makeMeasureSpec(lpSize, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    private static int width(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        v.measure(spec(lp == null ? 0 : lp.width), spec(lp == null ? 0 : lp.height));
        return v.getMeasuredWidth();
    }

    private static int height(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        v.measure(spec(lp == null ? 0 : lp.width), spec(lp == null ? 0 : lp.height));
        return v.getMeasuredHeight();
    }

    private static void size(View v, int w, int h) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (w >= 0) {
            lp.width = w;
        }
        if (h >= 0) {
            lp.height = h;
        }
        v.setLayoutParams(lp);
    }

    /** A HorizontalScrollView that moves its partner along with it. */
    private static class SyncScrollView extends HorizontalScrollView {
        SyncScrollView mPartner;
        private boolean mSyncing;

        SyncScrollView(Context context) {
            super(context);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (mPartner != null && !mSyncing) {
                mPartner.mSyncing = true;
                mPartner.scrollTo(l, 0);
                mPartner.mSyncing = false;
            }
        }
    }
}
