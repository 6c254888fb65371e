/*
 * Carries one control item of a device, with its ids, display name, switch state and value. It
 * implements Serializable so it can be passed along as a whole, and it has only getters and
 * setters.
 */
package com.cyvomex.phone_runze.server.point.beens;

import java.io.Serializable;

/**
 * 功能：多模块实体类
 */

public class ControlOperateInfo implements Serializable {
    private int edpId;  //4599
    private String faceName;    //控制项名称
    private String scId;    //379
    /**
     * state and value use opposite encodings: for state, 1 means off, while for value, 1 means on.
     * Check which field a caller reads before comparing it to 1.
     */
    private int state;  //1    开关量1：关、0：开
    private int suId;   //210023707
    private String value;   //15    PID：1开、0：关

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public int getEdpId() {
        return edpId;
    }

    public void setEdpId(int edpId) {
        this.edpId = edpId;
    }

    public int getSuId() {
        return suId;
    }

    public void setSuId(int suId) {
        this.suId = suId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
