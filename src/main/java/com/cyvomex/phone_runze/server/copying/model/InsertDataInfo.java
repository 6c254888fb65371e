/*
 * Pairs a date string with a deviceData list of AddCopyMeterInfo; the list is kept by reference
 * and is null until set, and the date is never parsed.
 */
package com.cyvomex.phone_runze.server.copying.model;

import java.io.Serializable;
import java.util.List;

public class InsertDataInfo implements Serializable {
    private String date;
    private List<AddCopyMeterInfo> deviceData;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<AddCopyMeterInfo> getDeviceData() {
        return deviceData;
    }

    public void setDeviceData(List<AddCopyMeterInfo> deviceData) {
        this.deviceData = deviceData;
    }
}
