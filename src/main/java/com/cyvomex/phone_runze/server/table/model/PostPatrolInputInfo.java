/*
 * Serializable submission object for one patrol check-in. It groups the point's ids and name, the
 * user's id and nickname, an int date and hour, the list of ContentCellInfo rows, and the
 * frequency and cycle values. All fields are plain getter/setter pairs, and toString prints every
 * field for logging.
 */
package com.cyvomex.phone_runze.server.table.model;

import java.io.Serializable;
import java.util.List;

/**
 * 巡检打卡录入提交对象
 */
public class PostPatrolInputInfo implements Serializable {
  private String edpptId;
    private int edpId;
    private String scId;
    private String edpName;
    private int suId;
    private String suNike;
    /**
     * Held as an int, unlike the long date in PatrolHistoryInfo, so a value outside the int range
     * cannot be stored here.
     */
    private int date ;
    private int hour;
    /**
     * The setter stores the caller's list itself without copying it, so later changes to that list
     * show up here; the field is null until it is set.
     */
    private List<ContentCellInfo> patrol;
    private int frequency;
    private int cycle;

    public String getEdpptId() {
        return edpptId;
    }

    public void setEdpptId(String edpptId) {
        this.edpptId = edpptId;
    }

    public int getEdpId() {
        return edpId;
    }

    public void setEdpId(int edpId) {
        this.edpId = edpId;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getEdpName() {
        return edpName;
    }

    public void setEdpName(String edpName) {
        this.edpName = edpName;
    }

    public int getSuId() {
        return suId;
    }

    public void setSuId(int suId) {
        this.suId = suId;
    }

    public String getSuNike() {
        return suNike;
    }

    public void setSuNike(String suNike) {
        this.suNike = suNike;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public List<ContentCellInfo> getPatrol() {
        return patrol;
    }

    public void setPatrol(List<ContentCellInfo> patrol) {
        this.patrol = patrol;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    /**
     * String fields print in single quotes, the list prints through its own toString, and unset
     * references print as null.
     */
    @Override
    public String toString() {
        return "PostPatrolInputInfo{" +
                "edpptId='" + edpptId + '\'' +
                ", edpId=" + edpId +
                ", scId='" + scId + '\'' +
                ", edpName='" + edpName + '\'' +
                ", suId=" + suId +
                ", suNike='" + suNike + '\'' +
                ", date=" + date +
                ", hour=" + hour +
                ", patrol=" + patrol +
                ", frequency=" + frequency +
                ", cycle=" + cycle +
                '}';
    }
}
