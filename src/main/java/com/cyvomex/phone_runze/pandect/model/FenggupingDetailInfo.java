/*
 * Serializable data holder that pairs one summary record with a list of per-date records.
 * SumDataBean carries a total, sumVal, plus three DataBean entries named peak, troughs and flatse,
 * each holding an int count and a double percentage. DataListBean repeats the same three
 * categories as plain ints for one date string, next to its own total val. Nothing here computes
 * or checks the totals or percentages; every value arrives through the setters. The nested classes
 * also implement Serializable, because Java serialization of the outer object needs every bean it
 * contains to be serializable.
 */
package com.cyvomex.phone_runze.pandect.model;

import java.io.Serializable;
import java.util.List;

public class FenggupingDetailInfo implements Serializable{

    /**
     * Null until setSumData is called; callers reading the summary must check for null first.
     */
    private SumDataBean sumData;
    /**
     * Null until set, not an empty list, so iteration needs a null check.
     */
    private List<DataListBean> dataList;

    public SumDataBean getSumData() {
        return sumData;
    }

    public void setSumData(SumDataBean sumData) {
        this.sumData = sumData;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Unset int fields read as 0 and unset DataBean fields read as null, so a partly filled
     * summary cannot be told apart from real zeros by the ints alone.
     */
    public static class SumDataBean implements Serializable {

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
         * One category's share: val is the count and percentage its ratio. No check ties
         * percentage to val or to the parent's sumVal.
         */
        public static class DataBean implements Serializable {

            private double percentage;
            private int val;

            public double getPercentage() {
                return percentage;
            }

            public void setPercentage(double percentage) {
                this.percentage = percentage;
            }

            public int getVal() {
                return val;
            }

            public void setVal(int val) {
                this.val = val;
            }
        }
    }

    /**
     * One row per date. The date is kept as the raw string, with no parsing or format check.
     */
    public static class DataListBean implements Serializable {

        private String date;
        private int flatseVal;
        private int peakVal;
        private int troughsVal;
        private int val;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getPeakVal() {
            return peakVal;
        }

        public void setPeakVal(int peakVal) {
            this.peakVal = peakVal;
        }

        public int getTroughsVal() {
            return troughsVal;
        }

        public void setTroughsVal(int troughsVal) {
            this.troughsVal = troughsVal;
        }

        public int getVal() {
            return val;
        }

        public void setVal(int val) {
            this.val = val;
        }

        public int getFlatseVal() {
            return flatseVal;
        }

        public void setFlatseVal(int flatseVal) {
            this.flatseVal = flatseVal;
        }
    }
}
