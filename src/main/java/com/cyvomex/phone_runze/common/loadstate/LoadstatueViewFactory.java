/*
 * Builds overlays for the loading, load-failed and empty states, each in a white-layout and a
 * default-layout form. Each factory method inflates its layout and sets the message on the
 * WarningInfoTextView. It hides the overlay with GONE and inserts it as a sibling of the given
 * content view inside that view's parent. Callers then switch states by changing visibility.
 * createTileTextView separately builds a centred, fixed-size text tile and measures it at once.
 */
package com.cyvomex.phone_runze.common.loadstate;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.beltato.core.view.ui.TileTextView;
import com.cyvomex.lib.load.WarningInfoTextView;
import com.cyvomex.phone_runze.R;

public class LoadstatueViewFactory {


    /**
     * If the content view has no parent, nothing is added and the caller still gets the detached
     * overlay. Any parent other than RelativeLayout or LinearLayout causes an exception.
     */
    private static void addView(View infoview, View mContentView) {
        View mParentView = (View) mContentView.getParent();
        if (mParentView != null) {
            if (mParentView instanceof RelativeLayout) {
                ((RelativeLayout) mParentView).addView(infoview);
                // The overlay is inflated with a null root, so it has no layout params until
                // addView gives it the parent's defaults. That is why addView comes first: the
                // copy constructor here needs those params to be non-null.
                RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                        infoview.getLayoutParams());
                // RelativeLayout treats -1 as its TRUE value, so this enables centring in the
                // parent.
                rl.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                rl.width = ViewGroup.LayoutParams.MATCH_PARENT;
                rl.height = ViewGroup.LayoutParams.MATCH_PARENT;
                infoview.setLayoutParams(rl);
            } else if (mParentView instanceof LinearLayout) {
                ((LinearLayout) mParentView).addView(infoview);
                LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(
                        infoview.getLayoutParams());
                rl.width = ViewGroup.LayoutParams.MATCH_PARENT;
                rl.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // LinearLayout has no centre rule, so child gravity centres the overlay instead,
                // and it fills the parent.
                rl.gravity = Gravity.CENTER;
                infoview.setLayoutParams(rl);
            } else {
                // Any other parent type, such as FrameLayout, is rejected with this exception,
                // which reaches the layout getter that asked for the overlay.
                throw new IllegalArgumentException(
                        "ParentView must be a RelativeLayout or LinearLayout!!!");
            }
        }
    }


    public static View getLoadingWhiteView(Context context, View mContentView) {
        View infoview = LayoutInflater.from(context).inflate(
                R.layout.viewfactory_white_info_view, null);
        // Only the loading overlay makes the progress bar visible; the failed and empty overlays
        // leave it as the layout defines it.
        infoview.findViewById(R.id.viewfactory_info_pb).setVisibility(
                View.VISIBLE);
        WarningInfoTextView wit = (WarningInfoTextView) infoview
                .findViewById(R.id.viewfactory_info_textview);
        // Loading text starts through startProcess, while the failed and empty overlays use plain
        // setText.
        wit.startProcess(context.getString(R.string.common_loading));
        // Starts hidden so it does not cover the content until the load-state logic shows it.
        infoview.setVisibility(View.GONE);
        addView(infoview, mContentView);
        return infoview;
    }

    public static View getLoadingWhiteFailed(Context context, View mContentView,
                                             OnClickListener mRefreshListener) {
        View infoview = LayoutInflater.from(context).inflate(
                R.layout.viewfactory_white_info_view, null);
        WarningInfoTextView wit = (WarningInfoTextView) infoview
                .findViewById(R.id.viewfactory_info_textview);
        wit.setText(context.getString(R.string.common_load_failed));
        // The whole overlay, not only the text, takes the refresh listener, so a tap anywhere on
        // it retries.
        infoview.setOnClickListener(mRefreshListener);
        infoview.setVisibility(View.GONE);
        addView(infoview, mContentView);
        return infoview;
    }

    public static View getLoadWhiteEmpty(Context context, View mContentView,
                                         OnClickListener mRefreshListener) {
        View infoview = LayoutInflater.from(context).inflate(
                R.layout.viewfactory_white_info_view, null);
        WarningInfoTextView wit = (WarningInfoTextView) infoview
                .findViewById(R.id.viewfactory_info_textview);
        // Same as the failed overlay apart from the message string.
        wit.setText(context.getString(R.string.common_load_empty));
        infoview.setOnClickListener(mRefreshListener);
        infoview.setVisibility(View.GONE);
        addView(infoview, mContentView);
        return infoview;
    }

    public static View getLoadingView(Context context, View mContentView) {
        View infoview = LayoutInflater.from(context).inflate(
                R.layout.viewfactory_info_view, null);
        infoview.findViewById(R.id.viewfactory_info_pb).setVisibility(
                View.VISIBLE);
        WarningInfoTextView wit = (WarningInfoTextView) infoview
                .findViewById(R.id.viewfactory_info_textview);
        wit.startProcess(context.getString(R.string.common_loading));
        infoview.setVisibility(View.GONE);
        addView(infoview, mContentView);
        return infoview;
    }

    public static View getLoadingFailed(Context context, View mContentView,
                                        OnClickListener mRefreshListener) {
        // Default-layout counterpart of getLoadingWhiteFailed, with the same retry-on-tap
        // behaviour.
        View infoview = LayoutInflater.from(context).inflate(
                R.layout.viewfactory_info_view, null);
        WarningInfoTextView wit = (WarningInfoTextView) infoview
                .findViewById(R.id.viewfactory_info_textview);
        wit.setText(context.getString(R.string.common_load_failed));
        infoview.setOnClickListener(mRefreshListener);
        infoview.setVisibility(View.GONE);
        addView(infoview, mContentView);
        return infoview;
    }

    public static View getLoadEmpty(Context context, View mContentView,
                                    OnClickListener mRefreshListener) {
        // Default-layout counterpart of getLoadWhiteEmpty.
        View infoview = LayoutInflater.from(context).inflate(
                R.layout.viewfactory_info_view, null);
        WarningInfoTextView wit = (WarningInfoTextView) infoview
                .findViewById(R.id.viewfactory_info_textview);
        wit.setText(context.getString(R.string.common_load_empty));
        infoview.setOnClickListener(mRefreshListener);
        infoview.setVisibility(View.GONE);
        addView(infoview, mContentView);
        return infoview;
    }


    /**
     * wid and height are in pixels. The text size comes from textSize_normal already converted to
     * pixels, so it is applied with COMPLEX_UNIT_PX and not scaled a second time.
     */
    public static View createTileTextView(Context mContext, String str, int color, int wid, int height) {
        float textSize = mContext.getResources().getDimensionPixelSize(R.dimen.textSize_normal);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TileTextView tileText = new TileTextView(mContext);
        tileText.setWidth(wid);
        tileText.setHeight(height);
        tileText.setTextColor(Color.BLACK);
        tileText.setBackgroundColor(color);
        tileText.setText(str);
        tileText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tileText.setLayoutParams(layoutParams);
        tileText.setGravity(Gravity.CENTER);
        // A measure spec of 0 is UNSPECIFIED with size 0, so the tile measures at its natural
        // size. Its measured width and height can then be read before it is laid out.
        tileText.measure(0, 0);
        return tileText;
    }
}
