/*
 * Serializable holder for one month's entry: a value kept as text, its month number, a unit and an
 * integer isModify flag, set and read only through plain getters and setters.
 */
package com.cyvomex.phone_runze.compare.model;

import java.io.Serializable;

public class DataBean implements Serializable {
    /**
     * Kept as a String, so no numeric parsing or rounding happens in this class.
     */
    private String val;
    private int month;
    private String unit;
    private int isModify;

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getIsModify() {
        return isModify;
    }

    public void setIsModify(int isModify) {
        this.isModify = isModify;
    }
}
