/*
 * Serializable row of four text fields, name, basenumber, read and cost, with plain accessors. All
 * four are Strings, so any sum or difference must be parsed by the caller.
 */
package com.cyvomex.phone_runze.earnings.model;

import java.io.Serializable;

public class EdmDataInfo implements Serializable {
    private String name;
    private String basenumber;
    private String read;
    private String cost;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBasenumber() {
        return basenumber;
    }

    public void setBasenumber(String basenumber) {
        this.basenumber = basenumber;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }
}
