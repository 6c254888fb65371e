/*
 * Serializable holder of one session id string, with a plain getter and setter and no checks.
 */
package com.cyvomex.phone_runze.setting.model;

import java.io.Serializable;

public class SignOutInfo implements Serializable {
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
