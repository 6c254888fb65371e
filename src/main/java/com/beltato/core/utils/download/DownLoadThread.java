/*
 * Worker loop: it takes the head task from ThreadPool's wait queue and moves its tag from the
 * waiting map to the running map under the queue's lock. It then runs the task and removes it from
 * the running map.
 */
package com.beltato.core.utils.download;

/**
 * @Description: 下载线程：从ThreadPool等待队列取任务并执行
 */
public class DownLoadThread extends Thread {

    @Override
    public void run() {
        while (!isInterrupted()) {
            NetworkDownloadHelper helper;
            synchronized (ThreadPool.waitQueue) {
                // Producers must notify on waitQueue after adding a task, or this thread keeps
                // waiting; an interrupt while waiting ends the thread.
                while (ThreadPool.waitQueue.isEmpty()) {
                    try {
                        ThreadPool.waitQueue.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                helper = ThreadPool.waitQueue.remove(0);
                ThreadPool.waitMap.remove(helper.getTag());
                ThreadPool.downloadHelperMap.put(helper.getTag(), helper);
            }
            // Runs outside the lock so other threads can enqueue in the meantime.
            helper.run();
            ThreadPool.downloadHelperMap.remove(helper.getTag());
        }
    }
}
