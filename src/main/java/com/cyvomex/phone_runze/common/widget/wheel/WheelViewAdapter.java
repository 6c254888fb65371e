/*
 * Contract a wheel widget reads its items through: a count, a view per index that may reuse
 * convertView, and registration of data-set observers.
 */
package com.cyvomex.phone_runze.common.widget.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Items of a WheelView.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
