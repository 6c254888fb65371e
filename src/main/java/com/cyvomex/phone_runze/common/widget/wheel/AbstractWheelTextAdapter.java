/*
 * A wheel asks getItem for one view per index and may pass back an earlier view to reuse. The
 * adapter creates a view when none is given, finds its TextView and fills it from the subclass's
 * getItemText. Subclasses supply getItemText and getItemsCount, and call notifyDataChangedEvent
 * after their data changes so that every registered wheel measures and redraws again.
 */
package com.cyvomex.phone_runze.common.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter whose items show getItemText: each item is inflated from itemResource (with the
 * text in its view itemTextResource, or the root itself when that is 0), or a plain TextView
 * when itemResource is TEXT_VIEW_ITEM_RESOURCE.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    /**
     * Marks that items are built in code as TextViews instead of being inflated from a layout.
     */
    public static final int TEXT_VIEW_ITEM_RESOURCE = -1;
    public static final int DEFAULT_TEXT_COLOR = Color.parseColor("#333333");
    /**
     * The size is in sp, since TextView.setTextSize(float) takes scaled pixels.
     */
    public static final int DEFAULT_TEXT_SIZE = 18;

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;

    private List<DataSetObserver> mObservers = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context) {
        // Uses the built-in TextView, which is itself the text view because the text id is 0.
        this(context, TEXT_VIEW_ITEM_RESOURCE, 0);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.inflater = LayoutInflater.from(context);
    }

    public abstract CharSequence getItemText(int index);

    @Override
    public abstract int getItemsCount();

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes give null, and WheelView skips null items.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = itemResourceId == TEXT_VIEW_ITEM_RESOURCE
                    ? newTextView() : inflater.inflate(itemResourceId, parent, false);
        }
        TextView textView = getTextView(convertView);
        if (textView != null) {
            CharSequence text = getItemText(index);
            // Null text is shown as empty, so a reused view does not keep an earlier item's text.
            textView.setText(text == null ? "" : text);
        }
        return convertView;
    }

    private TextView newTextView() {
        TextView view = new TextView(context);
        view.setTextColor(DEFAULT_TEXT_COLOR);
        view.setTextSize(DEFAULT_TEXT_SIZE);
        view.setGravity(Gravity.CENTER);
        // Not setSingleLine: its horizontal scrolling is only brought into view on attached views.
        view.setMaxLines(1);
        // The 8 dp above and below sets the natural height that WheelView measures from item 0.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        return view;
    }

    private TextView getTextView(View view) {
        // With no text id, the root itself must be a TextView; otherwise the id is looked up
        // inside the item. Any other case leaves the item's text unset.
        if (itemTextResourceId == 0 && view instanceof TextView) {
            return (TextView) view;
        }
        if (itemTextResourceId != 0) {
            View text = view.findViewById(itemTextResourceId);
            if (text instanceof TextView) {
                return (TextView) text;
            }
        }
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservers.remove(observer);
    }

    /**
     * Tells the wheels to redraw the items.
     */
    protected void notifyDataChangedEvent() {
        // Iterating over a copy lets an observer unregister while it is being told.
        for (DataSetObserver observer : new ArrayList<>(mObservers)) {
            observer.onChanged();
        }
    }
}
