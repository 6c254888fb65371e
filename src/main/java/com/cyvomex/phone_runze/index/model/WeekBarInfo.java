/*
 * Serializable pair of a date label and a float value; getters and setters store and return them
 * unchanged, and val reads 0 until it is set.
 */
package com.cyvomex.phone_runze.index.model;

import java.io.Serializable;

public class WeekBarInfo implements Serializable {
    private String date;
    private float val;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getVal() {
        return val;
    }

    public void setVal(float val) {
        this.val = val;
    }
}
