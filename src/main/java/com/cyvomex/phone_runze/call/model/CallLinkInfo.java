/*
 * Holds one access application as plain fields with getters and setters, with no logic or checks.
 * It is Serializable, so whole instances can be written with Java serialization, for example into
 * an Intent extra. Setters store the references they are given, so a list passed to
 * setEcAccessTypeList stays shared with the caller.
 */
package com.cyvomex.phone_runze.call.model;

import java.io.Serializable;
import java.util.List;

/**
 * 接入申请信息
 */
public class CallLinkInfo implements Serializable {
    /**
     *  接入类型
     */
    private List<String> ecAccessType;
    /** 接入类型列表 */
    private List<String> ecAccessTypeList;
    /** 联系人 */
    private String ecContacts;
    /** 提交时间 */
    private String ecSubTime;
    /** 行业名 */
    private String ettName;
    /** 申请id */
    private int ecId;
    /** 需求 */
    private String ecDemand;
    /** 产业 */
    private String edTradeType;

    /** 联系电话 */
    private String ecTel;

    /** 图标 */
    private String ettIcon;

    /**
     * Separate from getEcAccessTypeList; CallListAdapter reads only that other list, not this one.
     */
    public List<String> getEcAccessType() {
        return ecAccessType;
    }

    public void setEcAccessType(List<String> ecAccessType) {
        this.ecAccessType = ecAccessType;
    }

    /**
     * CallListAdapter joins this list into the access-type column and calls size() on it, so it
     * must be non-null for any item shown there.
     */
    public List<String> getEcAccessTypeList() {
        return ecAccessTypeList;
    }

    public void setEcAccessTypeList(List<String> ecAccessTypeList) {
        this.ecAccessTypeList = ecAccessTypeList;
    }


    public String getEcContacts() {
        return ecContacts;
    }

    public void setEcContacts(String ecContacts) {
        this.ecContacts = ecContacts;
    }

    public String getEttName() {
        return ettName;
    }

    public void setEttName(String ettName) {
        this.ettName = ettName;
    }

    /**
     * Primitive int, so an application never given an id reads as 0.
     */
    public int getEcId() {
        return ecId;
    }

    public void setEcId(int ecId) {
        this.ecId = ecId;
    }

    public String getEcSubTime() {
        return ecSubTime;
    }

    public void setEcSubTime(String ecSubTime) {
        this.ecSubTime = ecSubTime;
    }

    public String getEcDemand() {
        return ecDemand;
    }

    public void setEcDemand(String ecDemand) {
        this.ecDemand = ecDemand;
    }

    public String getEdTradeType() {
        return edTradeType;
    }

    public void setEdTradeType(String edTradeType) {
        this.edTradeType = edTradeType;
    }

    /**
     * CallListAdapter shows this as the contact number text.
     */
    public String getEcTel() {
        return ecTel;
    }

    public void setEcTel(String ecTel) {
        this.ecTel = ecTel;
    }

    public String getEttIcon() {

        return ettIcon;
    }

    public void setEttIcon(String ettIcon) {
        this.ettIcon = ettIcon;
    }
}
