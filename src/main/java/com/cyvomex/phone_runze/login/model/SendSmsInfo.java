/*
 * Jackson-annotated request parameters pairing a count and a num string with a nested UserInfo;
 * UserInfo is Serializable too, so the nested object serializes along with this one.
 */
package com.cyvomex.phone_runze.login.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 请求参数
 *
 */
public class SendSmsInfo implements Serializable {
    @JsonProperty
    private int count;
    @JsonProperty
    private UserInfo userData;
    @JsonProperty
    private String num;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public UserInfo getUserData() {
        return userData;
    }

    public void setUserData(UserInfo userData) {
        this.userData = userData;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
