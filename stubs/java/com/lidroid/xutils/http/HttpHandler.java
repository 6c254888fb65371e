// Stand-in for xUtils 2 HttpHandler: one request run off the main thread; cancel() stops its callbacks.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpHandler<T> implements Runnable {

    private static final int TIMEOUT_MS = 15 * 1000;

    private final HttpRequest.HttpMethod mMethod;
    private final String mUrl;
    private final RequestParams mParams;
    private final RequestCallBack<T> mCallBack;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean mCancelled;

    public HttpHandler(HttpRequest.HttpMethod method, String url, RequestParams params,
                       RequestCallBack<T> callBack) {
        mMethod = method;
        mUrl = url;
        mParams = params;
        mCallBack = callBack;
    }

    /**
     * Only sets a flag, checked before connecting, between read chunks and before callbacks run; a
     * connect or read already blocked is not aborted, unlike xUtils, whose cancel aborts the
     * request.
     */
    public void cancel() {
        mCancelled = true;
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    /**
     * The base URL setting (system property runze.baseUrl, else env RUNZE_BASE_URL): when set,
     * the request goes there with its own path and query, and its host in X-Original-Host.
     */
    private static String baseUrl() {
        String base = System.getProperty("runze.baseUrl");
        if (base == null || base.isEmpty()) {
            base = System.getenv("RUNZE_BASE_URL");
        }
        return base == null || base.isEmpty() ? null : base;
    }

    @Override
    public void run() {
        if (mCancelled) {
            return;
        }
        HttpURLConnection conn = null;
        try {
            URL url = new URL(asciiUrl(mUrl));
            String base = baseUrl();
            String originalHost = null;
            if (base != null) {
                originalHost = url.getHost();
                if (base.endsWith("/")) {
                    base = base.substring(0, base.length() - 1);
                }
                // Rerouting to the base URL exists only in this stub; xUtils sends to the given
                // URL.
                url = new URL(base + url.getFile());
            }
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setUseCaches(false);
            conn.setRequestMethod(mMethod.name());
            if (originalHost != null) {
                conn.setRequestProperty("X-Original-Host", originalHost);
            }
            boolean hasContentType = false;
            if (mParams != null) {
                for (Map.Entry<String, String> h : mParams.getHeaders().entrySet()) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                    hasContentType |= "content-type".equalsIgnoreCase(h.getKey());
                }
            }
            if (mMethod == HttpRequest.HttpMethod.POST) {
                byte[] body = mParams == null ? new byte[0] : mParams.getBody();
                if (!hasContentType && mParams != null && mParams.getBodyContentType() != null) {
                    conn.setRequestProperty("Content-Type", mParams.getBodyContentType());
                }
                conn.setDoOutput(true);
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            int code = conn.getResponseCode();
            // A status below 200 also fails here, where xUtils counts any status below 300 as
            // success; the status is only inside the message, as this HttpException has no
            // separate exception code.
            if (code < 200 || code >= 300) {
                String msg = conn.getResponseMessage() == null ? "HTTP " + code : conn.getResponseMessage();
                postFailure(new HttpException(code + " " + msg), msg);
                return;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) != -1) {
                if (mCancelled) {
                    in.close();
                    return;
                }
                buf.write(b, 0, n);
            }
            in.close();
            postSuccess(new String(buf.toByteArray(), "UTF-8"), code);
        } catch (IOException e) {
            String msg = e.getMessage() == null ? e.getClass().getSimpleName() : e.getMessage();
            postFailure(new HttpException(msg, e), msg);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void postSuccess(final String body, final int code) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mCancelled && mCallBack != null) {
                    mCallBack.onSuccess(new ResponseInfo<T>((T) body, code));
                }
            }
        });
    }

    private void postFailure(final HttpException error, final String msg) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mCancelled && mCallBack != null) {
                    mCallBack.onFailure(error, msg);
                }
            }
        });
    }

    /** Non-ASCII characters of a URL (a name in a query) percent-encoded as UTF-8, as Android's HTTP stack sends them. */
    private static String asciiUrl(String url) {
        StringBuilder sb = new StringBuilder();
        for (char c : url.toCharArray()) {
            if (c < 128) {
                sb.append(c);
            } else {
                for (byte b : String.valueOf(c).getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
                    sb.append('%').append(String.format("%02X", b & 0xff));
                }
            }
        }
        return sb.toString();
    }
}
