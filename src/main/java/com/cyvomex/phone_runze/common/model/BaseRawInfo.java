/*
 * Wraps a request payload of any type together with an authentication header so both serialize as
 * one body; addHeader installs a new default-constructed AuthHeaderInfo, replacing any header
 * already set.
 */
package com.cyvomex.phone_runze.common.model;

public class BaseRawInfo<T> {

    private AuthHeaderInfo authHeader;
    private T request;

    public AuthHeaderInfo getAuthHeader() {
        return authHeader;
    }

    public void addHeader() {
        AuthHeaderInfo authHeaderInfo = new AuthHeaderInfo();

        setAuthHeader(authHeaderInfo);
    }

    public void setAuthHeader(AuthHeaderInfo authHeader) {
        this.authHeader = authHeader;
    }

    public T getRequest() {
        return request;
    }

    public void setRequest(T request) {
        this.request = request;
    }
}
