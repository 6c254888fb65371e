/*
 * Holds one point of a parameter's history as a date string and a value string, both null until
 * their setters run.
 */
package com.cyvomex.phone_runze.server.point.beens;

import java.io.Serializable;

public class ParamHistoryInfo implements Serializable {
    private String date;
    private String val;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
