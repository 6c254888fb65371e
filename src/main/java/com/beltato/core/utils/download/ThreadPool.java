/*
 * Keeps download tasks (NetworkDownloadHelper) in static collections shared by every instance: a
 * waiting list plus a tag-keyed map that mirrors it, and a tag-keyed map of downloading helpers. A
 * singleton also holds an array of named DownLoadThread objects, which the constructor creates but
 * does not start. Add methods put a helper into the waiting list and map together under
 * waitQueue's lock, and most of them then call notifyAll on waitQueue. Pause, cancel and remove
 * methods look a tag up in the downloading map first, then in the waiting map, and call the
 * matching pause, destroy or disconnect method on the helper.
 */
package com.beltato.core.utils.download;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * @Description: 多线程下载线程池
 */
public class ThreadPool {
	private static ThreadPool instance;
	// 线程池中线程的数量
	public static int threadNum = 10;
	// 下载线程
	public static DownLoadThread[] threads;
	// 等待下载队列
	public static List<NetworkDownloadHelper> waitQueue = Collections
			.synchronizedList(new LinkedList<NetworkDownloadHelper>());
	public static Map<String, NetworkDownloadHelper> waitMap = Collections
			.synchronizedMap(new HashMap<String, NetworkDownloadHelper>());
	// 下载队列
	public static Map<String, NetworkDownloadHelper> downloadHelperMap = Collections
			.synchronizedMap(new HashMap<String, NetworkDownloadHelper>());
	/**
	 * @Description: 构造函数
	 */
	private ThreadPool(int threadNum) {
		// These are static fields written through the instance, so every construction rebinds the
		// shared count and thread array.
		this.threadNum = threadNum;
		this.threads = new DownLoadThread[threadNum];
		// 创建线程（此处不启动）
		for (int i = 0; i < threads.length; i++) {
			threads[i] = new DownLoadThread();
			threads[i].setName("download" + i);
		}
	}

	/**
	 * 获取初始化ThreadPool的实例，使用单一实例，线程数量变化时重新创建.
	 *
	 * @param threadNum
	 *            线程池中线程的数量
	 * @return
	 */
	public synchronized static ThreadPool getInstance(int threadNum) {
		// A new pool is built when the requested count differs. For example, getInstance(5) after
		// the default 10 replaces the static threads array with 5 new, unstarted threads.
		if (instance == null || ThreadPool.threadNum != threadNum) {
			instance = new ThreadPool(threadNum);
		}
		return instance;
	}

	public synchronized static ThreadPool getInstance() {
		if (instance == null) {
			instance = new ThreadPool(threadNum);
		}
		return instance;
	}

	/**
	 * @Description: 添加对象到等待下载队列的最前面（不唤醒等待的线程）
	 * @param obj
	 */
	public void addFrontNetworkDownloadHelper(NetworkDownloadHelper obj) {
		if (obj == null) {
			return;
		}
		synchronized (waitQueue) {
			// A tag that is already downloading or waiting is silently ignored.
			if (downloadHelperMap.get(obj.getTag()) == null
					&& waitMap.get(obj.getTag()) == null) {
				this.waitMap.put(obj.getTag(), obj);
				// Because notifyAll is not called, threads waiting on waitQueue stay asleep until
				// a later add or notifiAllWaitQuery.
				this.waitQueue.add(0, obj);
			}
		}
	}

	/**
	 * @Description: 添加对象到等待下载队列并唤醒所有在queue上等待的线程
	 * @param obj
	 */
	public void addNetworkDownloadHelper(NetworkDownloadHelper obj) {
		if (obj == null) {
			return;
		}
		synchronized (waitQueue) {
			if (downloadHelperMap.get(obj.getTag()) == null
					&& waitMap.get(obj.getTag()) == null) {
				this.waitMap.put(obj.getTag(), obj);
				this.waitQueue.add(obj);
				this.waitQueue.notifyAll();
			}
		}

	}

	/**
	 * @Description: 唤醒所有wait中的线程
	 */
	public void notifiAllWaitQuery() {
		synchronized (waitQueue) {
			this.waitQueue.notifyAll();
		}
	}

	/**
	 * @Description: 向线程池中加入任务
	 * @param obj
	 *            下载任务
	 */
	public void addTask(NetworkDownloadHelper obj) {
		// Unlike addNetworkDownloadHelper, this does not drop a repeated tag; a waiting helper with
		// the same tag is replaced.
		synchronized (waitQueue) {
			// Map.put returns the helper that was waiting under this tag, so it is taken out of
			// the list and the new one goes to the tail. For example, [A(t1), B(t2)] plus C(t1)
			// gives [B, C]. A null obj throws at getTag, and downloadHelperMap is not checked.
			NetworkDownloadHelper old = this.waitMap.put(obj.getTag(), obj);
			if (old != null) {
				this.waitQueue.remove(old);
			}
			this.waitQueue.add(obj);
			this.waitQueue.notifyAll();
		}
	}

	/**
	 * @Description: 批量加入下载队列
	 * @param objs
	 */
	public void batchAddTask(NetworkDownloadHelper[] objs) {
		if (objs == null || objs.length == 0) {
			return;
		}
		synchronized (waitQueue) {
			for (int i = 0; i < objs.length; i++) {
				if (objs[i] != null) {
					// Each non-null element gets the same replace-by-tag handling; one notifyAll
					// follows the whole batch.
					NetworkDownloadHelper old = this.waitMap.put(objs[i].getTag(), objs[i]);
					if (old != null) {
						this.waitQueue.remove(old);
					}
					this.waitQueue.add(objs[i]);
				}
			}
			this.waitQueue.notifyAll();
		}

		for (int i = 0; i < objs.length; i++) {
			NetworkDownloadHelper helper = objs[i];
		}
	}

	/**
	 * @Description: 销毁线程池
	 */
	public synchronized void destroy() {
		// Each thread slot is interrupted and nulled, but the singleton instance stays referenced.
		for (int m = 0; m < threadNum; m++) {
			if (threads[m] != null) {
				threads[m].interrupt();
				threads[m] = null;
			}
		}

		this.waitQueue.clear();
		this.waitMap.clear();
		this.downloadHelperMap.clear();
	}

	/**
	 * @Description: 获取NetworkDownloadHelper
	 */
	public NetworkDownloadHelper getNetworkDownloadHelper(String tag) {
		// A tag found in both maps resolves to the downloading helper.
		if (downloadHelperMap.get(tag) != null) {
			return downloadHelperMap.get(tag);
		} else if (waitMap.get(tag) != null) {
			return waitMap.get(tag);
		}
		return null;
	}

	/**
	 * @Description: 暂停下载
	 */
	public boolean pauseNetworkDownloadHelper(String tag) {
		// A downloading helper is paused and dropped, returning true. A waiting one is only
		// removed, with no pause call and a false result, and no waitQueue lock is taken here.
		if (downloadHelperMap.get(tag) != null) {
			downloadHelperMap.get(tag).pauseDownLoadHelper();
			downloadHelperMap.remove(tag);
			return true;
		} else if (waitMap.get(tag) != null) {
			this.waitQueue.remove(waitMap.get(tag));
			this.waitMap.remove(tag);
		}
		return false;
	}

	/**
	 * @Description: 断网 通知正在下载的任务断开连接，清空所有队列，返回被断开任务的标识
	 */
	public List<String> disconnectionNetworkDownloadHelper() {
		// Only downloading helpers are notified and reported; waiting helpers are discarded with
		// no call on them.
		List<String> disconnectionList = new ArrayList<String>();
		Iterator it = downloadHelperMap.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, NetworkDownloadHelper> entry = (Map.Entry<String, NetworkDownloadHelper>) it
					.next();
			NetworkDownloadHelper helper = entry.getValue();
			helper.disconnetionDownLoadHelper();
			disconnectionList.add(entry.getKey());
		}
		downloadHelperMap.clear();
		waitMap.clear();
		waitQueue.clear();
		return disconnectionList;
	}

	/**
	 * @Description: 取消下载
	 */
	public void cancelNetworkDownloadHelper(String tag) {
		synchronized (waitQueue) {
			// In both branches the helper is destroyed before removal.
			if (downloadHelperMap.get(tag) != null) {
				downloadHelperMap.get(tag).destroyDownLoadHelper();
				downloadHelperMap.remove(tag);
			} else if (waitMap.get(tag) != null) {
				waitMap.get(tag).destroyDownLoadHelper();
				this.waitQueue.remove(waitMap.get(tag));
				this.waitMap.remove(tag);
			}
		}
	}

	/**
	 * @Description: 批量暂停下载
	 */
	public void batchPauseNetworkDownloadHelper(List<String> tags) {
		synchronized (waitQueue) {
			for (String tag : tags) {
				if (downloadHelperMap.get(tag) != null) {
					downloadHelperMap.get(tag).pauseDownLoadHelper();
					downloadHelperMap.remove(tag);
				} else if (waitMap.get(tag) != null) {
					// Unlike pauseNetworkDownloadHelper, waiting helpers are paused here too.
					waitMap.get(tag).pauseDownLoadHelper();
					this.waitQueue.remove(waitMap.get(tag));
					this.waitMap.remove(tag);
				}
			}
		}
	}

	/**
	 * @Description: 批量取消下载
	 */
	public void batchCancelNetworkDownloadHelper(List<String> tags) {
		synchronized (waitQueue) {
			for (String tag : tags) {
				if (downloadHelperMap.get(tag) != null) {
					downloadHelperMap.get(tag).destroyDownLoadHelper();
					downloadHelperMap.remove(tag);
				} else if (waitMap.get(tag) != null) {
					waitMap.get(tag).destroyDownLoadHelper();
					this.waitQueue.remove(waitMap.get(tag));
					this.waitMap.remove(tag);
				}
			}
		}
	}

	/**
	 * @Description: 移出等待队列
	 * @param tag
	 */
	public boolean removeWaitQueryNetworkDownloadHelper(String tag) {
		synchronized (waitQueue) {
			NetworkDownloadHelper helper = waitMap.get(tag);
			if (helper != null) {
				this.waitQueue.remove(helper);
				this.waitMap.remove(tag);
				return true;
			}
			return false;
		}
	}

	/**
	 * @Description: 删除下载队列中的指定HelperMap
	 * @param tag
	 */
	public boolean removeDownMapNetworkDownloadHelper(String tag) {
		NetworkDownloadHelper helper = downloadHelperMap.get(tag);
		if (helper != null) {
			downloadHelperMap.get(tag).destroyDownLoadHelper();
			downloadHelperMap.remove(tag);
			return true;
		}
		return false;
	}

	/**
	 * @Description: 清空正在下载队列和等待下载队列
	 */
	public static void clear() {
		/** 清空等待下载的 **/
		synchronized (waitQueue) {
			// Being static, this works without an instance. Downloading helpers are closed with
			// closeDownLoadHelper rather than destroyed.
			ThreadPool.waitMap.clear();
			ThreadPool.waitQueue.clear();
		}
		/** 清空正在下载的 **/
		Iterator it = downloadHelperMap.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, NetworkDownloadHelper> entry = (Map.Entry<String, NetworkDownloadHelper>) it
					.next();
			NetworkDownloadHelper helper = entry.getValue();
			helper.closeDownLoadHelper();
		}
		downloadHelperMap.clear();
	}
}
