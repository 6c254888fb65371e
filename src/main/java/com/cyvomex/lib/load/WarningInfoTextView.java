/*
 * Shows either fixed text or a progress text whose trailing dots change every 500 ms. The dot
 * runnable re-posts itself only while a progress text is set and the view is shown. Attach and
 * visibility changes restart it; detach and setText stop it.
 */
package com.cyvomex.lib.load;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 状态提示文字：setText显示固定提示，startProcess显示带跳动省略号的进行中提示
 */
public class WarningInfoTextView extends TextView {

    private static final int DELAY_MILLS = 500;
    private String mProcessText;
    private int mDots;

    private Runnable mProcessRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops while hidden; onVisibilityChanged starts it again.
            if (mProcessText == null || !isShown()) {
                return;
            }
            // The dot count cycles 1, 2, 3, 0, so "Loading" shows as "Loading.", "Loading..",
            // "Loading...", then "Loading" again.
            mDots = (mDots + 1) % 4;
            StringBuilder sb = new StringBuilder(mProcessText);
            for (int i = 0; i < mDots; i++) {
                sb.append('.');
            }
            WarningInfoTextView.super.setText(sb.toString(), BufferType.NORMAL);
            postDelayed(this, DELAY_MILLS);
        }
    };

    public WarningInfoTextView(Context context) {
        super(context);
    }

    public WarningInfoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WarningInfoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows text followed by 0 to 3 dots that cycle while the view is shown.
     */
    public void startProcess(String text) {
        mProcessText = text;
        mDots = 0;
        // The bare text appears at once; the first dot appears after one delay.
        super.setText(text, BufferType.NORMAL);
        restartProcess();
    }

    public void setText(String text) {
        // A fixed text ends the cycling dots.
        mProcessText = null;
        removeCallbacks(mProcessRunnable);
        super.setText(text, BufferType.NORMAL);
    }

    private void restartProcess() {
        // Removing first leaves at most one pending runnable, so repeated calls never speed up the
        // cycle.
        removeCallbacks(mProcessRunnable);
        if (mProcessText != null && isShown()) {
            postDelayed(mProcessRunnable, DELAY_MILLS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartProcess();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // mProcessRunnable is null only while the TextView constructor runs, before this class's
        // field initializers.
        if (mProcessRunnable != null) {
            restartProcess();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels before detaching so no frame is posted to a view that is off the window.
        removeCallbacks(mProcessRunnable);
        super.onDetachedFromWindow();
    }
}
