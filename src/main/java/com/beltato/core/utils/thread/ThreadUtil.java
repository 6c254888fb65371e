package com.beltato.core.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 线程执行工具类
 * <p/>
 * 1、public static void excuteSingleThread(Runnable runnable); <br/>
 * 在单一线程中按顺序执行 <br/>
 * 2、 public static void excuteDownloadThread(Runnable runnable); <br/>
 * 在固定大小的下载线程池中执行 <br/>
 * 3、 public static void excuteMoreThread(Runnable runnable); <br/>
 * 在可缓存的线程池中执行 <br/>
 */
public class ThreadUtil {

    static ThreadPoolExecutor mExecutor = null;
    /**
     * Runs tasks one at a time in submission order.
     */
    private static final ExecutorService SINGLE_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final int DOWNLOAD_THREAD_POOL_SIZE = 5;
    /**
     * At most 5 tasks run at once. Further tasks wait in the executor's queue.
     */
    private static final ExecutorService DOWNLOAD_EXECUTOR = Executors.newFixedThreadPool(DOWNLOAD_THREAD_POOL_SIZE);
    /**
     * Starts new threads when none are idle and reuses finished ones.
     */
    private static final ExecutorService MORE_EXECUTOR = Executors.newCachedThreadPool();

    public static final void excuteSingleThread(Runnable runnable) {
        SINGLE_EXECUTOR.execute(runnable);
    }

    public static final void excuteDownloadThread(Runnable runnable) {
        DOWNLOAD_EXECUTOR.execute(runnable);
    }

    public static final void excuteMoreThread(Runnable runnable) {
        MORE_EXECUTOR.execute(runnable);
    }
}
