/*
 * Fragment-hosting counterpart of the plain base activity, wired the same way. The constructor
 * builds a HttpManager and HandlerManager and fetches the shared AppManager, and onCreate
 * registers the activity with it. onDestroy closes pending requests, clears Handler callbacks and
 * then unregisters the activity. Subclasses reach the managers only through the BaseHelper methods
 * below.
 */
package com.beltato.core.basecontent.base;

import android.os.Bundle;
import android.os.Handler;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.beltato.core.basecontent.helper.AppManager;
import com.beltato.core.basecontent.helper.BaseHelper;
import com.beltato.core.basecontent.helper.HandlerManager;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.basecontent.helper.HttpManager;

public class BaseFragmentActivity extends SherlockFragmentActivity implements BaseHelper{
	private AppManager mAppManager;
	private HttpManager mHttpHandlerManager;
	private HandlerManager mHandlerManager;

	/**
	 * Calling init here, not in onCreate, makes the managers usable from the moment the object
	 * exists.
	 */
	public BaseFragmentActivity() {
		super();
		init();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAppManager.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleanup order is requests, then Handler messages, then removal from AppManager, all
		// after the framework's own onDestroy.
		closeHttp();
		removeCallbacksAndMessages();
		mAppManager.finishActivity(this);
	}
	/**
	 * actionbar事件设置
	 */
	private void initActionBar() {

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
		mAppManager = AppManager.getAppManager();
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
