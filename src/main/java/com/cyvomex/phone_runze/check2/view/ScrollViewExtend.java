/*
 * A ScrollView that forwards each scroll change to one optional listener, passing only the new and
 * old vertical offsets.
 */
package com.cyvomex.phone_runze.check2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollViewExtend extends ScrollView {

    private OnScrollChangedListener mListener;

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (mListener != null) {
            mListener.onScrollChange(y, oldY);
        }
    }

    /**
     * Only this two-argument constructor exists, which is the one layout inflation uses.
     */
    public ScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public interface OnScrollChangedListener {
        void onScrollChange(int y, int oldY);
    }
}
