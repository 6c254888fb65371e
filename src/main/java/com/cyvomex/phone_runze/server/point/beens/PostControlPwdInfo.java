/*
 * Carries a device id and a password for checking before a device control action. It is
 * Serializable and has only getters and setters.
 */
package com.cyvomex.phone_runze.server.point.beens;

import java.io.Serializable;

/**
 * 功能：点位设备控制时的密码验证实体类
 */

public class PostControlPwdInfo implements Serializable{
    private String suId;    //3550015049  设备ID
    private String pwd;

    public String getSuId() {
        return suId;
    }

    public void setSuId(String suId) {
        this.suId = suId;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
