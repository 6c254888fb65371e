/*
 * Describes one patrol or inspection item and its schedule: a name, device id, state, frequency
 * unit, cycle, a comma-separated id string, a millisecond date, an item id and a warning flag. It
 * is Serializable and holds only fields with two constructors and accessors.
 */
package com.cyvomex.phone_runze.server.point.beens;

import java.io.Serializable;

/**
 * 功能：历史巡检实体类
 */

public class PatrolHistoryInfo implements Serializable{
    /**
     * name : 巡检项名称
     * edpId : 123
     * state : 0 //未巡检
     * frequency : 0   //0：日、1：周、2：月、3：年、5：时、6：分
     * suNikeList : 623035603,623037242
     * warning : 1 //是否告警
     * date : 1521704512736
     * edpptId : 02.OAN
     * cycle : 5   //多久巡检一次
     */

    private String name;
    private int edpId;
    /**
     * state is not set by either constructor, so it stays 0, which the Javadoc lists as not yet
     * inspected.
     */
    private int state;
    /**
     * The frequency codes listed in the Javadoc are 0 to 3, then 5 and 6; no code 4 appears.
     */
    private int frequency;
    /**
     * Several ids are held in one comma-separated String, as in the Javadoc sample, not as a List.
     */
    private String suNikeList;
    /**
     * date is a long so it can hold a 13-digit millisecond value such as the sample 1521704512736.
     */
    private long date;
    private String edpptId;
    private int warning;//是否告警
    /**
     * Read together with frequency, a cycle of 5 with frequency 5 gives a five-hour interval under
     * the Javadoc's units.
     */
    private int cycle;//多久巡检一次

    public PatrolHistoryInfo(){}

    /**
     * Sets six fields only: state and warning stay 0, and suNikeList stays null.
     */
    public PatrolHistoryInfo(String name,int edpId,int frequency,long date,String edpptId,int cycle){
        this.name = name;
        this.edpId = edpId;
        this.frequency = frequency;
        this.date = date;
        this.edpptId = edpptId;
        this.cycle = cycle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getEdpId() {
        return edpId;
    }

    public void setEdpId(int edpId) {
        this.edpId = edpId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public String getSuNikeList() {
        return suNikeList;
    }

    public void setSuNikeList(String suNikeList) {
        this.suNikeList = suNikeList;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getEdpptId() {
        return edpptId;
    }

    public void setEdpptId(String edpptId) {
        this.edpptId = edpptId;
    }

    public int getWarning() {
        return warning;
    }

    public void setWarning(int warning) {
        this.warning = warning;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }
}
