// Stand-in for ThinDownloadManager's DownloadRequest: what to fetch, where to store it, whom to tell.
package com.thin.downloadmanager;

import android.net.Uri;

public class DownloadRequest {

    /**
     * Only HIGH here, and the priority is never read; ThinDownloadManager also defines LOW and
     * NORMAL.
     */
    public enum Priority {
        HIGH
    }

    private final Uri mUri;
    private Uri mDestinationUri;
    private Priority mPriority = Priority.HIGH;
    private DownloadStatusListener mListener;

    public DownloadRequest(Uri uri) {
        mUri = uri;
    }

    public DownloadRequest setDestinationURI(Uri destinationUri) {
        mDestinationUri = destinationUri;
        return this;
    }

    public DownloadRequest setPriority(Priority priority) {
        mPriority = priority;
        return this;
    }

    public DownloadRequest setDownloadListener(DownloadStatusListener listener) {
        mListener = listener;
        return this;
    }

    Uri getUri() {
        return mUri;
    }

    Uri getDestinationUri() {
        return mDestinationUri;
    }

    DownloadStatusListener getListener() {
        return mListener;
    }
}
