/*
 * Holds one inflated row layout for list adapters and caches its child views by id. A new holder
 * inflates layoutId and stores itself as the root view's tag, and get recovers that holder from a
 * recycled convertView and updates its position. The chained setters look up a child through
 * getView and change it, and they skip the change when the view is not of the expected type.
 */
package com.cyvomex.phone_runze.common.customadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
	
	private SparseArray<View> mViews;
	private View mConvertView;
	private int mPosition;
	
	public ViewHolder(Context context, ViewGroup parent, int position, int layoutId) {
		mPosition = position;
		
		//在使用这种类型时 要配合mConvertView.setTag(this);
		mViews = new SparseArray<View>();
		
		// With attachToRoot false, the parent supplies layout params but the view is not added to
		// it; the adapter's caller adds the view itself.
		mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		mConvertView.setTag(this);
	}
	
	public static ViewHolder get(Context context, View convertView, ViewGroup parent, int position, int layoutId) {
		if (convertView == null) {
			return new ViewHolder(context, parent, position, layoutId);
		} else {
			// The cast relies on convertView having been created by this class, since only the
			// constructor sets this tag.
			ViewHolder holder = (ViewHolder) convertView.getTag();
			holder.mPosition = position;
			return holder;
		}
	}
	
	/**
	 * 通过viewId获取控件
	 * @param viewId
	 * @return
	 */
	public <T extends View> T getView(int viewId) {
		View view = mViews.get(viewId);
		// The first lookup of an id goes through findViewById, and later lookups of the same id
		// come from mViews.
		if (view == null) {
			view = mConvertView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		return (T) view;
	}
	
	public View getmConvertView() {
		return mConvertView;
	}
	
	/**
	 * 设置TextView的值
	 * @param viewId
	 * @param text
	 * @return
	 */
	public ViewHolder setText(int viewId, String text) {
		View view = getView(viewId);
		if (view instanceof TextView) {
			((TextView) view).setText(text);
		}
		return this;
	}
	
	public ViewHolder setTextColor(int viewId, int res) {
		View view = getView(viewId);
		if (view instanceof TextView) {
			((TextView) view).setTextColor(res);
		}
		return this;
	}
	
	public int getPosition() {
		return mPosition;
	}
	
	
	
	public ViewHolder setImageResource(int viewId, int resId) {
		View view = getView(viewId);
		if (view instanceof ImageView) {
			((ImageView) view).setImageResource(resId);
		}
		return this;
	}
	
	public ViewHolder setVisibility(int viewId, int visibility) {
		View view = getView(viewId);
		view.setVisibility(visibility);
		return this;
	}
}
