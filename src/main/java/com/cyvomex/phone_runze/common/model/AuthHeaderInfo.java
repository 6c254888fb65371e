/*
 * Auth block of a request holding the session id and API version, both read from Constants when
 * the object is built. Later changes to the stored session do not reach an existing instance, and
 * the setters can override either value.
 */
package com.cyvomex.phone_runze.common.model;

import com.cyvomex.phone_runze.common.constants.Constants;

import java.io.Serializable;

/**
 * Auth block of every raw request: filled from the stored session at construction.
 */
public class AuthHeaderInfo implements Serializable {
    private String sessionId;
    private int version;

    public AuthHeaderInfo() {
        this.sessionId = Constants.getSessionId();
        this.version = Constants.API_VERSION;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
