/*
 * Two-string bean holding tel and type; both start null and are stored exactly as set, with no
 * format or value check.
 */
package com.cyvomex.phone_runze.login.model;

import java.io.Serializable;

public class PhoneVerificaInfo implements Serializable {
    private String tel;
    private String type;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
