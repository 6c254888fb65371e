/*
 * Serializable data for a line chart: separate lists of dates, values, names and weekdays, plus a
 * total. Matching entries by index needs the lists to be the same length, and nothing here checks
 * that.
 */
package com.cyvomex.phone_runze.common.model;

import java.io.Serializable;
import java.util.List;

public class LinesChartInfo implements Serializable {
    private List<String> date;
    private List<Float> val;
    private List<String> name;
    private List<String> week;
    /**
     * A primitive, so it reads 0 when it is never set.
     */
    private float totalValue;

    public List<String> getDate() {
        return date;
    }

    public void setDate(List<String> date) {
        this.date = date;
    }

    public List<Float> getVal() {
        return val;
    }

    public void setVal(List<Float> val) {
        this.val = val;
    }

    public List<String> getName() {
        return name;
    }

    public void setName(List<String> name) {
        this.name = name;
    }

    public List<String> getWeek() {
        return week;
    }

    public void setWeek(List<String> week) {
        this.week = week;
    }

    public float getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(float totalValue) {
        this.totalValue = totalValue;
    }
}
