// Stand-in for xUtils 2 HttpRequest: only the holder of the HttpMethod enum.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        GET, POST
    }
}
