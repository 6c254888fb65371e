/*
 * Carries a request for a parameter's history: a device id, a parameter name and an optional time
 * range held as boxed Long values. The class is serializable so it can travel through Java object
 * serialization.
 */
package com.cyvomex.phone_runze.server.point.beens;

import java.io.Serializable;

public class PostParamInfos implements Serializable {
    // Device (or equipment) id whose parameter history is asked for.
    private int device_id;
    private String name;
    /**
     * start_Date and end_Date are Long, not long, so either one can stay null when no bound is
     * set.
     */
    private Long start_Date;
    private Long end_Date;

    public PostParamInfos() {
    }

    public PostParamInfos(int device_id, String name) {
        this.device_id = device_id;
        this.name = name;
    }

    public int getDevice_id() {
        return device_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getStart_Date() {
        return start_Date;
    }

    public void setStart_Date(Long start_Date) {
        this.start_Date = start_Date;
    }

    public Long getEnd_Date() {
        return end_Date;
    }

    public void setEnd_Date(Long end_Date) {
        this.end_Date = end_Date;
    }
}
