/*
 * Holds one request's HttpUtils and string callback, plus its HttpHandler once the request has
 * started.
 */
package com.beltato.core.basecontent.helper;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 类说明：一次网络请求的信息：请求工具、回调和正在执行的handler（HttpManager据此取消请求）
 */
public class HttpInfo {

    private HttpUtils mHttpUtils;
    private HttpHandler mHttpHandler;
    /**
     * Receives the response body as a String.
     */
    private RequestCallBack<String> mRequestCallBack;

    public HttpInfo(RequestCallBack<String> requestCallBack) {
        mRequestCallBack = requestCallBack;
        // Each HttpInfo gets its own HttpUtils instance.
        mHttpUtils = new HttpUtils();
    }

    public HttpHandler getmHttpHandler() {
        // Null until setmHttpHandler is called.
        return mHttpHandler;
    }

    public void setmHttpHandler(HttpHandler httpHandler) {
        mHttpHandler = httpHandler;
    }

    public HttpUtils getmHttpUtils() {
        return mHttpUtils;
    }

    public RequestCallBack<String> getmRequestCallBack() {
        return mRequestCallBack;
    }
}
