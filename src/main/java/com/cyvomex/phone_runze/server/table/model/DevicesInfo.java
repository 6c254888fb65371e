/*
 * Serializable bean with two strings (suNike, edpName) and three ints (state, edpId, hour), each
 * exposed through a getter and a setter that store the value with no checks; the ints read 0 and
 * the strings null until they are set.
 */
package com.cyvomex.phone_runze.server.table.model;

import java.io.Serializable;

public class DevicesInfo implements Serializable {
    private String suNike;
    private int state;
    private int edpId;
    private int hour;
    private String edpName;

    public String getSuNike() {
        return suNike;
    }

    public void setSuNike(String suNike) {
        this.suNike = suNike;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getEdpId() {
        return edpId;
    }

    public void setEdpId(int edpId) {
        this.edpId = edpId;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public String getEdpName() {
        return edpName;
    }

    public void setEdpName(String edpName) {
        this.edpName = edpName;
    }
}
