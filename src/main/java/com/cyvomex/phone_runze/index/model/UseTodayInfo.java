/*
 * Serializable holder for one usage entry: name, icon, unit and several text fields, integer and
 * float readings, and a list of ItemBean rows, each pairing an upper and a lower ValueBean. Only
 * getters and setters; nothing is computed or checked here.
 */
package com.cyvomex.phone_runze.index.model;

import java.io.Serializable;
import java.util.List;

public class UseTodayInfo implements Serializable {
    private String name;
    private String icon;
    private String unit;
    private String errorData;
    private String isEfficient;
    private String money;
    /**
     * Whole number, while waste is a float, so callers must not assume the two share a scale.
     */
    private int val;
    private float waste;
    /**
     * Integer fields default to 0 when unset, so a missing value reads as 0.
     */
    private int ydatas;
    private int monm;
    private int yony;
    private int scInType;
    /**
     * May be null when unset; callers should check before iterating.
     */
    private List<ItemBean> item;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getErrorData() {
        return errorData;
    }

    public void setErrorData(String errorData) {
        this.errorData = errorData;
    }

    public String getIsEfficient() {
        return isEfficient;
    }

    public void setIsEfficient(String isEfficient) {
        this.isEfficient = isEfficient;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getVal() {
        return val;
    }

    public void setVal(int val) {
        this.val = val;
    }

    public float getWaste() {
        return waste;
    }

    public void setWaste(float waste) {
        this.waste = waste;
    }

    public int getYdatas() {
        return ydatas;
    }

    public void setYdatas(int ydatas) {
        this.ydatas = ydatas;
    }

    public int getMonm() {
        return monm;
    }

    public void setMonm(int monm) {
        this.monm = monm;
    }

    public int getYony() {
        return yony;
    }

    public void setYony(int yony) {
        this.yony = yony;
    }

    public int getScInType() {
        return scInType;
    }

    public void setScInType(int scInType) {
        this.scInType = scInType;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * One row pairing an upper and a lower ValueBean; either side may be null.
     */
    public static class ItemBean implements Serializable {
        private ValueBean upper;
        private ValueBean lower;

        public ValueBean getUpper() {
            return upper;
        }

        public void setUpper(ValueBean upper) {
            this.upper = upper;
        }

        public ValueBean getLower() {
            return lower;
        }

        public void setLower(ValueBean lower) {
            this.lower = lower;
        }
    }

    /**
     * One float value with its own unit, so upper and lower may carry different units.
     */
    public static class ValueBean implements Serializable {
        private float val;
        private String unit;

        public float getVal() {
            return val;
        }

        public void setVal(float val) {
            this.val = val;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
