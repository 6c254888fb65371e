/*
 * Holds production totals as ints, a qualified rate as a double, and three ChartInfo lists for the
 * actual, row and qualified series. Unlike the other models in this package, it does not implement
 * Serializable, so it cannot go through Java serialization in its current form.
 */
package com.cyvomex.phone_runze.server.puncher.model;

import com.cyvomex.phone_runze.common.model.ChartInfo;

import java.util.List;

/**
 * 产量统计实体类
 */

public class ProductChartInfo {

    private int sumActual;
    private int sumRow;
    private int sumQualified;
    /**
     * setQualifiedRate stores the value it is given, and nothing here computes it from
     * sumQualified, sumRow or sumActual, so keeping it consistent with those totals is up to the
     * caller.
     */
    private double qualifiedRate;
    /**
     * The three lists stay null until set, and getters return the stored lists themselves, so
     * callers must null-check, and edits to a returned list change this object.
     */
    private List<ChartInfo> actualData;
    private List<ChartInfo> rowData;
    private List<ChartInfo> qualifiedData;

    public double getQualifiedRate() {
        return qualifiedRate;
    }

    public void setQualifiedRate(double qualifiedRate) {
        this.qualifiedRate = qualifiedRate;
    }

    public int getSumActual() {
        return sumActual;
    }

    public void setSumActual(int sumActual) {
        this.sumActual = sumActual;
    }

    public int getSumRow() {
        return sumRow;
    }

    public void setSumRow(int sumRow) {
        this.sumRow = sumRow;
    }

    public int getSumQualified() {
        return sumQualified;
    }

    public void setSumQualified(int sumQualified) {
        this.sumQualified = sumQualified;
    }

    public List<ChartInfo> getActualData() {
        return actualData;
    }

    public void setActualData(List<ChartInfo> actualData) {
        this.actualData = actualData;
    }

    public List<ChartInfo> getRowData() {
        return rowData;
    }

    public void setRowData(List<ChartInfo> rowData) {
        this.rowData = rowData;
    }

    public List<ChartInfo> getQualifiedData() {
        return qualifiedData;
    }

    public void setQualifiedData(List<ChartInfo> qualifiedData) {
        this.qualifiedData = qualifiedData;
    }
}
