/*
 * Holds the four earnings totals (all, yesterday, today and month) as floats. Jackson binds them
 * from JSON through the @JsonProperty on each private field, and plain getters and setters expose
 * them. EarningsTopView receives this object parsed from its response and displays all, today and
 * month; yesterday is carried but not shown there.
 */
package com.cyvomex.phone_runze.index.view.earnings.model;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 我的收益的页面 numeric
 */
public class EarnTopInfo {

    /**
     * 总收益
     */
    @JsonProperty
    private float all;

    /**
     * 昨日收益
     */
    @JsonProperty
    private float yesterday;

    /**
     * 今日收益
     */
    @JsonProperty
    private float today;

    /**
     * 本月收益
     */
    @JsonProperty
    private float month;

    public float getAll() {
        return all;
    }

    public void setAll(float all) {
        this.all = all;
    }

    public float getYesterday() {
        return yesterday;
    }

    public void setYesterday(float yesterday) {
        this.yesterday = yesterday;
    }

    public float getToday() {
        return today;
    }

    public void setToday(float today) {
        this.today = today;
    }

    public float getMonth() {
        return month;
    }

    public void setMonth(float month) {
        this.month = month;
    }
}
