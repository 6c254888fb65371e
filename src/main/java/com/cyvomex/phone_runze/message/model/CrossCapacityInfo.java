/*
 * Serializable bean for cross-capacity data. It holds float totals and averages, a unit string and
 * a list of per-date DatasBean entries. Each getter and setter stores or returns its field with no
 * checks or conversions. Floats default to 0 and the string and list fields are null until set.
 */
package com.cyvomex.phone_runze.message.model;

import java.io.Serializable;
import java.util.List;

public class CrossCapacityInfo implements Serializable {
    /**
     * The values are floats, so they keep about seven significant digits; a total such as
     * 123456789 reads back as 123456792.
     */
    private float aveVal;
    private float sumConsumptionAveVal;
    private float sumYiedAveVal;
    private float sumYiedVal;
    private float sumVal;
    /**
     * Kept as plain text and applied to no value here.
     */
    private String unit;
    private List<DatasBean> datas;

    public float getSumYiedAveVal() {
        return sumYiedAveVal;
    }

    public void setSumYiedAveVal(float sumYiedAveVal) {
        this.sumYiedAveVal = sumYiedAveVal;
    }

    public float getAveVal() {
        return aveVal;
    }

    public void setAveVal(float aveVal) {
        this.aveVal = aveVal;
    }

    public float getSumYiedVal() {
        return sumYiedVal;
    }

    public void setSumYiedVal(float sumYiedVal) {
        this.sumYiedVal = sumYiedVal;
    }

    public float getSumVal() {
        return sumVal;
    }

    public void setSumVal(float sumVal) {
        this.sumVal = sumVal;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public float getSumConsumptionAveVal() {
        return sumConsumptionAveVal;
    }

    public void setSumConsumptionAveVal(float sumConsumptionAveVal) {
        this.sumConsumptionAveVal = sumConsumptionAveVal;
    }

    /**
     * Nested Serializable so the outer object, which holds a list of these, can be serialized
     * whole.
     */
    public static class DatasBean implements Serializable {
        /**
         * Date stays a String and is never parsed here, so its format is whatever the setter
         * received.
         */
        private String date;
        private float yiedld;
        private float consumption;
        private float val;
        private float money;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public float getYiedld() {
            return yiedld;
        }

        public void setYiedld(float yiedld) {
            this.yiedld = yiedld;
        }

        public float getConsumption() {
            return consumption;
        }

        public void setConsumption(float consumption) {
            this.consumption = consumption;
        }

        public float getVal() {
            return val;
        }

        public void setVal(float val) {
            this.val = val;
        }

        public float getMoney() {
            return money;
        }

        public void setMoney(float money) {
            this.money = money;
        }
    }
}
