/*
 * Pair of day strings, with a no-argument constructor that leaves both null and a two-argument one
 * that sets both. Nothing checks their format or compares start against stop.
 */
package com.cyvomex.phone_runze.server.copying.model;

import java.io.Serializable;

public class DayInfo implements Serializable {
    private String startDay;
    private String stopDay;

    public DayInfo() {
    }

    public DayInfo(String startDay, String stopDay) {
        this.startDay = startDay;
        this.stopDay = stopDay;
    }

    public String getStartDay() {
        return startDay;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public String getStopDay() {
        return stopDay;
    }

    public void setStopDay(String stopDay) {
        this.stopDay = stopDay;
    }
}
