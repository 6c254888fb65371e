/*
 * Base for RecyclerView adapters that keep a list of T and a Context for subclasses. The item
 * count comes from that list, and notifyDataSetChanged(List) swaps in a new list and refreshes the
 * view.
 */
package com.cyvomex.phone_runze.common.customadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 配合RecycleView使用的适配器基类
 */
public abstract class BaseAdapter4Recycle<T> extends
		RecyclerView.Adapter {
	
	protected Context mContext;
	protected List<T> mDatas;
	
	public BaseAdapter4Recycle(Context context, List<T> datas) {
		this.mContext = context;
		this.mDatas = datas;
	}
	
	public BaseAdapter4Recycle(Context context) {
		this.mContext = context;
	}
	
	public Context getmContext() {
		
		return mContext;
	}
	
	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}
	
	@Override
	public int getItemCount() {
		return mDatas.size();
	}
	
	public void notifyDataSetChanged(List<T> datas) {
		// A null list is replaced by an empty one, so getItemCount then returns 0 instead of
		// failing.
		if (datas == null) {
			datas = new ArrayList<>();
		}
		mDatas = datas;
		
		//通知UI更新
		notifyDataSetChanged();
	}
	
}
