// Stand-in for SlideAndDragListView's DragListView: a ListView whose rows can be dragged to a new
// place once setDragPosition starts a drag; the data list given is reordered as the finger moves.
package com.yydcdut.sdlv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

public class DragListView<T> extends ListView {
    private OnDragListener mOnDragListener;
    protected List<T> mDataList;
    private ListAdapter mRawAdapter;
    private boolean mDragging;
    private int mDragPosition = INVALID_POSITION;

    public DragListView(Context context) {
        super(context);
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRawAdapter(ListAdapter adapter) {
        mRawAdapter = adapter;
    }

    public void updateDataList(List<T> dataList) {
        mDataList = dataList;
    }

    public void setOnDragListener(OnDragListener listener, List<T> dataList) {
        mOnDragListener = listener;
        mDataList = dataList;
    }

    /** Starts dragging the row at a data position; the current touch then moves it. */
    public void setDragPosition(int position, View itemView) {
        // itemView is ignored here: no floating copy of the row follows the finger; the rows
        // themselves swap as it moves.
        if (mDataList == null || position < 0 || position >= mDataList.size()) {
            return;
        }
        mDragging = true;
        mDragPosition = position;
        if (mOnDragListener != null) {
            mOnDragListener.onDragViewStart(position);
        }
    }

    protected boolean isDragging() {
        return mDragging;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int to = pointToPosition((int) ev.getX(), (int) ev.getY()) - getHeaderViewsCount();
                if (to >= 0 && to < mDataList.size() && to != mDragPosition) {
                    T item = mDataList.remove(mDragPosition);
                    mDataList.add(to, item);
                    mDragPosition = to;
                    notifyRawAdapter();
                }
                if (mOnDragListener != null) {
                    mOnDragListener.onDragViewMoving(mDragPosition);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mOnDragListener != null) {
                    mOnDragListener.onDragViewDown(mDragPosition);
                }
                mDragPosition = INVALID_POSITION;
                return true;
            default:
                return true;
        }
    }

    private void notifyRawAdapter() {
        ListAdapter adapter = mRawAdapter != null ? mRawAdapter : getAdapter();
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
    }

    public interface OnDragListener {
        void onDragViewStart(int position);

        void onDragViewMoving(int position);

        void onDragViewDown(int position);
    }
}
