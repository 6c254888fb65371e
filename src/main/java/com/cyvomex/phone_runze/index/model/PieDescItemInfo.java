/*
 * Serializable named item with float values for today, month and year, plain accessors only.
 */
package com.cyvomex.phone_runze.index.model;

import java.io.Serializable;

public class PieDescItemInfo implements Serializable {
    private String name;
    /**
     * Float fields default to 0.0f when unset, so a missing value shows up as zero.
     */
    private float todayVal;
    private float monthVal;
    private float yearVal;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getTodayVal() {
        return todayVal;
    }

    public void setTodayVal(float todayVal) {
        this.todayVal = todayVal;
    }

    public float getMonthVal() {
        return monthVal;
    }

    public void setMonthVal(float monthVal) {
        this.monthVal = monthVal;
    }

    public float getYearVal() {
        return yearVal;
    }

    public void setYearVal(float yearVal) {
        this.yearVal = yearVal;
    }
}
