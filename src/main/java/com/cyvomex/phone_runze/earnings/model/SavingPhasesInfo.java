/*
 * Serializable holder for one phase: a list of EdmDataInfo rows, start and end times and a day
 * count, all plain accessors.
 */
package com.cyvomex.phone_runze.earnings.model;

import java.io.Serializable;
import java.util.List;

public class SavingPhasesInfo implements Serializable {
    private List<EdmDataInfo> edmdata;
    private String startTime;
    private String endTime;
    /**
     * Day count is stored text, not computed from startTime and endTime, so it can disagree with
     * them.
     */
    private String days;

    public List<EdmDataInfo> getEdmdata() {
        return edmdata;
    }

    public void setEdmdata(List<EdmDataInfo> edmdata) {
        this.edmdata = edmdata;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }
}
