/*
 * Holds a main chart series, its sum and a second series with its float figure for the year
 * comparison; its fields mirror CompareMonmInfo but use the names mom and mondatas.
 */
package com.cyvomex.phone_runze.index.view.compare.elect.model;

import com.cyvomex.phone_runze.common.model.LinesChartInfo;

import java.io.Serializable;

/**
 * 年同比实体
 */

public class CompareYonyInfo implements Serializable {

    private float datassum;//数据之和

    private LinesChartInfo datas;//数据柱

    /**
     * A primitive float, so it reads 0 when unset rather than null.
     */
    private float mom;//环比

    /**
     * A separate LinesChartInfo from datas; nothing here checks that the two series line up.
     */
    private LinesChartInfo mondatas;//环比数据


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

    public float getMom() {
        return mom;
    }

    public void setMom(float mom) {
        this.mom = mom;
    }

    public LinesChartInfo getMondatas() {
        return mondatas;
    }

    public void setMondatas(LinesChartInfo mondatas) {
        this.mondatas = mondatas;
    }
}
