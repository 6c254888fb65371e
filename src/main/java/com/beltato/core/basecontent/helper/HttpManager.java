/*
 * Tracks the HttpInfo entries of a screen so their requests can be cancelled together when it
 * closes. Entries are collected by addHttpHandler and dropped by removeHandler, and close cancels
 * whatever is still registered. The list is created lazily, so adding after close starts a fresh
 * list.
 */
package com.beltato.core.basecontent.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：关闭activity或者fragment用来管理网络请求，关闭activity或fragment的生命周期时释放掉网络请求
 */
public class HttpManager {

    private List<HttpInfo> mHttpInfos;

    public void addHttpHandler(HttpInfo httpInfo) {
        if (mHttpInfos == null) {
            mHttpInfos = new ArrayList<HttpInfo>();
        }
        mHttpInfos.add(httpInfo);
    }

    public void removeHandler(HttpInfo httpInfo) {
        if (mHttpInfos != null) {
            mHttpInfos.remove(httpInfo);
        }
    }

    /**
     * Skips null entries, null handlers and handlers already cancelled, and cancels the rest. It
     * then clears and drops the list, so a second close with no adds in between does nothing.
     */
    public void close() {
        if (mHttpInfos != null) {
            for (int i = 0; i < mHttpInfos.size(); i++) {
                HttpInfo httpInfo = mHttpInfos.get(i);
                if (httpInfo != null && httpInfo.getmHttpHandler() != null
                        && !httpInfo.getmHttpHandler().isCancelled()) {
                    httpInfo.getmHttpHandler().cancel();
                }
            }
            mHttpInfos.clear();
            mHttpInfos = null;
        }
    }
}
