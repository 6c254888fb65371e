/*
 * Serializable entry holding name, code, value, unit, upstream, down and type as strings, an
 * option list and a record flag. Every field is stored as given, and no string is parsed into a
 * number.
 */
package com.cyvomex.phone_runze.login.model;

import java.io.Serializable;
import java.util.List;

public class AddressInfo implements Serializable {
    private String name;
    private String code;
    private String value;
    private String unit;
    private String upstream;
    private String down;
    private String type;
    /**
     * Null until set; the setter keeps the caller's list reference.
     */
    private List<String> option;
    private boolean record;

    public AddressInfo() {
    }

    /**
     * Sets only name and code; every other string and the list stay null, and record stays false.
     */
    public AddressInfo(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUpstream() {
        return upstream;
    }

    public void setUpstream(String upstream) {
        this.upstream = upstream;
    }

    public String getDown() {
        return down;
    }

    public void setDown(String down) {
        this.down = down;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getOption() {
        return option;
    }

    public void setOption(List<String> option) {
        this.option = option;
    }

    public boolean isRecord() {
        return record;
    }

    public void setRecord(boolean record) {
        this.record = record;
    }
}
