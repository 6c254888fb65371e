/*
 * Holds a bar chart's series together with a float total and a float average; serializing it also
 * needs LinesChartInfo to be serializable.
 */
package com.cyvomex.phone_runze.index.view.compare.elect.model;

import com.cyvomex.phone_runze.common.model.LinesChartInfo;

import java.io.Serializable;

/**
 * 对比分析: 柱状图
 */

public class CompareBarInfo implements Serializable {

    /**
     * Unset floats stay 0, which cannot be told apart from a real zero total or average.
     */
    private float datassum;
    private LinesChartInfo datas;
    private float datasave;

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

    public float getDatasave() {
        return datasave;
    }

    public void setDatasave(float datasave) {
        this.datasave = datasave;
    }



}
