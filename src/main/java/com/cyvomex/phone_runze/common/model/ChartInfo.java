/*
 * Serializable pair of a label and a float value for one chart point. The no-argument constructor
 * leaves name null and val 0 for setters or deserialization to fill.
 */
package com.cyvomex.phone_runze.common.model;

import java.io.Serializable;

public class ChartInfo implements Serializable {
    private String name;
    private float val;

    public ChartInfo() {
    }

    public ChartInfo(String name, float val) {
        this.name = name;
        this.val = val;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getVal() {
        return val;
    }

    public void setVal(float val) {
        this.val = val;
    }
}
