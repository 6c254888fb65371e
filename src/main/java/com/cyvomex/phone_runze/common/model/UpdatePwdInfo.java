/*
 * Serializable pair of old and new password strings for a password change; both stay null until
 * set.
 */
package com.cyvomex.phone_runze.common.model;

import java.io.Serializable;

public class UpdatePwdInfo implements Serializable {
    private String oldPwd;
    private String newPwd;

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
