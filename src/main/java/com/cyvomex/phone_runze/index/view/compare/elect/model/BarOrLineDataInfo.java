/*
 * A single date label and value pair; val is a boxed Float, so unlike a primitive field it can be
 * null, and unboxing a null throws.
 */
package com.cyvomex.phone_runze.index.view.compare.elect.model;

import java.io.Serializable;

/**
 * 比较对象: 数据
 */

public class BarOrLineDataInfo implements Serializable {

    private String date;
    private Float val;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Float getVal() {
        return val;
    }

    public void setVal(Float val) {
        this.val = val;
    }
}
