/*
 * Holds a usage summary as three DataBean entries, flatse, peak and troughs, plus an int sumVal.
 * Each field has a plain getter and setter with no checks. Each DataBean carries a double money,
 * an int val and a list of interval strings.
 */
package com.cyvomex.phone_runze.index.model;

import java.io.Serializable;
import java.util.List;

/**
 * 峰谷平使用信息
 */
public class FengGuPingInfo implements Serializable {

    private DataBean flatse;
    private DataBean peak;
    private int sumVal;
    private DataBean troughs;

    public int getSumVal() {
        return sumVal;
    }

    public void setSumVal(int sumVal) {
        this.sumVal = sumVal;
    }

    public DataBean getFlatse() {
        return flatse;
    }

    public void setFlatse(DataBean flatse) {
        this.flatse = flatse;
    }

    public DataBean getPeak() {
        return peak;
    }

    public void setPeak(DataBean peak) {
        this.peak = peak;
    }

    public DataBean getTroughs() {
        return troughs;
    }

    public void setTroughs(DataBean troughs) {
        this.troughs = troughs;
    }

    /**
     * DataBean is static, so it needs no outer instance. It is Serializable too, so a
     * FengGuPingInfo holding non-null entries can be written whole with Java serialization,
     * without a NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private double money;
        private int val;
        private List<String> interval;

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getVal() {
            return val;
        }

        public void setVal(int val) {
            this.val = val;
        }

        public List<String> getInterval() {
            return interval;
        }

        public void setInterval(List<String> interval) {
            this.interval = interval;
        }
    }
}
