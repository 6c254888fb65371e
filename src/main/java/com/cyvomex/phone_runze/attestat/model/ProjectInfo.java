/*
 * Serializable project record of name, area, address, remark, intypeDate and deviceNum, each with
 * a plain getter and setter.
 */
package com.cyvomex.phone_runze.attestat.model;

import java.io.Serializable;

public class ProjectInfo implements Serializable {
    private String name;
    private String area;
    private String address;
    private String remark;
    /**
     * Held as a String; no date parsing or format check happens here.
     */
    private String intypeDate;
    /**
     * A primitive int, so an unset count reads as 0 and cannot be told apart from a real zero.
     */
    private int deviceNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIntypeDate() {
        return intypeDate;
    }

    public void setIntypeDate(String intypeDate) {
        this.intypeDate = intypeDate;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }
}
