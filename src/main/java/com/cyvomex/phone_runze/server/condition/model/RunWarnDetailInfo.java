/*
 * Holds the detail of one run warning: _id, name, suId and suNike, an over flag, content, start
 * and end times, and dealConten. Each of these fields also appears in HitchAlarmInfo, with the
 * same name and type.
 */
package com.cyvomex.phone_runze.server.condition.model;

/**
 * Does not implement Serializable, unlike the other models in this package, so writing an instance
 * to an ObjectOutputStream throws NotSerializableException.
 */
public class RunWarnDetailInfo {
    private String _id;
    private String name;
    private int suId;
    private String suNike;
    /**
     * over is a primitive int, so it reads 0 until set; startTime and endTime likewise stay 0.
     */
    private int over;
    private String content;
    private long startTime;
    private long endTime;
    private String dealConten;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getOver() {
        return over;
    }

    public void setOver(int over) {
        this.over = over;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getDealConten() {
        return dealConten;
    }

    public void setDealConten(String dealConten) {
        this.dealConten = dealConten;
    }
}
