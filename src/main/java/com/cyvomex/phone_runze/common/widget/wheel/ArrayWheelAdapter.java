/*
 * Supplies wheel item texts from the given list, shown in the built-in TextView items; a null list
 * counts as no items.
 */
package com.cyvomex.phone_runze.common.widget.wheel;

import android.content.Context;

import java.util.List;

/**
 * Wheel adapter over a list of texts.
 */
public class ArrayWheelAdapter extends AbstractWheelTextAdapter {

    private List<String> mItems;

    public ArrayWheelAdapter(Context context, List<String> items) {
        super(context);
        mItems = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Out-of-range indexes yield null, which the base adapter shows as empty text.
        if (index >= 0 && index < mItems.size()) {
            return mItems.get(index);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return mItems == null ? 0 : mItems.size();
    }
}
