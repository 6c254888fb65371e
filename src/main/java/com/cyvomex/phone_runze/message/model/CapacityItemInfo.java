/*
 * Bean for one capacity row with mixed field types: id, name, percentage and cost are strings,
 * consumption is a double, and val and isChildren are ints. Setters store values as given and
 * nothing checks them.
 */
package com.cyvomex.phone_runze.message.model;

import java.io.Serializable;

public class CapacityItemInfo implements Serializable {
    private String id;
    private String name;
    /**
     * percentage and cost are text, so any arithmetic on them needs parsing first, unlike
     * consumption.
     */
    private String percentage;
    private double consumption;
    private String cost;
    private int val;
    /**
     * An int, not a boolean; an unset bean reads 0 here, the same as for val.
     */
    private int isChildren;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public double getConsumption() {
        return consumption;
    }

    public void setConsumption(double consumption) {
        this.consumption = consumption;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public int getVal() {
        return val;
    }

    public void setVal(int val) {
        this.val = val;
    }

    public int getIsChildren() {
        return isChildren;
    }

    public void setIsChildren(int isChildren) {
        this.isChildren = isChildren;
    }
}
