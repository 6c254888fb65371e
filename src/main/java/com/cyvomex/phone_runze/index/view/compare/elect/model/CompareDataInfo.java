/*
 * Groups three chart series with one float comparison value for the power comparison data; it has
 * no logic beyond getters and setters.
 */
package com.cyvomex.phone_runze.index.view.compare.elect.model;

import java.io.Serializable;

/**
 * 电量对比数据实体类
 */

public class CompareDataInfo implements Serializable {

    /**
     * Each series is an independent reference and stays null until set; readers must check for
     * null before using its lists.
     */
    private BarOrLineChartInfo momDatas;

    private BarOrLineChartInfo nowDatas;

    private BarOrLineChartInfo yoyDatas;


    /**
     * Stays 0 until set.
     */
    private float thanVal;


    public float getThanVal() {
        return thanVal;
    }

    public void setThanVal(float thanVal) {
        this.thanVal = thanVal;
    }

    public BarOrLineChartInfo getYoyDatas() {
        return yoyDatas;
    }

    public void setYoyDatas(BarOrLineChartInfo yoyDatas) {
        this.yoyDatas = yoyDatas;
    }

    public BarOrLineChartInfo getNowDatas() {
        return nowDatas;
    }

    public void setNowDatas(BarOrLineChartInfo nowDatas) {
        this.nowDatas = nowDatas;
    }

    public BarOrLineChartInfo getMomDatas() {
        return momDatas;
    }

    public void setMomDatas(BarOrLineChartInfo momDatas) {
        this.momDatas = momDatas;
    }
}
