/*
 * Serializable record of one patrol history entry. It is built either empty or through the
 * six-argument constructor, and the remaining fields are filled through setters.
 */
package com.cyvomex.phone_runze.server.table.model;

import java.io.Serializable;

/**
 * 巡检打卡历史
 */
public class PatrolHistoryInfo implements Serializable {
    private String name;//巡检名称
    private int edpId;//巡检点id
    private int state;//巡检结果
    /**
     * Has no unit or range check; it holds whatever int is passed in.
     */
    private int frequency;
    private String suNikeList; //责任人昵称拼接
    private long date;//巡检时间
    /**
     * Kept as a String, unlike the int edpId.
     */
    private String edpptId;
    private int warning;//巡检异常数
    private int cycle;

    public PatrolHistoryInfo() {
    }

    /**
     * Parameter order is name, edpId, frequency, date, edpptId, cycle, so frequency comes before
     * date. The fields state, suNikeList and warning are not set here and stay 0, null and 0 until
     * their setters run.
     */
    public PatrolHistoryInfo(String name, int edpId,int frequency, long date, String edpptId, int cycle) {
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
