/*
 * Holds one alarm record as plain serializable state: ids, names and images for the su, edg and
 * edp fields, the alarm content, how it was dealt with, and its start and end times. Each accessor
 * only reads or writes its own field, with no checks or conversions. Any value passed in,
 * including null, is kept as given, and no field is tied to another.
 */
package com.cyvomex.phone_runze.server.condition.model;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * shape of the class. Adding, removing or retyping a field changes that value, and instances
 * serialized before the change can no longer be read back.
 */
public class HitchAlarmInfo implements Serializable {
    private String _id;
    private int errorType;//报警类型
    /**
     * Primitive int, so it reads 0 until set, and a 0 that was sent cannot be told apart from an
     * absent value; the same holds for errorType, dealSuId, suId, state and edpType.
     */
    private int over;
    private String name;
    private String edgId;
    private String edgName;
    private String edgImage;
    private String edpImage;
    private int dealSuId;
    private int suId;
    /**
     * Kept as a String, unlike errorType and edpType, so any numeric use needs parsing first.
     */
    private String type;
    private String suNike;
    private String edpId;
    private String edpModel;
    private String content;
    private int state;
    private String scId;
    /**
     * startTime and endTime are longs that stay 0 until set; no setter checks that endTime is not
     * earlier than startTime.
     */
    private long startTime;
    private String dealConten;
    private long endTime;
    private String parameterName;
    private String dealName;
    private int edpType;

    public String getEdpImage() {
        return edpImage;
    }

    public void setEdpImage(String edpImage) {
        this.edpImage = edpImage;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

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

    public int getDealSuId() {
        return dealSuId;
    }

    public void setDealSuId(int dealSuId) {
        this.dealSuId = dealSuId;
    }

    public int getOver() {
        return over;
    }

    public void setOver(int over) {
        this.over = over;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public String getSuNike() {
        return suNike;
    }

    public void setSuNike(String suNike) {
        this.suNike = suNike;
    }

    public String getEdpId() {
        return edpId;
    }

    public void setEdpId(String edpId) {
        this.edpId = edpId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getDealConten() {
        return dealConten;
    }

    public void setDealConten(String dealConten) {
        this.dealConten = dealConten;
    }

    public String getEdpModel() {
        return edpModel;
    }

    public void setEdpModel(String edpModel) {
        this.edpModel = edpModel;
    }

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getEdpType() {
        return edpType;
    }

    public void setEdpType(int edpType) {
        this.edpType = edpType;
    }

    public String getDealName() {
        return dealName;
    }

    public void setDealName(String dealName) {
        this.dealName = dealName;
    }

    public String getEdgId() {
        return edgId;
    }

    public void setEdgId(String edgId) {
        this.edgId = edgId;
    }

    public String getEdgName() {
        return edgName;
    }

    public void setEdgName(String edgName) {
        this.edgName = edgName;
    }

    public String getEdgImage() {
        return edgImage;
    }

    public void setEdgImage(String edgImage) {
        this.edgImage = edgImage;
    }
}
