// Stand-in for ExcelPanel's BaseExcelPanelAdapter: holds top titles (T), left titles (L) and cells
// (M, rows of columns) and makes their views for the ExcelPanel it is set on.
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseExcelPanelAdapter<T, L, M> {
    protected final Context mContext;
    private List<L> mLeftData = new ArrayList<L>();
    private List<T> mTopData = new ArrayList<T>();
    private List<List<M>> mMajorData = new ArrayList<List<M>>();
    private ExcelPanel mPanel;

    public BaseExcelPanelAdapter(Context context) {
        mContext = context;
    }

    public void setAllData(List<L> leftData, List<T> topData, List<List<M>> majorData) {
        mLeftData = leftData != null ? leftData : new ArrayList<L>();
        mTopData = topData != null ? topData : new ArrayList<T>();
        mMajorData = majorData != null ? majorData : new ArrayList<List<M>>();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the whole panel synchronously, where the library notifies its RecyclerView adapters
     * instead.
     */
    public void notifyDataSetChanged() {
        if (mPanel != null) {
            mPanel.rebuild();
        }
    }

    void attach(ExcelPanel panel) {
        mPanel = panel;
    }

    public int getLeftCount() {
        return mLeftData.size();
    }

    public int getTopCount() {
        return mTopData.size();
    }

    public M getMajorItem(int vPos, int hPos) {
        if (vPos < 0 || vPos >= mMajorData.size()) {
            return null;
        }
        List<M> row = mMajorData.get(vPos);
        return row == null || hPos < 0 || hPos >= row.size() ? null : row.get(hPos);
    }

    public T getTopItem(int hPos) {
        return hPos >= 0 && hPos < mTopData.size() ? mTopData.get(hPos) : null;
    }

    public L getLeftItem(int pos) {
        return pos >= 0 && pos < mLeftData.size() ? mLeftData.get(pos) : null;
    }

    public abstract RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(RecyclerView.ViewHolder holder, int verticalPosition, int horizontalPosition);

    public abstract RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract View onCreateTopLeftView();
}
