/*
 * Serializable bean holding capacity totals: an int sumVal, a cost, yiedld, a consumption total
 * and a list of CapacityItemInfo rows. Getters and setters store and return values without checks.
 * Numbers default to zero and the list is null until set.
 */
package com.cyvomex.phone_runze.message.model;

import java.io.Serializable;
import java.util.List;

public class CapacityInfo implements Serializable {
    private int sumVal;
    private double sumCost;
    private double yiedld;
    private double sumConsumption;
    /**
     * getDatas returns this same list object, so changes made by a caller show here.
     */
    private List<CapacityItemInfo> datas;

    public int getSumVal() {
        return sumVal;
    }

    public void setSumVal(int sumVal) {
        this.sumVal = sumVal;
    }

    public double getSumCost() {
        return sumCost;
    }

    public void setSumCost(double sumCost) {
        this.sumCost = sumCost;
    }

    public double getYiedld() {
        return yiedld;
    }

    public void setYiedld(double yiedld) {
        this.yiedld = yiedld;
    }

    public double getSumConsumption() {
        return sumConsumption;
    }

    public void setSumConsumption(double sumConsumption) {
        this.sumConsumption = sumConsumption;
    }

    public List<CapacityItemInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<CapacityItemInfo> datas) {
        this.datas = datas;
    }
}
