// Stand-in for xUtils 2 HttpCache: replies are never cached here, so clear() has nothing to drop.
package com.lidroid.xutils.http;

public class HttpCache {

    public void clear() {
    }
}
