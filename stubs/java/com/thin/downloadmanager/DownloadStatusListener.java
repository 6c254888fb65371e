// Stand-in for ThinDownloadManager's DownloadStatusListener: download callbacks, run on the main thread.
package com.thin.downloadmanager;

public interface DownloadStatusListener {

    void onDownloadComplete(int id);

    void onDownloadFailed(int id, int errorCode, String errorMessage);

    /** progress is in percent of totalBytes. */
    void onProgress(int id, long totalBytes, int progress);
}
