/*
 * Base activity that owns per-screen helpers for network requests and Handlers and ties their
 * cleanup to the lifecycle. The helpers are built in the constructor, and onCreate registers the
 * activity with the shared AppManager. onDestroy closes requests, clears Handler messages and then
 * hands the activity back to AppManager.
 */
package com.beltato.core.basecontent.base;

import android.os.Bundle;
import android.os.Handler;

import com.actionbarsherlock.app.SherlockActivity;
import com.beltato.core.basecontent.helper.AppManager;
import com.beltato.core.basecontent.helper.BaseHelper;
import com.beltato.core.basecontent.helper.HandlerManager;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.basecontent.helper.HttpManager;

public abstract class BaseActivity extends SherlockActivity implements
		BaseHelper {
	private AppManager mActivityManager;
	private HttpManager mHttpHandlerManager;
	private HandlerManager mHandlerManager;

	/**
	 * init runs in the constructor so the managers exist before any lifecycle callback or
	 * add/remove call reaches them.
	 */
	public BaseActivity() {
		super();
		init();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivityManager.addActivity(this);
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Requests and pending Handler messages are cleared before AppManager drops the activity,
		// so no queued work outlives the screen.
		closeHttp();
		removeCallbacksAndMessages();
		mActivityManager.finishActivity(this);
	}

	/**
	 * 网络请求处理类
	 */
	@Override
	public void addHttp(HttpInfo handler) {
		mHttpHandlerManager.addHttpHandler(handler);
	}

	@Override
	public void removeHttp(HttpInfo handler) {
		mHttpHandlerManager.removeHandler(handler);
	}

	@Override
	public void closeHttp() {
		mHttpHandlerManager.close();
	}
	@Override
	public void init() {
		mHttpHandlerManager = new HttpManager();
		mHandlerManager = new HandlerManager();
		mActivityManager = AppManager.getAppManager();
	}
	/**
	 * handler处理
	 */
	@Override
	public void addHandler(Handler handler) {
		mHandlerManager.addHandler(handler);
	}

	@Override
	public void removeHandler(Handler handler) {
		mHandlerManager.removeHandler(handler);
	}

	@Override
	public void removeCallbacksAndMessages() {
		mHandlerManager.removeCallbacksAndMessages();
	}
}
