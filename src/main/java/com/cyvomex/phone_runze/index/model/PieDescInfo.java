/*
 * Serializable holder of a float buildArea, an isanalog flag and three LinesChartInfo values named
 * today, month and year, with accessors that store and return values unchanged.
 */
package com.cyvomex.phone_runze.index.model;

import com.cyvomex.phone_runze.common.model.LinesChartInfo;

import java.io.Serializable;

public class PieDescInfo implements Serializable {

    private float buildArea;
    private boolean isanalog;
    /**
     * Serializing an instance with any chart field set needs LinesChartInfo itself to be
     * Serializable, or Java serialization throws NotSerializableException.
     */
    private LinesChartInfo month;
    private LinesChartInfo today;
    private LinesChartInfo year;

    public float getBuildArea() {
        return buildArea;
    }

    public void setBuildArea(float buildArea) {
        this.buildArea = buildArea;
    }

    public boolean isIsanalog() {
        return isanalog;
    }

    public void setIsanalog(boolean isanalog) {
        this.isanalog = isanalog;
    }

    public LinesChartInfo getMonth() {
        return month;
    }

    public void setMonth(LinesChartInfo month) {
        this.month = month;
    }

    public LinesChartInfo getToday() {
        return today;
    }

    public void setToday(LinesChartInfo today) {
        this.today = today;
    }

    public LinesChartInfo getYear() {
        return year;
    }

    public void setYear(LinesChartInfo year) {
        this.year = year;
    }

}
