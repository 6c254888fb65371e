// Stand-in for ThinDownloadManager: downloads each request's Uri to its destination file on a pool thread
// (from runze.baseUrl when that is set, as the HTTP client stand-in does).
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThinDownloadManager {

    private final ExecutorService mExecutor;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger mNextId = new AtomicInteger(1);
    private volatile boolean mReleased;

    public ThinDownloadManager(int threadPoolSize) {
        mExecutor = Executors.newFixedThreadPool(Math.max(1, threadPoolSize), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "thin-download");
                t.setDaemon(true);
                return t;
            }
        });
    }

    /** Queues the download and returns its id. */
    public int add(final DownloadRequest request) {
        final int id = mNextId.getAndIncrement();
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                download(id, request);
            }
        });
        return id;
    }

    /** Stops all downloads; no callback follows. */
    public void release() {
        mReleased = true;
        mExecutor.shutdownNow();
    }

    private void download(final int id, DownloadRequest request) {
        final DownloadStatusListener listener = request.getListener();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) url(request.getUri().toString()).openConnection();
            // No retry after a timeout or error here, unlike ThinDownloadManager's retry policy.
            conn.setConnectTimeout(15 * 1000);
            conn.setReadTimeout(30 * 1000);
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                fail(listener, id, code, "HTTP " + code);
                return;
            }
            final long total = conn.getContentLength();
            File file = new File(request.getDestinationUri().getPath());
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            int n;
            try {
                while ((n = in.read(buf)) != -1) {
                    if (mReleased) {
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != lastPercent && listener != null) {
                        lastPercent = percent;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(id, total, percent);
                            }
                        });
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (listener != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadComplete(id);
                    }
                });
            }
        } catch (IOException | RuntimeException e) {
            // errorCode here is the HTTP status, or 0 after an exception, not one of
            // ThinDownloadManager's own error-code constants.
            fail(listener, id, 0, e.toString());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    // The same base URL setting as the HTTP client stand-in (runze.baseUrl / RUNZE_BASE_URL): when
    // set, the file is fetched there with its own path and query.
    private static URL url(String fileUrl) throws IOException {
        URL url = new URL(fileUrl);
        String base = System.getProperty("runze.baseUrl");
        if (base == null || base.isEmpty()) {
            base = System.getenv("RUNZE_BASE_URL");
        }
        if (base != null && !base.isEmpty()) {
            // Only this stub reroutes to the base URL; ThinDownloadManager fetches the request's
            // own Uri.
            url = new URL((base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + url.getFile());
        }
        return url;
    }

    private void fail(final DownloadStatusListener listener, final int id, final int code, final String msg) {
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadFailed(id, code, msg);
                }
            });
        }
    }

    private void post(final Runnable r) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mReleased) {
                    r.run();
                }
            }
        });
    }
}
