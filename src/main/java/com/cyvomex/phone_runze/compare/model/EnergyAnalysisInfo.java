/*
 * Serializable holder for one named energy series: its unit, an average and a sum kept as text, a
 * list of WeekBarInfo points and a list of integers. It has only getters and setters, so nothing
 * here derives aveVal or sumVal from data; whoever fills the object must keep them consistent.
 */
package com.cyvomex.phone_runze.compare.model;

import com.cyvomex.phone_runze.index.model.WeekBarInfo;

import java.io.Serializable;
import java.util.List;

public class EnergyAnalysisInfo implements Serializable {
    private String name;
    private String unit;
    /**
     * Average and sum are Strings, so callers that chart or compare them must parse them first.
     */
    private String aveVal;
    private String sumVal;
    private List<WeekBarInfo> data;
    /**
     * No code here ties the length of this list to the length of data.
     */
    private List<Integer> relationList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getAveVal() {
        return aveVal;
    }

    public void setAveVal(String aveVal) {
        this.aveVal = aveVal;
    }

    public String getSumVal() {
        return sumVal;
    }

    public void setSumVal(String sumVal) {
        this.sumVal = sumVal;
    }

    public List<WeekBarInfo> getData() {
        return data;
    }

    public void setData(List<WeekBarInfo> data) {
        this.data = data;
    }

    public List<Integer> getRelationList() {
        return relationList;
    }

    public void setRelationList(List<Integer> relationList) {
        this.relationList = relationList;
    }
}
