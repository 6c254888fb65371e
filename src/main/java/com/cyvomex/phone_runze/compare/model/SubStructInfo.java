/*
 * Serializable holder for one slice of a breakdown: id, name, date, a percentage kept as text, a
 * float value and an integer isChildren flag. Only plain accessors.
 */
package com.cyvomex.phone_runze.compare.model;

import java.io.Serializable;

public class SubStructInfo implements Serializable {
    private String id;
    private String name;
    private String date;
    /**
     * Text, not computed from val here, so it can disagree with val divided by the parent total.
     */
    private String percentage;
    private float val;
    /**
     * Integer flag; this class gives no meaning to its values.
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public float getVal() {
        return val;
    }

    public void setVal(float val) {
        this.val = val;
    }

    public int getIsChildren() {
        return isChildren;
    }

    public void setIsChildren(int isChildren) {
        this.isChildren = isChildren;
    }
}
