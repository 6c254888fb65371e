/*
 * Abstract download task run by DownLoadThread; getTag supplies the key for ThreadPool's waiting
 * and running maps.
 */
package com.beltato.core.utils.download;

/**
 * @Description: 一个下载任务，ThreadPool按tag排队和管理
 */
public abstract class NetworkDownloadHelper implements Runnable {

    public abstract String getTag();

    /** 暂停下载 */
    public abstract void pauseDownLoadHelper();

    /** 取消下载 */
    public abstract void destroyDownLoadHelper();

    /** 断网，断开连接 */
    public abstract void disconnetionDownLoadHelper();

    /** 关闭下载 */
    public abstract void closeDownLoadHelper();
}
