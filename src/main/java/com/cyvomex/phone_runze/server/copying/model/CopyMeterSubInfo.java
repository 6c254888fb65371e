/*
 * Bean of four strings for one meter entry: edmName, value, eReading and sReading, all unchecked
 * text.
 */
package com.cyvomex.phone_runze.server.copying.model;

import java.io.Serializable;

public class CopyMeterSubInfo implements Serializable {
    private String edmName;
    private String value;
    private String eReading;
    private String sReading;

    public String getEdmName() {
        return edmName;
    }

    public void setEdmName(String edmName) {
        this.edmName = edmName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Fields with a lowercase first letter and an uppercase second give the accessors geteReading
     * and getsReading; callers must use these exact names.
     */
    public String geteReading() {
        return eReading;
    }

    public void seteReading(String eReading) {
        this.eReading = eReading;
    }

    public String getsReading() {
        return sReading;
    }

    public void setsReading(String sReading) {
        this.sReading = sReading;
    }
}
