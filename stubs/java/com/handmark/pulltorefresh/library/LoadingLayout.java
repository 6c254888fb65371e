// Stand-in for Android-PullToRefresh's LoadingLayout: the header/footer row shown while pulling and refreshing.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class LoadingLayout extends LinearLayout implements ILoadingLayout {

    private final TextView mStateText;
    private final TextView mLastUpdatedText;

    /**
     * Only a state line and a last-updated line are built, whereas the library's layout also shows
     * an indicator image and a progress spinner.
     */
    LoadingLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        mStateText = new TextView(context);
        mLastUpdatedText = new TextView(context);
        mLastUpdatedText.setVisibility(View.GONE);
        addView(mStateText);
        addView(mLastUpdatedText);
    }

    void setStateText(CharSequence text) {
        mStateText.setText(text);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        mLastUpdatedText.setText(label);
        mLastUpdatedText.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }
}
