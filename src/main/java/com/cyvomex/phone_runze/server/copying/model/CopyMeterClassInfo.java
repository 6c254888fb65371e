/*
 * Bean for one class of meters with id, name, suNike and value strings, a meterData list of
 * CopyMeterSubInfo and a local open flag. The list is kept by reference and is null until set;
 * open starts false.
 */
package com.cyvomex.phone_runze.server.copying.model;

import java.io.Serializable;
import java.util.List;

public class CopyMeterClassInfo implements Serializable {
    private String id;
    private String name;
    private String suNike;
    /**
     * The class-level value is a separate string; nothing here sums it or derives it from the
     * meterData entries.
     */
    private String value;
    private List<CopyMeterSubInfo> meterData;
    // Client-side expand flag.
    private boolean open;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSuNike() {
        return suNike;
    }

    public void setSuNike(String suNike) {
        this.suNike = suNike;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<CopyMeterSubInfo> getMeterData() {
        return meterData;
    }

    public void setMeterData(List<CopyMeterSubInfo> meterData) {
        this.meterData = meterData;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
