/*
 * Holds a main chart series, its sum and a second series with its float figure for the month
 * comparison; it has no logic beyond getters and setters.
 */
package com.cyvomex.phone_runze.index.view.compare.elect.model;

import com.cyvomex.phone_runze.common.model.LinesChartInfo;

import java.io.Serializable;

/**
 * 月环比实体
 */

public class CompareMonmInfo implements Serializable {


    private float datassum;//数据之和

    private LinesChartInfo datas;//数据柱

    /**
     * A primitive float, so it reads 0 when unset rather than null.
     */
    private float moy;//环比

    /**
     * A separate LinesChartInfo from datas; nothing here checks that the two have the same length
     * or dates.
     */
    private LinesChartInfo moydatas;//环比数据



    public float getDatassum() {
        return datassum;
    }

    public void setDatassum(float datassum) {
        this.datassum = datassum;
    }

    public LinesChartInfo getDatas() {
        return datas;
    }

    public void setDatas(LinesChartInfo datas) {
        this.datas = datas;
    }

    public float getMoy() {
        return moy;
    }

    public void setMoy(float moy) {
        this.moy = moy;
    }

    public LinesChartInfo getMoydatas() {
        return moydatas;
    }

    public void setMoydatas(LinesChartInfo moydatas) {
        this.moydatas = moydatas;
    }
}
