/*
 * Serializable supplementary-entry frequency settings keyed by scId, with separate int values for
 * devices and tenants.
 */
package com.cyvomex.phone_runze.data.model;

import java.io.Serializable;

/**
 * 补录频率的实体信息
 */

public class FrequencyInfo implements Serializable {
    //编号
    private String scId;
    //设备补录频率
    private int scDeviceBend;
    //租户补录频率
    private int scRentBend;

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    /**
     * Both frequencies are plain ints with no range check, so zero or negative values pass
     * through.
     */
    public int getScDeviceBend() {
        return scDeviceBend;
    }

    public void setScDeviceBend(int scDeviceBend) {
        this.scDeviceBend = scDeviceBend;
    }

    public int getScRentBend() {
        return scRentBend;
    }

    public void setScRentBend(int scRentBend) {
        this.scRentBend = scRentBend;
    }
}
