/*
 * Builds hidden overlay views for the loading, failed and empty states and places each one beside
 * a given content view, in the same parent. Each public method inflates the same info layout, sets
 * the message on its WarningInfoTextView, hides the view with GONE and calls addView. addView
 * sizes the overlay to fill that parent. Callers keep the returned view and change its visibility
 * later.
 */
package com.cyvomex.lib.load;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyvomex.library.R;


public class LoadstatueViewFactory {

	/**
	 * Adds infoView to the same parent as loadView. If loadView has no parent, nothing is added
	 * and the returned view stays detached. Only a RelativeLayout or LinearLayout parent is
	 * accepted; any other parent throws IllegalArgumentException.
	 */
	private static void addView(View infoView, View loadView){
		View parentView = (View) loadView.getParent();
		if(parentView != null){
			if (parentView instanceof RelativeLayout) {
				((RelativeLayout) parentView).addView(infoView);
				// The view was inflated with no root, so the params copied here are the defaults
				// the parent gave it in addView; they are then turned into full-size params.
				RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(infoView.getLayoutParams());
				// -1 is RelativeLayout.TRUE, which turns the rule on.
				relParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
				relParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				relParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
				infoView.setLayoutParams(relParams);
			} else if (parentView instanceof LinearLayout) {
				((LinearLayout) parentView).addView(infoView);
				LinearLayout.LayoutParams linParams = new LinearLayout.LayoutParams(infoView.getLayoutParams());
				linParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				linParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
				// This is the child's layout gravity within the LinearLayout, not the gravity of
				// its contents.
				linParams.gravity = Gravity.CENTER;
				infoView.setLayoutParams(linParams);
			} else {
				throw new IllegalArgumentException("ParentView must be a RelativeLayout or LinearLayout!!!");
			}
		}
	}
	
	public static View getLoadingView(Context context, View loadView){
		// A null root means the layout's own root params are ignored until addView assigns new
		// ones.
		View infoView = LayoutInflater.from(context).inflate(R.layout.viewfactory_info_view, null);
		// Only the loading overlay forces the progress bar visible; the failed and empty overlays
		// leave it as the layout sets it.
		infoView.findViewById(R.id.viewfactory_info_pb).setVisibility(View.VISIBLE);
		WarningInfoTextView infoTextView = (WarningInfoTextView) infoView.findViewById(R.id.viewfactory_info_textview);
		infoTextView.startProcess(context.getString(R.string.common_loading));
		infoView.setVisibility(View.GONE);
		addView(infoView,loadView);
		return infoView;
	}
	
	public static View getLoadingFailed(Context context,View loadView,View.OnClickListener mOnClickListener){
		View infoView = LayoutInflater.from(context).inflate(R.layout.viewfactory_info_view, null);
		WarningInfoTextView infoTextView = (WarningInfoTextView) infoView.findViewById(R.id.viewfactory_info_textview);
		infoTextView.setText(context.getString(R.string.common_load_failed));
		// The listener is set on the whole overlay, so a tap anywhere on it fires the caller's
		// handler.
		infoView.setOnClickListener(mOnClickListener);
		infoView.setVisibility(View.GONE);
		addView(infoView,loadView);
		return infoView;
	}
	
	public static View getLoadEmpty(Context context,View loadView,View.OnClickListener mOnClickListener){
		View infoView = LayoutInflater.from(context).inflate(R.layout.viewfactory_info_view, null);
		WarningInfoTextView infoTextView = (WarningInfoTextView) infoView.findViewById(R.id.viewfactory_info_textview);
		infoTextView.setText(context.getString(R.string.common_load_empty));
		infoView.setOnClickListener(mOnClickListener);
		infoView.setVisibility(View.GONE);
		addView(infoView,loadView);
		return infoView;
	}
	
}
