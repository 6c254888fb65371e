/*
 * Holds the three strings used to create a group: epetName, scId and creater. creater is a String
 * here, though other models store it as an int, so callers must convert it when copying values
 * across.
 */
package com.cyvomex.phone_runze.server.puncher.model;

import java.io.Serializable;

/**
 * 创建设备组提交体
 */

public class PostEquipmentGroupInfo implements Serializable {

    private String epetName;
    private String scId;
    private String creater;

    public String getEpetName() {
        return epetName;
    }

    public void setEpetName(String epetName) {
        this.epetName = epetName;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }
}
