/*
 * Generic base adapter for list views: it keeps a context and a data list, and derives count, item
 * and id from that list, so subclasses only build views.
 */
package com.beltato.core.basecontent.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 类说明：列表适配器基类，子类只需实现getView
 */
public abstract class BasicAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mData;

    public BasicAdapter(Context context) {
        mContext = context;
    }

    public BasicAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Reads the list directly, so the list must be non-null and position must lie within
        // 0..getCount()-1.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, not items.
        return position;
    }

    /**
     * 替换数据并刷新
     */
    public void notifyDataSetChanged(List<T> data) {
        // Swaps in the new list reference, not a copy of its contents; null makes the adapter
        // empty.
        mData = data;
        notifyDataSetChanged();
    }
}
