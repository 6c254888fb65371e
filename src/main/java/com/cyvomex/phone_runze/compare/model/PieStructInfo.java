/*
 * Serializable holder for a pie breakdown: a list of SubStructInfo slices, a date, a float total
 * with a display name and a unit. Nothing here checks that sumVal equals the sum of the slices'
 * val fields.
 */
package com.cyvomex.phone_runze.compare.model;

import java.io.Serializable;
import java.util.List;

public class PieStructInfo implements Serializable {
    private List<SubStructInfo> datas;
    private String date;
    /**
     * Defaults to 0.0f when unset, so a divide by this total for shares needs a zero check.
     */
    private float sumVal;
    private String sumValName;
    private String unit;

    public List<SubStructInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<SubStructInfo> datas) {
        this.datas = datas;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getSumVal() {
        return sumVal;
    }

    public void setSumVal(float sumVal) {
        this.sumVal = sumVal;
    }

    public String getSumValName() {
        return sumValName;
    }

    public void setSumValName(String sumValName) {
        this.sumValName = sumValName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
