/*
 * Gives a RelativeLayout-based load-state view the same load-once rule. A success result clears
 * the flag, and failure or empty results set it again. firstdata starts a load only while the flag
 * is true. The state changes are then passed on to the superclass's onLoad methods.
 */
package com.beltato.core.basecontent.loadstate;

import android.content.Context;
import android.util.AttributeSet;

import com.cyvomex.lib.load.inf.ILazyLoad;

public abstract class LoadstateHttpRelativityLayout extends LoadstateRelativeLayout implements ILazyLoad {

	// 判断数据是否已经加载
	private boolean isLoad = true;

	public LoadstateHttpRelativityLayout(Context context) {
		super(context);
	}

	public LoadstateHttpRelativityLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoadstateHttpRelativityLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onLoadSuccess() {
		// Clears the flag before the superclass handles success, so a firstdata call made after
		// this point will not start another load.
		isLoad = false;
		super.onLoadSuccess();
	}

	@Override
	public void onLoadFailed() {
		// Failure leaves loading allowed, so the next firstdata call retries the request.
		isLoad = true;
		super.onLoadFailed();
	}

	@Override
	public void onLoadEmpty() {
		isLoad = true;
		super.onLoadEmpty();
	}

	/**
	 * 类说明：模块化的网络数据处理,判断逻辑相同的情况数据是否已经加载,更具情况进行显示状态的操作默认true
	 */
	@Override
	public boolean firstdata() {
		// Starts with true, so the first call always shows loading and calls loadData. The method
		// returns true in every case.
		if (isLoad) {
			onLoadStart();
			loadData(); // 联网加载数据
		}
		return true;
	}
}
