/*
 * Serializable area classification record with int ids, level and responsible person, plus a
 * String building, scId and suNike, and the 0/1 child flag.
 */
package com.cyvomex.phone_runze.data.model;

import java.io.Serializable;

/**
 * Shares the es* field names of AreaDataInfo but stores esLevel, esId, esPid and esResponsible as
 * ints rather than Strings.
 */
public class ClassifyDataInfo implements Serializable{
    private String esBuilding;
    //楼层
    private int esLevel;
    //区域id
    private int esId;
    /**
     * The parent id refers to another record's esId; nothing here validates that reference.
     */
    private int esPid;
    private int esResponsible;

    // 0：没有  1：有      判断区域下是否还有分区
    private int isChildren;
    private String scId;

    private String suNike;

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getSuNike() {
        return suNike;
    }

    public void setSuNike(String suNike) {
        this.suNike = suNike;
    }

    public String getEsBuilding() {
        return esBuilding;
    }

    public void setEsBuilding(String esBuilding) {
        this.esBuilding = esBuilding;
    }

    public int getEsLevel() {
        return esLevel;
    }

    public void setEsLevel(int esLevel) {
        this.esLevel = esLevel;
    }

    public int getEsId() {
        return esId;
    }

    public void setEsId(int esId) {
        this.esId = esId;
    }

    public int getEsPid() {
        return esPid;
    }

    public void setEsPid(int esPid) {
        this.esPid = esPid;
    }

    public int getEsResponsible() {
        return esResponsible;
    }

    public void setEsResponsible(int esResponsible) {
        this.esResponsible = esResponsible;
    }

    public int getIsChildren() {
        return isChildren;
    }

    public void setIsChildren(int isChildren) {
        this.isChildren = isChildren;
    }
}
