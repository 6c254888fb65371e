/*
 * Holds one meter's figures as strings (date, value, readings, loss and child values, unit, parent
 * and name) plus a list of CopyMeterClassInfo. SelectMeterPopup labels its grid cells with edmName
 * and hands the chosen record to the activity's setTotalMeter, the same signature MeterInterface
 * declares.
 */
package com.cyvomex.phone_runze.server.copying.model;

import java.io.Serializable;
import java.util.List;

public class CopyMeterInfo implements Serializable {
    private String date;
    private String id;
    private String value;
    private String eReading;
    private String edmId;
    /**
     * Stored and returned by reference, and null until setData is called.
     */
    private List<CopyMeterClassInfo> data;
    private String edtUnit;
    private String lossValue;
    private String childValue;
    private String edmParentId;
    private String edmName;
    private String sReading;

    public String getEdtUnit() {
        return edtUnit;
    }

    public void setEdtUnit(String edtUnit) {
        this.edtUnit = edtUnit;
    }

    public String getLossValue() {
        return lossValue;
    }

    public void setLossValue(String lossValue) {
        this.lossValue = lossValue;
    }

    public String getChildValue() {
        return childValue;
    }

    public void setChildValue(String childValue) {
        this.childValue = childValue;
    }

    public String getEdmParentId() {
        return edmParentId;
    }

    public void setEdmParentId(String edmParentId) {
        this.edmParentId = edmParentId;
    }

    public String getEdmName() {
        return edmName;
    }

    public void setEdmName(String edmName) {
        this.edmName = edmName;
    }

    public String getsReading() {
        return sReading;
    }

    public void setsReading(String sReading) {
        this.sReading = sReading;
    }

    public String getEdmId() {
        return edmId;
    }

    public void setEdmId(String edmId) {
        this.edmId = edmId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String geteReading() {
        return eReading;
    }

    public void seteReading(String eReading) {
        this.eReading = eReading;
    }

    /**
     * Returns the held list itself, so changes made by a caller show up in this object.
     */
    public List<CopyMeterClassInfo> getData() {
        return data;
    }

    public void setData(List<CopyMeterClassInfo> data) {
        this.data = data;
    }
}
