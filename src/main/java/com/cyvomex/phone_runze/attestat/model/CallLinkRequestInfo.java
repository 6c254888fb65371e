/*
 * Carries the seven string values of a request. Every field starts as null, and each has one
 * getter and one setter that store or return it without any check. Implementing Serializable lets
 * an instance travel wherever Java serialization is used.
 */
package com.cyvomex.phone_runze.attestat.model;

import java.io.Serializable;

/**
 * 报装 请求类
 */

public class CallLinkRequestInfo implements Serializable {

    /**
     * Ids, types and the phone number are all plain Strings, so any formatting or validation has
     * to happen before the setters are called.
     */
    private String scId;
    private String suId;
    private String ecContacts;
    private String ecTel;
    private String ecTradeType;
    private String ecAccessType;
    private String ecDemand;

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getSuId() {
        return suId;
    }

    public void setSuId(String suId) {
        this.suId = suId;
    }

    public String getEcContacts() {
        return ecContacts;
    }

    public void setEcContacts(String ecContacts) {
        this.ecContacts = ecContacts;
    }

    public String getEcTel() {
        return ecTel;
    }

    public void setEcTel(String ecTel) {
        this.ecTel = ecTel;
    }

    public String getEcTradeType() {
        return ecTradeType;
    }

    public void setEcTradeType(String ecTradeType) {
        this.ecTradeType = ecTradeType;
    }

    public String getEcAccessType() {
        return ecAccessType;
    }

    public void setEcAccessType(String ecAccessType) {
        this.ecAccessType = ecAccessType;
    }

    public String getEcDemand() {
        return ecDemand;
    }

    public void setEcDemand(String ecDemand) {
        this.ecDemand = ecDemand;
    }
}
