/*
 * ListView-style adapter over a list of T. getView obtains a ViewHolder for the row, reusing
 * convertView when one is given, and lets the subclass fill it in bindView with the item at that
 * position. It then returns the holder's root view, and notifyDataSetChanged(List) can replace the
 * whole list.
 */
package com.cyvomex.phone_runze.common.customadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @param <T> 拿到要展示的数据对应的表名类
 */
public abstract class CustomAdapter<T> extends BaseAdapter {
	private Context mContext;
	private List<T> mDatas;
	private int mLayoutId;
	
	public CustomAdapter(Context context, List<T> datas, int layoutId) {
		mContext = context;
		mDatas = datas;
		mLayoutId = layoutId;
	}
	
	@Override
	public int getCount() {
		return mDatas.size();
	}
	
	@Override
	public T getItem(int position) {
		return mDatas.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The position itself serves as the id, so an item's id follows its index and changes when
		// the list is replaced.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(mContext, convertView, parent, position, mLayoutId);
		bindView(holder, getItem(position));
		return holder.getmConvertView();
	}
	
	public abstract void bindView(ViewHolder holder, T item);
	
	public void notifyDataSetChanged(List<T> datas) {
		if (datas == null) {
			datas = new ArrayList<>();
		}
		mDatas = datas;
		//通知UI更新
		notifyDataSetChanged();
	}
}
