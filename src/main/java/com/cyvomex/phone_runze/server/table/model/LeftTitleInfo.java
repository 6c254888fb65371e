/*
 * Holds a row label as an item name and its unit. The two-argument constructor sets both together,
 * setters set them separately, and the empty constructor leaves both null.
 */
package com.cyvomex.phone_runze.server.table.model;

import java.io.Serializable;

public class LeftTitleInfo implements Serializable {
    private String itemName;
    private String itemUnit;

    public LeftTitleInfo() {
    }

    public LeftTitleInfo(String itemName, String itemUnit) {
        this.itemName = itemName;
        this.itemUnit = itemUnit;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }
}
