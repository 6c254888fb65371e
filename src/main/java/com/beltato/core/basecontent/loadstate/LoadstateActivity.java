/*
 * Switches an activity between four exclusive display states (loading, failed, empty and content)
 * by changing the visibility of four views. initStateViews reads the views once through the
 * getters, and each onLoad callback posts a message id to a Handler. The Handler makes exactly one
 * of the four views visible and hides the other three. On success it first asks the subclass to
 * refresh its data through invalidateViews. Because the callbacks only post messages, the
 * visibility changes run later on the Handler's thread and not on the caller's.
 */
package com.beltato.core.basecontent.loadstate;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.cyvomex.lib.load.inf.ILoadState;

/**
 * 类说明：封装的界面加载状态
 */
public abstract class LoadstateActivity extends BaseActionbarActivity implements ILoadState {
	/**
	 * Ensures the getters are read only on the first initStateViews call, so later calls keep the
	 * same view references.
	 */
	private boolean isInit = false;
	protected View mContentView;
	protected View mLoadingView;
	protected View mLoadFailedView;
	protected View mEmptyView;

	@Override
	public void initStateViews() {
		if (isInit) {
			return;
		}
		mContentView = getContentView();
		mLoadingView = getLoadingView();
		mLoadFailedView = getLoadFailedView();
		mEmptyView = getEmptyView();
		isInit = true;
	}

	// 加载数据使用
	private Handler mHandler = new Handler() {

		// The Handler comes from the no-argument constructor during field initialization. It is
		// therefore bound to the Looper of the thread that constructs the activity, and every case
		// below runs on that thread.
		@Override
		public void dispatchMessage(Message msg) {
			// Every case dereferences all four view fields, so initStateViews must have run before
			// any message arrives. An unknown id changes nothing.
			switch (msg.what) {
			case MESSAGE_ID_COMMON_LOADDATA_START:
				mLoadingView.setVisibility(View.VISIBLE);
				mLoadFailedView.setVisibility(View.GONE);
				mContentView.setVisibility(View.GONE);
				mEmptyView.setVisibility(View.GONE);
				break;

			case MESSAGE_ID_COMMON_LOADDATA_EMPTY:
				mLoadingView.setVisibility(View.GONE);
				mLoadFailedView.setVisibility(View.GONE);
				mContentView.setVisibility(View.GONE);
				mEmptyView.setVisibility(View.VISIBLE);
				break;

			case MESSAGE_ID_COMMON_LOADDATA_FAILED:
				mLoadingView.setVisibility(View.GONE);
				mLoadFailedView.setVisibility(View.VISIBLE);
				mContentView.setVisibility(View.GONE);
				mEmptyView.setVisibility(View.GONE);
				break;

			// invalidateViews runs while the content view is still hidden, so the subclass fills
			// it before it is shown.
			case MESSAGE_ID_COMMON_LOADDATA_FINISH:
				invalidateViews();
				mLoadingView.setVisibility(View.GONE);
				mLoadFailedView.setVisibility(View.GONE);
				mContentView.setVisibility(View.VISIBLE);
				mEmptyView.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}

	};

	/**
	 * 类说明：数据状态加载开始
	 */
	@Override
	public void onLoadStart() {
		// Posting instead of changing visibility directly lets any thread call this. Messages are
		// handled in the order they were posted, so after onLoadStart then onLoadSuccess the
		// content view ends up shown.
		mHandler.sendEmptyMessage(MESSAGE_ID_COMMON_LOADDATA_START);
	}

	/**
	 * 类说明：数据状态加载失败,服务器返回异常或网络无法链接
	 */
	@Override
	public void onLoadFailed() {
		mHandler.sendEmptyMessage(MESSAGE_ID_COMMON_LOADDATA_FAILED);
	}

	/**
	 * 类说明：数据状态加载完成,数据列表为空
	 */
	@Override
	public void onLoadEmpty() {
		mHandler.sendEmptyMessage(MESSAGE_ID_COMMON_LOADDATA_EMPTY);
	}

	/**
	 * 类说明：数据状态加载成功
	 */
	@Override
	public void onLoadSuccess() {
		mHandler.sendEmptyMessage(MESSAGE_ID_COMMON_LOADDATA_FINISH);
	}

	/**
	 * 类说明：刷新数据的的方法 跟新界面数据
	 */
	@Override
	public abstract void invalidateViews();
}
