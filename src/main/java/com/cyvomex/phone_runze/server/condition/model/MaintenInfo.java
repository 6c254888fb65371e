/*
 * Holds one maintenance record: its name and content, the start, end, date and modifyDate times,
 * the items to carry out, the su and deal user fields, the frequency and cycle settings, and a
 * list of suIds. All accessors are bare field reads and writes. Nothing keeps the single suId
 * consistent with suIdList, and nothing derives overdue from the times.
 */
package com.cyvomex.phone_runze.server.condition.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also serializes each element of item, so it fails with
 * NotSerializableException if that list holds an object that is not Serializable.
 */
public class MaintenInfo implements Serializable {
    private String name;
    private String content;
    private long startTime;
    private long endTime;
    private String _id;
    private List<MaintenItemInfo> item;
    private int errorType;
    /**
     * Stays 0 until set, which is neither of the two values the comment lists, so a 0 means
     * neither state has been assigned.
     */
    private int overdue;//1过期2未过期
    private String dealName;
    private int dealSuId;
    /**
     * date and modifyDate are separate longs, both 0 until set. Neither setter touches the other
     * field, so modifyDate changes only when setModifyDate is called.
     */
    private long date;
    private long modifyDate;
    private int model;
    private int state;
    private int suId;
    private String suNike;
    private String dealConten;
    private String parameterName;
    /**
     * creater is an int here and in StrategyTempletInfo but a String in PostBootStrategyInfo, so
     * values moved between them need conversion.
     */
    private int creater;
    /**
     * frequency and cycle are ints that default to 0; no setter rejects zero or negative values.
     */
    private int frequency;
    private int cycle;
    private String edpptId;
    /**
     * Kept next to the single suId field. The setter stores the caller's list itself, so changes
     * made to that list after the call are seen through getSuIdList; item behaves the same way.
     */
    private List<Integer> suIdList;

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public int getDealSuId() {
        return dealSuId;
    }

    public void setDealSuId(int dealSuId) {
        this.dealSuId = dealSuId;
    }

    public int getSuId() {
        return suId;
    }

    public void setSuId(int suId) {
        this.suId = suId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSuNike() {
        return suNike;
    }

    public void setSuNike(String suNike) {
        this.suNike = suNike;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public String getDealName() {
        return dealName;
    }

    public void setDealName(String dealName) {
        this.dealName = dealName;
    }

    public List<MaintenItemInfo> getItem() {
        return item;
    }

    public void setItem(List<MaintenItemInfo> item) {
        this.item = item;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getDealConten() {
        return dealConten;
    }

    public void setDealConten(String dealConten) {
        this.dealConten = dealConten;
    }

    public int getCreater() {
        return creater;
    }

    public void setCreater(int creater) {
        this.creater = creater;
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

    public String getEdpptId() {
        return edpptId;
    }

    public void setEdpptId(String edpptId) {
        this.edpptId = edpptId;
    }

    public List<Integer> getSuIdList() {
        return suIdList;
    }

    public void setSuIdList(List<Integer> suIdList) {
        this.suIdList = suIdList;
    }
}
