/*
 * Sets up an ActionBarSherlock action bar to show a custom view in place of the built-in title and
 * home icon. In each variant, the view's ab_back_iv image finishes the activity when clicked. The
 * title variants inflate ab_layout themselves and put the given text into ab_title_tv; one of them
 * also paints the layout's background. The initActionbar variants take a view built by the caller,
 * which must contain an ab_back_iv view, or findViewById returns null and setOnClickListener
 * throws.
 */
package com.cyvomex.phone_runze.common.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.cyvomex.phone_runze.R;

public class ActionBarFactory {

	public void initActionbarForTitle(final SherlockActivity activity, String title) {
		// Turns off the built-in title and home icon and turns on custom display, so only the
		// custom view set at the end is shown.
		activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
		activity.getSupportActionBar().setDisplayShowHomeEnabled(false);
		activity.getSupportActionBar().setDisplayShowCustomEnabled(true);
		View contentView = LayoutInflater.from(activity).inflate(R.layout.ab_layout, null);
		TextView title_tv  = (TextView) contentView.findViewById(R.id.ab_title_tv);
		ImageView back_tv = (ImageView) contentView.findViewById(R.id.ab_back_iv);
		title_tv.setText(title);
		back_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		activity.getSupportActionBar().setCustomView(contentView);
	}
	public void initActionbarForTitle(final SherlockActivity activity, String title, int bgcolor) {
		activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
		activity.getSupportActionBar().setDisplayShowHomeEnabled(false);
		activity.getSupportActionBar().setDisplayShowCustomEnabled(true);
		View contentView = LayoutInflater.from(activity).inflate(R.layout.ab_layout, null);
		// bgcolor is used as a color value, not a resource id, so a caller must resolve any color
		// resource first.
		contentView.setBackgroundColor(bgcolor);
		TextView title_tv  = (TextView) contentView.findViewById(R.id.ab_title_tv);
		ImageView back_tv = (ImageView) contentView.findViewById(R.id.ab_back_iv);
		title_tv.setText(title);
		back_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		activity.getSupportActionBar().setCustomView(contentView);
	}
	
	/**
	 * 自定义actionbar
	 * 
	 * @param activity
	 * @param contentView
	 */
	public void initActionbar(final SherlockActivity activity, View contentView) {
		activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
		activity.getSupportActionBar().setDisplayShowHomeEnabled(false);
		activity.getSupportActionBar().setDisplayShowCustomEnabled(true);
		contentView.findViewById(R.id.ab_back_iv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		activity.getSupportActionBar().setCustomView(contentView);
	}

	/**
	 * Same steps as the SherlockActivity overload, for fragment-based activities.
	 */
	public void initActionbar(final SherlockFragmentActivity activity, View contentView) {
		activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
		activity.getSupportActionBar().setDisplayShowHomeEnabled(false);
		activity.getSupportActionBar().setDisplayShowCustomEnabled(true);
		contentView.findViewById(R.id.ab_back_iv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		activity.getSupportActionBar().setCustomView(contentView);
	}
}
