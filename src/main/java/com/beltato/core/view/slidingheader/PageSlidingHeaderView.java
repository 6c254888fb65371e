/*
 * A sliding banner header that moves to the next page on a timer built from AlarmManager and a
 * broadcast. Each call to sendSlidingViewBroadcast sets a one-shot alarm three seconds ahead. When
 * the alarm fires, the receiver snaps to the next screen and sets the next alarm, which keeps the
 * loop going. A press or move pauses the loop by clearing isAutoSnap, and any other touch action
 * resumes it. The receiver is registered on attach and unregistered on detach, and subclasses
 * supply the item views and click handling.
 */
package com.beltato.core.view.slidingheader;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 轮播头的滑动视图
 */
public abstract class PageSlidingHeaderView extends CommonSlidingView
		implements CommonSlidingView.OnCommonSlidingViewClickListener {

	private static final String BROADCATE_ACTION_AUTO_SLIDING = "com.beltato.core.auto_sliding";

	private static final int requestCode = 1;
	private static final int DELAY_MILLS = 3 * 1000;
	protected Context mContext;
	private String mAction;
	private IntentFilter mFilter;
	private boolean isAutoSnap = true;
	private AlarmManager am;

	/**
	 * It advances and re-arms only while auto-snap is on and pages exist. During a press, the
	 * alarm therefore lapses until release schedules a new one.
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			/**
			 * 当指定条目时间到了之后 发送广播改变当前显示条目
			 */
			// 获得当前正在显示的条目索引
			int screen = getCurrentScreen();
			if (getPageCount() > 0 && isAutoSnap) {
				// 切换到下一个并执行动画
				snapToScreen(++screen);
				sendSlidingViewBroadcast();
			}
		}
	};

	/**
	 * 轮播视图的初始化
	 * 
	 * @param context
	 */
	public PageSlidingHeaderView(Context context) {
		super(context);
		initSelf(context);
	}

	/**
	 * 轮播视图的初始化
	 * 
	 * @param context
	 * @param attrs
	 */
	public PageSlidingHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSelf(context);
	}

	/**
	 * 轮播视图的初始化
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public PageSlidingHeaderView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initSelf(context);
	}

	/**
	 * A down or move claims the gesture from ancestors and pauses auto-advance. Up, cancel and any
	 * other action resume it and schedule a fresh alarm.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// 如果是按下或者移动则禁止父控件拦截
		int action = ev.getAction();
		if (action == MotionEvent.ACTION_DOWN
				|| action == MotionEvent.ACTION_MOVE) {
			// 申请不让父控件拦截事件->不允许父控件拦截当前控件的touch事件
			getParent().requestDisallowInterceptTouchEvent(true);
			// 禁止自动滚动
			isAutoSnap = false;
		} else {
			// 允许自动滚动
			isAutoSnap = true;
			// 发送轮播页的广播
			sendSlidingViewBroadcast();
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// 如果是按下或者移动则禁止父控件拦截
		int action = ev.getAction();
		// This repeats the rule from onInterceptTouchEvent, because once this view handles the
		// gesture, later events come straight here without passing through interception.
		if (action == MotionEvent.ACTION_DOWN
				|| action == MotionEvent.ACTION_MOVE) {
			getParent().requestDisallowInterceptTouchEvent(true);
			isAutoSnap = false;
		} else {
			isAutoSnap = true;
			sendSlidingViewBroadcast();
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 发送轮播页广播
	 */
	protected void sendSlidingViewBroadcast() {
		Intent intent = new Intent(mAction);
		// The same action and request code with FLAG_UPDATE_CURRENT yield an equal PendingIntent
		// each time. AlarmManager.set then replaces the pending alarm instead of adding one, so
		// the next advance comes three seconds after the latest call.
		PendingIntent sender = PendingIntent.getBroadcast(mContext,
				requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// 3秒后发送一次广播
		am.set(AlarmManager.RTC, System.currentTimeMillis()
				+ DELAY_MILLS, sender);
	}

	/**
	 * am must be assigned before the broadcast call at the end, because sendSlidingViewBroadcast
	 * dereferences it along with mContext.
	 */
	@Override
	protected void initSelf(Context context) {
		// 定时器的Action
		mContext = context;
		mAction = BROADCATE_ACTION_AUTO_SLIDING;
		mFilter = new IntentFilter(mAction);

		// 设置无限滑动
		setEndlessScrolling(true);
		setOnItemClickListener(this);
		am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// 发送轮播页的广播
		sendSlidingViewBroadcast();
	}

	@Override
	protected void onAttachedToWindow() {
		// Each attach registers with the constructor's context, and the unregister on detach uses
		// that same context.
		mContext.registerReceiver(mReceiver, mFilter);
		// 重新挂载后恢复轮播
		sendSlidingViewBroadcast();
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		// An alarm that fires after detach still broadcasts, but this receiver no longer gets it,
		// so auto-advance stops until the view is reattached.
		mContext.unregisterReceiver(mReceiver);
		super.onDetachedFromWindow();
	}

	@Override
	public abstract View onGetItemView(ICommonData commonData, int index);

	@Override
	public abstract void onItemClick(View v, int index, int page, int size,
			ICommonData commonData);

}
