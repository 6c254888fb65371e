/*
 * Holds one chart series with its unit, an int total, a float average and two lists of date/value
 * points; it has no logic beyond getters and setters.
 */
package com.cyvomex.phone_runze.index.view.compare.elect.model;

import java.io.Serializable;
import java.util.List;

/**
 * 对比分析：比较对象
 */

public class BarOrLineChartInfo implements Serializable {

    private String unit;
    private int sumVal;
    private float aveVal;

    /**
     * data and datas are separate lists of the same type; nothing here keeps them in step, and
     * either may be null.
     */
    private List<BarOrLineDataInfo> data;

    /**
     * Java serialization of this object also writes these lists, so the list classes used must be
     * serializable.
     */
    private List<BarOrLineDataInfo> datas;


    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getSumVal() {
        return sumVal;
    }

    public void setSumVal(int sumVal) {
        this.sumVal = sumVal;
    }

    public float getAveVal() {
        return aveVal;
    }

    public void setAveVal(float aveVal) {
        this.aveVal = aveVal;
    }

    public List<BarOrLineDataInfo> getData() {
        return data;
    }

    public void setData(List<BarOrLineDataInfo> data) {
        this.data = data;
    }

    public List<BarOrLineDataInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<BarOrLineDataInfo> datas) {
        this.datas = datas;
    }
}
